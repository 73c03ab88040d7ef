package ru.x5.mrm.printCis.data.api.model

import kotlinx.serialization.Serializable

/**
 * Запрос на завершение печати по перемаркировке
 * @param action - действие
 * @param cises - список кодов маркировки
 */
@Serializable
class TaskRemarkingPrintCompleteRequest(
    val action: String,
    val cises: List<String>
)
