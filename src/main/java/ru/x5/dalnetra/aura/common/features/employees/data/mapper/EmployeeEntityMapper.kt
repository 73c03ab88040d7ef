package ru.x5.dalnetra.aura.common.features.employees.data.mapper

import ru.x5.dalnetra.aura.common.database.entities.EmployeeEntity
import ru.x5.dalnetra.aura.common.features.employees.domain.model.Employee
import ru.x5.dalnetra.platform.core.formatting.string.names.getOrDummy

internal object EmployeeEntityMapper {

    /**
     * Maps a domain Employee to its row. The username is also stored as the account, and departments,
     * isActive, todayShift and isTemporary are not passed.
     */
    operator fun invoke(employee: Employee): EmployeeEntity {
        return employee.run {
            EmployeeEntity(
                id = id.toInt(),
                account = username,
                userName = username,
                firstName = firstName.getOrDummy(),
                middleName = middleName.getOrDummy(),
                lastName = lastName.getOrDummy(),
                phone = phoneNumber,
                personNumber = personNumber,
                position = position,
                photoUrl = photo,
                inStore = inStore
            )
        }
    }
}
