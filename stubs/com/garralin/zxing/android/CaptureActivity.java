/* Stand-in for the QR scanner library's capture screen (the public zxinglibrary, repackaged here
 * and not served). The camera is a device: its frame comes from an image file named by the system
 * property "zxing.frame" (the plain camera stand-in). Each frame is decoded with the real
 * com.google.zxing decoder; on success the text is returned as "codedContent" with RESULT_OK. */
package com.garralin.zxing.android;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Vibrator;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.garralin.zxing.bean.ZxingConfig;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.Result;
import com.google.zxing.common.HybridBinarizer;

import java.util.ArrayList;
import java.util.EnumMap;
import java.util.List;
import java.util.Map;

public class CaptureActivity extends Activity {
    /** System property naming the image file the camera stand-in delivers as its frame. */
    public static final String FRAME_PROPERTY = "zxing.frame";
    private static final long FRAME_INTERVAL_MS = 500;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private ZxingConfig config;
    private TextView tipView;
    private boolean resumed;

    private final Runnable nextFrame = new Runnable() {
        @Override
        public void run() {
            if (!resumed) return;
            String text = decode(System.getProperty(FRAME_PROPERTY), config.isDecodeBarCode());
            if (text != null) {
                handleDecode(text);
            } else {
                handler.postDelayed(this, FRAME_INTERVAL_MS);
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        config = (ZxingConfig) getIntent().getSerializableExtra("zxingConfig");
        if (config == null) {
            config = new ZxingConfig();
        }
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setGravity(Gravity.CENTER);
        root.setBackgroundColor(0xFF000000);
        tipView = new TextView(this);
        tipView.setTextColor(0xFFFFFFFF);
        tipView.setText("将二维码/条码放入框内，即可自动扫描");
        root.addView(tipView);
        setContentView(root);
    }

    @Override
    protected void onResume() {
        super.onResume();
        resumed = true;
        handler.post(nextFrame);
    }

    @Override
    protected void onPause() {
        resumed = false;
        handler.removeCallbacks(nextFrame);
        super.onPause();
    }

    private void handleDecode(String text) {
        if (config.isShake()) {
            try {
                Vibrator vibrator = (Vibrator) getSystemService(Context.VIBRATOR_SERVICE);
                if (vibrator != null) vibrator.vibrate(200);
            } catch (SecurityException ignored) {
            }
        }
        Intent intent = new Intent();
        intent.putExtra("codedContent", text);
        setResult(RESULT_OK, intent);
        finish();
    }

    /** Decodes the image at path; null when there is no frame or no code in it. */
    static String decode(String path, boolean barCodes) {
        if (path == null) return null;
        Bitmap bitmap = BitmapFactory.decodeFile(path);
        if (bitmap == null) return null;
        int w = bitmap.getWidth();
        int h = bitmap.getHeight();
        int[] pixels = new int[w * h];
        bitmap.getPixels(pixels, 0, w, 0, 0, w, h);
        Map<DecodeHintType, Object> hints = new EnumMap<>(DecodeHintType.class);
        List<BarcodeFormat> formats = new ArrayList<>();
        formats.add(BarcodeFormat.QR_CODE);
        if (barCodes) {
            formats.add(BarcodeFormat.CODE_128);
            formats.add(BarcodeFormat.EAN_13);
            formats.add(BarcodeFormat.CODE_39);
        }
        hints.put(DecodeHintType.POSSIBLE_FORMATS, formats);
        hints.put(DecodeHintType.CHARACTER_SET, "UTF-8");
        try {
            Result result = new MultiFormatReader().decode(
                    new BinaryBitmap(new HybridBinarizer(new RGBLuminanceSource(w, h, pixels))), hints);
            return result.getText();
        } catch (Exception e) {
            return null;
        }
    }
}
