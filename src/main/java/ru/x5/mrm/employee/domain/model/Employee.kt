package ru.x5.mrm.employee.domain.model

import java.time.LocalDateTime
import ru.x5.mrm.core.model.EmployeeShiftType

/**
 * Данные сотрудника
 */
class Employee(
    /**
     * ID
     */
    val id: Int,

    /**
     * Логин
     */
    val username: String?,

    /**
     * Полное имя
     */
    val fullName: String,

    /**
     * Имя
     */
    val firstName: String,

    /**
     * Фамилия
     */
    val lastName: String,

    /**
     * Отчество
     */
    val middleName: String?,

    /**
     * URL фото профиля
     */
    val photoUrl: String?,

    /**
     * Должность
     */
    val position: String?,

    /**
     * Тип смены
     */
    val shiftType: EmployeeShiftType,

    /**
     * Время начала смены
     */
    val todayShiftBegin: LocalDateTime?,

    /**
     * Время окончания смены
     */
    val todayShiftEnd: LocalDateTime?,

    /**
     * Фильтр "В магазине"
     */
    val inStore: Boolean,
)
