/*
 * Holds a fixed table of report type codes 1 to 8 and their labels in a static TreeMap, with
 * lookup in both directions. The keys iterate in ascending order, so getKeySet gives the codes in
 * ascending order.
 */
package com.garralin.cq_report.bean;

import java.util.Iterator;
import java.util.Set;
import java.util.TreeMap;

public class ReportType {

    private static TreeMap<Integer,String> treeMap = new TreeMap<>();

    static {
        treeMap.put(1, "占用耕地私建农房");
        treeMap.put(2, "占用耕地种植草皮");
        treeMap.put(3, "占用耕地绿化造林");
        treeMap.put(4, "占用耕地兴建水塘");
        treeMap.put(5, "占用耕地种植果树、茶树、花卉苗木等");
        treeMap.put(6, "占用耕地堆放弃渣、垃圾等");
        treeMap.put(7, "占用耕地非法建设养殖场房");
        treeMap.put(8, "其他破坏耕地行为");
    }

    /**
     * Returns null for any code outside 1 to 8.
     */
    public static String getValueFromCode(int code) {
        String result = null;
        if (treeMap.containsKey(code)) {
            result = treeMap.get(code);
        }
        return result;
    }

    /**
     * Scans the keys in ascending order and returns the first one whose label equals value. If the
     * label is absent it returns 0, which is not a code in the table. containsValue already scans
     * the map once, so a hit costs two passes.
     */
    public static int getCodeFromValue(String value) {
        int code = 0;
        if (treeMap.containsValue(value)) {
            Set<Integer> keySet = treeMap.keySet();
            Iterator<Integer> keyIter = keySet.iterator();

            while (keyIter.hasNext()) {
                Integer key = keyIter.next();
                if (treeMap.get(key).equals(value)) {
                    return key;
                }
            }
        }
        return code;
    }

    public static int getSize() { return treeMap.size(); }

    /**
     * Returns the live key view of the shared map, so removing through it changes the table for
     * all callers.
     */
    public static Set<Integer> getKeySet() { return treeMap.keySet();}
}
