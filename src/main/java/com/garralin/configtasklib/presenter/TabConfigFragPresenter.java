/*
 * Presenter for one tab of a configurable task form. It turns a tab's field definitions and their
 * group settings into control descriptors, then applies linkage rules that are checked with JEXL
 * against the record's current values. It also builds selectable option trees from enumeration
 * domains, and records, lists and deletes audio media through the TaskDataManager for a business
 * id. getControlFields pairs each field with its group through getGroupInfo, then runs
 * checkMetainfo on every result, which changes the shared TbTaskGroup objects and TaskFields
 * values in place. Audio handling runs as an Rx chain whose subscription is held by the
 * RxPresenter base.
 */
package com.garralin.configtasklib.presenter;

import android.media.MediaPlayer;
import android.net.Uri;
import android.text.TextUtils;

import com.garralin.base.CommonArgs;
import com.garralin.configtasklib.config.AutoUICommon;
import com.garralin.configtasklib.config.TaskDataManagerFactory;
import com.garralin.configtasklib.config.bean.ControlTaskField;
import com.garralin.configtasklib.config.bean.SelectBean;
import com.garralin.configtasklib.config.bean.SelectGroupBean;
import com.garralin.configtasklib.config.bean.TabTaskInfo;
import com.garralin.configtasklib.config.bean.TaskGroupConnection;
import com.garralin.configtasklib.config.bean.TaskTuban;
import com.garralin.configtasklib.config.dao.MediaDao;
import com.garralin.configtasklib.config.fixtable.EnumDomain;
import com.garralin.configtasklib.config.fixtable.Media;
import com.garralin.configtasklib.config.fixtable.TaskFields;
import com.garralin.configtasklib.config.fixtable.TbTaskGroup;
import com.garralin.configtasklib.config.manager.TaskDataManager;
import com.garralin.configtasklib.contract.TabFragContract;
import com.garralin.configtasklib.ui.base.RxPresenter;
import com.garralin.configtasklib.util.CollectionUtil;
import com.garralin.configtasklib.util.JEXLUtil;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.functions.Predicate;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

/**
 * Views, subscriptions and the contract types come from RxPresenter; the data methods work only on
 * the arguments passed in and on TaskDataManager instances looked up by business id.
 */
