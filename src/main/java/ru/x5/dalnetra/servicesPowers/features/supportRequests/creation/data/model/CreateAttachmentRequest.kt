/*
 * Serializable attachment pairing a file name with its Base64 content, sent under the JSON key
 * file_base64.
 */
package ru.x5.dalnetra.servicesPowers.features.supportRequests.creation.data.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
class CreateAttachmentRequest(
    val name: String,
    @SerialName("file_base64")
    val base64: String
)
