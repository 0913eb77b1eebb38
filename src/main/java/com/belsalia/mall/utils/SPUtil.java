/*
 * Wraps one SharedPreferences file named "buff_game" with typed getters and setters for tokens,
 * ids, tip flags, consent flags and other values. Reflection-based save and get store an object's
 * fields under their field names. The preferences object and a shared editor live in static fields
 * that getInstance reloads on every call, so instance methods and the static getters assume
 * getInstance has run at least once. Setters write through the shared editor and commit
 * synchronously, while the reflection path opens a new editor per field.
 */
package com.belsalia.mall.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;
import android.util.Log;

import com.belsalia.mall.base.MyApplication;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;

public class SPUtil {

    private static final String TAG = "SPUtil";

    private static SPUtil instance;

    /**
     * Null until the first getInstance call; static methods such as getDeviceId and setAgreed read
     * it and the editor directly and throw NullPointerException before then.
     */
    private static SharedPreferences preferences;

    private static SharedPreferences.Editor edit;

    private SPUtil() {
    }

    public static SPUtil getInstance() {
        if (instance == null) {
            synchronized (SPUtil.class) {
                if (instance == null) {
                    instance = new SPUtil();
                }
            }
        }

        // Runs on every getInstance call, not only the first, replacing the shared editor; any
        // uncommitted change on the previous editor is dropped.
        preferences = MyApplication.getAppContext().getSharedPreferences("buff_game", Context.MODE_PRIVATE);
        edit = preferences.edit();
        return instance;
    }

    public void saveToken(String token){
        edit.putString("token", token);
        // commit writes to disk synchronously on the calling thread and returns a boolean that is
        // not read here.
        edit.commit();
    }

    public void saveUMPushToken(String token){
        // The key string is used as it stands; getUMPushToken reads the same literal.
        edit.putString("um_push_tokecom.example.scan_manual_inn", token);
        edit.commit();
    }

    public String getUMPushToken() {
        return preferences.getString("um_push_tokecom.example.scan_manual_inn", "");
    }

    public void saveUserId(String userId){
        edit.putString("user_id", userId);
        edit.commit();
    }

    public String getUserId(){
        return preferences.getString("user_id", "");
    }


    public void saveIsShowProtocol(boolean isShowProtocol){
        edit.putBoolean("is_show_protocol", isShowProtocol);
        edit.commit();
    }

    public boolean getIsShowProtocol(){
        return preferences.getBoolean("is_show_protocol", false);
    }

    public void saveTempToken(String tempToken){
        edit.putString("temp_token", tempToken);
        edit.commit();
    }

    public String getTempToken(){
        return preferences.getString("temp_token", "");
    }

    public void removeLocation() {
        edit.remove("location");
        edit.commit();
    }

    public void saveDeviceId(String deviceId){
        edit.putString("deviceId", deviceId);
        edit.commit();
    }

    public static String getDeviceId(){
        return preferences.getString("deviceId", "");
    }

    public String getToken(){
        return preferences.getString("token", "");
    }


    public void removeToken(){
        edit.remove("token");
        edit.commit();
    }

    public void removeUserId(){
        edit.remove("user_id");
        edit.commit();
    }

    public void removeTempToken(){
        edit.remove("temp_token");
        edit.commit();
    }

    public boolean isLogin() {
        // Login is defined only by a non-empty token; logout stores "" rather than removing the
        // key, which this still treats as logged out.
        return !TextUtils.isEmpty(getToken());
    }


    public void putString(String key, String value) {
        edit.putString(key, value);
        edit.commit();
    }

    public String getString(String key) {
        return preferences.getString(key, "");
    }

    /**
     * 保存用户信息
     *
     */
    public void save(Object obj, Class clazz) {
        // Only fields declared on clazz itself are stored, not inherited ones, each under its bare
        // field name, so two classes with a same-named field share one key.
        Field[] fields = clazz.getDeclaredFields();

        for (int i = 0; i < fields.length; i++) {
            // Each field has its own try, so one failing field, for example a null Integer unboxed
            // in saveByType, does not stop the rest.
            try {
                Field field = fields[i];
                field.setAccessible(true);
                Object val = field.get(obj);
                saveByType(field.getType().toString(), field.getName(), val);

            } catch (Exception e) {
                e.printStackTrace();
            }

        }

    }

    /**
     * 获取用户信息
     */
    public Object get(Class clazz) {

        try {
            Object obj = null;
            // Needs an accessible no-argument constructor; any failure in this block returns null
            // from the catch below.
            obj = Class.forName(clazz.getName()).newInstance();
            Field[] fields = clazz.getDeclaredFields();
            for (int i = 0; i < fields.length; i++) {
                Field field = fields[i];
                // Static final constants are skipped because they cannot be set reflectively.
                if (Modifier.isStatic(field.getModifiers()) && Modifier.isFinal(field.getModifiers())) {
                    continue;
                }
                field.setAccessible(true);
                Object value = getByType(field.getType().toString(), field.getName());
                // Missing String keys and unmatched types yield null; a primitive field keeps its
                // default instead of failing on null.
                if (value == null && field.getType().isPrimitive()) {
                    continue;
                }
                field.set(obj, value);
            }
            return obj;
        } catch (Exception e) {
            e.printStackTrace();
        }

        return null;

    }

