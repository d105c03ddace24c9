/*
 * Collects a business id, a TaskTuban, an int type and a PicConfig through the nested Builder.
 * builder() passes them to the private constructor, which stores them in static fields. The static
 * getters then return whatever the most recent builder() call stored, for the whole process.
 * Before any call they return null or 0.
 */
package com.garralin.configtasklib.util;

import com.garralin.configtasklib.config.bean.PicConfig;
import com.garralin.configtasklib.config.bean.TaskTuban;

import java.util.Hashtable;
import java.util.Map;

public class ParameterManager {
    private static String bizId;
    private static TaskTuban tuban;
    private static int fTypeType;
    private static PicConfig picConfig;
    public static class Builder {
        public final static String EXTRA_BIZID = "bizId";
        public final static String EXTRA_CONFIG_TASK_TUBAN = "tasktuban";
        public final static String EXTRA_FTYPE_TYPE = "fTypeType";
        public final static String EXTRA_PIC_CONFIG = "picConfig";
        /**
         * Hashtable rejects null values, so setBizId or setConfigTaskTuban with null throws
         * NullPointerException, while setPicConfig skips a null config.
         */
        private Map<String, Object> params = new Hashtable<>();
        public Builder() {
        }

        public Builder setBizId(String bizId) {
            params.put(EXTRA_BIZID, bizId);
            return this;
        }

        public Builder setConfigTaskTuban(TaskTuban tuban) {
            params.put(EXTRA_CONFIG_TASK_TUBAN, tuban);
            return this;
        }

        public Builder setFtypetype(int featuretypeType) {
            params.put(EXTRA_FTYPE_TYPE, featuretypeType);
            return this;
        }

        public Builder setPicConfig(PicConfig config) {
            if(config != null)
                params.put(EXTRA_PIC_CONFIG, config);
            return this;
        }

        public ParameterManager builder() {
            // setFtypetype must be called before this, because the stored Integer is unboxed to
            // int here and an absent entry throws NullPointerException. An absent bizId, tuban or
            // picConfig passes through as null.
            return new ParameterManager((String)params.get(EXTRA_BIZID), (TaskTuban) params.get(EXTRA_CONFIG_TASK_TUBAN), (int) params.get(EXTRA_FTYPE_TYPE), (PicConfig) params.get(EXTRA_PIC_CONFIG));
        }
    }

    private ParameterManager(String bizId, TaskTuban tuban, int fTypeType, PicConfig config) {
        this.bizId = bizId;
        this.tuban = tuban;
        this.fTypeType = fTypeType;
        this.picConfig = config;
    }

    public static String getBizId() {
        return bizId;
    }

    public static TaskTuban getTuban() {
        return tuban;
    }

    public static int getfTypeType() {
        return fTypeType;
    }

    public static PicConfig getPicConfig() {
        return picConfig;
    }
}
