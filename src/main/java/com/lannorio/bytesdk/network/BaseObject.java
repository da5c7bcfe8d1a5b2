/*
 * Fills a response model from a JSON object by reflection. parasJson walks the fields declared on
 * the runtime class, skips static fields and keys the JSON lacks, and sets String, boolean,
 * double, int, long and nested BaseObject fields from the key of the same name. Request sets
 * errorCode to SUCCESS before calling parasJson, and on failure it writes errorCode and errorMsg
 * itself.
 */
package com.lannorio.bytesdk.network;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;

import org.json.JSONObject;

/**
 * Base for response models; the JSON key must match the Java field name exactly, and errorCode
 * starts at FAIL until Request has parsed a response into the model.
 */
public class BaseObject {

    protected int errorCode=NetErrorCode.FAIL;
    protected  String errorMsg;

    public int getErrorCode() {
        return errorCode;
    }

    public void setErrorCode(int errorCode) {
        this.errorCode = errorCode;
    }

    public String getErrorMsg() {
        return errorMsg;
    }

    public void setErrorMsg(String errorMsg) {
        this.errorMsg = errorMsg;
    }

    public void parasJson(JSONObject jObject) {
        Class<?> clazz = this.getClass();
        // Only fields declared on the runtime class are read, so a subclass never gets errorCode
        // or errorMsg from the JSON, and fields of any other type are left untouched.
        Field[] fields = clazz.getDeclaredFields();
        for (int i = 0; i < fields.length; i++) {
            Field field = fields[i];
            field.setAccessible(true);
            String name = field.getName();
            Class<?> type = field.getType();
            if ((field.getModifiers() & Modifier.STATIC) != 0)
                continue;
            if (!jObject.has(name))
                continue;

            try {
                if (type.equals(String.class))
                    field.set(this, jObject.optString(name));
                else if (type.equals(boolean.class))
                    field.setBoolean(this, jObject.optBoolean(name));
                else if (type.equals(double.class))
                    field.setDouble(this, jObject.optDouble(name));
                else if (type.equals(int.class))
                    field.setInt(this, jObject.optInt(name));
                else if (type.equals(long.class))
                    field.setLong(this, jObject.optLong(name));
                else if (BaseObject.class.isAssignableFrom(type)) {
                    // An existing nested instance is reused; otherwise newInstance builds one,
                    // which needs a no-argument constructor.
                    BaseObject tmp = (BaseObject) field.get(this);

                    if (tmp == null) {
                        tmp = (BaseObject) type.newInstance();
                    }
                    tmp.parasJson(jObject.getJSONObject(name));
                    field.set(this, tmp);

                }
            } catch (Exception e) {
                // Failures are caught per field, so a bad value leaves that field as it was and
                // the loop goes on to the next field.
                e.printStackTrace();
            }

        }
    }

}
