package ru.x5.mrm.supermarket.employeelistsection.domain

import ru.x5.mrm.core.model.EmployeeShiftType

/**
 * Информация о сотруднике.
 *
 * @param id идентификационный номер.
 * @param fullName ФИО.
 * @param position должность.
 * @param photoUrl адрес нахождения фотографии.
 * @param todayShiftBegin сегодняшнее плановое время начала смены.
 * @param todayShiftEnd сегодняшнее плановое время конца смены.
 * @param inStore отметка прибытия на работу. True - сотрудник на объекте, False - сотрудник не на объекте.
 * @param shiftType отображаемый тип смены сотрудника.
 */
class Employee(
        val id: Int,
        val fullName: String,
        val position: String?,
        val photoUrl: String?,
        val todayShiftBegin: String?,
        val todayShiftEnd: String?,
        val inStore: Boolean,
        val shiftType: EmployeeShiftType
)
