/*
 * Maps a task type string from a response to the domain TaskType, lowercasing it first so matching
 * ignores case.
 */
package ru.x5.dalnetra.aura.common.features.tasks.data.mapper

import ru.x5.dalnetra.aura.common.features.tasks.domain.TaskType

internal object TaskTypeMapper {

    operator fun invoke(taskType: String): TaskType {
        // For example, "CHECK_SHELF" becomes "check_shelf" and yields CHECK_SHELF; a new type
        // needs a constant here and a branch in TaskTypeRequestMapper to round-trip.
        return when (taskType.lowercase()) {
            TASK_TYPE_SIMPLE_TASK -> TaskType.SIMPLE

            TASK_TYPE_NEW_PLANOGRAM -> TaskType.NEW_PLANOGRAM

            TASK_TYPE_REGULAR_NIGHT -> TaskType.REGULAR_NIGHT

            TASK_TYPE_MANUAL_TASK -> TaskType.MANUAL

            TASK_TYPE_POLL_TASK -> TaskType.POLL

            TASK_TYPE_STAFF -> TaskType.STAFF

            TASK_TYPE_TAG_UPDATE -> TaskType.TAG_UPDATE

            TASK_TYPE_CO_TASK -> TaskType.CO

            TASK_TYPE_REGULAR -> TaskType.REGULAR

            TASK_TYPE_CHECK_SHELF -> TaskType.CHECK_SHELF

            TASK_TYPE_DTO_TASK -> TaskType.DTO

            TASK_TYPE_CHECK_EXPIRATION -> TaskType.CHECK_EXPIRATION

            else -> {
                // Any string matching no constant becomes UNKNOWN.
                TaskType.UNKNOWN
            }
        }
    }
}
