/*
 * Drives the screen for applying to become a patrol member: it loads the departments of a region,
 * the user roles for a level and the communities under a town code, then submits the application.
 * Each method first refuses to run when CommonArgs.IS_ONLINE_LOGIN is false, then puts the view
 * into its loading state and registers a Retrofit call through addSubscribe, with results
 * delivered on the main thread. Each success handler clears the loading state before it checks the
 * server's "status" field, so an exception thrown by that check still leaves the view out of
 * loading. The error handler repeats stateMain and shows the exception message.
 */
package com.garralin.landprotect_cq.presenter;

import com.garralin.base.CommonArgs;
import com.garralin.core.base.RxPresenter;
import com.garralin.core.net.HttpResponse;
import com.garralin.core.net.NetManager;
import com.garralin.core.util.RxJavaUtil;
import com.garralin.core.util.RxUtil;
import com.garralin.landprotect_cq.api.RegionApi;
import com.garralin.landprotect_cq.api.RegistApi;
import com.garralin.landprotect_cq.bean.CommunityBean;
import com.garralin.landprotect_cq.bean.DeptBean;
import com.garralin.landprotect_cq.bean.UserRoleBean;
import com.garralin.landprotect_cq.contract.ApplyPatrolContract.ApplyPatrolModelContract;
import com.garralin.landprotect_cq.contract.ApplyPatrolContract.ApplyPatrolPresenterContract;
import com.garralin.landprotect_cq.contract.ApplyPatrolContract.ApplyPatrolViewContract;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;

import io.reactivex.functions.Consumer;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

/**
 * Requests are built directly from NetManager and the Retrofit API interfaces; no model object
 * takes part in any of the four calls.
 */
public class ApplyPatrolPresenter extends RxPresenter<ApplyPatrolViewContract, ApplyPatrolModelContract, ApplyPatrolPresenterContract> implements ApplyPatrolPresenterContract{
    @Override
    public ApplyPatrolPresenterContract getAction() {
        return null;
    }

    @Override
    protected ApplyPatrolModelContract getModel() {
        return null;
    }

    @Override
    public void getOrganizationByRegion(String regionCode) {
        if(!CommonArgs.IS_ONLINE_LOGIN) {
            getView().showErrorMsg("离线登录状态，不支持使用该功能!");
            return;
        }

        getView().stateLoading();
        addSubscribe(
                NetManager.getInstance().getRetrofit(CommonArgs.BASEURL)
                        .create(RegistApi.class)
                        .getOrganizationByRegion(regionCode)
                        .compose(RxJavaUtil.transformerToMain())
                        .subscribe(new Consumer<JsonObject>() {
                            @Override
                            public void accept(JsonObject result) throws Exception {
                                getView().stateMain();
                                String status = result.get("status").getAsString();
                                // Any exception thrown inside this consumer reaches the error
                                // consumer below through RxJava, which shows its message. That
                                // includes this status check and a missing field, where get
                                // returns null and the next call fails.
                                if(!"ok".equalsIgnoreCase(status)) {
                                    throw new Exception(result.get("message").getAsString());
                                }
                                List<DeptBean> depts = null;
                                if(!result.get("data").isJsonNull()) {
                                    JsonArray array = result.get("data").getAsJsonArray();
                                    if(array.size()>0) {
                                        Gson gson = new Gson();
                                        // The TypeToken keeps the full generic type
                                        // ArrayList<DeptBean>; with a plain raw class Gson would
                                        // build maps instead of DeptBean objects.
                                        Type listType = new TypeToken<ArrayList<DeptBean>>() {}.getType();
                                        depts = gson.fromJson(array, listType);
                                    }
                                }

                                getView().showDeptPop(depts);
                            }
                        },
                                new Consumer<Throwable>() {
                                    @Override
                                    public void accept(Throwable throwable) throws Exception {
                                        getView().stateMain();
                                        getView().showErrorMsg(throwable.getMessage());
                                    }
                                }
                                ));
    }

