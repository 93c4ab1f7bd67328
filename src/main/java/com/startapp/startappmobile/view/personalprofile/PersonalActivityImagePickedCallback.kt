/*
 * Handles the photo picker's result for the personal profile screen. A picked file is compressed
 * through the activity and shown in a preview dialog. The dialog's Upload button passes the
 * compressed image to the activity's presenter, and Cancel only closes the dialog. Picker errors
 * are ignored.
 */
package com.startapp.startappmobile.view.personalprofile

import android.graphics.drawable.Drawable

import java.io.File
import java.io.IOException

import org.jetbrains.anko.alert
import org.jetbrains.anko.customView
import org.jetbrains.anko.dip
import org.jetbrains.anko.imageView
import org.jetbrains.anko.linearLayout
import org.jetbrains.anko.padding

import pl.aprilapps.easyphotopicker.DefaultCallback
import pl.aprilapps.easyphotopicker.EasyImage

internal class PersonalActivityImagePickedCallback(private val activity: PersonalActivity): DefaultCallback() {

    override fun onImagePickerError(e: Exception?, source: EasyImage.ImageSource?, type: Int) {
    }

    override fun onImagePicked(imageFile: File?, source: EasyImage.ImageSource?, type: Int) {
        // Only IOException is caught; it is printed and reported as a failed upload, with no dialog.
        try {
            // Compression runs before the dialog opens, so it happens even if the user cancels.
            // The preview is drawn from the original, uncompressed file path.
            val compressedImage = activity.compressImage(imageFile)
            val myBitmap = Drawable.createFromPath(imageFile?.path)

            activity.alert {
                title = "Your Image"
                positiveButton("Upload") {
                    activity.presenter.upload(compressedImage)
                }
                negativeButton("Cancel") {

                }

                customView {
                    linearLayout {
                        imageView {
                            setImageDrawable(myBitmap)
                        }
                        padding = dip(10)
                    }
                }
            }.show()
        } catch(e: IOException) {
            e.printStackTrace()
            activity.onfailupload(e.message.toString())
        }
    }

}
