/*
 * Loads the lower-task notes from the lowertask.db file under the config-task database path,
 * leaving out rows whose remark is "DTXC". Each note gets an order read from the current user's
 * shared preferences. Notes are then split into a hidden list and a shown list, and the shown list
 * is sorted. Both lists go to the view.
 */
package com.garralin.configtasklib.presenter;

import com.garralin.base.CommonArgs;
import com.garralin.configtasklib.basedb.BaseDaoFactory;
import com.garralin.configtasklib.config.Common;
import com.garralin.configtasklib.config.dao.LowerTaskNoteDao;
import com.garralin.configtasklib.config.fixtable.LowerTaskNote;
import com.garralin.configtasklib.contract.TaskSettingContract;
import com.garralin.configtasklib.ui.base.RxPresenter;
import com.garralin.configtasklib.util.CollectionUtil;
import com.garralin.configtasklib.util.SharedPrefrencesUtil;

import java.io.File;
import java.lang.reflect.Constructor;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class TaskSettingPresenter extends RxPresenter<TaskSettingContract.TaskSettingViewContract,TaskSettingContract.TaskSettingModelContract,TaskSettingContract.TaskSettingPresenterContract>
        implements TaskSettingContract.TaskSettingPresenterContract{
    @Override
    protected TaskSettingContract.TaskSettingModelContract getModel() {
        // No model is supplied; getLowerTaskNoteList queries the database itself.
        return null;
    }

    @Override
    public TaskSettingContract.TaskSettingPresenterContract getAction() {
        return this;
    }

    @Override
    public void getLowerTaskNoteList() {
        List<LowerTaskNote> showList = new ArrayList<>();
        List<LowerTaskNote> hideList = new ArrayList<>();
        List<LowerTaskNote> xcList = null;
        try {
            // The factory is built through its declared no-argument constructor, and setAccessible
            // lets this succeed even if that constructor is not public.
            Constructor<BaseDaoFactory> cons = BaseDaoFactory.class.getDeclaredConstructor();
            cons.setAccessible(true);
            BaseDaoFactory instance = cons.newInstance();
            String path = Common.getConfigTaskDbPath()+File.separator+"lowertask.db";
            // init must receive the database path before getBaseDao is called.
            instance.init(path);
            LowerTaskNoteDao dao =instance.getBaseDao(LowerTaskNoteDao.class, LowerTaskNote.class);
            if(dao!=null){
                // Rows with a NULL remark (tasks the server sends without one) are kept.
                xcList = dao.query(new LowerTaskNote(),"remark IS NULL OR remark <> ?",new String[]{"DTXC"});
            }

        }catch (Exception ex){
            // Any failure here leaves xcList null, so the view gets two empty lists.
            ex.printStackTrace();
        }

        if(CollectionUtil.isNotEmpty(xcList)){

            for(LowerTaskNote tmp:xcList){
                // The key is per user and the lookup uses bizId; a task with no stored value
                // defaults to 999, so it sorts after tasks saved with smaller orders.
                tmp.setOrder((Integer)SharedPrefrencesUtil.getData(getView().getContxt(),"sp_lower_task_setting" +CommonArgs.USERID,tmp.bizId,999));
                // A negative stored order marks the task as hidden
                if(tmp.getOrder()<0){
                    hideList.add(tmp);
                }else{
                    showList.add(tmp);
                }
            }

            Collections.sort(showList,new Comparator<LowerTaskNote>(){
                @Override
                public int compare(LowerTaskNote o1, LowerTaskNote o2) {
                    // Ascending by order: for orders 2 and 999 this returns -997, so the task with
                    // order 2 comes first.
                    return o1.getOrder()-o2.getOrder();
                }
            });
        }
        // Runs even when nothing was loaded, so the view always receives both lists.
        getView().initRecycle(showList,hideList);

    }
}
