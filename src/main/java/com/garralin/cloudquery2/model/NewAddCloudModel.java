/*
 * Model for the new-cloud screen whose only job is handing out the next number for a query record.
 */
package com.garralin.cloudquery2.model;

import com.garralin.cloudlib.db.BaseDaoFactory;
import com.garralin.cloudlib.db.manager.LocalCloudDao;
import com.garralin.cloudlib.db.table.LocalCloud;
import com.garralin.cloudquery2.contract.NewAddCloudFragContract;
import com.garralin.core.base.BaseModel;

public class NewAddCloudModel extends BaseModel<NewAddCloudFragContract.NewAddCloudPresenterContract,NewAddCloudFragContract.NewAddCloudModelContract> implements NewAddCloudFragContract.NewAddCloudModelContract {
    public NewAddCloudModel(NewAddCloudFragContract.NewAddCloudPresenterContract newAddCloudPresenterContract) {
        super(newAddCloudPresenterContract);
    }

    @Override
    public NewAddCloudFragContract.NewAddCloudModelContract getAction() {
        return this;
    }

    @Override
    public String getBh() {
        // Fetches the LocalCloud DAO from the factory singleton on each call and asks it for a new
        // number or name; the presenter calls this once per query it builds.
        return BaseDaoFactory.getInstance().getBaseDao(LocalCloudDao.class, LocalCloud.class).getNewBhOrName();
    }
}
