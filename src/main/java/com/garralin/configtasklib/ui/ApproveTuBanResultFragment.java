/*
 * Shows the approval result for one tuban using locally stored cloud analysis data. initView looks
 * up the views, and bindClick wires the back button and then calls initData. initData loads the
 * cloud records for the tuban's request id and takes the first successful one whose tag contains
 * "省级基础" as mCurShowCloud. It keeps the analysis types from that record's analyzeType_exchange
 * text that also appear among the tag's query items. Each kept entry whose name contains "永久基本农田"
 * is passed to refreshCommonTypeView and refreshImage. refreshCommonTypeView sums the area fields
 * and writes the result and opinion text. refreshImage shows the stored layer image or an empty
 * notice.
 */
package com.garralin.configtasklib.ui;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.garralin.cloudlib.bean.CloudAnalyseEntity;
import com.garralin.cloudlib.bean.CloudQueryItem;
import com.garralin.cloudlib.bean.Constant;
import com.garralin.cloudlib.bean.FieldsBean;
import com.garralin.cloudlib.bean.ListCloudBean;
import com.garralin.cloudlib.db.BaseDaoFactory;
import com.garralin.cloudlib.db.manager.CloudDataManager;
import com.garralin.cloudlib.db.manager.LocalCloudDao;
import com.garralin.cloudlib.db.table.LocalCloud;
import com.garralin.cloudlib.manager.CloudUtil;
import com.garralin.cloudlib.manager.CollectionUtil;
import com.garralin.cloudlib.util.ToastUtil;
import com.garralin.cloudlib.view.segmentcontrol.SegmentControl;
import com.garralin.configtasklib.R;
import com.garralin.configtasklib.config.bean.TaskTuban;
import com.garralin.configtasklib.databus.RxBus;
import com.garralin.configtasklib.networkobsever.NetworkManager;
import com.garralin.configtasklib.ui.base.BaseFragment;
import com.garralin.configtasklib.ui.base.BasePresenter;
import com.github.chrisbanes.photoview.PhotoView;

import java.util.ArrayList;
import java.util.List;

public class ApproveTuBanResultFragment extends BaseFragment {

    /**
     * Supplied only through the two-argument constructor; the no-argument constructor leaves it
     * null, and initData then shows nothing.
     */
    private TaskTuban mTuban = null;
    /**
     * Matched by substring in refreshCommonTypeView to choose between the pass and fail texts.
     */
    private String mType="";
    protected ViewGroup mapLayout;

    private View detailPicView;
    private View photoFrameView;
    private PhotoView imagePhotoView;
    private View imageNoneView;
    private TextView imageNoneTv;

    private ListCloudBean mRootCloud;
    /**
     * The record whose cloudId is used for image and field lookups and whose mj gives the plot
     * area.
     */
    private LocalCloud mCurShowCloud;
    private LocalCloudDao mCloudDao;
    private SegmentControl segmentControl;
    private RecyclerView cloud_detail_table_recycle_view;
    private TextView tv_analyse_result;
    private TextView tv_analyse_yj;
    /**
     * Analysis entries built by initData; cleared there before each rebuild.
     */
    private List<CloudAnalyseEntity> analyzeTypeList = new ArrayList<>();
    /**
     * Becomes true only when initData finds a matching record.
     */
    private boolean isSuccess = false;
    private int selAnalyzeTypeIndex = 0;

    public ApproveTuBanResultFragment(){
    }

    public ApproveTuBanResultFragment(TaskTuban tuBan,String type){
        mTuban = tuBan;
        mType = type;
    }



    @Override
    protected int getLayout() {
        return R.layout.fragment_task_approve_tuban;
    }

    @Override
    public Object getAction() {
        return null;
    }

    @Override
    protected void initView() {
        // Registers this fragment with the network observer and the event bus.
        NetworkManager.getDefalut().register(this);
        RxBus.getInstance().register(this);
        mapLayout = rootView.findViewById(R.id.map_layout);

        detailPicView = rootView.findViewById(R.id.cloudservice_detail_pic_content);
        photoFrameView = rootView.findViewById(R.id.cloudservice_detail_photo_frame);
        imagePhotoView = rootView.findViewById(R.id.cloudservice_detail_layer_pic);
        imageNoneView = rootView.findViewById(R.id.cloudservice_detail_empty_pic);
        imageNoneTv = rootView.findViewById(R.id.cloud_detail_empty_text);

        tv_analyse_result = rootView.findViewById(R.id.tv_analyse_result);
        tv_analyse_yj = rootView.findViewById(R.id.tv_analyse_yj);
        // This id comes from the cloud library's resources rather than this module's R.
        segmentControl = rootView.findViewById(com.garralin.cloudlib.R.id.cloudservice_detail_pic_segcontrol);
        cloud_detail_table_recycle_view = rootView.findViewById(R.id.cloud_detail_table_recycle_view);
    }

