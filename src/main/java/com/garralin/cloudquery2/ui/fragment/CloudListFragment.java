/*
 * Empty class with no members or behavior.
 */
package com.garralin.cloudquery2.ui.fragment;

public class CloudListFragment {

}
