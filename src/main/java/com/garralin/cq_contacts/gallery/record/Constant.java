package com.garralin.cq_contacts.gallery.record;

/**
 * State of the chat's file viewer: whether the document reader could open the last file.
 */
public class Constant {
    public static boolean tbsEnable = false;
}
