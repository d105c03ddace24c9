/*
 * Sends the chosen tuban JSON, the send type and the inherited bizName over RxBus under the action
 * "sendConfigTuban".
 */
package com.garralin.configtask.ui;

import com.garralin.configtasklib.ui.TaskTubanListSelectActivity;
import com.garralin.core.databus.RxBus;

public class TestTubanListSelectActivity extends TaskTubanListSelectActivity {

    @Override
    public void sendShareTuban(String sendType, String choosedTubanJson) {
        RxBus.getInstance().sendDataActoin("sendConfigTuban", sendType, choosedTubanJson, bizName);
    }
}
