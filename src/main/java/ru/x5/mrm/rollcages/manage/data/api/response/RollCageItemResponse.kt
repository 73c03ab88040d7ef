/*
 * Deserializable item with required plu and status strings, nullable float quantity and posted
 * count (read from JSON key posted_count), and an optional nested PhotosResponse.
 */
package ru.x5.mrm.rollcages.manage.data.api.response

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
class RollCageItemResponse(
    val plu: String,
    val status: String,
    val quantity: Float?,
    @SerialName("posted_count") val postedCount: Float?,
    val photos: PhotosResponse?
)
