/*
 * Declares the pinyin sort keys and flags that PersonNameComparator orders entries by.
 */
package com.garralin.cq_contacts.Comparator;

public interface INamePinYin {
    String getPinyin();
    String getFirstPinYin();
    boolean isNotEnable();
    boolean isTitle();
}
