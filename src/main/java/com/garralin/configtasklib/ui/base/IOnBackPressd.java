package com.garralin.configtasklib.ui.base;

public interface IOnBackPressd {
    /**
     * Callback fired when the user clicks on the back button.
     * @return true if the back button press was handled, otherwise false.
     */
    boolean onBackPressed();
}
