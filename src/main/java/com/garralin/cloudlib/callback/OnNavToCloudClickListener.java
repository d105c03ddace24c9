/*
 * Single no-argument listener method, carrying no data, for a navigate-to-cloud click.
 */
package com.garralin.cloudlib.callback;

public interface OnNavToCloudClickListener {
    void onNavToCloudClick();
}
