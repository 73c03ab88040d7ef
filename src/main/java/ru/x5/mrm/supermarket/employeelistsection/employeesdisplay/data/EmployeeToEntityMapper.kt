/*
 * Turns one employee response into the database entities to store: the employee row, one
 * employee-to-department link per department id, and schedule data. The schedule list always holds
 * exactly one wrapper keyed by the response id. That wrapper carries today's shift when the
 * response has one and an empty list otherwise, so an employee without a shift still gets a
 * wrapper.
 */
package ru.x5.mrm.supermarket.employeelistsection.employeesdisplay.data

import ru.x5.mrm.core.ktx.todayLocalDateInString
import ru.x5.mrm.database.entities.EmployeeEntity
import ru.x5.mrm.database.entities.EmployeeToDepartmentEntity
import ru.x5.mrm.database.entities.ScheduleEntity
import ru.x5.mrm.database.entities.wrapper.ScheduleEntityWrapper
import ru.x5.mrm.supermarket.data.response.EmployeeDataResponse

/**
 * Маппер из EmployeeDataResponse в Employee database entities.
 */
object EmployeeToEntityMapper : (EmployeeDataResponse) -> EmployeeEntityWrapper {

    override fun invoke(response: EmployeeDataResponse): EmployeeEntityWrapper {
        val entity = response.getEmployeeEntity()
        val employeeToDepartments = ArrayList<EmployeeToDepartmentEntity>()
        val scheduleEntityWrappers = ArrayList<ScheduleEntityWrapper>()

        // The elvis branch runs only when getScheduleEntity returns null, that is, when todayShift
        // is null, because add never returns null.
        response.getScheduleEntity()?.let { schedule ->
            scheduleEntityWrappers.add(ScheduleEntityWrapper(response.id, arrayListOf(schedule)))
        } ?: scheduleEntityWrappers.add(ScheduleEntityWrapper(response.id, emptyList()))

        employeeToDepartments.addAll(getCrossEmployeeToDepartmentList(response.id, response.departmentsList))

        return EmployeeEntityWrapper(entity, employeeToDepartments, scheduleEntityWrappers)
    }

    /**
     * Получить сущность сотрудника.
     */
    private fun EmployeeDataResponse.getEmployeeEntity(): EmployeeEntity {
        // Arguments are passed by position, so their order must match the EmployeeEntity
        // constructor; here middleName comes before lastName.
        return EmployeeEntity(id, account, firstName, middleName, lastName, phoneNumber,
                personNumber, position, photo, inStore)
    }

    /**
     * Получить сущность расписания для сотрудника на сегодня.
     */
    private fun EmployeeDataResponse.getScheduleEntity(): ScheduleEntity? {
        return todayShift?.let {
            // The date is today's date taken at mapping time, not one from the response, so
            // EntityToEmployeeMapper treats this schedule as today's only while that date is still
            // today.
            val date = todayLocalDateInString()
            ScheduleEntity(id, date, it.begin, it.end, it.actualTimeBegin, it.actualTimeEnd)
        }
    }

    /**
     * Получить список сущностей принадлежности сотрудника и отдела.
     */
    private fun getCrossEmployeeToDepartmentList(employeeId: Int, departmentIds: List<Int>): List<EmployeeToDepartmentEntity> {
        // Each id becomes one link, so duplicate ids give duplicate links and an empty list gives
        // none.
        return departmentIds.map { id -> EmployeeToDepartmentEntity(employeeId, id) }
    }
}
