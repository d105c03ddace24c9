/*
 * Shows one tab of a configurable task form, where each row edits a field of a shared TaskTuban,
 * plus optional plot and voice-recording sections. bindClick builds everything from the tuban and
 * this tab's TabTaskInfo. Each edit writes into the tuban's TaskFields, marks the tab changed and
 * runs checkAndRefreshMetainfo, which evaluates the field group's linkage conditions and rewrites
 * target groups' visibility, editability, required flag, domain and value. When called with
 * needRefrsh true and the field has a task group, that method calls bindClick again, so the whole
 * tab is rebuilt after such edits. save and tempSave copy text held in the adapter back into the
 * tuban, and presenter calls handle storage of media and group data.
 */
package com.garralin.configtasklib.ui;

import android.Manifest;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.pm.PackageManager;
import android.graphics.Rect;
import android.media.MediaPlayer;
import android.os.Build;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.garralin.configtasklib.R;
import com.garralin.configtasklib.config.AutoUICommon;
import com.garralin.configtasklib.config.Common;
import com.garralin.configtasklib.config.adapter.AudioAdapter;
import com.garralin.configtasklib.config.adapter.TabUiAdapter;
import com.garralin.configtasklib.config.bean.AudioMedia;
import com.garralin.configtasklib.config.bean.ControlTaskField;
import com.garralin.configtasklib.config.bean.RadioBean;
import com.garralin.configtasklib.config.bean.SelectBean;
import com.garralin.configtasklib.config.bean.SelectGroupBean;
import com.garralin.configtasklib.config.bean.TabTaskInfo;
import com.garralin.configtasklib.config.bean.TaskFieldTypeEnum;
import com.garralin.configtasklib.config.bean.TaskGroupConnection;
import com.garralin.configtasklib.config.bean.TaskTuban;
import com.garralin.configtasklib.config.fixtable.EnumDomain;
import com.garralin.configtasklib.config.fixtable.Media;
import com.garralin.configtasklib.config.fixtable.TaskFields;
import com.garralin.configtasklib.config.fixtable.TbTaskGroup;
import com.garralin.configtasklib.config.manager.EnumDataManager;
import com.garralin.configtasklib.contract.TabFragContract;
import com.garralin.configtasklib.databus.RegisterRxBus;
import com.garralin.configtasklib.databus.RxBus;
import com.garralin.configtasklib.presenter.TabConfigFragPresenter;
import com.garralin.configtasklib.ui.base.BaseFragment;
import com.garralin.configtasklib.util.CollectionUtil;
import com.garralin.configtasklib.util.DensityUtil;
import com.garralin.configtasklib.util.JEXLUtil;
import com.garralin.configtasklib.widget.ConfigLevelSelectPop;
import com.garralin.configtasklib.widget.ConfigTwoLevelSelectPop;
import com.garralin.configtasklib.widget.DatePickDialogUtil;
import com.garralin.configtasklib.widget.GwBottomChoseDialog;
import com.garralin.configtasklib.widget.record.AudioRecordButton;
import com.garralin.configtasklib.widget.record.FileUtils;
import com.garralin.configtasklib.widget.record.MediaManager;
import com.garralin.configtasklib.widget.scrollview.ScrollLayout;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Acts as the view side of the tab contract and as listener for row actions, finished recordings
 * and taps on recorded clips, so all of these callbacks arrive on this one instance.
 */
