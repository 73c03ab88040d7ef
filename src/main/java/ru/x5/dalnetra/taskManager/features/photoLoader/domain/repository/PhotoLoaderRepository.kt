/*
 * Declares the suspending upload contract that the use case calls.
 */
package ru.x5.dalnetra.taskManager.features.photoLoader.domain.repository

import ru.x5.dalnetra.taskManager.features.photoLoader.domain.model.PhotoLoaderUploadResult

interface PhotoLoaderRepository {

    /**
     * Takes photo strings plus a version flag and returns photos and message together.
     */
    suspend fun uploadPhotos(photos: List<String>, isV2Version: Boolean): PhotoLoaderUploadResult
}
