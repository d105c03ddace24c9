/*
 * Wraps a list of ShareCloud entries in one public field.
 */
package com.garralin.core.bean;

import java.util.List;

public class ListShareCloud {
    public List<ShareCloud> shareClouds;
}
