/*
 * Displays the locally stored cloud analysis results for one request id: a horizontal strip of
 * result tabs, a popup grid for picking one, and a vertical pager that renders the chosen result's
 * PDF page by page. onCreateView inflates the layout and then runs initUI, initClick and initData
 * in that order, so every view is bound before initData loads rows from the DAO and passes them to
 * setData. setData fills the shared localAnalyzeList, which backs both the tab adapter and the
 * popup grid. The isSelected flag on each row decides which result the tab adapter's convert
 * shows. Opening a PDF replaces the PdfRenderer and descriptor fields, and onDestroy releases
 * them.
 */
package com.garralin.cloudlib.ui.detail;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.pdf.PdfRenderer;
import android.os.Bundle;
import android.os.Handler;
import android.os.ParcelFileDescriptor;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.PagerAdapter;

import com.garralin.cloudlib.R;
import com.garralin.cloudlib.adapter.CloudAnalyseTypeOpenAdapter;
import com.garralin.cloudlib.bean.CloudTag;
import com.garralin.cloudlib.db.BaseDaoFactory;
import com.garralin.cloudlib.db.manager.LocalAnalyzeDao;
import com.garralin.cloudlib.db.table.LocalAnalyze;
import com.garralin.cloudlib.manager.CloudManager;
import com.garralin.cloudlib.manager.CloudUtil;
import com.garralin.cloudlib.manager.StringUtil;
import com.garralin.cloudlib.util.ConnectUtil;
import com.garralin.cloudlib.util.DensityUtil;
import com.garralin.cloudlib.util.ToastUtil;
import com.garralin.cloudlib.view.VerticalViewPager;
import com.github.chrisbanes.photoview.PhotoView;
import com.wenld.multitypeadapter.CommonAdapter;
import com.wenld.multitypeadapter.base.ViewHolder;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class CloudAnalyzeDetailHeadFragment extends Fragment {

    /**
     * Root inflated in onCreateView; every other view is looked up inside it, and it anchors the
     * popup window.
     */
    private ViewGroup cloudAnalyseDetailLayout;

    private View bottom_operate_panel;
    /**
     * Row holding the tab strip; refreshTopAndBottomView sets its height to 40dp when there is
     * more than one analysis and to 1dp otherwise.
     */
    private RelativeLayout cloud_analyse_type_sec;
    private RecyclerView hrv;
    private ImageView openView;

    /**
     * Container whose measured size openRender records as the bounds each PDF page is scaled to
     * fit.
     */
    private RelativeLayout view_pdf;
    //tbs pdf内容显示View
    private LinearLayout tbsPdfView;
    //pdf
    private VerticalViewPager vpPdf;

    private TextView tv_wait_tips;
    private Button btn_request;
    private Button more_analyse;
    private CommonAdapter<LocalAnalyze> analyzeRecyclerAdapter;
    private PopupWindow popupWindow;
    /**
     * Whether the popup grid is open; openView clicks flip it, the popup's dismiss listener clears
     * it, and refreshOpenView reads it.
     */
    private boolean mIsOpen;
    private View chooseView;

    private LocalAnalyzeDao mAnalyzeDao;
    private final StringBuffer strErr = new StringBuffer();
    /**
     * Starts empty and is replaced by the constructor argument or by the "reqId" argument in
     * onCreate.
     */
    private String mRequestId = "";
    private Context mContext;
    /**
     * Final list that setData clears and refills in place; the tab adapter and the popup grid
     * adapter get this same instance, so a selection flag changed through either one is seen by
     * both.
     */
    private final List<LocalAnalyze> localAnalyzeList = new ArrayList<>();
    private LocalAnalyze mCurCloudAnalyze;
    private String filePath;
    //PdfRenderer
    private PdfRenderer mRenderer;
    /**
     * Read-only descriptor under mRenderer; closeRenderer and the error paths set both to null
     * together.
     */
    private ParcelFileDescriptor mDescriptor;
    /**
     * Measured size of view_pdf, taken when a file is opened; MyAdapter scales each page so it
     * fits inside these bounds.
     */
    private int pdfWidth;
    private int pdfHeight;
    private int selectedIndex; //选中的pdf文档

    /**
     * Used when the framework recreates the fragment; mRequestId then comes from the saved
     * arguments in onCreate.
     */
    public CloudAnalyzeDetailHeadFragment() {
    }

    /**
     * The request id is kept in the arguments too, for the framework to recreate the fragment
     * through the no-arg constructor; onCreate reads it back.
     */
    public CloudAnalyzeDetailHeadFragment(String reqId) {
        mRequestId = reqId;
        Bundle args = new Bundle();
        args.putString("reqId", reqId);
        setArguments(args);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Arguments override the field so a recreated fragment gets its id back; with no arguments
        // the current value stays.
        if (getArguments() != null) {
            mRequestId = getArguments().getString("reqId");
        }
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflated without attaching, because the framework adds the returned view to the
        // container itself.
        cloudAnalyseDetailLayout = (ViewGroup) inflater.inflate(R.layout.clib_cloud_analyse_detail_head_layout, container, false);
        mContext = requireContext();
        // initUI needs the inflated layout and chains into initClick and then initData, so data
        // loading happens inside onCreateView.
        initUI();
        return cloudAnalyseDetailLayout;
    }

    private void initUI() {
        // The back arrow hands off to the host activity's back handling.
        cloudAnalyseDetailLayout.findViewById(R.id.title_back).setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        getActivity().onBackPressed();
                    }
                }
        );
        cloud_analyse_type_sec = cloudAnalyseDetailLayout.findViewById(R.id.cloud_analyse_type_sec);
        hrv = cloudAnalyseDetailLayout.findViewById(R.id.cloud_analyse_table_hrv);
        hrv.setLayoutManager(new LinearLayoutManager(mContext, RecyclerView.HORIZONTAL, false));
        openView = cloudAnalyseDetailLayout.findViewById(R.id.cloud_analyse_type_open);
        chooseView = cloudAnalyseDetailLayout.findViewById(R.id.cloud_analyse_analysetype_choose_tv);
        view_pdf = cloudAnalyseDetailLayout.findViewById(R.id.view_pdf);
        tbsPdfView = cloudAnalyseDetailLayout.findViewById(R.id.view_tbs_pdf);
        tv_wait_tips = cloudAnalyseDetailLayout.findViewById(R.id.tv_wait_tips);
        btn_request = cloudAnalyseDetailLayout.findViewById(R.id.btn_request);
        bottom_operate_panel = cloudAnalyseDetailLayout.findViewById(R.id.bottom_operate_panel);
        more_analyse = cloudAnalyseDetailLayout.findViewById(R.id.more_analyse);
        vpPdf = cloudAnalyseDetailLayout.findViewById(R.id.vp_pdf);
        initClick();
    }

    private void initClick() {
        openView.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // The popup is built only when the state is closed; the flag is then flipped and
                // the arrow icon updated, and the popup's dismiss listener resets the flag on
                // every close.
                if (!mIsOpen) {
                    showPopupWindow(cloudAnalyseDetailLayout);
                }
                mIsOpen = !mIsOpen;
                refreshOpenView();
            }
        });

        btn_request.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });

        more_analyse.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
        // Called last, so views and listeners exist before setData installs the adapter.
        initData();
    }

    private void initData() {
        // The DAO is fetched once and reused on later calls.
        if (mAnalyzeDao == null) {
            mAnalyzeDao = BaseDaoFactory.getInstance().getBaseDao(LocalAnalyzeDao.class, LocalAnalyze.class);
        }

        // Without a network this shows a toast and returns before loading, which leaves the list
        // empty and no adapter set on the tab strip.
        if (!ConnectUtil.isNetworkConnected(getActivity())) {
            ToastUtil.showMsg(getActivity(), "当前网络连接不可用，请打开网络后再重试！");
            return;
        }

        List<CloudTag> analyseTags = CloudUtil.getCloudTagsFromNodes(CloudManager.getInstance().getAnalyseNodeList());
        // A null tag list stops loading, with a centred toast; an empty but non-null list still
        // goes on to load the rows.
        if (analyseTags == null) {
            ToastUtil.showMsgInCenterLong(getActivity(), "没有云分析权限，无法进行云分析");
            return;
        }
        setData(mAnalyzeDao.getLocalAnalyzeByRequestId(mRequestId));

    }

    private void showPopupWindow(View parentView) {
        // Three-column grid over the same localAnalyzeList, so a grid position equals the list
        // index and the tab position.
        GridView gridView = new GridView(mContext);
        gridView.setNumColumns(3);
        gridView.setBackgroundColor(Color.parseColor("#ffffff"));
        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, final int position, long id) {
                // Tapping the cell that is already selected only closes the popup; otherwise every
                // flag is cleared, this row is flagged, and the tab adapter is refreshed so its
                // convert shows the newly selected result.
                if (!localAnalyzeList.get(position).isSelected) {
                    for (LocalAnalyze localAnalyze : localAnalyzeList) {
                        localAnalyze.isSelected = false;
                    }
                    localAnalyzeList.get(position).isSelected = true;
                    // RecyclerView throws IllegalStateException if its adapter is notified during
                    // a layout pass, so in that case the refresh is posted to run after the pass.
                    if (hrv.isComputingLayout()) {
                        hrv.post(new Runnable() {
                            @Override
                            public void run() {
                                analyzeRecyclerAdapter.notifyDataSetChanged();
                            }
                        });
                    } else {
                        analyzeRecyclerAdapter.notifyDataSetChanged();
                    }
                    // Scrolls the tab strip so the newly selected tab comes into view.
                    hrv.scrollToPosition(position);
                }
                popupWindow.dismiss();
            }
        });
        // The popup is full screen: a transparent strip as tall as openView, the grid, then a
        // dimmed mask. A tap on either mask closes it.
        ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        LinearLayout linearLayout = new LinearLayout(mContext);
        linearLayout.setLayoutParams(layoutParams);
        linearLayout.setOrientation(LinearLayout.VERTICAL);
        View popMaskTopView = new View(mContext);
        // The transparent top strip is as tall as openView was when the popup opened, so that row
        // stays visible through it.
        ViewGroup.LayoutParams topParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, openView.getHeight());
        popMaskTopView.setBackgroundColor(ContextCompat.getColor(mContext, R.color.transparent));
        popMaskTopView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
            }
        });
        linearLayout.addView(popMaskTopView, topParams);
        linearLayout.addView(gridView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        // MATCH_PARENT inside the vertical LinearLayout makes the dimmed mask fill whatever height
        // is left under the grid.
        ViewGroup.LayoutParams bottomMaskParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        View popMaskBottomView = new View(mContext);
        popMaskBottomView.setBackgroundColor(Color.parseColor("#88000000"));
        popMaskBottomView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
            }
        });
        linearLayout.addView(popMaskBottomView, bottomMaskParams);

        // Focusable and full screen, so the popup takes touches and the back key until it is
        // dismissed.
        popupWindow = new PopupWindow(linearLayout, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);
        popupWindow.setBackgroundDrawable(new ColorDrawable(Color.parseColor("#00ffffff")));
        popupWindow.setFocusable(true);
        CloudAnalyseTypeOpenAdapter adapter = new CloudAnalyseTypeOpenAdapter(localAnalyzeList);
        // Runs on every kind of close (grid tap, either mask, back key), so the flag and arrow
        // icon always return to the closed state.
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                mIsOpen = false;
                refreshOpenView();
            }
        });
        gridView.setAdapter(adapter);
        // Anchored at the top-left of the parent's window with no offset, covering the whole
        // screen.
        popupWindow.showAtLocation(parentView, Gravity.START | Gravity.TOP, 0, 0);
    }

    private void refreshOpenView() {
        // While open, the tab strip is hidden and the choose label is shown in its place, and the
        // arrow points up.
        if (mIsOpen) {
            hrv.setVisibility(View.GONE);
            chooseView.setVisibility(View.VISIBLE);
            openView.setImageResource(R.drawable.v_arrow_round_up);
        } else {
            hrv.setVisibility(View.VISIBLE);
            chooseView.setVisibility(View.GONE);
            openView.setImageResource(R.drawable.v_arrow_round_more);
        }
    }

    private void refreshTopAndBottomView() {
        // The row and the popup arrow are only shown in full when there is more than one result to
        // choose from.
        if (localAnalyzeList.size() > 1) {
            ViewGroup.LayoutParams layoutParams = cloud_analyse_type_sec.getLayoutParams();
            layoutParams.height = DensityUtil.dip2px(mContext, 40);
            cloud_analyse_type_sec.setLayoutParams(layoutParams);
            openView.setVisibility(View.VISIBLE);
        } else {
            ViewGroup.LayoutParams layoutParams = cloud_analyse_type_sec.getLayoutParams();
            layoutParams.height = DensityUtil.dip2px(mContext, 1);
            cloud_analyse_type_sec.setLayoutParams(layoutParams);
            openView.setVisibility(View.GONE);
        }
        bottom_operate_panel.setVisibility(View.VISIBLE);
        // Collects the permitted tags that have no local row with an equal tag. Example: permitted
        // tags A, B, C and rows A, C give [B], so the more-analysis button gets the blue-gray
        // background; when every tag is covered, or no tags come back, it gets the gray
        // background.
        List<CloudTag> cloudTagList = CloudUtil.getCloudTagsFromNodes(CloudManager.getInstance().getAnalyseNodeList());
        List<CloudTag> unAnalysedCloudTagList = new ArrayList<>();
        if (cloudTagList != null && !cloudTagList.isEmpty()) {
            for (int i = 0; i < cloudTagList.size(); i++) {
                boolean contain = false;
                for (int j = 0; j < localAnalyzeList.size(); j++) {
                    if (cloudTagList.get(i).getTag().equals(localAnalyzeList.get(j).tag)) {
                        contain = true;
                        break;
                    }
                }
                if (!contain) {
                    unAnalysedCloudTagList.add(cloudTagList.get(i));
                }
            }
        }
        if (!unAnalysedCloudTagList.isEmpty()) {
            more_analyse.setBackgroundResource(R.drawable.button_blue_gray_bg);
        } else {
            more_analyse.setBackgroundResource(R.drawable.button_gray2_bg);
        }
    }

    public void setData(List<LocalAnalyze> localAnalyzes) {
        // The list is refilled in place rather than replaced, because the popup adapter and the
        // new tab adapter both hold this instance.
        localAnalyzeList.clear();
        localAnalyzeList.addAll(localAnalyzes);
        refreshTopAndBottomView();
        // Only the first row whose isSuccess is SUCCESS is flagged and recorded in selectedIndex;
        // the other rows keep the flags they already carry, and if no row succeeded nothing is
        // flagged here.
        for (int i = 0; i < localAnalyzeList.size(); i++) {
            if (localAnalyzeList.get(i).isSuccess == LocalAnalyze.SUCCESS) {
                localAnalyzeList.get(i).isSelected = true;
                selectedIndex = i;
                break;
            }
        }
        // A new tab adapter is built on every setData call. Its convert runs for each bound tab,
        // and only a selected tab updates the shared result views, so showing a result is a side
        // effect of binding that tab.
        analyzeRecyclerAdapter = new CommonAdapter<LocalAnalyze>(mContext, LocalAnalyze.class, R.layout.clib_item_cloudservice_detail_analyse) {
            @Override
            protected void convert(ViewHolder viewHolder, final LocalAnalyze localAnalyze, int position) {
                View listItemView = viewHolder.getView(R.id.list_item_layout);
                TextView textView = viewHolder.getView(R.id.item_cloudservice_detail_analyse_tv);
                textView.setText(localAnalyze.tag + "");

                if (localAnalyze.isSelected) {
                    textView.setSelected(true);
                    if (localAnalyze.isSuccess == LocalAnalyze.SUCCESS) {
                        tbsPdfView.setVisibility(View.VISIBLE);
                        tv_wait_tips.setVisibility(View.GONE);
                        btn_request.setVisibility(View.GONE);
                        vpPdf.setVisibility(View.GONE);

                        filePath = StringUtil.getString(localAnalyze.pdfPath, "null", "");
                        // A missing path or file marks the row FAIL in memory, hides every result
                        // view and shows a centred toast.
                        if (TextUtils.isEmpty(filePath) || !new File(filePath).exists()) {
                            tbsPdfView.setVisibility(View.GONE);
                            ToastUtil.showMsgInCenterLong(mContext, "pdf文件不存在，请重新请求");
                            localAnalyze.isSuccess = LocalAnalyze.FAIL;
                            tbsPdfView.setVisibility(View.GONE);
                            tv_wait_tips.setVisibility(View.GONE);
                            vpPdf.setVisibility(View.GONE);
                            btn_request.setVisibility(View.GONE);
                        } else {
                            tbsPdfView.setVisibility(View.GONE);
                            vpPdf.setVisibility(View.VISIBLE);
                            // Any open renderer is closed before the new file is opened, so only
                            // one descriptor is held at a time; if closing fails, both fields are
                            // still set to null so openRender starts fresh.
                            try {
                                if (mRenderer != null) {
                                    try {
                                        closeRenderer();
                                    } catch (IOException e) {
                                        e.printStackTrace();
                                        mRenderer = null;
                                        mDescriptor = null;
                                    }
                                }
                                openRender(new File(filePath));
                            } catch (IOException e) {
                                e.printStackTrace();
                                vpPdf.setAdapter(null);
                                vpPdf.setVisibility(View.GONE);
                            }
                        }

                    } else if (localAnalyze.isSuccess == LocalAnalyze.ANALYSIS) {
                        tbsPdfView.setVisibility(View.GONE);
                        tv_wait_tips.setVisibility(View.VISIBLE);
                        btn_request.setVisibility(View.GONE);
                        vpPdf.setVisibility(View.GONE);
                    } else if (localAnalyze.isSuccess == LocalAnalyze.FAIL) {
                        tbsPdfView.setVisibility(View.GONE);
                        tv_wait_tips.setVisibility(View.GONE);
                        btn_request.setVisibility(View.GONE);
                        vpPdf.setVisibility(View.GONE);
                    }
                } else {
                    textView.setSelected(false);
                }
                // Tapping an unselected tab clears every flag, flags this row, and rebinds all
                // visible tabs, and that rebinding displays the new result; tapping the selected
                // tab does nothing.
                listItemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (!localAnalyze.isSelected) {
                            for (LocalAnalyze targetAnalyze : localAnalyzeList) {
                                targetAnalyze.isSelected = false;
                            }
                            localAnalyze.isSelected = true;
                            notifyDataSetChanged();
                        }
                    }
                });
            }
        };
        analyzeRecyclerAdapter.setItems(localAnalyzeList);
        hrv.setAdapter(analyzeRecyclerAdapter);
    }

    /**
     * 注册PdfRenderer
     */
    private void openRender(File file) throws IOException {
        // Uses view_pdf's measured size at call time, so the layout must already have been
        // measured for the pages to get a usable size.
        pdfWidth = view_pdf.getMeasuredWidth();
        pdfHeight= view_pdf.getMeasuredHeight();
        // A file that cannot be opened throws an IOException that reaches the caller's catch in
        // convert.
        mDescriptor = ParcelFileDescriptor.open(file, ParcelFileDescriptor.MODE_READ_ONLY);


        if (mDescriptor != null) {
            // If the renderer cannot be created, the descriptor is closed and cleared so it is not
            // left open, and the error is rethrown.
            try {
                mRenderer = new PdfRenderer(mDescriptor);
            } catch (IOException | RuntimeException e) {
                mDescriptor.close();
                mDescriptor = null;
                throw e;
            }
        }
        // A fresh adapter per file, since its page count comes from the renderer just opened.
        vpPdf.setAdapter(new MyAdapter());
        // After 200 ms the pager is moved back to the first page; the no-argument Handler posts to
        // the calling thread's looper.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                vpPdf.setCurrentItem(0);
            }
        },200);


    }

    /**
     * 关闭PdfRenderer
     */
    private void closeRenderer() throws IOException {
        // The renderer is closed before its descriptor, then both are cleared; callers check
        // mRenderer for null first.
        mRenderer.close();
        mDescriptor.close();
        mRenderer = null;
        mDescriptor = null;
    }

    @Override
    public void onDestroy() {
        // Releases the renderer and descriptor when the fragment is destroyed; if closing fails,
        // the fields are simply cleared.
        if (mRenderer != null) {
            try {
                closeRenderer();
            } catch (Exception e) {
                e.printStackTrace();
                mRenderer = null;
                mDescriptor = null;
            }

        }
        super.onDestroy();
    }


    /**
     * pdf页面适配器
     */
    class MyAdapter extends PagerAdapter {

        @Override
        public int getCount() {
            // Reads the page count of the current renderer, so a renderer must be open while this
            // adapter is attached to the pager.
            return mRenderer.getPageCount();
        }

        @Override
        public Object instantiateItem(final ViewGroup container, int position) {
            View rootview = LayoutInflater.from(mContext).inflate(R.layout.clib_item_pdf, null);
            PhotoView ivPdf = rootview.findViewById(R.id.iv_pdf);
            // A position beyond the page count gets an empty page view that is returned without
            // being added to the container.
            if (getCount() <= position) return rootview;
            PdfRenderer.Page page = mRenderer.openPage(position);
            //按照图片大小比例显示
            double scaleWidth =  pdfWidth / (double) page.getWidth();
            double scaleHeight = pdfHeight / (double) page.getHeight();
            double scale = scaleWidth < scaleHeight ? scaleWidth : scaleHeight;
            //生成图片
            Bitmap bmp = Bitmap.createBitmap((Double.valueOf(page.getWidth() * scale)).intValue(), (Double.valueOf(page.getHeight() * scale)).intValue(), Bitmap.Config.ARGB_8888);
            // With a null clip and a null transform, the whole page is scaled to fill the bitmap.
            page.render(bmp, null, null, PdfRenderer.Page.RENDER_MODE_FOR_DISPLAY);
            ivPdf.setImageBitmap(bmp);

            // PdfRenderer allows only one open page at a time, so each page is closed before the
            // next position can open its own.
            page.close();
            container.addView(rootview);
            return rootview;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // Removes the view that instantiateItem added, since that view is also the key object
            // returned for the page.
            container.removeView((View) object);
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            // instantiateItem returns the page view itself as the key, so identity comparison is
            // enough.
            return view == object;
        }
    }



}
