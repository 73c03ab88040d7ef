/*
 * Holds one chat message ready for display, with its text as a styled AnnotatedString, plus its
 * type, attachments and parsed entities.
 */
package ru.x5.aura.support.features.aichat.presentation.model

import androidx.compose.ui.text.AnnotatedString
import ru.x5.aura.support.features.aichat.domain.model.MessageAttachment
import ru.x5.aura.support.features.aichat.domain.model.MessageParsedEntity
import ru.x5.aura.support.features.aichat.domain.model.MessageType

/**
 * Only id, agentId, dialogId, content and type must be passed; agentId may be null but has no
 * default.
 */
data class FullTextMessage (
    val id: String,
    val userId: String? = null,
    val answeredToId: String? = null,
    val agentId: String?,
    val dialogId: String,
    val content: AnnotatedString,
    val type: MessageType,
    val attachments: List<MessageAttachment> = emptyList(),
    val parsedEntities: List<MessageParsedEntity> = emptyList(),
    val collectionId: Int? = null
)
