package ru.x5.aura.mgk.features.incomings.data.api

import io.ktor.client.call.body
import io.ktor.client.request.get
import io.ktor.client.request.patch
import io.ktor.http.HttpStatusCode
import ru.x5.aura.mgk.common.data.api.BaseApiImpl
import ru.x5.aura.mgk.features.incomings.data.api.model.ReceiptReleaseWarningResponse

/**
 * Name under which confirmIndividualWarning sends the confirmed warning code with the PATCH
 * request.
 */
private const val CONFIRMED_INDIVIDUAL_WARNING_PARAM_NAME = "confirmedMessage"

class IncomingsApiImpl : BaseApiImpl(), IncomingsApi {

    override suspend fun checkReceiptRelease(receiptId: Long): ReceiptReleaseWarningResponse {
        val url = IncomingsApi.Urls.preReleaseCheck(receiptId)
        // This check passes no extra parameters, unlike the warning confirmation.
        val response = gkClient.get(url) { setup(this, emptyList()) }

        // A 204 response carries no body and fails like a null cast to the non-null result type
        return if (response.status == HttpStatusCode.NoContent) null as ReceiptReleaseWarningResponse
        else response.body()
    }

    /**
     * The response body is read as Unit, so the caller gets no server data back.
     */
    override suspend fun confirmIndividualWarning(receiptId: Long, confirmedIndividualWarningCode: String) {
        val url = IncomingsApi.Urls.warningPreRelease(receiptId)
        gkClient.patch(url) {
            setup(this, listOf(CONFIRMED_INDIVIDUAL_WARNING_PARAM_NAME to confirmedIndividualWarningCode))
        }.body<Unit>()
    }

    companion object
}
