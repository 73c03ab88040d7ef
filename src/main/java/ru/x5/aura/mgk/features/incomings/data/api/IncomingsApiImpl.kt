/*
 * Implements the incomings (receipt) HTTP API on top of the Ktor client inherited from
 * BaseApiImpl. Each override builds one request to a URL from IncomingsApi.Urls, passes its query
 * pairs to the inherited setup helper, attaches a request object with setBody where one is given,
 * and converts the response with body(). Read methods with a non-null result treat HTTP 204 as a
 * failure and throw NullPointerException instead of decoding an empty body, so callers see an
 * exception rather than an empty value. Write methods resolve the response as Unit. Apart from the
 * inherited client the class keeps no state, so it imposes no order on calls.
 */
package ru.x5.aura.mgk.features.incomings.data.api

import io.ktor.client.HttpClient
import io.ktor.client.call.body
import io.ktor.client.request.get
import io.ktor.http.HttpStatusCode
import kotlinx.datetime.LocalDate
import kotlinx.datetime.LocalDateTime
import ru.x5.aura.mgk.common.data.api.BaseApiImpl
import ru.x5.aura.mgk.features.incomings.data.api.model.ShortReceiptResponse
import io.ktor.client.request.request
import io.ktor.client.request.url
import io.ktor.http.HttpMethod
import ru.x5.aura.mgk.features.incomings.data.api.model.ReceiptResponse
import ru.x5.aura.mgk.features.incomings.data.api.model.ReceiptPositionResponse
import ru.x5.aura.mgk.features.incomings.data.api.model.PalletPositionResponse
import io.ktor.client.request.HttpRequestBuilder
import io.ktor.client.request.setBody
import io.ktor.client.statement.HttpStatement
import ru.x5.aura.mgk.features.incomings.data.api.model.ReceiptReleaseResponse
import ru.x5.aura.mgk.features.incomings.data.api.model.ReleaseWithPasswordRequest
import io.ktor.client.request.delete
import ru.x5.aura.mgk.features.incomings.data.api.model.ViolationTypeResponse
import io.ktor.client.request.put
import ru.x5.aura.mgk.features.incomings.data.api.model.PrintDocResponse
import ru.x5.aura.mgk.features.incomings.data.api.model.ViolationRequest
import ru.x5.aura.mgk.features.incomings.data.api.model.ReceiptPrintRequest
import ru.x5.aura.mgk.features.incomings.data.api.model.TransportViolationParametersResponse
import io.ktor.client.request.post
import ru.x5.aura.mgk.features.incomings.data.api.model.CorrectedPalletPosition
import io.ktor.client.request.patch
import ru.x5.aura.mgk.features.incomings.data.api.model.UpdateCountRequest
import ru.x5.aura.mgk.features.incomings.data.api.model.ReceiptReleaseWarningResponse
import ru.x5.aura.mgk.features.incomings.data.api.model.PackingListRequest
import ru.x5.aura.mgk.features.incomings.data.api.model.InspectionExciseStampSetResponse
import ru.x5.aura.mgk.features.incomings.data.api.model.IncomingsAlcoholPositionBoxResponse
import ru.x5.aura.mgk.features.incomings.data.api.model.IncomingsExciseStampRequest
import ru.x5.aura.mgk.features.incomings.data.api.model.BoundVeterinaryCertificatesRequest
import ru.x5.aura.mgk.features.incomings.data.api.model.VeterinaryCertificatesBindingCheckResponse
import ru.x5.aura.mgk.features.incomings.data.api.model.EVSDCertificateResponse
import ru.x5.aura.mgk.features.incomings.data.api.model.IncomingCisRequest
import ru.x5.aura.mgk.features.incomings.data.api.model.IncomingCisResponse
import ru.x5.aura.mgk.features.incomings.data.api.model.MarkableAlcoholPositionItemResponse
import ru.x5.aura.mgk.features.incomings.data.api.model.MarkableItemRequest
import ru.x5.aura.mgk.features.incomings.data.api.model.MarkableAlcoholPositionProductionDateRequest
import ru.x5.aura.mgk.features.incomings.data.api.model.MarkableAlcoholPositionActualQuantityRequest
import ru.x5.aura.mgk.features.incomings.data.api.model.MarkableAlcoholPositionWithoutCisInfoResponse
import ru.x5.aura.mgk.features.incomings.data.api.model.MarkableAlcoholPositionQuantityWithoutCisRequest
import ru.x5.aura.mgk.features.incomings.data.api.IncomingsApi.Urls

/**
 * Every endpoint of the interface gets its own override here, so the function-count rule is
 * switched off for the class.
 */
