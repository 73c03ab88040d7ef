/*
 * Immutable assignee record in which only the photo URL may be absent.
 */
package ru.x5.dalnetra.taskManager.features.tasks.details.commonV2.domain.model

data class TaskAssignee(
    val id: Long,
    val label: String,
    val position: String,
    val photoUrl: String?,
)
