/*
 * Shows the cloud-analysis results stored for one request id. When the view is created, the
 * fragment finds its views and sets click listeners. It then checks the network and analysis
 * permission, loads the matching LocalAnalyze rows through the DAO and hands them to setData.
 * setData refills the shared localAnalyzeList, selects the first successful row and builds a
 * horizontal strip adapter. Binding the selected row decides which content panel is visible; for a
 * successful row with an existing PDF, it opens a PdfRenderer whose pages are shown in a vertical
 * pager. A popup grid lists the same rows, and both the grid and the strip clear every row's
 * isSelected flag before setting one. The renderer and its descriptor live in fields and are
 * closed before another file is opened and again in onDestroy.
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

/**
 * 展示云分析详情界面
 */

public class CloudAnalyzeDetailFragment extends Fragment {
    private final StringBuffer strErr = new StringBuffer();
    private String mRequestId = "";
    /**
     * setData clears and refills this same final list instead of replacing it, and the popup grid
     * adapter is built from it each time the popup opens, so grid positions match strip positions.
     */
    private final List<LocalAnalyze> localAnalyzeList = new ArrayList<>();
    private CommonAdapter<LocalAnalyze> analyzeRecyclerAdapter;
    private int selectedIndex;
    private RelativeLayout cloud_analyse_type_sec;
    /**
     * True while the popup is meant to be shown; the arrow click toggles it and the popup's
     * dismiss listener resets it to false.
     */
    private boolean mIsOpen;
    /**
     * 分析指标部分
     */
    private RecyclerView hrv;
    private ImageView openView;
    private View chooseView;
    private LinearLayout tbsPdfView;
    private VerticalViewPager vpPdf;
    private TextView tv_wait_tips;
    private Button btn_request;
    private View bottom_operate_panel;
    private Button more_analyse;
    private LocalAnalyze mCurCloudAnalyze;
    private Context mContext;
    private ViewGroup cloudAnalyseDetailLayout;
    private PopupWindow popupWindow;
    private LocalAnalyzeDao mAnalyzeDao;
    /**
     * pdf
     */
    private RelativeLayout view_pdf;
    private String filePath;

    /**
     * The descriptor and the renderer are opened together in openRender and released together in
     * closeRenderer; MyAdapter reads pages from mRenderer while both are open.
     */
    private ParcelFileDescriptor mDescriptor;
    private PdfRenderer mRenderer;
    /**
     * Measured size of view_pdf, taken when a file is opened and used as the box each page bitmap
     * is scaled to fit.
     */
    private int pdfWidth;
    private int pdfHeight;

    /**
     * The framework recreates fragments through this constructor, and in that case mRequestId
     * keeps its initial value.
     */
    public CloudAnalyzeDetailFragment() {

    }

    /**
     * Stores the request id that initData uses as the DAO query key.
     */
    public CloudAnalyzeDetailFragment(String requestId) {
        mRequestId = requestId;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment returns the view and the framework attaches
        // it.
        cloudAnalyseDetailLayout = (ViewGroup) inflater.inflate(R.layout.clib_cloud_analyse_detail_layout, container, false);
        mContext = requireContext();
        initUI();
        return cloudAnalyseDetailLayout;
    }

