/*
 * Maps an employee response into the wrapper of entities stored for that employee. The wrapper
 * holds the employee row, one department link per department id, a single schedule wrapper with
 * one schedule entity per shift, and a vacation wrapper with one entity per vacation. Every child
 * entity takes the response's id as its employee id. Shift values are copied as they arrive, while
 * vacation begin and end texts are parsed into dates with the shared formatter.
 */
package ru.x5.mrm.employee.data

import ru.x5.mrm.core.date.createSimpleDateFormatter
import ru.x5.mrm.database.converter.model.VacationType
import ru.x5.mrm.database.entities.EmployeeEntity
import ru.x5.mrm.database.entities.EmployeeToDepartmentEntity
import ru.x5.mrm.database.entities.ScheduleEntity
import ru.x5.mrm.database.entities.VacationEntity
import ru.x5.mrm.database.entities.wrapper.ScheduleEntityWrapper
import ru.x5.mrm.database.entities.wrapper.VacationWrapper

/**
 * Every mapped vacation entity gets this same id, 0, and no id is taken from the response's
 * vacations.
 */
private const val AUTO_GENERATE_ID = 0

/**
 * The employee from the backend as it is stored: the employee, a link to each of its departments, its shifts and its
 * vacations, all under the employee's id.
 */
object EmployeeToEntityMapper : (EmployeeResponse) -> EmployeeEntityWrapper {

    /**
     * Created once when the object is initialised and then reused by every invoke call.
     */
    private val dateFormatter = createSimpleDateFormatter()

    /**
     * run makes the response's fields, such as id and shifts, readable unqualified inside the
     * block.
     */
    override fun invoke(response: EmployeeResponse): EmployeeEntityWrapper = response.run {
        EmployeeEntityWrapper(
            employee = EmployeeEntity(
                id = id,
                account = account,
                firstName = firstName,
                lastName = lastName,
                middleName = middleName,
                phone = phone,
                personNumber = personnelNumber,
                position = position,
                photoUrl = photo,
                inStore = inStore
            ),
            employeeToDepartmentEntity = departments.map { EmployeeToDepartmentEntity(id, it) },
            scheduleEntityWrappers = listOf(
                ScheduleEntityWrapper(id, shifts.map {
                    // The shift's date and its planned and actual times are copied unchanged; only
                    // vacation dates are parsed.
                    ScheduleEntity(
                        employeeId = id,
                        date = it.date,
                        timeBegin = it.begin,
                        timeEnd = it.end,
                        actualTimeBegin = it.actualTimeBegin,
                        actualTimeEnd = it.actualTimeEnd
                    )
                })
            ),
            vacationWrapper = VacationWrapper(
                employeeId = id,
                entities = vacation.map {
                    // typeId indexes VacationType by position, so 0 picks its first entry and a
                    // value outside the entries throws IndexOutOfBoundsException. A date text the
                    // formatter cannot read, or a null formatter, fails the whole mapping.
                    VacationEntity(
                        id = AUTO_GENERATE_ID,
                        typeId = VacationType.entries[it.typeId],
                        employeeId = id,
                        label = it.label,
                        begin = dateFormatter.get()!!.parse(it.begin)!!,
                        end = dateFormatter.get()!!.parse(it.end)!!,
                        details = it.details
                    )
                }
            )
        )
    }
}
