/*
 * Closed set of inputs the photo screen reacts to: user taps, capture results and failures, and
 * actions on taken photos. Events without data are data objects, so they compare equal by type and
 * print by name.
 */
package ru.x5.mrm.takePhoto.ui.model

import androidx.camera.core.ImageCaptureException

sealed class TakePhotoUIEvent{
    class Init(val isMultiPhoto: Boolean) : TakePhotoUIEvent()
    data object TakePhotoClick : TakePhotoUIEvent()
    data object SwitchCamera : TakePhotoUIEvent()
    data object FlashModeClick : TakePhotoUIEvent()
    /**
     * Carries the saved file path; DeletePhoto and ClickPhoto name a photo by the same kind of
     * path string.
     */
    class PictureSaved(val photoPath: String) : TakePhotoUIEvent()
    /**
     * Keeps the CameraX exception so its error code and cause stay available to the handler.
     */
    class TakePictureError(val imageCaptureException: ImageCaptureException) : TakePhotoUIEvent()
    data object CameraNotAvailable : TakePhotoUIEvent()
    data object OpenSettings : TakePhotoUIEvent()
    class DeletePhoto(val photoPath: String) : TakePhotoUIEvent()
    class ClickPhoto(val photoPath: String) : TakePhotoUIEvent()
    data object ClosePreview : TakePhotoUIEvent()
    data object Back: TakePhotoUIEvent()
    data object Complete : TakePhotoUIEvent()
}
