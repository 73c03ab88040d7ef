/*
 * Copies a stored employee record field by field into the repository employee model, renaming
 * userName to username.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.tasks.planogram.data.mapper

import ru.x5.dalnetra.aura.common.database.entities.EmployeeEntity
import ru.x5.dalnetra.taskManager.unaMigration.features.tasks.planogram.data.repository.model.DataEmployee

/**
 * Callers use this stateless object as a function through invoke, as in
 * DataEmployeeMapper(entity).
 */
object DataEmployeeMapper {

    /**
     * Departments and schedules are always empty here, because EmployeeEntity supplies neither.
     */
    operator fun invoke(entity: EmployeeEntity) = DataEmployee(
        id = entity.id,
        username = entity.userName,
        firstName = entity.firstName,
        lastName = entity.lastName,
        middleName = entity.middleName,
        photoUrl = entity.photoUrl,
        position = entity.position,
        phone = entity.phone,
        assignedDepartmentIds = listOf(),
        schedules = listOf(),
        inStore = entity.inStore
    )
}
