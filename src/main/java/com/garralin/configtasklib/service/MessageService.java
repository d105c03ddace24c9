/*
 * Runs as a started, unbound service that pulls one batch of messages per start command and then
 * acknowledges it to the server. The "type" extra selects either system notices or work-group
 * messages; any other value, or a null intent, does nothing. For each entry, a Message is built
 * from the JSON fields and passed to DealMessageManager. A GwLog is then written with the outcome.
 * Work-group messages are also stored through GwMessageManager. Each request and its confirmation
 * is held in one CompositeDisposable, which onDestroy disposes so callbacks still in flight are
 * dropped.
 */
package com.garralin.configtasklib.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import com.garralin.base.CommonArgs;
import com.garralin.configtasklib.config.api.MessageApi;
import com.garralin.configtasklib.config.message.DealMessageManager;
import com.garralin.configtasklib.config.message.GwLog;
import com.garralin.configtasklib.config.message.GwLogManager;
import com.garralin.configtasklib.config.message.GwMessageManager;
import com.garralin.configtasklib.config.message.Message;
import com.garralin.configtasklib.net.NetManager;
import com.garralin.configtasklib.util.RxUtil;
import com.garralin.configtasklib.util.ToastUtil;
import com.google.gson.JsonObject;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Fetches messages for the requested type, handles each one, then acknowledges the fetched ids in
 * one call.
 */
