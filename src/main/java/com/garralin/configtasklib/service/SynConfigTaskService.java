/*
 * Turns one push notification into a single task message and handles it while a non-cancelable
 * overlay progress dialog is shown. onStartCommand reads the serialized GTNotificationMessage and
 * the "time" extra from the intent. It fills a Message with fixed area, table and action values
 * and hands a one-item list to dealMsgs. dealMsgs needs overlay permission on API 23 and above.
 * Without it, dealMsgs opens the permission settings and drops the message. Otherwise it calls
 * showProgress to create the dialog, then runs the list through an RxJava chain that logs,
 * handles, broadcasts and advances the dialog.
 */
package com.garralin.configtasklib.service;

import android.app.Service;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.IBinder;
import android.provider.Settings;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;

import com.garralin.configtasklib.config.message.DealMessageManager;
import com.garralin.configtasklib.config.message.GwLog;
import com.garralin.configtasklib.config.message.GwLogManager;
import com.garralin.configtasklib.config.message.Message;
import com.garralin.configtasklib.util.CollectionUtil;
import com.garralin.configtasklib.util.RxUtil;
import com.garralin.configtasklib.util.ToastUtil;
import com.garralin.configtasklib.widget.UploadDialog;
import com.igexin.sdk.message.GTNotificationMessage;

import io.reactivex.Observable;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;

import java.util.ArrayList;
import java.util.List;

public class SynConfigTaskService extends Service {
    /**
     * Holds every processing subscription so onDestroy can cancel them.
     */
    private CompositeDisposable compositeDisposable = new CompositeDisposable();
    /**
     * Set by showProgress on each run; dealMsgs copies it into a local before later runs can
     * replace it.
     */
    private UploadDialog uploadDialog;

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // A null intent, as on a sticky restart, carries no notification, so nothing is processed.
        if (intent == null) {
            return super.onStartCommand(intent, flags, startId);
        }
        String time=intent.getStringExtra("time");
        // The caller must supply the "msg" extra; its getters are called below without a null
        // check.
        GTNotificationMessage msg = (GTNotificationMessage) intent
                .getSerializableExtra("msg");
        List<Message> msgList=new ArrayList<>();
        Message message=new Message();
        message.id=msg.getMessageId();
        message.taskBizId=msg.getTaskId();
        message.title=msg.getTitle();
        message.content=msg.getContent();
        // Taken from the "time" extra, which may be absent, leaving senddate null.
        message.senddate=time;
        message.areaCode="1111111";
        message.tableName="TASK_DATA_ASSIGN";
        message.action="9";
        // The type is derived from the fixed action through Message.getType rather than set
        // directly.
        message.type= Message.getType(message.action);
        msgList.add(message);
        dealMsgs(msg.getTaskId(),msgList);
        String areaCode=intent.getStringExtra("areacode");
        return super.onStartCommand(intent, flags, startId);
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
    private void dealMsgs(final String taskId, final List<Message> msgList) {
        if (CollectionUtil.isNotEmpty(msgList)) {
            // 判断是否允许使用浮窗
            if (Build.VERSION.SDK_INT >= 23) {
                // The dialog uses an overlay window type, which a service may only show after the
                // user grants "draw over other apps".
                if (!Settings.canDrawOverlays(this)) {
                    // 没有悬浮窗口权限，申请权限
                    Intent intent = new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION);
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    startActivity(intent);
                    // The message is not queued for later; after the user grants the permission, a
                    // new start command is needed to process it.
                    return;
                }
            }
            showProgress();
            // Each run keeps its own dialog and counter, because the same service instance can
            // receive several start commands.
            final UploadDialog dialog = uploadDialog;
            uploadDialog.setProgressMax(msgList.size());
            // Messages run in list order. The first failure ends the stream, so later messages in
            // the list are not handled.
            Disposable disposable = Observable.fromIterable(msgList)
                    .map(new Function<Message, Message>() {
                        @Override
                        public Message apply(Message message) throws Exception {
                            GwLog gwLog = new GwLog(message);
                            // This log is written before handling and no result is set on it,
                            // unlike the logs written by MessageService.
                            GwLogManager.getInstance().addGwLog(gwLog);
                            DealMessageManager.init(getApplicationContext());
                            boolean result = DealMessageManager.getInstance().dealMessage(message);
                            if(!result){
                                throw new Exception("消息处理失败了!");
                            }
                            Intent intent = new Intent();
                            intent.setAction("new.msg");
                            // One "new.msg" broadcast is sent per successfully handled message,
                            // after handling and before the dialog advances.
                            sendBroadcast(intent);
                            return message;
                        }
                    })
                    .compose(RxUtil.transToMain())
                    .subscribe(new Consumer<Message>() {
                                   private int handled = 0;

                                   @Override
                                   public void accept(Message message) throws Exception {
                                       handled++;
                                       // Example with three messages: the dialog shows 1/3, 2/3
                                       // and 3/3 as each one finishes.
                                       dialog.updateProgress(handled, msgList.size());
                                   }
                               }, new Consumer<Throwable>() {
                                   @Override
                                   public void accept(Throwable throwable) throws Exception {
                                       ToastUtil.showMsg(getApplicationContext(), throwable.getLocalizedMessage());
                                       // On error the completion action does not run, so the
                                       // dialog is dismissed here instead.
                                       dialog.dismiss();
                                   }
                               }
                            , new Action() {
                                @Override
                                public void run() throws Exception {
                                    // Runs only after every message succeeded; it sets the bar
                                    // full and closes the dialog.
                                    dialog.updateProgress(msgList.size(), msgList.size());
                                    dialog.dismiss();
                                }
                            });
            compositeDisposable.add(disposable);
        }
    }

    private void showProgress() {
        // A dialog created from a service context has no activity window, so it must use the
        // overlay window types set below.
        uploadDialog = new UploadDialog(this);
        Window dialogWindow = uploadDialog.getWindow();
        WindowManager.LayoutParams params = new WindowManager.LayoutParams();
        params.gravity = Gravity.CENTER;
        // A fresh LayoutParams replaces the window's attributes; only gravity is chosen here, and
        // the window type is set afterwards.
        dialogWindow.setAttributes(params);
        dialogWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        if (Build.VERSION.SDK_INT >= 26) {
            // From API 26, apps must use TYPE_APPLICATION_OVERLAY; TYPE_SYSTEM_ALERT is used only
            // on older releases.
            dialogWindow.setType(WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY);
        } else {
            dialogWindow.setType(WindowManager.LayoutParams.TYPE_SYSTEM_ALERT);
        }
        uploadDialog.setCanceledOnTouchOutside(false);
        // The dialog cannot be dismissed by the user; only the processing stream's error or
        // completion callback closes it.
        uploadDialog.setCancelable(false);
        uploadDialog.setTitle("同步中");
        uploadDialog.setDescr("数据同步中");
        uploadDialog.setCancelTvVisible(false);
        uploadDialog.show();
    }
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (!compositeDisposable.isDisposed()) {
            compositeDisposable.dispose();
            compositeDisposable.clear();
        }
    }
}
