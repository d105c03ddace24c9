/*
 * Collects and submits an application form for one work item passed in by the list screen. The
 * screen relabels itself and shows or hides sections according to the item's busiType. It gathers
 * the applicant's details, dates, selections and a set of photos or videos. Each dialog selection
 * writes its code straight into the shared WorkListBean. On submit, the text fields are copied
 * into that bean after validation, and the bean is handed to the presenter together with the media
 * list minus the placeholder tile. Camera results and RxBus delete events both change the one
 * mediaList that backs the grid adapter.
 */
package com.garralin.cq_work.ui;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.garralin.core.base.BaseImmersiveActivity;
import com.garralin.core.baseadapter.ItemDecorationPowerful;
import com.garralin.core.bean.Media;
import com.garralin.core.bigmedia.BigMediasActivity;
import com.garralin.core.camera.SelfCameraActivity;
import com.garralin.core.databus.RegisterRxBus;
import com.garralin.core.databus.RxBus;
import com.garralin.core.util.CollectionUtil;
import com.garralin.core.util.DateTimePickDialogUtil;
import com.garralin.core.util.DensityUtil;
import com.garralin.core.util.TimeUtil;
import com.garralin.core.util.ToastUtil;
import com.garralin.core.widget.ActionSheetDialog;
import com.garralin.cq_work.R;
import com.garralin.cq_work.R2;
import com.garralin.cq_work.adapter.MediaAdapter;
import com.garralin.cq_work.bean.WorkListBean;
import com.garralin.cq_work.bean.WorkStatus;
import com.garralin.cq_work.contract.WorkApplyContract;
import com.garralin.cq_work.presenter.WorkApplyPresenter;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class WorkApplyActivity extends BaseImmersiveActivity<WorkApplyContract.WorkApplyPresenterContract, WorkApplyContract.WorkApplyViewContract> implements WorkApplyContract.WorkApplyViewContract {

    /**
     * The bean travels as a Serializable extra under the key "workListBean". initView reads it
     * back under the same key, so the two keys must stay in step. Every later method dereferences
     * it without a null check, so the screen must be opened with a non-null item.
     */
    public static void startActivity(Context context, WorkListBean workListBean) {
        Intent intent = new Intent(context, WorkApplyActivity.class);
        intent.putExtra("workListBean", workListBean);
        context.startActivity(intent);
    }

    @BindView(2664)
    TextView tvTitle;
    @BindView(2662)
    TextView tvTitleRight;
    @BindView(R2.id.tv_businumber)
    TextView tvBusiNumber;
    @BindView(R2.id.et_applyuser)
    EditText etApplyUser;
    @BindView(R2.id.et_phone)
    EditText etPhone;
    @BindView(R2.id.tv_landusearea_label)
    TextView tvLandUseAreaLabel;
    @BindView(R2.id.et_landusearea)
    EditText etLandUseArea;
    @BindView(R2.id.view_ss_ls_yd)
    View viewSsLsYd;
    @BindView(R2.id.tv_starttime_label)
    TextView tvStartTimeLabel;
    @BindView(R2.id.tv_starttime)
    TextView tvStartTime;
    @BindView(R2.id.tv_endtime)
    TextView tvEndTime;
    @BindView(R2.id.et_xmmc)
    EditText etXmmc;
    @BindView(R2.id.tv_jflx_landUse_xmjb_label)
    TextView tvJflxLandUseXmjbLabel;
    @BindView(R2.id.tv_jflx_landUse_xmjb)
    TextView tvJflxLandUseXmjb;
    @BindView(R2.id.tv_landlocation)
    TextView tvLandLocation;
    @BindView(R2.id.media_rv)
    RecyclerView rvMedia;
    @BindView(R2.id.et_bz)
    EditText etBz;
    @BindView(R2.id.et_cbdmj)
    EditText etCbdmj;
    @BindView(R2.id.view_zjdfk)
    View viewZjdfk;
    @BindView(R2.id.et_fwztmj)
    EditText etFwztmj;
    @BindView(R2.id.et_ybdfsmj)
    EditText etYbdfsmj;
    @BindView(R2.id.iv_sfyhdz_yes)
    ImageView ivSfyhdzYes;
    @BindView(R2.id.iv_sfyhdz_no)
    ImageView ivSfyhdzNo;
    @BindView(R2.id.tv_fwwzcd)
    TextView tvFwwzcd;
    @BindView(R2.id.view_jcphjlxz)
    View viewJcphjlxz;
    @BindView(R2.id.view_other)
    View viewOther;
    @BindView(R2.id.tv_lyzk)
    TextView tvLyzk;

    private Unbinder bind;
    /**
     * This is the single bean shared by the whole screen. The sheet dialogs write selected codes
     * into it immediately, while text inputs are copied in only when Apply passes validation.
     */
    private WorkListBean mWorkListBean;
    private MediaAdapter mediaAdapter;
    /**
     * This is the backing list of the grid adapter, with a placeholder whose id is "-1" that acts
     * as the add tile. Camera results are inserted at index 0, so the placeholder stays after
     * every real item.
     */
    private List<Media> mediaList;
    /**
     * A value of 0 means nothing has been chosen yet. For the ZJDFK type, checkBeforeApply rejects
     * the form while the value is still 0.
     */
    private int mSfyhdz = 0;//一户多宅 ： 1是，2否

    private static final SimpleDateFormat SDF = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
    private static final String EXTRA_WKT = "extra_wkt";
    /**
     * This request code links toTakePic to onActivityResult. Only results that carry this code are
     * read as camera media.
     */
    private static final int REQUEST_CAMERA = 111;
    /**
     * This is the minimum number of real media items. Because mediaList also holds the
     * placeholder, the check compares the list size with this value using <=.
     */
    private static final int MIN_MEDIA_NUM = 3;
    private static final int MAX_AUDIO_NUM = 10;

    @Override
    protected int getLayout() {
        return R.layout.activity_work_apply;
    }

    @Override
    protected void initView() {
        // ButterKnife must bind before any field access. Registering on RxBus here lets
        // afterMediaDeled receive events, and onDestroy undoes both steps.
        bind = ButterKnife.bind(this);
        RxBus.getInstance().register(this);
        tvTitleRight.setVisibility(View.GONE);
        // The bean has to be read before refreshWorkType and initData, because both of them
        // dereference it.
        mWorkListBean = (WorkListBean) getIntent().getSerializableExtra("workListBean");
        refreshWorkType();
        initMediaRecycler();
        initData();
    }

    private void initData() {
        tvBusiNumber.setText(mWorkListBean.busiNumber);
        tvLandLocation.setText(mWorkListBean.landLocation);
    }

    private void initMediaRecycler() {
        // The grid uses four columns, and the decoration spaces the tiles 2dp apart after
        // conversion to pixels for the current density.
        rvMedia.setLayoutManager(new GridLayoutManager(mContext, 4));
        rvMedia.addItemDecoration(new ItemDecorationPowerful(2, 0, DensityUtil.dip2px(mContext, 2f)));
        mediaList = new ArrayList<>();
        // This placeholder is the only item at start-up, so the grid first shows just the add
        // tile.
        Media media = new Media();
        media.setId("-1");//添加的图片
        mediaList.add(media);
        mediaAdapter = new MediaAdapter();
        mediaAdapter.setDatas(mediaList);
        mediaAdapter.setOnItemClickListener(new MediaAdapter.OnItemClickListener() {
            @Override
            public void toTakeMedia(int position) {
                checkAndToTakePic();
            }

            @Override
            public void onDelClicked(Media media, int position) {
                // After removing the item at this position, notifyItemRangeChanged rebinds the
                // rows that moved up. For example, deleting position 1 from a list of 4 leaves 3,
                // and items 1 and 2 are rebound with their new positions. Without that call, their
                // click callbacks would keep the stale indices.
                mediaList.remove(position);
                mediaAdapter.notifyItemRemoved(position);
                mediaAdapter.notifyItemRangeChanged(position, mediaList.size() - position);
                // The local copy of the media is deleted only when a local path is set and the
                // file exists. Media known only by a server path leave the disk untouched.
                if (!TextUtils.isEmpty(media.getLocalPath())) {
                    File file = new File(media.getLocalPath());
                    if (file.exists()) {
                        file.delete();
                    }
                }
            }

            @Override
            public void toShowMedia(Media media, int position) {
                // The viewer receives only the real media. The clicked position still indexes that
                // filtered list correctly because the placeholder sits after every real item.
                List<Media> list = new ArrayList<>();
                for (Media m : mediaList) {
                    if (!"-1".equals(m.getId())) {
                        list.add(m);
                    }
                }
                BigMediasActivity.startActivity(WorkApplyActivity.this, list, position,true);
            }
        });
        rvMedia.setAdapter(mediaAdapter);
    }

    private void refreshWorkType() {
        // The title comes from busiType for every type. Labels change only for the SSNYDSQ, LSYDSQ
        // and NFSQ types, and sections are toggled only for the ZJDFK and JCPHJLXZ types. Any
        // other type keeps the layout defaults.
        tvTitle.setText(WorkStatus.WorkType.getTypeTitleStr(mWorkListBean.busiType));
        if (mWorkListBean.busiType == WorkStatus.WorkType.SSNYDSQ) {
            tvLandUseAreaLabel.setText("总用地规模(亩)");
            tvStartTimeLabel.setText("开始使用时间");
            viewSsLsYd.setVisibility(View.VISIBLE);
            tvJflxLandUseXmjbLabel.setText("项目用途");
        } else if (mWorkListBean.busiType == WorkStatus.WorkType.LSYDSQ) {
            tvLandUseAreaLabel.setText("总用地规模(亩)");
            tvStartTimeLabel.setText("开始使用时间");
            viewSsLsYd.setVisibility(View.VISIBLE);
            tvJflxLandUseXmjbLabel.setText("项目级别");
        } else if (mWorkListBean.busiType == WorkStatus.WorkType.NFSQ) {
            tvLandUseAreaLabel.setText("宅基地面积(平方米)");
            tvStartTimeLabel.setText("开始使用时间");
            // The NFSQ type shares its labels with the two land-use types but hides viewSsLsYd.
            // checkBeforeApply matches this by not asking NFSQ for a project name.
            viewSsLsYd.setVisibility(View.GONE);
            tvJflxLandUseXmjbLabel.setText("建房类型");
        } else if (mWorkListBean.busiType == WorkStatus.WorkType.ZJDFK) {
            viewZjdfk.setVisibility(View.VISIBLE);
            viewJcphjlxz.setVisibility(View.GONE);
            viewOther.setVisibility(View.GONE);
        } else if (mWorkListBean.busiType == WorkStatus.WorkType.JCPHJLXZ) {
            viewZjdfk.setVisibility(View.GONE);
            viewJcphjlxz.setVisibility(View.VISIBLE);
            viewOther.setVisibility(View.GONE);
        }
    }

    @Override
    protected void bindClick() {

    }

    @OnClick({R2.id.title_back, R2.id.view_starttime, R2.id.view_endtime, R2.id.apply_btn,
            R2.id.view_jflx_landUse_xmjb, R2.id.iv_sfyhdz_yes, R2.id.iv_sfyhdz_no, R2.id.view_fwwzcd, R2.id.view_lyzk})
    public void onClick(View view) {
        // The ids are compared against R.id, while the annotation above lists R2.id. Both name the
        // same resources.
        int id = view.getId();
        if (id == R.id.title_back) {
            finish();
        } else if (id == R.id.view_starttime) {//开始使用时间
            //调用时间 选择
            DateTimePickDialogUtil pick = new DateTimePickDialogUtil(WorkApplyActivity.this, TimeUtil.stampToDate(System.currentTimeMillis()));
            // The picker starts at the current time, formatted by TimeUtil.stampToDate, and is
            // given the TextView that shows the picked value. checkBeforeApply later reads that
            // text back.
            pick.dateTimePicKDialog(tvStartTime);
        } else if (id == R.id.view_endtime) {//结束使用时间
            DateTimePickDialogUtil pick = new DateTimePickDialogUtil(WorkApplyActivity.this, TimeUtil.stampToDate(System.currentTimeMillis()));
            pick.dateTimePicKDialog(tvEndTime);
        } else if (id == R.id.view_jflx_landUse_xmjb
                || id == R.id.view_fwwzcd
                || id == R.id.view_lyzk) {
            // All three rows open the same dialog. Its contents are chosen by busiType, not by
            // which row was tapped.
            setSheetDialog();
        } else if (id == R.id.iv_sfyhdz_yes) {
            // The two images work as a radio pair. Each tap selects one image, clears the other
            // and records 1 or 2.
            ivSfyhdzYes.setSelected(true);
            ivSfyhdzNo.setSelected(false);
            mSfyhdz = 1;
        } else if (id == R.id.iv_sfyhdz_no) {
            ivSfyhdzYes.setSelected(false);
            ivSfyhdzNo.setSelected(true);
            mSfyhdz = 2;
        } else if (id == R.id.apply_btn) {//申请
            // Fields are copied into the bean only after every check passes, so a rejected form
            // leaves the bean's text fields unchanged. Dialog-chosen codes such as landUse or jflx
            // were already stored when they were picked.
            if (checkBeforeApply()) {
                mWorkListBean.fwztmj = etFwztmj.getText().toString();
                mWorkListBean.ybdfsmj = etYbdfsmj.getText().toString();
                mWorkListBean.cbdmj = etCbdmj.getText().toString();
                mWorkListBean.sfyhdz = mSfyhdz;

                mWorkListBean.applyUser = etApplyUser.getText().toString();
                mWorkListBean.phone = etPhone.getText().toString();
                mWorkListBean.landUsearea = etLandUseArea.getText().toString();
                mWorkListBean.startTime = tvStartTime.getText().toString();
                mWorkListBean.endTime = tvEndTime.getText().toString();
                mWorkListBean.xmmc = etXmmc.getText().toString();
                mWorkListBean.bz = etBz.getText().toString();

                // The placeholder is stripped so that the presenter receives only captured media.
                List<Media> list = new ArrayList<>();
                for (Media m : mediaList) {
                    if (!m.getId().equals("-1")) {
                        list.add(m);
                    }
                }
                mPresenter.addWorkApply(mWorkListBean, list);
            }
        }
    }

    private void setSheetDialog() {
        // The dialog can be dismissed by back or by touching outside it. Cancelling leaves both
        // the shown text and the bean unchanged.
        ActionSheetDialog dialog = new ActionSheetDialog(this)
                .builder()
                .setCancelable(true)
                .setCanceledOnTouchOutside(true);
        if (mWorkListBean.busiType == WorkStatus.WorkType.SSNYDSQ) {
            dialog.setTitle("请选择项目用途");
            // For each code in the type's list, the visible label comes from getStrFromCode. The
            // last argument is true for the entry whose label equals the text already shown, which
            // ties the current selection to the label text and not to the stored code.
            for (int i = 0; i < WorkStatus.Xmyt.getList().size(); i++) {
                String strFromCode = WorkStatus.Xmyt.getStrFromCode(WorkStatus.Xmyt.getList().get(i));
                dialog.addSheetItem(strFromCode, WorkStatus.Xmyt.getList().get(i), strFromCode.equals(tvJflxLandUseXmjb.getText().toString()));
            }
            dialog.setOnSheetItemClickListener(new ActionSheetDialog.OnSheetItemClickListener() {
                @Override
                public void onClick(ActionSheetDialog.SheetItem item) {
                    tvJflxLandUseXmjb.setText(item.name);
                    // The label goes to the TextView that checkBeforeApply tests for emptiness,
                    // and the code goes to the bean field that is sent to the presenter. The other
                    // four branches follow the same pattern with their own view and field.
                    mWorkListBean.landUse = item.id;
                }
            });
        } else if (mWorkListBean.busiType == WorkStatus.WorkType.LSYDSQ) {
            dialog.setTitle("请选择项目级别");
            for (int i = 0; i < WorkStatus.Xmjb.getList().size(); i++) {
                String strFromCode = WorkStatus.Xmjb.getStrFromCode(WorkStatus.Xmjb.getList().get(i));
                dialog.addSheetItem(strFromCode, WorkStatus.Xmjb.getList().get(i), strFromCode.equals(tvJflxLandUseXmjb.getText().toString()));
            }
            dialog.setOnSheetItemClickListener(new ActionSheetDialog.OnSheetItemClickListener() {
                @Override
                public void onClick(ActionSheetDialog.SheetItem item) {
                    tvJflxLandUseXmjb.setText(item.name);
                    mWorkListBean.xmjb = item.id;
                }
            });
        } else if (mWorkListBean.busiType == WorkStatus.WorkType.NFSQ) {
            dialog.setTitle("请选择建房类型");
            for (int i = 0; i < WorkStatus.Jflx.getList().size(); i++) {
                String strFromCode = WorkStatus.Jflx.getStrFromCode(WorkStatus.Jflx.getList().get(i));
                dialog.addSheetItem(strFromCode, WorkStatus.Jflx.getList().get(i), strFromCode.equals(tvJflxLandUseXmjb.getText().toString().trim()));
            }
            dialog.setOnSheetItemClickListener(new ActionSheetDialog.OnSheetItemClickListener() {
                @Override
                public void onClick(ActionSheetDialog.SheetItem item) {
                    tvJflxLandUseXmjb.setText(item.name);
                    mWorkListBean.jflx = item.id;
                }
            });
        } else if (mWorkListBean.busiType == WorkStatus.WorkType.ZJDFK) {
            dialog.setTitle("房屋完整程度");
            for (int i = 0; i < WorkStatus.Fwwzcd.getList().size(); i++) {
                String strFromCode = WorkStatus.Fwwzcd.getStrFromCode(WorkStatus.Fwwzcd.getList().get(i));
                dialog.addSheetItem(strFromCode, WorkStatus.Fwwzcd.getList().get(i), strFromCode.equals(tvFwwzcd.getText().toString().trim()));
            }
            dialog.setOnSheetItemClickListener(new ActionSheetDialog.OnSheetItemClickListener() {
                @Override
                public void onClick(ActionSheetDialog.SheetItem item) {
                    tvFwwzcd.setText(item.name);
                    mWorkListBean.fwwzcd = item.id;
                }
            });
        } else if (mWorkListBean.busiType == WorkStatus.WorkType.JCPHJLXZ) {
            dialog.setTitle("利用状况");
            for (int i = 0; i < WorkStatus.Lyzk.getList().size(); i++) {
                String strFromCode = WorkStatus.Lyzk.getStrFromCode(WorkStatus.Lyzk.getList().get(i));
                dialog.addSheetItem(strFromCode, WorkStatus.Lyzk.getList().get(i), strFromCode.equals(tvLyzk.getText().toString().trim()));
            }
            dialog.setOnSheetItemClickListener(new ActionSheetDialog.OnSheetItemClickListener() {
                @Override
                public void onClick(ActionSheetDialog.SheetItem item) {
                    tvLyzk.setText(item.name);
                    mWorkListBean.lyzk = item.id;
                }
            });
        }
        // The dialog is shown for every type, but only the five handled types add items and a
        // title.
        dialog.show();
    }

    private void checkAndToTakePic() {
        // This goes straight to the camera with no check in between.
        toTakePic();
    }

    private void toTakePic() {
        Intent intent = new Intent(mContext, SelfCameraActivity.class);
        // The item's Id is passed as "gallery_id". Captured media come back through
        // onActivityResult under REQUEST_CAMERA.
        intent.putExtra("gallery_id", mWorkListBean.Id);
        startActivityForResult(intent, REQUEST_CAMERA);
    }

    /**
     * 检查必填项是否完整
     */

    private boolean checkBeforeApply() {
        // The checks run in a fixed order, and the first empty field shows a toast and returns
        // false. Applicant and phone are required for every type, the middle block depends on
        // busiType, and the media count is checked last for all types.
        if (TextUtils.isEmpty(etApplyUser.getText().toString().trim())) {
            ToastUtil.showMsg(mContext, "请填写申请人");
            return false;
        } else if (TextUtils.isEmpty(etPhone.getText().toString().trim())) {
            ToastUtil.showMsg(mContext, "请填写联系方式");
            return false;
        } else {
            if (mWorkListBean.busiType == WorkStatus.WorkType.ZJDFK) {
                if (TextUtils.isEmpty(etFwztmj.getText().toString().trim())) {
                    ToastUtil.showMsg(mContext, "请填写房屋主体面积");
                    return false;
                }
                if (TextUtils.isEmpty(etYbdfsmj.getText().toString().trim())) {
                    ToastUtil.showMsg(mContext, "请填写院坝等附属面积");
                    return false;
                }
                if (mSfyhdz == 0) {
                    ToastUtil.showMsg(mContext, "请选择是否一户多宅");
                    return false;
                }

                if (TextUtils.isEmpty(tvFwwzcd.getText().toString().trim())) {
                    ToastUtil.showMsg(mContext, "请选择房屋完整程度");
                    return false;
                }
            } else if (mWorkListBean.busiType == WorkStatus.WorkType.JCPHJLXZ) {
                if (TextUtils.isEmpty(etCbdmj.getText().toString().trim())) {
                    ToastUtil.showMsg(mContext, "请填写承包地面积");
                    return false;
                }
                if (TextUtils.isEmpty(tvLyzk.getText().toString().trim())) {
                    ToastUtil.showMsg(mContext, "请选择利用状况");
                    return false;
                }
            } else {
                // This branch covers every type except ZJDFK and JCPHJLXZ, which means it also
                // covers types that refreshWorkType never relabels.
                if (TextUtils.isEmpty(etLandUseArea.getText().toString().trim())) {
                    if (mWorkListBean.busiType == WorkStatus.WorkType.NFSQ) {
                        ToastUtil.showMsg(mContext, "请填写宅基地面积");
                    } else {
                        ToastUtil.showMsg(mContext, "请填写总用地规模");
                    }
                    return false;
                } else if (TextUtils.isEmpty(tvStartTime.getText().toString().trim())) {
                    ToastUtil.showMsg(mContext, "请选择开始使用时间");
                    return false;
                } else if (TextUtils.isEmpty(tvEndTime.getText().toString().trim())) {
                    ToastUtil.showMsg(mContext, "请选择结束使用时间");
                    return false;
                } else if (mWorkListBean.busiType != WorkStatus.WorkType.NFSQ && TextUtils.isEmpty(etXmmc.getText().toString().trim())) {
                    ToastUtil.showMsg(mContext, "请填写项目名称");
                    return false;
                } else if (TextUtils.isEmpty(tvJflxLandUseXmjb.getText().toString().trim())) {
                    // For a type outside these three, the form is still rejected, but no message
                    // is shown.
                    if (mWorkListBean.busiType == WorkStatus.WorkType.NFSQ) {
                        ToastUtil.showMsg(mContext, "请选择建房类型");
                    } else if (mWorkListBean.busiType == WorkStatus.WorkType.SSNYDSQ) {
                        ToastUtil.showMsg(mContext, "请选择项目用途");
                    } else if (mWorkListBean.busiType == WorkStatus.WorkType.LSYDSQ) {
                        ToastUtil.showMsg(mContext, "请选择项目级别");
                    }
                    return false;
                }
            }

            // the list also holds the "-1" add-button item
            if (CollectionUtil.isEmpty(mediaList) || mediaList.size() <= MIN_MEDIA_NUM) {
                // For example, three photos plus the placeholder give a size of 4 and pass, while
                // two photos plus the placeholder give a size of 3 and fail.
                ToastUtil.showMsg(mContext, "实地照片或视频不能少于" + MIN_MEDIA_NUM + "张");
                return false;
            }
        }
        return true;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results are used only when all three conditions hold: RESULT_OK, this request code and
        // non-null data. A cancelled capture returns without changing the list.
        if (resultCode == RESULT_OK) {
            if (requestCode == REQUEST_CAMERA && data != null) {
                // The camera screen returns its captures as a serializable list under "medias". An
                // empty or missing list is ignored.
                List<Media> list = (List<Media>) data.getSerializableExtra("medias");
                if (CollectionUtil.isNotEmpty(list)) {
                    for (Media m : list) {
                        Log.i("oos", "onActivityResult: " + m.getLocalPath() + ", " + m.getServerpath());
                    }
                    // New captures go in front of the existing items, which keeps the placeholder
                    // last. A full refresh follows because the positions of all items shift.
                    mediaList.addAll(0, list);
                    mediaAdapter.notifyDataSetChanged();
                }
            }
        }
    }

    /**
     * RxBus finds this receiver by the method name given in the annotation, so renaming the method
     * requires changing the annotation as well.
     */
    @RegisterRxBus(method = "afterMediaDeled")
    public void afterMediaDeled(String tag, ArrayList<String> delMediaIds) {
        if (CollectionUtil.isNotEmpty(delMediaIds)) {
            // Removing through the iterator avoids the ConcurrentModificationException that
            // list.remove would throw inside a for-each loop. Only ids listed in delMediaIds are
            // dropped, and the placeholder survives unless "-1" is among them.
            for (Iterator<Media> iterator = mediaList.iterator(); iterator.hasNext(); ) {
                Media media = iterator.next();
                if (delMediaIds.contains(media.getId())) {
                    iterator.remove();
                }
            }
            if (mediaAdapter != null) {
                mediaAdapter.notifyDataSetChanged();
            }
        }
    }

    @Override
    public WorkApplyContract.WorkApplyViewContract getAction() {
        return this;
    }

    @Override
    protected WorkApplyContract.WorkApplyPresenterContract getPresenter() {
        // The existing presenter is reused if one is set; otherwise a new WorkApplyPresenter is
        // created.
        return mPresenter == null ? new WorkApplyPresenter() : mPresenter;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unbinding and unregistering here mirror initView, so the bus no longer holds this
        // destroyed activity and no further events reach it.
        if (bind != null) {
            bind.unbind();
        }
        RxBus.getInstance().unRegister(this);
    }

    @Override
    public void applySuccess() {
        // This is called by the presenter after addWorkApply succeeds. Closing the screen is the
        // only reaction on success.
        finish();
    }
}
