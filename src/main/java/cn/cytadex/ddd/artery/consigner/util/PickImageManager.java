/*
 * Lets a WebView file chooser be answered with an image taken by the camera or picked from the
 * gallery. takePhoto stores the pending chooser callback, which is either the single-Uri kind or
 * the Uri-array kind, and shows a dialog. The dialog's choice launches a camera or gallery
 * activity for result, through the fragment when one was given and otherwise through the activity.
 * The host must pass its onActivityResult on to handleActivityResult, which re-encodes the image,
 * hands a Uri to the stored callback and then clears it; cancelling hands null instead. The
 * camera's output Uri is kept in a field between the launch and the result.
 */
package cn.cytadex.ddd.artery.consigner.util;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.ClipData;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.v4.app.Fragment;
import android.support.v4.content.FileProvider;
import android.webkit.ValueCallback;
import android.webkit.WebView;

import cn.cytadex.ddd.artery.consigner.App;
import cn.cytadex.ddd.artery.consigner.component.widget.dialog.WebImageDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.net.URI;

public class PickImageManager {


    private static final String TAG = PickImageManager.class.getSimpleName();
    /**
     * These two request codes are the only ones handleActivityResult accepts; results with any
     * other code are ignored.
     */
    public final static int REQ_CAMERA = 100;
    public final static int REQ_CHOOSE_FILE = 101;
    public static final int CAMERA_PERMISSIONS_REQUEST_CODE = 102;
    public static final int ABLUM_PERMISSIONS_REQUEST_CODE = 103;
    public static final int WRITE_SDCARD_REQUEST_CODE = 104;

    private Activity context;
    private Fragment fragment;
    /**
     * Pending single-Uri chooser callback; it is set by takePhoto and cleared by the result or
     * cancel that answers it.
     */
    private ValueCallback<Uri> mUploadMessage;
    /**
     * Pending Uri-array chooser callback; when both callbacks are set, handleActivityResult
     * answers this one and leaves the other.
     */
    private ValueCallback<Uri[]> mUploadCallbackAboveL;
    /**
     * Where showCamera asked the camera to write its photo; the result handlers read it back
     * because the camera result then carries no data Uri.
     */
    private Uri imageUri;

    public ValueCallback<Uri> getmUploadMessage() {
        return mUploadMessage;
    }

    public void setmUploadMessage(ValueCallback<Uri> mUploadMessage) {
        this.mUploadMessage = mUploadMessage;
    }

    public ValueCallback<Uri[]> getmUploadCallbackAboveL() {
        return mUploadCallbackAboveL;
    }

    public void setmUploadCallbackAboveL(ValueCallback<Uri[]> mUploadCallbackAboveL) {
        this.mUploadCallbackAboveL = mUploadCallbackAboveL;
    }

    public PickImageManager(Activity context) {
        this.context = context;
    }

    /**
     * The fragment is kept so that results arrive at its own onActivityResult; the activity is
     * read now, so the fragment should already be attached.
     */
    public PickImageManager(Fragment context) {
        this.fragment = context;
        this.context = context.getActivity();
    }

    public void takePhoto(WebView webView, ValueCallback<Uri[]> filePathCallback) {
        // The callback is stored before the dialog opens so that the dialog's cancel or the later
        // result can answer it.
        this.mUploadCallbackAboveL = filePathCallback;

        showDialog();
    }

    public void takePhoto(ValueCallback<Uri> uploadMsg) {
        this.mUploadMessage = uploadMsg;
        showDialog();
    }

    /**
     * Each dialog choice leads to exactly one of the camera launch, the gallery launch or
     * cancelPick.
     */
    private void showDialog() {
        WebImageDialog mDialog = new WebImageDialog(context);
        mDialog.setListener(new WebImageDialog.OnPickerListener() {
            @Override
            public void onCameraPick() {
                showCamera();
            }

            @Override
            public void onGalleryPick() {
                showAblum();
            }

            @Override
            public void onCancel() {
                cancelPick();
            }
        });
        mDialog.showDialog();

    }

