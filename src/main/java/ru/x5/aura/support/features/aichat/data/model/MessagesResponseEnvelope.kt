/*
 * Serializable envelope that pairs a list of message responses with their meta block.
 */
package ru.x5.aura.support.features.aichat.data.model

import kotlinx.serialization.Serializable

@Serializable
data class MessagesResponseEnvelope(
    val response: List<MessageResponse>,
    val meta: MetaResponse,
)
