/*
 * Holds one roll cage item as decoded from JSON, with optional counts, category and photos.
 */
package ru.x5.mrm.rollcages.layout.data.api.response

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The posted_count JSON key maps to postedQuantity.
 */
@Serializable
class RollCageItemResponse(
    val plu: String,
    @SerialName("posted_count")
    val postedQuantity: Float?,
    val status: String,
    val quantity: Float?,
    val category: String?,
    val photos: PhotosResponse?,
)
