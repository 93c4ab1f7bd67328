// Stand-in for EasyImage 1.x's DefaultCallback (pl.aprilapps.easyphotopicker): the picker's answer,
// see EasyImage.handleActivityResult. Error and cancel do nothing unless overridden.
package pl.aprilapps.easyphotopicker;

import java.io.File;

public abstract class DefaultCallback {
    public abstract void onImagePicked(File imageFile, EasyImage.ImageSource source, int type);

    public void onImagePickerError(Exception e, EasyImage.ImageSource source, int type) {
    }

    public void onCanceled(EasyImage.ImageSource source, int type) {
    }
}
