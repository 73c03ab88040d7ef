/*
 * Declares two suspending photo upload calls that share the same request and response types, so
 * callers can switch between them without changing their data.
 */
package ru.x5.dalnetra.taskManager.features.photoLoader.data.api

import ru.x5.dalnetra.taskManager.features.photoLoader.data.model.PhotoLoaderRequest
import ru.x5.dalnetra.taskManager.features.photoLoader.data.model.PhotoLoaderResponse

public interface PhotoLoaderApi {
    public suspend fun uploadPhotos(request: PhotoLoaderRequest): PhotoLoaderResponse
    public suspend fun uploadPhotosV2(request: PhotoLoaderRequest): PhotoLoaderResponse
}
