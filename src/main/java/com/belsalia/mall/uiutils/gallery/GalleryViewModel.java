/*
 * Loads the paths of device images from MediaStore and publishes them in batches through imgList.
 * getData starts an asynchronous query on the external images table. When the query completes, an
 * RxJava chain walks the cursor on an io thread, turns rows into file paths and delivers lists of
 * up to five paths to the main thread, where each list is set on imgList. The context is held
 * weakly and must still be reachable when getData runs and while paths are resolved.
 */
package com.belsalia.mall.uiutils.gallery;

import android.content.AsyncQueryHandler;
import android.content.ContentResolver;
import android.content.ContentUris;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.provider.MediaStore;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.blankj.utilcode.util.StringUtils;
import com.belsalia.mall.utils.PictureFileUtils;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

//画廊viewModel
public class GalleryViewModel extends ViewModel {

    /**
     * Sort column for the query; with no direction given, rows come in ascending date-taken order.
     */
    public static final String ORDERBY = MediaStore.Images.ImageColumns.DATE_TAKEN;
    public static final String[] COLUMNS = {MediaStore.Images.Media.DATA, MediaStore.Images.ImageColumns._ID};

    private MutableLiveData<List<String>> imgList = new MutableLiveData<>();
    private AsyncQueryHandler queryHandler;
    Disposable disposable;
    private final WeakReference<Context> mReference;

    public GalleryViewModel(Context context) {
        super();
        mReference = new WeakReference<>(context);
    }


    public MutableLiveData<List<String>> getImgList() {
        return imgList;
    }

    public void getData() {
        // The handler is created here, so onQueryComplete runs on this thread's looper.
        queryHandler = new GalleryAsyncQueryHandler(mReference.get().getContentResolver());
        queryHandler.startQuery(0, null,
                MediaStore.Images.Media.EXTERNAL_CONTENT_URI, COLUMNS, null, null,
                ORDERBY);
    }

    class GalleryAsyncQueryHandler extends AsyncQueryHandler {

        public GalleryAsyncQueryHandler(ContentResolver cr) {
            super(cr);
        }

        @Override
        protected void onQueryComplete(int token, Object cookie, Cursor cursor) {
            // A null or empty cursor returns without emitting anything, so imgList never receives
            // a value.
            if (cursor == null || cursor.getCount() <= 0) {
                //没有图片资源
                return;
            }
            //放到子线程去转换uri ---> filePath
           disposable= Observable.create(new ObservableOnSubscribe<List<String>>() {
                @Override
                public void subscribe(ObservableEmitter<List<String>> emitter) throws Exception {
                    List<String> result = new ArrayList<>();
                    int index = 0;
                    // From Android 10 on, each path is resolved through PictureFileUtils.getPath
                    // from a content URI built from _ID; earlier versions read the DATA column
                    // directly.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                        index = cursor.getColumnIndexOrThrow(MediaStore.Images.Media._ID);
                    } else {
                        index = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
                    }
                    while (cursor.moveToNext()) {
                        String path = null;
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                            long id = cursor.getLong(index);
                            Uri uri = ContentUris.withAppendedId(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, id);
                            //通过 uri 获取图片真实路径
                            path = PictureFileUtils.getPath(mReference.get(), uri);
                        } else {
                            path = cursor.getString(index);
                        }
                        // Rows with no usable path are skipped and do not count toward a batch.
                        if (StringUtils.isEmpty(path)) {
                            continue;
                        }
                        result.add(path);
                        int size = 5;//每5条分一批返回
                        // Example: 12 usable paths emit batches of 5 and 5, then 2 after the loop;
                        // with exactly 10, the final emission is an empty list.
                        if (result.size() % size == 0) {
                            emitter.onNext(result);
                            result = new ArrayList<>();
                        }
                    }
                    // The cursor is closed here, after the last row and before the remaining batch
                    // is emitted.
                    cursor.close();
                    emitter.onNext(result);
                    emitter.onComplete();
                }
            }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Consumer<List<String>>() {
                        @Override
                        public void accept(List<String> result) throws Exception {
                            //已在主线程，直接设值以免多批次被合并丢失
                            imgList.setValue(result);
                        }
                    });
        }

    }
}
