package ru.x5.dalnetra.aura.features.employee.presentation.model

import kotlinx.datetime.LocalTime

import ru.x5.dalnetra.aura.common.features.departments.domain.model.Department
import ru.x5.dalnetra.aura.common.features.employees.domain.model.EmployeeShiftType

/*
 * Тип данных для представления сотрудника
 */
data class UiEmployeeProfile(
    val id: Int = 0,
    val firstName: String = "",
    val lastName: String = "",
    val position: String? = null,
    val personnelNumber: String = "",
    val account: String = "",
    val photoUrl: String? = null,
    val departments: List<Department> = listOf(),
    val shiftTitle: String = "",
    val shiftText: String? = null,
    val shiftType: EmployeeShiftType = EmployeeShiftType.UNKNOWN,
    val infoList: InfoGroupList = InfoGroupList(),
    val inStore: Boolean? = false,
    val beginShift: LocalTime? = null,
    val endShift: LocalTime? = null
)
