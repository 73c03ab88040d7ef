/*
 * Maps each acceptance operation onto one HTTP call with Ktor. Every method except photo upload
 * goes through gkClient with a relative path under api/, and sendPhotos alone uses backendClient.
 * Each method builds its path from incoming, position, box or pallet ids and adds query parameters
 * or a request body. Methods with a return type decode the response with body(), which takes its
 * target type from that return type. Methods returning Unit do not read the response. No state is
 * kept beyond the two clients, and nothing here enforces an order of calls.
 */
package ru.x5.dalnetra.taskManager.features.acceptance.data.api

import io.ktor.client.HttpClient
import io.ktor.client.call.body
import io.ktor.client.request.get
import io.ktor.client.request.put
import io.ktor.client.request.setBody
import io.ktor.client.request.url
import ru.x5.dalnetra.taskManager.features.acceptance.data.api.model.ArrivalPositionReturnReason
import ru.x5.dalnetra.taskManager.features.acceptance.data.api.model.UpdatePositionRequest
import io.ktor.client.request.delete
import io.ktor.client.request.parameter
import io.ktor.client.request.patch
import io.ktor.client.request.post
import ru.x5.dalnetra.aura.common.features.print.settings.data.api.response.PrinterResponse
import ru.x5.dalnetra.aura.common.features.products.data.api.response.GKBarcodeTypeResponse
import ru.x5.dalnetra.taskManager.features.acceptance.data.api.model.AddAlcoholSetStampRequest
import ru.x5.dalnetra.taskManager.features.acceptance.data.api.model.AddAlcoholStampRequest
import ru.x5.dalnetra.taskManager.features.acceptance.data.api.model.AlcoholPackageResponse
import ru.x5.dalnetra.taskManager.features.acceptance.data.api.model.AlcoholSetStampValidateRequest
import ru.x5.dalnetra.taskManager.features.acceptance.data.api.model.ArrivalPalletPositionResponse
import ru.x5.dalnetra.taskManager.features.acceptance.data.api.model.ArrivalResponse
import ru.x5.dalnetra.taskManager.features.acceptance.data.api.model.BoxResponse
import ru.x5.dalnetra.taskManager.features.acceptance.data.api.model.IncomingCisesRequest
import ru.x5.dalnetra.taskManager.features.acceptance.data.api.model.IncomingPositionResponse
import ru.x5.dalnetra.taskManager.features.acceptance.data.api.model.IncomingPositionsActualQuantityRequest
import ru.x5.dalnetra.taskManager.features.acceptance.data.api.model.IncomingPositionsActualQuantityResponse
import ru.x5.dalnetra.taskManager.features.acceptance.data.api.model.IncomingPositionsNoTaxAlcoholDataMatrixQuantityResponse
import ru.x5.dalnetra.taskManager.features.acceptance.data.api.model.IncomingPositionsProductionDateRequest
import ru.x5.dalnetra.taskManager.features.acceptance.data.api.model.IncomingPositionsProductionDateResponse
import ru.x5.dalnetra.taskManager.features.acceptance.data.api.model.IncomingPositionsWithoutCisQuantityRequest
import ru.x5.dalnetra.taskManager.features.acceptance.data.api.model.IncomingPositionsWithoutCisQuantityResponse
import ru.x5.dalnetra.taskManager.features.acceptance.data.api.model.IncomingReleaseRequest
import ru.x5.dalnetra.taskManager.features.acceptance.data.api.model.IncomingReportResponse
import ru.x5.dalnetra.taskManager.features.acceptance.data.api.model.IncomingsItemSearchRequest
import ru.x5.dalnetra.taskManager.features.acceptance.data.api.model.IncomingsItemSearchResponse
import ru.x5.dalnetra.taskManager.features.acceptance.data.api.model.PalletResponse
import ru.x5.dalnetra.taskManager.features.acceptance.data.api.model.PalletViolationResponse
import ru.x5.dalnetra.taskManager.features.acceptance.data.api.model.PrintParametersRequest
import ru.x5.dalnetra.taskManager.features.acceptance.data.api.model.RSLStatusRequestFix
import ru.x5.dalnetra.taskManager.features.acceptance.data.api.model.RSLStatusResponse
import ru.x5.dalnetra.taskManager.features.acceptance.data.api.model.ReportsPrintParametersRequest
import ru.x5.dalnetra.taskManager.features.acceptance.data.api.model.StampResponse
import ru.x5.dalnetra.taskManager.features.acceptance.data.api.model.UpdatePalletRequest

/**
 * Talks to the acceptance endpoints over the HTTP clients.
 */
