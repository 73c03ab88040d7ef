/*
 * Serializable request body holding the photo string, written under the key "photo_base64".
 */
package ru.x5.dalnetra.profile.data.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
class UpdatePhotoRequest(
    @SerialName("photo_base64") val photo: String,
)
