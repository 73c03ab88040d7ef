package ru.x5.dalnetra.taskManager.features.acceptance.data.api

import io.ktor.client.HttpClient
import io.ktor.client.call.body
import io.ktor.client.request.get
import io.ktor.client.request.put
import io.ktor.client.request.setBody
import ru.x5.dalnetra.taskManager.features.acceptance.data.api.model.IncomingReportResponse
import ru.x5.dalnetra.taskManager.features.acceptance.data.api.model.PalletViolationResponse
import ru.x5.dalnetra.taskManager.features.acceptance.data.api.model.PrintParametersRequest
import ru.x5.dalnetra.taskManager.features.acceptance.data.api.model.ReportsPrintParametersRequest

/**
 * Request paths are relative, so gkClient must carry the base URL for these endpoints.
 */
class AcceptanceApiImpl(
    private val gkClient: HttpClient,
) : AcceptanceApi {

    override suspend fun getIncomingReports(
        incomingId: Long,
    ): List<IncomingReportResponse> = gkClient
        .get("api/incomings/$incomingId/reports")
        .body<List<IncomingReportResponse>>()

    override suspend fun printIncomingReports(
        incomingId: Long,
        types: List<String>,
        printerName: String,
        numberOfCopies: Int,
    ) {
        // The response body is never read.
        gkClient.put("api/incomings/$incomingId/reports/print") {
            // Sending a plain object as the body needs a serializer for
            // ReportsPrintParametersRequest installed on gkClient, such as content negotiation;
            // without one the request fails before it is sent.
            setBody(
                ReportsPrintParametersRequest(
                    types,
                    PrintParametersRequest(
                        printerName,
                        numberOfCopies,
                    ),
                )
            )
        }
    }

    override suspend fun getIncomingPalletViolations(): List<PalletViolationResponse> =
        gkClient.get("api/incomings/logistic-units/violation-types")
            .body<List<PalletViolationResponse>>()
}
