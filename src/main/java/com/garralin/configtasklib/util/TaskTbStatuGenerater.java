/*
 * Computes a tuban's status code from its own field values, its stored media records and the group
 * settings in grid. Along the way it changes the fields' f_nullable flags in place. The order
 * matters: the abandoned check and the media query can end the method early. The group f_notnull
 * values are applied before the linkage conditions, so conditions can override them. Only then are
 * required fields and shape checked. Linkage conditions are evaluated with JEXLUtil.parseResult.
 */
package com.garralin.configtasklib.util;

import android.text.TextUtils;
import android.util.Log;

import com.garralin.configtasklib.basedb.BaseDaoFactory;
import com.garralin.configtasklib.config.TaskDataManagerFactory;
import com.garralin.configtasklib.config.bean.TaskGroupConnection;
import com.garralin.configtasklib.config.bean.TaskTuban;
import com.garralin.configtasklib.config.dao.MediaDao;
import com.garralin.configtasklib.config.field.BaseField;
import com.garralin.configtasklib.config.fixtable.Media;
import com.garralin.configtasklib.config.fixtable.TaskFields;
import com.garralin.configtasklib.config.fixtable.TbTaskGroup;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 生成图斑状态
 * 1、图斑状态值为8(废弃)时直接返回8
 * 2、没有照片时返回2
 * 3、根据联动设置(TaskGroupConnection)的条件开启必填非必填
 * 4、几何、照片或必填字段不全时返回6，否则原状态为4或5时返回5，其余返回3
 */

