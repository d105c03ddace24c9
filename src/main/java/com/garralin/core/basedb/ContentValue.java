/*
 * Pairs a name and a type string with an untyped value, as plain public fields.
 */
package com.garralin.core.basedb;

public class ContentValue {
    public String name;
    public String type;
    public Object value;
}
