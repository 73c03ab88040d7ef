/*
 * Describes one rejection reason; requiresText marks reasons that need text from the user.
 */
package ru.x5.dalnetra.taskManager.features.tasks.details.icq.presentation.model

data class UiRejectionReason(
    val id: String,
    val name: String,
    val requiresText: Boolean
)
