/*
 * Serializable task record with public fields for identifiers, codes, geometry bytes, overlays and
 * field-survey results. Three methods act on the same nineteen fields: copyJzinfoToAnother pushes
 * them onto another Mission, getJzinfoFromAnother pulls them from one, and
 * contrastJzinfoWithAnother tests whether two Missions agree on them. Because copy and comparison
 * must cover the same set, a field added to one of the three needs adding to the other two.
 */
package com.garralin.cq_contacts.bean;

import com.garralin.core.util.StringUtil;
import com.garralin.cq_contacts.PubDef;
import com.garralin.mobile.vectorelements.Polygon;
import com.garralin.mobile.vectorelements.Text;

import java.io.Serializable;
import java.util.Arrays;

public class Mission implements Serializable {
    public String id = "";
    public String tbbh = "";
    /**
     * Starts as a new GwPoint rather than null, so a fresh Mission's center can be read without a
     * null check.
     */
    public PubDef.GwPoint center = new PubDef.GwPoint();
    public String nydlbm;//农用地流转
    public String wydlbm;//外业地类编码
    /**
     * These two start at -1 rather than 0, so a fresh Mission can be told apart from one
     * explicitly set to 0.
     */
    public int sfzyjbnt = -1;//是否占用基本农田
    public int sfba = -1;//是否新增地块
    public String tz;
    public String sx;//三限
    public String cjxzqdm;//村级行政区码

    public String cjxzqmc;
    public String taskCode;
    /**
     * Both overlays start null until a Polygon or Text is assigned, so code using them must check
     * first.
     */
    public Polygon polygonOverlay = null;
    public Text textOverlay = null;
    public String shape;
    public byte[] bjshape;
    public byte[] tbjt;
    public String tbjtUrl;
    public String tblx;
    public String gzqlxdm;
    public double tbmj; //任务图斑面积
    public String bzsm;

    public String xzqdm;//任务区域编码
    public String xzqmc;//任务区域名称

    /**
     * Starts at -1, outside the 0 and 1 results listed, so an unset result can be told apart.
     */
    public   int wyjg = -1; //外业结果 0.外业上报  1.外业核查
    public  String wyrddl = "";
    public int state = 0;
    public boolean isApply = false;
    public   String wylx;
    public boolean tbyzx = false;  //图斑是否在线  加
    public boolean sfjz = true; // 是否是建筑图斑   加 外业复核
    public String wyjl = ""; //外业记录 : 用于记录从 集体工商业用地  集体公益性 集体宅保留此地  非集体自然资源  延用原来图斑 只能是当地类为居民点、交通用地、工矿用地是才可选
    public String wjzlx = ""; //未建筑类型 记录  1.居民建筑设施  2.工业建筑设施 3.商业服务业设施 4.公益事业设施  5.其它荒地

    public String wybz = ""; //外业备注   相当于之前的 说明
    public String dcbz = "";  //调查编号
    public String bghqsdwmc = "";  //版改后权属单位名称
    public String bghqsxz = "";//版改后权属性质
    public String tbbj = "";//图斑边界 //外业复核
    public String jzsm = ""; //建筑说明 外业复核
    public boolean gdlx = false;  // 硬化程度 外业复核
    public String gdxhbz = ""; // 光电信号弱标志 外业复核
    public String czcbz = "";// ”裁驰车标志 外业复核
    public String xxtbkd = "";//”线性图斑宽度 外业复核


    // 记录粘结其他图斑的 地类编码
    public String ylTbbh;
    public boolean isMyTask = false;
    /**
     * Boxed Boolean unlike its neighbours, so it can hold null, and unboxing a null value throws
     * NullPointerException.
     */
    public Boolean isMyCreate = false;

    public boolean ischose = true;

    // 拷贝当前图斑的建筑信息到Dts
    public void copyJzinfoToAnother(Mission mis_dts) {
        // Returns without change on a null target; getJzinfoFromAnother and
        // contrastJzinfoWithAnother need a non-null argument.
        if (mis_dts == null) return;

        // Fields are assigned by reference: strings are immutable, but bjshape ends up as one byte
        // array held by both objects, so a later write into that array shows in both.
        mis_dts.wyjg = this.wyjg;
        mis_dts.wylx = this.wylx;
        mis_dts.wyrddl = this.wyrddl;
        mis_dts.tbyzx = this.tbyzx;
        mis_dts.sfjz = this.sfjz;
        mis_dts.wyjl = this.wyjl;
        mis_dts.wjzlx = this.wjzlx;
        mis_dts.wybz = this.wybz;
        mis_dts.dcbz = this.dcbz;
        mis_dts.bghqsdwmc = this.bghqsdwmc;
        mis_dts.bghqsxz = this.bghqsxz;
        mis_dts.tbbj = this.tbbj;
        mis_dts.gdlx = this.gdlx;
        mis_dts.gdxhbz = this.gdxhbz;
        mis_dts.czcbz = this.czcbz;
        mis_dts.xxtbkd = this.xxtbkd;
        mis_dts.jzsm = this.jzsm;
        mis_dts.bjshape = this.bjshape;
        mis_dts.tbbh = this.tbbh;
    }

