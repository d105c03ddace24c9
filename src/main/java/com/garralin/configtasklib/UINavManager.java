/*
 * A lazily created singleton that wraps FragmentManager transactions and finds the topmost visible
 * fragment of one registered activity. setConfigMainAC must be called before getTaskTopFrag
 * returns anything but null. The add, replace and show helpers each run a single transaction on
 * the FragmentManager passed in.
 */
package com.garralin.configtasklib;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.garralin.configtasklib.util.CollectionUtil;

import java.util.ArrayList;
import java.util.List;

public class UINavManager {

    /**
     * The activity whose FragmentManager getTaskTopFrag searches; it is null until setConfigMainAC
     * is called.
     */
    private FragmentActivity mainAc;

    public void setCurrentFrag(Fragment currentFrag) {
        this.currentFrag = currentFrag;
    }

    private Fragment currentFrag;

    private UINavManager(){}

    private List<Fragment> fragments = new ArrayList<>();

    private static UINavManager manager;

    public static UINavManager getInstance(){
        if(manager == null){
            synchronized (UINavManager.class){
                if(manager == null){
                    manager = new UINavManager();
                }
            }
        }
        return manager;
    }

    public void setConfigMainAC(FragmentActivity ac) {
        mainAc = ac;
    }

    /**
     * Scans the activity's top-level fragments from last to first and returns the first non-null
     * visible one. For example, [list hidden, detail visible] returns detail. Child fragments are
     * not searched.
     */
    public Fragment getTaskTopFrag(){
        if(mainAc == null){
            return null;
        }
        FragmentManager supportFragmentManager = mainAc.getSupportFragmentManager();
        List<Fragment> fragments = supportFragmentManager.getFragments();
        if(CollectionUtil.isNotEmpty(fragments)){
            for(int i = fragments.size()-1;i>=0;i--){
                Fragment fragment = fragments.get(i);
                if(fragment!=null && fragment.isVisible()){
                    return fragment;
                }
            }
        }
        return null;
    }

    /**
     * 添加并显示fragment
     */
    public void addAndShowFrag(FragmentManager fragmentManager,int layoutId,Fragment fragment) {
        // commit() is asynchronous, so the fragment is not attached when this method returns.
        fragmentManager.beginTransaction().add(layoutId,fragment).show(fragment).commit();
    }

    public void addAndShowFragWithAddBackStack(FragmentManager fragmentManager,int layoutId,Fragment fragment,String key) {
        // key names the back stack entry, and a back press reverses this add.
        fragmentManager.beginTransaction().add(layoutId,fragment).show(fragment).addToBackStack(key).commit();
    }

    public void replaceFrag(FragmentManager fragmentManager, int layoutId, Fragment fragment) {
        fragmentManager.beginTransaction().replace(layoutId,fragment).commit();
    }

    public void replaceFragWithAddBackStack(FragmentManager fragmentManager, int layoutId, Fragment fragment,String key) {
        fragmentManager.beginTransaction().replace(layoutId,fragment).addToBackStack(key).commit();
    }

    public static void recycler(){

    }

    public void showAndHide(FragmentManager fragmentManager,Fragment show,Fragment hide){
        // commitNow applies the change before returning, so getTaskTopFrag sees the new visibility
        // right away.
        fragmentManager.beginTransaction().show(show).hide(hide).commitNow();
    }

    //只添加fragment不显示
    public void addAndHide(FragmentManager fragmentManager, int layoutId, Fragment fragment){
        fragmentManager.beginTransaction().add(layoutId,fragment).hide(fragment).commitNow();
    }

    //只添加fragment不显示并加入返回栈
    public void addAndHideWithAddBackStack(FragmentManager fragmentManager, int layoutId, Fragment fragment,String key){
        // Uses commit rather than commitNow because commitNow throws IllegalStateException on a
        // transaction added to the back stack.
        fragmentManager.beginTransaction().add(layoutId,fragment).hide(fragment).addToBackStack(key).commit();
    }
}
