/*
 * Personal page showing the user's name, pending count and points, with entries to other screens.
 * initView reads the name from CommonArgs and asks the presenter for the pending count and points,
 * which return through showWorkNum and showJf. Tapping the avatar opens an image picker; the
 * chosen image is copied to a cache file and uploaded, and refreshHeadImg stores the new address.
 * RxBus registration spans initView to onDestroyView.
 */
package com.garralin.landprotect_cq.ui.frag;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.widget.TextView;

import com.garralin.base.CommonArgs;
import com.garralin.core.base.BaseFragment;
import com.garralin.core.databus.RegisterRxBus;
import com.garralin.core.databus.RxBus;
import com.garralin.landprotect_cq.R;
import com.garralin.landprotect_cq.contract.MineFragContract;
import com.garralin.landprotect_cq.presenter.MineFragPresenter;
import com.garralin.landprotect_cq.ui.ApplyPatrolActivity;
import com.garralin.landprotect_cq.ui.LowActivity;
import com.garralin.landprotect_cq.ui.MainActivity;
import com.garralin.landprotect_cq.ui.PersonInfoActivity;
import com.garralin.landprotect_cq.ui.QuestionaireActivity;
import com.garralin.landprotect_cq.ui.VersionActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * 我的：头像、用户名、待办数量、积分，以及账户设置、加入专班、服务评价、政策法规、版本信息等入口
 */
public class MineFragment extends BaseFragment<MineFragContract.MineFragPresenterContract, MineFragContract.MineFragViewContract> implements MineFragContract.MineFragViewContract {
    /**
     * Request code that onActivityResult matches to recognise the avatar picker's result.
     */
    private static final int REQUEST_PICK_HEAD = 0x31;
    private TextView tvName;
    private TextView tvWorkNum;
    private TextView tvJf;

    @Override
    protected int getLayout() {
        return R.layout.fragment_mine;
    }

    @Override
    protected void initView() {
        // Registers this object for RxBus events such as refreshMineFragmentUi; paired with
        // unRegister in onDestroyView.
        RxBus.getInstance().register(this);
        tvName = rootView.findViewById(R.id.fragment_mine_name);
        tvWorkNum = rootView.findViewById(R.id.fragment_mine_work_num);
        tvJf = rootView.findViewById(R.id.fragment_mine_jf);
        // Read once from the shared static at view creation; later changes to CommonArgs.USERNAME
        // are not picked up here.
        tvName.setText(CommonArgs.USERNAME);
        // Both requests run at once; their results arrive separately through showWorkNum and
        // showJf.
        mPresenter.getWorkNum();
        mPresenter.getJf();
    }

    @Override
    protected void bindClick() {
        rootView.findViewById(R.id.fragment_mine_head).setOnClickListener(v ->
                startActivityForResult(new Intent(Intent.ACTION_PICK).setType("image/*"), REQUEST_PICK_HEAD));
        // These entries cast the host to MainActivity, so the fragment only works inside
        // MainActivity; any other host makes the click throw ClassCastException.
        tvJf.setOnClickListener(v -> ((MainActivity) getActivity()).showJf());
        rootView.findViewById(R.id.fragment_mine_task).setOnClickListener(v -> ((MainActivity) getActivity()).showTaskFromMine());
        rootView.findViewById(R.id.fragment_mine_contacts).setOnClickListener(v -> ((MainActivity) getActivity()).showContactsHomeFromMine());
        rootView.findViewById(R.id.fragment_mine_apply).setOnClickListener(v -> startActivity(new Intent(getContext(), ApplyPatrolActivity.class)));
        // 服务评价 is the name QuestionaireActivity hands to its presenter to look up the page
        // address.
        rootView.findViewById(R.id.fragment_mine_questionaire).setOnClickListener(v -> QuestionaireActivity.startActivity(getContext(), "服务评价"));
        rootView.findViewById(R.id.fragment_mine_low).setOnClickListener(v -> startActivity(new Intent(getContext(), LowActivity.class)));
        rootView.findViewById(R.id.fragment_mine_version).setOnClickListener(v -> startActivity(new Intent(getContext(), VersionActivity.class)));
        rootView.findViewById(R.id.fragment_mine_setting).setOnClickListener(v -> startActivity(new Intent(getContext(), PersonInfoActivity.class)));
    }

    /**
     * 选择的头像图片复制到缓存目录后上传
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Other request codes, a cancelled pick and a result with no Uri all fall through with
        // nothing done.
        if (requestCode == REQUEST_PICK_HEAD && resultCode == Activity.RESULT_OK && data != null && data.getData() != null) {
            Uri uri = data.getData();
            // Fixed file name in the cache directory, so each new pick overwrites the previous
            // copy.
            File head = new File(getContext().getCacheDir(), "head.jpg");
            // try-with-resources closes both streams whether the copy succeeds or throws.
            try (InputStream in = getContext().getContentResolver().openInputStream(uri);
                 OutputStream out = new FileOutputStream(head)) {
                byte[] buffer = new byte[8192];
                int n;
                // read returns -1 at end of stream; only n bytes are written because the last
                // chunk may be short, e.g. a 10000-byte image copies as 8192 then 1808 bytes.
                while ((n = in.read(buffer)) != -1) {
                    out.write(buffer, 0, n);
                }
            } catch (Exception e) {
                showErrorMsg("读取图片失败：" + e.getMessage());
                // Returning here keeps a partial or missing file from being uploaded.
                return;
            }
            // Runs after the streams are closed, so the file is complete on disk when the upload
            // starts.
            mPresenter.uploadHead(head.getAbsolutePath());
        }
    }

    /**
     * 巡田权限获取后由主界面通知刷新
     */
    @RegisterRxBus(method = "refreshMineFragmentUi")
    public void refreshMineFragmentUi(Boolean hasPatrol) {
        // Guards against an event arriving while no presenter is set; only the pending count is
        // refreshed, not the points.
        if (mPresenter != null) {
            mPresenter.getWorkNum();
        }
    }

    @Override
    public void refreshHeadImg(String headUrl) {
        // Written to the shared static so other screens that read CommonArgs.USER_ICON_URL see the
        // new avatar address.
        CommonArgs.USER_ICON_URL = headUrl;
        showSuccessMsg("头像已更新");
    }

    @Override
    public void showWorkNum(int workNB) {
        tvWorkNum.setText("待提交：" + workNB);
    }

    @Override
    public void showJf(int jf) {
        tvJf.setText("积分：" + jf);
    }

    @Override
    public void onDestroyView() {
        // Unregistered before super so no RxBus event reaches this fragment after its views are
        // gone.
        RxBus.getInstance().unRegister(this);
        super.onDestroyView();
    }

    @Override
    protected MineFragContract.MineFragPresenterContract getPresenter() {
        return mPresenter == null ? new MineFragPresenter() : mPresenter;
    }

    @Override
    public MineFragContract.MineFragViewContract getAction() {
        return this;
    }
}
