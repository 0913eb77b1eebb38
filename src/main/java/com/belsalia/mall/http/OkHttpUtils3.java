/*
 * Downloads files over HTTP in two ways and supplies helpers that pick storage folders. download
 * goes through RetrofitManager's service, saves the body as newApk.apk under the external cache
 * folder and reports through EventBus DownloadMsg events: code 1 with a failure text, or code 3
 * with the saved path. downloadImg uses a plain OkHttp client, writes to a caller-given folder and
 * reports each chunk and the end through the ProgressListener interface. For download, the
 * progress listener must be registered with RetrofitManager before the request is subscribed.
 */
package com.belsalia.mall.http;

import android.content.Context;
import android.os.Build;
import android.os.Environment;
import android.util.Log;

import com.belsalia.mall.base.LogHelper;
import com.belsalia.mall.base.MyApplication;
import com.belsalia.mall.bean.DownloadMsg;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;
import okhttp3.logging.HttpLoggingInterceptor;

import org.greenrobot.eventbus.EventBus;

import rx.Observer;

public class OkHttpUtils3 {
    private final static String TAG = "OkHttpUtils3";
    private OkHttpUtils3(){
    }


    /**
     * Each call builds a new client, so no connection pool or dispatcher is shared between calls.
     * Only the connect timeout comes from the argument; read and write stay at 15 seconds.
     */
    public static OkHttpClient getInstance(int timeOut) {
        // 日志显示级别
        HttpLoggingInterceptor.Level level= HttpLoggingInterceptor.Level.BODY;
        // 新建log拦截器
        HttpLoggingInterceptor loggingInterceptor = new HttpLoggingInterceptor();
        loggingInterceptor.setLevel(level);
        OkHttpClient mOkHttpClient = new OkHttpClient.Builder()
                .connectTimeout(timeOut, TimeUnit.SECONDS)
                .writeTimeout(15, TimeUnit.SECONDS)
                .readTimeout(15, TimeUnit.SECONDS)
                .addInterceptor(loggingInterceptor)
                .build();
        return mOkHttpClient;
    }


    public static void download(Context context,String downloadUrl, com.belsalia.mall.http.ProgressListener mProgressListener) {
        // If there is no manager, the method returns with no event posted, so listeners never hear
        // of this download.
        RetrofitManager instance = RetrofitManager.getInstance();
        if (instance==null){
            return;
        }
        // The listener is registered for this URL before subscribing, so progress can be reported
        // from the first bytes.
        instance.addDownloadProgressListener(downloadUrl,mProgressListener);
        instance.getMallService().downloadApk(downloadUrl).subscribe(new Observer<ResponseBody>() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
                LogHelper.w(TAG, "download onError " + e);
                EventBus.getDefault().post(new DownloadMsg(1, "下载失败"));
            }

            @Override
            public void onNext(ResponseBody body) {
                try {
                    // When the external cache path exists, it is used as is; otherwise isExistDir
                    // falls back to the context's external cache folder.
                    String s = isExistDir(MyApplication.getAppContext().getExternalCacheDir().getPath(),context);
                    File file = new File(s + "/" + "newApk"+ ".apk");
                    if (file.exists()){
                        file.deleteOnExit();
                    }
                    file.createNewFile();
                    saveRes(body, file, 2);

                } catch (IOException e) {
                    // onNext cannot throw a checked exception, so the IOException is wrapped in an
                    // unchecked one.
                    throw new RuntimeException(e);
                }
            }
        });
    }
    /**
     * Copies the body into the file in 200 KB reads. It posts DownloadMsg code 3 with the path
     * only when type is 2. On failure the exception goes back to the caller.
     */
    private static void saveRes(ResponseBody body, File file, int type) throws IOException {
        byte[] s = new byte[1024 * 200];
        int len;
        FileOutputStream fos = null;
        InputStream bodyStream = null;
        try {
            bodyStream = body.byteStream();
            if (!file.mkdirs()) {
                file.createNewFile();
            }
            fos = new FileOutputStream(file);//如果输出流传进去的是一个文件夹，mkdirs后，仍然会报文件找不到，文件夹不存在的错误。
            while ((len = bodyStream.read(s)) != -1) {
                fos.write(s, 0, len);
            }
            if (type == 2) {
                DownloadMsg msg = new DownloadMsg(3, file.getPath());
                EventBus.getDefault().post(msg);
            }
            fos.flush();
            Log.e(TAG, "onResponse: " + file.getAbsolutePath());

        } catch (IOException e) {
            // An incomplete file is not kept; the caller's onError tells of the failure.
            file.delete();
            throw e;
        } finally {
            // The input stream is closed before the output stream. Both are closed whether the
            // copy succeeds or fails.
            if (bodyStream != null) {
                bodyStream.close();
            }
            if (fos != null) {
                fos.close();
            }
        }
    }


    /**
     * 下载文件到 saveDir，文件名为 fileName 加上 url 的后缀
     */
    public static void downloadImg(Context context,final  String url, final File saveDir,final String fileName,  final ProgressListener mProgressListener) {
        Request request = new Request.Builder().url(url).get().build();
        // The 1800-second connect timeout applies only to this request's client. enqueue runs the
        // callbacks on OkHttp's worker threads, not the caller's thread.
        getInstance(1800).newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                mProgressListener.onFail();
                LogHelper.i(TAG, "onFailure:" + e);
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                InputStream is = null;
                byte[] buf = new byte[1024];
                int len = 0;
                FileOutputStream fos = null;
                try {
                    is = response.body().byteStream();
                    long total = response.body().contentLength();

                    if (!saveDir.mkdirs()) {
                        saveDir.createNewFile();
                    }
                    String path = saveDir.getAbsolutePath();
                    // The suffix is the text after the last dot, so ".../pic.jpg" with fileName
                    // "a" gives "a.jpg". With no dot, lastIndexOf is -1 and the whole URL becomes
                    // the suffix.
                    String suffix = url.substring(url.lastIndexOf(".")+1);
                    File file = new File(path, fileName+"."+suffix);
                    fos = new FileOutputStream(file);
                    long sum = 0;
                    double progress=0;
                    while ((len = is.read(buf)) != -1) {
                        fos.write(buf, 0, len);
                        sum += len;
                        // By bytes; an unknown length (-1) or an empty body reports 0.
                        progress = total > 0 ? sum * 100.0 / total : 0;
                        // Called once per 1 KB read. For a 400-byte body, the first 100 bytes
                        // report 25. The third argument is the saved file's path.
                        mProgressListener.onProgress((int) progress,fileName, file.getAbsolutePath());
                        LogHelper.i(TAG, "下载进度:" + progress);
                    }
                    fos.flush();
                    mProgressListener.onFinish(file);

                } catch (IOException e) {
                    // An IOException during the copy is reported through onFail, as a connection
                    // failure is in onFailure.
                    mProgressListener.onFail();
                    e.printStackTrace();
                } finally {
                    if (is != null){
                        is.close();
                    }
                    if (fos != null){
                        fos.close();
                    }
                }
            }
        });
    }//获取保存文件的文件夹路径

    public static String getFilePath(Context context,String dirName) {
        String directoryPath = "";
        //判断sd卡是否存在
        boolean isSDCardExist = Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState());
        if (isSDCardExist) {
            // With storage mounted, the folder is the app-specific external one. For dirName "img"
            // that is the app's external files folder plus "img".
            directoryPath = context.getExternalFilesDir(dirName).getAbsolutePath();
//方法  getExternalFilesDir() 优点： 目录得到的 数据不共享（这里面存的图片在文件夹夹下，直接手机看不到） 随着程序卸载而删除  省去的xml 文件配置

        } else {
            directoryPath = context.getFilesDir() + File.separator + dirName;
        }
