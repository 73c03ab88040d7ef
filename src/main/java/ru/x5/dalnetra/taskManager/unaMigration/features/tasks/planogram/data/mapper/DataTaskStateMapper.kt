/*
 * Turns a stored state string into a DataTaskState.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.tasks.planogram.data.mapper

import ru.x5.dalnetra.taskManager.unaMigration.features.tasks.planogram.data.repository.model.DataTaskState

internal object DataTaskStateMapper {

    /**
     * Names are compared case-insensitively, and text that matches no entry falls back to UNKNOWN
     * rather than throwing.
     */
    operator fun invoke(taskState: String): DataTaskState =
        DataTaskState.entries.firstOrNull { it.name.uppercase() == taskState.uppercase() } ?: DataTaskState.UNKNOWN
}
