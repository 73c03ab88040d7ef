/*
 * Sends the goods return feature's HTTP calls through a Ktor client and turns the replies into the
 * response models of GoodsReturnApi. It covers return claims and shipments: listing, reading,
 * creating, changing, releasing, printing, cancelling and deleting them, plus the codes and dates
 * kept on their positions. Each method takes its URL from GoodsReturnApi.Urls, hands query pairs
 * to the inherited setup, sets a body where one is sent, and then decodes the reply with body or
 * bodyNullable. Twelve of the thirteen GET methods test for 204 No Content first and fail with a
 * NullPointerException instead of returning a value. The methods share only the client from
 * BaseApiImpl and need no order of calls between them.
 */
package ru.x5.aura.mgk.features.goodsreturn.data.api

import io.ktor.client.HttpClient
import io.ktor.client.request.get
import io.ktor.http.HttpStatusCode
import io.ktor.http.encodeURLPathPart
import io.ktor.util.reflect.typeInfo
import kotlinx.datetime.LocalDateTime
import ru.x5.aura.mgk.common.data.api.BaseApiImpl
import ru.x5.aura.mgk.features.goodsreturn.data.api.model.GoodsReturnClaimResponse
import io.ktor.client.call.body
import io.ktor.client.request.delete
import io.ktor.client.request.patch
import io.ktor.client.request.setBody
import ru.x5.aura.mgk.features.goodsreturn.data.api.model.GoodsReturnPositionDeleteQuantityRequest
import io.ktor.client.request.put
import io.ktor.client.request.post
import ru.x5.aura.mgk.features.goodsreturn.data.api.model.CreateGoodsReturnClaimRequest
import io.ktor.client.request.HttpRequestBuilder
import io.ktor.client.request.url
import io.ktor.client.statement.HttpStatement
import io.ktor.http.HttpMethod
import io.ktor.http.content.OutgoingContent
import io.ktor.util.reflect.TypeInfo
import ru.x5.aura.mgk.features.goodsreturn.data.api.model.CreateGoodsReturnShipmentRequest
import ru.x5.aura.mgk.features.goodsreturn.data.api.model.GoodsReturnShipmentReturnTypesResponse
import ru.x5.aura.mgk.features.goodsreturn.data.api.model.shipments.ShipmentResponse
import kotlin.reflect.typeOf
import ru.x5.aura.mgk.features.goodsreturn.data.api.model.RecipientResponse
import ru.x5.aura.mgk.features.goodsreturn.data.api.model.SupplierReceiptResponse
import ru.x5.aura.mgk.features.goodsreturn.data.api.model.shipments.ShipmentListResponse
import ru.x5.aura.mgk.features.goodsreturn.data.api.model.shipments.ShipmentWithMessagesResponse
import ru.x5.aura.mgk.features.goodsreturn.data.api.model.shipments.ShipmentPrintRequest
import ru.x5.aura.mgk.features.goodsreturn.data.api.model.shipments.UpdateShipmentParameters
import ru.x5.aura.mgk.features.goodsreturn.data.api.model.shipments.ShipmentPositionResponse
import ru.x5.aura.mgk.features.goodsreturn.data.api.model.shipments.UpdateShipmentPositionCountedRequest
import ru.x5.aura.mgk.features.goodsreturn.data.api.model.shipments.DeleteShipmentPositionQuantityRequest
import io.ktor.client.request.request
import ru.x5.aura.mgk.features.goodsreturn.data.api.model.shipments.AddShipmentPositionStampRequest
import ru.x5.aura.mgk.features.goodsreturn.data.api.model.shipments.ShipmentResetErrorsResultResponse
import ru.x5.aura.mgk.features.goodsreturn.data.api.model.shipments.UpdateShipmentPositionDatesRequest
import ru.x5.aura.mgk.features.goodsreturn.data.api.model.shipments.ShipmentCancelReasonResponse
import ru.x5.aura.mgk.features.goodsreturn.data.api.model.shipments.ShipmentCancelReasonsInfoResponse
import ru.x5.aura.mgk.features.goodsreturn.data.api.model.shipments.PositionBottlingDateResponse
import ru.x5.aura.mgk.features.goodsreturn.data.api.model.shipments.ShipmentCisRequest
import ru.x5.aura.mgk.features.goodsreturn.data.api.model.shipments.UpdateShipmentPositionBottlingDateRequest
import kotlinx.datetime.format
import ru.x5.dalnetra.platform.core.formatting.time.LocalDateTimeFormat
import ru.x5.aura.mgk.features.goodsreturn.data.api.model.GoodsReturnClaimPrintRequest
import ru.x5.aura.mgk.features.goodsreturn.data.api.model.UpdateGoodsReturnClaimRequest
import kotlinx.serialization.json.Json
import ru.x5.aura.mgk.features.goodsreturn.data.api.model.AddPositionRequest
import ru.x5.aura.mgk.features.goodsreturn.data.api.model.UpdatePositionRequest
import io.ktor.client.plugins.timeout
import ru.x5.aura.mgk.features.goodsreturn.data.api.model.CisRequest
import ru.x5.aura.mgk.features.goodsreturn.data.api.model.SearchPositionRequest
import ru.x5.aura.mgk.features.goodsreturn.data.api.model.SearchPositionResponse
import ru.x5.aura.mgk.features.goodsreturn.data.api.model.DefectResponse

