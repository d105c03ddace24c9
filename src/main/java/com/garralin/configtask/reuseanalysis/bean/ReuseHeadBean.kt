/*
 * Immutable row value; data-class equality compares all four strings.
 */
package com.garralin.configtask.reuseanalysis.bean

data class ReuseHeadBean(val tbId: String, val tbName: String, val bizId: String, val bizName: String)