    public void showCamera() {

        // Above SDK M, the photo goes to image.jpg in the external storage root and is shared
        // through a FileProvider content Uri, since from Android N on a file Uri handed to another
        // app is rejected; lower levels use a file Uri from FileManager.
        File tempFile = new File(
                Environment.getExternalStorageDirectory(), "image.jpg");
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.M) {
            //通过FileProvider创建一个content类型的Uri
            imageUri = FileProvider.getUriForFile(context, "cn.cytadex.ddd.artery.consigner.provider", tempFile);
        } else {
            imageUri = getOutputMediaFileUri();
        }

        Intent openCameraIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        // EXTRA_OUTPUT makes the camera save the full image at imageUri instead of returning a
        // thumbnail in the result.
        openCameraIntent.putExtra(MediaStore.EXTRA_OUTPUT, imageUri);
        // Starting from the fragment routes the result to the fragment; in both branches the
        // request code is REQ_CAMERA.
        if (fragment == null) {
            context.startActivityForResult(openCameraIntent, REQ_CAMERA);
        } else {
            fragment.startActivityForResult(openCameraIntent, REQ_CAMERA);
        }
    }

    public void showAblum() {
        Intent openAlbumIntent = new Intent(
                Intent.ACTION_GET_CONTENT);
        openAlbumIntent.addCategory(Intent.CATEGORY_OPENABLE);
        openAlbumIntent.setType("image/*");
        if (fragment == null) {
            context.startActivityForResult(openAlbumIntent, REQ_CHOOSE_FILE);
        } else {
            fragment.startActivityForResult(openAlbumIntent, REQ_CHOOSE_FILE);
        }
    }

    /**
     * Null tells the WebView that no file was chosen; clearing each callback keeps it from being
     * answered twice.
     */
    private void cancelPick() {
        if (mUploadCallbackAboveL != null) {
            mUploadCallbackAboveL.onReceiveValue(null);
            mUploadCallbackAboveL = null;
        }

        if (mUploadMessage != null) {
            mUploadMessage.onReceiveValue(null);
            mUploadMessage = null;
        }
    }

    private static Uri getOutputMediaFileUri() {
        return Uri.fromFile(FileManager.getPhotoFile(App.context));
    }


    /**
     * Builds the array for the Uri-array callback and is called only from handleActivityResult
     * after RESULT_OK. A missing data string is taken to mean a camera shot read from imageUri,
     * and inserted is set so the loop below skips it. Otherwise the picked Uris come from the clip
     * data, and a data string then replaces them with one Uri. Each remaining Uri is decoded and
     * inserted into MediaStore, and it is swapped for the MediaStore Uri when the insert returns
     * one.
     */
    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    private void onActivityResultAboveL(int requestCode, int resultCode, Intent data) {
        Uri[] results = null;
        boolean inserted = false;
        // Check that the response is a good one
        if (resultCode == Activity.RESULT_OK) {
            if (data == null || data.getDataString() == null) {
                // If there is not data, then we may have taken a photo
                try {
                    // The photo is inserted into MediaStore, so the WebView gets a content Uri,
                    // not the file path; if the insert fails, the camera's imageUri is passed.
                    Bitmap bitmap = BitmapUtils.getBitmapFormUri(context, imageUri);
                    String path = android.provider.MediaStore.Images.Media.insertImage(context.getContentResolver(), bitmap, null, null);
                    results = new Uri[]{path != null ? Uri.parse(path) : imageUri};
                    inserted = true;

                } catch (IOException e) {
                    // An IOException while reading the photo leaves results null, so the callback
                    // gets an empty array.
                    e.printStackTrace();
                }
            } else {


                String dataString = data.getDataString();
                ClipData clipData = data.getClipData();

                if (clipData != null) {
                    results = new Uri[clipData.getItemCount()];
                    for (int i = 0; i < clipData.getItemCount(); i++) {
                        ClipData.Item item = clipData.getItemAt(i);
                        results[i] = item.getUri();
                    }
                }

                if (dataString != null)
                    results = new Uri[]{Uri.parse(dataString)};
            }
        }
        if (results != null) {
            for (int i = 0; !inserted && i < results.length; i++) {
                Uri u = results[i];
                try {
                    Bitmap bitmap = BitmapUtils.getBitmapFormUri(context, u);
                    String path = android.provider.MediaStore.Images.Media.insertImage(context.getContentResolver(), bitmap, null, null);
                    if (path != null)
                        results[i] = Uri.parse(path);

                } catch (IOException e) {
                    // When one Uri fails, its original Uri stays in the array.
                    e.printStackTrace();
                }
            }
            mUploadCallbackAboveL.onReceiveValue(results);
            mUploadCallbackAboveL = null;
        } else {

            // An empty array still ends the chooser request, the same way null does in cancelPick.
            results = new Uri[0];
            mUploadCallbackAboveL.onReceiveValue(results);
            mUploadCallbackAboveL = null;

        }
    }

    public void handleActivityResult(int requestCode, int resultCode, Intent data) {


        // Stray results, and results that arrive after the callback was already answered, are
        // dropped here.
        if ((requestCode != REQ_CAMERA && requestCode != REQ_CHOOSE_FILE) ||
                (mUploadMessage == null && mUploadCallbackAboveL == null)) {
            return;
        }
        // Any result other than OK, such as the user backing out of the camera, answers the
        // pending callbacks with null.
        if (resultCode != Activity.RESULT_OK) {
            cancelPick();
        } else {
            // A camera result written through EXTRA_OUTPUT normally has no data Uri, so null here
            // selects the camera branch below.
            Uri result = data == null ? null : data.getData();
            if (mUploadCallbackAboveL != null) {
                onActivityResultAboveL(requestCode, resultCode, data);
            } else if (mUploadMessage != null) {
                if (result == null) {
                    // Camera branch: it decodes the photo at imageUri, rewrites the same file as
                    // JPEG at quality 60 and passes that file's Uri on; any exception leaves
                    // result null.
                    if (imageUri != null) {
                        try {
                            Bitmap photo = BitmapFactory.decodeStream(context.getContentResolver().openInputStream
                                    (imageUri));
                            // new File(URI) accepts only file-scheme Uris; for any other Uri it
                            // throws, and the outer catch leaves result null.
                            File fImage = new File(new URI(imageUri.toString()));
                            // Deleting and recreating the file empties it before the compressed
                            // copy is written.
                            if (fImage.exists())
                                fImage.delete();
                            FileOutputStream iStream = null;
                            try {
                                fImage.createNewFile();
                                iStream = new FileOutputStream(fImage);
                                photo.compress(Bitmap.CompressFormat.JPEG, 60, iStream);
                            } catch (Exception e) {
                                e.printStackTrace();
                            } finally {
                                if (iStream != null)
                                    try {
                                        iStream.close();
                                    } catch (IOException e) {
                                        e.printStackTrace();
                                    }
                            }
                            result = Uri.fromFile(fImage);

                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                } else {
                    try {
                        Bitmap bitmap = MediaStore.Images.Media.getBitmap(context.getContentResolver(), result);
                        // Above SDK 19 the compressed bitmap is inserted into MediaStore and its
                        // content Uri is passed on; otherwise the bitmap is written as JPEG at
                        // quality 60 to FileManager's photo file, and that file's Uri is passed
                        // on.
                        if (Build.VERSION.SDK_INT > 19) {
                            Uri uri = Uri.parse(android.provider.MediaStore.Images.Media.insertImage(context
                                    .getContentResolver(), BitmapUtils.compressImage(bitmap), null, null));
                            result = uri;
                        } else {
                            File fImage = FileManager.getPhotoFile(App.context);
                            if (fImage.exists())
                                fImage.delete();
                            FileOutputStream iStream = null;
                            try {
                                fImage.createNewFile();
                                iStream = new FileOutputStream(fImage);
                                bitmap.compress(Bitmap.CompressFormat.JPEG, 60, iStream);
                            } catch (Exception e) {
                                e.printStackTrace();
                            } finally {
                                if (iStream != null)
                                    try {
                                        iStream.close();
                                    } catch (IOException e) {
                                        e.printStackTrace();
                                    }
                            }
                            result = Uri.fromFile(fImage);
                        }

                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                // result may still be null if decoding failed; the callback is cleared after this
                // single answer.
                mUploadMessage.onReceiveValue(result);
                mUploadMessage = null;

            }
        }

    }
}
