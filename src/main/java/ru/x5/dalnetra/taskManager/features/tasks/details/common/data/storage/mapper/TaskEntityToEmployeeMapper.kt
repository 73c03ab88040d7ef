package ru.x5.dalnetra.taskManager.features.tasks.details.common.data.storage.mapper

import ru.x5.dalnetra.aura.common.database.entities.EmployeeEntity
import ru.x5.dalnetra.taskManager.features.tasks.details.common.domain.model.TaskEmployee

object TaskEntityToEmployeeMapper {
    /**
     * photoUrl maps to photo, and every other field keeps the same name.
     */
    operator fun invoke(entity: EmployeeEntity) = TaskEmployee(
        id = entity.id,
        account = entity.account,
        photo = entity.photoUrl,
        firstName = entity.firstName,
        lastName = entity.lastName,
        middleName = entity.middleName
    )
}
