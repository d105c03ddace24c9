/*
 * A Serializable holder pairing a region's shape string with a list of LandUser entries. Each
 * LandUser is a flat set of string fields with getters and setters. Nothing here parses the shape
 * or checks the users.
 */
package com.garralin.configtask.patrol.bean;

import java.io.Serializable;
import java.util.List;

/**
 * A region's boundary (WKT) and its grid managers (grid/findGridManagerByCode.json data).
 */
public class GridManagerBean implements Serializable {

    /**
     * The WKT text is stored as is; any geometry parsing is left to the caller.
     */
    private String shape;
    /**
     * There is no default list, so this is null until it is set, and callers must check before
     * iterating.
     */
    private List<LandUser> landUsers;

    public String getShape() {
        return shape;
    }

    public void setShape(String shape) {
        this.shape = shape;
    }

    public List<LandUser> getLandUsers() {
        return landUsers;
    }

    public void setLandUsers(List<LandUser> landUsers) {
        this.landUsers = landUsers;
    }

    /**
     * A grid manager or land user of a region.
     */
    public static class LandUser implements Serializable {

        /**
         * Even the ids and phone values are strings, so leading zeros and any formatting survive
         * unchanged.
         */
        private String userid;
        private String username;
        private String rname;
        private String initphone;
        private String userPost;
        /**
         * organizationname is free text; no link to a region code is kept.
         */
        private String organizationname;
        private String accid;
        private String zhuanBanName;
        /**
         * zhuanBanName and zhuanbanrole differ in capitalisation, and setters named after them
         * expect exactly those key spellings when mapped by name.
         */
        private String zhuanbanrole;

        public String getUserid() {
            return userid;
        }

        public void setUserid(String userid) {
            this.userid = userid;
        }

        public String getUsername() {
            return username;
        }

        public void setUsername(String username) {
            this.username = username;
        }

        public String getRname() {
            return rname;
        }

        public void setRname(String rname) {
            this.rname = rname;
        }

        public String getInitphone() {
            return initphone;
        }

        public void setInitphone(String initphone) {
            this.initphone = initphone;
        }

        public String getUserPost() {
            return userPost;
        }

        public void setUserPost(String userPost) {
            this.userPost = userPost;
        }

        public String getOrganizationname() {
            return organizationname;
        }

        public void setOrganizationname(String organizationname) {
            this.organizationname = organizationname;
        }

        public String getAccid() {
            return accid;
        }

        public void setAccid(String accid) {
            this.accid = accid;
        }

        public String getZhuanBanName() {
            return zhuanBanName;
        }

        public void setZhuanBanName(String zhuanBanName) {
            this.zhuanBanName = zhuanBanName;
        }

        public String getZhuanbanrole() {
            return zhuanbanrole;
        }

        public void setZhuanbanrole(String zhuanbanrole) {
            this.zhuanbanrole = zhuanbanrole;
        }

    }
}
