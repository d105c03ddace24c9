/*
 * Models one node of a selectable, expandable tree of EnumDomain values, with its own flags and an
 * optional child list. setTreeSel pushes a selection down a whole subtree, while setTreeSelByChild
 * only pulls it up from direct children, so ancestors must be updated one level at a time,
 * innermost first.
 */
package com.garralin.configtasklib.config.bean;

import android.util.Log;

import com.garralin.configtasklib.config.fixtable.EnumDomain;

import java.util.ArrayList;
import java.util.List;

public class SelectEnumDomain {
    private EnumDomain enumDomain;
    private boolean isSel = false;//判断是否被选中
    private boolean isExpand = true;//判断树列表是否展开（数据默认展开）
    private List<SelectEnumDomain> childEnumDomains;//子级数据列表

    public SelectEnumDomain(EnumDomain enumDomain) {
        this.enumDomain = enumDomain;
    }

    public SelectEnumDomain(EnumDomain enumDomain, boolean isSel) {
        this.enumDomain = enumDomain;
        this.isSel = isSel;
    }

    /**
     * Stores the given list itself rather than a copy of it, so later changes to that list show up
     * in this node.
     */
    public SelectEnumDomain(EnumDomain enumDomain, boolean isSel, List<SelectEnumDomain> chidlEnums) {
        this.enumDomain = enumDomain;
        this.isSel = isSel;
        this.childEnumDomains = chidlEnums;
    }

    public EnumDomain getEnumDomain() {
        return enumDomain;
    }

    public void setEnumDomain(EnumDomain enumDomain) {
        this.enumDomain = enumDomain;
    }

    public boolean isSel() {
        return isSel;
    }

    public void setSel(boolean sel) {
        isSel = sel;
    }

    //设置选中状态（含子集）
    public void setTreeSel(boolean sel) {
        isSel = sel;

        // Recurses with the new flag, so every descendant, at any depth, ends up with the same
        // state.
        if (childEnumDomains != null) {
            for (SelectEnumDomain child : childEnumDomains) {
                child.setTreeSel(isSel);
            }
        }
    }

    //根据子集设置当前选中状态
    public void setTreeSelByChild() {
        // Starts true, so a node with a null or empty child list becomes selected; only direct
        // children are checked, e.g. children {true, false} give false.
        boolean isAllSel = true;

        if (childEnumDomains != null) {
            for (SelectEnumDomain child : childEnumDomains) {
                if (!child.isSel()) isAllSel = false;
            }
        }

        isSel = isAllSel;
    }

    //进行深拷贝
    public SelectEnumDomain copy() {
        EnumDomain enumDomain;
        if (this.enumDomain != null)
            enumDomain = this.enumDomain.copy();
        else
            enumDomain = null;
        // The expanded flag is not passed on, so the copy starts expanded whatever this node's
        // state.
        SelectEnumDomain ed = new SelectEnumDomain(enumDomain, isSel);
        if (childEnumDomains != null) {
            List<SelectEnumDomain> childs = new ArrayList<>();
            for (SelectEnumDomain child : childEnumDomains) {
                childs.add(child.copy());
            }
            ed.setChildEnumDomains(childs);
        }

        Log.i("haha", "copy: " + ed.toString());
        return ed;
    }

    public List<SelectEnumDomain> getChildEnumDomains() {
        return childEnumDomains;
    }

    public void setChildEnumDomains(List<SelectEnumDomain> childEnumDomains) {
        this.childEnumDomains = childEnumDomains;
    }

    /**
     * Returns null when the child list is null; otherwise lists, depth-first, each selected
     * child's value and then its selected descendants, never this node's own value. Unselected
     * children hide their subtree: A (selected, child A1 selected) and B (unselected, child B1
     * selected) give [A, A1].
     */
    public List<EnumDomain> getSeledEnumDomains() {
        if (childEnumDomains == null) return null;

        List<EnumDomain> result = new ArrayList<>();

        for (SelectEnumDomain ed : childEnumDomains) {
            if (ed.isSel) {
                result.add(ed.getEnumDomain());
                if (ed.getSeledEnumDomains() != null)
                    result.addAll(ed.getSeledEnumDomains());
            }
        }


        return result;
    }

    public boolean isExpand() {
        return isExpand;
    }

    public void setExpand(boolean expand) {
        isExpand = expand;
    }

    @Override
    public String toString() {
        return "select  " + String.valueOf(enumDomain) + ", child size: " + (childEnumDomains == null ? 0 : childEnumDomains.size());
    }
}
