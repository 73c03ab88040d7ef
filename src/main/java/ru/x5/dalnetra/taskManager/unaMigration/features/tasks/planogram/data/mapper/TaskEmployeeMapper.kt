/*
 * Copies each field of a data-layer employee into a TaskEmployee by name, with no conversion, so
 * the task mapper can build executors and creators.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.tasks.planogram.data.mapper

import ru.x5.dalnetra.taskManager.features.tasks.details.common.domain.model.TaskEmployee
import ru.x5.dalnetra.taskManager.unaMigration.features.tasks.planogram.data.repository.model.DataEmployee

internal object TaskEmployeeMapper {

    operator fun invoke(
        data: DataEmployee
    ): TaskEmployee = TaskEmployee(
        id = data.id,
        username = data.username,
        photoUrl = data.photoUrl,
        firstName = data.firstName,
        lastName = data.lastName,
        middleName = data.middleName
    )

}
