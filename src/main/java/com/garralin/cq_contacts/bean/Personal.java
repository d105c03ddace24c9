/*
 * A serializable contact record that carries identity, phone, department, role, friend-request and
 * group-chat fields, almost all exposed through plain getters and setters. It implements
 * INamePinYin so contact lists can sort and index people by the pinyin of their name. getPinyin
 * and getFirstPinYin share one cached pinyin value, which is computed from name by Tool.getPinYin
 * the first time either is called while it is still empty. isTitle becomes true as soon as pyTitle
 * is set, so the same type can also stand for a letter header row in such a list.
 */
package com.garralin.cq_contacts.bean;

import android.text.TextUtils;

import com.garralin.cq_contacts.Comparator.INamePinYin;
import com.garralin.cq_contacts.util.Tool;

import java.io.Serializable;

public class Personal implements Serializable, INamePinYin {
    private String id;
    private String name ;
    private String phone ;//办公电话
    private String realPhone ;//移动电话
    private String depId;
    private String post;
    private String desc;
    /**
     * Cached pinyin of name. It is filled lazily by getPinyin or getFirstPinYin and is only
     * recomputed while it is empty, so a later setName call does not refresh it.
     */
    private String pinyin;
    private String rName; // 在角色管理中的名称
    private String sex;
    private String business;
    private String accid;// 网易云信id 创建会话需要
    private boolean isChosen = false;
    private String friendConnectId;
    private int friendApplyStatus;
    private String applyReason;
    private String refuseReason;
    private boolean isMyFriend = false;

    /**
     * A non-null value marks this object as a header row through isTitle.
     */
    private String pyTitle; //拼音标题
    /**
     * Has no setter; every getFirstPinYin call overwrites it with a freshly derived letter.
     */
    private String firstPinYin;

    private boolean isAdmin;
    private boolean isLiaison;

    private String iconUrl; // 用户头像
    private String roleIds;
    private String zhuanBanRole;
    private String regionName;



    /**加入/移除群聊用到*/
    private int typeAddRemove = 0;      // 默认 0，可设为 TYPE_ADD 1 或 TYPE_REMOVE 2
    private long createTime;

    private boolean isWorkGroupMember; // 是否是群成员

    /**
     * These values are meant for typeAddRemove, whose default of 0 is neither adding nor removing.
     */
    public static final int TYPE_ADD = 1;       // 加入群聊
    public static final int TYPE_REMOVE = 2;    // 从群聊中移除

    public boolean isWorkGroupMember() {
        return isWorkGroupMember;
    }

    public void setWorkGroupMember(boolean workGroupMember) {
        isWorkGroupMember = workGroupMember;
    }

    public String getRegionName() {
        return regionName;
    }

    public void setRegionName(String regionName) {
        this.regionName = regionName;
    }

    public String getZhuanBanRole() {
        return zhuanBanRole;
    }

    public void setZhuanBanRole(String zhuanBanRole) {
        this.zhuanBanRole = zhuanBanRole;
    }

    public String getRoleIds() {
        return roleIds;
    }

    public void setRoleIds(String roleIds) {
        this.roleIds = roleIds;
    }

    /**
     * Only stored and returned here; nothing in this class reads the value.
     */
    private int workGroupRole;

    public boolean isLiaison() {
        return isLiaison;
    }

    public void setLiaison(boolean liaison) {
        isLiaison = liaison;
    }

    public boolean isAdmin() {
        return isAdmin;
    }

    public void setAdmin(boolean admin) {
        isAdmin = admin;
    }

    public String getIconUrl() {
        return iconUrl;
    }

    public void setIconUrl(String iconUrl) {
        this.iconUrl = iconUrl;
    }

    public long getCreateTime() {
        return createTime;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public int getTypeAddRemove() {
        return typeAddRemove;
    }

    public void setTypeAddRemove(int typeAddRemove) {
        this.typeAddRemove = typeAddRemove;
    }

    public int getWorkGroupRole() {
        return workGroupRole;
    }

    public void setWorkGroupRole(int workGroupRole) {
        this.workGroupRole = workGroupRole;
    }

    public String getPyTitle() {
        return pyTitle;
    }

    public void setPyTitle(String pyTitle) {
        this.pyTitle = pyTitle;
    }

    public String getAccid() {
        return accid;
    }

    public void setAccid(String accid) {
        this.accid = accid;
    }

    public boolean isChosen() {
        return isChosen;
    }

    public void setChosen(boolean chosen) {
        isChosen = chosen;
    }

    public String getBusiness() {
        return business;
    }

    public void setBusiness(String business) {
        this.business = business;
    }

    public boolean isMyFriend() {
        return isMyFriend;
    }

    public void setMyFriend(boolean myFriend) {
        isMyFriend = myFriend;
    }

    public String getApplyReason() {
        return applyReason;
    }

    public void setApplyReason(String applyReason) {
        this.applyReason = applyReason;
    }

    public String getRefuseReason() {
        return refuseReason;
    }

    public void setRefuseReason(String refuseReason) {
        this.refuseReason = refuseReason;
    }

    public String getFriendConnectId() {
        return friendConnectId;
    }

    public void setFriendConnectId(String friendConnectId) {
        this.friendConnectId = friendConnectId;
    }

    public int getFriendApplyStatus() {
        return friendApplyStatus;
    }

    public void setFriendApplyStatus(int friendApplyStatus) {
        this.friendApplyStatus = friendApplyStatus;
    }

    public String getrName() {
        return rName;
    }

    public void setrName(String rName) {
        this.rName = rName;
    }

    public String getSex() {
        return sex;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getRealPhone() {
        return realPhone;
    }

    public void setRealPhone(String realPhone) {
        this.realPhone = realPhone;
    }

    public String getDepId() {
        return depId;
    }

    public void setDepId(String depId) {
        this.depId = depId;
    }

    public String getPost() {
        // TextUtils.isEmpty covers both null and zero length, so callers always get a non-null
        // string they can display or concatenate.
        if (TextUtils.isEmpty(post)){
            return "";
        }
        return post;
    }

    public void setPost(String post) {
        this.post = post;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    @Override
    public String getPinyin() {
        // The conversion runs only while the cache is empty; if it yields an empty string, it runs
        // again on the next call.
        if (TextUtils.isEmpty(pinyin)) {
            pinyin = Tool.getPinYin(name);
        }
        return pinyin;
    }

    @Override
    public String getFirstPinYin() {
        // Uses the same lazy fill as getPinyin, so either getter may be the one that populates the
        // shared cache.
        if (TextUtils.isEmpty(pinyin)) {
            pinyin = Tool.getPinYin(name);
        }
        if (pinyin.length() > 0) {
            // Takes the first character in upper case. For example, "zhangsan" gives "Z", while
            // "3abc" gives "3", which fails the [A-Z] test and becomes "#".
            firstPinYin = pinyin.substring(0, 1).toUpperCase();
            if (!firstPinYin.matches("[A-Z]")) {
                firstPinYin = "#";
            }
        } else {
            // An empty pinyin, for example from an empty name, also sorts under "#".
            firstPinYin = "#";
        }
        return firstPinYin;
    }

    @Override
    public boolean isNotEnable() {
        // Every contact reports itself as enabled to INamePinYin consumers.
        return false;
    }

    @Override
    public boolean isTitle() {
        return pyTitle != null;
    }
}
