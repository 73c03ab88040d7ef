/*
 * Holds a received attachment's name, URL and MIME type.
 */
package ru.x5.mrm.comments.data.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * JSON key "mime" is read into mimeType.
 */
@Serializable
class AttachmentResponse(
    val name: String,
    val url: String,
    @SerialName("mime")
    val mimeType: String
)
