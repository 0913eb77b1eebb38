/*
 * Static helpers for money-style decimal math, number and date strings, MD5-based ids, merging
 * lists by key, and saving downloaded pictures to the device gallery. A picture is saved in steps:
 * savePicToGallery writes the response body into app-specific storage through writeFile, then
 * copyCacheImgToGallery gets a MediaStore Uri on Android Q and later, or a DCIM file Uri before
 * that, and streams the file through bufferCopy. The arithmetic helpers round HALF_UP on
 * BigDecimal and return doubles, while keepTwo and keepString2Int rely on DecimalFormat defaults.
 * stringForTime is the only instance method, and it shares the two formatter fields below.
 */
package com.belsalia.mall.utils;

import android.app.Activity;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;

import androidx.loader.content.CursorLoader;

import com.belsalia.mall.base.MyApplication;
import com.belsalia.mall.uiutils.ColorUtils;
import com.belsalia.mall.uiutils.ToastUtil;
import com.belsalia.mall.uiutils.UIUtils;
import com.belsalia.mall.view.textview.BabushkaText;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.reflect.Field;
import java.math.BigDecimal;
import java.math.BigInteger;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Formatter;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.TimeZone;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.function.Function;
import java.util.stream.Collectors;

import okhttp3.ResponseBody;

import okio.BufferedSink;
import okio.BufferedSource;
import okio.Okio;
import okio.Source;

public class Util {

    /**
     * Intermediate precision for div: the quotient is first taken to 10 decimals, then rounded
     * again to the caller's scale.
     */
    private static final int DEF_DIV_SCALE = 10;//保留除数的小数位数

    /**
     * Reused by stringForTime on every call; mFormatter writes into it, so it is cleared before
     * each format.
     */
    private StringBuilder mFormatBuilder = new StringBuilder();

    /**
     * Wraps mFormatBuilder, so formatted text accumulates there; the default locale decides which
     * digit characters %02d produces.
     */
    private Formatter mFormatter = new Formatter(mFormatBuilder, Locale.getDefault());

    /**
     * 保留digit位小数,不足补零
     */
    public static String getString(double dou, int digit) {

        // new BigDecimal(double) takes the double's exact binary value, then HALF_UP rounds to
        // digit places and pads with zeros: getString(0.125, 2) gives "0.13", getString(2, 3)
        // gives "2.000".
        return new BigDecimal(dou)
                .setScale(digit, BigDecimal.ROUND_HALF_UP)
                .toString();
    }

    /**
     * 保留两位小数,并去掉末尾的0
     */
    public static String getString(double dou) {
        // Example: 3.1 becomes "3.10" then "3.1"; 5.0 becomes "5.00" then "5".
        return trimTrailingZero(getString(dou,  2));
    }

    /**
     * 将小数点后的0去掉
     *
     * @param s 数字字符
     */
    public static String trimTrailingZero(String s) {
        // Null or empty input gives "", never null.
        if (TextUtils.isEmpty(s)) {
            return "";
        }
        // Trims only when the string has exactly one dot; integers such as "100" keep their zeros.
        if (s.contains(".")
                && s.indexOf(".")
                == s.lastIndexOf(".")
                && s.contains(".")) {
            // Strips trailing zeros and then a dangling dot: "1.50" becomes "1.5", and "2.00"
            // becomes "2." and then "2".
            s = s.replaceAll("0*$", "");
            s = s.replaceAll("\\.$", "");
        }
        return s;
    }

    /**
     * 将对象转换成map
     * @param object 对象
     * @throws IllegalAccessException 转换异常
     */
    public static HashMap<String, Object> convertToMap(Object object) throws IllegalAccessException {
        HashMap<String, Object> map = new HashMap<>();
        // getDeclaredFields covers only fields declared on the runtime class itself, so inherited
        // fields are left out, while static fields are included.
        Field[] fields = object.getClass().getDeclaredFields();
        for (Field field : fields) {
            // Lifts access checks so private fields can be read; values go into the map as they
            // are, keyed by field name.
            field.setAccessible(true);
            map.put(field.getName(), field.get(object));
        }
        return map;
    }

