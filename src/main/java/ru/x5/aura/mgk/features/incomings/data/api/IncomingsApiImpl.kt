package ru.x5.aura.mgk.features.incomings.data.api

import io.ktor.client.HttpClient
import io.ktor.client.call.body
import io.ktor.client.request.get
import io.ktor.http.HttpStatusCode
import kotlinx.datetime.LocalDate
import kotlinx.datetime.LocalDateTime
import ru.x5.aura.mgk.common.data.api.BaseApiImpl
import ru.x5.aura.mgk.features.incomings.data.api.model.ShortReceiptResponse

@Suppress("TooManyFunctions")
class IncomingsApiImpl(
    privateGkClient: HttpClient
) : BaseApiImpl(privateGkClient), IncomingsApi {

    companion object {
        private const val ORIGIN = "MGK"
    }

    override suspend fun getShortInternalReceiptList(
        archive: Boolean,
        archiveFilterOff: Boolean?,
        typeCode: String?,
        order: String?,
        tn: String?,
        ttn: String?,
        ttnDateFrom: LocalDate?,
        ttnDateTo: LocalDate?,
        supplier: String?,
        supplierName: String?,
        deliveryDateFrom: LocalDate?,
        deliveryDateTo: LocalDate?,
        pallet: String?,
        article: String?,
        itemName: String?,
        releaseDateFrom: LocalDateTime?,
        releaseDateTo: LocalDateTime?,
    ): List<ShortReceiptResponse> {
        // Argument names differ from the server's query keys: tn is sent as packingListNumber, ttn
        // as waybillNumber, article as itemIds. shortDocumentInfo is always sent as true.
        val queries = listOf(
            "shortDocumentInfo" to true,
            "archive" to archive,
            "archiveFilterOff" to archiveFilterOff,
            "typeCode" to typeCode,
            "orderNumber" to order,
            "packingListNumber" to tn,
            "waybillNumber" to ttn,
            "waybillFromDate" to ttnDateFrom?.formatDate(),
            "waybillToDate" to ttnDateTo?.formatDate(),
            "supplierNumber" to supplier,
            "supplierName" to supplierName,
            "deliveryFromDate" to deliveryDateFrom?.formatDate(),
            "deliveryToDate" to deliveryDateTo?.formatDate(),
            "palletNumber" to pallet,
            "itemIds" to article,
            "itemNameContains" to itemName,
            "releaseFromDateTime" to releaseDateFrom?.formatDateTime(),
            "releaseToDateTime" to releaseDateTo?.formatDateTime(),
        )
        val response = gkClient.get(IncomingsApi.Urls.receipts()) {
            setup(this, queries)
        }
        // A 204 response carries no body that could be returned as a list
        if (response.status == HttpStatusCode.NoContent) {
            // Callers get a NullPointerException rather than an empty list when the server reports
            // no content. The message is the one Kotlin itself gives for a failed cast of null to
            // this list type.
            throw NullPointerException(
                "null cannot be cast to non-null type kotlin.collections.List<ru.x5.aura.mgk.features.incomings.data.api.model.ShortReceiptResponse>"
            )
        }
        // Every status other than 204 goes straight to deserialising the body as the list type.
        return response.body()
    }

}
