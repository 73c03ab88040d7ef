/*
 * Sealed failures for taking a photo; its one case, StorageException, carries only an optional
 * cause.
 */
package ru.x5.dalnetra.aura.common.features.camera.presentation.model.exception

sealed class TakingPhotoException(
    override val cause: Throwable? = null,
) : Exception(null, cause) {

    class StorageException(override val cause: Throwable? = null) : TakingPhotoException(cause)
}