internal class AcceptanceApiImpl(
    private val gkClient: HttpClient,
    private val backendClient: HttpClient,
) : AcceptanceApi {

    /**
     * Both ids are put straight into the path. The path is relative, so the host comes from how
     * gkClient is configured. The list element type for decoding is taken from the declared return
     * type.
     */
    override suspend fun getIncomingReturnReasons(
        incomingId: Long,
        positionId: String,
    ): List<ArrivalPositionReturnReason> {
        return gkClient
            .get {
                url("api/incomings/$incomingId/positions/$positionId/return-reasons")
            }
            .body()
    }

    /**
     * Sends the whole list as a single PUT body rather than one request per position. The method
     * returns once the call completes, without looking at the response.
     */
    override suspend fun updateIncomingPositions(incomingId: Long, body: List<UpdatePositionRequest>) {
        gkClient
            .put {
                url("api/incomings/$incomingId/positions")
                setBody(body = body)
            }
    }

    /**
     * Unlike most methods here, the decode type is spelled out as body<RSLStatusResponse>()
     * instead of being inferred from the return type.
     */
    override suspend fun calculateRSLStatus(incomingId: Long, positionId: String, requestBody: RSLStatusRequestFix): RSLStatusResponse {
        return gkClient.put("api/incomings/$incomingId/positions/$positionId/rsl/calculate-rsl-status") {
            setBody(requestBody)
        }.body<RSLStatusResponse>()
    }

    @Deprecated(message = "Use GkKtorAuthApi.barcodePlacement instead")

    override suspend fun barcodePlacement(barcode: String): GKBarcodeTypeResponse {
        // The barcode goes in the query string as "barcode", and Ktor's parameter() URL-encodes
        // it. It is not placed in the path.
        return gkClient.get("api/barcode-placement") {
            parameter("barcode", barcode)
        }.body<GKBarcodeTypeResponse>()
    }

    /**
     * Addresses one box inside one position by putting all three ids in the path. The response is
     * decoded into the same AlcoholPackageResponse type that createViolation returns.
     */
    override suspend fun getScanningTask(incomingId: Long, positionId: String, boxId: Long): AlcoholPackageResponse {
        return gkClient.get("api/incomings/$incomingId/positions/$positionId/alcohol-boxes/$boxId/scanning-task")
            .body()
    }

    override suspend fun getBoxList(incomingId: Long, positionId: String): List<BoxResponse> {
        return gkClient.get("api/incomings/$incomingId/positions/$positionId/alcohol-boxes")
            .body()
    }

    /**
     * The stamp lookup is scoped to the incoming but not to a position: no positionId appears in
     * the path, and the code is sent as the stampCode query parameter.
     */
    override suspend fun getStamp(incomingId: Long, stamp: String): StampResponse {
        return gkClient.get("api/incomings/$incomingId/positions/alcohol-stamps") {
            parameter("stampCode", stamp)
        }.body()
    }

    /**
     * Returns every position of the incoming in one request, with no filtering parameters.
     */
    override suspend fun getIncomingPositions(incomingId: Long): List<IncomingPositionResponse> =
        gkClient.get("api/incomings/$incomingId/positions").body()

    /**
     * Returns nothing. The caller learns the outcome only from whether the call completes or
     * throws.
     */
    override suspend fun validateStamp(
        incomingId: Long,
        positionId: String,
        request: AlcoholSetStampValidateRequest,
    ) {
        gkClient.post("api/incomings/$incomingId/positions/$positionId/alcohol-sets/validate-stamp") {
            setBody(request)
        }
    }

    /**
     * Adds a single found stamp. addAlcoholStampBySet posts to the alcohol-sets variant of the
     * same "found" action instead.
     */
    override suspend fun addAlcoholStamp(
        incomingId: Long,
        positionId: String,
        requestBody: AddAlcoholStampRequest,
    ) {
        gkClient.post("api/incomings/$incomingId/positions/$positionId/alcohol-stamps/found") {
            setBody(requestBody)
        }
    }

    override suspend fun addAlcoholStampBySet(
        incomingId: Long,
        positionId: String,
        requestBody: AddAlcoholSetStampRequest,
    ) {
        gkClient.post("api/incomings/$incomingId/positions/$positionId/alcohol-sets/found") {
            setBody(requestBody)
        }
    }

    /**
     * The stamp text becomes the last path segment. deleteAllStamps below uses the same collection
     * path without that segment.
     */
    override suspend fun deleteStamp(incomingId: Long, positionId: String, stamp: String) {
        gkClient.delete("api/incomings/$incomingId/positions/$positionId/alcohol-stamps/$stamp")
    }

    override suspend fun deleteAllStamps(incomingId: Long, positionId: String) {
        gkClient.delete("api/incomings/$incomingId/positions/$positionId/alcohol-stamps")
    }

    /**
     * A PUT with no body. The response body is decoded into the box's AlcoholPackageResponse.
     */
    override suspend fun createViolation(
        incomingId: Long,
        positionId: String,
        boxId: Long
    ): AlcoholPackageResponse =
        gkClient.put("api/incomings/$incomingId/positions/$positionId/alcohol-boxes/$boxId/violation")
            .body()

    override suspend fun finish(
        incomingId: Long,
        positionId: String,
        boxId: Long,
        request: ru.x5.dalnetra.taskManager.features.acceptance.data.api.model.AlcoholBoxFinishRequest
    ) {
        // Closes one box with a request body. The response is not read.
        gkClient.put("api/incomings/$incomingId/positions/$positionId/alcohol-boxes/$boxId/finish") {
            setBody(request)
        }
    }

    override suspend fun sendPhotos(request: ru.x5.dalnetra.taskManager.features.acceptance.data.api.model.SendPhotosRequest<ru.x5.dalnetra.taskManager.features.acceptance.data.api.model.AcceptanceExtraDataRequest>): ru.x5.dalnetra.taskManager.features.acceptance.data.api.model.SendPhotosResponse {
        // The only call made through backendClient rather than gkClient. The path keeps its
        // trailing slash, and the decoded SendPhotosResponse is returned.
        return backendClient.post("mrm-photoloader/photostacks/") {
            setBody(request)
        }.body()
    }

    override suspend fun getIncomings(
        archive: Boolean?,
        limit: Int?,
        typeCode: String?,
        palletNumber: String?,
        orderNumber: String?,
        itemIds: List<String>?,
        productName: String?,
    ): List<ArrivalResponse> =
        gkClient.get("api/incomings") {
            // Each filter is added only when its argument is non-null, so passing null leaves that
            // key out of the query entirely.
            archive?.let { parameter("archive", it) }
            limit?.let { parameter("limit", it) }
            typeCode?.let { parameter("typeCode", it) }
            palletNumber?.let { parameter("palletNumber", it) }
            orderNumber?.let { parameter("orderNumber", it) }
            // The productName argument is sent under the key "itemNameContains", not
            // "productName".
            productName?.let { parameter("itemNameContains", it) }
            // Adds one itemIds entry per element. For example, ["A","B"] gives
            // itemIds=A&itemIds=B. An empty list adds nothing, which has the same effect as
            // passing null.
            itemIds?.forEach { parameter("itemIds", it) }
        }.body<List<ArrivalResponse>>()

    override suspend fun getIncomingPallets(
        incomingId: Long,
        itemId: String?,
    ): List<PalletResponse> =
        gkClient.get("api/incomings/$incomingId/pallets") {
            // When itemId is null the request lists the incoming's pallets with no item filter.
            itemId?.let { parameter("itemId", it) }
        }.body<List<PalletResponse>>()

    override suspend fun getIncoming(incomingId: Long): ArrivalResponse {
        return gkClient.get {
            url("api/incomings/$incomingId")
        }.body()
    }

    override suspend fun incomingCises(
        incomingId: Long,
        requestBody: IncomingCisesRequest
    ) {
        // Posts the CIS codes in the body. The method returns Unit, so no response is read.
        gkClient.post {
            url("api/incomings/$incomingId/cises")
            setBody(requestBody)
        }
    }

    override suspend fun incomingPositionsNoTaxAlcoholDataMatrixQuantity(
        incomingId: Long,
        article: String
    ): IncomingPositionsNoTaxAlcoholDataMatrixQuantityResponse {
        return gkClient.get {
            url("api/incomings/$incomingId/positions/no-tax-alcohol-datamatrix-quantity")
            // The article is sent as a query parameter on a GET. The decoded result is returned.
            parameter(
                key = "article",
                value = article
            )
        }.body()
    }

    /**
     * Although this call returns data, it is a POST because the request object travels in the
     * body.
     */
    override suspend fun incomingPositionsActualQuantity(
        incomingId: Long,
        requestBody: IncomingPositionsActualQuantityRequest,
    ): IncomingPositionsActualQuantityResponse =
        gkClient.post("api/incomings/${incomingId}/positions/actual-quantity") {
            setBody(requestBody)
        }.body()

    override suspend fun incomingPositionsProductionDate(
        incomingId: Long,
        requestBody: IncomingPositionsProductionDateRequest,
    ): IncomingPositionsProductionDateResponse =
        gkClient.post("api/incomings/${incomingId}/positions/production-date") {
            setBody(requestBody)
        }.body()

    /**
     * A PATCH with no body: both article and origin are sent as query parameters. The same
     * without-cis-quantity path also takes DELETE and PUT below.
     */
    override suspend fun patchIncomingPositionsWithoutCisQuantity(
        incomingId: Long,
        article: String,
        origin: String
    ): IncomingPositionsWithoutCisQuantityResponse {
        val response = gkClient.patch("api/incomings/$incomingId/positions/without-cis-quantity") {
            parameter("article", article)
            origin?.let { parameter("origin", it) }
        }
        return response.body()
    }

    /**
     * Identifies what to remove by the article query parameter, not by a path segment.
     */
    override suspend fun deleteIncomingPositionsWithoutCisQuantity(
        incomingId: Long,
        article: String
    ) {
        gkClient.delete("api/incomings/$incomingId/positions/without-cis-quantity") {
            parameter("article", article)
        }
    }

    /**
     * The PUT on this path carries a request body, whereas the PATCH above passes its data only as
     * query parameters.
     */
    override suspend fun putIncomingPositionsWithoutCisQuantity(
        incomingId: Long,
        requestBody: IncomingPositionsWithoutCisQuantityRequest
    ) {
        gkClient.put("api/incomings/$incomingId/positions/without-cis-quantity") {
            setBody(requestBody)
        }
    }

    override suspend fun nullifyPosition(
        incomingId: Long,
        positionId: String
    ) {
        // The two string pieces join into .../positions/{positionId}/markable/nullify. The PATCH
        // is sent with no body.
        val url = "api/incomings/$incomingId/positions/$positionId/markable/" +
                "nullify"
        gkClient.patch(url)
    }

    override suspend fun getBox(incomingId: Long, boxNumber: String): BoxResponse {
        val url = "api/incomings/$incomingId/alcohol-boxes"
        // Finds a box by its number through the boxNum query parameter. getScanningTask and
        // createViolation address a box by its numeric id in the path instead.
        return gkClient.get(url) {
            parameter("boxNum", boxNumber)
        }.body()
    }

    /**
     * The search criteria travel in a POST body, and the decoded IncomingsItemSearchResponse is
     * returned.
     */
    override suspend fun incomingsItemSearch(
        incomingId: Long,
        request: IncomingsItemSearchRequest
    ): IncomingsItemSearchResponse {
        val url = "api/incomings/$incomingId/item-search"
        return gkClient.post(url) {
            setBody(request)
        }.body()
    }

    //PUT
    override suspend fun incomingRelease(incomingId: Long) {
        // The body is always IncomingReleaseRequest(true), so callers cannot send any other value.
        gkClient.put("api/incomings/$incomingId/release") {
            setBody(IncomingReleaseRequest(true))
        }
    }

    //PUT
    override suspend fun updatePallet(
        arrivalId: Long,
        body: List<UpdatePalletRequest>
    ) {
        // The path is built from arrivalId, which fills the same slot as incomingId in the other
        // methods. The whole list is sent as one PUT body.
        gkClient.put("api/incomings/$arrivalId/pallets") {
            setBody(body)
        }
    }

    //POST
    override suspend fun addPalletToIncoming(
        incomingId: Long,
        palletNumber: String
    ) {
        // The pallet number is sent as the "number" query parameter on a POST with no body. The
        // path is the pallets/excess collection that deleteIncomingPallet removes from by id.
        return gkClient.post("api/incomings/$incomingId/pallets/excess") {
            parameter("number", palletNumber)
        }.body()
    }

    override suspend fun deleteIncomingPallet(
        incomingId: Long,
        palletId: Long
    ) {
        // Removes an excess pallet by its numeric id. That id is different from the number string
        // used when adding one.
        gkClient.delete("api/incomings/$incomingId/pallets/excess/$palletId")
    }

    /**
     * Lists the reports available for the incoming. printIncomingReports takes report types and
     * sends them to a printer.
     */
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
        // Builds a nested body from the arguments by position, so the argument order must match
        // the request constructors. For example, types ["A"], printer "P" and 2 copies give
        // ReportsPrintParametersRequest(["A"], PrintParametersRequest("P", 2)).
        gkClient.put("api/incomings/$incomingId/reports/print") {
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

    /**
     * Takes no incoming id. The violation types are fetched from a fixed path that is the same for
     * every incoming.
     */
    override suspend fun getIncomingPalletViolations(): List<PalletViolationResponse> =
        gkClient.get("api/incomings/logistic-units/violation-types")
            .body<List<PalletViolationResponse>>()

    override suspend fun getArrivalPalletPositions(
        arrivalId: Long,
        palletId: Long,
    ): List<ArrivalPalletPositionResponse> {
        // Gets positions for one pallet of an arrival, using both ids in the path.
        return gkClient.get("api/incomings/$arrivalId/pallets/$palletId/positions").body()
    }

    override suspend fun getSystemPrintersNotThermo(type: String, thermo: Boolean): List<PrinterResponse> {
        // Both parameters are always sent. The Boolean is written into the query as its text form,
        // "true" or "false".
        return gkClient.get("api/printers") {
            parameter("type", type)
            parameter("thermo", thermo)
        }.body()
    }
}

