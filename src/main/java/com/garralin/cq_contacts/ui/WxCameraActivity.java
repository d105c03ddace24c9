/*
 * Runs a capture screen around a CameraContainer, with one shutter view that carries three
 * listeners. A click takes a photo, a long press starts recording, and the touch listener stops
 * recording when the finger lifts. Each capture first creates a timestamped file and keeps it in
 * mFile, which onAnimtionEnd returns as the result path, so mFile must be set before the container
 * reports back.
 */
package com.garralin.cq_contacts.ui;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;

import com.garralin.core.Common;
import com.garralin.core.camera.view.CameraContainer;
import com.garralin.cq_contacts.R;

import java.io.File;

/**
 * 聊天拍摄：轻触拍照，长按录像（松开结束），返回 CODE_MODE 0（照片）或 1（视频）和 CODE_RESULT_PATH。
 */
public class WxCameraActivity extends Activity implements CameraContainer.TakePictureListener {
    private CameraContainer mContainer;
    /**
     * Replaced on every press, so the returned path names the file from the most recent press.
     */
    private File mFile;
    /**
     * True only after startRecord reported success. A release stops recording only when this is
     * set.
     */
    private boolean isRecording;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_wx_camera);
        mContainer = findViewById(R.id.container);
        View shutter = findViewById(R.id.btn_shutter_camera);
        shutter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mFile = newFile(Common.getChatPicDirPath(), "IMG_", ".jpg");
                // The container takes the directory (ending in a separator) and the bare file name
                // separately.
                mContainer.setRootPath(mFile.getParent() + File.separator);
                mContainer.takePicture(WxCameraActivity.this, mFile.getName());
            }
        });
        shutter.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                mFile = newFile(Common.getChatVideoDirPath(), "VID_", ".mp4");
                mContainer.switchMode(CameraContainer.MODE_VIDEO);
                isRecording = mContainer.startRecord(mFile.getParent(), mFile.getName(), 90);
                return true;
            }
        });
        // Letting go of a long press ends the recording.
        shutter.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (isRecording && event.getAction() == MotionEvent.ACTION_UP) {
                    isRecording = false;
                    mContainer.stopRecord(WxCameraActivity.this);
                }
                // Returning false leaves the event unconsumed, so the click and long-click
                // listeners still receive the press.
                return false;
            }
        });
    }

    private static File newFile(String dir, String prefix, String suffix) {
        // The result of mkdirs is not checked. Names take the form prefix, current milliseconds,
        // suffix, for example IMG_<millis>.jpg.
        new File(dir).mkdirs();
        return new File(dir, prefix + System.currentTimeMillis() + suffix);
    }

    @Override
    public void onTakePictureEnd(Bitmap thumBitmap) {
    }

    @Override
    public void onAnimtionEnd(Bitmap bm, boolean isRecord) {
        // A null bitmap means nothing was captured; the screen stays for another try.
        if (bm == null) return;
        Intent result = new Intent();
        result.putExtra("CODE_MODE", isRecord ? 1 : 0);
        result.putExtra("CODE_RESULT_PATH", mFile.getAbsolutePath());
        setResult(RESULT_OK, result);
        finish();
    }
}
