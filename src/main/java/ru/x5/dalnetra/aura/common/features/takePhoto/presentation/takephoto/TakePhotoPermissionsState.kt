/*
 * Lists three permission states for taking photos: Initial, Granted and Denied.
 */
package ru.x5.dalnetra.aura.common.features.takePhoto.presentation.takephoto

enum class TakePhotoPermissionsState {
    Initial,
    Granted,
    Denied
}
