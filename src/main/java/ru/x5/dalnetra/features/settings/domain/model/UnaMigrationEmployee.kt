package ru.x5.dalnetra.features.settings.domain.model

import kotlinx.datetime.LocalDateTime
import ru.x5.dalnetra.aura.common.features.employees.domain.model.EmployeeShiftType

/**
 * Data class, so equality and copy include isCheck; toggling it yields an unequal instance. Either
 * shift time may be null.
 */
data class UnaMigrationEmployee(
    val isCheck: Boolean,
    val id: Int, // Id сотрудника
    val fullName: String, // ФИО сотрудника
    val shortName: String,
    val position: String, // Должность сотрудника
    val photoUrl: String?, // Ссылка на аватар сотрудника
    val todayShiftBegin: LocalDateTime?, // Время начала смены на сегодня
    val todayShiftEnd: LocalDateTime?, // Время окончания смены на сегодня
    val departments: List<UnaMigrationDepartment>, // Список отделов
    val shiftType: EmployeeShiftType
)
