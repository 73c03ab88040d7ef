/*
 * Immutable snapshot of one photo task, holding its deadline, state, photo counts, assignee and
 * nested lists. A null list means the data is absent, which is kept distinct from an empty list.
 */
package ru.x5.dalnetra.taskManager.features.tasks.details.bakeryPhotoTask.domain.model

import kotlinx.datetime.LocalDateTime

/**
 * The required and current photo counts are nullable Ints stored apart from the photos list, so
 * they need not match its size.
 */
data class BakeryPhotoTask(
    val id: String,
    val taskNumber: String,
    val title: String,
    val deadline: LocalDateTime,
    val executionTimeInMinutes: Int,
    val state: TaskState,
    val executionDate: ExecutionTime?,
    val requiredPhotosCount: Int?,
    val currentPhotosCount: Int?,
    val instruction: String?,
    val comment: String?,
    val assignee: Assignee?,
    val description: String,
    val recognition: Recognition?,
    val photos: List<Photo>?,
    val attachments: List<Attachment>?,
    val taskHints: List<TaskHint>?,
    val subtasks: List<Subtask>?,
)
