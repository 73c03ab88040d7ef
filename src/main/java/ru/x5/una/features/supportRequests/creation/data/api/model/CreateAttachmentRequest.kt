/*
 * Serializable request body that sends an attachment's name with its contents as Base64 text,
 * stored under the JSON key file_base64.
 */
package ru.x5.una.features.supportRequests.creation.data.api.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
class CreateAttachmentRequest(val name: String, @SerialName("file_base64") val base64: String)
