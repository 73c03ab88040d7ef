/*
 * Implements the incoming-reports repository by delegating to the acceptance API on the IO
 * dispatcher: fetched report records are mapped into domain reports, and print requests are
 * forwarded unchanged.
 */
package ru.x5.dalnetra.taskManager.features.acceptance.data.repository

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import ru.x5.dalnetra.taskManager.features.acceptance.data.api.AcceptanceApi
import ru.x5.dalnetra.taskManager.features.acceptance.data.mapper.DataIncomingReportMapper
import ru.x5.dalnetra.taskManager.features.processes.acceptance.domain.model.printReports.IncomingReport
import ru.x5.dalnetra.taskManager.features.processes.acceptance.domain.repository.IncomingReportsRepository

internal class IncomingReportsRepositoryImpl(
    private val api: AcceptanceApi,
) : IncomingReportsRepository {

    override suspend fun getIncomingReports(incomingId: Long): List<IncomingReport> =
        withContext(Dispatchers.IO) {
            // Each API record is converted by invoking DataIncomingReportMapper as a function; map
            // keeps the list's order and size.
            api.getIncomingReports(incomingId = incomingId).map { DataIncomingReportMapper(it) }
        }

    override suspend fun printIncomingReports(
        incomingId: Long,
        types: List<String>,
        printerName: String,
        numberOfCopies: Int,
    ): Unit = withContext(Dispatchers.IO) {
        // The declared Unit return type discards whatever the API call returns, while its
        // exceptions still reach the caller.
        api.printIncomingReports(
            incomingId = incomingId,
            types = types,
            printerName = printerName,
            numberOfCopies = numberOfCopies,
        )
    }
}
