/*
 * Holds one process-wide store of arbitrary objects, reached through getInstance, with typed
 * getters that fall back to a default when a key is absent or holds another type. getInstance
 * creates the single instance lazily using double-checked locking. The map itself is a public
 * HashMap, and its reads and writes take no lock.
 */
package com.belsalia.mall.base;

import java.util.HashMap;

public class GlobalData {

    public HashMap<String, Object> map = new HashMap<>();
    private static GlobalData gData;


    private GlobalData() {
    }

    public static GlobalData getInstance() {
        if (gData == null) {
            synchronized (GlobalData.class) {
                if (gData == null) {
                    gData = new GlobalData();
                }
            }
        }
        return gData;
    }

    public int getInt(String key) {
        // A stored value that is not an Integer, such as a Long 5L, yields 0 rather than being
        // converted.
        Object object = map.getOrDefault(key, 0);
        if (object instanceof Integer) {
            return (int) object;
        }
        return 0;
    }

    public int getInt(String key, int defValue) {
        Object object = map.getOrDefault(key, defValue);
        if (object instanceof Integer) {
            return (int) object;
        }
        return defValue;
    }

    public void updateData(String key, Object data) {
        map.put(key, data);
    }


    public void removeData(String key) {
        map.remove(key);
    }

    /**
     * Returns null for a missing key or for a value of another type; isInstance also accepts
     * subclasses of clz.
     */
    public <T> T getValue(String key, Class<T> clz) {
        T t = null;
        Object object = map.get(key);
        if (object == null) {
            return null;
        }
        if (clz.isInstance(object)) {
            return (T) object;
        }
        return t;
    }

    public <T> T getValue(String key, Class<T> clz, T defValue) {
        // defValue covers a missing key, a type mismatch and a stored null alike.
        Object object = getValue(key, clz);
        if (object != null) {
            return (T) object;
        }
        return defValue;
    }

}
