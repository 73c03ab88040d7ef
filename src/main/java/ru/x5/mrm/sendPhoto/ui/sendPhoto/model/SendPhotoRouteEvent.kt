/*
 * Navigation requests the send-photo screen can emit, with one subclass per destination.
 */
package ru.x5.mrm.sendPhoto.ui.sendPhoto.model

sealed class SendPhotoRouteEvent {
    data object Back : SendPhotoRouteEvent()
    class OpenGallery(
        val photos: List<String>,
        val position: Int,
    ) : SendPhotoRouteEvent()
    data object TakePhoto : SendPhotoRouteEvent()
}
