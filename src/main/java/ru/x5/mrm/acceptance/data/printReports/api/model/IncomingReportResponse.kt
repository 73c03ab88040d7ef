package ru.x5.mrm.acceptance.data.printReports.api.model

import kotlinx.serialization.Serializable

/**
 *  Отчет для печати
 */
@Serializable
class IncomingReportResponse(
    /**
     * Тип отчета
     */
    val type: String,
    /**
     * Названия отчета
     */
    val name: String,
    /**
     * Доступные операции с отчетом
     */
    val affordances: List<String> = emptyList()
)
