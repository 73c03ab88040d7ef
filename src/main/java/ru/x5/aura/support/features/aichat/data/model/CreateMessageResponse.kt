/*
 * Represents the server's reply after a chat message is created, decoded by kotlinx.serialization;
 * both timestamps go through LocalDateTimeOptionalSerializerIso8601 and become null when missing.
 */
package ru.x5.aura.support.features.aichat.data.model

import kotlinx.serialization.Serializable
import kotlin.time.Instant
import ru.x5.aura.support.features.aichat.data.LocalDateTimeOptionalSerializerIso8601

/**
 * The five string properties have no defaults, so each must be present for decoding to succeed.
 */
@Serializable
data class CreateMessageResponse(
    val id: String,
    val dialogId: String,
    val content: String,
    val status: String,
    val type: String,
    @Serializable(with = LocalDateTimeOptionalSerializerIso8601::class) val createdAt: Instant? = null,
    @Serializable(with = LocalDateTimeOptionalSerializerIso8601::class) val updatedAt: Instant? = null,
)
