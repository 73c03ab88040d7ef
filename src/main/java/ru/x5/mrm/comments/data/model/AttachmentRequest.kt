/*
 * Serializable name and data pair sent as an attachment.
 */
package ru.x5.mrm.comments.data.model

import kotlinx.serialization.Serializable

@Serializable
data class AttachmentRequest(
    val name: String,
    val data: String
)