//生成目录
        File file = new File(directoryPath);
        if (!file.exists()) {
            // The folder is created here, so callers get a path they can write into at once.
            file.mkdirs();
        }
        LogHelper.i(TAG, "filePath====>" + directoryPath);
        return directoryPath;
    }

    /**
     * Resolves saveDir against the external storage root. Returns null when storage is not
     * mounted, so callers must handle a null path.
     */
    public static String isExistDir(String saveDir) throws IOException {

        String path = null;
// 下载位置
        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            File downloadFile = new File(Environment.getExternalStorageDirectory(), saveDir);
            if (!downloadFile.mkdirs()) {
                downloadFile.createNewFile();
            }
            path = downloadFile.getAbsolutePath();
            Log.e("savePath", path);
        }
        return path;
    }
    /**
     * Returns saveDir unchanged only if it already exists; nothing is created here.
     */
    public static String isExistDir(String saveDir, Context context) throws IOException {

// 下载位置
       File downloadFile =  new File(saveDir);
        if(downloadFile.exists()){
            return saveDir;
        }else {
            return context.getExternalCacheDir().toString();
        }
    }
    private static String getNameFromUrl(String url) {
        String name1 = url.substring(url.lastIndexOf("=") + 1);
        String name = name1.substring(0,name1.length()-4);
        // Returns the text after the last slash, so ".../files/app.apk" gives "app.apk".
        return url.substring(url.lastIndexOf("/") + 1);
    }

    /**
     * onProgress can run many times on a worker thread, followed by either onFinish or onFail.
     */
    public interface ProgressListener {
        void onProgress(int progress, String title,String url);

        void onFinish(File savedFile);

        void onFail();

    }

    public static File getAudioCacheDir(Context context) {
        // The audio-cache folder sits under the app's external "music" folder and is not created
        // here.
        return new File(context.getExternalFilesDir("music"), "audio-cache");
    }

    public static void cancelAll() {
        // Builds a client with a 20-second connect timeout and cancels every call on that client's
        // dispatcher.
        getInstance(20).dispatcher().cancelAll();
    }

    private static void addHeader(Request.Builder requestBuilder){
    }

    public static String getSystemVersion() {
        // Returns the user-visible Android release string of the device.
        return Build.VERSION.RELEASE;
    }
}