    /**
     * 获取时间
     *
     * @param format 时间格式
     */
    public static String getNowString(String format) {
        SimpleDateFormat df = new SimpleDateFormat(format);// 设置日期格式
        // Fixed at GMT+8, so the text does not follow the device time zone; an invalid pattern
        // makes the SimpleDateFormat constructor throw IllegalArgumentException.
        df.setTimeZone(TimeZone.getTimeZone("GMT+8"));
        return df.format(new Date());// new Date()为获取当前系统时间
    }

    private final static String HASH_ALGORITHM = "MD5";
    /**
     * Base 36 for BigInteger.toString, which emits digits 0-9 and lowercase a-z.
     */
    private final static int RADIX = 10 + 26; // 0-9 + A-Z

    /**
     * 计算MD5摘要并转为36进制字符串
     */
    public static String generate(String text) {
        MessageDigest md = null;
        try {
            md = MessageDigest.getInstance(HASH_ALGORITHM);

            // getBytes uses the platform default charset, so for non-ASCII text the digest depends
            // on it.
            md.update(text.getBytes());
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        }
        byte[] hash = md.digest();
        // The 16 digest bytes are read as a signed number and made non-negative; leading zeros
        // vanish in the base-36 text, so the result length varies.
        BigInteger bi = new BigInteger(hash).abs();
        return bi.toString(RADIX);
    }

    /**
     * 提供精确的加法运算
     *
     * @param v1    被加数
     * @param v2    加数
     * @param scale 保留scale 位小数
     * @return 两个参数的和
     */
    public static double add(double v1, double v2, int scale) {
        BigDecimal b1 = new BigDecimal(v1);
        BigDecimal b2 = new BigDecimal(v2);
        // Both doubles enter as their exact binary values; add(0.1, 0.2, 2) sums to slightly above
        // 0.3, rounds to 0.30 and returns 0.3.
        return b1.add(b2)
                .setScale(scale, BigDecimal.ROUND_HALF_UP)
                .doubleValue();
    }

    /**
     * 提供精确的减法运算。
     *
     * @param v1    被减数
     * @param v2    减数
     * @param scale 保留scale 位小数
     * @return 两个参数的差
     */
    public static double subtract(double v1, double v2, int scale) {
        // Same approach as add: exact difference rounded HALF_UP to scale digits, e.g.
        // subtract(1.0, 0.42, 1) gives 0.6.
        return new BigDecimal(v1)
                .subtract(new BigDecimal(v2))
                .setScale(scale, BigDecimal.ROUND_HALF_UP)
                .doubleValue();
    }

    /**
     * 提供精确的乘法运算。
     *
     * @param v1    被乘数
     * @param v2    乘数
     * @param scale 保留scale 位小数
     * @return 两个参数的积
     */
    public static double multiply(double v1, double v2, int scale) {
        // Exact product rounded HALF_UP: multiply(1.5, 1.5, 1) turns 2.25 into 2.3.
        return new BigDecimal(v1)
                .multiply(new BigDecimal(v2))
                .setScale(scale, BigDecimal.ROUND_HALF_UP)
                .doubleValue();
    }

    /**
     * 提供（相对）精确的除法运算，当发生除不尽的情况时，由scale参数指
     * 定精度，以后的数字四舍五入。
     *
     * @param v1    被除数
     * @param v2    除数
     * @param scale 保留scale 位小数
     * @return 两个参数的商
     */
    public static double divide(double v1, double v2, int scale) {
        BigDecimal b1 = new BigDecimal(v1);
        BigDecimal b2 = new BigDecimal(v2);
        // A zero v2 makes BigDecimal.divide throw ArithmeticException, whereas div below returns
        // 0; divide(1, 3, 4) gives 0.3333.
        return b1
                .divide(b2, scale, BigDecimal.ROUND_HALF_UP)
                .doubleValue();
    }

