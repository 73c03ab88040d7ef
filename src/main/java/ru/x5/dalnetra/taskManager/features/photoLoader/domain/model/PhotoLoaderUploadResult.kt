/*
 * Pairs an optional list of photo records with a message; photos can be null, which differs from
 * empty.
 */
package ru.x5.dalnetra.taskManager.features.photoLoader.domain.model

data class PhotoLoaderUploadResult(
    val photos: List<PhotoInfo>?,
    val message: String
)
