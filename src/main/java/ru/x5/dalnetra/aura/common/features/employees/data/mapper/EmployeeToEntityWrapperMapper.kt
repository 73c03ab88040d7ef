/*
 * Converts one network employee response into everything stored for that employee: the employee
 * row, one department link per listed department, a schedule wrapper and a vacation wrapper,
 * returned together as EmployeeEntityWrapper. The id goes through toInt for the row and the links,
 * while both wrappers keep it as received.
 */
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

    operator fun invoke(response: EmployeeResponse): EmployeeEntityWrapper {
        return response.run {
            // Only userName goes through getOrDummy; the account is stored as received.
            val employee = EmployeeEntity(
                id = id.toInt(),
                userName = username.getOrDummy(),
                account = username,
                firstName = firstName.getOrDummy(),
                middleName = middleName.getOrDummy(),
                lastName = lastName.getOrDummy(),
                phone = phoneNumber,
                personNumber = personNumber,
                position = position,
                photoUrl = photo,
                inStore = inStore
            )
            // Each entry of departments yields one link row in the same order; repeated ids give
            // repeated rows and an empty list gives none.
            val employeeToDepartmentList = mutableListOf<EmployeeToDepartmentEntity>().apply {
                // this@run names the response, because inside apply this is the list being filled.
                departments.forEach { departmentId ->
                    this.add(
                        EmployeeToDepartmentEntity(
                            employeeId = this@run.id.toInt(),
                            departmentId = departmentId
                        )
                    )
                }
            }
            // The list always holds exactly one wrapper; a null shifts list gives it empty
            // schedules rather than dropping it, and each shift goes through
            // ScheduleToEntityMapper.
            val scheduleList = mutableListOf(
                ScheduleEntityWrapper(
                    employeeId = this.id,
                    schedules = shifts?.map { schedule ->
                        ScheduleToEntityMapper.invoke(employeeId = id, shift = schedule)
                    } ?: emptyList()
                )
            )

            // A null vacation list gives an empty entities list. Every entry uses the same
            // AUTO_GENERATE_ID.
            val vacationWrapper = VacationWrapper(
                employeeId = this.id,
                entities = vacation?.map { vacation ->
                    VacationEntity(
                        id = AUTO_GENERATE_ID,
                        typeId = vacation.typeId,
                        employeeId = this.id,
                        label = vacation.label,
                        begin = LocalDate.parse(vacation.begin),
                        end = LocalDate.parse(vacation.end),
                        details = vacation.details,
                    )
                } ?: emptyList()
            )

            // Vacation begin and end go through LocalDate.parse, so a non-ISO date makes the whole
            // mapping throw before this result is built.
            EmployeeEntityWrapper(
                employee = employee,
                employeeToDepartmentEntity = employeeToDepartmentList,
                scheduleEntityWrappers = scheduleList,
                vacationWrapper = vacationWrapper
            )
        }
    }
}