    private Object getByType(String type, String key) {
        // type comes from Class.toString, for example "class java.lang.String" or "int", so suffix
        // matching covers both boxed and primitive names.
        if (type.endsWith("String")) {
            return preferences.getString(key, null);
        } else if (type.endsWith("int") || type.endsWith("Integer")) {
            // Missing keys return sentinels rather than zero: -100000 for int, -10000 for long and
            // float, and false for boolean.
            int value = preferences.getInt(key, -100000);
            return value;
        } else if (type.endsWith("boolean") || type.endsWith("Boolean")) {
            return preferences.getBoolean(key, false);
        } else if (type.endsWith("Long") || type.endsWith("long")) {
            return preferences.getLong(key, -10000L);
        } else if (type.endsWith("Float") || type.endsWith("float")) {
            return preferences.getFloat(key, -10000);
        }
        return null;
    }

    private void saveByType(String type, String key, Object data) {
        if (type.endsWith("String")) {
            // A null String is stored via putString(key, null), which SharedPreferences treats as
            // removing the key.
            preferences.edit().putString(key, (String) data).commit();
        } else if (type.endsWith("int") || type.endsWith("Integer")) {
            preferences.edit().putInt(key, (Integer) data).commit();
        } else if (type.endsWith("boolean") || type.endsWith("Boolean")) {
            preferences.edit().putBoolean(key, (Boolean) data).commit();
        } else if (type.endsWith("Long") || type.endsWith("long")) {
            preferences.edit().putLong(key, (Long) data).commit();
        } else if (type.endsWith("Float") || type.endsWith("float")) {
            preferences.edit().putFloat(key, (Float) data).commit();
        } else if (type.endsWith("Double") || type.endsWith("double")) {
            preferences.edit().putFloat(key, (Float) data).commit();
        } else {
            // Fields of any other type are logged and skipped, not stored.
            Log.d("Exception", "类型无法识别");
        }

    }

    public void saveKefuPhone(String phone){
        edit.putString("kefu_phone", phone);
        edit.commit();
    }

    public String getKefuPhone(){
        return preferences.getString("kefu_phone", "");
    }

    public void saveKefuQQ(String kefuQQ){
        edit.putString("kefu_qq", kefuQQ);
        edit.commit();
    }

    public String getKefuQQ(){
        return preferences.getString("kefu_qq", "");
    }

    public void saveExpireTime(long expireTime){
        edit.putLong("expire_time", expireTime);
        edit.commit();
    }

    public long getExpireTime(){
        return preferences.getLong("expire_time", 0);
    }

    public void saveIsShowCombineTip(boolean isShowTip){
        edit.putBoolean("is_show_combine_tip", isShowTip);
        edit.commit();
    }

    public boolean getIsIsShowCombineTip(){
        // The three tip flags read as true until they are saved as false.
        return preferences.getBoolean("is_show_combine_tip", true);
    }

    public void saveIsShowDiscountTip(boolean isShowTip){
        edit.putBoolean("is_show_discount_tip", isShowTip);
        edit.commit();
    }

    public boolean getIsShowDiscountTip(){
        return preferences.getBoolean("is_show_discount_tip", true);
    }

    public void saveIsShowPresentTip(boolean isShowTip){
        edit.putBoolean("is_show_present_tip", isShowTip);
        edit.commit();
    }

    public boolean getIsShowPresentTip(){
        return preferences.getBoolean("is_show_present_tip", true);
    }

    public void saveIsAgreePrivacy(boolean isAgree){
        edit.putBoolean("is_agree_privacy", isAgree);
        edit.commit();
    }

    public boolean getIsAgreePrivacy(){
        // Privacy consent defaults to false; LoginTimeReporter skips reporting until this is saved
        // as true.
        return preferences.getBoolean("is_agree_privacy", false);
    }

    public void setLastAdShow(long timeStamp){
        edit.putLong("time_last_ad_show", timeStamp);
        edit.commit();
    }

    public long getLastAdShow(){
       return preferences.getLong("time_last_ad_show", 0);
    }

    public void setLastUpdateShow(String date){
        edit.putString("KEY_LAST_SHOWN_DATE", date);
        edit.commit();
    }

    public String getLastUpdateShow(){
        return preferences.getString("KEY_LAST_SHOWN_DATE", "");
    }

    public static boolean hasAgreed(Context context) {
        // Static, so it reads the static field directly; the context argument is not used.
        return preferences.getBoolean("KEY_AGREED", false);
    }

    public static void setAgreed(boolean isAgree) {
        edit.putBoolean("KEY_AGREED", isAgree);
        edit.commit();
    }

    public String getRsaPublicKey(){
        return preferences.getString("KEY_RSA_PUBLIC_KEY", "");
    }

    public void setRsaPublicKey(String key){
        edit.putString("KEY_RSA_PUBLIC_KEY", key);
        edit.commit();
    }

    public void removeUpdateDialog() {
        // Removing KEY_LAST_SHOWN_DATE makes getLastUpdateShow return "" again.
        edit.remove("KEY_LAST_SHOWN_DATE");
        edit.commit();
    }

    public void logout() {
        // Writes an empty token through saveToken; user_id, temp_token and the other keys are left
        // in place.
        saveToken("");
    }
}
