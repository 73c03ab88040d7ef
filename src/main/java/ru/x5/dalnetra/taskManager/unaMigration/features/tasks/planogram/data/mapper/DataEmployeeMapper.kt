package ru.x5.dalnetra.taskManager.unaMigration.features.tasks.planogram.data.mapper

import ru.x5.dalnetra.aura.common.database.entities.EmployeeEntity
import ru.x5.dalnetra.taskManager.unaMigration.features.tasks.planogram.data.repository.model.DataEmployee

object DataEmployeeMapper {

    /**
     * Roles and features are always empty here, because EmployeeEntity supplies neither; isAdded
     * comes from inStore.
     */
    operator fun invoke(entity: EmployeeEntity) = DataEmployee(
        id = entity.id,
        account = entity.account,
        firstName = entity.firstName,
        lastName = entity.lastName,
        middleName = entity.middleName,
        photoUrl = entity.photoUrl,
        post = entity.position,
        shift = entity.phone,
        roles = listOf(),
        features = listOf(),
        isAdded = entity.inStore
    )
}
