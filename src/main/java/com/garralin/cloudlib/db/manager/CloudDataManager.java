/*
 * Reads rows from read-only SQLite database files named by a cloud ID and fills template strings
 * whose placeholders look like ${col} or ${col.key} from those rows. Each query method opens its
 * own database through openCloud, asks TableUtil for column info on the requested names, queries
 * the table, maps each row into a list of ContentValue or FieldsBean, and closes the cursor and
 * database before returning. The format paths first split templates into base column names, query
 * those columns, then substitute per row, where a dotted placeholder reads one key from JSON text
 * stored in the column. getImage and getImageWkt read one column from the first row matching an
 * optional date and image type.
 */
package com.garralin.cloudlib.db.manager;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteQueryBuilder;
import android.text.TextUtils;
import android.util.Log;

import com.garralin.cloudlib.bean.Common;
import com.garralin.cloudlib.bean.FieldsBean;
import com.garralin.cloudlib.db.Column;
import com.garralin.cloudlib.db.ContentValue;
import com.garralin.cloudlib.db.TableUtil;
import com.garralin.cloudlib.manager.CollectionUtil;
import com.garralin.cloudlib.util.DbUtil;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class CloudDataManager
{
    /**
     * Lazily created single instance and the only static state; there are no instance fields, so
     * every method works only on its arguments and the files it opens.
     */
    private static CloudDataManager mInstance = null;

    private CloudDataManager()
    {

    }

    public static CloudDataManager getInstance()
    {
        if (mInstance == null)
        {
            synchronized (CloudDataManager.class)
            {
                // The second null check inside the class lock stops a thread that waited on the
                // lock from creating another instance after the first thread has already assigned
                // one.
                if (mInstance == null)
                {
                    mInstance = new CloudDataManager();
                }
            }
        }
        return mInstance;
    }

    //打开云的数据库
    private SQLiteDatabase openCloud(String szCloudID)
    {
        // Empty ID gives null; otherwise the file is <Common.getSubDbPath()>/<ID>.db, so ID "abc"
        // opens "abc.db" in that folder.
        if (TextUtils.isEmpty(szCloudID))
            return null;
        SQLiteDatabase cloudDb = null;
        File db = new File(Common.getSubDbPath(), szCloudID + ".db");
        //找不到云数据库
        if (!db.exists())
        {
            // A missing file is thrown, not returned as null, so every query method here that
            // calls this overload passes the exception on to its caller.
            throw new IllegalArgumentException("数据库文件不存在!");
        }
        try
        {
            // Read-only handle; if openDatabase throws, the error is printed and null is returned,
            // which is why callers check the handle before closing it.
            cloudDb = SQLiteDatabase.openDatabase(db.getAbsolutePath(), null, SQLiteDatabase.OPEN_READONLY);
        } catch (Exception ex)
        {
            ex.printStackTrace();
        }
        return cloudDb;
    }
    private SQLiteDatabase openCloud(String szCloudPath,String szCloudID)
    {
        // An empty path falls back to the default sub-database folder; otherwise the path is
        // joined as path + separator + ID + ".db" with no existence check, and an open failure is
        // not caught here, so the SQLite exception reaches the caller.
        if (TextUtils.isEmpty(szCloudPath))
            return openCloud(szCloudID);
        return SQLiteDatabase.openDatabase(szCloudPath + File.separator + szCloudID + ".db", null, SQLiteDatabase.OPEN_READONLY);
    }

    /**
     * 给需要格式化的字段设置值
     */
    String setValueToFormatCol(String szForamtCol, List<ContentValue> listValue)
    {
        // Collects the names inside every ${...}, then replaces each placeholder whose name is
        // found in the row with the value's text. Names absent from the row stay in the result as
        // literal placeholders. Example: "${a}-${b}" with a=1 and b=null gives "1-".
        List<String> listCol = new ArrayList<>();
        splitFormatCol(szForamtCol, listCol);

        for (int i = 0; i < listCol.size(); i++)
        {
            // 常规格式化字段
            ContentValue value = getValueByCol(listValue, listCol.get(i));
            if (value == null)
                continue;
            // String.replace swaps every occurrence, so a name used twice in the template is
            // filled in one pass and its second entry in listCol finds nothing left to replace.
            szForamtCol = szForamtCol.replace("${" + value.name + "}", value.value == null ? "" : value.value.toString());
        }
        return szForamtCol;
    }
    void setValueToFormatColIntelligent(FieldsBean field,List<FieldsBean> listValue)
    {
        // The template is the field's own name and the filled text is written into the field's
        // value; nothing is returned, and an empty field, empty name or empty row leaves the field
        // unchanged.
        if (field == null || TextUtils.isEmpty(field.getName()) || CollectionUtil.isEmpty(listValue))
            return;
        // For a template without '$' this list holds the field itself, so the loop below sets the
        // field's value straight from the row column of the same name.
        List<FieldsBean> listCol = splitFormatColIntelligent(field); //智能格式化字段
        //把listValue的值依次赋给listCol
        for (FieldsBean element : listCol)
        {
            for (FieldsBean value : listValue)
            {
                // Row values are matched by exact, case-sensitive name and the first match wins.
                if (value.getName().equals(element.getName()))
                {
                    element.setValue(value.getValue());
                    break;
                }
            }
        }
        String szForamtCol = field.getName();
        String szRet = field.getName();
        int nStartPos;
        int nEndPos;
        // Consumes the template left to right: each pass pairs the first "${" with the first "}"
        // of the remaining text, substitutes into szRet and drops everything up to that brace.
        // Example: "${name}(${attr.area})" with name "A" and attr {"area":"5"} gives "A(5)".
        while ((nStartPos = szForamtCol.indexOf("${")) != -1)
        {
            nEndPos = szForamtCol.indexOf("}");
            String szName = szForamtCol.substring(nStartPos + 2, nEndPos);
            String strValue = "";

            // A dot marks a JSON lookup: the text before the first dot names the column, and only
            // the second segment is used as the key, so "${attr.area.x}" reads key "area" from
            // column "attr". The text before the dot is compared with the bean names built by
            // splitFormatColIntelligent.
            if (szName.contains("."))  //含有.  则必定是json字段取值
            {
                for (FieldsBean e : listCol)
                {
                    if (szName.substring(0, szName.indexOf(".")).equals(e.getName()))
                    {
                        strValue = e.getValue();
                        break;
                    }
                }
                try
                {
                    // A null value is parsed as "" and a non-JSON value also fails to parse; the
                    // catch then leaves strValue as it was, so null ends up as "" and raw non-JSON
                    // text is substituted unchanged.
                    JSONObject jsonVal = new JSONObject(strValue == null ? "" : strValue);
                    // 解析成功但没有对应键时取空值
                    strValue = "";
                    String[] szTempArray =  szName.split("\\.");
                    if (szTempArray != null && szTempArray.length >= 2)
                    {
                        String szOffset = szTempArray[1];
                        if (jsonVal.has(szOffset))
                            strValue = jsonVal.getString(szOffset);
                    }
                } catch (JSONException e)
                {
                    e.printStackTrace();
                }
            }
            else
            {
                for (FieldsBean e : listCol)
                {
                    if (szName.equals(e.getName()))
                    {
                        strValue = e.getValue();
                        break;
                    }
                }
            }
            // strValue is null only when the matched bean carried a null value; an unmatched name
            // keeps the initial "".
            if (strValue == null)
            {
                Log.d("bzh",field.getName() + " strValue is null");
            }
            szRet = szRet.replace("${" + szName + "}", strValue == null ? "" : strValue);
            // The field's value is rewritten on every pass, so after the loop it holds the
            // template with all placeholders filled.
            field.setValue(szRet);
            // After the last pass szForamtCol holds only the text following the final placeholder,
            // which the loop below compares with the column names.
            szForamtCol = szForamtCol.substring(nEndPos + 1);
        }
        // With no placeholder listCol holds the field itself, so this reassigns the value set
        // above; with placeholders it matches only when the trailing text equals a base name, and
        // then that column's raw value replaces the formatted result.
        for (FieldsBean f : listCol)
        {
            if (szForamtCol.equals(f.getName()))
            {
                field.setValue(f.getValue());
                break;
            }
        }

    }

    String setValueToFormatColIntelligent(String szForamtCol, List<ContentValue> listValue)
    {
        // Returns null for an empty template or row. For each base name present in the row, every
        // placeholder in the template using that base name is filled into szRet. Without '$' the
        // template is a plain column name, so "height" with height=3.5 returns "3.5".
        if (TextUtils.isEmpty(szForamtCol) || CollectionUtil.isEmpty(listValue))
            return null;
        List<String> listCol = splitFormatColIntelligent(szForamtCol); //智能格式化字段
        String szRet = szForamtCol;
        for (int i = 0; i < listCol.size(); i++)
        {
            ContentValue value = getValueByCol(listValue, listCol.get(i));
            if (value == null)
                continue;
            // Positions are searched in the untouched template while replacements go into szRet,
            // so indexes stay valid after earlier substitutions change the result's length.
            int nPos = szForamtCol.indexOf("${");
            if (nPos >= 0)
            {
                // Stepping from nPos + 2 finds the next "${" after the current one, and searching
                // "}" from nPos pairs each opening with its own closing brace.
                for (; nPos >= 0; nPos = szForamtCol.indexOf("${", nPos + 2))
                {
                int nEndPos = szForamtCol.indexOf("}", nPos);
                String szName = szForamtCol.substring(nPos + 2, nEndPos);
                int nIndexPos = szName.indexOf(".");
                // A placeholder with another base name is skipped here; the outer loop fills it
                // when its own column comes up.
                if (!(nIndexPos > 0 ? szName.substring(0, nIndexPos) : szName).equals(value.name))
                    continue;
                if (nIndexPos > 0)   //含有.  则必定是json字段取值
                {
                    try
                    {
                        // Null is parsed as "", which throws JSONException; the exception is
                        // printed and the placeholder stays unfilled. A missing key also leaves it
                        // unfilled: with attr {"w":"2"}, "${attr.w}m" gives "2m" but "${attr.h}m"
                        // stays as written.
                        JSONObject jsonVal = new JSONObject(value.value == null ? "" : (String) value.value);
                        String[] szTempArray =  szName.split("\\.");
                        if (szTempArray != null && szTempArray.length >= 2)
                        {
                            String szOffset = szTempArray[1];
                            if (jsonVal.has(szOffset))
                            {
                                String strValue  = jsonVal.getString(szOffset);
                                szRet = szRet.replace("${" + szName + "}", strValue);
                                Log.i("haha","setValueToFormatColIntelligent: " + szRet);
                            }
                        }
                    } catch (JSONException e)
                    {
                        e.printStackTrace();
                    }
                }
                else
                    szRet = szRet.replace("${" + value.name + "}", value.value == null ? "" : value.value.toString());
                }
            }
            else
            {
                // A template with no "${" is a plain column name, so the whole result becomes that
                // column's value, or "" when it is null.
                if (value.value == null)
                    szRet = "";
                else
                    szRet = "" + value.value;
            }
        }
        return szRet;
    }

    /**
     * 分割需要格式化的字段
     */
    void splitFormatCol(String szForamtCol, List<String> listCol)
    {
        // Clears the output first so a caller can reuse one list. Names are returned in template
        // order, duplicates included and dotted names kept whole, so "${a}/${b.x}/${a}" gives [a,
        // b.x, a]. A '$' not followed by '{' enters the loop, finds no "${" and leaves the list
        // empty.
        listCol.clear();
        //无需要格式化的字段
        if (szForamtCol.indexOf('$') == -1)
        {
            return;
        }
        while (true)
        {
            int nStartPos = szForamtCol.indexOf("${");
            if (nStartPos < 0)
                break;
            int nEndPos = szForamtCol.indexOf("}");
            listCol.add(szForamtCol.substring(nStartPos + 2, nEndPos));
            szForamtCol = szForamtCol.substring(nEndPos + 1);
        }
    }
    private  List<String>  splitFormatColIntelligent(String szForamtCol)
    {
        // Unlike splitFormatCol this keeps only distinct base names, taking the text before the
        // first dot of a dotted placeholder, so "${attr.w}x${attr.h}-${id}" gives [attr, id]. A
        // template without '$' is returned as a one-item list of itself so plain column names pass
        // straight through; empty input gives null.
        if (TextUtils.isEmpty(szForamtCol))
            return  null;
        List<String>  listCol = new ArrayList<>();
        //无需要格式化的字段
        if (szForamtCol.indexOf('$') == -1)
        {
            listCol.add(szForamtCol);
            return listCol;
        }
        while (true)
        {
            int nStartPos = szForamtCol.indexOf("${");
            if (nStartPos < 0)
                break;
            int nEndPos = szForamtCol.indexOf("}");
            String  szCol = szForamtCol.substring(nStartPos + 2, nEndPos);
            int nPos = szCol.indexOf(".");
            // nPos > 0 means a placeholder starting with a dot, such as "${.x}", is kept whole as
            // its own name.
            if (nPos > 0)  //含有.   必定是json字段
            {
                szCol = szCol.substring(0,szCol.indexOf("."));
                if (!listCol.contains(szCol))
                {
                    listCol.add(szCol);
                }
            }
            else
            {
                if (!listCol.contains(szCol))
                {
                    listCol.add(szCol);
                }
            }
            szForamtCol = szForamtCol.substring(nEndPos + 1);
        }
        return listCol;

    }

    /**
     * Same splitting as the String overload, but each distinct base name becomes a new FieldsBean
     * with only its name set. A template without '$' returns a list holding the passed bean
     * itself, so values later set on that list element land on the caller's bean.
     */
    private  List<FieldsBean>  splitFormatColIntelligent(FieldsBean intelFiled)
    {
        if (intelFiled == null || TextUtils.isEmpty(intelFiled.getName()))
            return  null;
        List<FieldsBean>  listCol = new ArrayList<>();
        String szForamtCol =intelFiled.getName();
        //无需要格式化的字段
        if (szForamtCol.indexOf('$') == -1)
        {
            listCol.add(intelFiled);
            return listCol;
        }
        while (true)
        {
            int nStartPos = szForamtCol.indexOf("${");
            if (nStartPos < 0)
                break;
            int nEndPos = szForamtCol.indexOf("}");
            String  szCol = szForamtCol.substring(nStartPos + 2, nEndPos);
            int nPos = szCol.indexOf(".");
            if (nPos > 0)  //含有.   必定是json字段
            {
                szCol = szCol.substring(0,szCol.indexOf("."));
            }
            // A linear scan of the beans gathered so far removes duplicates while keeping
            // first-seen order.
            boolean	bRet = false;
            for (FieldsBean e : listCol)
            {
                if (e.getName().equals(szCol))
                {
                    bRet = true;
                    break;
                }
            }
            if (!bRet)
            {
                FieldsBean t = new FieldsBean();
                t.setName(szCol);
                listCol.add(t);
            }
            szForamtCol = szForamtCol.substring(nEndPos + 1);
        }
        return listCol;

    }

    /**
     * 根据字段获取值
     */
    ContentValue getValueByCol(List<ContentValue> listValue, String szName)
    {
        // Linear search by exact, case-sensitive name returning the first match, or null when no
        // entry has that name.
        for (int i = 0; i < listValue.size(); i++)
        {
            if (listValue.get(i).name.equals(szName))
            {
                return listValue.get(i);
            }
        }
        return null;
    }

    /**
     * 获取表中的内容值
     */
    public List<List<ContentValue>> getTableContentValueFormat(List<String> listCol, String szTableName, String szCloudId)
    {
        // Expands the request into queryable names: a template contributes every name from
        // splitFormatCol, duplicates and dotted names included, and a plain entry passes through
        // as is. Example: ["id", "${a}-${b}"] queries [id, a, b].
        List<String> listColTemp = new ArrayList<String>();
        for (int i = 0; i < listCol.size(); i++)
        {
            if (listCol.get(i).indexOf('$') != -1)
            {
                List<String> listName = new ArrayList<>();
                splitFormatCol(listCol.get(i), listName);

                listColTemp.addAll(listName);
            } else
            {
                listColTemp.add(listCol.get(i));
            }
        }

        List<List<ContentValue>> listRet = new ArrayList<>();
        // Null from the query, such as no column info being found, is returned to the caller as
        // null.
        List<List<ContentValue>> listTemp = getTableContentValue(listColTemp, szTableName, szCloudId);
        if (listTemp == null)
        {
            return null;
        }
        // 一行数据
        for (int i = 0; i < listTemp.size(); i++)
        {
            List<ContentValue> listRow = new ArrayList<>();

            // Each output row has one entry per original request item, in request order, named by
            // the original text, so a template's entry is named by the whole template.
            for (int j = 0; j < listCol.size(); j++)
            {
                ContentValue value = new ContentValue();
                value.name = listCol.get(j);
                // 格式化字段
                if (listCol.get(j).indexOf('$') != -1)
                {
                    // A template becomes a String filled from this row, with unknown names left as
                    // literal placeholders.
                    value.value = setValueToFormatCol(value.name, listTemp.get(i));
                } else
                {
                    // A plain column must be present in the fetched row; getValueByCol returns
                    // null for a name the query row lacks.
                    value.value = getValueByCol(listTemp.get(i), value.name).value;
                }
                listRow.add(value);
            }
            listRet.add(listRow);
        }
        return listRet;

    }

    /**
     * 得到列表的 集合
     */
    public List<List<ContentValue>> getTableContentValue(List<String> listCol, String szTableName, String szCloudID)
    {
        // Null on empty columns, table or ID. The column info from TableUtil decides which values
        // each row holds and how each is converted, while the query itself selects listCol with no
        // filter, so every row is returned.
        if (CollectionUtil.isEmpty(listCol) || TextUtils.isEmpty(szTableName) || TextUtils.isEmpty(szCloudID))
            return null;
        SQLiteDatabase cloudDb = openCloud(szCloudID);
        List<Column> listColumn = TableUtil.getColumnInfos(cloudDb, szTableName, listCol);
        if (CollectionUtil.isEmpty(listColumn))
        {
            // The handle can be null here because openCloud returns null when opening fails.
            if (cloudDb != null)
                cloudDb.close();
            return null;
        }
        Cursor cursor = cloudDb.query(szTableName, listCol.toArray(new String[0]), null, null, null, null, null);
        List<List<ContentValue>> listRet = new ArrayList<List<ContentValue>>();
        while (cursor.moveToNext())
        {
            List<ContentValue> listItem = new ArrayList<>();
            for (Column column : listColumn)
            {
                // The getter is chosen by the declared type's prefix, tested in order:
                // NVARCHAR/TEXT/DATE as String, DOUBLE/NUMBER/REAL as Double, INT as Integer,
                // FLOAT as Float, BYTE[]/BLOB as byte[], LONG as Long, anything else as String.
                // Only all-upper or all-lower prefixes match, so "INTEGER" uses getInt while
                // "Integer" and "BIGINT" fall to getString.
                int index = cursor.getColumnIndex(column.name);
                if (column.type.startsWith("NVARCHAR") || column.type.startsWith("nvarchar")
                        || column.type.startsWith("TEXT") || column.type.startsWith("text")
                        || column.type.startsWith("DATE") || column.type.startsWith("date"))
                {
                    ContentValue value = new ContentValue();
                    value.name = column.name;
                    value.type = column.type;
                    value.value = cursor.getString(index);
                    listItem.add(value);
                } else if (column.type.startsWith("DOUBLE") || column.type.startsWith("double")
                        || column.type.startsWith("NUMBER") || column.type.startsWith("number")
                        || column.type.startsWith("REAL") || column.type.startsWith("real"))
                {
                    ContentValue value = new ContentValue();
                    value.name = column.name;
                    value.type = column.type;
                    value.value = cursor.getDouble(index);
                    listItem.add(value);
                } else if (column.type.startsWith("INT") || column.type.startsWith("int"))
                {
                    ContentValue value = new ContentValue();
                    value.name = column.name;
                    value.type = column.type;
                    value.value = cursor.getInt(index);
                    listItem.add(value);
                } else if (column.type.startsWith("FLOAT") || column.type.startsWith("float"))
                {
                    ContentValue value = new ContentValue();
                    value.name = column.name;
                    value.type = column.type;
                    value.value = cursor.getFloat(index);
                    listItem.add(value);
                }
                else if(column.type.startsWith("byte[]") || column.type.startsWith("BYTE[]")||
                        column.type.startsWith("BLOB") || column.type.startsWith("blob"))
                {
                    ContentValue value = new ContentValue();
                    value.name = column.name;
                    value.type = column.type;
                    value.value = cursor.getBlob(index);
                    listItem.add(value);
                }
                else if(column.type.startsWith("long")|| column.type.startsWith("LONG"))
                {
                    ContentValue value = new ContentValue();
                    value.name = column.name;
                    value.type = column.type;
                    value.value = cursor.getLong(index);
                    listItem.add(value);
                }
                else
                {
                    ContentValue value = new ContentValue();
                    value.name = column.name;
                    value.type = column.type;
                    value.value = cursor.getString(index);
                    listItem.add(value);
                }
            }
            // Each row list follows the order of the column info, not the order of listCol.
            listRet.add(listItem);
        }
        // Rows are fully copied into lists first, so the caller holds no open cursor or database.
        cursor.close();
        cloudDb.close();
        return listRet;
    }
    public List<List<ContentValue>> getTableContentValue(List<String> listCol, String szTableName, String szPath, String szCloudID)
    {
        // Same reading as the overload above, except the database comes from an explicit folder,
        // or the default folder when szPath is empty.
        if (CollectionUtil.isEmpty(listCol) || TextUtils.isEmpty(szTableName) || TextUtils.isEmpty(szCloudID))
            return null;
        // With a non-empty path no existence check is made, so a missing file surfaces as the
        // SQLite open exception rather than IllegalArgumentException.
        SQLiteDatabase cloudDb = openCloud(szPath,szCloudID);
        List<Column> listColumn = TableUtil.getColumnInfos(cloudDb, szTableName, listCol);
        if (CollectionUtil.isEmpty(listColumn))
        {
            if (cloudDb != null)
                cloudDb.close();
            return null;
        }
        Cursor cursor = cloudDb.query(szTableName, listCol.toArray(new String[0]), null, null, null, null, null);
        List<List<ContentValue>> listRet = new ArrayList<List<ContentValue>>();
        while (cursor.moveToNext())
        {
            List<ContentValue> listItem = new ArrayList<>();
            for (Column column : listColumn)
            {
                int index = cursor.getColumnIndex(column.name);
                if (column.type.startsWith("NVARCHAR") || column.type.startsWith("nvarchar")
                        || column.type.startsWith("TEXT") || column.type.startsWith("text")
                        || column.type.startsWith("DATE") || column.type.startsWith("date"))
                {
                    ContentValue value = new ContentValue();
                    value.name = column.name;
                    value.type = column.type;
                    value.value = cursor.getString(index);
                    listItem.add(value);
                } else if (column.type.startsWith("DOUBLE") || column.type.startsWith("double")
                        || column.type.startsWith("NUMBER") || column.type.startsWith("number")
                        || column.type.startsWith("REAL") || column.type.startsWith("real"))
                {
                    ContentValue value = new ContentValue();
                    value.name = column.name;
                    value.type = column.type;
                    value.value = cursor.getDouble(index);
                    listItem.add(value);
                } else if (column.type.startsWith("INT") || column.type.startsWith("int"))
                {
                    ContentValue value = new ContentValue();
                    value.name = column.name;
                    value.type = column.type;
                    value.value = cursor.getInt(index);
                    listItem.add(value);
                } else if (column.type.startsWith("FLOAT") || column.type.startsWith("float"))
                {
                    ContentValue value = new ContentValue();
                    value.name = column.name;
                    value.type = column.type;
                    value.value = cursor.getFloat(index);
                    listItem.add(value);
                }
                else if(column.type.startsWith("byte[]") || column.type.startsWith("BYTE[]")||
                        column.type.startsWith("BLOB") || column.type.startsWith("blob"))
                {
                    ContentValue value = new ContentValue();
                    value.name = column.name;
                    value.type = column.type;
                    value.value = cursor.getBlob(index);
                    listItem.add(value);
                }
                else if(column.type.startsWith("long")|| column.type.startsWith("LONG"))
                {
                    ContentValue value = new ContentValue();
                    value.name = column.name;
                    value.type = column.type;
                    value.value = cursor.getLong(index);
                    listItem.add(value);
                }
                else
                {
                    ContentValue value = new ContentValue();
                    value.name = column.name;
                    value.type = column.type;
                    value.value = cursor.getString(index);
                    listItem.add(value);
                }
            }
            listRet.add(listItem);
        }
        cursor.close();
        cloudDb.close();
        return listRet;
    }

    /**
     * 根据模板图层 已经字段信息获取过程化云中某天的信息
     */
    public List<List<ContentValue>> getItelligentTemporalTableContentValue(List<String> listCol, String szTableName, String szCloudID, String szTabelDate)
    {
        // Splits each request item into distinct base names, merges them without duplicates, reads
        // those columns for the given date, then builds each output row with one ContentValue per
        // original item holding the filled text.
        if (CollectionUtil.isEmpty(listCol) || TextUtils.isEmpty(szTableName) || TextUtils.isEmpty(szCloudID))
            return null;
        //拆分列名  去除不必要的字符
        List<String> listColTemp = new ArrayList<>(); //去除特殊字符的字段列表
        for (String szCol : listCol)
        {
            // A plain column name comes back as a one-item list of itself and a dotted placeholder
            // as its column name, so "${attr.w}" queries column attr.
            List<String> listName = splitFormatColIntelligent(szCol);
            if (CollectionUtil.isNotEmpty(listName))
            {
                for (String s : listName)
                {
                    if (!listColTemp.contains(s))
                        listColTemp.add(s);
                }
            }
        }
        List<List<ContentValue>> listTemp = getTemporalTableContentValue(listColTemp, szTableName, szCloudID, szTabelDate);
        if (listTemp == null)
            return null;
        List<List<ContentValue>> listRet = new ArrayList<>();
        // 一行数据
        for (int i = 0; i < listTemp.size(); i++)
        {
            List<ContentValue> listRow = new ArrayList<>();

            for (int j = 0; j < listCol.size(); j++)
            {
                ContentValue value = new ContentValue();
                value.name = listCol.get(j);
                // 格式化字段
                value.value = setValueToFormatColIntelligent(value.name, listTemp.get(i));
                listRow.add(value);
            }
            listRet.add(listRow);
        }
        return listRet;
    }

    /**
     * 根据特定字段，查询过程化云表里的值集合
     */
    public List<List<ContentValue>> getTemporalTableContentValue(List<String> listCol, String szTableName, String szCloudID, String szTabelDate)
    {
        // Same reading as getTableContentValue, with rows optionally limited to one date.
        if (CollectionUtil.isEmpty(listCol) || TextUtils.isEmpty(szTableName) || TextUtils.isEmpty(szCloudID))
            return null;
        SQLiteDatabase cloudDb = openCloud(szCloudID);
        List<Column> listColumn = TableUtil.getColumnInfos(cloudDb, szTableName, listCol);
        if (CollectionUtil.isEmpty(listColumn))
        {
            if (cloudDb != null)
                cloudDb.close();
            return null;
        }
        // An empty date means no filter: the selection is "" with null arguments, so every row is
        // returned; otherwise the date is bound as an argument against a column named date.
        String szSQLWhere = TextUtils.isEmpty(szTabelDate) ? "" : "date = ?";
        String[] szWhereArgs = TextUtils.isEmpty(szTabelDate) ? null : new String[]{szTabelDate};
        // 查询某一天的数据
        Cursor cursor = cloudDb.query(szTableName, listCol.toArray(new String[0]), szSQLWhere, szWhereArgs, null, null, null);
        List<List<ContentValue>> listRet = new ArrayList<>();
        while (cursor.moveToNext())
        {
            List<ContentValue> listItem = new ArrayList<>();  //一行值
            for (Column column : listColumn) //取出所需要的字段列表  值
            {
                int index = cursor.getColumnIndex(column.name);
                if (column.type.startsWith("NVARCHAR") || column.type.startsWith("nvarchar")
                        || column.type.startsWith("TEXT") || column.type.startsWith("text")
                        || column.type.startsWith("DATE") || column.type.startsWith("date"))
                {
                    ContentValue value = new ContentValue();
                    value.name = column.name;
                    value.type = column.type;
                    value.value = cursor.getString(index);
                    listItem.add(value);
                } else if (column.type.startsWith("DOUBLE") || column.type.startsWith("double")
                        || column.type.startsWith("NUMBER") || column.type.startsWith("number")
                        || column.type.startsWith("REAL") || column.type.startsWith("real"))
                {
                    ContentValue value = new ContentValue();
                    value.name = column.name;
                    value.type = column.type;
                    value.value = cursor.getDouble(index);
                    listItem.add(value);
                } else if (column.type.startsWith("INT") || column.type.startsWith("int"))
                {
                    ContentValue value = new ContentValue();
                    value.name = column.name;
                    value.type = column.type;
                    value.value = cursor.getInt(index);
                    listItem.add(value);
                } else if (column.type.startsWith("FLOAT") || column.type.startsWith("float"))
                {
                    ContentValue value = new ContentValue();
                    value.name = column.name;
                    value.type = column.type;
                    value.value = cursor.getFloat(index);
                    listItem.add(value);
                }
                else if(column.type.startsWith("byte[]") || column.type.startsWith("BYTE[]")||
                        column.type.startsWith("BLOB") || column.type.startsWith("blob"))
                {
                    ContentValue value = new ContentValue();
                    value.name = column.name;
                    value.type = column.type;
                    value.value = cursor.getBlob(index);
                    listItem.add(value);
                }
                else if(column.type.startsWith("long")|| column.type.startsWith("LONG"))
                {
                    ContentValue value = new ContentValue();
                    value.name = column.name;
                    value.type = column.type;
                    value.value = cursor.getLong(index);
                    listItem.add(value);
                }
                else
                {
                    ContentValue value = new ContentValue();
                    value.name = column.name;
                    value.type = column.type;
                    value.value = cursor.getString(index);
                    listItem.add(value);
                }
            }
            listRet.add(listItem);
        }
        cursor.close();
        cloudDb.close();
        return listRet;
    }
    public List<List<FieldsBean>> getItelligentTemporalTableFieldRecordList(List<FieldsBean> listField, String szTableName, String szCloudID, String szTabelDate)
    {
        // Builds the union of placeholder beans from every design field, reads those columns for
        // the date, then fills a copy of every design field for each row.
        if (CollectionUtil.isEmpty(listField) || TextUtils.isEmpty(szTableName) || TextUtils.isEmpty(szCloudID))
            return null;
        //拆分列名  去除不必要的字符
        List<FieldsBean> listColTemp = new ArrayList<>(); //包含了原始和智能字段在内的全部字段列表
        for (FieldsBean szCol : listField)
        {
            List<FieldsBean> listName = splitFormatColIntelligent(szCol);
            if (CollectionUtil.isNotEmpty(listName))
            {
                for (FieldsBean s : listName)
                {
                    // For a plain field the bean added here is the caller's own field, but the
                    // query below only reads its name.
                    if (!listColTemp.contains(s))
                        listColTemp.add(s);
                }
            }
        }
        List<List<FieldsBean>> listTemp = getTemporalTableFieldRecordList(listColTemp, szTableName, szCloudID, szTabelDate);
        if (listTemp == null)
            return null;
        List<List<FieldsBean>> listRet = new ArrayList<>(); //根据真实表中的值得出最终智能字段的值
        // 一行数据
        for (int i = 0; i < listTemp.size(); i++)
        {
            List<FieldsBean> listRow = new ArrayList<>();

            // Each row starts from e.copy() of every design field in listField order, and the
            // formatting below writes the filled value into each copy.
            for (FieldsBean e : listField)
            {
                listRow.add(e.copy());
            }
            for (int j = 0; j < listRow.size(); j++)
            {
                // 格式化字段
                setValueToFormatColIntelligent(listRow.get(j), listTemp.get(i));
            }
            listRet.add(listRow);
        }
        return listRet;
    }

    public List<List<FieldsBean>> getTemporalTableFieldRecordList(List<FieldsBean> listField, String szTableName, String szCloudID, String szTabelDate)
    {
        if (CollectionUtil.isEmpty(listField) || TextUtils.isEmpty(szTableName) || TextUtils.isEmpty(szCloudID))
            return null;
        // Unlike the ContentValue readers, each row here keeps the caller's field order and
        // receives values as text whatever the declared type.
        SQLiteDatabase cloudDb = openCloud(szCloudID);
        List<Column> listColumn; //关于字段的信息  值
        List<String> listName = new ArrayList<>(); //字段数组
        for (FieldsBean e : listField)
        {
            // Names are collected once each in first-seen order, skipping empty names, and this
            // list becomes the query's projection.
            if (!TextUtils.isEmpty(e.getName()) && !listName.contains(e.getName()))
                listName.add(e.getName());
        }
        listColumn = TableUtil.getColumnInfos(cloudDb, szTableName, listName);
        if (CollectionUtil.isEmpty(listColumn))
        {
            if (cloudDb != null)
                cloudDb.close();
            return null;
        }
        String szSQLWhere = TextUtils.isEmpty(szTabelDate) ? "" : "date = ?";
        String[] szWhereArgs = TextUtils.isEmpty(szTabelDate) ? null : new String[]{szTabelDate};
        // The selection rules match getTemporalTableContentValue: an empty date returns all rows
        // and a set date is bound to the date column.
        Cursor cursor = cloudDb.query(szTableName, listName.toArray(new String[0]), szSQLWhere, szWhereArgs, null, null, null);

        SQLiteQueryBuilder.buildQueryString(false, szTableName, listName.toArray(new String[0]), szSQLWhere, null, null, null, null);

        List<List<FieldsBean>> listRet = new ArrayList<>();
        while (cursor.moveToNext())
        {
            List<FieldsBean> listItem = new ArrayList<>();  //一行值
            // Every row starts with copies of all fields, including those whose column TableUtil
            // did not describe; those keep whatever the copy carried.
            for (FieldsBean e : listField) //按设计里字段顺序排列
            {
                listItem.add(e.copy());
            }
            for (Column column : listColumn) //取出所需要的字段列表  值
            {
                int index = cursor.getColumnIndex(column.name);
                for (FieldsBean t : listItem)
                {
                    // Matching ignores case and stops at the first bean with that name, so when
                    // two fields share a name only the first gets the type and value.
                    if (column.name.equalsIgnoreCase(t.getName()))
                    {
                        t.setType(column.type);
                        // Values are read with getString regardless of the declared type, so
                        // numbers arrive as text.
                        t.setValue(cursor.getString(index));
                        break;
                    }
                }
            }
            listRet.add(listItem);
        }
        cursor.close();
        cloudDb.close();
        return listRet;
    }

    public byte[] getImage(String szCloudID,String szTableName,String szTabelDate,int nType)
    {
        // Returns null when the ID or table is empty, the database fails to open, the table does
        // not exist, or no row matches.
        if (TextUtils.isEmpty(szCloudID) || TextUtils.isEmpty(szTableName))
            return null;
        SQLiteDatabase cloudDb = openCloud(szCloudID);
        if (cloudDb == null)
            return null;
        byte[] btImage = null;
        StringBuffer sbRet = new StringBuffer();
        if (!TableUtil.sqlTableIsExist(cloudDb,szTableName,sbRet))
        {
            cloudDb.close();
            return null;
        }
        String szSQLWhere = TextUtils.isEmpty(szTabelDate) ? "" : "date = ?";
        String[] szWhereArgs = TextUtils.isEmpty(szTabelDate) ? null : new String[]{szTabelDate};

        // nType -1 means any type, and the type filter is also skipped when the table has no
        // image_type column. Example: date set and nType 2 gives "date = ? and image_type=2";
        // empty date and nType 2 gives "image_type=2".
        if (nType != -1 && DbUtil.checkColumnExists2(cloudDb,szTableName,"image_type",new StringBuffer()))
        {
            if (!TextUtils.isEmpty(szSQLWhere))
                szSQLWhere += " and ";
            szSQLWhere += "image_type=" + nType;
        }
        Cursor cursor = cloudDb.query(szTableName, new String[]{"layer_pic"}, szSQLWhere, szWhereArgs, null, null, null);
        // Only the first matching row is read; the loop breaks right after it, so with several
        // matches the result depends on the row order SQLite returns.
        while (cursor.moveToNext())
        {
            btImage = cursor.getBlob(0);
            break;
        }
        cursor.close();
        cloudDb.close();
        return btImage;
    }
    public String getImageWkt(String szCloudID,String szTableName,String szTabelDate,int nType)
    {
        // Same lookup as getImage, reading the text column image_wkt instead of the picture blob,
        // with the same null cases and filters.
        if (TextUtils.isEmpty(szCloudID) || TextUtils.isEmpty(szTableName))
            return null;
        SQLiteDatabase cloudDb = openCloud(szCloudID);
        if (cloudDb == null)
            return null;
        StringBuffer sbRet = new StringBuffer();
        if (!TableUtil.sqlTableIsExist(cloudDb,szTableName,sbRet))
        {
            cloudDb.close();
            return null;
        }
        String szSQLWhere = TextUtils.isEmpty(szTabelDate) ? "" : "date = ?";
        String[] szWhereArgs = TextUtils.isEmpty(szTabelDate) ? null : new String[]{szTabelDate};
        // As in getImage, nType -1 or a missing image_type column leaves only the optional date
        // filter.
        if (nType != -1 && DbUtil.checkColumnExists2(cloudDb,szTableName,"image_type",new StringBuffer()))
        {
            if (!TextUtils.isEmpty(szSQLWhere))
                szSQLWhere += " and ";
            szSQLWhere += "image_type=" + nType;
        }
        Cursor cursor = cloudDb.query(szTableName, new String[]{"image_wkt"}, szSQLWhere, szWhereArgs, null, null, null);
        String szWkt = null;
        while (cursor.moveToNext())
        {
            szWkt = cursor.getString(0);
            break;
        }
        cursor.close();
        cloudDb.close();
        return szWkt;
    }
    public boolean checkCloudFileExist(String szCloudID)
    {
        // True only when <Common.getSubDbPath()>/<ID>.db exists and is at least one byte long, the
        // same path openCloud(szCloudID) uses, so a true result means that overload will not throw
        // its missing-file exception.
        if (TextUtils.isEmpty(szCloudID))
            return false;
        File db = new File(Common.getSubDbPath(), szCloudID + ".db");
        if (!db.exists() || db.length() < 1)
        {
            return false;
        }
        return  true;
    }
}
