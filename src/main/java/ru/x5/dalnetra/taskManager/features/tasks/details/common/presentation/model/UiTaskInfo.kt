/*
 * Carries one task's display data in a deprecated immutable data class, with its type, people and
 * department held as other UI models. The raw description and its styled AnnotatedString form are
 * separate fields. The class never derives one from the other, so a caller must fill both.
 */
package ru.x5.dalnetra.taskManager.features.tasks.details.common.presentation.model

import androidx.compose.ui.text.AnnotatedString
import kotlinx.datetime.LocalDateTime
import ru.x5.dalnetra.aura.common.features.departments.presentation.model.UiDepartment
import ru.x5.dalnetra.aura.common.features.tasks.presentation.model.UiTaskPriority
import ru.x5.dalnetra.aura.common.features.tasks.presentation.model.UiTaskState
import ru.x5.dalnetra.aura.common.features.tasks.presentation.model.UiTaskType

/**
 * Only id, type, state, priority, department, executor, author and createdAt lack defaults and
 * must be passed.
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
) {
    companion object {
        /** A task in progress with an executor and a deadline an hour after its creation, for previews. */
        fun createFakeWithExecutorAndDeadline(): UiTaskInfo {
            // A fixed time makes every call return an equal instance. deadLine below is its own
            // literal, so editing createdAt does not shift it.
            val createdAt = LocalDateTime(2025, 1, 15, 9, 0)
            // Description, instruction and parsedDescription keep their null defaults.
            return UiTaskInfo(
                id = "task_1",
                type = UiTaskTypeWrapper(typeCode = UiTaskType.MANUAL_TASK, name = "Задача", description = null),
                name = "Выкладка товара",
                state = UiTaskState.PROGRESS,
                priority = UiTaskPriority.HIGH,
                department = null,
                executor = UiTaskEmployee(
                    id = 1,
                    username = "ivanov_i",
                    photoUrl = null,
                    firstName = "Иван",
                    lastName = "Иванов",
                    middleName = null,
                ),
                author = null,
                createdAt = createdAt,
                deadLine = LocalDateTime(2025, 1, 15, 10, 0),
            )
        }
    }
}
