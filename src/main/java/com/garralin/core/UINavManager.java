/*
 * A lazily created, process-wide singleton that holds the main FragmentActivity and offers
 * one-line fragment transaction helpers. getTaskTopFrag needs setConfigMainAC to have been called
 * first; it then returns the last visible fragment in the activity's list. The helpers take the
 * FragmentManager as a parameter and never use the stored activity. The add and replace helpers
 * commit asynchronously, while showAndHide and addAndHide use commitNow, so their change is
 * applied before they return.
 */
package com.garralin.core;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.garralin.core.util.CollectionUtil;

import java.util.ArrayList;
import java.util.List;

public class UINavManager {


    private static UINavManager manager = null;
    private List<Fragment> fragments = new ArrayList<>();
    private Fragment currentFrag;
    /**
     * Holds the activity by a strong reference until another setConfigMainAC call replaces it.
     */
    private FragmentActivity mainAc;


    public static UINavManager getInstance() {
        if (manager == null) {
            synchronized (UINavManager.class) {
                if (manager == null) {
                    manager = new UINavManager();
                }
            }
        }
        return manager;
    }



    private UINavManager() {
    }

    public static void recycler() {
    }


    public void setCurrentFrag(Fragment frag) {
        currentFrag = frag;
    }

    public void setConfigMainAC(FragmentActivity ac) {
        mainAc = ac;
    }

    /**
     *  若task中存在fragment，返回fragment列表的topfragment，反之则返回null
     * @return Fragment/Null
     */
    public Fragment getTaskTopFrag() {
        if (mainAc == null) {
            return null;
        }

        List<Fragment> fs = mainAc.getSupportFragmentManager().getFragments();

        if (CollectionUtil.isNotEmpty(fs)) {
            // Walking from the end favours the fragment added most recently; null or hidden
            // entries are skipped, and if none is visible the result is null.
            for (int i = fs.size() - 1; i >= 0; i--) {
                Fragment f = fs.get(i);
                if (f != null && f.isVisible()) {
                    return f;
                }
            }
        }
        return null;
    }

    public void addAndShowFrag(FragmentManager fm, int resId, Fragment frag){
        fm.beginTransaction().add(resId,frag).show(frag).commit();
    }
    public void addAndShowFragWithAddBackStack(FragmentManager fm, int resId, Fragment frag, String tag){
        fm.beginTransaction().add(resId,frag).show(frag).addToBackStack(tag).commit();
    }

    public void replaceFrag(FragmentManager fm, int resId, Fragment frag){
        fm.beginTransaction().replace(resId,frag).commit();
    }

    public void replaceFragWithAddBackStack(FragmentManager fm, int resId, Fragment frag, String tag){
        fm.beginTransaction().replace(resId,frag).addToBackStack(tag).commit();
    }

    public void showAndHide(FragmentManager fm, Fragment show, Fragment hide){
        // commitNow applies the transaction synchronously; FragmentTransaction does not allow
        // commitNow together with addToBackStack, so the back-stack helpers here use commit.
        fm.beginTransaction().show(show).hide(hide).commitNow();
    }

    public void addAndHide(FragmentManager fm, int resId, Fragment frag){
        fm.beginTransaction().add(resId,frag).hide(frag).commitNow();
    }
    public void addAndHideWithAddBackStack(FragmentManager fm,int resId,Fragment frag, String tag){
        fm.beginTransaction().add(resId,frag).hide(frag).addToBackStack(tag).commit();
    }


}