    /**
     * 保留两位小数
     */
    public static String keepTwo(double d) {
        // DecimalFormat rounds HALF_EVEN and uses the default locale's decimal separator, unlike
        // the HALF_UP helpers above; keepTwo(1.5) gives "1.50".
        DecimalFormat decimalFormat = new DecimalFormat("0.00");
        return decimalFormat.format(d);
    }

    /**
     * 创建一个没有下划线颜色的Piece
     */
    public static BabushkaText.Piece createPiece(Context context,
                                                 String title,
                                                 int colorId,
                                                 int textSize) {
        // colorId is resolved to a color int through ColorUtils, and textSize is passed through
        // UIUtils.getDimensionPixelSize with the context before the Piece receives it.
        return new BabushkaText.Piece.Builder(title)
                .textColor(ColorUtils.resolveColor(colorId, context)) // Set text color from resolved color (ColorInt)
                .textSize(UIUtils.getDimensionPixelSize(context, textSize))
                .build();
    }


    /**
     * 创建一个带下划线的Piece
     */
    public static BabushkaText.Piece createPieceByUnderLine(Context context,
                                                 String title,
                                                 int colorId,
                                                 int textSize) {
        // colorId and textSize are converted the same way as in createPiece; only the underline
        // step differs.
        return new BabushkaText.Piece.Builder(title)
                .textColor(ColorUtils.resolveColor(colorId, context)) // Set text color from resolved color (ColorInt)
                .textSize(UIUtils.getDimensionPixelSize(context, textSize))
                .underline()
                .build();
    }

    /**
     * 富文本
     */
    public static CharSequence formHtml(String text){
        return Html.fromHtml(text, Html.FROM_HTML_MODE_LEGACY);
    }

    public static boolean isEmpty(List<?> list){
        // A null list counts as empty, so callers need no separate null check.
        if (list == null || list.isEmpty()){
            return true;
        }
        return false;
    }

    public static int generateViewId(){
        return View.generateViewId();
    }

    public static <T extends Comparable<T>> T coerceAtMost(T a, T maximumValue) {
        // Returns a when it equals maximumValue; only a strictly greater a is replaced.
        if (a.compareTo(maximumValue) > 0) return maximumValue;
        else return a;
    }

    /**
     * Splits a duration into day, hour, minute and second strings of at least two digits: 90061000
     * ms is 90061 s, giving 1 day, 1 hour, 1 minute and 1 second, so ["01","01","01","01"].
     */
    public String[] stringForTime(long  timeMs) {
        long totalSeconds = timeMs / 1000;
        // Days are not capped, so 100 days or more yield three or more digits in the first
        // element.
        long day = totalSeconds / 86400;
        long hour = (totalSeconds % 86400) / 3600;
        long minutes = (totalSeconds % 3600) / 60;
        long seconds = totalSeconds % 60;
        // Clearing the shared builder first keeps text from an earlier call out of this result.
        mFormatBuilder.setLength(0);
        return mFormatter.format("%02d:%02d:%02d:%02d",
                day,
                hour, minutes, seconds).toString().split(":");
    }

    /**
     * Shared by getCreateFileName; the pattern yields 17 digits down to milliseconds, in the
     * device time zone.
     */
    private static final SimpleDateFormat SF = new SimpleDateFormat("yyyyMMddHHmmssSSS");

