package ru.x5.dalnetra.mrm_una.bridge.configuration.model.api

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Employee (сотрудник).
 *
 * @param id id
 * @param firstName Имя
 * @param lastName Фамилия
 * @param middleName Отчество
 * @param account Учетная запись
 * @param phoneNumber Телефонный номер
 * @param personNumber Табельный номер
 * @param position Должность
 * @param photo Ссылка на загруженное фото
 * @param departmentsList Перечисление кодов отделов
 * @param todayShift Объект смен на сегодня
 * @param inStore Поле для проверки наличия сотрудника в магазине.
 */
@Serializable
data class UnaEmployeeResponse(
    val id: Int,
    @SerialName("first_name")
    val firstName: String,
    @SerialName("last_name")
    val lastName: String,
    @SerialName("middle_name")
    val middleName: String,
    @SerialName("username")
    val account: String,
    @SerialName("phone_number")
    val phoneNumber: String?,
    @SerialName("person_number")
    val personNumber: String?,
    val position: String?,
    val photo: String?,
    @SerialName("departments")
    val departmentsList: List<Int>,
    @SerialName("today_shift")
    val todayShift: ShiftResponse?,
    @SerialName("in_store")
    val inStore: Boolean = false,
)
