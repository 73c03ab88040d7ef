package ru.x5.mrm.acceptance.data.printReports.api.model

import kotlinx.serialization.Serializable

/**
 * Printer and copy count for printing reports; both fields lack defaults, so both are required.
 */
@Serializable
class PrintParametersRequest(
    /**
     * Название принтера для печати
     */
    val printerName: String,
    /**
     * Сколько копий отчетов нужно напечатать
     */
    val numberOfCopies: Int
)
