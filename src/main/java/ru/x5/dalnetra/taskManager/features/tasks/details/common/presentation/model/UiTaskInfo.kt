package ru.x5.dalnetra.taskManager.features.tasks.details.common.presentation.model

import androidx.compose.ui.text.AnnotatedString
import kotlinx.datetime.LocalDateTime
import ru.x5.dalnetra.aura.common.features.departments.presentation.model.UiDepartment
import ru.x5.dalnetra.aura.common.features.tasks.presentation.model.UiTaskPriority
import ru.x5.dalnetra.aura.common.features.tasks.presentation.model.UiTaskState

/**
 * Only name, description, deadLine, instruction and parsedDescription default to null. Department,
 * executor and author are nullable but have no default, so every caller must pass them explicitly.
 */
@Deprecated("")
data class UiTaskInfo(
    val id: String,
    val type: UiTaskTypeWrapper,
    val name: String? = null,
    val description: String? = null,
    val state: UiTaskState,
    val priority: UiTaskPriority,
    val department: UiDepartment?,
    val executor: UiTaskEmployee?,
    val author: UiTaskEmployee?,
    val createdAt: LocalDateTime,
    val deadLine: LocalDateTime? = null,
    val instruction: String? = null,
    val parsedDescription: AnnotatedString? = null
)
