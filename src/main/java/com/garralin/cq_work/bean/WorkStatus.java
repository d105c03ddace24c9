/*
 * Holds the integer codes used by work records and converts them to and from the Chinese labels
 * shown in the UI. The top level covers the five status codes and their title and time labels, and
 * WorkType covers business types. Jflx, Fwwzcd, Xmjb, Lyzk and Xmyt each pair a code set with
 * getStrFromCode, getCodeFromStr and getList. Every lookup is a plain switch, so a new code and
 * its label must be added to each method of its class to stay consistent.
 */
package com.garralin.cq_work.bean;

import java.util.ArrayList;
import java.util.List;

public class WorkStatus {

    /**
     * getTitleStatusStr has no case for DTJW or YCX, so both get an empty title string.
     */
    public static final int DTJW = 0;
    public static final int DTJ = 1;//待提交
    public static final int DHF = 2;//待回复
    public static final int YFK = 3;//已反馈
    public static final int YCX = 4;//已撤消


    public static final String getTitleStatusStr(int status){
        String statusStr = "";
        switch (status){
            case DTJ:
                statusStr = "待提交";
                break;
            case DHF:
                statusStr = "待回复";
                break;
            case YFK:
                statusStr = "反馈查询";
                break;
        }
        return statusStr;
    }

    /**
     * title true returns the bare label, and false returns the same label followed by a full-width
     * colon. DTJ and DTJW fall through to the YCX case and share the query-time label; any other
     * code returns an empty string.
     */
    public static final String getTypeTimeStr(int status,boolean title){
        String time = "";
        switch (status){
            case WorkStatus.DTJ:
            case WorkStatus.DTJW:

            case WorkStatus.YCX:
                time = title?"查询时间":"查询时间：";
                break;
            case WorkStatus.DHF:
                time = title?"申请时间":"申请时间：";
                break;
            case WorkStatus.YFK:
                time = title?"反馈时间":"反馈时间：";
                break;
        }
        return time;
    }

    public static class WorkType{
        public static final int SSNYDSQ = 0;//设施农用地
        public static final int LSYDSQ = 1;//临时用地
        public static final int NFSQ = 2;//农房
        public static final int WYFKYY = 3;//我有复垦意愿
        public static final int ZJDFK = 4;//宅基地复垦
        public static final int JCPHJLXZ = 5;//进出平衡潜力选址



        /**
         * 根据业务类型获取名称
         */
        public static final String getTypeStr(int type){
            // Each name is the type title after a shared query prefix and a hyphen; for example,
            // NFSQ ends in 农房. An unknown type returns an empty string.
            String typeStr = "";
            switch (type){
                case SSNYDSQ:
                    typeStr = "选址复核查询-设施农用地";
                    break;
                case LSYDSQ:
                    typeStr = "选址复核查询-临时用地";
                    break;
                case NFSQ:
                    typeStr = "选址复核查询-农房";
                    break;
                case WYFKYY:
                    typeStr = "选址复核查询-我有复垦意愿";
                    break;
                case ZJDFK:
                    typeStr = "选址复核查询-宅基地复垦";
                    break;
                case JCPHJLXZ:
                    typeStr = "选址复核查询-进出平衡潜力选址";
                    break;
            }
            return typeStr;
        }

        /**
         * 获取业务类型标题名称
         */
        public static final String getTypeTitleStr(int type){
            String typeStr = "";
            switch (type){
                case SSNYDSQ:
                    typeStr = "设施农用地";
                    break;
                case LSYDSQ:
                    typeStr = "临时用地";
                    break;
                case NFSQ:
                    typeStr = "农房";
                    break;
                case WYFKYY:
                    typeStr = "我有复垦意愿";
                    break;
                case ZJDFK:
                    typeStr = "宅基地复垦";
                    break;
                case JCPHJLXZ:
                    typeStr = "进出平衡潜力选址";
                    break;
            }
            return typeStr;
        }

