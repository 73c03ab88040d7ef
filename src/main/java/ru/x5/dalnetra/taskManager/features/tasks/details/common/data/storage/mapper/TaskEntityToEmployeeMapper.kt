package ru.x5.dalnetra.taskManager.features.tasks.details.common.data.storage.mapper

import ru.x5.dalnetra.aura.common.database.entities.EmployeeEntity
import ru.x5.dalnetra.taskManager.features.tasks.details.common.domain.model.TaskEmployee

object TaskEntityToEmployeeMapper {
    /**
     * account maps to username, and every other field keeps the same name.
     */
    operator fun invoke(entity: EmployeeEntity) = TaskEmployee(
        id = entity.id,
        username = entity.account,
        photoUrl = entity.photoUrl,
        firstName = entity.firstName,
        lastName = entity.lastName,
        middleName = entity.middleName
    )
}
