/*
 * Converts database employee entities into domain employees field by field, keeping the list's
 * order and size.
 */
package ru.x5.mrm.selectors.employee.data

import ru.x5.mrm.database.entities.EmployeeEntity
import ru.x5.mrm.selectors.employee.domain.model.Employee

/**
 * As an object of function type, it is called directly as EmployeeMapper(list), as the repository
 * does.
 */
object EmployeeMapper : (List<EmployeeEntity>) -> List<Employee> {
    override fun invoke(entities: List<EmployeeEntity>): List<Employee> {
        return entities.map { entity ->
            Employee(
                id = entity.id,
                firstName = entity.firstName,
                middleName = entity.middleName,
                lastName = entity.lastName,
                photoUrl = entity.photoUrl
            )
        }
    }
}
