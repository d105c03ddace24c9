/* Stand-in for Tencent X5 (TBS) TbsReaderView, a document renderer with its own native engine.
 * This one shows plain-text files as text and declines every other type. */
package com.tencent.smtt.sdk;

import android.content.Context;
import android.os.Bundle;
import android.widget.FrameLayout;
import android.widget.TextView;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;

public class TbsReaderView extends FrameLayout {
    public interface ReaderCallback {
        void onCallBackAction(Integer actionType, Object args, Object result);
    }

    private final TextView textView;

    public TbsReaderView(Context context, ReaderCallback callback) {
        super(context);
        textView = new TextView(context);
        addView(textView);
    }

    /** 只能打开纯文本（txt）。 */
    public boolean preOpen(String fileType, boolean download) {
        return "txt".equalsIgnoreCase(fileType);
    }

    /** bundle 的 "filePath" 指向要显示的文件。 */
    public void openFile(Bundle bundle) {
        try {
            textView.setText(new String(Files.readAllBytes(Paths.get(bundle.getString("filePath"))), StandardCharsets.UTF_8));
        } catch (Exception e) {
            textView.setText(e.getMessage());
        }
    }

    public void onStop() {
        textView.setText("");
    }
}
