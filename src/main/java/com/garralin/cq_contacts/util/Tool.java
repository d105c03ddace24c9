/*
 * Converts names to lowercase, tone-free ASCII pinyin using one ICU Transliterator created on
 * first use and shared by all later calls. The synchronized method guards both the creation and
 * the use of that shared instance.
 */
package com.garralin.cq_contacts.util;

import android.icu.text.Transliterator;
import android.text.TextUtils;

/**
 * 汉字转拼音（通讯录按首字母分组、排序用）。
 */
public class Tool {
    private static Transliterator transliterator;

    /**
     * 汉字转成不带声调、不带空格的小写拼音；非汉字原样保留。"张三" 得 "zhangsan"。
     */
    public static synchronized String getPinYin(String name) {
        if (TextUtils.isEmpty(name)) {
            return "";
        }
        if (transliterator == null) {
            transliterator = Transliterator.getInstance("Han-Latin; Latin-ASCII; Lower");
        }
        return transliterator.transliterate(name).replace(" ", "");
    }
}
