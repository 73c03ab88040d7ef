/*
 * Deserializes one item's photo data: a plu code and url, plus a nested Photos object that may be
 * null.
 */
package ru.x5.dalnetra.aura.common.features.products.data.api.response

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
class ItemPhotosResponse(
    val plu: String,
    val url: String,
    val photos: Photos?
) {
    /**
     * JSON key full_size maps to fullSize; either link may be null.
     */
    @Serializable
    class Photos(
        val thumbnail: String?,
        @SerialName(value = "full_size")
        val fullSize: String?
    )
}
