/*
 * Holds a message id and a nullable agent id as a kotlinx-serializable value.
 */
package ru.x5.dalnetra.aura.common.navigation.aichat

import kotlinx.serialization.Serializable

@Serializable
data class MessageGradeParams(
    val messageId: String,
    val agentId: String?
)