        /**
         * This is the inverse of getTypeTitleStr, not getTypeStr: prefixed names match no case and
         * give -1, as does any other unmatched text. For example, 农房 returns 2, and a null
         * argument throws NullPointerException because the switch is on a String.
         */
        public static final int getTypeCodeFromStr(String typeStr){
            int typeCode = -1;
            switch (typeStr){
                case "设施农用地":
                    typeCode = SSNYDSQ;
                    break;
                case "临时用地":
                    typeCode = LSYDSQ;
                    break;
                case "农房":
                    typeCode = NFSQ;
                    break;
                case "我有复垦意愿":
                    typeCode = WYFKYY;
                    break;
                case "宅基地复垦":
                    typeCode = ZJDFK;
                    break;
                case "进出平衡潜力选址":
                    typeCode = JCPHJLXZ;
                    break;
            }
            return typeCode;
        }
    }

    public static class Jflx{
        public static final int YZHJ = 1;
        public static final int GKJ = 2;
        public static final int YZXJ = 3;


        /**
         * Codes start at 1, so any other code, including 0, returns an empty string.
         */
        public static final String getStrFromCode(int code){
            String codeStr = "";
            switch (code){
                case YZHJ:
                    codeStr = "原址翻建";
                    break;
                case GKJ:
                    codeStr = "改扩建";
                    break;
                case YZXJ:
                    codeStr = "异址新建";
                    break;
            }
            return codeStr;
        }

        public static final String getCodeFromStr(String str){
            // The code comes back as a decimal string, and "0" marks no match because no Jflx
            // constant is 0. For example, 改扩建 gives "2", so getCodeFromStr(getStrFromCode(c))
            // returns String.valueOf(c) for each listed code. A null argument throws
            // NullPointerException.
            String code = "0";
            switch (str){
                case "原址翻建":
                    code = String.valueOf(YZHJ);
                    break;
                case "改扩建":
                    code = String.valueOf(GKJ);
                    break;
                case "异址新建":
                    code = String.valueOf(YZXJ);
                    break;
            }

            return code;
        }

        /**
         * A new constant also has to be added here to appear in the list.
         */
        public static List<Integer> getList(){
            // Builds a new list on each call, in the order the constants are declared.
            List<Integer> list = new ArrayList<>();
            list.add(YZHJ);
            list.add(GKJ);
            list.add(YZXJ);
            return list;
        }
    }

    public static class Fwwzcd{
        public static final int LH = 1;
        public static final int PS = 2;


        /**
         * Only codes 1 and 2 have labels; any other code returns an empty string.
         */
        public static final String getStrFromCode(int code){
            String codeStr = "";
            switch (code){
                case LH:
                    codeStr = "良好";
                    break;
                case PS:
                    codeStr = "破损";
                    break;
            }
            return codeStr;
        }

        public static final String getCodeFromStr(String str){
            // Follows the same contract as Jflx.getCodeFromStr: 良好 gives "1", 破损 gives "2" and
            // anything else gives "0".
            String code = "0";
            switch (str){
                case "良好":
                    code = String.valueOf(LH);
                    break;
                case "破损":
                    code = String.valueOf(PS);
                    break;
            }

            return code;
        }

        /**
         * A new list on each call, with LH before PS.
         */
        public static List<Integer> getList(){
            List<Integer> list = new ArrayList<>();
            list.add(LH);
            list.add(PS);
            return list;
        }
    }

    public static class Xmjb{
        public static final int GJJ = 1;
        public static final int SJ = 2;


        /**
         * Only GJJ and SJ have labels; any other code returns an empty string.
         */
        public static final String getStrFromCode(int code){
            String codeStr = "";
            switch (code){
                case GJJ:
                    codeStr = "国家级";
                    break;
                case SJ:
                    codeStr = "省级";
                    break;
            }
            return codeStr;
        }

        public static final String getCodeFromStr(String str){
            // 国家级 gives "1", 省级 gives "2" and unmatched text gives "0"; a null argument throws
            // NullPointerException from the String switch.
            String code = "0";
            switch (str){
                case "国家级":
                    code = String.valueOf(GJJ);
                    break;
                case "省级":
                    code = String.valueOf(SJ);
                    break;
            }

            return code;
        }

        /**
         * A new list on each call, with GJJ before SJ.
         */
        public static List<Integer> getList(){
            List<Integer> list = new ArrayList<>();
            list.add(GJJ);
            list.add(SJ);
            return list;
        }
    }


