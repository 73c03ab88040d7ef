/*
 * UI model of one upcoming task, filled from a domain Task by UiUserUpcomingTaskMapper, with a
 * companion factory that builds loading placeholders.
 */
package ru.x5.una.features.main.presentation.model

import java.time.LocalDateTime
import java.util.UUID
import ru.x5.una.features.department.common.ui.model.UiDepartmentType
import ru.x5.una.features.tasks.common.ui.model.UiTaskPriority
import ru.x5.una.features.tasks.common.ui.model.UiTaskState
import ru.x5.una.features.tasks.common.ui.model.UiTaskType

data class UiUserUpcomingTask(
    val id: String,
    val name: String?,
    val type: UiTaskType,
    val departmentType: UiDepartmentType,
    val departmentName: String,
    val priority: UiTaskPriority,
    val state: UiTaskState,
    val deadline: LocalDateTime,
    val isLoadingData: Boolean = false,
) {

    companion object {

        /**
         * Each call gets a fresh random UUID and a deadline one hour after the current time, so
         * several placeholders in one list have distinct ids.
         */
        fun createLoadingData() = UiUserUpcomingTask(
            id = UUID.randomUUID().toString(),
            name = "task name task name task",
            type = UiTaskType.CO_TASK,
            departmentType = UiDepartmentType.UNKNOWN,
            departmentName = "department name",
            priority = UiTaskPriority.UNKNOWN,
            state = UiTaskState.NEW,
            deadline = LocalDateTime.now().plusHours(1L),
            isLoadingData = true,
        )
    }
}
