/*
 * Relative path pieces for recordings; RECORD_PATH joins them as wxr/record/.
 */
package com.garralin.cq_report.record;

public class Constant {


    public static class FilePath{
        public static final String RECORD_DIR = "record/";
        public static final String ROOT_PATH ="wxr/";
        public static final String RECORD_PATH =ROOT_PATH+RECORD_DIR;




    }
}
