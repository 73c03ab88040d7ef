package ru.x5.aura.mgk.features.incomings.data.api

import io.ktor.client.call.body
import io.ktor.client.request.get
import io.ktor.client.request.put
import io.ktor.client.request.setBody
import io.ktor.http.HttpStatusCode
import ru.x5.aura.mgk.common.data.api.BaseApiImpl
import ru.x5.aura.mgk.features.incomings.data.api.model.PrintDocResponse
import ru.x5.aura.mgk.features.incomings.data.api.model.ViolationRequest

internal class IncomingsApiImpl: BaseApiImpl(), IncomingsApi {

    /**
     * Sends the whole violations list for this incoming in one PUT. There is no check for an empty
     * list, so it is still sent as the body.
     */
    override suspend fun saveLogisticUnitViolations(incomingId: Long, violations: List<ViolationRequest>) {
        val response = gkClient.put(IncomingsApi.Urls.logisticUnitsViolations(incomingId)) {
            setup(emptyList())
            setBody(violations)
        }
        return response.body()
    }

    override suspend fun getPrintDocs(receiptId: Long): List<PrintDocResponse> {
        // Print documents are read from the reports URL keyed by receiptId.
        val response = gkClient.get(IncomingsApi.Urls.reports(receiptId)) {
            setup(emptyList())
        }
        // A 204 response yields no body, which then fails the non-null cast.
        val result: List<PrintDocResponse>? = if (response.status == HttpStatusCode.NoContent) {
            null
        } else {
            response.body()
        }
        return result as List<PrintDocResponse>
    }

    companion object
}
