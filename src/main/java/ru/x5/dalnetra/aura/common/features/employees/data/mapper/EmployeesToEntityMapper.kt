/*
 * Converts domain Employee objects into the database rows stored for them: employee entities,
 * employee-to-department link rows and schedule wrappers. invoke walks the list once. It gets each
 * employee row from EmployeeEntityMapper and the other rows from the two private helpers, then
 * returns all three lists, filled in input order, in one EmployeesEntityWrapper.
 */
package ru.x5.dalnetra.aura.common.features.employees.data.mapper

import kotlinx.datetime.LocalDate

import ru.x5.dalnetra.aura.common.database.entities.EmployeeEntity
import ru.x5.dalnetra.aura.common.database.entities.EmployeeToDepartmentEntity
import ru.x5.dalnetra.aura.common.database.entities.ScheduleEntity
import ru.x5.dalnetra.aura.common.database.entities.wrapper.ScheduleEntityWrapper
import ru.x5.dalnetra.aura.common.features.employees.domain.model.Employee
import ru.x5.dalnetra.platform.core.formatting.time.now

object EmployeesToEntityMapper {
    operator fun invoke(employees: List<Employee>): EmployeesEntityWrapper {
        val employeeEntities = mutableListOf<EmployeeEntity>()
        val crossEntities = mutableListOf<EmployeeToDepartmentEntity>()
        val schedules = mutableListOf<ScheduleEntityWrapper>()

        employees.forEach { employee ->
            employeeEntities.add(EmployeeEntityMapper(employee))
            val scheduleEntity = getScheduleEntity(employee)
            if (scheduleEntity != null) {
                schedules.add(ScheduleEntityWrapper(employee.id, arrayListOf(scheduleEntity)))
            } else {
                // Every employee gets a wrapper, with an empty list when there is no shift today,
                // so the schedule list has exactly one entry per input employee.
                schedules.add(ScheduleEntityWrapper(employee.id, emptyList()))
            }

            crossEntities.addAll(getCrossEmployeeToDepartmentList(employee.id.toInt(), employee.departmentIds))
        }

        return EmployeesEntityWrapper(employeeEntities, crossEntities, schedules)
    }

    private fun getScheduleEntity(employee: Employee): ScheduleEntity? {
        return if (employee.todayShift != null) {
            // Only today's shift is stored, and it is dated with LocalDate.now() at mapping time
            // rather than with a date taken from the shift itself.
            ScheduleEntity(
                employeeId = employee.id,
                date = LocalDate.now(),
                timeBegin = employee.todayShift.startDateTime.time,
                timeEnd = employee.todayShift.endDateTime.time,
                actualTimeBegin = employee.todayShift.employeeEnterDateTime,
                actualTimeEnd = employee.todayShift.employeeExitDateTime
            )
        } else {
            null
        }
    }

    private fun getCrossEmployeeToDepartmentList(employeeId: Int, departmentIds: List<Int>): List<EmployeeToDepartmentEntity> {
        val crossEntities = mutableListOf<EmployeeToDepartmentEntity>()

        // Each department id gives one link row, so an empty list adds none and a repeated id adds
        // a repeated row.
        departmentIds.forEach {
            crossEntities.add(
                EmployeeToDepartmentEntity(
                    employeeId = employeeId,
                    departmentId = it
                )
            )
        }

        return crossEntities
    }
}
