package ru.x5.mrm.configuration.data

import ru.x5.mrm.core.ktx.todayLocalDateInString
import ru.x5.mrm.database.entities.EmployeeEntity
import ru.x5.mrm.database.entities.EmployeeToDepartmentEntity
import ru.x5.mrm.database.entities.ScheduleEntity
import ru.x5.mrm.database.entities.wrapper.ScheduleEntityWrapper

/**
 * Turns the employee list into employee rows, employee-to-department link rows and one schedule
 * wrapper per employee (empty when the employee has no shift today), all in input order.
 */
internal object EmployeesToEntityMapper : (List<EmployeeDataResponse>) -> EmployeeEntityWrapper {

    override fun invoke(responseList: List<EmployeeDataResponse>): EmployeeEntityWrapper {
        val employees = mutableListOf<EmployeeEntity>()
        val employeeToDepartments = mutableListOf<EmployeeToDepartmentEntity>()
        val scheduleEntityWrappers = mutableListOf<ScheduleEntityWrapper>()
        responseList.forEach { response ->
            employees.add(getEmployeeEntity(response))
            scheduleEntityWrappers.add(ScheduleEntityWrapper(response.id, listOfNotNull(getScheduleEntity(response))))
            employeeToDepartments.addAll(
                response.departmentsList.map { departmentId -> EmployeeToDepartmentEntity(response.id, departmentId) }
            )
        }
        return EmployeeEntityWrapper(employees, employeeToDepartments, scheduleEntityWrappers)
    }

    private fun getEmployeeEntity(response: EmployeeDataResponse) = EmployeeEntity(
        id = response.id,
        account = response.account,
        firstName = response.firstName,
        middleName = response.middleName,
        lastName = response.lastName,
        phone = response.phoneNumber,
        personNumber = response.personNumber,
        position = response.position,
        photoUrl = response.photo,
        inStore = response.inStore
    )

    /**
     * The response carries only today's shift, so its date is the device's local date at mapping
     * time.
     */
    private fun getScheduleEntity(response: EmployeeDataResponse): ScheduleEntity? =
        response.todayShift?.let { shift ->
            ScheduleEntity(
                employeeId = response.id,
                date = todayLocalDateInString(),
                timeBegin = shift.begin,
                timeEnd = shift.end,
                actualTimeBegin = shift.actualTimeBegin,
                actualTimeEnd = shift.actualTimeEnd
            )
        }
}