    /**
     * 时间转时间戳 String转Long
     */
    public static Long string2TimeStamp(String d) {
        try {
            // Parsed in the device's default time zone, unlike getNowString, which uses GMT+8.
            SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            long ts = format.parse(d).getTime();
            return ts;
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Any parse failure, including null input, ends here with 0.
        return 0L;
    }

    /**
     * 数字字符串最多保留两位小数，空或无法解析时返回"0"
     *
     * @param str 保留的字符串
     */
    public static String keepString2Int(String str) {
        String beauty = "0";
        if (!TextUtils.isEmpty(str)) {
            try {
                double number = Double.parseDouble(str);
                // "0.##" keeps at most two decimals and drops trailing zeros: "3.456" gives "3.46"
                // and "2.50" gives "2.5"; unparseable text such as "abc" ends in the catch with
                // "0".
                DecimalFormat decimalFormat = new DecimalFormat("0.##");
                beauty = decimalFormat.format(number);
            } catch (Exception e) {
                beauty = "0";
            }
        }
        return beauty;
    }

    public static String getRealPathFromUri(Uri contentUri) {
        String[] proj = {MediaStore.Images.Media.DATA};
        CursorLoader loader = new CursorLoader(MyApplication.getAppContext(), contentUri, proj, null, null, null);
        // loadInBackground runs the query synchronously on the calling thread, reading the single
        // DATA column for the Uri.
        Cursor cursor = loader.loadInBackground();
        int column_index = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
        // The path is read from the first row only.
        cursor.moveToFirst();
        String result = cursor.getString(column_index);
        cursor.close();
        return result;
    }

    public static void savePicToGallery(Activity activity, ResponseBody responseBody) {
        InputStream inputStream = responseBody.byteStream();
        // A random UUID in the name keeps repeated saves from overwriting each other.
        String fileName = "picture" + UUID.randomUUID().toString() + ".jpg";
        File destFile = new File(activity.getExternalFilesDir(Environment.DIRECTORY_PICTURES), fileName);

        if (!destFile.getParentFile().exists())
            destFile.getParentFile().mkdirs();

        Util.writeFile(inputStream, destFile);
        // The copy runs only when writeFile left a file behind; writeFile deletes the file on an
        // IOException.
        if (destFile.exists())
            copyCacheImgToGallery(activity,destFile);

    }

    public static void writeFile(InputStream source, File dest) {
        // IOExceptions are printed and the partly written dest is deleted. The source stream is
        // closed in the finally block whether or not the write succeeded.
        Source src = Okio.source(source);
        try {
            BufferedSink sink = Okio.buffer(Okio.sink(dest));
            sink.writeAll(src);
            sink.close();
        } catch (IOException e) {
            e.printStackTrace();
            dest.delete();
        } finally {
            try {
                if (source != null) {
                    source.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Returns the gallery path from PictureFileUtils.getPath on success, and null when no Uri
     * could be made, the copy returns false or an exception occurs.
     */
    public static String copyCacheImgToGallery(Context context, File sourceFile) {
        OutputStream outputStream = null;
        InputStream inputStream = null;
        Uri uri = null;
        BufferedSource bufferedSource = null;
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                uri = createOutImageUri(context);
            } else {
                uri = createOutputUri(context);
            }
            if (uri == null) {
                return null;
            }
            // requireNonNull turns a null stream into an exception, which is handled by the catch
            // below.
            outputStream = Objects.requireNonNull(context.getContentResolver().openOutputStream(uri));
            inputStream = new FileInputStream(sourceFile);
            bufferedSource = Okio.buffer(Okio.source(inputStream));
            // bufferCopy itself closes bufferedSource and the sink wrapping outputStream; the
            // finally block closes them again through PictureFileUtils.
            boolean result = bufferCopy(bufferedSource, outputStream);
            if (result) {
                ToastUtil.showShortToastCenter("\u4fdd\u5b58\u6210\u529f");
                return PictureFileUtils.getPath(context, uri);
            }
        } catch (Exception e) {
            // On failure the MediaStore row inserted on Q and later is removed, so no empty
            // gallery entry remains.
            if (uri != null && SdkVersionUtils.isQ()) {
                context.getContentResolver().delete(uri, null, null);
            }
        } finally {
            PictureFileUtils.close(inputStream);
            PictureFileUtils.close(outputStream);
            PictureFileUtils.close(bufferedSource);
        }
        return null;
    }
    private static Uri createOutputUri(Context context) {
        String state = Environment.getExternalStorageState();

        // With storage mounted, the public DCIM directory is used; otherwise the app-specific
        // Pictures directory, which can be null.
        File dir = state.equals(Environment.MEDIA_MOUNTED) ?
                Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM) : context.getExternalFilesDir(Environment.DIRECTORY_PICTURES);

        if (dir == null) {
            return null;
        }

        if (!dir.exists()) {
            dir.mkdirs();
        }

        // Mounted storage gets a Camera subfolder; the fallback writes straight into its
        // directory.
        File imageDir = new File(state.equals(Environment.MEDIA_MOUNTED) ? dir.getAbsolutePath() + File.separator + "Camera" + File.separator : dir.getAbsolutePath());

        if (!imageDir.exists()) {
            imageDir.mkdirs();
        }

        String fileName = getCreateFileName("IMG_") + ".jpg";
        // Only a Uri is built here; the file itself is not created.
        return Uri.fromFile(new File(imageDir, fileName));
    }

    private static Uri createOutImageUri(Context context) {
        ContentValues values = new ContentValues();

        // The display name is IMG_ plus the timestamp, without the .jpg extension.
        values.put(MediaStore.MediaColumns.DISPLAY_NAME, getCreateFileName("IMG_"));

        values.put(MediaStore.MediaColumns.DATE_TAKEN, System.currentTimeMillis() + "");

        values.put(MediaStore.MediaColumns.MIME_TYPE, "image/jpeg");

        // RELATIVE_PATH places the image in DCIM/Camera; this column exists from Android Q, which
        // matches the branch that calls this method.
        values.put(MediaStore.MediaColumns.RELATIVE_PATH, "DCIM/Camera");

        // insert returns the new row's Uri, or null on failure, which copyCacheImgToGallery treats
        // as no Uri.
        return context.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
    }

    public static String getCreateFileName(String prefix) {
        long millis = System.currentTimeMillis();
        String createdAt = SF.format(millis);
        return prefix + createdAt;
    }

    /**
     * Returns true only when all bytes were written and flushed; the source and the sink, and with
     * it the wrapped outputStream, are closed here in every case.
     */
    public static boolean bufferCopy(BufferedSource bufferedSource, OutputStream outputStream) {
        BufferedSink bufferedSink = null;
        try {
            bufferedSink = Okio.buffer(Okio.sink(outputStream));
            bufferedSink.writeAll(bufferedSource);
            bufferedSink.flush();
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        } finally {
            PictureFileUtils.close(bufferedSource);
            PictureFileUtils.close(bufferedSink);
        }
        return true;
    }

    /**
     * List 去重 (根据指定字段)
     *
     * @param list1     第一个 List
     * @param list2     第二个 List
     * @param key1      第一个入参的字段 lambda 表达式 例:T::getAppKey
     * @param key2      第二个入参的字段 lambda 表达式 例:U::getAppKey
     * @param <T>       泛型
     * @param <U>       泛型
     * @param <K>       泛型 等于 key1 或 key2 的返回类型
     */
    public static <T, U, K> List<T> deduplicateFirstList(List<T> list1, List<U> list2, Function<T, K> key1, Function<U, K> key2) {
        // An empty or null list1 gives a new empty list.
        if (list1 == null || list1.isEmpty()) {
            return new ArrayList<>();
        }
        if (list2 == null || list2.isEmpty()) {
            // With nothing to subtract, a copy of list1 is returned, including items whose key is
            // null.
            return new ArrayList<>(list1);
        }
        //先提取第二个入参的值
        Set<K> keys = list2.stream()
                .map(key2)
                .filter(Objects::nonNull)
                .collect(Collectors.toSet());
        // Keeps list1's order and its own duplicates but drops items with a null key: keys a, b,
        // null, c against list2 keys b give the items with keys a and c.
        return list1.stream()
                .filter(item -> {
                    K key = key1.apply(item);
                    return key != null && !keys.contains(key);
                })
                .collect(Collectors.toList());
    }

    /**
     * 并行合并去重
     *
     * //声明  private final Function<UserDO, String> keyGetterList1 = UserDO::getName;
     * //声明  private final Function<UserDO, String> keyGetterList2 = UserDO::getName;
     * //使用  parallelMergeAndDeduplicate(list1,list2,keyGetterList1,keyGetterList2);
     */
    public static <T, U, K> List<Object> parallelMergeAndDeduplicate(List<T> list1, List<U> list2,
                                                                     Function<T, K> key1, Function<U, K> key2) {
        // Values are stored as Object because items of list1 and list2 may differ in type.
        ConcurrentHashMap<K, Object> map = new ConcurrentHashMap<>();

        // list1 is processed completely before list2 starts, so when both lists share a key the
        // list1 item wins; among duplicates inside one list, the parallel stream does not fix
        // which one is kept.
        list1.parallelStream().forEach(item -> {
            K key = key1.apply(item);
            if (key != null) {
                map.putIfAbsent(key, item);
            }
        });

        list2.parallelStream().forEach(item -> {
            K key = key2.apply(item);
            if (key != null) {
                map.putIfAbsent(key, item);
            }
        });

        // Values come out in the map's iteration order, not input order; items with null keys were
        // skipped.
        return new ArrayList<>(map.values());
    }

    /**
     * 找出重复的并将结果放置在 Map 中
     *
     * Map<String, List<Object>> duplicates = findDuplicates(
     *     list1,
     *     list2,
     *     UserDto::getExternal_user_id,
     *     UserVO.Customers::getId
     * );
     *
     * 处理重复数据
     * duplicates.forEach((key, value) -> {
     *     System.out.println("ID: " + key + " 重复出现");
     *     value.forEach(System.out::println);
     * });
     */
    public static <T, U, K> Map<K, List<Object>> findDuplicates(List<T> list1, List<U> list2,
                                                                Function<T, K> key1, Function<U, K> key2) {
        Map<K, List<Object>> result = new HashMap<>();

        // On duplicate keys in list1, the merge function keeps the first item.
        Map<K, T> firstListMap = list1.stream()
                .collect(Collectors.toMap(key1, Function.identity(), (a, b) -> a));

        list2.forEach(item -> {
            K key = key2.apply(item);
            // Each matching list2 item appends list1's item and then itself, so two list2 items
            // sharing key k give [t, u1, t, u2].
            if (firstListMap.containsKey(key)) {
                result.computeIfAbsent(key, k -> new ArrayList<>()).add(firstListMap.get(key));
                result.get(key).add(item);
            }
        });

        return result;
    }





    public static Double div(int v1, int v2) {
        // The ints are converted through their string form to doubles and divided with scale 2:
        // div(1, 3) gives 0.33 and div(7, 2) gives 3.5.
        return div(Double.parseDouble(""+v1),Double.parseDouble(""+v2), 2);
    }

    public static Double div(Double v1,Double v2) {
        return div(v1, v2, 2);
    }

    /**
     * 两个Double数相除，提供（相对）精确的除法运算。当发生除不尽的情况时，由scale参数指
     * 定精度，以后的数字四舍五入。
     *
     * @param v1 被除数
     * @param v2 除数
     * @param scale 表示表示需要精确到小数点以后几位。
     * @return 两个参数的商
     */
    public static Double div(Double v1,Double v2,int scale){
        // A zero divisor returns 0 before scale is checked, so in that case even a negative scale
        // passes.
        if (v2 == 0){
            return 0d;
        }
        if(scale<0){
            throw new IllegalArgumentException(
                    "The scale must be activity_certification_main positive integer or zero");
        }
        // toString gives the shortest decimal form, so 0.1 enters as exactly 0.1 rather than as
        // its binary expansion, unlike divide above.
        BigDecimal b1 = new BigDecimal(v1.toString());
        BigDecimal b2 = new BigDecimal(v2.toString());
        // Divides to DEF_DIV_SCALE decimals first, then rounds HALF_UP to scale: 2 divided by 3
        // gives 0.6666666667 and then 0.67.
        return (b1.divide(b2,DEF_DIV_SCALE,BigDecimal.ROUND_HALF_UP)
                .setScale(scale,BigDecimal.ROUND_HALF_UP)).doubleValue();
    }

}
