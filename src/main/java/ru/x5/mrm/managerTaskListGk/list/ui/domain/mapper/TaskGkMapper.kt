/*
 * Converts database task entities to domain TaskGk objects field by field, keeping list order and
 * size; an empty input gives an empty result.
 */
package ru.x5.mrm.managerTaskListGk.list.ui.domain.mapper

import ru.x5.mrm.database.entities.TaskGkEntity
import ru.x5.mrm.managerTaskListGk.list.ui.domain.TaskGk

object TaskGkMapper : (List<TaskGkEntity>) -> List<TaskGk> {

    override fun invoke(entities: List<TaskGkEntity>): List<TaskGk> {
        return entities
            .map {
                // Only type changes form: its string is matched case-insensitively, and null or
                // unmatched codes become UNKNOWN.
                TaskGk(
                    id = it.id,
                    name = it.name,
                    type = TaskGKTypeMapper(it.type),
                    isActive = it.isActive,
                    creationDateTime = it.creationDateTime,
                    deadline = it.deadline,
                    completionDateTime = it.completionDateTime,
                )
            }
    }

}
