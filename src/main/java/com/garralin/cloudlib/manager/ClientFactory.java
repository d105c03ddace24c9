/*
 * Returns a new UserServiceCloudClient once setBaseUrl has enabled user-service mode, otherwise a
 * new CloudClient.
 */
package com.garralin.cloudlib.manager;

import com.garralin.cloudlib.manager.api.UserServiceCloudClient;

public class ClientFactory {
    public static Client getClient() {
        if (CloudManager.isUserServie) {
            return new UserServiceCloudClient();
        }
        return new CloudClient();
    }
}
