/*
 * Describes a chat history dialog. Every field is nullable, so any may be absent.
 */
package ru.x5.aura.support.features.aichat.domain.model

data class ChatMessagesHistoryDialogModel(
    val isActive: Boolean?,
    val expiredAt: String?,
    val dialogId: String?,
    val agentId: String?
)
