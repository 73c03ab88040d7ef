/*
 * Serializable payload with an empty-body flag and photos, sent as empty_body and photo.
 */
package ru.x5.mrm.data.api.request

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
class AdditionalData(
    @SerialName("empty_body") val isEmptyBody: Boolean,
    @SerialName("photo") val photos: List<Photo>
)