    @Override
    public void getUserRoleList(int userLevel) {
        if(!CommonArgs.IS_ONLINE_LOGIN) {
            getView().showErrorMsg("离线登录状态，不支持使用该功能!");
            return;
        }

        getView().stateLoading();
        addSubscribe(
                NetManager.getInstance().getRetrofit(CommonArgs.BASEURL)
                        .create(RegistApi.class)
                        .getUserRoleList(userLevel)
                        .compose(RxUtil.transToMain())
                        .subscribe(new Consumer<HttpResponse<List<UserRoleBean>>>() {
                            @Override
                            public void accept(HttpResponse<List<UserRoleBean>> ret) throws Exception {
                                getView().stateMain();
                                if(!"ok".equalsIgnoreCase(ret.getStatus())) {
                                    throw new Exception(ret.getMessage());
                                }
                                getView().showUserRolePop(ret.getResult());
                            }
                        }, new Consumer<Throwable>() {
                            @Override
                            public void accept(Throwable throwable) throws Exception {
                                getView().stateMain();
                                getView().showErrorMsg(throwable.getMessage());
                            }
                        })
        );
    }

    @Override
    public void getCommunityList(String townCode) {
        if(!CommonArgs.IS_ONLINE_LOGIN) {
            getView().showErrorMsg("离线登录状态，不支持使用该功能!");
            return;
        }

        getView().stateLoading();
        addSubscribe(
                NetManager.getInstance().getRetrofit(CommonArgs.BASEURL)
                        .create(RegionApi.class)
                        .getCommunityByVillageCode(townCode)
                        .compose(RxJavaUtil.transformerToMain())
                        .subscribe(new Consumer<HttpResponse<List<CommunityBean>>>() {
                            @Override
                            public void accept(HttpResponse<List<CommunityBean>> ret) throws Exception {
                                getView().stateMain();
                                if(!"ok".equalsIgnoreCase(ret.getStatus())) {
                                    throw new Exception(ret.getMessage());
                                }
                                getView().showCommunityPop(ret.getResult());
                            }
                        }, new Consumer<Throwable>() {
                            @Override
                            public void accept(Throwable throwable) throws Exception {
                                getView().stateMain();
                                getView().showErrorMsg(throwable.getMessage());
                            }
                        })
        );
    }

    @Override
    public void applyPatrol(String regionCode, String deptId,
                            String postName, String userName, String rname, int userLevel, String roleId, String communityIds) {
        if(!CommonArgs.IS_ONLINE_LOGIN) {
            getView().showErrorMsg("离线登录状态，不支持使用该功能!");
            return;
        }

        // Loading starts only after the offline check, so an offline user sees the error message
        // without ever entering the loading state.
        getView().stateLoading();

        addSubscribe(
                NetManager.getInstance().getRetrofit(CommonArgs.BASEURL)
                        .create(RegistApi.class)
                        .applyToGridMember(regionCode, deptId, postName, userName, rname, userLevel, roleId, communityIds)
                        .compose(RxJavaUtil.transformerToMain())
                        .subscribe(new Consumer<JsonObject>() {
                                       @Override
                                       public void accept(JsonObject result) throws Exception {
                                           // stateMain runs first so the loading state ends
                                           // whether the status check below passes or throws.
                                           getView().stateMain();
                                           String status = result.get("status").getAsString();

                                           if(!"ok".equalsIgnoreCase(status)) {
                                               throw new Exception(result.get("message").getAsString());
                                           }
                                           getView().applySuccess();
                                       }
                                   },
                                new Consumer<Throwable>() {
                                    @Override
                                    public void accept(Throwable throwable) throws Exception {
                                        getView().stateMain();
                                        getView().showErrorMsg(throwable.getMessage());
                                    }
                                }

                        )
        );
    }
}
