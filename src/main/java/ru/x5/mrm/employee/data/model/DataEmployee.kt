package ru.x5.mrm.employee.data.model

/**
 * Сотрудник, полученный из даты
 *
 * @property id - Id
 * @property username - учетный номер
 * @property firstName - имя
 * @property lastName - фамилия
 * @property middleName - отчество
 * @property photoUrl - ссылка на фото
 * @property position - позиция
 * @property phone - телефон
 *
 * @property assignedDepartmentIds - список id активных отделов
 * @property schedules - расписание смен
 * @property inStore - находится в магазине
 */
data class DataEmployee(
    val id: Int,
    val username: String,
    val firstName: String,
    val lastName: String,
    val middleName: String?,
    val photoUrl: String?,
    val position: String?,
    val phone: String?,
    val assignedDepartmentIds: List<Int>,
    val schedules: List<Schedule>,
    val inStore: Boolean,
)
