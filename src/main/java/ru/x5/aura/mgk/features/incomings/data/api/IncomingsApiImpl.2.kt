package ru.x5.aura.mgk.features.incomings.data.api

import io.ktor.client.call.body
import io.ktor.client.request.request
import io.ktor.client.request.url
import io.ktor.http.HttpMethod
import io.ktor.http.HttpStatusCode
import kotlinx.datetime.LocalDate
import kotlinx.datetime.LocalDateTime
import ru.x5.aura.mgk.common.data.api.BaseApiImpl
import ru.x5.aura.mgk.features.incomings.data.api.model.ReceiptResponse

internal class IncomingsApiImpl : BaseApiImpl(), IncomingsApi {
    /**
     * These strings are the server's query parameter names, so renaming one changes the request.
     */
    companion object {
        private const val QUERY_ARCHIVE = "archive"
        private const val QUERY_ARCHIVE_FILTER_OFF = "archiveFilterOff"
        private const val QUERY_TYPE_CODE = "typeCode"
        private const val QUERY_ORDER_NUMBER = "orderNumber"
        private const val QUERY_PACKING_LIST_NUMBER = "packingListNumber"
        private const val QUERY_WAYBILL_NUMBER = "waybillNumber"
        private const val QUERY_WAYBILL_FROM_DATE = "waybillFromDate"
        private const val QUERY_WAYBILL_TO_DATE = "waybillToDate"
        private const val QUERY_SUPPLIER_NUMBER = "supplierNumber"
        private const val QUERY_SUPPLIER_NAME = "supplierName"
        private const val QUERY_DELIVERY_FROM_DATE = "deliveryFromDate"
        private const val QUERY_DELIVERY_TO_DATE = "deliveryToDate"
        private const val QUERY_PALLET_NUMBER = "palletNumber"
        private const val QUERY_ITEM_IDS = "itemIds"
        private const val QUERY_ITEM_NAME_CONTAINS = "itemNameContains"
        private const val QUERY_RELEASE_FROM_DATE_TIME = "releaseFromDateTime"
        private const val QUERY_RELEASE_TO_DATE_TIME = "releaseToDateTime"
    }

    /**
     * Short parameter names map to differently named server fields: tn becomes packingListNumber,
     * ttn waybillNumber, and article itemIds.
     */
    override suspend fun getInternalReceiptList(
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
    ): List<ReceiptResponse> {
        val response = gkClient.request {
            url(IncomingsApi.Urls.receipts())
            // Dates and date-times are converted with formatDate and formatDateTime before being
            // passed, and a null argument stays null rather than being formatted.
            setup(
                this,
                listOf(
                    QUERY_ARCHIVE to archive,
                    QUERY_ARCHIVE_FILTER_OFF to archiveFilterOff,
                    QUERY_TYPE_CODE to typeCode,
                    QUERY_ORDER_NUMBER to order,
                    QUERY_PACKING_LIST_NUMBER to tn,
                    QUERY_WAYBILL_NUMBER to ttn,
                    QUERY_WAYBILL_FROM_DATE to ttnDateFrom?.let { formatDate(it) },
                    QUERY_WAYBILL_TO_DATE to ttnDateTo?.let { formatDate(it) },
                    QUERY_SUPPLIER_NUMBER to supplier,
                    QUERY_SUPPLIER_NAME to supplierName,
                    QUERY_DELIVERY_FROM_DATE to deliveryDateFrom?.let { formatDate(it) },
                    QUERY_DELIVERY_TO_DATE to deliveryDateTo?.let { formatDate(it) },
                    QUERY_PALLET_NUMBER to pallet,
                    QUERY_ITEM_IDS to article,
                    QUERY_ITEM_NAME_CONTAINS to itemName,
                    QUERY_RELEASE_FROM_DATE_TIME to releaseDateFrom?.let { formatDateTime(it) },
                    QUERY_RELEASE_TO_DATE_TIME to releaseDateTo?.let { formatDateTime(it) }
                )
            )
            // The method is set inside the same builder, so its place after the query setup does
            // not affect the request.
            method = HttpMethod.Get
        }
        // A 204 response carries no list to return
        if (response.status == HttpStatusCode.NoContent) {
            // On 204 the caller gets a NullPointerException, never an empty list, so callers that
            // treat "no receipts" as normal must catch it.
            throw NullPointerException(
                "null cannot be cast to non-null type kotlin.collections.List<ru.x5.aura.mgk.features.incomings.data.api.model.ReceiptResponse>"
            )
        }
        // Any other status, error codes included, falls through to deserialization as a list of
        // receipts.
        return response.body<List<ReceiptResponse>>()
    }
}