    @Override
    protected BasePresenter getPresenter() {
        return null;
    }


    @Override
    protected void bindClick() {
        // Runs after initView, so the map container and the segment control are already found.
        bindMapLayout(this.mapLayout);
        rootView.findViewById(R.id.title_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getActivity().onBackPressed();
            }
        });
        segmentControl.setOnSegmentControlClickListener(new SegmentControl.OnSegmentControlClickListener() {
            @Override
            public void onSegmentControlClick(int index) {
            }
        });

        // Data is loaded from here, after every view and listener is in place.
        initData();
    }

    private void initData() {
        mCloudDao = BaseDaoFactory.getInstance().getBaseDao(LocalCloudDao.class, LocalCloud.class);
        // Without a DAO, or without a tuban after the system recreates the fragment, nothing is
        // shown and no message is given.
        if(mCloudDao == null || mTuban == null){
            return;
        }
        // The request id from this bean is used to fetch the individual cloud records.
        mRootCloud = mCloudDao.getListCloudBean(mTuban.getRequestId());
        List<LocalCloud> selectCloudList = mCloudDao.getLocalCloudByRequestId(mRootCloud.requestId);
        if (CollectionUtil.isEmpty(selectCloudList)) {
            ToastUtil.showMsg(getActivity(), "数据尚未导入完成...");
            return;
        } else {
            for (LocalCloud cloud : selectCloudList) {
                if (cloud.isSuccess == 1) {
                    // Only the first successful record whose tag contains "省级基础" is used; the
                    // break leaves the rest unchecked.
                    if(mCurShowCloud == null && cloud.tag.contains("省级基础")){
                        mCurShowCloud = cloud;
                        isSuccess = true;
                        break;
                    }
                }
            }
            if (!isSuccess) {
                ToastUtil.showMsg(getActivity(), "数据尚未查询完成...");
                return;
            }
            try {
                analyzeTypeList.clear();
                List<CloudQueryItem> showItems = CloudUtil.getCloudQueryItemsByTag(mCurShowCloud.tag,mCurShowCloud.noteId);
                // Inside the try, so a failure while parsing or resolving types is shown as a
                // toast. Entries added before the failure are kept and still displayed below.
                String[] analyzeTypes = getAnalyzeType(mCurShowCloud.analyzeType_exchange);
                for (int i = 0; i < analyzeTypes.length; i++) {
                    CloudQueryItem queryItem = CloudUtil.getCloudQueryItemFromAnalyzeType(mCurShowCloud.tag, analyzeTypes[i],mCurShowCloud.noteId);
                    if (CollectionUtil.isNotEmpty(showItems)) {
                        if (queryItem != null) {
                            // An analysis type is kept only if its query item is one of the tag's
                            // display items, as decided by CloudQueryItem's equals.
                            if (showItems.contains(queryItem)) {
                                CloudAnalyseEntity cloudAnalyseEntity = new CloudAnalyseEntity(queryItem);
                                analyzeTypeList.add(cloudAnalyseEntity);
                            }
                        }
                    }
                }

            }catch (Exception e){
                ToastUtil.showMsg(getContext(),e.getMessage());
            }
            //分析结果
            for (CloudAnalyseEntity item:analyzeTypeList){
                if(item.analyseName.contains("永久基本农田")){
                    refreshCommonTypeView(item);
                    //影像视图
                    refreshImage(item.cloudQueryItem);
                }
            }
        }

    }

    /**
     * Splits on the Chinese enumeration comma and drops empty pieces. Example: "A、、B、" splits into
     * "A", "" and "B", since split drops trailing empties, and the method returns "A" and "B".
     */
    private String[] getAnalyzeType(String analyzeTypeSource) {
        List<String> analyzeTypeList = new ArrayList<>();
        String[] tempList = analyzeTypeSource.split("、");
        if (tempList != null && tempList.length > 0) {
            for (int i = 0; i < tempList.length; i++) {
                if (!TextUtils.isEmpty(tempList[i])) {
                    analyzeTypeList.add(tempList[i]);
                }

            }
        }
        return analyzeTypeList.toArray(new String[analyzeTypeList.size()]);
    }

    private void refreshImage(CloudQueryItem nowItem) {
        // A missing item, table content or image table leaves the image area exactly as it was.
        if (nowItem == null) {
            return;
        }
        if (nowItem.getTableContent() == null) {
            return;
        }
        if (nowItem.getTableContent().getImageTable() == null) {
            return;
        }
        String imagePath = nowItem.getTableContent().getImageTable().getName();
        if (TextUtils.isEmpty(imagePath)) {
            // With no image name, the container is made visible without changing the photo or
            // empty-notice views.
            detailPicView.setVisibility(View.VISIBLE);
            return;
        }
        byte[] image = CloudDataManager.getInstance().getImage(mCurShowCloud.cloudId, imagePath, null, 0);
        // A missing or zero-length image shows the "no data in query range" text, naming the
        // item's display name.
        if (image == null || image.length == 0) {
            detailPicView.setVisibility(View.VISIBLE);
            imagePhotoView.setVisibility(View.GONE);
            imageNoneView.setVisibility(View.VISIBLE);
            imageNoneTv.setText("查询范围内无" + nowItem.getDisplayname());

        } else {
            detailPicView.setVisibility(View.VISIBLE);
            imageNoneView.setVisibility(View.GONE);
            imagePhotoView.setVisibility(View.VISIBLE);
            // Glide decodes the byte array as a bitmap and loads it into the zoomable photo view.
            Glide.with(getContext()).asBitmap()
                    .load(image).into(imagePhotoView);
        }
    }

    private void refreshCommonTypeView(CloudAnalyseEntity item) {
        CloudQueryItem.TableContentBean tablecontent = item.cloudQueryItem.getTableContent();
        if (tablecontent == null) {
            return;
        }
        if (tablecontent.getVectorTable() == null) {
            return;
        }
        List<FieldsBean> fields = tablecontent.getVectorTable().getFields();
        int fieldCount = 0;
        if (fields != null) {
            fieldCount = fields.size();
        }

        item.cloudQueryItem.setExchangetext();
        // Each inner list is one record's fields, read from the vector table for this cloud at the
        // item's formatted time.
        List<List<FieldsBean>> fieldsRecord = CloudDataManager.getInstance().getItelligentTemporalTableFieldRecordList(
                item.cloudQueryItem.getTableContent().getVectorTable().getFields(),
                item.cloudQueryItem.getTableContent().getVectorTable().getName(),
                mCurShowCloud.cloudId,
                item.cloudQueryItem.getFormatedTime());
        // With no records, the method returns before setting any result text, even for the types
        // that would pass.
        if (CollectionUtil.isEmpty(fieldsRecord)) {
            ToastUtil.showMsg(getActivity(), "未查询到相关数据!");
            return;
        }
        double mj =0d;
        // Takes, per record, the first field whose display name contains "面积" and whose type is
        // numeric, and adds its value. Example: records with areas 2.5 and 1.0 give 3.5. The value
        // text must parse as a double.
        for (int i = 0;i<fieldsRecord.size();i++){
            for (int j = 0;j<fieldsRecord.get(i).size();j++){
                if(fieldsRecord.get(i).get(j).getDisplay().contains("面积")){
                    if(Constant.isFieldTypeNumer(fieldsRecord.get(i).get(j).getType())){
                        Double temp = Double.valueOf(fieldsRecord.get(i).get(j).getValue());
                        mj += temp;
                        break;
                    }
                }
            }
        }

        // Either phrase in mType gives a preliminary pass with no opinion; any other type fails.
        // The fail text reports the plot area from mCurShowCloud.mj and the summed farmland area,
        // both in mu.
        if(mType.contains("种植设施") || mType.contains("其他用地")){
            tv_analyse_result.setText("结果: 初步通过");
            tv_analyse_yj.setText("意见: 无");
        }else {
            tv_analyse_result.setText("结果: 初步不通过");
            tv_analyse_yj.setText("意见: 项目地块面积"+Constant.DF_CLOUD_RESULT_DISPLAY.format(mCurShowCloud.mj) + "亩," +
                    "占用永久基本农田"+ Constant.DF_CLOUD_RESULT_DISPLAY.format(mj)+"亩");
        }
    }



    /**
     * Called from bindClick with the map container; the body here does nothing, so any map
     * handling comes from an override.
     */
    public void bindMapLayout(ViewGroup mapLayout){

    }

}
