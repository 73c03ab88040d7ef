/*
 * Describes a task as a comment's parent, with its id and an optional name, type description,
 * state and priority.
 */
package ru.x5.dalnetra.aura.common.features.taskComments.presentation.comment.model

import kotlinx.serialization.Serializable
import ru.x5.dalnetra.aura.common.features.tasks.presentation.model.UiTaskPriority
import ru.x5.dalnetra.aura.common.features.tasks.presentation.model.UiTaskState

/**
 * The subclass needs its own annotation so the sealed base can serialize it polymorphically.
 */
@Serializable
data class UiCommentParentDataTask(
    override val id: String,
    val taskName: String?,
    val taskTypeDescription: String?,
    val state: UiTaskState?,
    val priority: UiTaskPriority?,
) : UiCommentParentData()
