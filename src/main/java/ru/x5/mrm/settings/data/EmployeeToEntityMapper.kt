/*
 * Turns a batch of employee responses into database entities in one pass. For each response it
 * builds an employee row, a schedule wrapper holding zero or one shift for today, and one
 * employee-to-department link per department id. The three lists are then returned together in an
 * EmployeeEntityWrapper. Every list keeps the order of the input.
 */
package ru.x5.mrm.settings.data

import ru.x5.mrm.core.ktx.todayLocalDateInString
import ru.x5.mrm.database.entities.EmployeeEntity
import ru.x5.mrm.database.entities.EmployeeToDepartmentEntity
import ru.x5.mrm.database.entities.ScheduleEntity
import ru.x5.mrm.database.entities.wrapper.ScheduleEntityWrapper

internal object EmployeeToEntityMapper : Function1<List<EmployeeResponse>, EmployeeEntityWrapper> {
    /**
     * An empty responseList yields a wrapper with three empty lists.
     */
    override operator fun invoke(responseList: List<EmployeeResponse>): EmployeeEntityWrapper {
        val employees = mutableListOf<EmployeeEntity>()
        val employeeToDepartments = mutableListOf<EmployeeToDepartmentEntity>()
        val scheduleEntityWrappers = mutableListOf<ScheduleEntityWrapper>()
        responseList.forEach { response ->
            employees.add(getEmployeeEntity(response))
            val scheduleEntity = getScheduleEntity(response)
            if (scheduleEntity != null) {
                // The single shift is wrapped in a list because the wrapper holds a list of
                // schedules per employee.
                scheduleEntityWrappers.add(ScheduleEntityWrapper(response.id, arrayListOf(scheduleEntity)))
            } else {
                // An employee without a shift still gets a wrapper with an empty list, so there is
                // one schedule wrapper per response.
                scheduleEntityWrappers.add(ScheduleEntityWrapper(response.id, emptyList()))
            }
            // Employee 7 with departments [3, 5] adds links (7,3) and (7,5); an empty list adds
            // none, and repeated ids are not merged.
            employeeToDepartments.addAll(getCrossEmployeeToDepartmentList(response.id, response.departmentsList))
        }
        return EmployeeEntityWrapper(employees, employeeToDepartments, scheduleEntityWrappers)
    }

    private fun getEmployeeEntity(
        response: EmployeeResponse
    ) = EmployeeEntity(
        id = response.id,
        account = response.account,
        firstName = response.firstName,
        lastName = response.lastName,
        middleName = response.middleName,
        phone = response.phoneNumber,
        personNumber = response.personNumber,
        position = response.position,
        photoUrl = response.photo,
        inStore = response.inStore
    )

    private fun getScheduleEntity(response: EmployeeResponse): ScheduleEntity? {
        return if (response.todayShift != null) {
            ScheduleEntity(
                employeeId = response.id,
                date = todayLocalDateInString(),
                timeBegin = response.todayShift.begin,
                timeEnd = response.todayShift.end,
                actualTimeBegin = response.todayShift.actualTimeBegin,
                actualTimeEnd = response.todayShift.actualTimeEnd
            )
        } else {
            null
        }
    }

    /**
     * The link list has one entry per department id, in the order the ids arrive.
     */
    private fun getCrossEmployeeToDepartmentList(
        employeeId: Int,
        departmentIds: List<Int>
    ): List<EmployeeToDepartmentEntity> = departmentIds.map { departmentId ->
        EmployeeToDepartmentEntity(employeeId, departmentId)
    }
}
