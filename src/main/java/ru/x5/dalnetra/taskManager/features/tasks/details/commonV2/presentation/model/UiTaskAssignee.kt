/*
 * Carries an assignee for display: an id and label, with optional position, photo and name parts.
 */
package ru.x5.dalnetra.taskManager.features.tasks.details.commonV2.presentation.model

data class UiTaskAssignee(
    val id: Long,
    val label: String,
    val position: String?,
    val photoUrl: String?,

    val firstName: String?,
    val lastName: String?,
)
