/*
 * Serializable response item holding a plu, a url and a photos object that may be null.
 */
package ru.x5.dalnetra.features.innerMarking.data.model

import kotlinx.serialization.Serializable

@Serializable
@Deprecated("")
class GetPhotosItemResponse(
    val plu: String,
    val url: String,
    val photos: PhotosResponse?
)