    public static class Lyzk{
        public static final int LDYD = 1;
        public static final int YTKT = 2;
        public static final int QT = 3;


        /**
         * Three codes, 1 to 3; any other code returns an empty string.
         */
        public static final String getStrFromCode(int code){
            String codeStr = "";
            switch (code){
                case LDYD:
                    codeStr = "林地园地";
                    break;
                case YTKT:
                    codeStr = "鱼塘坑塘";
                    break;
                case QT:
                    codeStr = "其他";
                    break;
            }
            return codeStr;
        }

        public static final String getCodeFromStr(String str){
            // For example, 其他 gives "3"; unmatched text gives "0", which no Lyzk constant uses.
            String code = "0";
            switch (str){
                case "林地园地":
                    code = String.valueOf(LDYD);
                    break;
                case "鱼塘坑塘":
                    code = String.valueOf(YTKT);
                    break;
                case "其他":
                    code = String.valueOf(QT);
                    break;
            }

            return code;
        }

        /**
         * Returns LDYD, YTKT and QT in declaration order, in a new list each call.
         */
        public static List<Integer> getList(){
            List<Integer> list = new ArrayList<>();
            list.add(LDYD);
            list.add(YTKT);
            list.add(QT);
            return list;
        }
    }

    /**
     * Nine codes numbered 1 to 9 in declaration order. The crop labels share one prefix before the
     * hyphen and the livestock labels another.
     */
    public static class Xmyt{
        public static final int ZWLS = 1;
        public static final int ZWSC = 2;
        public static final int ZWQT = 3;
        public static final int CQZ = 4;
        public static final int CQN = 5;
        public static final int CQJ = 6;
        public static final int CQY = 7;
        public static final int CQQT = 8;
        public static final int SCYZ = 9;


        /**
         * Any code outside 1 to 9, including 0, returns an empty string.
         */
        public static final String getStrFromCode(int code){
            String codeStr = "";
            switch (code){
                case ZWLS:
                    codeStr = "作物种植-粮食";
                    break;
                case ZWSC:
                    codeStr = "作物种植-蔬菜";
                    break;
                case ZWQT:
                    codeStr = "作物种植-其他";
                    break;
                case CQZ:
                    codeStr = "畜禽养殖-猪";
                    break;
                case CQN:
                    codeStr = "畜禽养殖-牛";
                    break;
                case CQJ:
                    codeStr = "畜禽养殖-鸡";
                    break;
                case CQY:
                    codeStr = "畜禽养殖-羊";
                    break;
                case CQQT:
                    codeStr = "畜禽养殖-其他";
                    break;
                case SCYZ:
                    codeStr = "水产养殖";
                    break;
            }
            return codeStr;
        }

        public static final String getCodeFromStr(String str){
            // Labels must match exactly, hyphen included; for example, 畜禽养殖-牛 gives "5", and
            // unmatched text gives "0".
            String code = "0";
            switch (str){
                case "作物种植-粮食":
                    code = String.valueOf(ZWLS);
                    break;
                case "作物种植-蔬菜":
                    code = String.valueOf(ZWSC);
                    break;
                case "作物种植-其他":
                    code = String.valueOf(ZWQT);
                    break;
                case "畜禽养殖-猪":
                    code = String.valueOf(CQZ);
                    break;
                case "畜禽养殖-牛":
                    code = String.valueOf(CQN);
                    break;
                case "畜禽养殖-鸡":
                    code = String.valueOf(CQJ);
                    break;
                case "畜禽养殖-羊":
                    code = String.valueOf(CQY);
                    break;
                case "畜禽养殖-其他":
                    code = String.valueOf(CQQT);
                    break;
                case "水产养殖":
                    code = String.valueOf(SCYZ);
                    break;
            }

            return code;
        }

        /**
         * Lists all nine codes in ascending order from 1 to 9; a new code must be added here as
         * well as to both switches.
         */
        public static List<Integer> getList(){
            List<Integer> list = new ArrayList<>();
            list.add(ZWLS);
            list.add(ZWSC);
            list.add(ZWQT);
            list.add(CQZ);
            list.add(CQN);
            list.add(CQJ);
            list.add(CQY);
            list.add(CQQT);
            list.add(SCYZ);
            return list;
        }
    }
}
