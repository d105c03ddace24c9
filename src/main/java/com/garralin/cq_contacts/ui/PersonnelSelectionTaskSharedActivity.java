/*
 * Lets the user pick people from a region staff list or pick work groups, keeps a horizontal
 * preview of chosen people, and sends a share event for a single person or group tapped in search.
 * initView reads the intent and builds the views and the two pager pages. It then asks the
 * presenter for region users and work groups, and the presenter answers through the refresh
 * callbacks. Fragment selections arrive through onSelectPersonClick and onSelectAllPersonClick,
 * which keep the chosen flags in regionPersonList and the shared previewPersonalList in step, with
 * a size limit. The search overlay queries whichever tab's indicator is visible, and tapping a
 * result posts an RxBus "shareTaskTuban" action and finishes.
 */
package com.garralin.cq_contacts.ui;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Rect;
import android.os.Build;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.garralin.base.CommonArgs;
import com.garralin.core.base.BasePermissionActivity;
import com.garralin.core.databus.RxBus;
import com.garralin.core.util.CollectionUtil;
import com.garralin.core.util.ConnectUtil;
import com.garralin.core.util.ToastUtil;
import com.garralin.core.widget.GwEditText;
import com.garralin.cq_contacts.R;
import com.garralin.cq_contacts.adapter.CreateGroupPreviewAdapter;
import com.garralin.cq_contacts.adapter.CreateWorkGroupSearchPersonRecyclerAdapter;
import com.garralin.cq_contacts.adapter.SearchWorkGroupRecyclerAdapter;
import com.garralin.cq_contacts.bean.Personal;
import com.garralin.cq_contacts.bean.WorkGroup;
import com.garralin.cq_contacts.contract.PersonnelSelectionTaskSharedContract;
import com.garralin.cq_contacts.presenter.PersonnelSelectionTaskSharedPresenter;
import com.garralin.cq_contacts.ui.fragment.ContactsFragment2;
import com.garralin.cq_contacts.ui.fragment.PoliticalFragment;
import com.garralin.cq_contacts.ui.fragment.WorkGroupFragment;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class PersonnelSelectionTaskSharedActivity extends BasePermissionActivity<PersonnelSelectionTaskSharedContract.PersonnelSelectionTaskSharedPresenterContract, PersonnelSelectionTaskSharedContract.PersonnelSelectionTaskSharedViewContract> implements PersonnelSelectionTaskSharedContract.PersonnelSelectionTaskSharedViewContract, ContactsFragment2.OnItemClickListener, PoliticalFragment.OnItemClickListener {
    private TextView tv_confirm;
    private View title_back;
    private TextView title_tv;

    private LinearLayout lyTabWorkgroup;
    private LinearLayout lyTabPolitical;
    private TextView tvTabWorkgroup;
    private View viewTabWorkgroup;
    private TextView tvTabPolitical;
    private View viewTabPolitical;
    private ViewPager viewPager;
    private List<Fragment> fragments;
    private WorkGroupFragment workGroupFragment;
    private PoliticalFragment politicalFragment;
    private TextView tvFriendSearch;
    private RecyclerView recyclerView;
    private View ly_refresh;
    private View llSearch;
    private View lySearch;
    private GwEditText searchtitleEtSearch;
    private View searchtitleIvBack;
    private TextView searchtitleTvConfirm;
    private FragmentStatePagerAdapter adapter;
    private CreateGroupPreviewAdapter recyclerAdapter;
    private List<Personal> previewPersonalList;
    private List<WorkGroup> friGroupList;
    /**
     * Rebuilt from previewPersonalList on each confirm tap, so it holds exactly the previewed ids
     * at that moment.
     */
    private List<String> ids = new ArrayList<>();
    private Context mContext;
    private View lyRootview;
    private View lySearchDep;
    private RecyclerView recyclerSearchDep;
    private CreateWorkGroupSearchPersonRecyclerAdapter searchDepAdapter;
    /**
     * Backing list for searchDepAdapter. It is cleared and refilled in place so the adapter, which
     * was built over this same list, sees new results through updateData.
     */
    private List<Personal> searchDepPersonList = new ArrayList<>();
    private SearchWorkGroupRecyclerAdapter searchWorkGroupAdapter;
    /**
     * Written only by the global layout listener in bindClick and read by onBackPressed to decide
     * whether back closes the keyboard or the search overlay.
     */
    private boolean isSoftInputVisiable = false;
    /**
     * When activityType is 1, holds the passed work group's current members. Its size is added to
     * the preview size in every group-size check, and its ids mark region and search results as
     * existing members. refreshFragment1 also replaces its contents.
     */
    private List<Personal> mPersonList;
    /**
     * The same list instance is handed to PoliticalFragment.newInstance in setFragment, so it is
     * always refilled in place rather than reassigned.
     */
    private List<Personal> regionPersonList;
    private List<WorkGroup> workGroupList;
    private List<WorkGroup> searchWorkGroupList = new ArrayList<>();
    /**
     * Checks reject once the count exceeds MAX_GROUP_SIZE - 1 (99) before adding, so a total of
     * 100 can be reached. For example, with 40 members and 59 previewed, 99 passes and the add
     * makes 100. With 60 previewed, 100 is rejected.
     */
    public static final int MAX_GROUP_SIZE = 100;
    /**
     * Request code matched in onActivityResult to take a new title from the returned intent.
     */
    private static final int CREATE_GROUP_NAME = 3;
    /**
     * Read from the "FLAG_ACTIVITY_TYPE" extra, defaulting to 0. Only the value 1 turns on
     * existing-member filtering, marking and counting.
     */
    private int activityType;
    private WorkGroup mWorkGroup;
    /**
     * Starts false and is not reassigned in this class, so initWindowSetting takes the branches
     * that leave the navigation bar untouched.
     */
    private boolean hideNavBar = false;
    /**
     * Baseline height for keyboard detection. It is 0 until the first layout pass, then follows
     * the visible frame bottom after each large change.
     */
    private int firstHeight;

    @Override
    protected void initWindowSetting() {
        super.initWindowSetting();
        if (hideNavBar) {
            // The translucent flags must be cleared, because setStatusBarColor has no effect while
            // FLAG_TRANSLUCENT_STATUS is set.
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS | WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
        } else {
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }
        //根据不同系统设置不同模式的透明通知栏
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {// Android 8.0及以上
            if (hideNavBar) {
                getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN |
                        View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION |
                        View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR |
                        View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR |
                        View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
            } else {
                getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN |
                        View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR |
                        View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
            }
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {//android 6.0 到 android 7.1
            if (hideNavBar) {
                getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN |
                        View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION |
                        View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR |
                        View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
            } else {
                getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN |
                        View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR |
                        View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
            }
        } else {
            if (hideNavBar) {
                getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN |
                        View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION |
                        View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
            } else {
                getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN |
                        View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
            }
        }

        //需要设置这个 flag 才能调用 setStatusBarColor 来设置状态栏颜色
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        // A transparent color together with SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN lets the layout show
        // through behind the status bar.
        getWindow().setStatusBarColor(Color.TRANSPARENT);
        if (hideNavBar) {
            getWindow().setNavigationBarColor(Color.TRANSPARENT);
        }
    }

    @Override
    protected PersonnelSelectionTaskSharedContract.PersonnelSelectionTaskSharedPresenterContract getPresenter() {
        return new PersonnelSelectionTaskSharedPresenter();
    }

    @Override
    public PersonnelSelectionTaskSharedContract.PersonnelSelectionTaskSharedViewContract getAction() {
        return this;
    }

    @Override
    protected String[] getPermissions() {
        // Requests no runtime permissions from the base activity.
        return new String[0];
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_personnel_selection_task_shared;
    }

    @Override
    protected void initView() {
        // The lists must exist before initUI, because setFragment passes regionPersonList and
        // workGroupList to the fragments. getData must run after initUI, because showRefreshView
        // touches ly_refresh.
        mContext = PersonnelSelectionTaskSharedActivity.this;
        previewPersonalList = new ArrayList<>();
        friGroupList = new ArrayList<>();
        mPersonList = new ArrayList<>();
        regionPersonList = new ArrayList<>();
        workGroupList = new ArrayList<>();
        Intent intent = getIntent();
        activityType = intent.getIntExtra("FLAG_ACTIVITY_TYPE", 0);
        // For type 1, keeps only members that are marked neither TYPE_ADD nor TYPE_REMOVE, then
        // makes the group's own list match. For example, A (add), B (plain) and C (remove) leave
        // [B]. For any other nonzero type, mPersonList stays empty and the group's list ends up
        // empty.
        if (activityType != 0) {
            mWorkGroup = (WorkGroup) intent.getSerializableExtra("FLAG_LIST");
            if (mWorkGroup != null && mWorkGroup.getPersonals() != null) {
                for (int i = 0; i < mWorkGroup.getPersonals().size(); i++) {
                    if (mWorkGroup.getPersonals().get(i).getTypeAddRemove() != Personal.TYPE_ADD && mWorkGroup.getPersonals().get(i).getTypeAddRemove() != Personal.TYPE_REMOVE && activityType == 1) {
                        mPersonList.add(mWorkGroup.getPersonals().get(i));
                    }
                }
                mWorkGroup.getPersonals().clear();
                mWorkGroup.getPersonals().addAll(mPersonList);
            }
        }
        initUI();
        // Loads region users for the default region code first, then all work groups. Each call
        // re-checks login and network and shows the loading overlay.
        getData(2, CommonArgs.REGION_CODE);
        getData(1, "");
    }


    private void initUI() {
        title_back = findViewById(R.id.title_back);
        title_tv = findViewById(R.id.title_tv);
        tv_confirm = findViewById(R.id.tv_confirm);
        tvFriendSearch = findViewById(R.id.et_friend_search);
        ly_refresh = findViewById(R.id.ly_refresh);
        recyclerView = findViewById(R.id.recyclerview);
        // The horizontal list shows the preview strip of chosen people. recyclerSearchDep below is
        // the vertical list shared by both kinds of search results.
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
        lyTabWorkgroup = findViewById(R.id.ly_tab_workgroup);
        lyTabPolitical = findViewById(R.id.ly_tab_political);
        tvTabWorkgroup = findViewById(R.id.tv_tab_workgroup);
        viewTabWorkgroup = findViewById(R.id.view_tab_workgroup);
        tvTabPolitical = findViewById(R.id.tv_tab_political);
        viewTabPolitical = findViewById(R.id.view_tab_political);
        viewPager = findViewById(R.id.vp_contacts_list_type);
        llSearch = findViewById(R.id.ll_search);
        lySearch = findViewById(R.id.ly_search);
        lyRootview = findViewById(R.id.ly_rootview);
        searchtitleIvBack = findViewById(R.id.searchtitle_iv_back);
        searchtitleEtSearch = findViewById(R.id.searchtitle_et_search);
        searchtitleEtSearch.setHint("请输入专班人员姓名或手机号");
        searchtitleTvConfirm = findViewById(R.id.searchtitle_tv_confirm);
        lySearchDep = findViewById(R.id.ly_search_dep);
        recyclerSearchDep = findViewById(R.id.recycler_search_dep);
        recyclerSearchDep.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
        setFragment();
    }

    /**
     * Page 0 is the political (region) list and page 1 is the work group list. refreshTab and the
     * tab click handlers rely on these indices. The political tab starts selected to match page 0.
     */
    private void setFragment() {
        tvTabPolitical.setSelected(true);
        fragments = new ArrayList<>();
        politicalFragment = PoliticalFragment.newInstance(regionPersonList, true);
        workGroupFragment = WorkGroupFragment.newInstance(workGroupList, true);
        fragments.add(politicalFragment);
        fragments.add(workGroupFragment);
        // The adapter only hands out the fragment instances created above, so refreshed data
        // reaches them through updateData, not through new fragments.
        adapter = new FragmentStatePagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                return fragments.get(position);
            }

            @Override
            public int getCount() {
                return fragments != null ? fragments.size() : 0;
            }
        };
        viewPager.setAdapter(adapter);
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                // Keeps the tab highlight and indicators in step when the user swipes instead of
                // tapping a tab.
                refreshTab(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
    }

    /**
     * Wraps the given people into one type-2 WorkGroup for workGroupFragment. This also replaces
     * mPersonList, which drives the existing-member marking.
     */
    public void refreshFragment1(List<Personal> personales) {
        friGroupList.clear();
        mPersonList.clear();
        mPersonList.addAll(personales);
        WorkGroup workGroup = new WorkGroup();
        workGroup.setPersonals(mPersonList);
        workGroup.setType(2);
        friGroupList.add(workGroup);
        workGroupFragment.updateData(friGroupList);
    }

    /**
     * Marks any incoming person whose id is already previewed as chosen, so a reload such as a
     * region change keeps earlier picks checked. For example, with preview ids {5} and incoming
     * ids {3, 5}, only 5 is set chosen. It then refills regionPersonList in place.
     */
    public void refreshFragment2(List<Personal> personales) {
        if (previewPersonalList.size() > 0) {
            for (Personal person : previewPersonalList) {
                for (Personal contacts : personales) {
                    if (person.getId().equals(contacts.getId())) {
                        contacts.setChosen(true);
                    }
                }
            }
        }
        regionPersonList.clear();
        regionPersonList.addAll(personales);
        politicalFragment.updateData(personales);
    }

    /**
     * The search code decides the active tab by checking whether viewTabPolitical is VISIBLE, so
     * these indicator visibilities double as tab state. Positions other than 0 and 1 change
     * nothing.
     */
    private void refreshTab(int position) {
        if (position == 1) {
            tvFriendSearch.setHint("请输入工作组名称");
            tvTabWorkgroup.setSelected(true);
            tvTabPolitical.setSelected(false);
            viewTabWorkgroup.setVisibility(View.VISIBLE);
            viewTabPolitical.setVisibility(View.INVISIBLE);
        } else if (position == 0) {
            tvFriendSearch.setHint("请输入专班人员姓名或手机号");
            tvTabWorkgroup.setSelected(false);
            tvTabPolitical.setSelected(true);
            viewTabWorkgroup.setVisibility(View.INVISIBLE);
            viewTabPolitical.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected void bindClick() {
        title_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        lyTabWorkgroup.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // setCurrentItem also fires onPageSelected when the page changes, so refreshTab
                // may run twice. It only sets fixed states, so repeating it is harmless.
                refreshTab(1);
                viewPager.setCurrentItem(1);
            }
        });
        lyTabPolitical.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                refreshTab(0);
                viewPager.setCurrentItem(0);
            }
        });

        /**
         * 搜索框文本改变监听
         */
        searchtitleEtSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Blank or whitespace-only text hides the results panel without a request. Any
                // other edit queries the server for the active tab. The work group search passes
                // true as its last flag, where the initial load in getData passes false.
                if (TextUtils.isEmpty(s) || s.toString().trim().equals("")) {
                    lySearchDep.setVisibility(View.GONE);
                } else {
                    if (viewTabPolitical.getVisibility() == View.VISIBLE) {
                        mPresenter.getSearchUserOrgRelationListFromServer(s.toString());
                    } else {
                        mPresenter.getWorkGroupListFromServer(1, 99, s.toString(), true);
                    }
                }
            }
        });
        // Only the search action is consumed, even when the text is blank. Other actions return
        // false so default handling continues.
        searchtitleEtSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    if (!TextUtils.isEmpty(searchtitleEtSearch.getText().toString().trim())) {
                        InputMethodManager imm = (InputMethodManager) mContext.getSystemService(Context.INPUT_METHOD_SERVICE);
                        imm.hideSoftInputFromWindow(((Activity) mContext).getWindow().getDecorView().getWindowToken(), 0);
                        if (viewTabPolitical.getVisibility() == View.VISIBLE) {
                            mPresenter.getSearchUserOrgRelationListFromServer(searchtitleEtSearch.getText().toString());
                        } else {
                            mPresenter.getWorkGroupListFromServer(1, 99, searchtitleEtSearch.getText().toString(), true);
                        }
                    }
                    return true;
                }
                return false;
            }
        });
        /**
         * 点击确定后，收集被选择的人员ID
         */
        tv_confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Applies the same login and network gate as getData before reading the preview.
                if (!CommonArgs.IS_ONLINE_LOGIN) {
                    ToastUtil.showMsg(mContext, "离线登录状态，不支持使用该功能!");
                    return;
                }
                if (!ConnectUtil.isNetworkConnected(mContext)) {
                    ToastUtil.showMsg(mContext, "当前网络连接不可用，请打开网络后再重试！");
                    return;
                }
                if (previewPersonalList.size() <= 0) {
                    ToastUtil.showMsgInCenterShort(mContext, "请选择联系人");
                    return;
                } else {
                    // Cleared first so repeated taps do not accumulate duplicate ids.
                    ids.clear();
                    for (Personal contacts : previewPersonalList) {
                        ids.add(contacts.getId());
                    }

                }

            }
        });

        /**
         * 搜索框点击
         */
        llSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Swaps the main layout for the search overlay and sets the hint for the active
                // tab. setText("") fires afterTextChanged with empty text, which hides any old
                // results panel.
                lySearch.setVisibility(View.VISIBLE);
                lyRootview.setVisibility(View.GONE);
                if (viewTabPolitical.getVisibility() == View.VISIBLE) {
                    searchtitleEtSearch.setHint("请输入专班人员姓名或手机号");
                } else {
                    searchtitleEtSearch.setHint("请输入工作组名称");
                }
                searchtitleEtSearch.setText("");
                showSoftInputFromWindow(searchtitleEtSearch);
            }
        });
        searchtitleIvBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                lySearch.setVisibility(View.GONE);
                lyRootview.setVisibility(View.VISIBLE);
                // Dropping both adapters makes the next search result build a new adapter and call
                // setAdapter on recyclerSearchDep. Otherwise a cached adapter would only be
                // updated and might not be the one attached.
                searchDepAdapter = null;
                searchWorkGroupAdapter = null;
                InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(searchtitleEtSearch.getWindowToken(), 0);
            }
        });
        searchtitleTvConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // requireNonNull throws if the field has no Editable, instead of failing later on
                // toString.
                if (TextUtils.isEmpty(Objects.requireNonNull(searchtitleEtSearch.getText()).toString().trim())) {
                    ToastUtil.showMsgInCenterShort(mContext, "请输入搜索内容");
                    return;
                }
                InputMethodManager imm = (InputMethodManager) mContext.getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(((Activity) mContext).getWindow().getDecorView().getWindowToken(), 0);
                // This button searches according to the active tab, like the keyboard search action.
                if (viewTabPolitical.getVisibility() == View.VISIBLE) {
                    mPresenter.getSearchUserOrgRelationListFromServer(searchtitleEtSearch.getText().toString());
                } else {
                    mPresenter.getWorkGroupListFromServer(1, 99, searchtitleEtSearch.getText().toString(), true);
                }
            }
        });

        // Detects the soft keyboard from the visible frame. Only a change larger than a third of
        // the baseline counts. For example, with a 1920 root, a bottom of 1100 differs by 820 >
        // 640, so the keyboard is shown and the baseline becomes 1100. A return to 1920 then
        // counts as hidden, while a 100 px change is ignored.
        searchtitleEtSearch.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                Rect r = new Rect();
                getWindow().getDecorView().getWindowVisibleDisplayFrame(r);
                if (firstHeight == 0) {
                    firstHeight = getWindow().getDecorView().getRootView().getHeight();
                }
                boolean isChanged = Math.abs(firstHeight - r.bottom) > firstHeight / 3;
                boolean isVisible = (firstHeight - r.bottom) > 0;
                if (isChanged){
                    if (isVisible) {
                        isSoftInputVisiable = true;
                    } else {
                        isSoftInputVisiable = false;
                    }
                    firstHeight = r.bottom;
                }
            }
        });
    }

    /**
     * Creates the preview adapter once over previewPersonalList. The refresh callbacks call it
     * before they notify recyclerAdapter.
     */
    private void setListView() {
        if (recyclerAdapter == null) {
            recyclerAdapter = new CreateGroupPreviewAdapter(mContext, previewPersonalList);
            recyclerAdapter.setOnItemClickListener(personal -> {
                // Setting chosen first makes the type 3 path take its unchoose branch, which
                // unchecks the person in regionPersonList and removes them from the preview.
                personal.setChosen(true);
                onSelectPersonClick(personal, 3);
            });
            recyclerView.setAdapter(recyclerAdapter);
        }
    }

    /**
     * The field is made focusable and focused before showSoftInput, because the input method
     * manager only shows the keyboard for the focused view.
     */
    public void showSoftInputFromWindow(EditText editText) {
        editText.setFocusable(true);
        editText.setFocusableInTouchMode(true);
        editText.requestFocus();
        InputMethodManager imm = (InputMethodManager) editText.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.showSoftInput(editText, 0);
    }

    private void personSearch(String searchKey) {

    }

    /**
     * Type 1 loads work groups and type 2 loads region users with page "1", size "2000" and the
     * given region code. When offline or not connected it toasts and returns before the loading
     * overlay appears.
     */
    private void getData(int type, String searchKey) {

        if (!CommonArgs.IS_ONLINE_LOGIN) {
            ToastUtil.showMsg(mContext, "离线登录状态，不支持使用该功能!");
            return;
        }

        if (!ConnectUtil.isNetworkConnected(mContext)) {
            ToastUtil.showMsg(mContext, "当前网络连接不可用，请打开网络后再重试！");
            return;
        }

        showRefreshView();
        switch (type) {
            case 1:
                mPresenter.getWorkGroupListFromServer(1, 99, "", false);
                break;
            case 2:
                mPresenter.getUserListByRegionCodeFromServer("1", "2000", searchKey);
                break;
        }
    }

    @Override
    public void showRefreshView() {
        ly_refresh.setVisibility(View.VISIBLE);
    }

    @Override
    public void dismissRefreshView() {
        ly_refresh.setVisibility(View.GONE);
    }

    /**
     * Makes sure the preview adapter exists, refreshes the pager and hides the loading overlay.
     */
    @Override
    public void refreshContactsFragment(List<Personal> friPerListTmp) {
        setListView();
        adapter.notifyDataSetChanged();
        dismissRefreshView();
    }

    /**
     * For type 1, region users already in the group are flagged as members and chosen. They then
     * show as picked, and the search path ignores taps on them. refreshFragment2 then applies
     * preview picks. setListView must run before recyclerAdapter.notifyDataSetChanged, because the
     * adapter is created lazily.
     */
    @Override
    public void refreshPoliticalFragment(List<Personal> friPerList) {
        if (activityType == 1 && CollectionUtil.isNotEmpty(friPerList)) {
            for (Personal personal : mPersonList) {
                for (Personal contacts : friPerList) {
                    if (contacts.getId().equals(personal.getId())) {
                        contacts.setWorkGroupMember(true);
                        contacts.setChosen(true);
                    }
                }
            }
        }
        refreshFragment2(friPerList);
        setListView();
        adapter.notifyDataSetChanged();
        recyclerAdapter.notifyDataSetChanged();
        dismissRefreshView();
    }

    /**
     * An empty result only hides the panel, while a non-empty one shows it. The search adapter
     * also receives previewPersonalList alongside the result list.
     */
    @Override
    public void refreshSearchDepFragment(List<Personal> friPerList) {
        searchDepPersonList.clear();
        if (friPerList.size() > 0) {
            if (activityType == 1) {
                for (Personal personal : mPersonList) {
                    for (Personal contacts : friPerList) {
                        if (contacts.getId().equals(personal.getId())) {
                            contacts.setWorkGroupMember(true);
                            contacts.setChosen(true);
                        }
                    }
                }
            }
            lySearchDep.setVisibility(View.VISIBLE);
            searchDepPersonList.addAll(friPerList);
            if (searchDepAdapter == null) {
                searchDepAdapter = new CreateWorkGroupSearchPersonRecyclerAdapter(mContext, searchDepPersonList, previewPersonalList,true);
                searchDepAdapter.setOnItemClickListener(new CreateWorkGroupSearchPersonRecyclerAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(View view, int position) {
                        // Sharing needs an accid that is neither empty nor the literal "null". The
                        // event carries the id twice, the P2P type, the accid, the name and the
                        // icon URL, and the activity then closes.
                        if (!TextUtils.isEmpty(searchDepPersonList.get(position).getAccid()) && !"null".equalsIgnoreCase(searchDepPersonList.get(position).getAccid())) {
                            RxBus.getInstance().sendDataActoin("shareTaskTuban",searchDepPersonList.get(position).getId(), String.valueOf(ChatActivity.P2P),
                                    searchDepPersonList.get(position).getAccid(), (searchDepPersonList.get(position).getId()), searchDepPersonList.get(position).getName(),searchDepPersonList.get(position).getIconUrl());
                            finish();
                        } else {
                            ToastUtil.showMsgInCenterLong(mContext, "对方版本过低，无法发送消息！");
                        }
                    }

                    @Override
                    public void onSelectPersonClick(Personal selectPersonal) {
                        // Existing group members cannot be toggled from search.
                        if (selectPersonal.isWorkGroupMember()) {
                            return;
                        }
                        // isChosen is read as the state before this tap. refreshPreview adds when
                        // it is false and removes when it is true, and the region loop that
                        // follows flips only the first entry with that id that is still in the old
                        // state.
                        refreshPreview(selectPersonal);
                        if (selectPersonal.isChosen()) {
                            for (Personal contacts : regionPersonList) {
                                if (selectPersonal.getId().equals(contacts.getId()) && contacts.isChosen()) {
                                    contacts.setChosen(false);
                                    politicalFragment.updateData(regionPersonList);
                                    break;
                                }
                            }
                        } else {
                            for (Personal contacts : regionPersonList) {
                                if (selectPersonal.getId().equals(contacts.getId()) && !contacts.isChosen()) {
                                    contacts.setChosen(true);
                                    politicalFragment.updateData(regionPersonList);
                                    break;
                                }
                            }
                        }
                        // Writes the opposite of selectPersonal's flag onto the matching search
                        // entry, so the result list shows the toggled state after updateData.
                        for (Personal contacts : searchDepPersonList) {
                            if (!TextUtils.isEmpty(contacts.getId()) && contacts.getId().equals(selectPersonal.getId())) {
                                contacts.setChosen(!selectPersonal.isChosen());
                                break;
                            }
                        }
                        searchDepAdapter.updateData(searchDepPersonList);
                    }
                });
                recyclerSearchDep.setAdapter(searchDepAdapter);
            } else {
                searchDepAdapter.updateData(searchDepPersonList);
            }
        } else {
            lySearchDep.setVisibility(View.GONE);
        }
    }

    /**
     * Groups with a null, blank or "null" name get a default name built from their member count,
     * such as 工作组（5） for five members. Groups whose member list is null keep their name.
     */
    @Override
    public void refreshWorkGroupFragment(List<WorkGroup> workGroups) {
        workGroupList.clear();
        workGroupList.addAll(workGroups);
        for (WorkGroup org : workGroupList) {
            if (org.getName() == null || "".equals(org.getName().trim()) || "null".equals(org.getName())) {
                if (org.getPersonals() != null) {
                    org.setName("工作组（" + org.getPersonals().size() + "）");
                }
            }
        }
        workGroupFragment.updateData(workGroupList);
        dismissRefreshView();
    }


    /**
     * Mirrors refreshSearchDepFragment for work groups. Empty results hide the panel, and a tap
     * shares the group by workId with the TEAM type and an empty icon.
     */
    @Override
    public void refreshSearchWorkGroupFragment(List<WorkGroup> workGroups) {
        searchWorkGroupList.clear();
        if (workGroups.size() > 0) {
            lySearchDep.setVisibility(View.VISIBLE);
            searchWorkGroupList.addAll(workGroups);
            if (searchWorkGroupAdapter == null) {
                searchWorkGroupAdapter = new SearchWorkGroupRecyclerAdapter(mContext, searchWorkGroupList);
                searchWorkGroupAdapter.setOnItemClickListener(new SearchWorkGroupRecyclerAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(View view, int position) {
                        if (!TextUtils.isEmpty(searchWorkGroupList.get(position).getAccid()) && !"null".equalsIgnoreCase(searchWorkGroupList.get(position).getAccid())) {
                            RxBus.getInstance().sendDataActoin("shareTaskTuban",searchWorkGroupList.get(position).getWorkId(), String.valueOf(ChatActivity.TEAM),
                                    searchWorkGroupList.get(position).getAccid(), searchWorkGroupList.get(position).getWorkId(), searchWorkGroupList.get(position).getName(),"");
                            finish();
                        } else {
                            ToastUtil.showMsgInCenterLong(mContext, "对方版本过低，无法发送消息！");
                        }

                    }

                });
                recyclerSearchDep.setAdapter(searchWorkGroupAdapter);
            } else {
                searchWorkGroupAdapter.updateData(searchWorkGroupList);
            }
        } else {
            lySearchDep.setVisibility(View.GONE);
        }
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void getSuccess(List<Personal> depPerList, List<Personal> friPerList) {
    }

    /**
     * Only a successful result for CREATE_GROUP_NAME updates the title, taken from the
     * "result_info" extra.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == CREATE_GROUP_NAME && resultCode == Activity.RESULT_OK) {
            title_tv.setText(data.getStringExtra("result_info"));
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * The type tells where the tap came from. Types 1 and 3 first mirror the tap into
     * regionPersonList; type 1 then adds or removes through the size-checked refreshPreview. Type
     * 2 only updates the preview. Type 3 is used by the preview strip and only removes, without a
     * size check.
     */
    @Override
    public void onSelectPersonClick(Personal selectPersonal, int type) {
        switch (type) {
            case 1:
                if (selectPersonal.isChosen()) {
                    for (Personal contacts : regionPersonList) {
                        // The break stops at the first match, so only one entry per id is flipped,
                        // and the fragment is refreshed only when something changed.
                        if (selectPersonal.getId().equals(contacts.getId()) && contacts.isChosen()) {
                            contacts.setChosen(false);
                            politicalFragment.updateData(regionPersonList);
                            break;
                        }
                    }
                } else {
                    for (Personal contacts : regionPersonList) {
                        if (selectPersonal.getId().equals(contacts.getId()) && !contacts.isChosen()) {
                            contacts.setChosen(true);
                            politicalFragment.updateData(regionPersonList);
                            break;
                        }
                    }
                }
                refreshPreview(selectPersonal);
                break;
            case 2:
                refreshPreview(selectPersonal);
                break;
            case 3:
                if (selectPersonal.isChosen()) {
                    for (Personal contacts : regionPersonList) {
                        if (selectPersonal.getId().equals(contacts.getId()) && contacts.isChosen()) {
                            contacts.setChosen(false);
                            politicalFragment.updateData(regionPersonList);
                            break;
                        }
                    }
                } else {
                    for (Personal contacts : regionPersonList) {
                        if (selectPersonal.getId().equals(contacts.getId()) && !contacts.isChosen()) {
                            contacts.setChosen(true);
                            politicalFragment.updateData(regionPersonList);
                            break;
                        }
                    }
                }
                refreshPreviewBySelf(selectPersonal);
                break;
        }
    }

    /**
     * For type 1, existing members are dropped from the batch because mPersonList already counts
     * them toward the limit.
     */
    @Override
    public void onSelectAllPersonClick(List<Personal> selectPersonals, boolean isSelectAll) {
        if (activityType == 1) {
            List<Personal> personales = new ArrayList<>();
            for (Personal personal : selectPersonals) {
                if (!personal.isWorkGroupMember()) {
                    personales.add(personal);
                }
            }
            refreshPreview(personales, isSelectAll);
        } else {
            refreshPreview(selectPersonals, isSelectAll);
        }
    }

    /**
     * When selecting all into an empty preview, the whole batch is checked at once and either
     * added completely or rejected. For example, 30 members plus 70 picks gives 100 > 99, so
     * nothing is added. Otherwise items are added or removed one by one.
     */
    private void refreshPreview(List<Personal> selectPersonals, boolean isSelectAll) {
        if (isSelectAll && previewPersonalList.size() == 0) {
            if (activityType == 1) {
                if (mPersonList.size() + selectPersonals.size() > MAX_GROUP_SIZE - 1) {
                    ToastUtil.showMsgInCenterLong(mContext, "工作组人数不能超过" + MAX_GROUP_SIZE + "人");
                    return;
                }
            } else {
                if (selectPersonals.size() > MAX_GROUP_SIZE - 1) {
                    ToastUtil.showMsgInCenterLong(mContext, "工作组人数不能超过" + MAX_GROUP_SIZE + "人");
                    return;
                }
            }
            previewPersonalList.addAll(selectPersonals);
            recyclerAdapter.notifyDataSetChanged();
            recyclerView.scrollToPosition(previewPersonalList.size() - 1);
        } else {
            // Ids are captured before the loop, so people already previewed are skipped when
            // selecting all.
            List<String> stringList = new ArrayList<>();
            for (Personal contacts : previewPersonalList) {
                stringList.add(contacts.getId());
            }
            // The limit checks inside the loop read the live preview size, so they see items as
            // they are appended; at the limit the loop stops and the people added so far are shown.
            for (Personal contacts : selectPersonals) {
                if (isSelectAll) {
                    if (activityType == 1) {
                        if (mPersonList.size() + previewPersonalList.size() > MAX_GROUP_SIZE - 1) {
                            ToastUtil.showMsgInCenterLong(mContext, "工作组人数不能超过" + MAX_GROUP_SIZE + "人");
                            break;
                        }
                    } else {
                        if (previewPersonalList.size() > MAX_GROUP_SIZE - 1) {
                            ToastUtil.showMsgInCenterLong(mContext, "工作组人数不能超过" + MAX_GROUP_SIZE + "人");
                            break;
                        }
                    }
                    if (!stringList.contains(contacts.getId())) {
                        previewPersonalList.add(contacts);
                    }
                } else {
                    // Deselecting removes only the first preview entry with the same id.
                    for (int i = 0; i < previewPersonalList.size(); i++) {
                        if (contacts.getId().equals(previewPersonalList.get(i).getId())) {
                            previewPersonalList.remove(i);
                            break;
                        }
                    }
                }
            }
            recyclerAdapter.notifyDataSetChanged();
            recyclerView.scrollToPosition(previewPersonalList.size() - 1);
        }
    }

    /**
     * isChosen means the person was picked before this tap. Unpicked people are added after the
     * limit check, for example 99 previewed plus 0 members is rejected, and picked ones are
     * removed from the preview by id.
     */
    private void refreshPreview(Personal selectPersonal) {
        if (!selectPersonal.isChosen()) {
            if (activityType == 1) {
                if (mPersonList.size() + previewPersonalList.size() > MAX_GROUP_SIZE - 1) {
                    ToastUtil.showMsgInCenterLong(mContext, "工作组人数不能超过" + MAX_GROUP_SIZE + "人");
                    return;
                }
            } else {
                if (previewPersonalList.size() > MAX_GROUP_SIZE - 1) {
                    ToastUtil.showMsgInCenterLong(mContext, "工作组人数不能超过" + MAX_GROUP_SIZE + "人");
                    return;
                }
            }
            previewPersonalList.add(selectPersonal);
        } else {
            for (int i = 0; i < previewPersonalList.size(); i++) {
                if (selectPersonal.getId().equals(previewPersonalList.get(i).getId())) {
                    previewPersonalList.remove(i);
                }
            }
        }
        recyclerAdapter.notifyDataSetChanged();
        recyclerView.scrollToPosition(previewPersonalList.size() - 1);
    }

    /**
     * Removes by id without any size check, since removal can only shrink the preview.
     */
    private void refreshPreviewBySelf(Personal selectPersonal) {
        for (int i = 0; i < previewPersonalList.size(); i++) {
            if (selectPersonal.getId().equals(previewPersonalList.get(i).getId())) {
                previewPersonalList.remove(i);
            }
        }
        recyclerAdapter.notifyDataSetChanged();
        recyclerView.scrollToPosition(previewPersonalList.size() - 1);
    }

    /**
     * Back works in stages: while the overlay is open, it first closes the keyboard, then the
     * overlay, and it finishes the activity only from the main layout. The keyboard stage depends
     * on isSoftInputVisiable from the layout listener.
     */
    @Override
    public void onBackPressed() {
        if (lySearch.getVisibility() == View.VISIBLE) {
            if (isSoftInputVisiable) {
                InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(searchtitleEtSearch.getWindowToken(), 0);
            } else {
                lySearch.setVisibility(View.GONE);
                lyRootview.setVisibility(View.VISIBLE);
                searchDepAdapter = null;
                searchWorkGroupAdapter = null;
            }
        } else {
            super.onBackPressed();
        }
    }

    /**
     * Reloads the region user list for the chosen code. refreshFragment2 then re-marks people who
     * are already previewed.
     */
    @Override
    public void onChooseRegionClick(String regionCode) {
        getData(2,regionCode);
    }
}
