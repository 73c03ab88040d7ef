/*
 * Turns GK task responses into database task entities, giving every entity the active flag the
 * caller passes and parsing each date string with one day-month-year hour-minute-second pattern.
 */
package ru.x5.mrm.managerTaskListGk.data

import ru.x5.mrm.core.date.DateTimePattern.DD_MM_YYYY_HH_MM_SS
import ru.x5.mrm.core.ktx.parse
import ru.x5.mrm.database.entities.TaskGkEntity
import ru.x5.mrm.gk.model.managerTaskList.TaskGkResponse

object TaskEntitiesMapper : (Boolean, List<TaskGkResponse>) -> List<TaskGkEntity> {

    override fun invoke(
        isActive: Boolean,
        responses: List<TaskGkResponse>
    ) = responses.map { response ->
        TaskGkEntity(
            id = response.id,
            name = response.name,
            type = response.type,
            isActive = isActive,
            creationDateTime = response.creationDateTime.parse(DD_MM_YYYY_HH_MM_SS),
            deadline = response.dueDateTime.parse(DD_MM_YYYY_HH_MM_SS),
            completionDateTime = response.completionDateTime?.parse(DD_MM_YYYY_HH_MM_SS)
        )
    }
}
