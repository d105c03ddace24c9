/*
 * Contract for items that give a pinyin spelling and a one-letter index key.
 */
package com.garralin.cq_contacts.register;

public interface IFirstPinYin {
    String getPinyin();
    String getFirstPinYin();
}
