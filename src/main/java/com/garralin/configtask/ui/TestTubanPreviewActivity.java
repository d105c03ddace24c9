/*
 * Shows one tuban in a TestDetailFragment placed in R.id.frame. The tuban comes either from a JSON
 * "tuban" extra, which marks it remote and may come with a "medias" list, or is loaded by its
 * "tbId" from the TaskDataManager for "bizId". When neither gives a tuban, a toast is shown and
 * the frame stays empty.
 */
package com.garralin.configtask.ui;

import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.alibaba.fastjson.JSON;
import com.garralin.configtask.R;
import com.garralin.configtask.ui.frag.TestDetailFragment;
import com.garralin.configtasklib.config.TaskDataManagerFactory;
import com.garralin.configtasklib.config.bean.TaskTuban;
import com.garralin.configtasklib.config.fixtable.Media;
import com.garralin.configtasklib.config.manager.TaskDataManager;
import com.garralin.core.base.SimpleActivity;
import com.garralin.core.util.ToastUtil;

import java.util.List;

public class TestTubanPreviewActivity extends SimpleActivity {

    @Override
    protected int getLayout() {
        return R.layout.activity_tuban_preview;
    }


    @Override
    protected void onViewCreated() {
        // A recreated activity keeps the detail restored in the frame.
        if (getSupportFragmentManager().findFragmentById(R.id.frame) != null) {
            return;
        }

        Intent intent = getIntent();
        String bizId = intent.getStringExtra("bizId");
        TaskTuban tuban = null;
        List<Media> mediaList = null;
        boolean remote = false;
        // The "tuban" extra takes priority over "tbId", and remote is set even when its JSON text
        // is empty.
        if (intent.hasExtra("tuban")) {
            remote = true;
            String tubanJson = intent.getStringExtra("tuban");
            if (!TextUtils.isEmpty(tubanJson)) {
                // Every backslash is removed before parsing, so escaped quotes such as \" become
                // plain quotes fastjson can read.
                tuban = JSON.parseObject(tubanJson.replace("\\", ""), TaskTuban.class);
            }
            if (intent.hasExtra("medias")) {
                String mediaJsonString = intent.getStringExtra("medias");
                if (!TextUtils.isEmpty(mediaJsonString)) {
                    Log.d("bzh", mediaJsonString + "");
                    // The two further replacements unwrap objects stored as strings: after the
                    // backslashes go, ["{\"a\":1}"] becomes ["{"a":1}"] and then [{"a":1}].
                    mediaList = JSON.parseArray(mediaJsonString.replace("\\", "").replace("\"{","{").replace("}\"","}"), Media.class);
                }

            }
        }else {
            if (intent.hasExtra("tbId")) {
                String tubanId = intent.getStringExtra("tbId");

                // A failure while loading from the local store is printed and leaves tuban null,
                // which leads to the toast below.
                try{
                    TaskDataManager dataManager = TaskDataManagerFactory.getTaskDataManager(bizId);
                    if(null != dataManager){
                        tuban = dataManager.getTaskTubanById(tubanId);
                    }
                }catch(Exception ex){
                    ex.printStackTrace();
                }
            }
        }

        // Without a tuban the activity stays open with an empty frame.
        if (tuban == null) {
            ToastUtil.showMsgInCenterLong(this, "未获取到图斑");
            return;
        }

        // mediaList is null unless a remote tuban came with a "medias" extra.
        TestDetailFragment fragment = new TestDetailFragment(tuban, bizId, remote, mediaList);
        FragmentManager fragManager = getSupportFragmentManager();
        FragmentTransaction transaction = fragManager.beginTransaction();

        transaction.add(R.id.frame, fragment).show(fragment).commit();
    }
}