public class TaskTbStatuGenerater {
    public static int generateStatu(String bizid, TaskTuban tuban, List<TbTaskGroup> grid) throws Exception {
        // An empty tuban.tbFields gives -1 before anything else; tuban itself must be non-null.
        if (!CollectionUtil.isNotEmpty(tuban.tbFields)) {
            return -1;
        }
        /*过滤废弃图斑*/
        boolean isAbandon = false;
        for (TaskFields field : tuban.tbFields) {
            if (field.f_fieldname.equals(BaseField.fstatus)) {
                // The first field named fstatus is read and its value unboxed as an int, so a
                // non-Integer value throws and propagates to the caller.
                int fstatus = (int) field.value;
                if (8 == fstatus) {
                    isAbandon = true;
                }
                break;
            }
        }
        if (isAbandon) {
          return 8;
        }

        boolean hasPic = false;
        boolean commonFull = true;  //其他字段是否全部有值
        // When the task data manager has no DAO factory, the media check is skipped and hasPic
        // stays false, which later forces the result 6.
        BaseDaoFactory factory = TaskDataManagerFactory.getTaskDataManager(bizid).getDaoFactory();
        if (factory != null) {
            MediaDao dao = factory.getBaseDao(MediaDao.class, Media.class);
            Media queryParam = new Media();
            // Media rows are matched on a gallery id equal to the tuban's fid and f_type 1; if
            // none is found the method returns 2 at once.
            queryParam.f_galleryid = tuban.getFid();
            queryParam.f_type = 1;
            List<Media> medias = dao.query(queryParam);
            if (!CollectionUtil.isEmpty(medias)) {
                hasPic = true;
            } else { //任意工作情况下， 必须要有照片，否则不合格
                return 2;
            }
        }
        if (CollectionUtil.isNotEmpty(grid)) {
            //先根据联动的设置把必填非必填做设置
            for (TbTaskGroup group : grid) {
                for (TaskFields field : tuban.tbFields) {
                    // Each group's f_notnull is copied into f_nullable of the first field with the
                    // same name, overwriting the field's own flag. Later, only f_nullable == 0 is
                    // treated as required.
                    if (group.f_fieldname.equals(field.f_fieldname)) {
                        field.f_nullable = group.f_notnull;
                        break;
                    }
                }
            }

            for (TbTaskGroup group : grid) {
                if (CollectionUtil.isNotEmpty(group.getConnection())) {
                    for (TaskGroupConnection connection : group.getConnection()) {
                        String targetField = connection.getTargetFiled();
                        List<TaskGroupConnection.ConditionsBean> conditions = connection.getConditions();
                        if (!TextUtils.isEmpty(targetField) && CollectionUtil.isNotEmpty(conditions)) {
                            boolean meetCondition = false;
                            List<TaskGroupConnection.ConditionsBean.EffectsBean> effectsBeans = null;
                            // Conditions are tried in order, and the first whose expression is
                            // true stops the loop, leaving effectsBeans holding that condition's
                            // effects. A condition with effects but an empty field list ends the
                            // search for this connection with nothing met.
                            for (TaskGroupConnection.ConditionsBean condition : conditions) {
                                effectsBeans = condition.getEffects();
                                if (CollectionUtil.isNotEmpty(effectsBeans)) {
                                    String fields = condition.getFields();
                                    if (TextUtils.isEmpty(fields)) {
                                        break;
                                    }
                                    String[] split;
                                    // For example, "f_a,f_b" gives two names. Parts are not
                                    // trimmed, so "f_a, f_b" gives " f_b", which matches no field
                                    // and is left out of the map.
                                    if (fields.contains(",")) {
                                        split = fields.split(",");
                                    } else {
                                        split = new String[]{fields};
                                    }
                                    Map<String, Object> value = new HashMap<>();
                                    for (String s : split) {
                                        for (TaskFields field : tuban.tbFields) {
                                            if (s.equals(field.f_fieldname)) {
                                                value.put(s, field.value);
                                                break;
                                            }
                                        }
                                    }
                                    // Only listed fields that exist on the tuban become variables.
                                    // A malformed expression or an evaluation error gives false,
                                    // so that condition counts as unmet.
                                    boolean result = JEXLUtil.parseResult(condition.getCondition(), value);
                                    if (result) {
                                        meetCondition = true;
                                        break;
                                    }
                                }
                            }
                            if (effectsBeans != null) {
                                for (TaskGroupConnection.ConditionsBean.EffectsBean effect : effectsBeans) {
                                    if (meetCondition) {
                                        int required = effect.getRequired();
                                        String targetFiled = effect.getTargetFiled();
                                        for (TaskFields field : tuban.tbFields) {
                                            if (targetFiled.equals(field.f_fieldname)) {
                                                // required 1 makes the field required (f_nullable
                                                // 0); any other value makes it optional (1). Effects
                                                // apply only when a condition was met.
                                                field.f_nullable = required == 1 ? 0 : 1;
                                                break;
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        {
            for (TaskFields field : tuban.tbFields) {
                if (field.f_nullable == 0) {
                    if (!"f_shape".equals(field.f_fieldname) && !"f_shape1".equals(field.f_fieldname)) { //shape不应该放在必填里面
                        // A field is missing when its value is null or prints as empty. Values
                        // such as 0 or false print as text and count as filled.
                        if (field.value == null || TextUtils.isEmpty(field.value + "")) {
                            Log.d("bzh", "f_fieldname: " + field.f_fieldname);
                            commonFull = false;
                        }
                    }
                }
            }

        }
        int fstatus = -1;
        // There is no break, so if several fields are named fstatus the last one supplies the
        // value. With none, the method returns -1.
        for (TaskFields field : tuban.tbFields) {
            if (field.f_fieldname.equals(BaseField.fstatus)) {
                fstatus = (int) field.value;
            }
        }
        if (fstatus == -1) {
            return -1;
        }
        int status;
        // Either shape present, plus a photo, plus all required fields filled gives 3. Any gap
        // gives 6, whatever the earlier status was.
        if ((!TextUtils.isEmpty(tuban.getShape1()) || !TextUtils.isEmpty(tuban.getShape()))
                && hasPic && commonFull) { //整图必填几何检查
            status = 3;
        } else {
            //几何、照片或必填字段不全
            return 6;
        }

        // A previous status of 4 or 5 turns a complete tuban into 5. For example, fstatus 4 with
        // shape, photo and required fields filled returns 5, while fstatus 1 in the same state
        // returns 3.
        if (fstatus == 4 || fstatus == 5) {
            return 5;
        }

        return status;
    }
}
