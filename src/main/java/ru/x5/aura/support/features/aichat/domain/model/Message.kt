/*
 * Describes one chat message: its dialog, content, status, type, attachments, parsed entities and
 * optional buttons.
 */
package ru.x5.aura.support.features.aichat.domain.model

import kotlin.time.Instant

/**
 * agentId, createdAt, updatedAt and rating are nullable but have no defaults, so callers must pass
 * them explicitly.
 */
data class Message(
    val id: String,
    val userId: String? = null,
    val answeredToId: String? = null,
    val agentId: String?,
    val dialogId: String,
    val content: String,
    val contentRaw: String? = null,
    val isObscene: Boolean,
    val status: MessageStatus,
    val type: MessageType,
    val attachments: List<MessageAttachment> = emptyList(),
    val parsedEntities: List<MessageParsedEntity> = emptyList(),
    val buttons: List<MessageButton>? = null,
    val createdAt: Instant?,
    val updatedAt: Instant?,
    val rating: Int?,
    val collectionId: Int? = null,
    val byIxi: Boolean,
)
