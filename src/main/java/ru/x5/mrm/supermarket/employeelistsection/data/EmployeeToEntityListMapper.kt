/*
 * Turns a batch of employee responses into database entities in one pass. For each response it
 * adds one employee entity, one schedule wrapper keyed by the response id, and one
 * employee-department link per listed department. The three lists are then bundled into an
 * EmployeeEntityWrapperList. The helpers are pure conversions with no shared state, and only the
 * schedule helper reads the current date.
 */
package ru.x5.mrm.supermarket.employeelistsection.data

import ru.x5.mrm.core.ktx.todayLocalDateInString
import ru.x5.mrm.database.entities.EmployeeEntity
import ru.x5.mrm.database.entities.EmployeeToDepartmentEntity
import ru.x5.mrm.database.entities.ScheduleEntity
import ru.x5.mrm.database.entities.wrapper.ScheduleEntityWrapper
import ru.x5.mrm.supermarket.data.response.EmployeeDataResponse

object EmployeeToEntityListMapper :
    (List<EmployeeDataResponse>) -> EmployeeEntityWrapperList {
    override fun invoke(responseList: List<EmployeeDataResponse>): EmployeeEntityWrapperList {
        val employees = arrayListOf<EmployeeEntity>()
        val employeeToDepartments = arrayListOf<EmployeeToDepartmentEntity>()
        val scheduleEntityWrappers = arrayListOf<ScheduleEntityWrapper>()

        responseList.forEach { response ->
            employees.add(getEmployeeEntity(response))

            // A wrapper is added even when there is no shift today, with an empty list, so
            // employees and scheduleEntityWrappers always have the same length and order; an empty
            // response list yields three empty lists.
            val scheduleEntity = getScheduleEntity(response)
            if (scheduleEntity != null) {
                scheduleEntityWrappers.add(
                    ScheduleEntityWrapper(response.id, arrayListOf(scheduleEntity))
                )
            } else {
                scheduleEntityWrappers.add(
                    ScheduleEntityWrapper(response.id, emptyList())
                )
            }

            // Duplicate department ids in a response produce duplicate link entities, and an empty
            // departmentsList adds none.
            employeeToDepartments.addAll(
                getCrossEmployeeToDepartmentList(response.id, response.departmentsList)
            )
        }

        return EmployeeEntityWrapperList(
            employees,
            employeeToDepartments,
            scheduleEntityWrappers
        )
    }

    private fun getEmployeeEntity(response: EmployeeDataResponse): EmployeeEntity {
        return with(response) {
            EmployeeEntity(
                id = id,
                account = account,
                firstName = firstName,
                middleName = middleName,
                lastName = lastName,
                phone = phoneNumber,
                personNumber = personNumber,
                position = position,
                photoUrl = photo,
                inStore = inStore
            )
        }
    }


    /**
     * Returns null when the response has no shift for today. Otherwise the schedule is dated with
     * today's local date rather than a date from the response, and it copies the planned and
     * actual begin and end times as given.
     */
    private fun getScheduleEntity(response: EmployeeDataResponse): ScheduleEntity? {
        return if (response.todayShift != null) {
            val today = todayLocalDateInString()
            ScheduleEntity(
                employeeId = response.id,
                date = today,
                timeBegin = response.todayShift!!.begin,
                timeEnd = response.todayShift!!.end,
                actualTimeBegin = response.todayShift!!.actualTimeBegin,
                actualTimeEnd = response.todayShift!!.actualTimeEnd
            )
        } else {
            null
        }
    }

    /**
     * For example, employee 7 with departments [2, 5] yields links (7, 2) and (7, 5) in that
     * order.
     */
    private fun getCrossEmployeeToDepartmentList(
        employeeId: Int, departmentIds: List<Int>
    ): List<EmployeeToDepartmentEntity> {
        val employeeToDepartmentEntities = arrayListOf<EmployeeToDepartmentEntity>()
        for (departmentId in departmentIds) {
            employeeToDepartmentEntities.add(EmployeeToDepartmentEntity(employeeId, departmentId))
        }
        return employeeToDepartmentEntities
    }
}
