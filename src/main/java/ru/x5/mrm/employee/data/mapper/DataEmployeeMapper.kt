/*
 * Converts a stored employee row into the data-layer employee model, copying its fields one to one
 * except that account becomes username.
 */
package ru.x5.mrm.employee.data.mapper

import ru.x5.mrm.database.entities.EmployeeEntity
import ru.x5.mrm.employee.data.model.DataEmployee

internal object DataEmployeeMapper : (EmployeeEntity) -> DataEmployee {
    override operator fun invoke(entity: EmployeeEntity): DataEmployee {
        // Department ids and schedules are always set to empty lists, because only the bare
        // employee entity is read here.
        return DataEmployee(
            id = entity.id,
            username = entity.account,
            firstName = entity.firstName,
            lastName = entity.lastName,
            middleName = entity.middleName,
            photoUrl = entity.photoUrl,
            position = entity.position,
            phone = entity.phone,
            assignedDepartmentIds = emptyList(),
            schedules = emptyList(),
            inStore = entity.inStore
        )
    }
}