public class TabConfigFragment extends BaseFragment<TabFragContract.TabFragPresenterContract,
        TabFragContract.TabFragViewContract> implements TabFragContract.TabFragViewContract,
        TabUiAdapter.OnUIActionListener, AudioRecordButton.AudioFinishRecorderListener,
        AudioAdapter.onAudioListener {


    /**
     * Holds one row per displayed field; its adapter is replaced each time bindClick runs.
     */
    protected RecyclerView uiRecycler;
    /**
     * The task whose tbFields hold the live values; this tab edits it in place, and tabInfo.fields
     * refers to the same TaskFields objects.
     */
    private TaskTuban tb;
    /**
     * Dirty flag, set by every edit callback and by checkChange, and cleared only when save copies
     * values into the tuban.
     */
    private boolean isChange;
    /**
     * Tab definition; its groupInfos fix the row order and its fields list is rebuilt by
     * fixTbFields.
     */
    private TabTaskInfo tabInfo;
    /**
     * Bottom action bar, hidden while the soft keyboard is up or in preview mode and pushed up by
     * onScrollChange.
     */
    private LinearLayout bottomAction;
    private TabUiAdapter tabUiAdapter;
    /**
     * Key passed to the presenter for audio media, media deletion and lookups of stored group
     * data.
     */
    private String bizId;
    //录音view
    private View dikuaiView, audioView;
    /**
     * Recording button; it only reports to this fragment after the record-audio permission is
     * held.
     */
    private AudioRecordButton audioRecord;
    //录音列表
    protected RecyclerView audioRecycler;
    //录音适配器
    private AudioAdapter audioAdapter;

    /**
     * Created on the first finished recording and reused; addNewAudio dismisses it.
     */
    private ProgressDialog mProgress;

    private ScrollView scroll;

    /**
     * Keeps the permission prompt to one showing per fragment instance, since bindClick runs again
     * after every refreshing edit.
     */
    private boolean audioPermissionRequested;

    /**
     * isMyCreate is copied from the tuban here, and the reset path of checkAndRefreshMetainfo uses
     * it to force groups editable.
     */
    public TabConfigFragment(ScrollLayout scrollLayout, TaskTuban tb, TabTaskInfo tabTaskInfo, String bizId, boolean isPreview) {
        this.scrollLayout = scrollLayout;
        this.tb = tb;
        this.tabInfo = tabTaskInfo;
        this.isMyCreate = tb.isMyCreate();
        this.bizId = bizId;
        this.isPreview = isPreview;
    }

    /**
     * For the system to re-create the fragment. Its TaskDetailFragment removes a tab made this way
     * and makes its tabs again from its own tuban, which the tabs edit in place.
     */
    public TabConfigFragment() {
        this.isMyCreate = false;
        this.isPreview = false;
    }

    /**
     * Gives the base fragment a new TabConfigFragPresenter, which this class reaches as
     * mPresenter.
     */
    @Override
    protected TabFragContract.TabFragPresenterContract getPresenter() {
        return new TabConfigFragPresenter();
    }

    @Override
    protected int getLayout() {
        return R.layout.tab_config_frag_layout;
    }

    /**
     * Registers with RxBus so the method annotated for "refreshData" can be invoked by bus
     * messages, then looks up the views and installs the scroll and layout listeners.
     */
    @Override
    protected void initView() {

        RxBus.getInstance().register(this);

        uiRecycler = rootView.findViewById(R.id.ui_recycler);
        bottomAction = rootView.findViewById(R.id.bottom_action);

        dikuaiView = rootView.findViewById(R.id.dikuai_ll);
        audioView = rootView.findViewById(R.id.audio_ll);
        audioRecord = rootView.findViewById(R.id.audioRecord_bt);
        audioRecycler = rootView.findViewById(R.id.audio_recycler);

        scroll = rootView.findViewById(R.id.scroll);
        // The listener needs API 23; below that the outer ScrollLayout is never toggled from here.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            scroll.setOnScrollChangeListener(new View.OnScrollChangeListener() {
                @Override
                public void onScrollChange(View v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                    // 表单未滚动到顶部时禁止外层上下拖动
                    if (scrollY != 0) {
                        // A form scrolled away from the top disables dragging of the outer
                        // ScrollLayout so vertical swipes scroll the form; at scrollY 0 dragging
                        // is allowed again.
                        scrollLayout.setEnable(false);
                    } else {
                        scrollLayout.setEnable(true);
                    }
                }
            });
        }
        //软键盘弹出或预览时隐藏底部操作栏
        onGlobalLayoutListener = new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                Rect r = new Rect();
                //r will be populated with the coordinates of your view that area still visible.
                if (getActivity() != null) {
                    // Fills r with the part of the window left visible, so r.bottom drops when the
                    // keyboard covers the lower screen.
                    getActivity().getWindow()
                            .getDecorView()
                            .getWindowVisibleDisplayFrame(r);
                    // Example: root height 1920 and visible bottom 1100 give a difference of 820.
                    int heightDiff = getActivity().getWindow()
                            .getDecorView()
                            .getRootView()
                            .getHeight() - r.bottom;
                    // Anything above a third of the root height counts as a keyboard: 820 is above
                    // 640, so the bar hides; a difference of 120 shows it unless in preview.
                    if (heightDiff > getActivity().getWindow().getDecorView().getRootView().getHeight() / 3) {
                        bottomAction.setVisibility(View.GONE);
                    } else {
                        if (isPreview) {
                            bottomAction.setVisibility(View.GONE);
                        } else {
                            bottomAction.setVisibility(View.VISIBLE);
                        }
                    }
                }
            }
        };
        bottomAction.getViewTreeObserver().addOnGlobalLayoutListener(onGlobalLayoutListener);
    }

    private ViewTreeObserver.OnGlobalLayoutListener onGlobalLayoutListener;

    /**
     * Builds the whole tab from tb and tabInfo, and runs again from checkAndRefreshMetainfo, so
     * every step here must tolerate repeating.
     */
    @Override
    protected void bindClick() {
        // Vertical scrolling is turned off on the field list itself, so it never scrolls on its
        // own.
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        uiRecycler.setLayoutManager(layoutManager);
        // A new adapter each run drops any text the old adapter still held in its contents map,
        // which is why edit callbacks call tempSave first.
        tabUiAdapter = new TabUiAdapter(tb, isPreview);
        uiRecycler.setAdapter(tabUiAdapter);

        // tabInfo.fields must be rebuilt before the presenter picks the controls, because effects
        // later look fields up there by name.
        fixTbFields();

        //1.设置显示所有字段
        List<ControlTaskField> controlFields = this.mPresenter.getControlFields(tb,tabInfo);
        // With no control fields the adapter keeps its initial empty data and the tab shows no
        // rows.
        if (CollectionUtil.isNotEmpty(controlFields)) {
            tabUiAdapter.setDatas(controlFields);
        }
        // The listener is set even when no data was given, so later row actions still reach this
        // fragment.
        tabUiAdapter.setOnUIActionListener(this);

        //2.设置录音录入
        // 录音需要申请录音权限
        if (ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.RECORD_AUDIO) != PackageManager.PERMISSION_GRANTED) {
            // Without permission the user is told once and a request with code 11 is made;
            // onRequestPermissionsResult attaches the recorder listener if it is granted.
            if (!audioPermissionRequested) {
                audioPermissionRequested = true;
                showErrorMsg("请打开录音权限,无法使用录音功能");
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    // Runtime permission requests exist only from API 23; below that only the
                    // message is shown.
                    requestPermissions(new String[]{Manifest.permission.RECORD_AUDIO}, 11);
                }
            }
        } else {
            // 设置最大录音时长
            audioRecord.setMaxRecordTime(180);
            // With permission held, recordings are limited by setMaxRecordTime(180) and finished
            // ones arrive in onFinished.
            audioRecord.setAudioFinishRecorderListener(this);
        }
        //3.设置地块
        if (tabInfo.haveSpot()) {
            // The plot entry only becomes visible here; it is never hidden again by this class.
            dikuaiView.setVisibility(View.VISIBLE);
        }
        //4.设置录音视图
        audioAdapter = new AudioAdapter();
        // Like the field list, the clip list has vertical scrolling turned off.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        audioRecycler.setLayoutManager(linearLayoutManager);
        audioRecycler.setAdapter(audioAdapter);
        audioAdapter.setAudioListener(this);
        // Clips are loaded only when the tab has a voice section; otherwise the adapter stays
        // empty and the section hidden.
        if (tabInfo.haveSpeak()) {
            audioView.setVisibility(View.VISIBLE);
            // Sets the directory FileUtils uses for new recordings before any are made.
            FileUtils.setSnap_Path(Common.ENUMPATH);
            //初始化录音
            List<Media> audioMedias = this.mPresenter.getAudioMedias(bizId, tb);
            // Each stored Media is wrapped in an AudioMedia that the adapter lists, in the order
            // the presenter returned them.
            List<AudioMedia> audios = new ArrayList<>();
            if (CollectionUtil.isNotEmpty(audioMedias)) {
                for (Media media : audioMedias) {
                    AudioMedia a = new AudioMedia(media);
                    audios.add(a);
                }
            }
            audioAdapter.setDatas(audios);
        }
        //地块事件
        dikuaiView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Values held in the adapter are copied into tb first, so the plot screen receives
                // tb with current input via the "showPlot" bus action.
                tempSave();
                RxBus.getInstance().sendDataActoin("showPlot", tb);
            }
        });


    }

    /**
     * Handles the answer to the request code 11 made in bindClick; other codes are left to the
     * base class.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == 11) {
            // An empty or denied result leaves the recorder without a listener.
            if (grantResults.length == 0 || grantResults[0] != PackageManager.PERMISSION_GRANTED) {
                return;
            }
            // Guards against the answer arriving when the view was never bound.
            if (audioRecord != null) {
                audioRecord.setAudioFinishRecorderListener(this);
            }
        }
    }

    /**
     * 点击 选择 弹窗的点击事件
     *
     * @param field 需要显示的字段
     */
    @Override
    public void onChoseClick(final ControlTaskField field) {
        // Dispatches on the field's widget type; the dialog-based types also need a matching
        // dictionary level, and combinations matching no branch do nothing.
        if (field.uiCommon == AutoUICommon.SING_ONE_LEVEL) {
            // The field's dictionary number selects the enum domains, so a field without one only
            // gets an error message.
            if (TextUtils.isEmpty(field.taskField.f_dicno)) {
                showErrorMsg("没有配置选择的字段!");
                return;
            }
            // The dictionary number is parsed as an integer to fetch every domain entry of that
            // dictionary.
            List<EnumDomain> enumDomains = EnumDataManager.getInstance().getEnumDomains(Integer.valueOf(field.taskField.f_dicno));
            // The presenter turns the domain entries into selectable items for this field.
            List<SelectBean> data = this.mPresenter.domainsToSelectBeen(enumDomains, field.taskField);
            // Mode 0 opens the pop for a single choice; the multi-select branch passes 1.
            final ConfigLevelSelectPop pop = new ConfigLevelSelectPop(getActivity(), field.taskField, 0, data);
            pop.setOnSelectListener(new ConfigLevelSelectPop.OnSelectListener() {
                @Override
                public void OnSelect(TaskFields pfield, SelectBean bean) {
                    // The chosen item's id is the fid of a domain entry, and the stored value is
                    // that entry's code, not its id.
                    EnumDomain enumDomain = EnumDataManager.getInstance().getEnumDomainByFid(Integer.valueOf(bean.id));
                    isChange = true;
                    // The change flag is set before tempSave and the refresh, matching the other
                    // select callbacks.
                    field.taskField.value = enumDomain.f_code;
                    // Copies adapter text into tb before the rows rebind and before conditions
                    // read values from tb.
                    tempSave();
                    if (tabUiAdapter != null) {
                        tabUiAdapter.notifyDataSetChanged();
                    }
                    // May rebuild the whole tab through bindClick, after which the adapter holds
                    // new rows.
                    checkAndRefreshMetainfo(field, true);


                }
            });
            // Single-level pops open at the bottom of the fragment's root view.
            pop.showAtLocation(rootView, Gravity.BOTTOM, 0, 0);
        } else if (field.uiCommon == AutoUICommon.BOTTOM_DIALOG_TYPE && field.taskField.f_diclevel <= 1) {

            // Same dictionary check as above, reported with a toast instead.
            if (TextUtils.isEmpty(field.taskField.f_dicno)) {
                Toast.makeText(getActivity(), "没有配置选择的字段!", Toast.LENGTH_SHORT).show();
                return;
            }
            List<EnumDomain> enumDomains;
            // Unlike the other branches, domains are fetched for the field's own dictionary level.
            enumDomains = EnumDataManager.getInstance().getEnumDomains(Integer.valueOf(field.taskField.f_dicno), field.taskField.f_diclevel);
            List<SelectBean> data = mPresenter.domainsToSelectBeen(enumDomains, field.taskField);
            // The dialog is shown before title and data are set, and the pick listener is attached
            // last.
            GwBottomChoseDialog dialog = new GwBottomChoseDialog(getActivity(), field.taskField);
            dialog.show();
            dialog.setTitle("请选择");
            dialog.setDatas(data);
            dialog.setOnGwBottomDgListener(new GwBottomChoseDialog.OnGwBottomDgListener<SelectBean>() {
                @Override
                public void onChose(TaskFields taskFields, SelectBean data) {
                    // As in the other branches, the picked item's id is turned back into a domain
                    // entry whose code is stored.
                    EnumDomain enumDomain = EnumDataManager.getInstance().getEnumDomainByFid(Integer.valueOf(data.id));
                    field.taskField.value = enumDomain.f_code;
                    isChange = true;
                    tempSave();
                    if (tabUiAdapter != null) {
                        tabUiAdapter.notifyDataSetChanged();
                    }
                    checkAndRefreshMetainfo(field, true);


                }
            });
        } else if (field.uiCommon == AutoUICommon.SING_TWO_LEVEL && field.taskField.f_diclevel >= 2) {
            // Two-level single choice is only used when the dictionary has at least two levels;
            // lower levels fall through.
            if (TextUtils.isEmpty(field.taskField.f_dicno)) {
                Toast.makeText(getActivity(), "没有配置选择的字段!", Toast.LENGTH_SHORT).show();
                return;
            }
            //两级单选
            List<EnumDomain> enumDomains = EnumDataManager.getInstance().getEnumDomains(Integer.valueOf(field.taskField.f_dicno));
            // Domains are grouped into parent entries with child items for the two-level pop.
            List<SelectGroupBean> data = this.mPresenter.domainsToSelectGroupBeen(enumDomains, field.taskField);
            // Mode 0 means a single child may be picked.
            ConfigTwoLevelSelectPop pop = new ConfigTwoLevelSelectPop(getActivity(), 0, data);
            pop.showAtLocation(rootView, Gravity.BOTTOM, 0, 0);
            // The listener is attached after the pop is shown, as in the following branches.
            pop.setOnSelectListener(new ConfigTwoLevelSelectPop.OnSelectListener() {
                @Override
                public void onSelect(TaskFields pfield, SelectBean bean) {
                    // The id of the picked child selects the domain entry whose code becomes the
                    // value.
                    EnumDomain enumDomain = EnumDataManager.getInstance().getEnumDomainByFid(Integer.valueOf(bean.id));
                    field.taskField.value = enumDomain.f_code;
                    isChange = true;

                    tempSave();
                    if (tabUiAdapter != null) {
                        tabUiAdapter.notifyDataSetChanged();
                    }
                    checkAndRefreshMetainfo(field, true);


                }
            });
        } else if (field.uiCommon == AutoUICommon.MULTI_ONE_LEVEL || field.uiCommon == AutoUICommon.MULTI_CHECK_BOX_LEVEL || field.uiCommon == AutoUICommon.MULTI_BOTTOM_DIALOG_TYPE) {
            // Serves the three multi-select widget types with one pop in multi mode.
            if (TextUtils.isEmpty(field.taskField.f_dicno)) {
                Toast.makeText(getActivity(), "没有配置选择的字段!", Toast.LENGTH_SHORT).show();
                return;
            }
            // All entries of the dictionary are offered, without the level filter used by the
            // bottom dialog.
            List<EnumDomain> enumDomains = EnumDataManager.getInstance().getEnumDomains(Integer.valueOf(field.taskField.f_dicno));
            List<SelectBean> data = this.mPresenter.domainsToSelectBeen(enumDomains, field.taskField);
            // Mode 1 lets the pop return several items.
            ConfigLevelSelectPop pop = new ConfigLevelSelectPop(getActivity(), field.taskField, 1, data);
            pop.showAtLocation(rootView, Gravity.BOTTOM, 0, 0);
            // The pop reports a list of picked items and the field those items belong to.
            pop.setOnMultiSelectListener(new ConfigLevelSelectPop.OnMultiSelectListener() {
                @Override
                public void OnMultiSelect(TaskFields pfield, List<SelectBean> been) {
                    // Codes are joined with "&": codes 3 and 7 build "3&7&", which loses its
                    // trailing "&" to become "3&7".
                    String value = "";
                    // An empty or null selection leaves the value as an empty string, which is
                    // still stored and marks the tab changed.
                    if (CollectionUtil.isNotEmpty(been)) {
                        for (SelectBean bean : been) {
                            EnumDomain enumDomain = EnumDataManager.getInstance().getEnumDomainByFid(Integer.valueOf(bean.id));
                            value += enumDomain.f_code + "&";
                        }
                    }
                    // Drops only the one trailing separator left by the loop.
                    value = value.endsWith("&") ? value.substring(0, value.length() - 1) : value;

                    // Stores the joined codes on the field reported by the pop, while the
                    // two-level branch writes to field.taskField.
                    pfield.value = value;
                    isChange = true;

                    tempSave();
                    if (tabUiAdapter != null) {
                        tabUiAdapter.notifyDataSetChanged();
                    }
                    checkAndRefreshMetainfo(field, true);


                }
            });
        } else if (field.uiCommon == AutoUICommon.MULTI_TWO_LEVEL) {
            // Two-level multi-select reads the whole dictionary and groups it like the single
            // two-level branch.
            if (TextUtils.isEmpty(field.taskField.f_dicno)) {
                Toast.makeText(getActivity(), "没有配置选择的字段!", Toast.LENGTH_SHORT).show();
                return;
            }
            List<EnumDomain> enumDomains = EnumDataManager.getInstance().getEnumDomains(Integer.valueOf(field.taskField.f_dicno));
            List<SelectGroupBean> data = this.mPresenter.domainsToSelectGroupBeen(enumDomains, field.taskField);
            // Mode 1 allows several children to be picked.
            ConfigTwoLevelSelectPop pop = new ConfigTwoLevelSelectPop(getActivity(), 1, data);
            pop.showAtLocation(rootView, Gravity.BOTTOM, 0, 0);
            pop.setOnMultiSelectListener(new ConfigTwoLevelSelectPop.OnMultiSelectListener() {
                @Override
                public void onMultiSelect(TaskFields pfield, List<SelectBean> been) {
                    // Builds the same "&"-joined code string as the one-level multi-select.
                    String value = "";
                    if (CollectionUtil.isNotEmpty(been)) {
                        for (SelectBean bean : been) {
                            EnumDomain enumDomain = EnumDataManager.getInstance().getEnumDomainByFid(Integer.valueOf(bean.id));
                            value += enumDomain.f_code + "&";
                        }
                    }
                    // Removes the final separator, so a single code 5 is stored as "5".
                    value = value.endsWith("&") ? value.substring(0, value.length() - 1) : value;

                    // Unlike the one-level multi branch, the value goes to field.taskField
                    // directly.
                    field.taskField.value = value;
                    isChange = true;

                    tempSave();
                    if (tabUiAdapter != null) {
                        tabUiAdapter.notifyDataSetChanged();
                    }
                    checkAndRefreshMetainfo(field, true);


                }
            });
        } else if (field.uiCommon == AutoUICommon.TIME_TYPE || field.uiCommon == AutoUICommon.DATE_TYPE) {
            // Date and time fields share one picker.
            DatePickDialogUtil dialogUtil = new DatePickDialogUtil(getActivity(), "");
            // Picks later than the current moment are not offered.
            dialogUtil.setMaxDate(System.currentTimeMillis());
            // Only TIME_TYPE adds a time part; DATE_TYPE picks a date alone.
            dialogUtil.setShowTime(field.uiCommon == AutoUICommon.TIME_TYPE);
            dialogUtil.dateTimePicKDialog();
            // The listener is attached after the dialog is built; cancelling leaves the field
            // untouched.
            dialogUtil.setOnPickerListener(new DatePickDialogUtil.OnPickerListener() {
                @Override
                public void onOk(String sdfTime) {
                    // The formatted string from the picker is stored as the value without further
                    // parsing.
                    field.taskField.value = sdfTime;
                    isChange = true;

                    tempSave();
                    if (tabUiAdapter != null) {
                        tabUiAdapter.notifyDataSetChanged();
                    }
                    checkAndRefreshMetainfo(field, true);


                }

                @Override
                public void onCancel() {
                }
            });
        }
    }

    /**
     * Stores the path of the drawn signature as the field's value.
     */
    @Override
    public void onSignClick(final ControlTaskField field) {
        SignDialog dialog = new SignDialog(getActivity());
        dialog.setOnSignFinishListener(new SignDialog.OnSignFinishListener() {
            @Override
            public void onSignFinished(String signPath) {
                // No linkage conditions are evaluated for signatures, unlike the other edits.
                field.taskField.value = signPath;

                tempSave();
                if (tabUiAdapter != null) {
                    tabUiAdapter.notifyDataSetChanged();
                }
                isChange = true;

            }
        });
        dialog.show();
    }

    /**
     * Stores the code of the chosen radio entry and marks the tab changed only when that code
     * differs from the current value.
     */
    @Override
    public void onRadioClick(ControlTaskField field, RadioBean data) {
        // The radio item's id is parsed as the fid of a domain entry.
        EnumDomain enumDomain = EnumDataManager.getInstance().getEnumDomainByFid(Integer.parseInt(data.id));
        // Both sides go through String.valueOf, so a null current value compares as "null" and
        // counts as a change.
        if (!String.valueOf(field.taskField.value).equals(String.valueOf(enumDomain.f_code))) {
            isChange = true;

        }
        // The value is set even when unchanged, and no tempSave is done here, unlike the other
        // edit callbacks.
        field.taskField.value = enumDomain.f_code;
        // Rows are refreshed only through this call, which rebuilds the tab when the field has a
        // task group.
        checkAndRefreshMetainfo(field, true);


    }

    /**
     * Every text change marks the tab changed, stores the text and re-evaluates linkage.
     */
    @Override
    public void onEditAfterTextChanged(final ControlTaskField field, String s) {
        isChange = true;

        field.taskField.value = s;
        // Copies all adapter-held texts into tb so conditions that read other fields see current
        // input.
        tempSave();
        // checkAndRefreshMetainfo may call bindClick and swap the adapter, which RecyclerView does
        // not allow during a layout pass, so the call is posted to run after it.
        if (uiRecycler.isComputingLayout()) {
            uiRecycler.post(new Runnable() {
                @Override
                public void run() {
                    checkAndRefreshMetainfo(field, true);
                }
            });
        } else {
            checkAndRefreshMetainfo(field, true);
        }
    }

    /**
     * Applies the linkage rules of field's task group: for each connection the first condition
     * with effects whose expression holds has its effects applied to target groups; if none holds,
     * the effects of all conditions are undone.
     */
    public void checkAndRefreshMetainfo(ControlTaskField field, boolean needRefrsh) {
        // Fields without a task group have no rules, and then nothing is re-evaluated or rebuilt.
        if (field.taskGroup != null) {
            List<TaskGroupConnection> taskGroupConnections = field.taskGroup.getConnection();
            if (CollectionUtil.isNotEmpty(taskGroupConnections)) {
                for (TaskGroupConnection connection : taskGroupConnections) {
                    // Only connections with a target name and at least one condition are looked
                    // at.
                    String currentField = connection.getTargetFiled();
                    List<TaskGroupConnection.ConditionsBean> conditions = connection.getConditions();
                    if (!TextUtils.isEmpty(currentField) && CollectionUtil.isNotEmpty(conditions)) {
                        // Stays false unless a condition with effects evaluates to true.
                        boolean useEffects = false;
                        // After the loop this holds the effects of the matched condition, since
                        // the loop stops at the first match.
                        List<TaskGroupConnection.ConditionsBean.EffectsBean> effects = null;
                        // Conditions are tried in list order and the first true one wins.
                        for (TaskGroupConnection.ConditionsBean conditionsBean : conditions) {
                            // A condition without effects is skipped without being evaluated.
                            effects = conditionsBean.getEffects();
                            if (CollectionUtil.isNotEmpty(effects)) {
                                // The fields string names the variables the condition uses, comma
                                // separated, such as "area,count".
                                String fields = conditionsBean.getFields();
                                if (!TextUtils.isEmpty(fields)) {
                                    String[] fieldNames;
                                    // A string without a comma becomes a one-element array.
                                    if (fields.contains(",")) {
                                        fieldNames = fields.split(",");
                                    } else {
                                        fieldNames = new String[]{fields};
                                    }
                                    // Maps each named field to its current value in tb, the
                                    // variable set the expression is evaluated against.
                                    Map<String, Object> parseFieldsValue = new HashMap<>();
                                    for (String f : fieldNames) {
                                        for (TaskFields taskField : tb.tbFields) {
                                            if (f.equals(taskField.f_fieldname)) {
                                                // A null numeric field is bound as 0 so arithmetic
                                                // conditions can run; a null field of another type
                                                // is left out of the map.
                                                if (taskField.value == null) {
                                                    // Numeric means the field type is listed in the
                                                    // double or int type arrays of TaskFieldTypeEnum.
                                                    if (Arrays.asList(TaskFieldTypeEnum.DOUBLETYPES).contains(taskField.f_fieldtype)
                                                            || Arrays.asList(TaskFieldTypeEnum.INTTYPES).contains(taskField.f_fieldtype)) {
                                                        parseFieldsValue.put(f, 0);
                                                    }
                                                } else {
                                                    parseFieldsValue.put(f, taskField.value);
                                                }
                                                // Only the first tb field with a matching name is
                                                // used.
                                                break;
                                            }
                                        }
                                    }
                                    Log.i("yyk--->", "字段0名称:" + currentField);
                                    // The condition string is evaluated through JEXLUtil against
                                    // the map built above.
                                    boolean boo = JEXLUtil.parseResult(conditionsBean.getCondition(), parseFieldsValue);
                                    if (boo) {
                                        useEffects = true;
                                        break;
                                    }
                                } else {
                                    // A condition with effects but no field names stops the
                                    // search, leaving useEffects false so the reset path runs.
                                    break;
                                }
                            }
                        }
                        if (useEffects) {
                            for (TaskGroupConnection.ConditionsBean.EffectsBean effect : effects) {
                                // When called without refresh, a matched condition ends the whole
                                // method at once, so the cascade from a reset stops there without
                                // applying effects.
                                if (needRefrsh) {
                                    String targetFiled = effect.getTargetFiled();
                                    // The group is looked up by the effect's target name within
                                    // this tab; targets outside the tab are skipped.
                                    TbTaskGroup groupInfo = this.mPresenter.getGroupInfo(tabInfo, targetFiled);
                                    if (!TextUtils.isEmpty(targetFiled) && groupInfo != null) {
                                        // The target field is searched in tabInfo.fields, the same
                                        // objects as in tb, so value writes reach the tuban.
                                        for (TaskFields taskField : tabInfo.fields) {
                                            if (taskField.f_fieldname.equals(targetFiled)) {
                                                // Visibility is copied straight from the effect.
                                                groupInfo.f_visible = effect.getVisiable();
                                                int editable = effect.getEditable();
                                                // Editable 1 or 0 is copied to f_code; any other
                                                // number leaves f_code as it was.
                                                if (editable == 1) {
                                                    groupInfo.f_code = 1;
                                                } else if (editable == 0) {
                                                    groupInfo.f_code = 0;
                                                }
                                                int required = effect.getRequired();
                                                // Required 1 sets f_notnull to 0, and any other
                                                // value sets it to 1.
                                                if (required == 1) {
                                                    groupInfo.f_notnull = 0;
                                                } else {
                                                    groupInfo.f_notnull = 1;
                                                }
                                                // A non-empty domain replaces the group's domain; an
                                                // empty one keeps the current domain.
                                                String domain = effect.getDomain();
                                                if (!TextUtils.isEmpty(domain)) {
                                                    groupInfo.domain = domain;
                                                }
                                                //计算字段值
                                                String value = effect.getValue();
                                                // An empty effect value leaves the target field's
                                                // value unchanged.
                                                if (!TextUtils.isEmpty(value)) {
                                                    String valueFields = effect.getValueFields();
                                                    // With valueFields the effect value is an expression
                                                    // computed from those fields; without them it is
                                                    // stored literally.
                                                    if (!TextUtils.isEmpty(valueFields)) {
                                                        String[] fls;
                                                        if (valueFields.contains(",")) {
                                                            fls = valueFields.split(",");
                                                        } else {
                                                            fls = new String[]{valueFields};
                                                        }
                                                        // Unlike condition evaluation, null values are
                                                        // passed as null here and not replaced by 0.
                                                        Map<String, Object> parseFieldsValue = new HashMap<>();
                                                        for (String f : fls) {
                                                            for (TaskFields taskField1 : tb.tbFields) {
                                                                if (f.equals(taskField1.f_fieldname)) {
                                                                    parseFieldsValue.put(f, taskField1.value);
                                                                    break;
                                                                }
                                                            }
                                                        }
                                                        // The computed string becomes the target's new
                                                        // value.
                                                        String val = JEXLUtil.calculateResult(value, parseFieldsValue);
                                                        taskField.value = val;
                                                    } else {
                                                        // A literal value overwrites the target field as is.
                                                        taskField.value = value;
                                                    }
                                                }
                                                // Only the first target field with that name is
                                                // updated.
                                                break;
                                            }
                                        }

                                    }

                                } else {
                                    return;
                                }
                            }
                        } else {
                            // No condition held, so every effect of every condition is collected
                            // to undo them all.
                            List<TaskGroupConnection.ConditionsBean.EffectsBean> resetEffects = new ArrayList<>();
                            for (TaskGroupConnection.ConditionsBean conditionsBean : conditions) {
                                if (CollectionUtil.isNotEmpty(conditionsBean.getEffects())) {
                                    resetEffects.addAll(conditionsBean.getEffects());
                                }
                            }
                            // Each target group gets its stored visible, required and editable
                            // state back and loses its value and domain.
                            for (TaskGroupConnection.ConditionsBean.EffectsBean effect : resetEffects) {
                                String targetFiled = effect.getTargetFiled();
                                TbTaskGroup groupInfo = this.mPresenter.getGroupInfo(tabInfo, targetFiled);
                                if (!TextUtils.isEmpty(targetFiled) && groupInfo != null) {
                                    // Reads the stored group record for this business key by group
                                    // id, the baseline the effects changed.
                                    TbTaskGroup tmpInfo = this.mPresenter.getTbTaskGroupById(bizId, groupInfo.f_id);
                                    for (TaskFields taskField : tabInfo.fields) {
                                        if (taskField.f_fieldname.equals(targetFiled)) {
                                            // Visibility and required flag come from the stored
                                            // record.
                                            groupInfo.f_visible = tmpInfo.f_visible;
                                            // Tasks created by the current user are always
                                            // editable after a reset; otherwise the stored f_code
                                            // is used.
                                            if (isMyCreate) {
                                                groupInfo.f_code = 1;
                                            } else {
                                                groupInfo.f_code = tmpInfo.f_code;
                                            }
                                            groupInfo.f_notnull = tmpInfo.f_notnull;
                                            // The target's value is cleared, so any fields that
                                            // depend on it are re-evaluated next.
                                            taskField.value = null;
                                            groupInfo.domain = null;
                                            if (tabUiAdapter != null) {
                                                // Finds the row of the cleared field and evaluates
                                                // its own rules without refresh, so resets cascade
                                                // along chains of linked fields.
                                                for (ControlTaskField f : tabUiAdapter.getData()) {
                                                    if (f.taskField.equals(taskField)) {
                                                        Log.i("yyk--->", "字段名称:" + f.taskField.f_fieldname);
                                                        // The outer call's later bindClick redraws the rows,
                                                        // so the nested call passes false.
                                                        checkAndRefreshMetainfo(f, false);
                                                        break;
                                                    }
                                                }
                                            }
                                            break;
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
            // Rebuilds adapter and rows from tb so changed visibility, required flags and values
            // show up.
            if (needRefrsh) {
                bindClick();
            }
        }
    }

    /**
     * Rebuilds tabInfo.fields in the order of tabInfo.groupInfos, taking each field from
     * tb.tbFields by field name.
     */
    private void fixTbFields() {
        // A null or empty list is replaced by a new list so the following clear and add calls
        // work.
        if (CollectionUtil.isEmpty(tabInfo.fields)) {
            tabInfo.fields = new ArrayList<>();
        }
        // Clearing first keeps repeated bindClick runs from adding the fields twice.
        tabInfo.fields.clear();
        // With no tb fields the list stays empty and fid is not copied.
        if (CollectionUtil.isNotEmpty(tb.tbFields)) {
            // Copies the tuban's fid onto the tab before the fields are collected.
            tabInfo.fid = tb.getFid();
            //1按照tabInfo的顺序
            for (TbTaskGroup group : tabInfo.groupInfos) {
                // Only the first matching field counts, and a group without any match adds
                // nothing, so the list can be shorter than groupInfos.
                for (TaskFields taskField : tb.tbFields) {
                    if (group.f_fieldname.equals(taskField.f_fieldname)) {
                        tabInfo.fields.add(taskField);
                        break;
                    }
                }
            }
        }
    }

    /**
     * Called through the bus registration made in initView; only repaints the rows without
     * evaluating any rules.
     */
    @RegisterRxBus(method = "refreshData")
    public void refreshData(String data) {
        Log.i("haha", "refreshTabData: ");
        if (tabUiAdapter != null) {
            tabUiAdapter.notifyDataSetChanged();
        }

    }


    //保存
    public boolean save() {
        // Compares values held in the adapter with the tab's fields and sets isChange if any
        // differ.
        checkChange();
        // Returns false when nothing changed, so callers can skip saving this tab.
        if (!isChange) {
            return false;
        }
        // Copies each adapter-held value into the tb field of the same name; names that match no
        // field are ignored.
        if (tabUiAdapter != null && tabUiAdapter.contents.size() != 0) {
            for (TaskFields tbField : tb.tbFields) {
                for (String s : tabUiAdapter.contents.keySet()) {
                    if (tbField.f_fieldname.equals(s)) {
                        tbField.value = tabUiAdapter.contents.get(s);
                        break;
                    }
                }
            }
        }
        // Clearing the flag makes the next save return false until another edit happens.
        isChange = false;
        return true;
    }

    /**
     * Same copy as save, but leaves isChange alone; edit callbacks run it before refreshing rows.
     */
    private void tempSave() {
        if (tabUiAdapter != null && tabUiAdapter.contents.size() != 0) {
            for (TaskFields tbField : tb.tbFields) {
                for (String s : tabUiAdapter.contents.keySet()) {
                    if (tbField.f_fieldname.equals(s)) {
                        tbField.value = tabUiAdapter.contents.get(s);
                        break;
                    }
                }
            }
        }

    }

    /**
     * Returns true on the first adapter value that differs from the string form of the field's
     * value, and otherwise the current flag.
     */
    private boolean checkChange() {
        if (tabUiAdapter != null && tabUiAdapter.contents.size() != 0) {
            // Only fields shown on this tab are compared, not every field of the tuban.
            for (TaskFields tbField : tabInfo.fields) {
                for (String s : tabUiAdapter.contents.keySet()) {
                    if (tbField.f_fieldname.equals(s)) {
                        Object newVal = tabUiAdapter.contents.get(s);
                        // The stored value is compared as a string, so a number 5 and text "5"
                        // count as equal.
                        String oldVal = tbField.value == null ? null : tbField.value.toString();
                        if (!newVal.equals(oldVal)) {
                            isChange = true;
                            return true;
                        }
                    }
                }
            }
        }
        // With no differences the earlier flag decides, so edits made through callbacks still
        // count.
        return isChange;
    }


    /**
     * The base class gets this fragment as the view the presenter reports to.
     */
    @Override
    public TabFragContract.TabFragViewContract getAction() {
        return this;
    }

    /**
     * Outer drag container whose dragging is turned off while the form is scrolled.
     */
    private ScrollLayout scrollLayout;
    /**
     * True when the tuban was created by the current user; forces groups editable when effects are
     * reset.
     */
    private final boolean isMyCreate;
    /**
     * In preview the bottom action bar stays hidden, and the adapter is told about preview mode as
     * well.
     */
    private final boolean isPreview;


    /**
     * Stops any clip playing through MediaManager, then plays the tapped clip from its local file.
     */
    @Override
    public void onAudioPlay(final AudioMedia audioMedia) {
        // Releasing first means only one clip plays at a time.
        MediaManager.release();
        Media media = audioMedia.getMedia();
        // A clip without a local path is not played, yet the list is still refreshed below.
        if (media != null && !TextUtils.isEmpty(media.f_localpath)) {
            MediaManager.playSound(media.f_localpath,
                    new MediaPlayer.OnCompletionListener() {

                        @Override
                        public void onCompletion(MediaPlayer mp) {
                            {
                                // When playback ends the clip is marked stopped and the list
                                // redrawn.
                                audioMedia.isStart = false;
                                if (audioAdapter != null) {
                                    audioAdapter.notifyDataSetChanged();
                                }

                            }
                        }
                    });
        }
        // Redraws the list at once so the tapped clip's state shows.
        if (audioAdapter != null) {
            audioAdapter.notifyDataSetChanged();
        }

    }

    /**
     * Asks for confirmation before removing a recorded clip.
     */
    @Override
    public void onAudioLongClick(final AudioMedia audioMedia, int pos) {
        // The positive button, labelled 取消, only dismisses; deletion hangs on the negative button,
        // labelled 删除.
        new AlertDialog.Builder(getActivity())
                .setMessage("是否删除该语音？")
                .setTitle("提示")

                .setPositiveButton("取消", new DialogInterface.OnClickListener() {

                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }

                })

                .setNegativeButton("删除", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // The presenter removes the stored media first, then the clip leaves the
                        // list.
                        mPresenter.deleteMedia(bizId, audioMedia.getMedia());
                        if (audioAdapter != null) {
                            audioAdapter.getData().remove(audioMedia);
                            audioAdapter.notifyDataSetChanged();
                        }
                        dialog.dismiss();
                    }

                }).create().show();


    }

    /**
     * Receives a finished recording; the presenter stores it for this tuban and business key.
     */
    @Override
    public void onFinished(float seconds, String filePath) {
        // The progress dialog is created on first use and reused afterwards.
        if (mProgress == null) {
            mProgress = new ProgressDialog(getActivity());
        }
        mProgress.setMessage("loading...");
        mProgress.show();
        // The dialog stays up until addNewAudio dismisses it.
        mPresenter.dealAudioMedia(tb, bizId, seconds, filePath);
    }


    /**
     * Contract callback for a stored recording: closes the progress dialog and appends the new
     * clip to the end of the list.
     */
    @Override
    public void addNewAudio(Media media) {
        // Dismissing is skipped if no recording ever opened the dialog.
        if (mProgress != null) {
            mProgress.dismiss();
        }
        if (audioAdapter != null) {
            // The clip is added even when the voice section is hidden.
            audioAdapter.getData().add(new AudioMedia(media));
            audioAdapter.notifyDataSetChanged();
        }
    }

    /**
     * 底部弹出框改变时
     *
     * @param currentStatus
     * @param offset
     */
    public void onScrollChange(ScrollLayout.Status currentStatus, int offset) {
        // Nothing happens before the view exists or once the fragment is detached.
        if (bottomAction != null && getContext() != null) {
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) bottomAction.getLayoutParams();
            // CLOSED and EXIT keep a 5dp bottom margin; OPENED raises the bar by the panel offset
            // plus 5dp, and other states keep the old margin.
            if (currentStatus == ScrollLayout.Status.CLOSED) {
                layoutParams.setMargins(layoutParams.leftMargin, layoutParams.topMargin, layoutParams.rightMargin, DensityUtil.dip2px(getContext(), 5));
            } else if (currentStatus == ScrollLayout.Status.OPENED) {
                // Example: an offset of 300 px on a 2x screen gives a bottom margin of 310 px.
                layoutParams.setMargins(layoutParams.leftMargin, layoutParams.topMargin, layoutParams.rightMargin, offset + DensityUtil.dip2px(getContext(), 5));
            } else if (currentStatus == ScrollLayout.Status.EXIT) {
                layoutParams.setMargins(layoutParams.leftMargin, layoutParams.topMargin, layoutParams.rightMargin, DensityUtil.dip2px(getContext(), 5));
            }
            bottomAction.setLayoutParams(layoutParams);


        }


    }

    /**
     * Removes the layout listener before the base class tears the view down.
     */
    @Override
    public void onDestroyView() {

        // The listener was added to bottomAction's observer, so it is removed from that observer,
        // and the field is cleared so it is not removed twice.
        if (onGlobalLayoutListener != null) {
            bottomAction.getViewTreeObserver().removeOnGlobalLayoutListener(onGlobalLayoutListener);
            onGlobalLayoutListener = null;

        }
        // The base class teardown runs only after the listener is gone.
        super.onDestroyView();
    }
}
