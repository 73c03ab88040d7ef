/*
 * Contract for listing the reports available for one incoming id, and for printing selected report
 * types on a named printer in several copies.
 */
package ru.x5.mrm.acceptance.data.printReports.repository

import ru.x5.mrm.acceptance.data.printReports.repository.model.DataIncomingReport

interface IncomingReportsRepository {

    suspend fun printIncomingReports(
        incomingId: Long,
        types: List<String>,
        printerName: String,
        numberOfCopies: Int,
    )

    suspend fun getIncomingReports(
        incomingId: Long
    ): List<DataIncomingReport>
}
