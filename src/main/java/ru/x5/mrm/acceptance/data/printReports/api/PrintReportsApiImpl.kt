/*
 * Implements the reports API with two Ktor calls on the injected client, using paths relative to
 * whatever base that client is configured with. The incoming id is placed directly into both
 * paths.
 */
package ru.x5.mrm.acceptance.data.printReports.api

import io.ktor.client.HttpClient
import io.ktor.client.call.body
import io.ktor.client.request.get
import io.ktor.client.request.post
import io.ktor.client.request.setBody
import ru.x5.mrm.acceptance.data.printReports.api.model.IncomingReportResponse
import ru.x5.mrm.acceptance.data.printReports.api.model.PrintParametersRequest
import ru.x5.mrm.acceptance.data.printReports.api.model.ReportsPrintParametersRequest

/**
 * [PrintReportsApi] on GK's private client, under the incoming's path as GK's other incoming calls.
 */
class PrintReportsApiImpl(
    private val gkPrivateClient: HttpClient,
) : PrintReportsApi {

    /**
     * GET of the incoming's reports; body() deserializes the response into the list and throws if
     * it cannot.
     */
    override suspend fun getIncomingReports(incomingId: Long): List<IncomingReportResponse> =
        gkPrivateClient.get("api/incomings/$incomingId/reports").body()

    override suspend fun printIncomingReports(
        incomingId: Long,
        types: List<String>,
        printerName: String,
        numberOfCopies: Int,
    ) {
        // POST carrying the report types and the print settings in one body. The response is not
        // read, so the call returns Unit once the request completes.
        gkPrivateClient.post("api/incomings/$incomingId/reports/print") {
            setBody(
                ReportsPrintParametersRequest(
                    types = types,
                    printParameters = PrintParametersRequest(printerName, numberOfCopies)
                )
            )
        }
    }
}
