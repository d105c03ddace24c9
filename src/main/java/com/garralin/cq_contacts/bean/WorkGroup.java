/*
 * Describes a work group and doubles as a group row for the expandable contacts list: the
 * adapter's getChildCount, getChildAt and isExpandable all read the personals list. Everything
 * else is plain getters and setters with no checks. ChatDatabase also takes a WorkGroup when it
 * updates a conversation's notify setting.
 */
package com.garralin.cq_contacts.bean;

import java.io.Serializable;
import java.util.List;

import com.hgdendi.expandablerecycleradapter.BaseExpandableRecyclerViewAdapter;

/**
 * 工作组（云信群）：workId为服务端工作组id，accid为云信群id；personals为成员，也是通讯录可展开列表的一组。
 */
public class WorkGroup implements Serializable, BaseExpandableRecyclerViewAdapter.BaseGroupBean<Personal> {
    private String workId;
    private String name;
    private String accid;
    private long createTime;
    /**
     * myRole, state and type are bare ints, and this class defines no codes for them.
     */
    private int myRole;
    private String orgIdOfOwner;
    private String orgNameOfOwner;
    private String owner;
    private String ownerName;
    private int picNum;
    private String someOfmembers;
    private int state;
    private int type;
    /**
     * May stay null when a group is built without members; the adapter callbacks below read it
     * directly.
     */
    private List<Personal> personals;

    public String getWorkId() {
        return workId;
    }

    public void setWorkId(String workId) {
        this.workId = workId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getAccid() {
        return accid;
    }

    public void setAccid(String accid) {
        this.accid = accid;
    }

    public long getCreateTime() {
        return createTime;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public int getMyRole() {
        return myRole;
    }

    public void setMyRole(int myRole) {
        this.myRole = myRole;
    }

    public String getOrgIdOfOwner() {
        return orgIdOfOwner;
    }

    public void setOrgIdOfOwner(String orgIdOfOwner) {
        this.orgIdOfOwner = orgIdOfOwner;
    }

    public String getOrgNameOfOwner() {
        return orgNameOfOwner;
    }

    public void setOrgNameOfOwner(String orgNameOfOwner) {
        this.orgNameOfOwner = orgNameOfOwner;
    }

    public String getOwner() {
        return owner;
    }

    public void setOwner(String owner) {
        this.owner = owner;
    }

    public String getOwnerName() {
        return ownerName;
    }

    public void setOwnerName(String ownerName) {
        this.ownerName = ownerName;
    }

    public int getPicNum() {
        return picNum;
    }

    public void setPicNum(int picNum) {
        this.picNum = picNum;
    }

    public String getSomeOfmembers() {
        return someOfmembers;
    }

    public void setSomeOfmembers(String someOfmembers) {
        this.someOfmembers = someOfmembers;
    }

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public List<Personal> getPersonals() {
        return personals;
    }

    public void setPersonals(List<Personal> personals) {
        this.personals = personals;
    }

    @Override
    public int getChildCount() {
        // A null list counts as zero. For example, a group parsed without personals reports 0
        // children and so cannot expand, while a group with three members reports 3.
        return personals == null ? 0 : personals.size();
    }

    @Override
    public Personal getChildAt(int index) {
        // Precondition: 0 <= index < getChildCount(). That count is 0 when personals is null, so
        // an adapter that keeps to it never reaches a null list. Outside the range, List.get
        // throws IndexOutOfBoundsException.
        return personals.get(index);
    }

    /** 有成员的组才能展开。 */
    @Override
    public boolean isExpandable() {
        return getChildCount() > 0;
    }
}
