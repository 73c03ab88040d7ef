package ru.x5.aura.mgk.features.incomings.data.api

import io.ktor.client.call.body
import io.ktor.client.request.get
import io.ktor.http.HttpStatusCode
import kotlinx.datetime.LocalDate
import ru.x5.aura.mgk.common.data.api.BaseApiImpl
import ru.x5.aura.mgk.features.incomings.data.api.model.EVSDCertificateResponse

internal class IncomingsApiImpl : IncomingsApi, BaseApiImpl() {

    override suspend fun getEVSDCertificateList(
        receiptId: Long,
        positionId: String,
        vehicleNumber: String?,
        packingListNumber: String?,
        packingListDateFrom: LocalDate?,
    ): List<EVSDCertificateResponse> {
        val urlString = IncomingsApi.Urls.confirmedVeterinaryCertificates(receiptId, positionId)
        // The date goes under the key packingListFromDate, not the parameter's name. Null filter
        // values stay in this list, and setup decides how they are sent.
        val queries = listOf(
            "vehicleNumber" to vehicleNumber,
            "packingListNumber" to packingListNumber,
            "packingListFromDate" to packingListDateFrom?.formatDate(),
        )
        val response = gkClient.get(urlString) {
            setup(this, queries)
        }
        // A 204 response has no body to turn into the non-null list
        if (response.status == HttpStatusCode.NoContent) {
            // On 204 callers get a NullPointerException, never an empty list, so they must catch
            // it to handle "no certificates".
            throw NullPointerException(
                "null cannot be cast to non-null type kotlin.collections.List<ru.x5.aura.mgk.features.incomings.data.api.model.EVSDCertificateResponse>"
            )
        }
        return response.body()
    }

    companion object
}
