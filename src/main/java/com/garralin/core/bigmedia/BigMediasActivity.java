/*
 * Full-screen pager for browsing photos and videos passed in through the intent, starting at a
 * given index, with arrow buttons to step between pages and an optional delete action.
 * onViewCreated reads the extras, binds the views, builds the pager and wires the clicks in that
 * order, because each step uses state set by the ones before it. Deleting removes the local file
 * and the list entry and records the media id. On back, any recorded ids are sent over the RxBus.
 */
package com.garralin.core.bigmedia;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import androidx.viewpager.widget.ViewPager;

import com.garralin.core.R;
import com.garralin.core.base.SimpleImmersiveActivity;
import com.garralin.core.bean.Media;
import com.garralin.core.bigmedia.adapter.BigMediaPagerAdapter;
import com.garralin.core.databus.RxBus;
import com.garralin.core.util.CollectionUtil;
import com.garralin.core.util.ToastUtil;

import java.io.File;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class BigMediasActivity extends SimpleImmersiveActivity {
    /**
     * Extra keys shared by startActivity, which writes them, and initParam, which reads them back.
     */
    private static final String EXTRA_MEDIAS = "medias";
    private static final String EXTRA_CUR_INDEX = "curIndex";
    private static final String EXTRA_CAN_DEL = "canDel";
    private ViewPager viewPager;
    private ImageView ivToPre;
    private ImageView ivToNext;
    private View bottomView;
    private View delView;
    private View saveView;
    private View backView;
    private List<Media> mMediaList;
    private int mCurIndex;
    private BigMediaPagerAdapter pagerAdapter;
    private boolean mCanDel;

    /**
     * Ids of media deleted while this screen is open; they are sent out in onBackPressed.
     */
    private List<String> delMediaIds = new ArrayList<>();

    public static void startActivity(Activity activity, List<Media> mediaList, int curIndex,boolean canDel) {
        Intent intent = new Intent(activity, BigMediasActivity.class);
        // The list is cast to Serializable, so the caller must pass a list type that implements
        // it, such as ArrayList, or the cast throws ClassCastException.
        intent.putExtra(EXTRA_MEDIAS, (Serializable) mediaList);
        intent.putExtra(EXTRA_CUR_INDEX, curIndex);
        intent.putExtra(EXTRA_CAN_DEL, canDel);
        activity.startActivity(intent);
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_big_medias;
    }


    @Override
    protected void onViewCreated() {
        super.onViewCreated();
        initParam();
        initView();
        initViewPager();
        initClick();
    }

    private void initParam() {
        // A missing extra gives null here; initViewPager later replaces it with an empty list.
        mMediaList = (List<Media>) getIntent().getSerializableExtra(EXTRA_MEDIAS);
        // The index defaults to 0 and is not range-checked against the list.
        mCurIndex = getIntent().getIntExtra(EXTRA_CUR_INDEX, 0);
        mCanDel = getIntent().getBooleanExtra(EXTRA_CAN_DEL,false);
    }

    private void initView() {
        viewPager = findViewById(R.id.big_medias_vp);
        ivToPre = findViewById(R.id.big_medias_iv_topre);
        ivToNext = findViewById(R.id.big_medias_iv_tonext);
        bottomView = findViewById(R.id.big_medias_bottom_ll);
        delView = findViewById(R.id.big_medias_del);
        saveView = findViewById(R.id.big_medias_save);
        backView = findViewById(R.id.big_medias_back);
        // The save button is always hidden, and delete is shown only when the caller allowed it.
        saveView.setVisibility(View.GONE);
        if(mCanDel){
            delView.setVisibility(View.VISIBLE);
        }else{
            delView.setVisibility(View.GONE);
        }
    }

    private void initViewPager() {
        if (mMediaList == null) {
            mMediaList = new ArrayList<>();
        }
        pagerAdapter = new BigMediaPagerAdapter(mMediaList);
        viewPager.setAdapter(pagerAdapter);
        viewPager.setCurrentItem(mCurIndex);
        // Called directly because the page listener is not registered yet, so the initial
        // selection never reaches onPageSelected.
        refreshPreNext(mCurIndex);
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Keeps mCurIndex in step with swipes, so the arrows and delete act on the visible
                // page.
                mCurIndex = position;
                refreshPreNext(mCurIndex);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

    }

    private void initClick() {
        ivToPre.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                toPreMedia();
            }
        });
        ivToNext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                toNextMedia();
            }
        });
        delView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                delMedia(mCurIndex);
            }
        });
        saveView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });
        backView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
    }

    /**
     * An empty list hides both arrows. Otherwise the previous arrow hides at index 0 and the next
     * arrow hides at the last index. For example, with size 3 and index 2, previous is shown and
     * next is hidden; with size 1, both are hidden.
     */
    private void refreshPreNext(int curIndex){
        if(CollectionUtil.isEmpty(mMediaList)){
            ivToPre.setVisibility(View.GONE);
            ivToNext.setVisibility(View.GONE);
        }else{
            if(curIndex==0){
                ivToPre.setVisibility(View.GONE);
            }else{
                ivToPre.setVisibility(View.VISIBLE);
            }
            if(curIndex== mMediaList.size()-1){
                ivToNext.setVisibility(View.GONE);
            }else{
                ivToNext.setVisibility(View.VISIBLE);
            }
        }
    }

    private void toPreMedia(){
        if(mCurIndex==0){
            return;
        }
        mCurIndex = mCurIndex -1;
        viewPager.setCurrentItem(mCurIndex);
        refreshPreNext(mCurIndex);
    }

    private void toNextMedia(){
        if(mCurIndex== mMediaList.size()-1){
            return;
        }
        mCurIndex = mCurIndex+1;
        viewPager.setCurrentItem(mCurIndex);
        refreshPreNext(mCurIndex);
    }

    /**
     * A local file that does not exist counts as deleted, but a failed delete of an existing file
     * aborts before the id is recorded or the list changes.
     */
    private void delMedia(int delIndex){
        if(!mCanDel){
            return;
        }
        if(delMediaIds==null){
            delMediaIds = new ArrayList<>();
        }
        Media media = mMediaList.get(delIndex);
        //删除媒体文件
        if(!TextUtils.isEmpty(media.getLocalPath())){
            File file = new File(media.getLocalPath());
            if(file.exists() && !file.delete()){
                ToastUtil.showMsg(mContext,"删除失败");
                return;
            }
        }
        //记录删除的id
        delMediaIds.add(media.getId());
        ToastUtil.showMsg(mContext,"删除成功");
        //刷新界面
        mMediaList.remove(delIndex);
        // The adapter answers POSITION_NONE for every page, so this call rebuilds all pages
        // against the shortened list.
        pagerAdapter.notifyDataSetChanged();
        // Deleting the last page moves back one index. For example, deleting index 2 of 3 leaves
        // size 2, so the index becomes 1. Deleting the only item gives index -1, which closes the
        // screen.
        if(mCurIndex>=mMediaList.size()){
            mCurIndex = mCurIndex-1;
            if(mCurIndex>=0 && mCurIndex<=mMediaList.size()-1){
                viewPager.setCurrentItem(mCurIndex);
                refreshPreNext(mCurIndex);
            }else{
                onBackPressed();
            }
        }else{
            // The index is unchanged here, so it now shows the item that followed the deleted one.
            // For example, deleting index 1 of 3 shows the old index 2. It is set again so the
            // arrows refresh.
            if(mCurIndex>=0 && mCurIndex<=mMediaList.size()-1){
                viewPager.setCurrentItem(mCurIndex);
                refreshPreNext(mCurIndex);
            }else{
                onBackPressed();
            }
        }

    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Ids are broadcast only if at least one deletion succeeded, with "afterMediaDeled" and
        // "bigMedias" passed alongside the id list.
        if(CollectionUtil.isNotEmpty(delMediaIds)){
            RxBus.getInstance().sendDataActoin("afterMediaDeled", "bigMedias", delMediaIds);
        }
    }
}
