/*
 * Builds an update prompt dialog from a title, content text and optional positive and negative
 * buttons, plus a flag that turns it into a forced update. Builder collects strings and
 * DialogInterface listeners through chained setters. create inflates the layout, fills in the
 * texts, wires each button to pass the dialog and its button constant to its listener, and hides
 * any button with no text. When isForce is "1" the positive button is hidden, outside touches no
 * longer cancel, and key presses close the dialog and finish the hosting activity. Nothing appears
 * until the caller calls show on the returned dialog.
 */
package com.garralin.landprotect_cq.view;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.garralin.landprotect_cq.R;

/**
 * 自定义弹出框二
 */

public class CustomPatient extends Dialog {

    public CustomPatient(Context context) {
        super(context);
    }

    public CustomPatient(Context context, int theme) {
        super(context, theme);
    }

    public static class Builder {
        private Context context;
        private String content;
        private String title;
        private String positiveButtonText;
        private String negativeButtonText;
        private View contentView;

        private DialogInterface.OnClickListener positiveButtonClickListener;

        private DialogInterface.OnClickListener negativeButtonClickListener;
        /**
         * Only the exact string "1" counts as forced; null or any other value gives a normal
         * dialog.
         */
        private String isForce;

        public Builder(Context context,String isForce) {
            this.context = context;
            this.isForce=isForce;
        }

        /**
         * Set the Dialog title from String
         *
         * @param
         * @return
         */
        public Builder setTitle(String title) {
            this.title = title;
            return this;
        }

        /**
         * Set the Dialog content from String
         *
         * @param
         * @return
         */
        public Builder setContent(String content) {
            this.content = content;
            return this;
        }

        /**
         * Set the positive button resource and it's listener
         *
         * @param positiveButtonText
         * @return
         */
        public Builder setPositiveButton(int positiveButtonText,
                                         DialogInterface.OnClickListener listener) {
            // The resource text is cast to String, so the id must name plain text. This overload
            // and its negative counterpart both read from the context given to the constructor.
            this.positiveButtonText = (String) context
                    .getText(positiveButtonText);
            this.positiveButtonClickListener = listener;
            return this;
        }

        public Builder setPositiveButton(String positiveButtonText,
                                         DialogInterface.OnClickListener listener) {
            this.positiveButtonText = positiveButtonText;
            this.positiveButtonClickListener = listener;
            return this;
        }

        public Builder setNegativeButton(int negativeButtonText,
                                         DialogInterface.OnClickListener listener) {
            this.negativeButtonText = (String) context
                    .getText(negativeButtonText);
            this.negativeButtonClickListener = listener;
            return this;
        }

        public Builder setNegativeButton(String negativeButtonText,
                                         DialogInterface.OnClickListener listener) {
            this.negativeButtonText = negativeButtonText;
            this.negativeButtonClickListener = listener;
            return this;
        }

        /**
         * Each call builds a new dialog from the builder's current values, so the builder can be
         * reused after changing a setter.
         */
        public CustomPatient create() {
            LayoutInflater inflater = (LayoutInflater) context
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            // instantiate the dialog with the custom Theme
            final CustomPatient dialog = new CustomPatient(context,
                    R.style.Dialog);
            View layout = inflater.inflate(R.layout.dialog_layout, null);
            dialog.addContentView(layout, new ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.FILL_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            ((TextView) layout.findViewById(R.id.tv_apk_content)).setText(content);
            ((TextView) layout.findViewById(R.id.tv_apk_title)).setText(title);
            // In the forced case this hiding stays in effect, because the later positive-button
            // branch only sets text and a listener and never makes the view visible again. A
            // forced dialog therefore shows at most the negative button.
            if("1".equals(isForce)){
                ((TextView) layout.findViewById(R.id.positiveButton)).setVisibility(View.GONE);
                ((TextView) layout.findViewById(R.id.tv_title)).setText("检测到新版本，请立即更新");
            }
            // set the confirm button
            if (positiveButtonText != null) {
                ((TextView) layout.findViewById(R.id.positiveButton))
                        .setText(positiveButtonText);
                // A button click only forwards to the listener along with the dialog; nothing here
                // dismisses it, so the listener must call dismiss if the dialog should close. A
                // button with text but no listener stays visible and does nothing.
                if (positiveButtonClickListener != null) {
                    ((TextView) layout.findViewById(R.id.positiveButton))
                            .setOnClickListener(new View.OnClickListener() {
                                public void onClick(View v) {
                                    positiveButtonClickListener.onClick(dialog,
                                            DialogInterface.BUTTON_POSITIVE);
                                }
                            });
                }
            } else {
                // if no confirm button just set the visibility to GONE
                layout.findViewById(R.id.positiveButton).setVisibility(
                        View.GONE);
            }
            // set the cancel button
            if (negativeButtonText != null ) {
                ((TextView) layout.findViewById(R.id.negativeButton))
                        .setText(negativeButtonText);
                if (negativeButtonClickListener != null) {
                    ((TextView) layout.findViewById(R.id.negativeButton))
                            .setOnClickListener(new View.OnClickListener() {
                                public void onClick(View v) {
                                    negativeButtonClickListener.onClick(dialog,
                                            DialogInterface.BUTTON_NEGATIVE);
                                }
                            });
                }
            } else {
                // if no cancel button just set the visibility to GONE
                layout.findViewById(R.id.negativeButton).setVisibility(
                        View.GONE);
            }
            // Set before the forced branch, which then overrides it to false.
            dialog.setCanceledOnTouchOutside(true);
            dialog.setContentView(layout);
            if("1".equals(isForce)){
                // forced update: any key except search closes the activity
                dialog.setCanceledOnTouchOutside(false);
                // The listener consumes every key, back included, so the dialog cannot be
                // cancelled by keys in the usual way. The context must be an Activity here because
                // it is cast in order to finish it.
                dialog.setOnKeyListener(new OnKeyListener() {
                    @Override
                    public boolean onKey(DialogInterface dialog, int keyCode,
                                         KeyEvent event) {
                        if (keyCode == KeyEvent.KEYCODE_SEARCH)
                            return true;
                            dialog.dismiss();
                            ((Activity) context).finish();

                        return true;
                    }
                });
            }
            return dialog;
        }

    }
}
