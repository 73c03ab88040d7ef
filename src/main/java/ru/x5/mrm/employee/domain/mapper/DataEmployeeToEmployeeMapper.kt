package ru.x5.mrm.employee.domain.mapper

import ru.x5.mrm.core.ktx.isToday
import ru.x5.mrm.core.ktx.makeFullName
import ru.x5.mrm.core.model.getShiftType
import ru.x5.mrm.employee.data.model.DataEmployee
import ru.x5.mrm.employee.domain.model.Employee

/**
 * Преобразует [DataEmployee] в [Employee]
 */
object DataEmployeeToEmployeeMapper : (DataEmployee) -> Employee {
    /**
     * Преобразовать [DataEmployee] в [Employee]. Берется один расписание на сегоднешний день
     */
    override fun invoke(dataEmployee: DataEmployee): Employee =
        dataEmployee.schedules.firstOrNull { it.date.isToday() }.let { todayShift ->
            Employee(
                id = dataEmployee.id,
                username = dataEmployee.username,
                fullName = makeFullName(
                    dataEmployee.firstName,
                    dataEmployee.lastName,
                    dataEmployee.middleName,
                ),
                firstName = dataEmployee.firstName,
                lastName = dataEmployee.lastName,
                middleName = dataEmployee.middleName,
                photoUrl = dataEmployee.photoUrl,
                position = dataEmployee.position,
                shiftType = getShiftType(
                    todayShiftBegin = todayShift?.timeBegin,
                    todayShiftEnd = todayShift?.timeEnd,
                    inStore = dataEmployee.inStore,
                ),
                todayShiftBegin = todayShift?.timeBegin,
                todayShiftEnd = todayShift?.timeEnd,
                inStore = dataEmployee.inStore,
            )
        }
}
