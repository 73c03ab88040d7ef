package ru.x5.mrm.acceptance.data.printReports.api.model

import kotlinx.serialization.Serializable

/**
 * Отчеты для печати
 */
@Serializable
class ReportsPrintParametersRequest(
    /**
     * Список типов
     */
    val types: List<String>,
    /**
     * Параметры для печати
     */
    val printParameters: PrintParametersRequest
)
