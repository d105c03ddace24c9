/*
 * Holds timed Item samples with start, end and interval values; Item is an inner class, so
 * creating one needs an enclosing VideoLocation instance.
 */
package com.garralin.configtasklib.config.bean;

import java.util.List;

public class VideoLocation {
    public List<Item> itemsList;
    public double starttime;
    public double endtime;
    public int timeinterval;
   public class Item{
        public double angel;
        public double altitude;
        public double x;
        public double y;
        public int position;
        public double yuntai;
    }
}