/**
 * The client passed in goes to BaseApiImpl; every method below sends through gkClient, which comes
 * from that base class, so all calls share one client and its configuration.
 */
class GoodsReturnApiImpl(
    privateGkClient: HttpClient,
) : BaseApiImpl(privateGkClient), GoodsReturnApi {
    
    /**
     * Constants for timeouts, expand values and query limits used by the calls below.
     */
    private companion object {

        /**
         * 60 * 1000 = 60 000 milliseconds, one minute.
         */
        const val TIME_OUT_1_MINUTE = 60 * 1000L

        /**
         * The same text that getGoodsReturnClaim sends inline as its expand value.
         */
        const val EXPAND_CONTENT_TYPE = "contentType"
        /**
         * The same text that getGoodsReturnClaimWithPositions sends inline, asking for both the
         * content type and the positions in one reply.
         */
        const val EXPAND_CONTENT_TYPE_POSITIONS = "contentType,positions"
        /**
         * Sent as the "limit" query of getRecipients, so one request asks for at most 1000
         * recipients.
         */
        const val RECIPIENTS_LIMIT = 1000

        /**
         * Query key paired with the expand values; getGoodsReturnClaimWithPositions uses it, while
         * getGoodsReturnClaim spells out the same key as a literal.
         */
        private const val EXPAND = "expand"
    }

    /**
     * Lists return claims that match the given filters; every filter except isArchive may be null.
     */
    override suspend fun getGoodsReturnList(
        isArchive: Boolean,
        shipmentTypeCode: String?,
        recipientId: String?,
        docNumber: String?,
        creationFromDateTime: LocalDateTime?,
        creationToDateTime: LocalDateTime?,
        dueFromDateTime: LocalDateTime?,
        dueToDateTime: LocalDateTime?,
        itemIds: String?,
        itemNameContains: String?,
        merchandiseGroupIds: String?
    ): List<GoodsReturnClaimResponse> {
        // The collection URL for claims, the same one createGoodsReturnClaim posts to.
        val url = GoodsReturnApi.Urls.shipmentsRequests()

        // The archive flag travels under the name "released". Each date bound goes through
        // formatDateTime only when it is not null, so a null bound stays null in its pair. Every
        // pair, null or not, is handed to setup.
        val queriesList = listOf(
            "released" to isArchive,
            "shipmentTypeCode" to shipmentTypeCode,
            "recipientId" to recipientId,
            "docNumber" to docNumber,
            "creationFromDateTime" to creationFromDateTime?.formatDateTime(),
            "creationToDateTime" to creationToDateTime?.formatDateTime(),
            "dueFromDateTime" to dueFromDateTime?.formatDateTime(),
            "dueToDateTime" to dueToDateTime?.formatDateTime(),
            "itemIds" to itemIds,
            "itemNameContains" to itemNameContains,
            "merchandiseGroupIds" to merchandiseGroupIds,
        )

        // The builder is passed to setup explicitly here, while other methods call the overload
        // that takes only the query list.
        val response = gkClient.get(url) {
            setup(this, queriesList)
        }

        // A 204 response carries no body, so the non-null result cannot be produced
        if (response.status == HttpStatusCode.NoContent) {
            return null as List<GoodsReturnClaimResponse>
        }

        // typeInfo keeps the list's element type, so the JSON array decodes into
        // GoodsReturnClaimResponse items; the cast then turns the nullable result into the
        // declared non-null list.
        return response.call.bodyNullable(typeInfo<List<GoodsReturnClaimResponse>>()) as List<GoodsReturnClaimResponse>
    }

    /**
     * DELETE on one claim's URL with no queries; the reply is read as Unit.
     */
    override suspend fun deleteGoodsReturnClaim(claimId: Long): Unit =
        gkClient.delete(GoodsReturnApi.Urls.shipmentsRequest(claimId)) {
            setup(emptyList())
        }.body()

    /**
     * Removes one position of a claim by its id; the reply is read as Unit.
     */
    override suspend fun deleteGoodsReturnPosition(claimId: Long, positionId: Long): Unit =
        gkClient.delete(GoodsReturnApi.Urls.shipmentsRequestPosition(claimId, positionId)) {
            setup(emptyList())
        }.body()

    // Deletes a CIS code from a position of a goods return claim.
    override suspend fun deleteGoodsReturnPositionCis(
        claimId: Long,
        positionId: Long,
        cis: String,
        deleteBlockConfirmed: Boolean?,
    ) {
        // Unlike clearShipmentPositionCis, the code is sent as a "cis" query on the collection
        // URL, not as a path segment. deleteBlockConfirmed is passed on as it is, null included.
        return gkClient
            .delete(urlString = GoodsReturnApi.Urls.shipmentsRequestPositionCises(claimId, positionId)) {
                setup(
                    queries = listOf(
                        "cis" to cis,
                        "deleteBlockConfirmed" to deleteBlockConfirmed,
                    ),
                )
            }
            .body<Unit>()
    }

    /**
     * Loads a claim with only its content type expanded; positions are not requested here.
     */
    override suspend fun getGoodsReturnClaim(claimId: Long): GoodsReturnClaimResponse {
        val response = gkClient.get(GoodsReturnApi.Urls.shipmentsRequest(claimId)) {
            setup(this, listOf("expand" to "contentType"))
        }
        // A 204 response carries no claim to return
        if (response.status == HttpStatusCode.NoContent) {
            // The message matches the one a failed null cast gives, so a 204 here fails the same
            // way as in the methods that cast null.
            throw NullPointerException("null cannot be cast to non-null type ru.x5.aura.mgk.features.goodsreturn.data.api.model.GoodsReturnClaimResponse")
        }
        return response.body()
    }

    /**
     * The count is wrapped in GoodsReturnPositionDeleteQuantityRequest and sent as the PATCH body;
     * deleteShipmentPositionQuantity is the shipment-side counterpart.
     */
    override suspend fun deleteGoodsReturnPositionQuantity(
        claimId: Long,
        positionId: Long,
        deleteQuantity: Int,
    ): Unit = gkClient.patch(GoodsReturnApi.Urls.shipmentsRequestPositionDeleteQuantity(claimId, positionId)) {
        setup(this, emptyList())
        setBody(GoodsReturnPositionDeleteQuantityRequest(deleteQuantity))
    }.body()

    // Loads the claim with its content type and positions expanded.
    // A 204 response fails the same way as a null body.
    override suspend fun getGoodsReturnClaimWithPositions(claimId: Long): GoodsReturnClaimResponse {
        val response = gkClient.get(GoodsReturnApi.Urls.shipmentsRequest(claimId)) {
            // EXPAND paired with "contentType,positions", the same text as
            // EXPAND_CONTENT_TYPE_POSITIONS.
            setup(
                queries = listOf(
                    EXPAND to "contentType,positions"
                )
            )
        }
        if (response.status == HttpStatusCode.NoContent) {
            // Only silences the compiler warning about this cast; at run time casting null to the
            // non-null type throws a NullPointerException.
            @Suppress("CAST_NEVER_SUCCEEDS")
            return null as GoodsReturnClaimResponse
        }
        return response.body()
    }

    // Releases the claim.
    override suspend fun applyGoodsReturnClaim(claimId: Long): GoodsReturnClaimResponse {
        // PUT to the claim's release URL with no body; the reply is decoded as the updated claim.
        return gkClient.put(GoodsReturnApi.Urls.shipmentsRequestRelease(claimId)) {
            setup(queries = emptyList())
        }.body()
    }

    // desc: Разбить заявку на возврат
    // fun: splitGoodsReturnClaim
    override suspend fun splitGoodsReturnClaim(
        claimId: Long,
    ): List<GoodsReturnClaimResponse> {
        // PUT with no body; the reply holds several claims, so it decodes as a list.
        val response = gkClient.put(GoodsReturnApi.Urls.shipmentsRequestSplit(claimId)) {
            setup(this, emptyList())
        }

        return response.body<List<GoodsReturnClaimResponse>>()
    }

    // desc: Создать заявку на возврат
    // fun: createGoodsReturnClaim
    override suspend fun createGoodsReturnClaim(
        body: CreateGoodsReturnClaimRequest,
    ): GoodsReturnClaimResponse {
        // POST to the same collection URL that getGoodsReturnList reads, with the new claim as the
        // body.
        val response = gkClient.post(GoodsReturnApi.Urls.shipmentsRequests()) {
            setup(this, emptyList())
            setBody(body)
        }

        return response.body<GoodsReturnClaimResponse>()
    }

    /**
     * Builds the request by hand rather than through the client's get helper, then runs it as an
     * HttpStatement.
     */
    override suspend fun getShipmentReturnTypes(): GoodsReturnShipmentReturnTypesResponse {
        val url = GoodsReturnApi.Urls.shipmentReturnTypes()
        val params =  emptyList<Pair<String, Any?>>()
        val client = gkClient
        // setup receives this builder after the URL is set and before the method is set to GET, so
        // GET is the method the statement finally sends.
        val request = HttpRequestBuilder()
        request.url(url)
        setup(request, params)
        request.method = HttpMethod.Get
        val statement = HttpStatement(request, client)
        // execute sends the request and returns the response for the status check below.
        val response = statement.execute()
        return if (response.status == HttpStatusCode.NoContent) {
            null as GoodsReturnShipmentReturnTypesResponse
        } else {
            // typeOf is wrapped in a try so that a failure to build the Kotlin type gives a
            // TypeInfo with only the class and a null type, instead of throwing.
            response.call.bodyNullable(TypeInfo(GoodsReturnShipmentReturnTypesResponse::class, try { typeOf<GoodsReturnShipmentReturnTypesResponse>() } catch (e: Throwable) { null })) as GoodsReturnShipmentReturnTypesResponse
        }
    }

    /**
     * POST of a new shipment to the shipments collection; the reply decodes as the created
     * shipment.
     */
    override suspend fun createShipment(body: CreateGoodsReturnShipmentRequest): ShipmentResponse =
        gkClient.post(GoodsReturnApi.Urls.shipments()) {
            setup(this, emptyList())
            setBody(body)
        }.body()

    /**
     * Both filters may be null; the limit is always sent.
     */
    override suspend fun getRecipients(
        idOrNameContains: String?,
        type: String?,
    ): List<RecipientResponse> {
        // The URL and method are set inside the block, and setup runs between them.
        val response = gkClient.get {
            url(GoodsReturnApi.Urls.recipients())
            setup(
                listOf(
                    "limit" to RECIPIENTS_LIMIT,
                    "idOrNameContains" to idOrNameContains,
                    "type" to type,
                )
            )
            // The get helper already asks for GET, so this assignment keeps the same method.
            method = HttpMethod.Get
        }
        // A No Content response has no body, so the non-null result cast fails
        if (response.status == HttpStatusCode.NoContent) {
            return null as List<RecipientResponse>
        }
        return response.body()
    }

    /**
     * The supplier id goes into the path through supplierReceiptsByUcd, and no queries are sent.
     */
    override suspend fun getSupplierReceipts(supplierId: String): List<SupplierReceiptResponse> {
        val response = gkClient.get {
            url(GoodsReturnApi.Urls.supplierReceiptsByUcd(supplierId))
            setup(emptyList())
            method = HttpMethod.Get
        }
        // A No Content response has no body, so the non-null result cast fails
        if (response.status == HttpStatusCode.NoContent) {
            return null as List<SupplierReceiptResponse>
        }
        return response.body()
    }

    override suspend fun getShipments(
        isArchive: Boolean
    ): ShipmentListResponse {
        val url = GoodsReturnApi.Urls.shipments()
        val queries = listOf(
            "released" to isArchive
        )
        // Only the archive flag is sent, again under the name "released", as in
        // getGoodsReturnList.
        val response = gkClient.get(url) {
            setup(queries)
        }
        // A 204 response has no body; the result type is non-null, so this fails with an NPE.
        if (response.status == HttpStatusCode.NoContent) {
            return null as ShipmentListResponse
        }
        return response.body()
    }

    /**
     * Releases a shipment with optional driver data given as queries.
     */
    override suspend fun releaseShipment(
        shipmentId: Long,
        noDriverSign: Boolean?,
        driverSign: String?,
    ): ShipmentWithMessagesResponse {
        val url = GoodsReturnApi.Urls.shipmentRelease(shipmentId)
        // The parameters travel under other names: noDriverSign as "noDriverBarcodeFlag" and
        // driverSign as "driverBarcode"; either may be null.
        val queries = listOf(
            "noDriverBarcodeFlag" to noDriverSign,
            "driverBarcode" to driverSign
        )
        val response = gkClient.put(url) {
            setup(queries)
        }
        // The reply decodes as a shipment together with its messages.
        return response.body()
    }

    override suspend fun printShipment(shipmentId: Long, request: ShipmentPrintRequest) {
        // POST with the print request as the body; only completion matters, so the reply is read
        // as Unit.
        return gkClient.post(GoodsReturnApi.Urls.shipmentPrint(shipmentId)) {
            setup(this, emptyList())
            setBody(request)
        }.body<Unit>()
    }

    override suspend fun finishShipment(shipmentId: Long) {
        // PUT with no body or queries to the shipment's finish URL.
        return gkClient.put(GoodsReturnApi.Urls.shipmentFinish(shipmentId)) {
            setup(this, emptyList())
        }.body<Unit>()
    }

    /**
     * PUT with no body to the shipment's confirm URL; the reply is read as Unit.
     */
    override suspend fun confirmShipment(shipmentId: Long): Unit = gkClient.put(
        GoodsReturnApi.Urls.shipmentConfirm(
            shipmentId
        )
    ) {
        setup(emptyList())
    }.body()

    /**
     * PATCH on the shipment's own URL with the new parameters as the body.
     */
    override suspend fun updateShipment(
        shipmentId: Long,
        updateRequest: UpdateShipmentParameters
    ): Unit = gkClient.patch(
        GoodsReturnApi.Urls.shipment(
            shipmentId
        )
    ) {
        setup(emptyList())
        updateRequest?.let { setBody(it) }
    }.body()

    override suspend fun getShipmentById(shipmentId: Long): ShipmentResponse {
        // GET of a single shipment with no queries.
        val response = gkClient.get(GoodsReturnApi.Urls.shipment(shipmentId)) {
            setup(emptyList())
        }
        // A 204 response has no body; casting its null result fails
        if (response.status == HttpStatusCode.NoContent) {
            return null as ShipmentResponse
        }
        return response.body()
    }

    override suspend fun getShipmentPositions(shipmentId: Long): List<ShipmentPositionResponse> {
        // GET of all positions of one shipment.
        val response = gkClient.get(GoodsReturnApi.Urls.shipmentPositions(shipmentId)) {
            setup(emptyList())
        }
        // A 204 response has no body; casting its null result fails
        if (response.status == HttpStatusCode.NoContent) {
            return null as List<ShipmentPositionResponse>
        }
        return response.body()
    }

    override suspend fun getShipmentPosition(
        shipmentId: Long,
        positionId: Long,
    ): ShipmentPositionResponse {
        val response = gkClient
            .get(
                urlString = GoodsReturnApi.Urls.shipmentPosition(
                    shipmentId = shipmentId,
                    positionId = positionId,
                ),
            ) {
                setup(emptyList())
            }
        // A 204 response has no body to read as a non-null position
        if (response.status == HttpStatusCode.NoContent) {
            // The same message a failed null cast would give, so this 204 looks the same to
            // callers as the cast-based checks.
            throw NullPointerException(
                "null cannot be cast to non-null type ru.x5.aura.mgk.features.goodsreturn.data.api.model.shipments.ShipmentPositionResponse",
            )
        }
        return response.body()
    }

    /**
     * PATCH on the position's URL with the counted values as the body.
     */
    override suspend fun updatePosition(
        shipmentId: Long,
        positionId: Long,
        body: UpdateShipmentPositionCountedRequest,
    ): Unit = gkClient
        .patch(
            urlString = GoodsReturnApi.Urls.shipmentPosition(
                shipmentId = shipmentId,
                positionId = positionId,
            ),
        ) {
            setup(emptyList())
            if (body != null) setBody(body)
        }.body()

    /**
     * DELETE on the position's stamp collection, the same URL that addPositionAlcoholStamp posts
     * to.
     */
    override suspend fun clearShipmentPositionAlcoholStamps(shipmentId: Long, positionId: Long) {
        return gkClient.delete(
            GoodsReturnApi.Urls.shipmentPositionAlcoholStamps(shipmentId, positionId)) {
            setup(emptyList())
        }.body()
    }

    /**
     * Removes one stamp; the stamp value is handed to the Urls helper, which builds its URL.
     */
    override suspend fun clearShipmentPositionAlcoholStamp(
        shipmentId: Long, positionId: Long, alcoholStamp: String
    ) {
        return gkClient.delete(
            GoodsReturnApi.Urls.shipmentPositionAlcoholStamp(
                shipmentId, positionId, alcoholStamp
            )
        ) {
            setup(emptyList())
        }.body()
    }

    override suspend fun clearShipmentPositionCises(
        shipmentId: Long,
        positionId: Long
    ) {
        // The collection URL that markCisPosition posts to for shipments; a DELETE here with no
        // queries clears the codes.
        val url = GoodsReturnApi.Urls.shipmentPositionCises(shipmentId, positionId)
        val queries = emptyList<Pair<String, Any?>>()

        // DELETE on the Gk client; the response body is read as Unit
        return gkClient.delete(url) { setup(this, queries) }.body<Unit>()
    }

    /**
     * deletePackConfirmed may be null and is passed on as it is.
     */
    override suspend fun clearShipmentPositionCis(
        shipmentId: Long,
        positionId: Long,
        cis: String,
        deletePackConfirmed: Boolean?
    ) {
        // One code is named by its own path segment under shipmentPositionCises (as a single alcohol
        // stamp is); the bare collection URL, as clearShipmentPositionCises sends it, clears every code.
        val url = "${GoodsReturnApi.Urls.shipmentPositionCises(shipmentId, positionId)}/${cis.encodeURLPathPart()}"
        // The parameter deletePackConfirmed is sent under the query name "deleteBlockConfirmed",
        // the same name deleteGoodsReturnPositionCis uses.
        val queries = listOf<Pair<String, Any?>>("deleteBlockConfirmed" to deletePackConfirmed)

        // DELETE on the Gk client; the response body is read as Unit
        return gkClient.delete(url) { setup(this, queries) }.body<Unit>()
    }

    // Deletes the quantity of one shipment position with a PATCH request and reads the empty reply.
    override suspend fun deleteShipmentPositionQuantity(
        shipmentId: Long,
        positionId: Long,
        body: DeleteShipmentPositionQuantityRequest,
    ) {
        return gkClient.patch(
            GoodsReturnApi.Urls.shipmentPositionDeleteQuantity(shipmentId, positionId),
        ) {
            setup(this, emptyList())
            // The parameter type is non-null, so the body is set on every call.
            if (body != null) {
                setBody(body)
            }
        }.body<Unit>()
    }

    /**
     * Uses the general request call, so the method must be set in the block; the return type is
     * Unit, taken from body<Unit>().
     */
    override suspend fun addPositionAlcoholStamp(
        shipmentId: Long,
        positionId: Long,
        body: AddShipmentPositionStampRequest
    ) = gkClient.request(urlString = GoodsReturnApi.Urls.shipmentPositionAlcoholStamps(
        shipmentId = shipmentId,
        positionId = positionId
    )) {
        
        // Set before setup and setBody; nothing later in the block changes it.
        method = HttpMethod.Post
        setup(
            builder = this,
            queries = emptyList()
        )
        setBody(body)
        
    }.body<Unit>()

    /**
     * PATCH of the position's veterinary dates with the new dates as the body.
     */
    override suspend fun updatePositionVeterinaryDates(
        shipmentId: Long,
        positionId: Long,
        body: UpdateShipmentPositionDatesRequest
    ) {
        return gkClient.patch(GoodsReturnApi.Urls.shipmentPositionVeterinaryDates(shipmentId, positionId)) {
            setup(emptyList())
            setBody(body)
        }.body()
    }

    /**
     * PUT with no body; unlike most PUTs here, the reply is decoded into a result object.
     */
    override suspend fun resetShipmentErrors(shipmentId: Long): ShipmentResetErrorsResultResponse {
        return gkClient.put(GoodsReturnApi.Urls.shipmentResetErrors(shipmentId)) {
            setup(emptyList())
        }.body()
    }

    /**
     * vehicleNumber may be null and is passed to setup as it is.
     */
    override suspend fun requestVeterinaryCertificates(shipmentId: Long, vehicleNumber: String?) {
        val response = gkClient.put(GoodsReturnApi.Urls.shipmentVeterinaryCertificatesRequest(shipmentId)) {
            setup(this, listOf("vehicleNumber" to vehicleNumber))
        }
        response.body<Unit>()
    }

    /**
     * PUT with no body or queries to the shipment's veterinary certificate remove URL.
     */
    override suspend fun removeVeterinaryCertificates(shipmentId: Long) {
        val response = gkClient.put(GoodsReturnApi.Urls.shipmentVeterinaryCertificatesRemove(shipmentId)) {
            setup(this, emptyList())
        }
        response.body<Unit>()
    }

    override suspend fun getShipmentCancelReasons(
    ): ShipmentCancelReasonsInfoResponse {
        val urlString = GoodsReturnApi.Urls.shipmentCancelReasons()
        val queries = emptyList<Pair<String, Any?>>()

        // The URL is set inside the block and not passed as an argument, as in getRecipients.
        val response = gkClient.get {
            url(urlString)

            setup(this, queries)
        }
        // An empty response cannot be turned into a non-null result
        if (response.status == HttpStatusCode.NoContent) {
            return null as ShipmentCancelReasonsInfoResponse
        }
        return response.body()
    }

    /**
     * Sends the chosen cancel reason as the body of a PUT.
     */
    override suspend fun cancelShipment(
            shipmentId: Long,
            body: ShipmentCancelReasonResponse
    ) {
        val urlString = GoodsReturnApi.Urls.shipmentCancel(shipmentId)
        val queries = emptyList<Pair<String, Any?>>()

        val response = gkClient.put {
            // The put helper already asks for PUT; setting it again leaves the method unchanged.
            method = HttpMethod.Put
            url(urlString)

            setup(this, queries)

            if (body != null) {
                // The type argument is spelled out, so the body is serialized as
                // ShipmentCancelReasonResponse.
                setBody<ShipmentCancelReasonResponse>(body)
            }
        }
        response.body<Unit>()
    }

    /**
     * Shipment-side marking: POST to the shipment position's code collection, the same URL
     * clearShipmentPositionCises deletes.
     */
    override suspend fun markCisPosition(
        shipmentId: Long,
        positionId: Long,
        request: ShipmentCisRequest
    ) {
        gkClient.post(GoodsReturnApi.Urls.shipmentPositionCises(shipmentId, positionId)) {
            setup(emptyList())
            setBody(request)
        }.body<Unit>()
    }

    /**
     * Unlike the other readers, no 204 check is made here; the reply is decoded straight into the
     * list.
     */
    override suspend fun getShipmentPositionBottlingDates(
        shipmentId: Long,
        positionId: Long
    ): List<PositionBottlingDateResponse> = gkClient.get(
        GoodsReturnApi.Urls.shipmentPositionBottlingDates(shipmentId, positionId)
    ) {
        setup(emptyList())
    }.body()

    // Sends a bottling date for one shipment position and reads the empty response.
    override suspend fun addShipmentPositionBottlingDate(
        shipmentId: Long,
        positionId: Long,
        body: UpdateShipmentPositionBottlingDateRequest,
    ) {
        // The same collection URL is used by deleteShipmentPositionBottlingDates, while updates go
        // to the single-date URL.
        val urlString = GoodsReturnApi.Urls.shipmentPositionBottlingDates(
            shipmentId = shipmentId,
            positionId = positionId,
        )
        val queries = emptyList<Pair<String, Any?>>()
        return gkClient.post(urlString) {
            setup(queries)
            if (body != null) {
                setBody(body)
            }
        }.body()
    }

    // Sends a PATCH to the shipment position bottling date URL and reads back an empty response.
    override suspend fun updateShipmentPositionBottlingDate(
        shipmentId: Long,
        positionId: Long,
        bottlingDateId: Long,
        body: UpdateShipmentPositionBottlingDateRequest,
    ) {
        // The date's own id selects the URL, unlike addShipmentPositionBottlingDate, which posts
        // to the collection.
        return gkClient.request(
            urlString = GoodsReturnApi.Urls.shipmentPositionBottlingDate(
                shipmentId,
                positionId,
                bottlingDateId,
            )
        ) {
            method = HttpMethod.Patch
            setup(this, listOf())
            setBody(body)
            // This is the last assignment in the block, so it decides the method: the request goes
            // out as PATCH whatever setup or setBody set before.
            method = HttpMethod.Patch
        }.body()
    }

    /**
     * Several dates are removed in one call, with their ids in the body.
     */
    override suspend fun deleteShipmentPositionBottlingDates(
        shipmentId: Long,
        positionId: Long,
        bottlingDateIds: List<Long>,
    ) {
        gkClient.delete(
            GoodsReturnApi.Urls.shipmentPositionBottlingDates(shipmentId, positionId),
        ) {
            setup(emptyList())
            // The ids go in the body of the DELETE, not in the URL; no check is made for an empty
            // list before it is sent.
            setBody<List<Long>>(bottlingDateIds)
        }.body<Unit>()
    }

    /**
     * Turns a date bound into the text getGoodsReturnList sends as a query, using the
     * LocalDateTimeFormat.dd_MM_yyyy_hh_mm_ss format.
     */
    private fun LocalDateTime.formatDateTime(): String = format(LocalDateTimeFormat.dd_MM_yyyy_hh_mm_ss)

    /**
     * PATCH on the claim's URL, the same URL that getGoodsReturnClaim reads and
     * deleteGoodsReturnClaim deletes.
     */
    override suspend fun updateGoodsReturnClaim(
        claimId: Long,
        request: UpdateGoodsReturnClaimRequest
    ) {
        gkClient.patch(GoodsReturnApi.Urls.shipmentsRequest(claimId)) {
            setup(this, emptyList())
            setBody(request)
        }.body<Unit>()
    }

    /**
     * The print request is sent with PUT, whereas printShipment uses POST.
     */
    override suspend fun printGoodsReturnClaim(
        claimId: Long,
        request: GoodsReturnClaimPrintRequest
    ) {
        gkClient.put(GoodsReturnApi.Urls.shipmentsRequestPrints(claimId)) {
            setup(this, emptyList())
            setBody(request)
        }.body<Unit>()
    }

    // POST the new position to the claim's positions endpoint; the response body is read as Unit.
    override suspend fun addGoodsReturnPosition(claimId: Long, request: AddPositionRequest) {
        val response = gkClient.post(GoodsReturnApi.Urls.shipmentsRequestPositions(claimId)) {
            setup(this, emptyList())
            setBody(request)
        }
        response.body<Unit>()
    }

    // PATCH an existing position of the claim; the response body is read as Unit.
    override suspend fun updateGoodsReturnPosition(
        claimId: Long,
        positionId: Long,
        request: UpdatePositionRequest
    ) {
        // The same position URL that deleteGoodsReturnPosition targets with DELETE.
        val response = gkClient.patch(GoodsReturnApi.Urls.shipmentsRequestPosition(claimId, positionId)) {
            setup(this, emptyList())
            setBody(request)
        }
        response.body<Unit>()
    }

    /**
     * POST, not GET, so the search criteria can travel as a body; the reply decodes as a list with
     * no 204 check.
     */
    override suspend fun searchPositions(
        claimId: Long,
        request: SearchPositionRequest
    ): List<SearchPositionResponse> = gkClient.post(GoodsReturnApi.Urls.shipmentsRequestItemSearches(claimId)) {
        setup(this, emptyList())
        setBody(request)
    }.body()

    /**
     * Claim-side overload of markCisPosition, told apart from the shipment one by its CisRequest
     * parameter.
     */
    override suspend fun markCisPosition(claimId: Long, positionId: Long, request: CisRequest) {
        gkClient.post(GoodsReturnApi.Urls.shipmentsRequestPositionCises(claimId, positionId)) {
            setup(this, emptyList())
            setBody(request)
            // Marking may take longer than the client's default timeout
            timeout {
                // 90_000 milliseconds is 90 seconds and applies to this request only.
                requestTimeoutMillis = 90_000L
            }
        }.body<Unit>()
    }

    override suspend fun getAvailableDefects(claimId: Long, positionId: Long): List<DefectResponse> {
        // Built by hand like getShipmentReturnTypes; setup receives the builder before the method
        // is set to GET.
        val builder = HttpRequestBuilder()
        builder.url(GoodsReturnApi.Urls.shipmentsRequestPositionAvailableDefects(claimId, positionId))
        setup(builder, emptyList())
        builder.method = HttpMethod.Get
        val response = HttpStatement(builder, gkClient).execute()
        // An empty response cannot be turned into the non-null list
        if (response.status == HttpStatusCode.NoContent) {
            throw NullPointerException(
                "null cannot be cast to non-null type kotlin.collections.List<ru.x5.aura.mgk.features.goodsreturn.data.api.model.DefectResponse>"
            )
        }
        // typeInfo keeps the element type, so the array decodes into DefectResponse items before
        // the cast to the non-null list.
        return response.call.bodyNullable(typeInfo<List<DefectResponse>>()) as List<DefectResponse>
    }
}
