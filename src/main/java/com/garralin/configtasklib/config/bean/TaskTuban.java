/*
 * Wraps one record as a list of TaskFields and reads or writes single field values by name. Every
 * accessor scans tbFields in order and acts on the first field whose name matches, so later fields
 * with the same name are ignored. A missing field gives a default (null, false, -1 or 0) and makes
 * setters do nothing; only setStatus reports whether it found the field.
 */
package com.garralin.configtasklib.config.bean;

import android.text.TextUtils;

import com.garralin.configtasklib.config.field.BaseField;
import com.garralin.configtasklib.config.fixtable.TaskFields;
import com.garralin.configtasklib.util.CollectionUtil;
import com.garralin.configtasklib.util.StringUtil;

import java.io.Serializable;
import java.util.List;

public class TaskTuban implements Serializable {
    public List<TaskFields> tbFields;
    public boolean isCloudFinished;
    public boolean isSelected;

    /**
     * Yields null when the first matching field's value is null or no field matches; otherwise the
     * value's text, e.g. Integer 12 becomes "12".
     */
    public String getFid() {
        String fid = null;

        if (CollectionUtil.isNotEmpty(tbFields)) {
            for (TaskFields f : tbFields) {
                if (BaseField.fid.equals(f.f_fieldname)) {
                    if (null != f.value) {
                        fid = String.valueOf(f.value);
                    }
                    break;
                }
            }
        }
        return fid;
    }

    public String getShape1() {
        String shape1 = null;
        if (CollectionUtil.isNotEmpty(tbFields)) {
            for (TaskFields f : tbFields) {
                if (BaseField.fshape1.equals(f.f_fieldname)) {
                    if (null != f.value) {
                        shape1 = String.valueOf(f.value);
                    }
                    break;
                }
            }
        }
        return shape1;
    }

    public String getShape() {
        String shape = null;
        if (CollectionUtil.isNotEmpty(tbFields)) {
            for (TaskFields f : tbFields) {
                if (BaseField.fshape.equals(f.f_fieldname)) {
                    if (null != f.value) {
                        shape = String.valueOf(f.value);
                    }
                    break;
                }
            }
        }
        return shape;
    }

    public boolean isMyCreate() {
        boolean result = false;
        if (CollectionUtil.isNotEmpty(tbFields)) {
            for (TaskFields f : tbFields) {
                if (BaseField.fismycreate.equals(f.f_fieldname)) {
                    // The value must be a non-null Integer: 1 gives true, 0 or any other number
                    // gives false, and a null or other type throws.
                    result = 1 == Integer.valueOf((Integer) f.value);
                    break;
                }
            }
        }

        return result;
    }

    public boolean isMy() {
        boolean result = false;
        if (CollectionUtil.isNotEmpty(tbFields)) {
            for (TaskFields f : tbFields) {
                if (BaseField.fismy.equals(f.f_fieldname)) {
                    result = 1 == Integer.valueOf((Integer) f.value);
                    break;
                }
            }
        }

        return result;
    }

    /**
     * Lets callers tell a missing fismy field apart from one whose value is 0, since isMy returns
     * false for both.
     */
    public boolean hasIsMy() {
        if (CollectionUtil.isNotEmpty(tbFields)) {
            for (TaskFields f : tbFields) {
                if (BaseField.fismy.equals(f.f_fieldname)) {
                    return true;
                }
            }
        }
        return false;
    }

    public String getCreateTime() {
        if (CollectionUtil.isNotEmpty(tbFields)) {
            for (TaskFields f : tbFields) {
                if (BaseField.fcreatetime.equals(f.f_fieldname)) {
                    // Unlike getFid, a present field with a null value yields the text "null", not
                    // null.
                    return String.valueOf(f.value);
                }
            }
        }
        return null;
    }

    /**
     * Returns the String form of the value despite the Object return type, so a null value gives
     * "null"; a null or empty name returns null before any scan.
     */
    public Object getValue(String f_filedName) {
        if (TextUtils.isEmpty(f_filedName)) {
            return null;
        }
        if (CollectionUtil.isNotEmpty(tbFields)) {
            for (TaskFields f : tbFields) {
                if (f_filedName.equals(f.f_fieldname)) {
                    return String.valueOf(f.value);
                }
            }
        }
        return null;
    }

    /**
     * Returns whatever the matched field's getShowValueWithUnit gives, rather than the raw value
     * used by getValue.
     */
    public Object getShowValue(String f_filedName) {
        if (TextUtils.isEmpty(f_filedName)) {
            return null;
        }
        if (CollectionUtil.isNotEmpty(tbFields)) {
            for (TaskFields f : tbFields) {
                if (f_filedName.equals(f.f_fieldname)) {
                    return f.getShowValueWithUnit();
                }
            }
        }
        return null;
    }

