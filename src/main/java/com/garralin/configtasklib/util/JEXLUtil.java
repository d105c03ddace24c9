/*
 * Evaluates JEXL expressions against a map of field names to values, either as a yes/no test
 * (parseResult) or as a raw result (calculateResult). Both public methods follow the same path.
 * They reject a null map or an empty expression, build a fresh sandboxed engine through
 * createEngine, and compile the expression. They then copy every map entry into a MapContext as a
 * variable and evaluate. Nothing is cached between calls, so each call builds a new engine and
 * sandbox.
 */
package com.garralin.configtasklib.util;

import android.text.TextUtils;

import java.util.Map;

import org.apache.commons.jexl3.JexlBuilder;
import org.apache.commons.jexl3.JexlContext;
import org.apache.commons.jexl3.JexlEngine;
import org.apache.commons.jexl3.JexlExpression;
import org.apache.commons.jexl3.MapContext;
import org.apache.commons.jexl3.introspection.JexlSandbox;

/**
 * @description 公式计算解析引擎
 **/

public class JEXLUtil {

    /**
     * 创建JexlEngine，表达式只能访问字段值常用类型的成员
     */
    private static JexlEngine createEngine() {
        // Each of the nine classes listed below is registered with white(...) by its full class
        // name, for example java.lang.Integer.
        JexlSandbox sandbox = new JexlSandbox(true);
        Class<?>[] valueTypes = {String.class, Integer.class, Long.class, Double.class,
                Float.class, Short.class, Byte.class, Boolean.class, Character.class};
        for (Class<?> type : valueTypes) {
            sandbox.white(type.getName());
        }
        return new JexlBuilder().sandbox(sandbox).create();
    }

    /**
     * 解析表达式结果
     *
     * @param expression  表达式
     * @param fieldAndValue 字段名和字段值的Map
     */
    public static boolean parseResult(String expression, Map<String, Object> fieldAndValue) {
        // A null map or an empty expression gives false before any engine is built. Callers cannot
        // tell this apart from a false result or a compile error.
        if (fieldAndValue == null || TextUtils.isEmpty(expression))
            return false;
        JexlEngine engine = createEngine();//创建项目JexlEngine
        JexlContext context = new MapContext();//项目输入源 jexl须用的常量变量放到此处
        JexlExpression jexlExpression;
        try {
            jexlExpression = engine.createExpression(expression);
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }

        if (fieldAndValue != null) {
            //循环参与运算的字段值
            for (String key : fieldAndValue.keySet()) {
                Object val = fieldAndValue.get(key);
                // Each key becomes a JEXL variable. For example, the key "area" with value 12.5
                // lets the expression "area > 10" read it and give true.
                context.set(key, val);
            }
        }
        boolean result = false;
        try {
            // The result is compared through its string form. Boolean.TRUE and the String "true"
            // both give true, while a null result ("null") or a number such as 1 gives false.
            result = String.valueOf(jexlExpression.evaluate(context)).equals("true");
        } catch (Exception e) {
            e.printStackTrace();
            result = false;
        }

        return result;
    }

    /**
     * Returns the raw evaluation result with an unchecked cast to T. It returns null for a null
     * map, an empty expression, an invalid expression or an evaluation error. A mismatched T fails with
     * ClassCastException where the caller assigns the result.
     */
    public static <T>T calculateResult(String expression, Map<String, Object> fieldAndValue) {
        if (fieldAndValue == null || TextUtils.isEmpty(expression))
            return null;
        // A new engine is built on every call here too, so no compiled expression or sandbox is
        // shared with parseResult.
        JexlEngine engine = createEngine();//创建项目JexlEngine
        JexlContext context = new MapContext();//项目输入源 jexl须用的常量变量放到此处
        JexlExpression jexlExpression;
        try {
            jexlExpression = engine.createExpression(expression);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }

        if (fieldAndValue != null) {
            //循环参与运算的字段值
            for (String key : fieldAndValue.keySet()) {
                Object val = fieldAndValue.get(key);
                context.set(key, val);
            }
        }
        T result = null;
        try {
            result = (T)jexlExpression.evaluate(context);
        } catch (Exception e) {
            e.printStackTrace();
            result = null;
        }

        return result;
    }

}
