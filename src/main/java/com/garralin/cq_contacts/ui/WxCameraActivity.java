package com.garralin.cq_contacts.ui;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.widget.Toast;

import com.garralin.core.Common;

import java.io.File;

/**
 * 聊天拍照：交给系统相机拍一张照片，返回 CODE_MODE 0（照片）和 CODE_RESULT_PATH。
 */
public class WxCameraActivity extends Activity {
    private static final int REQUEST_CAPTURE = 1;
    private File photo;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        File dir = new File(Common.getChatDirPath(), "pic");
        dir.mkdirs();
        photo = new File(dir, "IMG_" + System.currentTimeMillis() + ".jpg");
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(photo));
        try {
            startActivityForResult(intent, REQUEST_CAPTURE);
        } catch (ActivityNotFoundException e) {
            Toast.makeText(this, "没有可用的相机", Toast.LENGTH_SHORT).show();
            finish();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_CAPTURE && resultCode == RESULT_OK && photo.exists()) {
            Intent result = new Intent();
            result.putExtra("CODE_MODE", 0);
            result.putExtra("CODE_RESULT_PATH", photo.getAbsolutePath());
            setResult(RESULT_OK, result);
        }
        finish();
    }
}
