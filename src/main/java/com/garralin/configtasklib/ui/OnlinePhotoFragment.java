/*
 * Shows a four-column grid of online media and opens a BigPhotoFragment in preview mode over it
 * when an item is tapped. At most one big-photo fragment exists at a time. It is added with
 * commitNow before its data is set, and it is removed again when a removeBigPhoto action arrives
 * on RxBus. The last scroll status and offset from the sliding panel are remembered and passed on,
 * so a newly opened viewer starts with the right bottom margin. RxBus registration follows the
 * view lifecycle from onCreateView to onDestroy.
 */
package com.garralin.configtasklib.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.garralin.configtasklib.R;
import com.garralin.configtasklib.config.adapter.OnlineMediaAdapter;
import com.garralin.configtasklib.config.adapter.base.BaseSimpleItemClickListener;
import com.garralin.configtasklib.config.fixtable.Media;
import com.garralin.configtasklib.databus.RegisterRxBus;
import com.garralin.configtasklib.databus.RxBus;
import com.garralin.configtasklib.util.CollectionUtil;
import com.garralin.configtasklib.widget.scrollview.ScrollLayout;

import java.util.List;

public class OnlinePhotoFragment extends Fragment {
    private View rootView;
    private RecyclerView mediaRecycler;
    private OnlineMediaAdapter photoAdapter;
    private BigPhotoFragment bigPhotoFragment;
    /**
     * Starts as OPENED with offset 0 until the host reports a scroll change.
     */
    private ScrollLayout.Status currentStatus = ScrollLayout.Status.OPENED;
    private int offset;
    private TextView tv_upload;
    private List<Media> mediaList;

    public OnlinePhotoFragment() {
    }

    public OnlinePhotoFragment(List<Media> mediaList) {
        this.mediaList = mediaList;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_real_photo, container, false);
        // Registration is what lets the removeBigPhoto handler below receive actions posted by the
        // big-photo fragment.
        RxBus.getInstance().register(this);
        initView();
        initData();
        return rootView;
    }

    private void initView() {
        mediaRecycler = rootView.findViewById(R.id.medies_recycler);
        tv_upload = rootView.findViewById(R.id.tv_upload);
    }

    private void initData() {
        mediaRecycler.setLayoutManager(new GridLayoutManager(getActivity(), 4, RecyclerView.VERTICAL, false));
        photoAdapter = new OnlineMediaAdapter();
        photoAdapter.setItemClickListener(new BaseSimpleItemClickListener<Media>() {
            @Override
            public void onClick(View view, Media data, int position) {
                onShowMedia(data);
            }
        });
        // A null or empty list leaves the adapter without data rather than setting it.
        if (CollectionUtil.isNotEmpty(mediaList))
            photoAdapter.setDatas(mediaList);
        mediaRecycler.setAdapter(photoAdapter);
    }

    private void onShowMedia(Media newMedia) {
        // A tap while a viewer is already open is ignored until removeBigPhoto clears the field.
        if (bigPhotoFragment == null) {
            // The empty business id and preview flag hide delete and save; the starting index is
            // the first position of an equal item in the adapter's data.
            bigPhotoFragment = new BigPhotoFragment("", photoAdapter.getData().indexOf(newMedia), true);
            //此句直接在该fragment即OnlinePhotoFragment中切换
            getFragmentManager().beginTransaction().add(R.id.real_frame, bigPhotoFragment).show(bigPhotoFragment).commitNow();
            // Data is set only after commitNow has run the add synchronously, because setMedias
            // immediately drives the pager.
            bigPhotoFragment.setMedias(photoAdapter.getData());
            bigPhotoFragment.onScrollChange(currentStatus, offset);
        }
    }

    @RegisterRxBus(method = "removeBigPhoto")
    private void removeBigPhoto(String tag) {
        if (bigPhotoFragment != null) {
            // The field is cleared after removal so the next tap can create a fresh viewer.
            getFragmentManager().beginTransaction().remove(bigPhotoFragment).commitNow();
            bigPhotoFragment = null;
        }
    }

    /**
     * 接收传递的滑动监听
     *
     * @param currentStatus
     * @param offset
     */
    public void onScrollChange(ScrollLayout.Status currentStatus, int offset) {
        // Stored even with no viewer open so onShowMedia can apply them later.
        this.currentStatus = currentStatus;
        this.offset = offset;
        if (bigPhotoFragment != null) {
            bigPhotoFragment.onScrollChange(currentStatus, offset);
        }
    }

    public void setSubmitText(String text) {
        // Null until onCreateView has run, so earlier calls are dropped.
        if (tv_upload != null) {
            tv_upload.setText(text);
        }
    }

    @Override
    public void onDestroy() {
        // Unregisters before the base teardown so no RxBus action reaches this fragment after
        // destruction.
        RxBus.getInstance().unRegister(this);
        super.onDestroy();
    }
}
