/*
 * Returns the TaskType entry whose name equals the code, ignoring case with the root locale, and
 * returns UNKNOWN when no entry matches.
 */
package ru.x5.una.features.tasks.common.data.mapper

import java.util.Locale

import ru.x5.una.features.tasks.common.domain.model.TaskType

object TaskTypeMapper : (String) -> TaskType {

    override operator fun invoke(response: String): TaskType =
        TaskType.entries.firstOrNull {
            it.name.uppercase(Locale.ROOT) == response.uppercase(Locale.ROOT)
        }
            ?: TaskType.UNKNOWN
}
