/*
 * Models one chat message decoded with kotlinx.serialization, carrying ids, content, status,
 * attachments, buttons, timestamps, rating and parsed entities; properties with defaults may be
 * missing from the input, while the others are required.
 */
package ru.x5.aura.support.features.aichat.data.model

import kotlinx.serialization.Serializable
import kotlin.time.Instant
import ru.x5.aura.support.features.aichat.data.LocalDateTimeOptionalSerializerIso8601

/**
 * The two timestamps go through a custom serializer into a nullable Instant, and buttons may
 * decode as an empty list or as null.
 */
@Serializable
public data class MessageResponse(
    val id: String,
    val userId: String? = null,
    val answeredToId: String? = null,
    val agentId: String? = null,
    val dialogId: String,
    val content: String,
    val contentRaw: String? = null,
    val contentType: String,
    val isObscene: Boolean,
    val status: String,
    val messageType: String,
    val attachments: List<MessageAttachmentResponse> = emptyList(),
    val buttons: List<MessageButtonResponse>? = emptyList(),
    @Serializable(with = LocalDateTimeOptionalSerializerIso8601::class)
    val createdAt: Instant? = null,
    @Serializable(with = LocalDateTimeOptionalSerializerIso8601::class)
    val updatedAt: Instant? = null,
    val rating: RatingResponse? = null,
    val parsedEntities: List<MessageParsedEntitiesResponse> = emptyList(),
)
