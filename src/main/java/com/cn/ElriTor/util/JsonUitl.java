/*
 * Converts between JSON text and Java objects with Gson. A shared static Gson serializes and
 * parses single objects, while list parsing walks a JSON array and converts each element to the
 * given class.
 */
package com.cn.ElriTor.util;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;

import java.util.ArrayList;
import java.util.List;

public class JsonUitl {
    private static JsonUitl instance = null;
    private static Gson mGson = new Gson();

    /**
     * Lazily creates one instance without locking. Every converter is static, so the instance
     * carries no state.
     */
    public static JsonUitl getInstance() {
        if (instance == null) {
            instance = new JsonUitl();
        }
        return instance;
    }
    public static Object stringToObject(String json, Class clazz) {
        return mGson.fromJson(json, clazz);
    }

    public static <T> String objectToString(T t) {
        return mGson.toJson(t);
    }

    public static <T> List<T> stringToList(String jsonString, Class<T> cls) {
        Gson gson = new Gson();
        List<T> list = new ArrayList<T>();
        // The whole string must be a JSON array; any other top-level value makes getAsJsonArray
        // throw IllegalStateException.
        JsonArray array = new JsonParser().parse(jsonString).getAsJsonArray();
        for (final JsonElement elem : array) {
            list.add(gson.fromJson(elem, cls));
        }
        return list;
    }
}
