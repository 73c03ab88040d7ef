/*
 * User actions on the send-photo screen: per-photo events carry a single path, and the capture
 * result carries a list.
 */
package ru.x5.mrm.sendPhoto.ui.sendPhoto.model

sealed class SendPhotoUIEvent {
    data object SendClick : SendPhotoUIEvent()
    data object BackClick : SendPhotoUIEvent()
    data object AddPhotoClick : SendPhotoUIEvent()
    class PhotoClick(val photoPath: String) : SendPhotoUIEvent()
    class TakePhotoResult(val photos: List<String>) : SendPhotoUIEvent()
    class DeletePhotoClick(val photoPath: String) : SendPhotoUIEvent()
}
