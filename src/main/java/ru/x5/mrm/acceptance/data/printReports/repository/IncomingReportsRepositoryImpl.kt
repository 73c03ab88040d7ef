/*
 * Implements the report contract by delegating both calls to PrintReportsApi, running each on the
 * IO dispatcher so callers can invoke them from any coroutine context. Report responses are
 * converted to DataIncomingReport before being returned, and any exception from the API propagates
 * unchanged to the caller.
 */
package ru.x5.mrm.acceptance.data.printReports.repository

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import ru.x5.mrm.acceptance.data.printReports.api.PrintReportsApi
import ru.x5.mrm.acceptance.data.printReports.repository.mapper.DataIncomingReportMapper
import ru.x5.mrm.acceptance.data.printReports.repository.model.DataIncomingReport

class IncomingReportsRepositoryImpl(
    private val printReportsApi: PrintReportsApi,
) : IncomingReportsRepository {

    override suspend fun printIncomingReports(
        incomingId: Long,
        types: List<String>,
        printerName: String,
        numberOfCopies: Int,
    ) = withContext(Dispatchers.IO) {
        printReportsApi.printIncomingReports(
            incomingId = incomingId,
            types = types,
            printerName = printerName,
            numberOfCopies = numberOfCopies
        )
    }

    override suspend fun getIncomingReports(
        incomingId: Long
    ): List<DataIncomingReport> =
        withContext(Dispatchers.IO) {
            // Each response maps one-to-one, preserving order, so an empty API list yields an
            // empty result rather than an error.
            printReportsApi.getIncomingReports(incomingId)
                .map(DataIncomingReportMapper::invoke)
        }

}
