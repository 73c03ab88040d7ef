/*
 * Converts a list of employee responses into database entities in one pass. For each response it
 * appends one EmployeeEntity, one ScheduleEntityWrapper and one link row per department id to
 * three lists. The three lists are returned together in an EmployeeEntityWrapper. Employees and
 * schedule wrappers keep the same order and count as the input. The link list's length is the sum
 * of all departmentsList sizes.
 */
package ru.x5.dalnetra.mrm_una.bridge.configuration.model

import ru.x5.mrm.core.ktx.todayLocalDateInString
import ru.x5.mrm.database.entities.EmployeeEntity
import ru.x5.mrm.database.entities.EmployeeToDepartmentEntity
import ru.x5.mrm.database.entities.ScheduleEntity
import ru.x5.mrm.database.entities.wrapper.ScheduleEntityWrapper
import ru.x5.dalnetra.mrm_una.bridge.configuration.model.api.UnaEmployeeResponse

object EmployeesToEntityMapper :
    (List<UnaEmployeeResponse>) -> EmployeeEntityWrapper {

    override fun invoke(
        responseList: List<UnaEmployeeResponse>
    ): EmployeeEntityWrapper {
        val employees = mutableListOf<EmployeeEntity>()
        val employeeToDepartments = mutableListOf<EmployeeToDepartmentEntity>()
        val scheduleEntityWrappers = mutableListOf<ScheduleEntityWrapper>()

        responseList.forEach {
            employees.add(getEmployeeEntity(it))

            val scheduleEntity = getScheduleEntity(it)
            // Every employee gets a schedule wrapper, empty when there is no shift today, so
            // schedule wrappers line up one-to-one with employees.
            if (scheduleEntity != null) {
                scheduleEntityWrappers.add(
                    ScheduleEntityWrapper(
                        employeeId = it.id,
                        schedules = arrayListOf(scheduleEntity)
                    )
                )
            } else scheduleEntityWrappers.add(
                ScheduleEntityWrapper(
                    employeeId = it.id,
                    schedules = emptyList()
                )
            )

            val departments = getCrossEmployeeToDepartmentList(it.id, it.departmentsList)
            employeeToDepartments.addAll(departments)
        }

        return EmployeeEntityWrapper(
            employees = employees,
            employeeToDepartmentEntity = employeeToDepartments,
            scheduleEntityWrappers = scheduleEntityWrappers
        )
    }

    private fun getEmployeeEntity(response: UnaEmployeeResponse) = EmployeeEntity(
        id = response.id,
        firstName = response.firstName,
        middleName = response.middleName,
        lastName = response.lastName,
        phone = response.phoneNumber,
        account = response.account,
        personNumber = response.personNumber,
        position = response.position,
        photoUrl = response.photo,
        inStore = response.inStore
    )

    /**
     * Returns null when todayShift is null; otherwise builds one schedule stamped with today's
     * date string and copies the planned and actual times from the shift.
     */
    private fun getScheduleEntity(response: UnaEmployeeResponse): ScheduleEntity? {
        val shift = response.todayShift

        return if (shift != null) {
            val date = todayLocalDateInString()
            ScheduleEntity(
                employeeId = response.id,
                date = date,
                timeBegin = shift.begin,
                timeEnd = shift.end,
                actualTimeBegin = shift.actualTimeBegin,
                actualTimeEnd = shift.actualTimeEnd
            )
        } else null
    }

    /**
     * Makes one link row per department id, so departments [3, 7] yield two rows; duplicate ids
     * are kept and an empty list yields none.
     */
    private fun getCrossEmployeeToDepartmentList(
        employeeId: Int,
        departmentIds: List<Int>
    ): List<EmployeeToDepartmentEntity> = departmentIds.map {
        EmployeeToDepartmentEntity(employeeId = employeeId, departmentId = it)
    }
}
