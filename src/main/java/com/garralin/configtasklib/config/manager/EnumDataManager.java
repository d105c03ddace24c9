/*
 * Answers code-dictionary lookups over EnumDomain rows. Each query method gets an EnumDomainDao
 * from the one shared BaseDaoFactory. It fills a fresh EnumDomain with only the fields to match,
 * as a query-by-example template. Flat lists can be filtered by dictionary number, level, parent
 * id or remark. getEnumDomainTrees combines the root and child queries, and getEnumMaxLevel
 * bypasses the DAO with raw SQL. TaskFields uses getEnumDomainByCodeAndDicno to turn stored codes
 * into names.
 */
package com.garralin.configtasklib.config.manager;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.text.TextUtils;

import com.garralin.configtasklib.basedb.BaseDaoFactory;
import com.garralin.configtasklib.basedb.annotation.Table;
import com.garralin.configtasklib.config.Common;
import com.garralin.configtasklib.config.dao.EnumDomainDao;
import com.garralin.configtasklib.config.fixtable.EnumDomain;
import com.garralin.configtasklib.util.CollectionUtil;

import java.io.File;
import java.lang.reflect.Constructor;
import java.util.List;

/**
 * Singleton over the dictionary database EUMN.DB under Common.ENUMPATH. It is built once, when the
 * class loads, so Common.ENUMPATH must be set before the first getInstance(). isHaveData is set
 * in the constructor and by reload(). While the file is missing or init fails, every query returns
 * null (0 for getEnumMaxLevel).
 */
public class EnumDataManager {

    /**
     * Created eagerly during class initialization, so the constructor runs on the first touch of
     * the class, not on the first query.
     */
    private final static  EnumDataManager instance = new EnumDataManager();
    private BaseDaoFactory baseDaoFactory;
    private boolean isHaveData = false;

    private EnumDataManager(){
        try {
            // The factory is built through its declared no-argument constructor with
            // setAccessible, so this manager owns a separate factory instance even if that
            // constructor is not public.
            Constructor<BaseDaoFactory> constructor = BaseDaoFactory.class.getDeclaredConstructor();
            constructor.setAccessible(true);
            baseDaoFactory = constructor.newInstance();
            // With ENUMPATH "/data/x" the file checked is "/data/x/EUMN.DB"; isHaveData takes
            // whatever init reports.
            if(!TextUtils.isEmpty(Common.ENUMPATH) && new File(Common.ENUMPATH + File.separator + "EUMN.DB").exists()){
                isHaveData = baseDaoFactory.init(Common.ENUMPATH + File.separator +"EUMN.DB");
            }
        } catch (Exception e) {
            // Failures are only printed, leaving isHaveData false, so queries return their empty
            // results instead of throwing.
            e.printStackTrace();
        }
    }

    public static EnumDataManager getInstance() {
        return instance;
    }

    /** Opens EUMN.DB again after a download replaced it (the instance is built only once). */
    public synchronized void reload() {
        // If the file is absent, isHaveData keeps its earlier value rather than being reset.
        if (!TextUtils.isEmpty(Common.ENUMPATH) && new File(Common.ENUMPATH + File.separator + "EUMN.DB").exists()) {
            isHaveData = baseDaoFactory.init(Common.ENUMPATH + File.separator + "EUMN.DB");
        }
    }

    /**
     * Matches on dictionary number only, ordered by f_corder ascending.
     */
    public List<EnumDomain> getEnumDomains(int dicno) {
        if(!isHaveData) {
            return null;
        }
        EnumDomainDao enumDomainDao = baseDaoFactory.getBaseDao(EnumDomainDao.class, EnumDomain.class);
        EnumDomain where = new EnumDomain();
        where.f_dicno = dicno;
        return enumDomainDao.query(where,"f_corder asc",null,null);
    }

    public List<EnumDomain> getEnumDomains(int dicno, int level) {
        // Level 0 means all levels, so getEnumDomains(12, 0) returns the same as
        // getEnumDomains(12).
        if (level == 0) {
            return getEnumDomains(dicno);
        }
        if(!isHaveData) {
            return null;
        }
        EnumDomainDao enumDomainDao = baseDaoFactory.getBaseDao(EnumDomainDao.class, EnumDomain.class);
        EnumDomain where = new EnumDomain();
        where.f_dicno = dicno;
        where.f_level = level;
        return enumDomainDao.query(where,"f_corder asc",null,null);
    }

