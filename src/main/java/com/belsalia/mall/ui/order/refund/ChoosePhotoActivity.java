/*
 * Base activity that gets pictures for subclasses from the camera or the in-app gallery. The
 * listener asks for the camera permission if it is missing and starts the camera once it is
 * granted. startCamera has the camera app write to a new file in the external cache through a
 * FileProvider URI, and keeps that file's path across activity recreation. onActivityResult sends
 * successful results, by request code, to the abstract takePhoto or chooseGalleryPhoto.
 */
package com.belsalia.mall.ui.order.refund;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;

import com.belsalia.mall.base.BaseActivity;
import com.belsalia.mall.uiutils.gallery.GalleryActivity;
import com.belsalia.mall.view.populate_image_layout.ChoosePhotoListener;

import java.io.File;
import java.util.ArrayList;

/**
 * Base of the screens that take or pick pictures. {@link #listener} (for the select-picture
 * dialog or PopulateImgLayout) opens the camera or the in-app gallery (at most getMaxCount()
 * pictures); the result comes back through takePhoto or chooseGalleryPhoto.
 */
public abstract class ChoosePhotoActivity extends BaseActivity {

    /**
     * These three codes route results in onActivityResult and onRequestPermissionsResult, so they
     * must stay distinct.
     */
    private static final int REQUEST_CODE_GALLERY = 1001;
    private static final int REQUEST_CODE_CAMERA = 1002;
    private static final int REQUEST_CODE_CAMERA_PERMISSION = 1003;
    private static final String STATE_CURRENT_PHOTO_PATH = "state_current_photo_path";

    private String mCurrentPhotoPath;

    protected ChoosePhotoListener listener = new ChoosePhotoListener() {
        @Override
        protected void openCamera() {
            // Without the grant the camera is not opened here; it is started from
            // onRequestPermissionsResult once granted, and a denial opens nothing.
            if (ContextCompat.checkSelfPermission(ChoosePhotoActivity.this, Manifest.permission.CAMERA)
                    != PackageManager.PERMISSION_GRANTED) {
                ActivityCompat.requestPermissions(ChoosePhotoActivity.this,
                        new String[]{Manifest.permission.CAMERA}, REQUEST_CODE_CAMERA_PERMISSION);
                return;
            }
            startCamera();
        }

        @Override
        protected void openGallery() {
            Intent intent = new Intent(ChoosePhotoActivity.this, GalleryActivity.class);
            // The gallery reads its selection limit under this key.
            intent.putExtra("intent_key_max_choose_count", getMaxCount());
            startActivityForResult(intent, REQUEST_CODE_GALLERY);
        }
    };

    /** How many pictures the gallery may still return. */
    protected abstract int getMaxCount();

    protected abstract void chooseGalleryPhoto(ArrayList<String> chooseImgList);

    protected abstract void takePhoto(String mCurrentPhotoPath);

    private void startCamera() {
        // The millisecond timestamp gives each shot its own file name.
        File file = new File(getExternalCacheDir(), "photo_" + System.currentTimeMillis() + ".jpg");
        mCurrentPhotoPath = file.getAbsolutePath();
        // A FileProvider authority must match a provider declared in the manifest, here the
        // package name plus ".android.fileprovider".
        Uri uri = FileProvider.getUriForFile(this, getPackageName() + ".android.fileprovider", file);
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
        // The write grant lets the camera app write the picture into this URI.
        intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        startActivityForResult(intent, REQUEST_CODE_CAMERA);
    }

    @Override
    protected void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        // The camera app can run while this activity is destroyed; saving the path lets takePhoto
        // get it after recreation instead of null.
        outState.putString(STATE_CURRENT_PHOTO_PATH, mCurrentPhotoPath);
    }

    @Override
    protected void onRestoreInstanceState(@NonNull Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        mCurrentPhotoPath = savedInstanceState.getString(STATE_CURRENT_PHOTO_PATH);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // grantResults is empty when the permission request is interrupted, which the length check
        // covers.
        if (requestCode == REQUEST_CODE_CAMERA_PERMISSION && grantResults.length > 0
                && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            startCamera();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed results from either source are ignored.
        if (resultCode != RESULT_OK) {
            return;
        }
        if (requestCode == REQUEST_CODE_GALLERY && data != null) {
            // The selected paths come back as a string list under this key.
            chooseGalleryPhoto(data.getStringArrayListExtra("intent_key_choose_image_list"));
        } else if (requestCode == REQUEST_CODE_CAMERA) {
            // With EXTRA_OUTPUT the camera returns no picture in data, which is why data is not
            // checked here; the image is at the saved path.
            takePhoto(mCurrentPhotoPath);
        }
    }
}
