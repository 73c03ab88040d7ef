/*
 * Closed set of navigation requests the photo screen emits; two carry photo path lists, one adding
 * a starting index.
 */
package ru.x5.mrm.takePhoto.ui.model

sealed class TakePhotoRouteEvent {
    class Result(val photos: List<String>) : TakePhotoRouteEvent()
    class Gallery(val photos: List<String>, val photoIndex: Int) : TakePhotoRouteEvent()
    object OpenAppSettings : TakePhotoRouteEvent()
    object Back: TakePhotoRouteEvent()
}
