// Stand-in for EasyImage 1.x (pl.aprilapps.easyphotopicker), the picker calls the app makes.
// openGallery / openChooserWithGallery start the system picker for result: an Intent with action
// Intent.ACTION_GET_CONTENT and type "image/*" (wrapped in Intent.createChooser by
// openChooserWithGallery), request code EasyImage.REQ_PICK_PICTURE_FROM_GALLERY.
// Whoever answers plays the picker: RESULT_OK with an answer Intent whose data is the picked image's
// Uri (content:// or file://) -> the image is copied into a new file under cacheDir/EasyImage and
// handed to onImagePicked(file, GALLERY, type); RESULT_CANCELED -> onCanceled(GALLERY, type);
// RESULT_OK without a Uri, or a copy that fails -> onImagePickerError(exception, GALLERY, type).
// "type" is the number the app passed when it opened the picker.
package pl.aprilapps.easyphotopicker;

import android.app.Activity;
import android.content.Intent;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public final class EasyImage {
    public static final int REQ_PICK_PICTURE_FROM_GALLERY = 0x3472;

    private static int lastType;

    public enum ImageSource {
        GALLERY
    }

    private EasyImage() {
    }

    private static Intent galleryIntent() {
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.setType("image/*");
        return intent;
    }

    public static void openGallery(Activity activity, int type) {
        lastType = type;
        activity.startActivityForResult(galleryIntent(), REQ_PICK_PICTURE_FROM_GALLERY);
    }

    public static void openChooserWithGallery(Activity activity, String chooserTitle, int type) {
        lastType = type;
        activity.startActivityForResult(Intent.createChooser(galleryIntent(), chooserTitle), REQ_PICK_PICTURE_FROM_GALLERY);
    }

    public static void handleActivityResult(int requestCode, int resultCode, Intent data, Activity activity, DefaultCallback callbacks) {
        if (requestCode != REQ_PICK_PICTURE_FROM_GALLERY) return;
        if (resultCode == Activity.RESULT_CANCELED) {
            callbacks.onCanceled(ImageSource.GALLERY, lastType);
            return;
        }
        try {
            if (resultCode != Activity.RESULT_OK || data == null || data.getData() == null) {
                throw new IOException("No picture was picked");
            }
            File dir = new File(activity.getCacheDir(), "EasyImage");
            dir.mkdirs();
            File file = File.createTempFile("picked", ".jpg", dir);
            try (InputStream in = activity.getContentResolver().openInputStream(data.getData());
                 OutputStream out = new FileOutputStream(file)) {
                byte[] buffer = new byte[8192];
                for (int n; (n = in.read(buffer)) > 0; ) out.write(buffer, 0, n);
            }
            callbacks.onImagePicked(file, ImageSource.GALLERY, lastType);
        } catch (IOException e) {
            callbacks.onImagePickerError(e, ImageSource.GALLERY, lastType);
        }
    }
}
