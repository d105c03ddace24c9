/*
 * Holds a start time, an end time, an interval and a list of items, and turns them into a JSON
 * string built by hand with org.json. Before building, it also logs a fastjson serialization of
 * the whole object, and it logs the hand-built result before returning it.
 */
package com.garralin.core.bean;

import android.util.Log;

import com.alibaba.fastjson.JSONObject;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;

public class VideoLocation {
    public double starttime;
    public double endtime;
    public int timeinterval;
    public List<Item> itemsList;

    public class Item{
        public int position;
        public double x;
        public double y;
        public double angel;
        public double altitude;
        public double yuntai;
    }

    public String toJsonString(){
        Log.i("haha","toJsonString: "+ JSONObject.toJSONString(this));
        org.json.JSONObject jsonObject = new org.json.JSONObject();
        try {
            jsonObject.put("starttime",starttime);
            jsonObject.put("endtime",endtime);
            jsonObject.put("timeinterval",timeinterval);
            JSONArray itemsArray = new JSONArray();
            // itemsList must not be null: a null list throws NullPointerException here, which the
            // JSONException catch below does not handle.
            for(int i=0;i<itemsList.size();i++){

                org.json.JSONObject item= new org.json.JSONObject();
                // Only position, x, y and angel are written for each item, so altitude and yuntai
                // never appear in the output.
                item.put("position",itemsList.get(i).position);
                item.put("x",itemsList.get(i).x);
                item.put("y",itemsList.get(i).y);
                item.put("angel",itemsList.get(i).angel);
                itemsArray.put(item);
            }
            jsonObject.put("items",itemsArray);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        Log.i("haha","toJsonString2: "+ jsonObject.toString());
        return jsonObject.toString();
    }
}