    /**
     * Stores the status as a boxed Integer, which is the type getStatus casts back to; returns
     * false when no status field exists.
     */
    public boolean setStatus(int statu) {
        if (CollectionUtil.isNotEmpty(tbFields)) {
            for (TaskFields f : tbFields) {
                if (BaseField.fstatus.equals(f.f_fieldname)) {
                    f.value = statu;
                    return true;
                }
            }
        }
        return false;
    }

    public int getStatus() {
        if (CollectionUtil.isNotEmpty(tbFields)) {
            for (TaskFields f : tbFields) {
                if (BaseField.fstatus.equals(f.f_fieldname)) {
                    // The cast needs an Integer value, and a null value throws when unboxed; -1 is
                    // returned when the field is absent.
                    return (Integer) f.value;
                }
            }
        }
        return -1;
    }

    /**
     * Does nothing when no fshape1 field exists; the given String replaces whatever value was
     * there.
     */
    public void setShape1(String shp) {
        if (CollectionUtil.isNotEmpty(tbFields)) {
            for (TaskFields f : tbFields) {
                if (BaseField.fshape1.equals(f.f_fieldname)) {
                    f.value = shp;
                    break;
                }
            }
        }
    }

    public void setShape(String shp) {
        if (CollectionUtil.isNotEmpty(tbFields)) {
            for (TaskFields f : tbFields) {
                if (BaseField.fshape.equals(f.f_fieldname)) {
                    f.value = shp;
                    break;
                }
            }
        }
    }

    /**
     * Writes the same area to both f_tbmj and f_tbmjm as a boxed Float, using two separate scans
     * so either field is set even if the other is missing.
     */
    public void setTbmj(float mj) {
        if (CollectionUtil.isNotEmpty(tbFields)) {
            for (TaskFields f : tbFields) {
                if ("f_tbmj".equals(f.f_fieldname)) {
                    f.value = mj;
                    break;
                }
            }
        }

        if (CollectionUtil.isNotEmpty(tbFields)) {
            for (TaskFields f : tbFields) {
                if ("f_tbmjm".equals(f.f_fieldname)) {
                    f.value = mj;
                    break;
                }
            }
        }
    }

    /**
     * Stored as a boxed Double; does nothing when f_lon is absent.
     */
    public void setLon(double lon) {
        if (CollectionUtil.isNotEmpty(tbFields)) {
            for (TaskFields f : tbFields) {
                if ("f_lon".equals(f.f_fieldname)) {
                    f.value = lon;
                    break;
                }
            }
        }
    }

    public void setLat(double lat) {
        if (CollectionUtil.isNotEmpty(tbFields)) {
            for (TaskFields f : tbFields) {
                if ("f_lat".equals(f.f_fieldname)) {
                    f.value = lat;
                    break;
                }
            }
        }
    }

    public void setIsMy(boolean isMy) {
        if (CollectionUtil.isNotEmpty(tbFields)) {
            for (TaskFields f : tbFields) {
                if (BaseField.fismy.equals(f.f_fieldname)) {
                    // Stored as Integer 1 or 0, the form isMy expects.
                    f.value = isMy ? 1 : 0;
                    break;
                }
            }
        }
    }

    public float getTbmj() {
        if (CollectionUtil.isNotEmpty(tbFields)) {
            for (TaskFields f : tbFields) {
                if ("f_tbmj".equals(f.f_fieldname)) {
                    // Reads the value through its text form, so the Float stored by setTbmj and
                    // other stored types go through the same StringUtil conversion, with 0.0 as
                    // its second argument.
                    return (float) StringUtil.getDouble(String.valueOf(f.value), 0.0);
                }
            }
        }
        return 0;
    }

    public String getRequestId() {
        if (CollectionUtil.isNotEmpty(tbFields)) {
            for (TaskFields f : tbFields) {
                if (BaseField.frequestid.equals(f.f_fieldname)) {
                    // As with getCreateTime, a present field with a null value yields the text
                    // "null".
                    return String.valueOf(f.value);
                }
            }
        }
        return null;
    }

    public void setRequestId(String requestId) {
        if (CollectionUtil.isNotEmpty(tbFields)) {
            for (TaskFields f : tbFields) {
                if (BaseField.frequestid.equals(f.f_fieldname)) {
                    f.value = requestId;
                    break;
                }
            }
        }
    }
}