    /**
     * Level-1 entries count as roots; these are ordered by f_code, not by f_corder.
     */
    public List<EnumDomain> getRootEnumDomains(int dicno) {
        if(!isHaveData) {
            return null;
        }
        EnumDomainDao enumDomainDao = baseDaoFactory.getBaseDao(EnumDomainDao.class, EnumDomain.class);
        EnumDomain where = new EnumDomain();
        where.f_dicno = dicno;
        where.f_level = 1;
        return enumDomainDao.query(where,"f_code asc",0,Integer.MAX_VALUE);
    }


    /**
     * Issues one child query per root, matching f_pid to the root's f_id. Only direct children are
     * attached, so the result is two levels deep whatever getEnumMaxLevel reports.
     */
    public List<EnumDomain> getEnumDomainTrees(int dicno) {
        List<EnumDomain> rootEnumDomains = getRootEnumDomains(dicno);
        if(rootEnumDomains == null) {
            return null;
        }
        for (EnumDomain rootEnumDomain : rootEnumDomains) {
            List<EnumDomain> childEnumDomains = getChildEnumDomains(dicno,rootEnumDomain.f_id);
            // A null child list leaves the root without children rather than failing the whole
            // tree.
            if (childEnumDomains != null) {
                rootEnumDomain.setChildEnumDomains(childEnumDomains);
            }
        }
        return rootEnumDomains;
    }

    /**
     * Sorting f_level descending makes the first row the maximum, so levels 1, 2 and 3 give 3. No
     * rows, a missing database or any exception give 0.
     */
    public int getEnumMaxLevel(int dicno) {
        if(!isHaveData) {
            return 0;
        }
        Cursor cursor = null;
        try {
            SQLiteDatabase sqLiteDatabase = baseDaoFactory.getSqLiteDatabase();
            if(sqLiteDatabase == null) {
                return 0;
            }
            // The table name comes from EnumDomain's @Table annotation, so this SQL follows the
            // same table the DAO queries use.
            Table tableDesc = EnumDomain.class.getAnnotation(Table.class);
            sqLiteDatabase.enableWriteAheadLogging();
            cursor = sqLiteDatabase.rawQuery("select f_level from "+tableDesc.value()+" where f_dicno = ? order by f_level desc", new String[]{String.valueOf(dicno)});
            if (cursor.moveToNext()) {
                return cursor.getInt(0);
            }

        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (cursor != null && !cursor.isClosed()) {
                cursor.close();
            }
        }
        return 0;
    }

    /**
     * Returns the direct children of entry pid within dictionary dicno, ordered by f_code.
     */
    public List<EnumDomain> getChildEnumDomains(int dicno, int pid) {
        if(!isHaveData) {
            return null;
        }
        EnumDomainDao enumDomainDao = baseDaoFactory.getBaseDao(EnumDomainDao.class, EnumDomain.class);
        EnumDomain where = new EnumDomain();
        where.f_dicno = dicno;
        where.f_pid = pid;
        return enumDomainDao.query(where,"f_code ASC",0,Integer.MAX_VALUE);
    }

    /**
     * Looks up by primary id; only the first row is returned if several match.
     */
    public EnumDomain getEnumDomainByFid(int fid) {
        if(!isHaveData) {
            return null;
        }
        EnumDomainDao enumDomainDao = baseDaoFactory.getBaseDao(EnumDomainDao.class, EnumDomain.class);
        EnumDomain where = new EnumDomain();
        where.f_id = fid;
        List<EnumDomain> list = enumDomainDao.query(where);
        if (CollectionUtil.isNotEmpty(list)) {
            return list.get(0);
        }
        return null;
    }

    /**
     * The code is matched as text together with the dictionary number; with several matches the
     * first one wins.
     */
    public EnumDomain getEnumDomainByCodeAndDicno(int dicno, String code) {
        if(!isHaveData) {
            return null;
        }
        EnumDomainDao enumDomainDao = baseDaoFactory.getBaseDao(EnumDomainDao.class, EnumDomain.class);
        EnumDomain where = new EnumDomain();
        where.f_code = code;
        where.f_dicno = dicno;
        List<EnumDomain> list = enumDomainDao.query(where);
        if (CollectionUtil.isNotEmpty(list)) {
            return list.get(0);
        }
        return null;
    }

    /**
     * Filters by remark text within one dictionary, ordered by f_code.
     */
    public List<EnumDomain> getEnumDomainsByRemark(int dicno, String remark) {
        if(!isHaveData) {
            return null;
        }
        EnumDomainDao enumDomainDao = baseDaoFactory.getBaseDao(EnumDomainDao.class, EnumDomain.class);
        EnumDomain where = new EnumDomain();
        where.f_dicno = dicno;
        where.f_remark = remark;
        return enumDomainDao.query(where,"f_code ASC",0,Integer.MAX_VALUE);
    }

}