public class TabConfigFragPresenter extends RxPresenter<TabFragContract.TabFragViewContract, TabFragContract.TabFragModelContract,
        TabFragContract.TabFragPresenterContract> implements TabFragContract.TabFragPresenterContract {

    /**
     * Fields with no matching group are dropped, so the result can be shorter than tabInfo.fields;
     * a null fields list yields an empty list, not null. Every branch builds the descriptor with
     * the group's own control type, because the RADIO and SIGN branches pass the same constant
     * they were just compared against.
     */
    @Override
    public List<ControlTaskField> getControlFields(TaskTuban tb, TabTaskInfo tabInfo) {
        List<ControlTaskField> fields = new ArrayList<>();
        if (tabInfo.fields != null) {
            for (TaskFields field : tabInfo.fields) {
                TbTaskGroup group = getGroupInfo(tabInfo, field.f_fieldname);
                if (group == null)
                    continue;

                if (group.f_controltype == AutoUICommon.RADIO_TYPE) {
                    fields.add(new ControlTaskField(field, AutoUICommon.RADIO_TYPE, group));
                } else if (group.f_controltype == AutoUICommon.MULTI_ONE_LEVEL ||
                        group.f_controltype == AutoUICommon.SING_ONE_LEVEL ||
                        group.f_controltype == AutoUICommon.SING_TWO_LEVEL ||
                        group.f_controltype == AutoUICommon.MULTI_TWO_LEVEL ||
                        group.f_controltype == AutoUICommon.BOTTOM_DIALOG_TYPE ||
                        group.f_controltype == AutoUICommon.MULTI_CHECK_BOX_LEVEL ||
                        group.f_controltype == AutoUICommon.DATE_TYPE ||
                        group.f_controltype == AutoUICommon.MULTI_BOTTOM_DIALOG_TYPE ||
                        group.f_controltype == AutoUICommon.TIME_TYPE) {
                    fields.add(new ControlTaskField(field, group.f_controltype, group));
                } else if (group.f_controltype == AutoUICommon.SIGN_TYPE) {
                    fields.add(new ControlTaskField(field, AutoUICommon.SIGN_TYPE, group));
                } else {
                    fields.add(new ControlTaskField(field, group.f_controltype, group));
                }
            }

            //处理关联元数据
            for (int i = 0; i < fields.size(); i++) {
                // Linkage runs only after every descriptor exists, because one field's rules
                // change other fields' groups and values. When two fields' rules target the same
                // field, the later field in the list decides the final state.
                checkMetainfo(fields.get(i), tb, tabInfo);
            }
        }
        return fields;
    }

    /**
     * 处理关联元数据信息
     *
     * @param controlField ControlTaskField
     */
    private void checkMetainfo(ControlTaskField controlField, TaskTuban tb, TabTaskInfo tabInfo) {
        if (controlField.taskGroup == null)
            return;
        //处理元数据信息
        List<TaskGroupConnection> connections = controlField.taskGroup.getConnection();
        if (CollectionUtil.isNotEmpty(connections)) {
            for (TaskGroupConnection connection : connections) {
                String targetFiled = connection.getTargetFiled();
                List<TaskGroupConnection.ConditionsBean> conditionsBeans = connection.getConditions();
                // The connection's own target only gates whether its conditions are read at all;
                // the fields actually changed come from each effect's target.
                if (TextUtils.isEmpty(targetFiled)) {
                    continue;
                }
                if (CollectionUtil.isNotEmpty(conditionsBeans)) {
                    boolean canDeal = false;
                    List<TaskGroupConnection.ConditionsBean.EffectsBean> effectsBeans = null;
                    for (TaskGroupConnection.ConditionsBean conbean : conditionsBeans) {
                        effectsBeans = conbean.getEffects();
                        if (CollectionUtil.isEmpty(effectsBeans))
                            continue;
                        //处理进行效果预处理
                        String filedStr = conbean.getFields();
                        // An empty field list ends the search for this connection. canDeal is
                        // still false here, since any earlier true condition would already have
                        // broken out of the loop.
                        if (TextUtils.isEmpty(filedStr))
                            break;

                        String[] names;
                        // Names must match field names exactly, as no trimming is done; for
                        // example "area,type" gives ["area","type"].
                        if (filedStr.contains(",")) {
                            names = filedStr.split(",");
                        } else {
                            names = new String[]{filedStr};
                        }
                        //获取filed组
                        Map<String, Object> map = new HashMap<>();
                        for (String n : names) {
                            for (TaskFields f : tb.tbFields) {
                                if (n.equals(f.f_fieldname)) {
                                    map.put(n, f.value);
                                    break;
                                }
                            }
                        }
                        //执行JEXL表达式
                        String exp = conbean.getCondition();
                        // The condition string is evaluated by JEXLUtil with the map as its
                        // variables; a true result picks this condition's effects.
                        canDeal = JEXLUtil.parseResult(exp, map);
                        if (canDeal) {
                            break;
                        }
                    }

                    if (!canDeal) {
                        continue;
                    }
                    // effectsBeans still holds the matching condition's effects, because the loop
                    // broke right after assigning them.
                    for (TaskGroupConnection.ConditionsBean.EffectsBean effectsBean : effectsBeans) {
                        String targetField = effectsBean.getTargetFiled();
                        if (TextUtils.isEmpty(targetField))
                            continue;
                        TbTaskGroup group = getGroupInfo(tabInfo, targetField);
                        if (group == null)
                            continue;
                        // The target must have both a group and an entry in tabInfo.fields;
                        // otherwise the effect is skipped.
                        for (TaskFields field : tabInfo.fields) {
                            if (field.f_fieldname.equals(targetField)) {
                                //处理各个效果
                                group.f_visible = effectsBean.getVisiable();
                                int editable = effectsBean.getEditable();
                                // Only 1 and 0 change f_code; any other editable value, such as 2,
                                // leaves the group's current setting as it is.
                                if (editable == 1) {
                                    group.f_code = 1;
                                } else if (editable == 0) {
                                    group.f_code = 0;
                                }
                                int required = effectsBean.getRequired();
                                // The mapping is inverted: required 1 sets f_notnull to 0, and any
                                // other value, including 0, sets it to 1.
                                if (required == 1) {
                                    group.f_notnull = 0;
                                } else {
                                    group.f_notnull = 1;
                                }
                                //领域
                                String targetDomain = effectsBean.getDomain();
                                if (!TextUtils.isEmpty(targetDomain)) {
                                    group.domain = targetDomain;
                                }
                                //值
                                String value = effectsBean.getValue();
                                if (!TextUtils.isEmpty(value)) {
                                    String valueFields = effectsBean.getValueFields();
                                    // With no value fields the value is stored literally.
                                    // Otherwise it is treated as an expression computed by
                                    // JEXLUtil over the named record fields; for example,
                                    // valueFields "a,b" makes a and b available to the expression.
                                    if (TextUtils.isEmpty(valueFields)) {
                                        field.value = value;
                                    } else {
                                        String[] names;
                                        if (valueFields.contains(",")) {
                                            names = valueFields.split(",");
                                        } else {
                                            names = new String[]{valueFields};
                                        }
                                        //获取filed组
                                        Map<String, Object> map = new HashMap<>();
                                        for (String n : names) {
                                            for (TaskFields f : tb.tbFields) {
                                                if (n.equals(f.f_fieldname)) {
                                                    map.put(n, f.value);
                                                    break;
                                                }
                                            }
                                        }
                                        //执行JEXL表达式
                                        field.value = JEXLUtil.calculateResult(value, map);
                                    }
                                }
                                // Only the first field with the target name is updated.
                                break;
                            }
                        }
                    }
                }

            }
        }
    }

    /**
     * Returns the first group whose field name matches, or null when there are no groups or no
     * match. fieldname must not be null, because equals is called on it.
     */
    @Override
    public TbTaskGroup getGroupInfo(TabTaskInfo tabInfo, String fieldname) {
        if (CollectionUtil.isEmpty(tabInfo.groupInfos))
            return null;
        for (TbTaskGroup group : tabInfo.groupInfos) {
            if (fieldname.equals(group.f_fieldname)) {
                return group;
            }
        }
        return null;
    }

    /**
     * Sorts the caller's list in place by f_level, so that every parent is already in the tree
     * before its children are looked up by f_pid. Returns null, not an empty list, when there are
     * no domains.
     */
    @Override
    public List<SelectBean> domainsToSelectBeen(List<EnumDomain> domains, TaskFields field) {
        if (CollectionUtil.isNotEmpty(domains)) {
            //排序
            Collections.sort(domains, new Comparator<EnumDomain>() {
                @Override
                public int compare(EnumDomain o1, EnumDomain o2) {
                    return o1.f_level - o2.f_level;
                }
            });
            List<SelectBean> roots = new ArrayList<>();
            //判断是否多选
            String[] codes = null;
            // A null value becomes the string "null". A multi-select value joins codes with "&",
            // so "A&B" gives codes [A, B], while a single code such as "A" takes the equality
            // branch below.
            String codeStr = String.valueOf(field.value);
            if (codeStr.contains("&")) {
                codes = codeStr.split("&");
            }
            List<SelectBean> tempSons;
            for (EnumDomain bean : domains) {
                //添加到继承树中
                if (bean.f_level == 1) {
                    tempSons = roots;
                } else {
                    // A non-root node whose parent id is not found anywhere in the tree is left
                    // out, along with any descendants that would hang under it.
                    SelectBean sonSelectBeen = getAddSelectBeen(roots, bean);
                    if (sonSelectBeen != null) {
                        tempSons = sonSelectBeen.sonSelectBeans;
                    } else {
                        tempSons = null;
                    }
                }
                if (codes != null) {
                    boolean isSelect = false;
                    for (String code : codes) {
                        if (code.equals(bean.f_code)) {
                            isSelect = true;
                            break;
                        }
                    }
                    if (tempSons != null)
                        tempSons.add(new SelectBean(String.valueOf(bean.f_id), bean.f_name, isSelect, bean.f_level));
                } else {
                    if (tempSons != null)
                        tempSons.add(new SelectBean(String.valueOf(bean.f_id), bean.f_name, bean.f_code.equals(field.value), bean.f_level));
                }
            }
            return roots;
        }
        return null;
    }

    /**
     * 迭代查找父节点
     */
    private SelectBean getAddSelectBeen(List<SelectBean> sonSelectBeen, EnumDomain add) {
        if (CollectionUtil.isNotEmpty(sonSelectBeen)) {
            //判断是否在当前集合中
            for (SelectBean bean : sonSelectBeen) {
                if (String.valueOf(add.f_pid).equals(bean.id)) {
                    return bean;
                }

                //看是否有子节点
                if (CollectionUtil.isNotEmpty(bean.sonSelectBeans)) {
                    SelectBean getSon = getAddSelectBeen(bean.sonSelectBeans, add);
                    if (getSon != null) {
                        return getSon;
                    }
                }
            }
        }
        return null;
    }

    /**
     * Builds exactly two levels. Domains with f_pid -1 become groups, and any domain whose f_pid
     * equals a group's id becomes an option under it; deeper levels are not added. Options are
     * marked selected by substring containment rather than by splitting on "&"; for example, value
     * "01&03" marks codes "01" and "03". Returns null for empty domains.
     */
    @Override
    public List<SelectGroupBean> domainsToSelectGroupBeen(List<EnumDomain> domains, TaskFields field) {
        if (CollectionUtil.isNotEmpty(domains)) {
            List<SelectGroupBean> groupBeen = new ArrayList<>();
            for (EnumDomain bean : domains) {
                if (bean.f_pid == -1) {
                    SelectGroupBean groupBean = new SelectGroupBean(String.valueOf(bean.f_id), bean.f_name);
                    groupBeen.add(groupBean);
                }
            }

            if (CollectionUtil.isNotEmpty(groupBeen)) {
                for (SelectGroupBean group : groupBeen) {
                    for (EnumDomain bean : domains) {
                        // The group id was stored as the String of f_id, so it is parsed back to
                        // an int for the comparison.
                        if (bean.f_pid == Integer.valueOf(group.id)) {
                            List<SelectBean> sonBeen = group.getSelectBeen();
                            if (sonBeen == null) {
                                sonBeen = new ArrayList<>();
                                group.setSelectBeen(sonBeen);
                            }
                            sonBeen.add(new SelectBean(String.valueOf(bean.f_id), bean.f_name, String.valueOf(field.value).contains(bean.f_code), bean.f_level));
                        }
                    }
                }
            }

            return groupBeen;
        }
        return null;
    }

    /**
     * Returns null both when no manager exists for the business id and when the lookup throws.
     */
    @Override
    public TbTaskGroup getTbTaskGroupById(String bizId, String f_id) {
        try {
            TaskDataManager taskDataManager = TaskDataManagerFactory.getTaskDataManager(bizId);
            if (taskDataManager != null) {
                return taskDataManager.getTbTaskGroupById(f_id);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * An empty path is filtered out, so nothing reaches the view at all. Otherwise a Media record
     * is built on an io thread, then inserted and passed to the view on the main thread.
     */
    @Override
    public void dealAudioMedia(final TaskTuban tb, final String bizId, float seconds, String filePath) {
        addSubscribe(Observable.just(filePath)
                .filter(new Predicate<String>() {
                    @Override
                    public boolean test(String s) throws Exception {
                        return !TextUtils.isEmpty(s);
                    }
                })
                .map(new Function<String, Media>() {
                    @Override
                    public Media apply(String filePath) throws Exception {
                        // Errors thrown inside this function, such as a path that MediaPlayer
                        // cannot open, skip the insert and reach the error consumer below.
                        int duration = 1;
                        MediaPlayer mediaPlayer = MediaPlayer.create(getView().getContxt(), Uri.parse(filePath));
                        if (mediaPlayer == null) {
                            throw new Exception("parse filepath failed");
                        }
                        duration = mediaPlayer.getDuration();
                        mediaPlayer.release();
                        // Milliseconds are floored to whole seconds with a minimum of 1; for
                        // example, 1500 ms gives 1, and 400 ms gives 0, which is raised to 1.
                        duration = duration / 1000;
                        if (duration == 0) {
                            duration = 1;
                        }

                        Media media = new Media();
                        media.f_id = UUID.randomUUID().toString();
                        media.f_localpath = filePath;
                        // Type 3 is the same value getAudioMedias filters on, so this record
                        // appears in that list.
                        media.f_type = 3;
                        media.f_time = System.currentTimeMillis() + "";
                        media.f_mediatimelength = duration;
                        media.f_galleryid = tb.getFid();
                        File file = new File(filePath);
                        // The path is built as media/USERID/record fid/f_time/3/file name, so
                        // f_time must be set before this line.
                        media.f_serverpath = "media/" + CommonArgs.USERID + "/" + tb.getFid() + "/" + media.f_time + "/" + "3/" + file.getName();
                        return media;
                    }
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Media>() {
                    @Override
                    public void accept(Media media) throws Exception {
                        //插入到数据库
                        try {
                            TaskDataManager dataManager = TaskDataManagerFactory.getTaskDataManager(bizId);
                            if (dataManager != null) {
                                // The view hears about the new audio only after the insert
                                // returns. A missing manager leaves the view unchanged; a failing
                                // insert shows an error.
                                MediaDao mediaDao = dataManager.getDaoFactory().getBaseDao(MediaDao.class, Media.class);
                                mediaDao.insert(media);
                                //view添加新的媒体信息
                                getView().addNewAudio(media);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            getView().showErrorMsg("语音处理失败：" + e.getLocalizedMessage());
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // Receives failures from the mapping step, for example the "parse filepath
                        // failed" exception when MediaPlayer.create returns null.
                        getView().showErrorMsg("语音处理失败：" + throwable.getLocalizedMessage());
                    }
                }));
    }

    /**
     * Queries by example, matching on the record fid and type 3. Returns null when there is no
     * manager or when the query throws, so callers must tell null apart from an empty list.
     */
    @Override
    public List<Media> getAudioMedias(String bizId, TaskTuban tb) {
        try {
            TaskDataManager dataManager = TaskDataManagerFactory.getTaskDataManager(bizId);
            if (dataManager != null) {
                MediaDao mediaDao = dataManager.getDaoFactory().getBaseDao(MediaDao.class, Media.class);
                Media media = new Media();
                media.f_galleryid = tb.getFid();
                media.f_type = 3;
                return mediaDao.query(media);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    @Override
    public void deleteMedia(String bizId, Media media) {
        try {
            TaskDataManager dataManager = TaskDataManagerFactory.getTaskDataManager(bizId);
            if (dataManager != null) {
                MediaDao mediaDao = dataManager.getDaoFactory().getBaseDao(MediaDao.class, Media.class);
                // The probe Media carries only the id, so the delete matches on f_id alone.
                Media m = new Media();
                m.f_id = media.f_id;
                mediaDao.delete(m);
                //处理文件
                if (!TextUtils.isEmpty(media.f_localpath)) {
                    // The file is removed only after the database delete returns. If that delete
                    // throws, the file stays on disk, and the result of File.delete is ignored.
                    if (new File(media.f_localpath).exists()) {
                        new File(media.f_localpath).delete();
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Callers that reach the presenter through its contract get this same instance back.
     */
    @Override
    public TabFragContract.TabFragPresenterContract getAction() {
        return this;
    }

    /**
     * Returns no model, so every data operation in this class goes straight through
     * TaskDataManager.
     */
    @Override
    protected TabFragContract.TabFragModelContract getModel() {
        return null;
    }

    /**
     * Always returns null; the tab's data reaches this presenter only through method arguments.
     */
    @Override
    public TabTaskInfo getTabTaskInfo() {
        return null;
    }
}
