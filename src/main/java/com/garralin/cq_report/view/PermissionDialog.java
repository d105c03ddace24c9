/*
 * A confirmation dialog that says a named permission is needed and offers to open this app's
 * system settings page. The title and message are fixed Chinese text with the permission name
 * inserted into the message. Each call to show sets the button labels and a listener: the left
 * button only dismisses, and the right one dismisses and then opens the settings page.
 */
package com.garralin.cq_report.view;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;

import com.garralin.core.widget.GwContentWrapDialog;

public class PermissionDialog extends GwContentWrapDialog {
    public PermissionDialog(Context context,
                            String permissionName) {
        super(context,
                "权限申请",
                String.format("使用该功能需要%s权限，请前往系统设置开启权限",permissionName));
    }

    @Override
    public void show() {
        // Labels and listener are applied after super.show() on every show, replacing any listener
        // set earlier.
        super.show();
        setLeftButtonText("取消");
        setRightButtonText("去设置");
        setOnGWDialogListener(new OnGWDialogClickListener() {
            @Override
            public void onLeftButtonClick() {
                dismiss();
            }

            @Override
            public void onRightButtonClick() {
                dismiss();
                toSelfSetting(getContext());
            }
        });
    }

    /**
     * 跳到应用详情
     */
    public static void toSelfSetting(Context context) {
        Intent intent = new Intent();
        // 下面这种方案是直接跳转到当前应用的设置界面。
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // This action with a "package:<name>" URI opens the details screen of the app whose
        // package name is given; the new-task flag lets a non-Activity context start it.
        intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        intent.setData(Uri.fromParts("package", context.getPackageName(), null));
        context.startActivity(intent);
    }
}
