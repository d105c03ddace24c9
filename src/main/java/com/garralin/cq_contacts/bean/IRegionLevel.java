/*
 * Single-method contract for types that report an integer region level.
 */
package com.garralin.cq_contacts.bean;

public interface IRegionLevel {
    int regionLevel();
}
