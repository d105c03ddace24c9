/*
 * Orders name entries for an alphabetised contact list. Disabled entries go after enabled ones,
 * and a title entry goes before the other entries that share its first pinyin. Entries whose first
 * pinyin is "#" go last, and the rest compare by full pinyin ignoring case.
 */
package com.garralin.cq_contacts.Comparator;

import java.util.Comparator;

public class PersonNameComparator implements Comparator<INamePinYin> {

    @Override
    public int compare(INamePinYin o1, INamePinYin o2) {
        //未启用的联系人置于最后
        if (o1.isNotEnable() && !o2.isNotEnable()) return 1;
        else if (!o1.isNotEnable() && o2.isNotEnable()) return -1;
        else if(o1.isNotEnable() && o2.isNotEnable()){
            //均未启用时,标题在前
            if (o1.isTitle()) return -1;
            else if (o2.isTitle()) return 1;
        }
        // A title entry and its members share a first pinyin, so this keeps the letter header
        // above the names it introduces.
        if (o1.getFirstPinYin().equals(o2.getFirstPinYin())) {
            if (o1.isTitle()) return -1;
            else if (o2.isTitle()) return 1;
        }
        //#字置于最后
        if (o1.getFirstPinYin().equals("#") && !o2.getFirstPinYin().equals("#")) return 1;
        else if (!o1.getFirstPinYin().equals("#") && o2.getFirstPinYin().equals("#")) return -1;
        // For example, "Zhang" against "li" compares as "zhang" against "li", so li sorts first.
        return o1.getPinyin().compareToIgnoreCase(o2.getPinyin());
    }
}
