/*
 * Declares a public class that has no fields, constructors or methods.
 */
package com.garralin.configtasklib.unrar.unsigned;

public class UnsignedLong {

}
