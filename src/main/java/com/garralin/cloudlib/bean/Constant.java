/*
 * Static helpers that sort database column type names into string, number and blob groups, and
 * that step a SortType and map it to its icon.
 */
package com.garralin.cloudlib.bean;

import android.text.TextUtils;

import com.garralin.cloudlib.R;
import com.garralin.cloudlib.SortType;

import java.text.DecimalFormat;

public class Constant {
    public static final DecimalFormat DF_CLOUD_RESULT_DISPLAY = new DecimalFormat("#0.0");

    /**
     * Matches by prefix in all upper or all lower case only, so "NVARCHAR(50)" and "datetime"
     * count as strings, while "Text" does not. A null or empty type is false.
     */
    public static final boolean isFieldTypeString(String dataType){
        if (TextUtils.isEmpty(dataType)) return false;
        return dataType.startsWith("NVARCHAR")
                ||dataType.startsWith("nvarchar")
                ||dataType.startsWith("TEXT")
                ||dataType.startsWith("text")
                ||dataType.startsWith("DATE")
                ||dataType.startsWith("date");
    }

    public static final boolean isFieldTypeDouble(String dataType){
        if (TextUtils.isEmpty(dataType)) return false;
        return dataType.startsWith("DOUBLE")
                ||dataType.startsWith("double")
                ||dataType.startsWith("NUMBER")
                ||dataType.startsWith("number")
                ||dataType.startsWith("REAL")
                ||dataType.startsWith("real");
    }



    public static final boolean isFieldTypeFloat(String dataType){
        if (TextUtils.isEmpty(dataType)) return false;
        return dataType.startsWith("FLOAT")
                ||dataType.startsWith("float");
    }

    /**
     * Prefix matching means "INTEGER" and "int64" both count as int.
     */
    public static final boolean isFieldTypeInt(String dataType){
        if (TextUtils.isEmpty(dataType)) return false;
        return dataType.startsWith("INT")
                ||dataType.startsWith("int");
    }

    /**
     * True when any of the double, float or int checks matches. For example, "NUMBER(10,2)" is a
     * number and "TEXT" is not.
     */
    public static final boolean isFieldTypeNumer(String dataType){
        return isFieldTypeDouble(dataType)||isFieldTypeFloat(dataType)||isFieldTypeInt(dataType);
    }


    public static final boolean isFieldTypeBlob(String dataType){
        if (TextUtils.isEmpty(dataType)) return false;
        return dataType.startsWith("byte[]")||dataType.startsWith("BYTE[]")
                ||dataType.startsWith("BLOB")
                ||dataType.startsWith("blob");
    }

    /**
     * Swaps Desc and Asc and keeps None. A null argument throws NullPointerException in the
     * switch.
     */
    public static SortType changeSortType(SortType sortType){
        switch (sortType){
            case None:
                return SortType.None;
            case Desc:
                return SortType.Asc;
            case Asc:
                return SortType.Desc;
        }
         return SortType.None;
    }
    
    /**
     * Returns the neutral sort icon for None, the drop icon for Desc and the rise icon for Asc.
     */
    public static int getSortTypeResId(SortType sortType){
        switch (sortType){
            case None:
                return R.mipmap.sort;
            case Desc:
                return R.mipmap.drop;
            case Asc:
                return R.mipmap.rise;
        }
        return R.mipmap.sort;
    }
}
