package ru.x5.mrm.planogramList.details.domain.model

/**
 * Тот, кто создает планограмму и ответственный за ее выполнение
 * @param fistName имя
 * @param lastName фамилия
 * @param middleName отчество
 */
class PlanogramAssignee(
    val fistName: String,
    val lastName: String,
    val middleName: String,
)
