/*
 * Serializable data holder for a chat message attachment; name, link and format are all required
 * non-null strings.
 */
package ru.x5.aura.support.features.aichat.data.model

import kotlinx.serialization.Serializable

@Serializable
data class MessageAttachmentResponse(
    val name: String,
    val link: String,
    val format: String
)