    // 获取Src的初始化建筑信息到Dts
    public void getJzinfoFromAnother(Mission mis_src) {
        // Mirror of copyJzinfoToAnother with source and target swapped: a.copyJzinfoToAnother(b)
        // and b.getJzinfoFromAnother(a) leave b in the same state.
        this.wyjg = mis_src.wyjg;
        this.wylx = mis_src.wylx;
        this.wyrddl = mis_src.wyrddl;
        this.tbyzx = mis_src.tbyzx;
        this.sfjz = mis_src.sfjz;
        this.wyjl = mis_src.wyjl;
        this.wjzlx = mis_src.wjzlx;
        this.wybz = mis_src.wybz;
        this.dcbz = mis_src.dcbz;
        this.bghqsdwmc = mis_src.bghqsdwmc;
        this.bghqsxz = mis_src.bghqsxz;
        this.tbbj = mis_src.tbbj;
        this.gdlx = mis_src.gdlx;
        this.gdxhbz = mis_src.gdxhbz;
        this.czcbz = mis_src.czcbz;
        this.xxtbkd = mis_src.xxtbkd;
        this.jzsm = mis_src.jzsm;
        this.bjshape = mis_src.bjshape;
        this.tbbh = mis_src.tbbh;
    }

    // 比较两个图斑的建筑信息
    public boolean contrastJzinfoWithAnother(Mission mis_src) {
        // Returns false at the first field that differs and true only after all nineteen fields
        // handled by the copy methods have matched; mis_src must not be null.
        String str_src = "";
        String str_dts = "";

        if (mis_src.wyjg != this.wyjg) return false;

        // Each string pair passes through StringUtil.getString with the same default before
        // equals, so both sides are normalised the same way.
        str_src = StringUtil.getString(mis_src.wylx, "");
        str_dts = StringUtil.getString(this.wylx, "");
        if (!str_src.equals(str_dts)) return false;

        // Byte arrays are compared by content, so two arrays with equal bytes count as equal.
        // After a copy the arrays are shared, so copy then compare
        // returns true.
        if (!Arrays.equals(mis_src.bjshape, this.bjshape)) return false;

        str_src = StringUtil.getString(mis_src.wyrddl, "");
        str_dts = StringUtil.getString(this.wyrddl, "");
        if (!str_src.equals(str_dts)) return false;

        if (mis_src.tbyzx != this.tbyzx) return false;
        if (mis_src.sfjz != this.sfjz) return false;

        str_src = StringUtil.getString(mis_src.wyjl, "");
        str_dts = StringUtil.getString(this.wyjl, "");
        if (!str_src.equals(str_dts)) return false;
        str_src = StringUtil.getString(mis_src.wjzlx, "");
        str_dts = StringUtil.getString(this.wjzlx, "");
        if (!str_src.equals(str_dts)) return false;
        str_src = StringUtil.getString(mis_src.wybz, "");
        str_dts = StringUtil.getString(this.wybz, "");
        if (!str_src.equals(str_dts)) return false;
        str_src = StringUtil.getString(mis_src.dcbz, "");
        str_dts = StringUtil.getString(this.dcbz, "");
        if (!str_src.equals(str_dts)) return false;
        str_src = StringUtil.getString(mis_src.bghqsdwmc, "");
        str_dts = StringUtil.getString(this.bghqsdwmc, "");
        if (!str_src.equals(str_dts)) return false;
        str_src = StringUtil.getString(mis_src.bghqsxz, "");
        str_dts = StringUtil.getString(this.bghqsxz, "");
        if (!str_src.equals(str_dts)) return false;
        str_src = StringUtil.getString(mis_src.tbbj, "");
        str_dts = StringUtil.getString(this.tbbj, "");
        if (!str_src.equals(str_dts)) return false;
        if (mis_src.gdlx != this.gdlx) return false;
        str_src = StringUtil.getString(mis_src.gdxhbz, "");
        str_dts = StringUtil.getString(this.gdxhbz, "");
        if (!str_src.equals(str_dts)) return false;
        str_src = StringUtil.getString(mis_src.czcbz, "");
        str_dts = StringUtil.getString(this.czcbz, "");
        if (!str_src.equals(str_dts)) return false;
        str_src = StringUtil.getString(mis_src.xxtbkd, "");
        str_dts = StringUtil.getString(this.xxtbkd, "");
        if (!str_src.equals(str_dts)) return false;
        str_src = StringUtil.getString(mis_src.jzsm, "");
        str_dts = StringUtil.getString(this.jzsm, "");
        if (!str_src.equals(str_dts)) return false;

        // tbbh is compared too, so two Missions whose building details match but whose tbbh
        // differs count as different.
        str_src = StringUtil.getString(mis_src.tbbh, "");
        str_dts = StringUtil.getString(this.tbbh, "");
        if (!str_src.equals(str_dts)) return false;
        return true;
    }

}
