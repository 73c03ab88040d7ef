/*
 * Turns an employee network response plus the full department list into the settings-domain
 * employee. The optional today shift is first rebuilt as the shared today-shift response type and
 * passed through the common shift mapper. The mapped start and end feed the shift fields and, with
 * the in-store flag, the shift-type calculation.
 */
package ru.x5.dalnetra.features.settings.data.mapper

import ru.x5.dalnetra.aura.common.features.employees.data.api.response.EmployeeTodayShiftResponse
import ru.x5.dalnetra.aura.common.features.employees.data.mapper.EmployeeTodayShiftMapper
import ru.x5.dalnetra.aura.common.features.employees.domain.model.getShiftType
import ru.x5.dalnetra.features.settings.data.model.EmployeeResponse
import ru.x5.dalnetra.features.settings.domain.model.UnaMigrationDepartment
import ru.x5.dalnetra.features.settings.domain.model.UnaMigrationEmployee

object EmployeeMapper {

    operator fun invoke(
        response: EmployeeResponse,
        departments: List<UnaMigrationDepartment>,
    ): UnaMigrationEmployee {
        // Null when the response has no today shift, which leaves shift begin and end null and
        // passes two nulls to getShiftType.
        val todayShift = response.todayShift?.let {
            EmployeeTodayShiftMapper(
                EmployeeTodayShiftResponse(
                    date = it.date,
                    timeBegin = it.timeBegin,
                    timeEnd = it.timeEnd,
                    actualTimeBegin = it.actualTimeBegin,
                    actualTimeEnd = it.actualTimeEnd
                )
            )
        }
        // The employee starts unchecked. Position is forced non-null, so a response without one
        // throws. Departments keeps only entries whose id is in the response's department id list,
        // in the order of the given list.
        return UnaMigrationEmployee(
            isCheck = false,
            id = response.id,
            fullName = makeFullName(
                firstName = response.firstName,
                lastName = response.lastName,
                middleName = response.middleName,
            ),
            shortName = makeLasNameWithInitials(
                firstName = response.firstName,
                lastName = response.lastName,
                middleName = response.middleName,
            ),
            position = response.position!!,
            photoUrl = response.photo,
            todayShiftBegin = todayShift?.startDateTime,
            todayShiftEnd = todayShift?.endDateTime,
            departments = departments.filter { response.departmentsList.contains(it.id) },
            shiftType = getShiftType(todayShift?.startDateTime, todayShift?.endDateTime, response.inStore),
        )
    }
}
