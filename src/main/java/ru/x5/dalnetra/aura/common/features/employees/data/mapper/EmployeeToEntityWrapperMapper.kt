package ru.x5.dalnetra.aura.common.features.employees.data.mapper

import kotlinx.datetime.LocalDate

import ru.x5.dalnetra.aura.common.database.entities.EmployeeEntity
import ru.x5.dalnetra.aura.common.database.entities.EmployeeToDepartmentEntity
import ru.x5.dalnetra.aura.common.database.entities.VacationEntity
import ru.x5.dalnetra.aura.common.database.entities.wrapper.ScheduleEntityWrapper
import ru.x5.dalnetra.aura.common.database.entities.wrapper.VacationWrapper
import ru.x5.dalnetra.aura.common.features.employees.data.api.response.EmployeeResponse
import ru.x5.dalnetra.platform.core.formatting.string.names.getOrDummy

object EmployeeToEntityWrapperMapper {

    /**
     * Splits one response into rows for the employee, department links, schedules and vacations.
     * Throws if a vacation begin or end is not an ISO date.
     */
    operator fun invoke(response: EmployeeResponse): EmployeeEntityWrapper {
        return response.run {
            // Only login goes through getOrDummy; username is stored as received.
            val employee = EmployeeEntity(
                id = id.toInt(),
                login = username.getOrDummy(),
                username = username,
                firstName = firstName.getOrDummy(),
                middleName = middleName.getOrDummy(),
                lastName = lastName.getOrDummy(),
                phoneNumber = phoneNumber,
                email = personNumber,
                position = position,
                photo = photo,
                inStore = inStore
            )
            // Adds one link per department id, so an empty list adds no links and a repeated id
            // adds repeated rows.
            val employeeToDepartmentList = mutableListOf<EmployeeToDepartmentEntity>().apply {
                // Inside apply, this is the list, so the employee id is reached through this@run.
                departments.forEach { departmentId ->
                    this.add(
                        EmployeeToDepartmentEntity(
                            employeeId = this@run.id.toInt(),
                            departmentId = departmentId
                        )
                    )
                }
            }
            // Always holds exactly one wrapper. When shifts is null, that wrapper's list is empty.
            val scheduleList = mutableListOf(
                ScheduleEntityWrapper(
                    id = this.id,
                    list = shifts?.map { schedule ->
                        ScheduleToEntityMapper.invoke(id = id, from = schedule)
                    } ?: emptyList()
                )
            )

            // A null vacation list gives an empty vacationList. Every entry uses the same
            // AUTO_GENERATE_ID.
            val vacationWrapper = VacationWrapper(
                employeeId = this.id,
                vacationList = vacation?.map { vacation ->
                    VacationEntity(
                        id = AUTO_GENERATE_ID,
                        vacationType = vacation.typeId,
                        employeeId = this.id,
                        label = vacation.label,
                        datetimeStart = LocalDate.parse(vacation.begin),
                        datetimeEnd = LocalDate.parse(vacation.end),
                        comment = vacation.details,
                    )
                } ?: emptyList()
            )

            EmployeeEntityWrapper(
                employee = employee,
                employeeToDepartmentEntity = employeeToDepartmentList,
                scheduleEntityWrappers = scheduleList,
                vacationWrapper = vacationWrapper
            )
        }
    }
}
