package ru.x5.mrm.employee.data.mapper

import ru.x5.mrm.database.entities.EmployeeEntity
import ru.x5.mrm.employee.data.model.DataEmployee

/**
 * Maps a bare employee row. Divisions and schedule are always empty here, so use the
 * departments-and-schedules mapper when those are needed.
 */
internal object DataEmployeeMapper : (EmployeeEntity) -> DataEmployee {
    override operator fun invoke(entity: EmployeeEntity): DataEmployee {
        return DataEmployee(
            employeeId = entity.id,
            account = entity.account,
            firstName = entity.firstName,
            secondName = entity.lastName,
            lastName = entity.middleName,
            avatarId = entity.photoUrl,
            positionName = entity.position,
            phone = entity.phone,
            divisions = emptyList(),
            schedule = emptyList(),
            isWork = entity.inStore
        )
    }
}