public class MessageService extends Service {
    /**
     * Value of the "type" extra that selects the system-notice fetch; the field is public, static
     * and not final, and onStartCommand compares against its current value.
     */
    public static int SYSTYPE=1;
    /**
     * Value of the "type" extra that selects the work-group fetch.
     */
    public static int GROUPTYPE=2;
    /**
     * Collects the fetch and confirmation subscriptions of every start command so onDestroy can
     * cancel them together.
     */
    private CompositeDisposable compositeDisposable = new CompositeDisposable();

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // A sticky restart can deliver a null intent; it maps to -1, which matches neither type,
        // so that start does no work.
        int type=intent==null?-1:intent.getIntExtra("type",-1);
        if (type==SYSTYPE){
            // For system notices, each entry is handled, logged and, if handled, its id collected
            // for the single confirmation.
            compositeDisposable.add(NetManager.getInstance().getRetrofit(CommonArgs.BASEURL).create(MessageApi.class)
                    .findSysNotices()
                    .compose(RxUtil.transToMain())
                    .subscribe(new Consumer<JsonObject>() {
                        @Override
                        public void accept(JsonObject response) throws Exception {
                            // The Gson object is re-parsed into org.json. getJSONArray throws when
                            // "data" is absent or not an array. RxJava then routes that exception
                            // to the error consumer below, which shows it as a toast.
                            JSONObject jsonObj = new JSONObject(response.toString());
                            JSONArray ways=jsonObj.getJSONArray("data");
                            if(ways!=null&&ways.length()>0){
                                List<Message> msgList=new ArrayList<>();
                                StringBuffer sb=new StringBuffer();
                                for(int i=0;i<ways.length();i++){
                                    JSONObject object=ways.getJSONObject(i);
                                    JSONObject obj=new JSONObject(object.toString());
                                    Message message=new Message();
                                    // getString throws for a missing key, so one incomplete entry
                                    // ends the whole batch at that point.
                                    message.id=obj.getString("id");
                                    message.title=obj.getString("title");
                                    message.content=obj.getString("content");
                                    message.senddate=obj.getString("sendDate");
                                    // The type is fixed for this endpoint whatever the content
                                    // says; the stored action is what the provider's readers
                                    // select system notices by.
                                    message.action= Message.getSytMaintenanceAction();
                                    message.type= Message.Type.SYS_MAINTENANCE;
                                    msgList.add(message);
                                    // The log is written after dealMessage runs and records
                                    // whether handling succeeded.
                                    DealMessageManager.init(getApplicationContext());
                                    boolean result = DealMessageManager.getInstance().dealMessage(message);
                                    GwLog gwLog = new GwLog(message);
                                    gwLog.logResult=result?"成功":"失败";
                                    GwLogManager.getInstance().addGwLog(gwLog);
                                    // A failed message raises a toast and its id is left out of
                                    // the confirmation list, so the server can send it again.
                                    if(!result){
                                        ToastUtil.showMsg(MessageService.this,"消息处理失败了!");
                                    }
                                    if(result){
                                        // The separator is added only once something is already in
                                        // the buffer. Example: ids a, b and c where a fails give
                                        // "b,c", with no leading comma.
                                        sb.append(sb.length()>0?",":"").append(message.id);
                                    }

                                }
                                // The batch is confirmed once, after every entry is handled. If
                                // any field read throws mid-loop, no confirmation is sent at all.
                                // Nothing is sent when no entry was handled.
                                if(sb.length()>0){
                                    confirmMessage(sb.toString());
                                }
                            }
                        }
                    }, new Consumer<Throwable>() {
                        @Override
                        public void accept(Throwable throwable) throws Exception {
                            // Any request failure, or any exception thrown inside the success
                            // consumer, arrives here and is only shown as a toast; nothing is
                            // retried.
                            ToastUtil.showMsg(MessageService.this,throwable.getLocalizedMessage());
                        }
                    }));
        }else if(type==GROUPTYPE){
            compositeDisposable.add(NetManager.getInstance().getRetrofit(CommonArgs.BASEURL).create(MessageApi.class)
                    .getWorkGroupMessageFromServer(7)
                    .compose(RxUtil.transToMain())
                    .subscribe(new Consumer<JsonObject>() {
                        @Override
                        public void accept(JsonObject response) throws Exception {
                            JSONObject jsonObj = new JSONObject(response.toString());
                            JSONArray ways=jsonObj.getJSONArray("data");
                            StringBuffer sb=new StringBuffer();
                            if(ways!=null&&ways.length()>0){
                                List<Message> msgList=new ArrayList<>();
                                for(int i=0;i<ways.length();i++){
                                    JSONObject object=ways.getJSONObject(i);
                                    JSONObject obj=new JSONObject(object.toString());
                                    Message message=new Message();
                                    message.id=obj.getString("id");
                                    message.title=obj.getString("title");
                                    message.content=obj.getString("content");
                                    // Work-group entries read their time from "sendTime" rather
                                    // than "sendDate". They also carry a "data" string that system
                                    // notices do not.
                                    message.senddate=obj.getString("sendTime");
                                    message.data=obj.getString("data");
                                    // getInt accepts a number or numeric text and throws
                                    // otherwise; the integer is then stored as its decimal string,
                                    // for example 3 becomes "3".
                                    message.action= String.valueOf(obj.getInt("action"));
                                    message.type= Message.Type.WORKGROUP;
                                    msgList.add(message);
                                    DealMessageManager.init(getApplicationContext());
                                    boolean result = DealMessageManager.getInstance().dealMessage(message);
                                    GwLog gwLog = new GwLog(message);
                                    gwLog.logResult=result?"成功":"失败";
                                    GwLogManager.getInstance().addGwLog(gwLog);
                                    if(!result){
                                        ToastUtil.showMsg(MessageService.this,"消息处理失败了!");
                                    }
                                    // Handled by the server's action; kept under the work-group
                                    // action, which the provider's readers select by.
                                    message.action= Message.getWorkgroupAction();
                                    // Stored after handling and logging, so the saved copy carries
                                    // the overwritten action. Unlike the system-notice branch,
                                    // this storing step runs whether or not handling succeeded.
                                    GwMessageManager.getInstance().addMessage(message);

                                    // The last entry gets no trailing comma. Example: ids a, b and
                                    // c give "a,b,c".
                                    if(i==ways.length()-1){
                                        sb.append(message.id);
                                    }else{
                                        sb.append(message.id+",");
                                    }
                                }

                                // Here every fetched id is confirmed, including those whose
                                // handling failed. This differs from the system-notice branch,
                                // which confirms only handled ids.
                                confirmMessage(sb.toString());
                            }
                        }
                    }, new Consumer<Throwable>() {
                        @Override
                        public void accept(Throwable throwable) throws Exception {
                            ToastUtil.showMsg(MessageService.this,throwable.getLocalizedMessage());
                        }
                    }));
        }
        // The return value is whatever the base Service returns, so the restart policy is the
        // platform default.
        return super.onStartCommand(intent, flags, startId);
    }

    @Override
    public IBinder onBind(Intent intent) {
        // Binding is not supported; the service is only started.
        return null;
    }

    /**
     * Sends the comma-separated id list in one acknowledgement request. The success consumer
     * ignores the response. The empty error consumer keeps a failed confirmation from reaching
     * RxJava's global error handler.
     */
    private void confirmMessage(String msgId){
        compositeDisposable.add(NetManager.getInstance().getRetrofit(CommonArgs.BASEURL).create(MessageApi.class)
                .confirmMessage(msgId)
                .compose(RxUtil.transToMain())
                .subscribe(new Consumer<JsonObject>() {
                               @Override
                               public void accept(JsonObject response) throws Exception {

                               }
                           }, new Consumer<Throwable>() {
                               @Override
                               public void accept(Throwable throwable) throws Exception {

                               }
                           }
                ));
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Once the composite is disposed, any later add is disposed at once. The check keeps
        // dispose from running again on a second onDestroy.
        if (!compositeDisposable.isDisposed()) {
            compositeDisposable.dispose();
            compositeDisposable.clear();
        }
    }
}
