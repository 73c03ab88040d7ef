/*
 * Deserialized photo result for one PLU, where photos may be null.
 */
package ru.x5.mrm.photo.data.api

import kotlinx.serialization.Serializable

@Serializable
class GetPhotosItemResponse(
    val plu: String,
    val url: String,
    val photos: PhotosResponse?
)
