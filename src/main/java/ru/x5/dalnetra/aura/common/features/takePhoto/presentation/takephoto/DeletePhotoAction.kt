/*
 * Binds a photo string to a delete callback, exposing it as a no-argument function.
 */
package ru.x5.dalnetra.aura.common.features.takePhoto.presentation.takephoto

/**
 * Удаление фото из галереи
 */
internal class DeletePhotoAction(
    private val onDeleteClick: (String) -> Unit,
    private val photo: String,
) : () -> Unit {
    override fun invoke() {
        onDeleteClick(photo)
    }
}