@Suppress("TooManyFunctions")
class IncomingsApiImpl(
    privateGkClient: HttpClient
) : BaseApiImpl(privateGkClient), IncomingsApi {


    /**
     * Query parameter names used by getInternalReceiptList; getShortInternalReceiptList spells the
     * same names as string literals, so a renamed server parameter has to be changed in both
     * places.
     */
    companion object {
        /**
         * Holds "MGK", the same text that takeOverMarkableAlcoholPositionWithoutCisQuantity sends
         * as a literal "origin" value.
         */
        private const val ORIGIN = "MGK"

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
     * Fetches the short form of the receipt list from the receipts URL. Parameters map to server
     * names as follows: order to orderNumber, tn to packingListNumber, ttn to waybillNumber,
     * supplier to supplierNumber, article to itemIds and itemName to itemNameContains. Dates go
     * through formatDate and date-times through formatDateTime, while a null filter stays null in
     * its pair.
     */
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
        // shortDocumentInfo=true is the only pair that getInternalReceiptList does not send, and
        // it is what separates the two calls on the same URL. Every filter is put in the list even
        // when it is null, and setup receives all of them.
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
        // The lambda receives the request builder as this, and setup applies the query pairs to it
        // before the GET is sent.
        val response = gkClient.get(IncomingsApi.Urls.receipts()) {
            setup(this, queries)
        }
        // A 204 response carries no body that could be returned as a list
        if (response.status == HttpStatusCode.NoContent) {
            // The thrown message is the one Kotlin gives for a failed null cast. The exception is
            // raised before body() is reached, so a 204 never gets as far as decoding.
            throw NullPointerException(
                "null cannot be cast to non-null type kotlin.collections.List<ru.x5.aura.mgk.features.incomings.data.api.model.ShortReceiptResponse>"
            )
        }
        // The element type of body() is taken from the declared return type,
        // List<ShortReceiptResponse>.
        return response.body()
    }

    /**
     * Uses the same URL and the same filters as getShortInternalReceiptList but leaves out
     * shortDocumentInfo, so it decodes full ReceiptResponse objects. The request is built with
     * request{} and the method is set inside the block.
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
            // URL, queries and method are all set on one builder, and the request is sent only
            // after the block returns, so their order inside the block does not change the result.
            url(IncomingsApi.Urls.receipts())
            setup(
                this,
                listOf(
                    QUERY_ARCHIVE to archive,
                    QUERY_ARCHIVE_FILTER_OFF to archiveFilterOff,
                    QUERY_TYPE_CODE to typeCode,
                    QUERY_ORDER_NUMBER to order,
                    QUERY_PACKING_LIST_NUMBER to tn,
                    QUERY_WAYBILL_NUMBER to ttn,
                    QUERY_WAYBILL_FROM_DATE to ttnDateFrom?.formatDate(),
                    QUERY_WAYBILL_TO_DATE to ttnDateTo?.formatDate(),
                    QUERY_SUPPLIER_NUMBER to supplier,
                    QUERY_SUPPLIER_NAME to supplierName,
                    QUERY_DELIVERY_FROM_DATE to deliveryDateFrom?.formatDate(),
                    QUERY_DELIVERY_TO_DATE to deliveryDateTo?.formatDate(),
                    QUERY_PALLET_NUMBER to pallet,
                    QUERY_ITEM_IDS to article,
                    QUERY_ITEM_NAME_CONTAINS to itemName,
                    QUERY_RELEASE_FROM_DATE_TIME to releaseDateFrom?.formatDateTime(),
                    QUERY_RELEASE_TO_DATE_TIME to releaseDateTo?.formatDateTime()
                )
            )
            // The method is named explicitly because request{} is the generic builder rather than
            // a verb-specific helper.
            method = HttpMethod.Get
        }
        // A 204 response carries no list to return
        if (response.status == HttpStatusCode.NoContent) {
            throw NullPointerException(
                "null cannot be cast to non-null type kotlin.collections.List<ru.x5.aura.mgk.features.incomings.data.api.model.ReceiptResponse>"
            )
        }
        return response.body<List<ReceiptResponse>>()
    }

    /**
     * GETs the pallets of one receipt. The optional barcode is sent as itemId, and the result is a
     * list of receipt positions.
     */
    override suspend fun getReceiptPositionList(receiptId: Long,barcode: String?, ): List<ReceiptPositionResponse> {
        val response = gkClient.get(IncomingsApi.Urls.pallets(receiptId)) {
            setup(
                this,
                listOf("itemId" to barcode)
            )
        }
        // A 204 response has no body and fails like a null list
        if (response.status == HttpStatusCode.NoContent) {
            throw NullPointerException("null cannot be cast to non-null type kotlin.collections.List<ru.x5.aura.mgk.features.incomings.data.api.model.ReceiptPositionResponse>")
        }
        return response.body()
    }

    /**
     * getIncomingsPalletsForAdditionInReclamation — это список паллет приемки по штрихкоду через GET запрос,
     * запрос отличается параметром expand=autoAdditionOfItemsAllowed
     **/
    override suspend fun getIncomingsPalletsForAdditionInReclamation(receiptId: Long,barcode: String?, ): List<ReceiptPositionResponse> {
        // Same URL and itemId filter as getReceiptPositionList plus the fixed expand pair, so a
        // change to the shared filter belongs in both methods.
        val response = gkClient.get(IncomingsApi.Urls.pallets(receiptId)) {
            setup(
                this,
                listOf("itemId" to barcode, "expand" to "autoAdditionOfItemsAllowed")
            )
        }
        // A 204 response has no body and fails like a null list
        if (response.status == HttpStatusCode.NoContent) {
            throw NullPointerException("null cannot be cast to non-null type kotlin.collections.List<ru.x5.aura.mgk.features.incomings.data.api.model.ReceiptPositionResponse>")
        }
        return response.body()
    }

    /**
     * Urls.internalPositions builds the path from the incoming id and the optional pallet id, and
     * the barcode goes as the itemId query.
     */
    override suspend fun getInternalPalletPositionList(
        incomingId: Long,
        palletId: String?,
        barcode: String?,
    ): List<PalletPositionResponse> {
        // With palletId null, what the URL becomes is decided by Urls.internalPositions, not here.
        val urlString = IncomingsApi.Urls.internalPositions(incomingId, palletId)
        val queries = listOf(
            "itemId" to barcode,
        )
        val response = gkClient.get(urlString) {
            setup(this, queries)
        }
        // An empty response cannot be turned into the non-null list
        if (response.status == HttpStatusCode.NoContent) {
            throw NullPointerException("null cannot be cast to non-null type kotlin.collections.List<ru.x5.aura.mgk.features.incomings.data.api.model.PalletPositionResponse>")
        }
        return response.body<List<PalletPositionResponse>>()
    }

    /**
     * Reads the external positions of an incoming with no query pairs.
     * saveCorrectedPalletPositions writes to this same URL.
     */
    override suspend fun getExternalPalletPositionList(
        incomingId: Long,
    ): List<PalletPositionResponse> {
        val urlString = IncomingsApi.Urls.externalPositions(incomingId)
        val response = gkClient.get(urlString) {
            // An empty list is still passed so that setup runs for this request too.
            setup(this, emptyList())
        }
        // An empty response cannot be turned into the non-null list
        if (response.status == HttpStatusCode.NoContent) {
            throw NullPointerException("null cannot be cast to non-null type kotlin.collections.List<ru.x5.aura.mgk.features.incomings.data.api.model.PalletPositionResponse>")
        }
        return response.body<List<PalletPositionResponse>>()
    }

    /**
     * PUTs the whole list of positions to the pallets URL that getReceiptPositionList reads, so a
     * read, edit and write cycle stays on one resource. The request is assembled in a standalone
     * HttpRequestBuilder and then executed.
     */
    override suspend fun saveReceiptPosition(
        receiptId: Long,
        positions: List<ReceiptPositionResponse>
    ) {
        val client = gkClient
        val builder = HttpRequestBuilder().apply {
            method = HttpMethod.Put
            url(IncomingsApi.Urls.pallets(receiptId))
            setup(this, emptyList())
            // setBody is reified, so the list goes out with its full List<ReceiptPositionResponse>
            // type information for serialization.
            setBody(positions)
            method = HttpMethod.Put
        }
        // HttpStatement runs the prepared builder on the client. response.call.body() then
        // resolves to Unit from the declared return type, and a 204 needs no special case here.
        val response = HttpStatement(builder, client).execute()
        return response.call.body()
    }

    /**
     * PUTs the release request, which carries a password, to the release URL of the receipt and
     * decodes ReceiptReleaseResponse. There is no 204 check, so the response always goes straight
     * to decoding.
     */
    override suspend fun releaseReceipt(
        receiptId: Long,
        request: ReleaseWithPasswordRequest
    ): ReceiptReleaseResponse {
        val client = gkClient
        val builder = HttpRequestBuilder().apply {
            method = HttpMethod.Put
            url(IncomingsApi.Urls.release(receiptId))
            setup(this, emptyList())
            setBody(request)
            method = HttpMethod.Put
        }
        val response = HttpStatement(builder, client).execute()
        return response.call.body()
    }

    /**
     * Sends a DELETE for one excess pallet, addressed by receipt id and pallet id in the path. It
     * removes what createExcessPallet adds.
     */
    override suspend fun deleteExcessPallet(receiptId: Long, palletId: String): Unit {
        return gkClient.delete(Urls.excessPalletsById(receiptId, palletId)) {
            // This is the one-argument setup form, called with the request builder as receiver.
            setup(emptyList())
        }.body()
    }

    /**
     * Reads one receipt by id and fails with NullPointerException when the server answers 204.
     */
    override suspend fun getReceiptById(receiptId: Long): ReceiptResponse {
        val response = gkClient.get(Urls.receipt(receiptId)) {
            setup(emptyList())
        }

        // An empty response cannot be turned into a non-null receipt
        if (response.status == HttpStatusCode.NoContent) {
            throw NullPointerException("null cannot be cast to non-null type ru.x5.aura.mgk.features.incomings.data.api.model.ReceiptResponse")
        }

        return response.body()
    }

    /**
     * Returns the waybill numbers, filtered by the archive flag.
     */
    override suspend fun getTtnList(archive: Boolean): List<String> {
        val response = gkClient.get(IncomingsApi.Urls.waybillsNumbers()) {
            setup(listOf("archive" to archive))
        }
        // A 204 response has no body and fails the non-null cast.
        return (if (response.status == HttpStatusCode.NoContent) null else response.body<List<String>>()) as List<String>
    }

    /**
     * Reads the catalogue of violation types, with no query pairs.
     */
    override suspend fun getViolationTypes(): List<ViolationTypeResponse> {
        val response = gkClient.get(IncomingsApi.Urls.violationTypes()) {
            setup(emptyList())
        }
        // A 204 response has no body and fails the non-null cast.
        return (if (response.status == HttpStatusCode.NoContent) null else response.body<List<ViolationTypeResponse>>()) as List<ViolationTypeResponse>
    }

    /**
     * PUTs the list of violations for the logistic units of an incoming, and the response is
     * resolved as Unit.
     */
    override suspend fun saveLogisticUnitViolations(incomingId: Long, violations: List<ViolationRequest>) {
        val response = gkClient.put(IncomingsApi.Urls.logisticUnitsViolations(incomingId)) {
            setup(emptyList())
            setBody(violations)
        }
        return response.body()
    }

    /**
     * Reads the printable documents available for a receipt.
     */
    override suspend fun getPrintDocs(receiptId: Long): List<PrintDocResponse> {
        val response = gkClient.get(IncomingsApi.Urls.reports(receiptId)) {
            setup(emptyList())
        }
        // A 204 response yields no body, which then fails the non-null cast.
        val result: List<PrintDocResponse>? = if (response.status == HttpStatusCode.NoContent) {
            null
        } else {
            response.body()
        }
        // The cast throws NullPointerException when result is null, which happens only on 204.
        return result as List<PrintDocResponse>
    }

    /**
     * PUTs the print request for a receipt to the reports print URL, with urlString passed as a
     * named argument.
     */
    override suspend fun printDocs(receiptId: Long, request: ReceiptPrintRequest) {
        return gkClient.put(urlString = IncomingsApi.Urls.reportsPrint(receiptId)) {
            setup(this, emptyList())
            setBody(request)
        }.body()
    }

    /**
     * Reads the transport violation parameters of an incoming.
     */
    override suspend fun getTransportViolations(incomingId: Long): TransportViolationParametersResponse {
        return gkClient.get(urlString = IncomingsApi.Urls.transportViolations(incomingId)) {
            setup(this, emptyList())
        }
            .run {
                // A 204 response has no body for the non-null result
                if (status == HttpStatusCode.NoContent) {
                    // Casting null to a non-null type throws NullPointerException, so a 204 ends
                    // the call here.
                    null as TransportViolationParametersResponse
                } else {
                    body()
                }
            }
    }

    /**
     * Returns the order numbers, filtered by the archive flag. Here the URL is set inside the
     * block rather than passed as an argument.
     */
    override suspend fun getOrderNumberList(archive: Boolean): List<String> {

        val httpResponse = gkClient.get(
            block = {
                url(IncomingsApi.Urls.orderNumbers())
                setup(
                    this,
                    listOf(
                        "archive" to archive
                    )
                )
            }
        )

        // An empty response cannot be turned into a non-null list
        if(httpResponse.status == HttpStatusCode.NoContent){
            // Thrown before body() so that an empty 204 body is never decoded.
            throw NullPointerException("null cannot be cast to non-null type kotlin.collections.List<kotlin.String>")
        }

        return httpResponse.body()
    }

    /**
     * Works like getOrderNumberList but reads pallet numbers from their own URL.
     */
    override suspend fun getPalletNumberList(archive: Boolean): List<String> {
        val httpResponse = gkClient.get(
            block = {
                url(IncomingsApi.Urls.palletNumbers())
                setup(
                    this,
                    listOf(
                        "archive" to archive
                    )
                )
            }
        )

        // An empty response cannot be turned into a non-null list
        if(httpResponse.status == HttpStatusCode.NoContent){
            throw NullPointerException("null cannot be cast to non-null type kotlin.collections.List<kotlin.String>")
        }

        return httpResponse.body()
    }

    /**
     * Returns the packing list numbers, filtered by the archive flag.
     */
    override suspend fun getTnList(archive: Boolean): List<String> {
        val response = gkClient.get(IncomingsApi.Urls.packingListNumbers()) {
            setup(this, listOf("archive" to archive))
        }
        // A 204 response carries no body, so the non-null result cannot be produced
        if (response.status == HttpStatusCode.NoContent) {
            // The early return never completes, because the cast throws NullPointerException.
            return null as List<String>
        }
        return response.body<List<String>>()
    }

    /**
     * Finds pallets that are not archived, matching the number query, and decodes them as receipt
     * positions.
     */
    override suspend fun getNotArchivePalletsByQuery(number: String): List<ReceiptPositionResponse> {
        val response = gkClient.get(IncomingsApi.Urls.notArchivePallets()) {
            setup(this, listOf("number" to number))
        }
        // A 204 response carries no body, so the non-null result cannot be produced
        if (response.status == HttpStatusCode.NoContent) {
            return null as List<ReceiptPositionResponse>
        }
        return response.body<List<ReceiptPositionResponse>>()
    }

    /**
     * POSTs an excess pallet for a receipt. The pallet number travels as a query parameter and no
     * body is sent.
     */
    override suspend fun createExcessPallet(receiptId: Long, number: String) {
        gkClient.post(IncomingsApi.Urls.excessPallets(receiptId)) {
            setup(
                this,
                listOf(
                    "number" to number
                )
            )
        }.body<Unit>()
    }

    /**
     * PUTs corrected positions to the external positions URL, the same one
     * getExternalPalletPositionList reads.
     */
    override suspend fun saveCorrectedPalletPositions(
        receiptId: Long,
        positions: List<CorrectedPalletPosition>
    ) {
        gkClient.put(IncomingsApi.Urls.externalPositions(receiptId)) {
            setup(this, emptyList())
            setBody(positions)
        }.body<Unit>()
    }

    /**
     * Sends a PATCH for one non-markable alcohol article of an incoming, with the article only as
     * a query and no body.
     */
    override suspend fun checkNonMarkableAlcoholPosition(incomingId: Long, article: String) {
        return gkClient.patch(IncomingsApi.Urls.nonMarkableAlcohol(incomingId)) {
            setup(listOf("article" to article))
        }.body<Unit>()
    }

    /**
     * PUTs the new packing unit count to the logistic units URL of the incoming.
     */
    override suspend fun updatePackingUnitCount(
        incomingId: Long,
        updateCountRequest: UpdateCountRequest,
    ) {
        return gkClient.put(IncomingsApi.Urls.logisticUnits(incomingId)) {
            setup(emptyList())
            setBody(updateCountRequest)
        }.body<Unit>()
    }

    /**
     * Sends a PATCH to the packing list of a receipt, and the request body is optional.
     */
    override suspend fun packingList(
        receiptId: Long,
        request: PackingListRequest?,
    ) {
        return gkClient.patch(
            IncomingsApi.Urls.packingList(
                receiptId = receiptId,
            ),
        ) {
            this.method = HttpMethod.Patch
            setup(
                builder = this,
                queries = listOf(),
            )
            // When request is null, setBody is never called, so the PATCH goes out with no body.
            request?.let { setBody(request) }

        }.body<Unit>()
    }

    /**
     * Sends a PATCH with no body and no query to the nullify URL of one markable position.
     */
    override suspend fun nullifyMarkablePosition(
        incomingId: Long,
        positionId: String,
    ) {
        gkClient.patch(
            IncomingsApi.Urls.nullifyMarkable(
                incomingId = incomingId,
                positionId = positionId,
            ),
        ) {
            this.method = HttpMethod.Patch
            setup(
                builder = this,
                queries = listOf(),
            )

        }.body<Unit>()
    }

    /**
     * Reads the excise stamp sets of one alcohol position of an incoming.
     */
    override suspend fun getReceiptExciseAlcoholSet(
        incomingId: Long,
        positionId: String,
    ): List<InspectionExciseStampSetResponse> {
        val response = gkClient.get(IncomingsApi.Urls.alcoholSets(incomingId, positionId)) {
            setup(this, emptyList())
        }
        // A 204 response carries no body for the non-null result type.
        if (response.status == HttpStatusCode.NoContent) {
            throw NullPointerException("null cannot be cast to non-null type kotlin.collections.List<ru.x5.aura.mgk.features.incomings.data.api.model.InspectionExciseStampSetResponse>")
        }
        return response.body()
    }

    /**
     * Deletes the excise stamps of a whole alcohol position. clearExternalPositionBoxExiceStamps
     * narrows this to one box, and clearExternalPositionOneExiceStamp to a single stamp.
     */
    override suspend fun clearExternalPositionExiceAlcoholStamps(incomingId: Long, positionId: String) {
        gkClient.delete(IncomingsApi.Urls.alcoholStamps(incomingId, positionId)) {
            setup(this, emptyList())
        }.body<Unit>()
    }

    /**
     * Deletes the excise stamps of one box in an alcohol position, with the box id in the path.
     */
    override suspend fun clearExternalPositionBoxExiceStamps(
        incomingId: Long,
        positionId: String,
        boxId: Long,
    ) {
        // The response is kept in a local value only so that body<Unit>() can be read from it on
        // the next line.
        val response = gkClient.delete(IncomingsApi.Urls.alcoholBoxStamp(incomingId, positionId, boxId)) {
            setup(this, emptyList())
        }
        response.body<Unit>()
    }

    /**
     * Reads the boxes of one alcohol position of an incoming.
     */
    override suspend fun getReceiptExcisePositionBoxes(
        incomingId: Long,
        positionId: String,
    ): List<IncomingsAlcoholPositionBoxResponse> {
        val response = gkClient.get(IncomingsApi.Urls.alcoholBoxes(incomingId, positionId)) {
            setup(this, emptyList())
        }
        // A 204 response has no list to return and fails the non-null cast
        if (response.status == HttpStatusCode.NoContent) {
            // Silences the warning that this cast can never succeed. At runtime it throws
            // NullPointerException on 204.
            @Suppress("CAST_NEVER_SUCCEEDS")
            return null as List<IncomingsAlcoholPositionBoxResponse>
        }
        return response.body()
    }

    /**
     * PUTs a shortage mark for one box. Note that incomingId is passed to the URL builder as
     * receiptId.
     */
    override suspend fun makeShortageExternalPositionBoxExiceStamps(
        incomingId: Long,
        positionId: String,
        boxId: Long
    ) {
        return gkClient.put(
            IncomingsApi.Urls.violationAlcoholBoxes(
                receiptId = incomingId,
                positionId = positionId,
                boxId = boxId
            )
        ) {
            // No query parameters for this request
            setup(this, emptyList())
        }.body()
    }

    /**
     * PUTs a confirmation for one box of an alcohol position. It uses the same id triple as
     * makeShortageExternalPositionBoxExiceStamps but a different URL.
     */
    override suspend fun confirmExternalIncomingBox(
        incomingId: Long,
        positionId: String,
        boxId: Long
    ) {
        return gkClient.put(
            IncomingsApi.Urls.finishAlcoholBoxes(
                receiptId = incomingId,
                positionId = positionId,
                boxId = boxId
            )
        ) {
            // No query parameters for this request
            setup(this, emptyList())
        }.body()
    }

    // Posts an excise stamp for an alcohol position of an incoming and reads the empty response.
    override suspend fun postReceiptExciseAlcoholPositionStamp(
        incomingId: Long,
        positionId: String,
        exciseStamp: IncomingsExciseStampRequest,
    ) = gkClient.post(IncomingsApi.Urls.foundAlcoholStamp(incomingId, positionId)) {
        setup(this, emptyList())
        // The body is sent with the type info of Any, not of the request class.
        setBody<Any>(exciseStamp)
    }.body<Unit>()

    /**
     * Reads the receipts that a claim can be raised for, optionally narrowed to one pallet number.
     */
    override suspend fun getClaimableReceiptList(palletNumber: String?): List<ReceiptResponse> {
        val response = gkClient.get {
            url(IncomingsApi.Urls.receiptsClaimable())
            setup(this, listOf("palletNumber" to palletNumber))
        }
        // A 204 response has no body to turn into the non-null list
        if (response.status == HttpStatusCode.NoContent) {
            throw NullPointerException("null cannot be cast to non-null type kotlin.collections.List<ru.x5.aura.mgk.features.incomings.data.api.model.ReceiptResponse>")
        }
        return response.body()
    }

    /**
     * Deletes one scanned stamp, which Urls.scannedAlcoholStamp places in the path together with
     * the incoming and position ids.
     */
    override suspend fun clearExternalPositionOneExiceStamp(
        incomingId: Long,
        positionId: String,
        stamp: String
    ) {
        gkClient.delete {
            method = HttpMethod.Delete
            url(
                IncomingsApi.Urls.scannedAlcoholStamp(
                    incomingId,
                    positionId,
                    stamp
                )
            )
            setup(this, emptyList())
        }.body<Unit>()
    }

    /**
     * PUTs to the veterinary certificates URL of an incoming, with no body and no queries.
     */
    override suspend fun requestVeterinaryCertificates(incomingId: Long) {
        return gkClient.put(IncomingsApi.Urls.veterinaryCertificates(incomingId)) {
            setup(this, emptyList())
        }.body()
    }

    /**
     * PUTs the chosen certificate binding for one position of an incoming.
     */
    override suspend fun boundVeterinaryCertificates(
        incomingId: Long,
        positionId: String,
        request: BoundVeterinaryCertificatesRequest
    ) {
        return gkClient.put(IncomingsApi.Urls.boundVeterinaryCertificates(
            incomingId,
            positionId
        )) {
            setup(this, emptyList())
            setBody(request)
        }.body()
    }

    /**
     * PUTs to the auto-bind URL of an incoming through the generic request builder, with no body.
     */
    override suspend fun autoBoundVeterinaryCertificates(incomingId: Long) {
        // The empty list is given explicit Pair<String, Any?> type arguments, the same element
        // type the other query lists use.
        val queries = listOf<Pair<String, Any?>>()
        gkClient.request {
            method = HttpMethod.Put
            url(IncomingsApi.Urls.autoBindVeterinaryCertificates(incomingId))
            setup(this, queries)
            method = HttpMethod.Put
        }.body<Unit>()
    }

    /**
     * GETs the binding check result for an incoming through request{}, with the method set at the
     * end of the block.
     */
    override suspend fun veterinaryCetificatesBindingCheck(incomingId: Long): VeterinaryCertificatesBindingCheckResponse {
        val queries = listOf<Pair<String, Any?>>()
        val response = gkClient.request {
            url(IncomingsApi.Urls.bindingCheckVeterinaryCertificates(incomingId))
            setup(this, queries)
            method = HttpMethod.Get
        }
        // An empty response cannot be turned into the non-null result type
        if (response.status == HttpStatusCode.NoContent) {
            throw NullPointerException("null cannot be cast to non-null type ru.x5.aura.mgk.features.incomings.data.api.model.VeterinaryCertificatesBindingCheckResponse")
        }
        return response.body<VeterinaryCertificatesBindingCheckResponse>()
    }

    /**
     * Reads EVSD certificates for one position, with optional vehicle and packing list filters.
     */
    override suspend fun getEVSDCertificateList(
        receiptId: Long,
        positionId: String,
        vehicleNumber: String?,
        packingListNumber: String?,
        packingListDateFrom: LocalDate?,
    ): List<EVSDCertificateResponse> {
        val urlString = IncomingsApi.Urls.confirmedVeterinaryCertificates(receiptId, positionId)
        // packingListDateFrom goes out under the server name packingListFromDate and is formatted
        // by formatDate. Any null filter stays null in its pair.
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
            throw NullPointerException(
                "null cannot be cast to non-null type kotlin.collections.List<ru.x5.aura.mgk.features.incomings.data.api.model.EVSDCertificateResponse>"
            )
        }
        return response.body()
    }

    /**
     * POSTs CIS data for an incoming and decodes the resulting IncomingCisResponse.
     */
    override suspend fun addCis(incomingId: Long, cisInfo: IncomingCisRequest): IncomingCisResponse {
        return gkClient.post {
            url(IncomingsApi.Urls.cises(incomingId))
            // This is the one-argument setup with a named queries argument, called on the builder
            // receiver.
            setup(queries = emptyList())
            setBody(cisInfo)
        }.body()
    }

    /**
     * POSTs a barcode to the item search URL of an incoming and decodes the markable alcohol item
     * that matches it.
     */
    override suspend fun addBarcodeMarkableAlcohol(
        incomingId: Long,
        request: MarkableItemRequest,
    ): MarkableAlcoholPositionItemResponse {
        return gkClient.post {
            url(IncomingsApi.Urls.itemSearch(incomingId))
            setup(queries = emptyList())
            setBody(request)
        }.body()
    }

    // POSTs the production date of a markable alcohol position and reads back the updated item.
    override suspend fun saveMarkableAlcoholPositionProductionDate(
        incomingId: Long,
        request: MarkableAlcoholPositionProductionDateRequest
    ): MarkableAlcoholPositionItemResponse {
        return gkClient.post(IncomingsApi.Urls.productionDateMarkable(incomingId)) {
            setup(this, emptyList())
            setBody(request)
        }.body()
    }

    /**
     * Saves the actual quantity of a markable alcohol position for an incoming:
     * sends a POST request and reads the typed response body.
     */
    override suspend fun saveMarkableAlcoholPositionActualQuantity(
        incomingId: Long,
        request: MarkableAlcoholPositionActualQuantityRequest,
    ): MarkableAlcoholPositionItemResponse {
        return gkClient.post(IncomingsApi.Urls.actualQuantityMarkable(incomingId)) {
            setup(this, emptyList())
            setBody(request)
        }.body<MarkableAlcoholPositionItemResponse>()
    }

    /**
     * Reads the markable alcohol position that has no CIS info, found by article through a query
     * parameter.
     */
    override suspend fun getMarkableAlcoholPositionWithoutCisInfo(
        incomingId: Long,
        article: String
    ): MarkableAlcoholPositionWithoutCisInfoResponse {
        val response = gkClient.get(IncomingsApi.Urls.noTaxMarkable(incomingId)) {
            setup(
                this, listOf(
                    "article" to article,
                )
            )
        }
        // An empty response has no body to map to the non-null result type.
        if (response.status == HttpStatusCode.NoContent) {
            throw NullPointerException("null cannot be cast to non-null type ru.x5.aura.mgk.features.incomings.data.api.model.MarkableAlcoholPositionWithoutCisInfoResponse")
        }
        return response.body()
    }

    /**
     * PUTs a quantity without CIS for a markable alcohol position.
     * takeOverMarkableAlcoholPositionWithoutCisQuantity uses PATCH on the same URL.
     */
    override suspend fun setMarkableAlcoholPositionWithoutCisQuantity(
        incomingId: Long,
        request: MarkableAlcoholPositionQuantityWithoutCisRequest
    ) {
        gkClient.put(IncomingsApi.Urls.withoutCisQuantityMarkable(incomingId)) {
            setup(this, emptyList())
            setBody(request)
        }.body<Unit>()
    }

    // Sends the PATCH request for one alcohol position without CIS quantity
    // and reads the response body.
    override suspend fun takeOverMarkableAlcoholPositionWithoutCisQuantity(
        incomingId: Long,
        article: String
    ) {
        // Along with the article, the literal "MGK" is sent as origin. It is the same text as
        // ORIGIN.
        val queries =
            listOf("article" to article, "origin" to "MGK")
        return gkClient
            .patch(IncomingsApi.Urls.withoutCisQuantityMarkable(incomingId)) {
                // This uses the one-argument setup with the builder as receiver.
                setup(queries)
            }.body<Unit>()
    }

    /**
     * GETs the pre-release check of a receipt and decodes the warnings it returns.
     */
    override suspend fun checkReceiptRelease(receiptId: Long): ReceiptReleaseWarningResponse {
        val url = IncomingsApi.Urls.preReleaseCheck(receiptId)
        val response = gkClient.get(url) { setup(this, emptyList()) }

        // A 204 response carries no body and fails like a null cast to the non-null result type
        return if (response.status == HttpStatusCode.NoContent) null as ReceiptReleaseWarningResponse
        else response.body()
    }

    /**
     * Sends a PATCH that confirms one individual warning on the receipt. The warning code travels
     * as the confirmedMessage query, with no body.
     */
    override suspend fun confirmIndividualWarning(receiptId: Long, confirmedIndividualWarningCode: String) {
        val url = IncomingsApi.Urls.warningPreRelease(receiptId)
        gkClient.patch(url) {
            setup(this, listOf(CONFIRMED_INDIVIDUAL_WARNING_PARAM_NAME to confirmedIndividualWarningCode))
        }.body<Unit>()
    }
}

/**
 * The constant is file-private and top-level, and only confirmIndividualWarning reads it.
 */
private const val CONFIRMED_INDIVIDUAL_WARNING_PARAM_NAME = "confirmedMessage"
