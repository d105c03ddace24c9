/*
 * Shows a static screen with a back control that closes it; the static start() method launches it
 * from any Context. Its top bar is padded down by the status bar height, so in the immersive
 * layout its content sits below the system status bar instead of under it.
 */
package com.garralin.cloudquery2.ui;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.garralin.cloudquery2.R;
import com.garralin.core.base.SimpleImmersiveActivity;
import com.garralin.core.util.DensityUtil;

public class CloudDeclareActivity extends SimpleImmersiveActivity {
    private View topView;

    public static void start(Context context){
        Intent intent = new Intent(context, CloudDeclareActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void onViewCreated() {
        super.onViewCreated();
        topView = findViewById(R.id.top_view);
        // Status bar height is read at runtime because it differs between devices; with zero
        // padding the top bar would be drawn beneath the status bar.
        topView.setPadding(0, DensityUtil.getStatusBarHeight(mContext),0,0);


        findViewById(R.id.back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_cloud_declare;
    }
}
