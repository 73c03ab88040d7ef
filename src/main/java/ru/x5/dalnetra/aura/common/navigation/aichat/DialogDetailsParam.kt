/*
 * Serializable chat-dialog state; expiry, dialog id and agent id may be null.
 */
package ru.x5.dalnetra.aura.common.navigation.aichat

import kotlinx.serialization.Serializable

@Serializable
data class DialogDetailsParam(
    val isActive: Boolean,
    val expiredAt: String?,
    val dialogId: String?,
    val agentId: String?
)
