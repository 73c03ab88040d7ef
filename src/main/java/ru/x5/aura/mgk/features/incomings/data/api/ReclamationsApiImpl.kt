package ru.x5.aura.mgk.features.incomings.data.api

import io.ktor.client.HttpClient
import io.ktor.client.call.body
import io.ktor.client.request.get
import io.ktor.http.HttpStatusCode
import kotlinx.datetime.LocalDate
import ru.x5.aura.mgk.common.data.api.BaseApiImpl
import ru.x5.aura.mgk.features.incomings.data.api.model.reclamation.ReclamationResponse

class ReclamationsApiImpl(
    privateGkClient: HttpClient
) : BaseApiImpl(privateGkClient), ReclamationsApi {

    /**
     * Only limit is required. Null filters are still handed to setup along with the rest.
     */
    override suspend fun getReclamationList(
        limit: Int,
        supplierNumber: String?,
        reclamationInfoCompletenessStatus: String?,
        reclamationNumber: String?,
        creationPeriodFrom: LocalDate?,
        creationPeriodTo: LocalDate?,
        ttnNumber: String?,
        commitPeriodFrom: LocalDate?,
        commitPeriodTo: LocalDate?,
        statuses: String?,
        type: String?,
        incomingId: Long?,
        palletNumber: String?
    ): List<ReclamationResponse> {
        val response = gkClient.get(ReclamationsApi.Urls.reclamations()) {
            // Query keys differ from the parameter names. The creation period is sent as
            // creationFromDate/creationToDate and the commit period as
            // bookingFromDate/bookingToDate, so renaming a parameter leaves the sent key
            // unchanged. Dates go through formatDate; the other values are passed as given.
            setup(
                listOf(
                    "limit" to limit,
                    "supplierNumber" to supplierNumber,
                    "reclamationInfoCompletenessStatus" to reclamationInfoCompletenessStatus,
                    "reclamationNumber" to reclamationNumber,
                    "creationFromDate" to creationPeriodFrom?.formatDate(),
                    "creationToDate" to creationPeriodTo?.formatDate(),
                    "ttnNumber" to ttnNumber,
                    "bookingFromDate" to commitPeriodFrom?.formatDate(),
                    "bookingToDate" to commitPeriodTo?.formatDate(),
                    "statuses" to statuses,
                    "type" to type,
                    "incomingId" to incomingId,
                    "palletNumber" to palletNumber
                )
            )
        }
        // A 204 response has no body; casting the missing body to a non-null list fails
        @Suppress("CAST_NEVER_SUCCEEDS")
        return if (response.status == HttpStatusCode.NoContent) {
            null as List<ReclamationResponse>
        } else {
            // For any status other than 204, the body is decoded using the element type from the
            // declared return type.
            response.body()
        }
    }
}
