package ru.x5.mrm.acceptance.data.printReports.api

import ru.x5.mrm.acceptance.data.printReports.api.model.IncomingReportResponse

/**
 * GK's reports of an incoming (arrival): the ones it can print and printing a set of them.
 */
interface PrintReportsApi {

    suspend fun getIncomingReports(incomingId: Long): List<IncomingReportResponse>

    suspend fun printIncomingReports(
        incomingId: Long,
        types: List<String>,
        printerName: String,
        numberOfCopies: Int,
    )
}
