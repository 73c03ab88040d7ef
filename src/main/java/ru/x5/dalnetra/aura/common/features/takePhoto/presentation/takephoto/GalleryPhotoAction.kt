/*
 * Binds a photo string to a gallery click callback, exposing it as a no-argument function.
 */
package ru.x5.dalnetra.aura.common.features.takePhoto.presentation.takephoto

/**
 * Нажатие по фото из галереи
 */
internal class GalleryPhotoAction(
    private val onGalleryPhotoClick: (String) -> Unit,
    private val photo: String,
) : () -> Unit {
    override fun invoke() {
        onGalleryPhotoClick(photo)
    }
}
