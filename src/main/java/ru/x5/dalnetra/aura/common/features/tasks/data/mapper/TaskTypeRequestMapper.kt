/*
 * Converts a domain TaskType into its wire string for requests, the inverse of TaskTypeMapper.
 */
package ru.x5.dalnetra.aura.common.features.tasks.data.mapper

import ru.x5.dalnetra.aura.common.features.tasks.domain.TaskType

internal object TaskTypeRequestMapper {

    operator fun invoke(taskType: TaskType): String {
        // The when has no else, so adding a TaskType value stops compilation until a branch is
        // added here.
        return when (taskType) {
            TaskType.SIMPLE -> TASK_TYPE_SIMPLE_TASK
            TaskType.NEW_PLANOGRAM -> TASK_TYPE_NEW_PLANOGRAM
            TaskType.REGULAR_NIGHT -> TASK_TYPE_REGULAR_NIGHT
            TaskType.MANUAL -> TASK_TYPE_MANUAL_TASK
            TaskType.POLL -> TASK_TYPE_POLL_TASK
            TaskType.STAFF -> TASK_TYPE_STAFF
            TaskType.TAG_UPDATE -> TASK_TYPE_TAG_UPDATE
            TaskType.CO -> TASK_TYPE_CO_TASK
            TaskType.REGULAR -> TASK_TYPE_REGULAR
            TaskType.CHECK_EXPIRATION -> TASK_TYPE_CHECK_EXPIRATION
            TaskType.CHECK_SHELF -> TASK_TYPE_CHECK_SHELF
            TaskType.DTO -> TASK_TYPE_DTO_TASK
            // UNKNOWN has no constant; its string matches none, so TaskTypeMapper turns it back
            // into UNKNOWN.
            TaskType.UNKNOWN -> ""
        }
    }
}
