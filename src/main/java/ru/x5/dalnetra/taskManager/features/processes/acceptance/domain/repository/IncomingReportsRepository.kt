/*
 * Declares report operations for one incoming id. It lists that id's IncomingReport entries and
 * prints chosen report types on a named printer with a copy count.
 */
package ru.x5.dalnetra.taskManager.features.processes.acceptance.domain.repository

import ru.x5.dalnetra.taskManager.features.processes.acceptance.domain.model.printReports.IncomingReport

@Deprecated("")
interface IncomingReportsRepository {
    suspend fun getIncomingReports(incomingId: Long): List<IncomingReport>

    suspend fun printIncomingReports(
        incomingId: Long,
        types: List<String>,
        printerName: String,
        numberOfCopies: Int,
    )
}