    /**
     * The order matters because initClick ends by calling initData, and the data load binds into
     * hrv and the panels, so every view must be looked up first.
     */
    private void initUI(){
        cloud_analyse_type_sec = cloudAnalyseDetailLayout.findViewById(R.id.cloud_analyse_type_sec);
        hrv = cloudAnalyseDetailLayout.findViewById(R.id.cloud_analyse_table_hrv);
        hrv.setLayoutManager(new LinearLayoutManager(mContext,RecyclerView.HORIZONTAL,false));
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

    private void initClick(){
        openView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The popup is only built on the closed-to-open transition; the flag is flipped
                // afterwards so refreshOpenView shows the matching arrow and strip state.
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
        initData();
    }

    private void initData() {
        // The DAO is obtained once and reused on later loads.
        if(mAnalyzeDao==null){
            mAnalyzeDao = BaseDaoFactory.getInstance().getBaseDao(LocalAnalyzeDao.class,LocalAnalyze.class);
        }
        //当前网络是否可用
        if (!ConnectUtil.isNetworkConnected(getActivity())) {
            ToastUtil.showMsg(getActivity(), "当前网络连接不可用，请打开网络后再重试！");
            return;
        }
        //判断是否有分析权限
        List<CloudTag> cloudTagList = CloudUtil.getCloudTagsFromNodes(CloudManager.getInstance().getAnalyseNodeList());
        // Only a null tag list counts as missing permission; an empty list still goes on to load
        // rows.
        if (cloudTagList == null) {
            ToastUtil.showMsgInCenterLong(getActivity(), "没有云分析权限，无法进行云分析");
            return;
        }
        // This local list shadows the field; setData copies its rows into the field.
        List<LocalAnalyze> localAnalyzeList = mAnalyzeDao.getLocalAnalyzeByRequestId(mRequestId);
        setData(localAnalyzeList);
    }

    /**
     * 展示popup window
     */
    private void showPopupWindow(View view) {// view为弹出窗口所在Layout中的参考控件
        // 选择下拉部分的布局，可以是listview等其他
        GridView gridView = new GridView(mContext);
        gridView.setNumColumns(3);
        gridView.setBackgroundColor(Color.parseColor("#ffffff"));
        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Tapping the row that is already selected changes nothing and only closes the
                // popup.
                if (!localAnalyzeList.get(position).isSelected) {
                    for (LocalAnalyze localAnalyze : localAnalyzeList) {
                        // 全部设置为未选中
                        localAnalyze.isSelected = false;
                    }
                    localAnalyzeList.get(position).isSelected = true;
                    // RecyclerView调用notifyDataSetChanged() :
                    // Cannot call this method while RecyclerView is computing a layout or scrolling
                    if (hrv.isComputingLayout()) {
                        hrv.post(new Runnable() {
                            public void run() {
                                analyzeRecyclerAdapter.notifyDataSetChanged();
                            }
                        });
                    } else {
                        analyzeRecyclerAdapter.notifyDataSetChanged();
                    }
                    // Grid and strip share indices because both are built from localAnalyzeList,
                    // so the grid position can be used to scroll the strip directly.
                    hrv.scrollToPosition(position);
                }
                popupWindow.dismiss();
            }
        });

        ViewGroup.LayoutParams topParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        LinearLayout topViewGroup = new LinearLayout(mContext);
        topViewGroup.setLayoutParams(topParams);
        topViewGroup.setOrientation(LinearLayout.VERTICAL);
        View topView = new View(mContext);
        ViewGroup.LayoutParams topViewLayoutParams
                = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, openView.getHeight());
        topView.setBackgroundColor(ContextCompat.getColor(mContext, R.color.transparent));
        topView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
            }
        });
        topViewGroup.addView(topView, topViewLayoutParams);
        ViewGroup.LayoutParams layoutParams
                = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        topViewGroup.addView(gridView, layoutParams);

        ViewGroup.LayoutParams bottomParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        View footView = new View(mContext);
        footView.setBackgroundColor(Color.parseColor("#88000000"));
        footView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
            }
        });
        topViewGroup.addView(footView, bottomParams);

        popupWindow = new PopupWindow(topViewGroup,
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);
        popupWindow.setBackgroundDrawable(new ColorDrawable(Color.parseColor("#00ffffff")));
        popupWindow.setFocusable(true);
        CloudAnalyseTypeOpenAdapter openAdapter = new CloudAnalyseTypeOpenAdapter(localAnalyzeList);
        // Runs however the popup closes (item tap, band or footer tap, back), keeping mIsOpen and
        // the arrow icon in step.
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                mIsOpen = false;
                refreshOpenView();
            }
        });
        gridView.setAdapter(openAdapter);
        // The popup is anchored to the window of the given view at its top-left corner with no
        // offset.
        popupWindow.showAtLocation(view, Gravity.TOP | Gravity.START, 0, 0);
    }

    /**
     * While open, the strip is hidden and the choose label shows in its place; the arrow points
     * up.
     */
    private void refreshOpenView() {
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

    /**
     * 根据数据源是否只有一个，刷新顶部和底部view，分别是分析项部分和操作部分
     * 若只有一个分析项，则隐藏分析项部分
     */
    private void refreshTopAndBottomView() {
        // 顶部隐藏与显示部分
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

        //底部操作部分按钮的颜色
        List<CloudTag> cloudTagList = CloudUtil.getCloudTagsFromNodes(CloudManager.getInstance().getAnalyseNodeList());
        //尚未分析的分析项，为空时按钮背景设置为灰色
        List<CloudTag> unAnalysedCloudTagList = new ArrayList<>();
        if (cloudTagList != null && !cloudTagList.isEmpty()) {
            // For each permitted tag, the code scans the rows for one with an equal tag. Example:
            // tags A, B, C with rows tagged A and C leave [B] unanalysed, giving the blue-gray
            // background. If every tag has a row, the list stays empty and the button gets the
            // gray2 background. getTag() must be non-null for equals to be called.
            for (int cloudTagIndex = 0; cloudTagIndex < cloudTagList.size(); cloudTagIndex++) {
                boolean isAnalysed = false;
                for (int resultIndex = 0; resultIndex < localAnalyzeList.size(); resultIndex++) {
                    if (cloudTagList.get(cloudTagIndex).getTag().equals(localAnalyzeList.get(resultIndex).tag)) {
                        isAnalysed = true;
                        break;
                    }
                }
                if (!isAnalysed) {
                    unAnalysedCloudTagList.add(cloudTagList.get(cloudTagIndex));
                }
            }
        }
        if (!unAnalysedCloudTagList.isEmpty()) {
            more_analyse.setBackgroundResource(R.drawable.button_blue_gray_bg);
        } else {
            more_analyse.setBackgroundResource(R.drawable.button_gray2_bg);
        }
    }

    /**
     * The steps run in order: copy the rows, resize the header and footer, pick the selection,
     * then attach a fresh adapter. If no row has SUCCESS status, this loop selects nothing.
     */
    public void setData(List<LocalAnalyze> localAnalyzes) {
        localAnalyzeList.clear();
        localAnalyzeList.addAll(localAnalyzes);

        this.refreshTopAndBottomView();
        // 选择第一个状态为成功的作为选中项
        for (int i = 0; i < this.localAnalyzeList.size(); i++) {
            if (this.localAnalyzeList.get(i).isSuccess == LocalAnalyze.SUCCESS) {
                this.localAnalyzeList.get(i).isSelected = true;
                this.selectedIndex = i;
                break;
            }
        }
        // convert runs on every bind. Only the selected row's bind touches the shared content
        // panels, so each rebind of that row, such as after notifyDataSetChanged, reopens its PDF.
        analyzeRecyclerAdapter = new CommonAdapter<LocalAnalyze>(mContext, LocalAnalyze.class, R.layout.clib_item_cloudservice_detail_analyse) {
            @Override
            protected void convert(final ViewHolder MainHolder, final LocalAnalyze localAnalyze, final int position) {
                final View mItemLayout = MainHolder.getView(R.id.list_item_layout);
                final TextView textView = MainHolder.getView(R.id.item_cloudservice_detail_analyse_tv);
                textView.setText("" + localAnalyze.tag);
                if (localAnalyze.isSelected) {
                    //item被选中
                    textView.setSelected(true);
                    if(localAnalyze.isSuccess == LocalAnalyze.SUCCESS){
                        //表示显示方案页面，加载pdf文件
                        tbsPdfView.setVisibility(View.VISIBLE);

                        tv_wait_tips.setVisibility(View.GONE);
                        btn_request.setVisibility(View.GONE);
                        vpPdf.setVisibility(View.GONE);

                        // The stored path passes through StringUtil.getString before the emptiness
                        // and file-existence checks.
                        filePath = StringUtil.getString(localAnalyze.pdfPath, "null", "");
                        if (!TextUtils.isEmpty(filePath) && new File(filePath).exists()) {
                            tbsPdfView.setVisibility(View.GONE);
                            vpPdf.setVisibility(View.VISIBLE);
                            //进行pdf显示设置
                            try {
                                // Any previous renderer is closed before a new one is opened. If
                                // closing throws, both fields are still nulled so openRender
                                // starts from empty state.
                                if(mRenderer != null){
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

                        }else{
                            //没有文件，将状态设置为失败
                            tbsPdfView.setVisibility(View.GONE);
                            ToastUtil.showMsgInCenterLong(mContext, "pdf文件不存在，请重新请求");
                            // The status is changed on the in-memory row only; no DAO write
                            // follows here, and later binds of this row take the FAIL branch.
                            localAnalyze.isSuccess = LocalAnalyze.FAIL;
                            tbsPdfView.setVisibility(View.GONE);
                            tv_wait_tips.setVisibility(View.GONE);
                            vpPdf.setVisibility(View.GONE);
                            btn_request.setVisibility(View.GONE);
                        }

                    }else if(localAnalyze.isSuccess == LocalAnalyze.ANALYSIS){
                        // ANALYSIS means results are pending, so only the waiting tip is shown.
                        tbsPdfView.setVisibility(View.GONE);
                        tv_wait_tips.setVisibility(View.VISIBLE);
                        btn_request.setVisibility(View.GONE);
                        vpPdf.setVisibility(View.GONE);
                    }else if(localAnalyze.isSuccess == LocalAnalyze.FAIL){
                        tbsPdfView.setVisibility(View.GONE);
                        tv_wait_tips.setVisibility(View.GONE);
                        btn_request.setVisibility(View.GONE);
                        vpPdf.setVisibility(View.GONE);
                    }

                } else {
                    textView.setSelected(false);
                }

                // Tapping an unselected row clears every flag, selects this row and rebinds all
                // items, which reruns the panel logic above for the new selection.
                mItemLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (!localAnalyze.isSelected) {
                            for (LocalAnalyze lA : localAnalyzeList) {
                                // 全部设置为未选中
                                lA.isSelected = false;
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
     * Opens the file read-only and builds a renderer on it. If building the renderer throws, the
     * descriptor is closed, nulled and the exception rethrown, so the fields never hold a
     * descriptor without its renderer. The new adapter is then set, and a 200 ms delayed call
     * moves the pager to the first page.
     */
    private void openRender(File file) throws IOException {
        pdfWidth = view_pdf.getMeasuredWidth();
        pdfHeight = view_pdf.getMeasuredHeight();
        mDescriptor = ParcelFileDescriptor.open(file, ParcelFileDescriptor.MODE_READ_ONLY);
        if (mDescriptor != null) {
            try {
                mRenderer = new PdfRenderer(mDescriptor);
            } catch (IOException | RuntimeException e) {
                mDescriptor.close();
                mDescriptor = null;
                throw e;
            }
        }
        vpPdf.setAdapter(new MyAdapter());
        // A Handler made with no arguments posts to the calling thread's looper; here that is the
        // thread running the adapter bind.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                vpPdf.setCurrentItem(0);
            }
        },200);
    }

    /**
     * The renderer is closed before its descriptor, and both fields must be non-null on entry. If
     * a close throws, the fields are left set and callers null them in their catch blocks.
     */
    private void closeRenderer() throws IOException {
        mRenderer.close();
        mDescriptor.close();
        mRenderer = null;
        mDescriptor = null;
    }

    @Override
    public void onDestroy() {
        // Releases the open renderer and descriptor when the fragment is destroyed; a failed close
        // still clears both fields.
        if(mRenderer != null){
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
     * Supplies one pager item per PDF page, rendering each page to a bitmap when its item is
     * created.
     */
    class MyAdapter extends PagerAdapter{

        @Override
        public int getCount() {
            // Depends on mRenderer being non-null whenever this adapter is attached to the pager.
            return mRenderer.getPageCount();
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            View view = LayoutInflater.from(mContext).inflate(R.layout.clib_item_pdf,null);
            PhotoView imageView = view.findViewById(R.id.iv_pdf);
            // Positions past the page count get an empty inflated view instead of an openPage
            // call.
            if(getCount()<=position){
                return view;
            }
            PdfRenderer.Page page = mRenderer.openPage(position);

            // Example: a 1080x1920 view and a 612x792 page give wRatio 1.7647 and hRatio 2.4242.
            // The smaller ratio, 1.7647, is used, producing a 1080x1397 bitmap because intValue
            // truncates 1397.6.
            double wRatio = pdfWidth/(double)page.getWidth();
            double hRatio = pdfHeight/(double)page.getHeight();
            double mRatio ;
            // 取较小的缩放比例，使整页显示在视图内
            if(wRatio < hRatio){
                mRatio = wRatio;
            }else{
                mRatio = hRatio;
            }

            int expectWidth = Double.valueOf(page.getWidth() * mRatio).intValue();
            int expectHeight = Double.valueOf(page.getHeight() * mRatio).intValue();
            Bitmap bitmap = Bitmap.createBitmap(expectWidth,expectHeight,Bitmap.Config.ARGB_8888);
            // The page is rendered into the bitmap and closed before returning, since PdfRenderer
            // allows only one page open at a time.
            page.render(bitmap,null,null,PdfRenderer.Page.RENDER_MODE_FOR_DISPLAY);
            imageView.setImageBitmap(bitmap);
            page.close();
            container.addView(view);
            return view;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // Removes the page view that instantiateItem added and returned as the item key.
            container.removeView((View)object);
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            // Each item key is the page view itself, so identity comparison matches views to
            // items.
            return view == object;
        }
    }
}
