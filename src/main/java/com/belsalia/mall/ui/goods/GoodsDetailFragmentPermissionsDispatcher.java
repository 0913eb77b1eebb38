/*
 * Gates saving a picture to the album for GoodsDetailFragment behind the write-storage permission.
 * If the permission is already held the save runs at once; otherwise the url is kept in a pending
 * request and the fragment asks the system. The fragment must pass the result to
 * onRequestPermissionsResult, which runs the save only when every result is granted. The pending
 * request is static, so only one waits at a time and a newer call replaces it.
 */
package com.belsalia.mall.ui.goods;

import androidx.fragment.app.FragmentActivity;

import java.lang.ref.WeakReference;

import permissions.dispatcher.GrantableRequest;
import permissions.dispatcher.PermissionUtils;

final class GoodsDetailFragmentPermissionsDispatcher {

    /**
     * Must match the code checked in onRequestPermissionsResult; results with any other code are
     * ignored.
     */
    private static final int REQUEST_SAVETOALBUM = 3;

    private static final String[] PERMISSION_SAVETOALBUM = new String[]{"android.permission.WRITE_EXTERNAL_STORAGE"};

    private static GrantableRequest PENDING_SAVETOALBUM;

    private GoodsDetailFragmentPermissionsDispatcher() {
    }

    static void saveToAlbumWithPermissionCheck(GoodsDetailFragment target, String picUrl) {
        FragmentActivity activity = target.requireActivity();
        if (PermissionUtils.hasSelfPermissions(activity, PERMISSION_SAVETOALBUM)) {
            target.saveToAlbum(picUrl);
        } else {
            PENDING_SAVETOALBUM = new GoodsDetailFragmentSaveToAlbumPermissionRequest(target, picUrl);
            target.requestPermissions(PERMISSION_SAVETOALBUM, REQUEST_SAVETOALBUM);
        }
    }

    static void onRequestPermissionsResult(GoodsDetailFragment target, int requestCode, int[] grantResults) {
        switch (requestCode) {
            case REQUEST_SAVETOALBUM:
                if (PermissionUtils.verifyPermissions(grantResults)) {
                    if (PENDING_SAVETOALBUM != null) {
                        PENDING_SAVETOALBUM.grant();
                    }
                }
                // Cleared whether granted or denied, so a denied request cannot run on a later
                // grant.
                PENDING_SAVETOALBUM = null;
                break;
            default:
                break;
        }
    }

    private static final class GoodsDetailFragmentSaveToAlbumPermissionRequest implements GrantableRequest {

        /**
         * Weak so the static pending request doesn't keep a destroyed fragment alive; once it is
         * collected, proceed and grant do nothing.
         */
        private final WeakReference<GoodsDetailFragment> weakTarget;

        private final String picUrl;

        private GoodsDetailFragmentSaveToAlbumPermissionRequest(GoodsDetailFragment target, String picUrl) {
            this.weakTarget = new WeakReference<>(target);
            this.picUrl = picUrl;
        }

        @Override
        public void proceed() {
            GoodsDetailFragment target = weakTarget.get();
            if (target == null) return;
            target.requestPermissions(PERMISSION_SAVETOALBUM, REQUEST_SAVETOALBUM);
        }

        @Override
        public void grant() {
            GoodsDetailFragment target = weakTarget.get();
            if (target == null) return;
            target.saveToAlbum(picUrl);
        }

        @Override
        public void cancel() {
        }
    }
}
