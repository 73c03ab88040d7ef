/*
 * Converts a batch of employee responses into three groups of database rows, returned together in
 * one wrapper: employee rows, employee-to-department link rows and per-employee schedule groups.
 * Each response is handled once, in input order. Each employee contributes one employee row, one
 * schedule group, and one link row per department id.
 */
package ru.x5.dalnetra.features.settings.data.mapper

import kotlinx.datetime.LocalDate
import ru.x5.dalnetra.aura.common.database.entities.EmployeeEntity
import ru.x5.dalnetra.aura.common.database.entities.EmployeeToDepartmentEntity
import ru.x5.dalnetra.aura.common.database.entities.ScheduleEntity
import ru.x5.dalnetra.aura.common.database.entities.wrapper.ScheduleEntityWrapper
import ru.x5.dalnetra.aura.common.features.employees.data.api.response.EmployeeTodayShiftResponse
import ru.x5.dalnetra.aura.common.features.employees.data.mapper.EmployeeTodayShiftMapper
import ru.x5.dalnetra.features.settings.data.model.EmployeeEntityWrapper
import ru.x5.dalnetra.features.settings.data.model.EmployeeResponse
import ru.x5.dalnetra.platform.core.formatting.string.names.getOrDummy
import ru.x5.dalnetra.platform.core.formatting.time.now

object EmployeeToEntityMapper {

    /**
     * Accumulates into mutable lists while iterating, so an empty input yields a wrapper holding
     * three empty lists.
     */
    operator fun invoke(responseList: List<EmployeeResponse>): EmployeeEntityWrapper {
        val employee = mutableListOf<EmployeeEntity>()
        val crossEmployeeToDepartmentList = mutableListOf<EmployeeToDepartmentEntity>()
        val scheduleEntityWrapperList = mutableListOf<ScheduleEntityWrapper>()
        responseList.forEach { response ->
            employee.add(getEmployeeEntity(response))
            // Link rows for all employees go into one flat list, appended in response order.
            crossEmployeeToDepartmentList.addAll(getCrossEmployeeToDepartmentList(response.id, response.departmentsList))
            // Every employee gets exactly one schedule wrapper keyed by its id. It holds the
            // today-shift schedule when one exists, and otherwise an empty schedule list, so
            // employees without a shift are still represented.
            getScheduleEntity(response)?.let {
                scheduleEntityWrapperList.add(ScheduleEntityWrapper(schedules = arrayListOf(it), employeeId = response.id.toLong()))
            } ?: run {
                scheduleEntityWrapperList.add(ScheduleEntityWrapper(schedules = emptyList(), employeeId = response.id.toLong()))
            }
        }
        return EmployeeEntityWrapper(employee, crossEmployeeToDepartmentList, scheduleEntityWrapperList )
    }

    /**
     * Copies the response fields one to one, except userName, which is getOrDummy applied to the
     * account.
     */
    private fun getEmployeeEntity(response: EmployeeResponse): EmployeeEntity {
        return EmployeeEntity(
            id = response.id,
            userName = response.account.getOrDummy(),
            account = response.account,
            firstName = response.firstName,
            middleName = response.middleName,
            lastName = response.lastName,
            phone = response.phoneNumber,
            personNumber = response.personNumber,
            position = response.position,
            photoUrl = response.photo,
            inStore = response.inStore,
        )
    }

    /**
     * Returns null when the response has no today shift. Otherwise the shift goes through the
     * shared shift mapper, and the row takes its times from that mapper's start, end, enter and
     * exit values.
     */
    private fun getScheduleEntity(response: EmployeeResponse): ScheduleEntity? {
        var scheduleEntity: ScheduleEntity? = null
        if (response.todayShift != null) {
            val initShift = EmployeeTodayShiftResponse(
                date = response.todayShift.date,
                timeBegin = response.todayShift.timeBegin,
                timeEnd = response.todayShift.timeEnd,
                actualTimeBegin = response.todayShift.actualTimeBegin,
                actualTimeEnd = response.todayShift.actualTimeEnd
            )
            val todayShift = EmployeeTodayShiftMapper(initShift)
            // The row's date comes from LocalDate.now() rather than the shift's own date. Begin
            // and end take the time part of the mapped start and end date-times.
            scheduleEntity = ScheduleEntity(
                employeeId = response.id.toLong(),
                date = LocalDate.now(),
                timeBegin = todayShift.startDateTime.time,
                timeEnd = todayShift.endDateTime.time,
                actualTimeBegin = todayShift.employeeEnterDateTime,
                actualTimeEnd = todayShift.employeeExitDateTime

            )
        }
        return scheduleEntity
    }

    /**
     * One link row per department id, in the given order. Duplicate ids produce duplicate rows,
     * and an empty list yields none.
     */
    private fun getCrossEmployeeToDepartmentList(employeeId: Int, departments: List<Int>): List<EmployeeToDepartmentEntity> {
        return departments.map {
            EmployeeToDepartmentEntity(
                employeeId = employeeId,
                departmentId = it
            )
        }
    }
}
