/*
 * Uses WebImageDialog as a camera-or-gallery chooser. setListener forwards the dialog's camera and
 * gallery picks to an OnPhotoPickerListener, which must be non-null by the time a pick happens.
 */
package me.norvator.lib.photopicker.widget.dialog;

import android.content.Context;

import cn.cytadex.ddd.artery.consigner.component.widget.dialog.WebImageDialog;

/**
 * 选择拍照或相册；界面即 WebImageDialog，取消时不回调。
 */
public class PhotoPickerDialog {

    private WebImageDialog mDialog;

    public PhotoPickerDialog(Context context) {
        mDialog = new WebImageDialog(context);
    }

    public void setListener(final OnPhotoPickerListener listener) {
        mDialog.setListener(new WebImageDialog.OnPickerListener() {
            @Override
            public void onCameraPick() {
                listener.onCameraPick();
            }

            @Override
            public void onGalleryPick() {
                listener.onGalleryPick();
            }

            // A cancel is swallowed here, so the caller learns of it only by getting neither pick.
            @Override
            public void onCancel() {
            }
        });
    }

    public void showDialog() {
        mDialog.showDialog();
    }

    public interface OnPhotoPickerListener {
        void onCameraPick();

        void onGalleryPick();
    }
}
