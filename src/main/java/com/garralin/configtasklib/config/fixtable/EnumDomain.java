/*
 * Row of table tbdm_enumeratordomain, each annotated public field naming its column. Entries can
 * be linked into a tree through childEnumDomains, which has no column annotation and is filled by
 * callers. copy and toSelectBean both walk that tree recursively, producing either a detached
 * duplicate or a SelectEnumDomain tree of the same shape.
 */
package com.garralin.configtasklib.config.fixtable;

import android.util.Log;

import com.garralin.configtasklib.basedb.annotation.Table;
import com.garralin.configtasklib.basedb.annotation.TableField;
import com.garralin.configtasklib.config.bean.SelectEnumDomain;

import java.util.ArrayList;
import java.util.List;

@Table(value = "tbdm_enumeratordomain")
public class EnumDomain {
    @TableField(fieldName = "f_id")
    public int f_id = -98762345;
    @TableField(fieldName = "f_pid")
    public int f_pid = -98762345;
    @TableField(fieldName = "f_code")
    public String f_code;
    @TableField(fieldName = "f_name")
    public String f_name;
    @TableField(fieldName = "f_corder")
    public int f_corder = -98762345;
    @TableField(fieldName = "f_dicno")
    public int f_dicno = -98762345;
    @TableField(fieldName = "f_level")
    public int f_level = -98762345;
    @TableField(fieldName = "f_remark")
    public String f_remark;

    /**
     * Null means no children; copy and toSelectBean keep it null instead of turning it into an
     * empty list.
     */
    private List<EnumDomain> childEnumDomains;

    public List<EnumDomain> getChildEnumDomains() {
        return childEnumDomains;
    }

    public void setChildEnumDomains(List<EnumDomain> childEnumDomains) {
        this.childEnumDomains = childEnumDomains;
    }

    /**
     * Deep copy: each scalar field is assigned and every child is copied recursively, so edits to
     * the copy's list or children leave the original unchanged. Each node copied, children
     * included, writes one info log line.
     */
    public EnumDomain copy(){
        EnumDomain to = new EnumDomain();
        to.f_code = this.f_code;
        to.f_corder = this.f_corder;
        to.f_dicno = this.f_dicno;
        to.f_id = this.f_id;
        to.f_level = this.f_level;
        to.f_name = this.f_name;
        to.f_pid = this.f_pid;
        to.f_remark = this.f_remark;
        if(this.childEnumDomains!=null){
            List<EnumDomain> cpChilds = new ArrayList<>();
            for(EnumDomain child: this.childEnumDomains){
                cpChilds.add(child.copy());
            }
            to.setChildEnumDomains(cpChilds);
        }
        Log.i("haha","copy: "+to.toString());
        return to;
    }

    /**
     * Converts this node through the SelectEnumDomain constructor, then each child the same way,
     * so the result has the same depth and child order.
     */
    public SelectEnumDomain toSelectBean(){
        SelectEnumDomain to = new SelectEnumDomain(this);
        if(this.childEnumDomains != null){
            List<SelectEnumDomain> childs = new ArrayList<>();
            for(EnumDomain c: this.childEnumDomains){
                childs.add(c.toSelectBean());
            }
            to.setChildEnumDomains(childs);
        }
        return to;
    }

    @Override
    public String toString() {
        // The child count reads 0 both for a null list and for an empty one.
        return "code: "+this.f_code +", name: "+this.f_name+
                ", pid: "+this.f_pid+", dicno: "+this.f_dicno+", level: "+f_level+
                ", child size: "+
                (childEnumDomains == null ? 0 : childEnumDomains.size());
    }
}
