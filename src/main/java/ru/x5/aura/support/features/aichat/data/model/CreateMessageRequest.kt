/*
 * Serializable request for sending one chat message; only contentType is non-nullable, and
 * selectedButton alone has a default, null.
 */
package ru.x5.aura.support.features.aichat.data.model

import kotlinx.serialization.Serializable

@Serializable
data class CreateMessageRequest(
    val dialogId: String?,
    val collectionId: Int?,
    val contentType: String,
    val agentId: String?,
    val content: String?,
    val selectedButton: SelectedButtonRequest? = null
)
