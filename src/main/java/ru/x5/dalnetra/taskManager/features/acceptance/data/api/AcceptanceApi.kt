/*
 * Declares the Retrofit endpoints for goods acceptance: incomings and their positions, pallets,
 * photos, alcohol packaging and stamps, reports, and a printer lookup. Each suspend method
 * describes one HTTP request through its path, query and body annotations; a null query argument
 * is left out of the URL, and a List query argument becomes one repeated parameter per element.
 * Path placeholders are named through the private Field constants, so each constant has to equal
 * the text inside the braces of its route. Methods returning Unit only report success or failure,
 * and a non-2xx response makes the suspend call throw. getIncomings takes optional filters whose
 * query keys come from ArrivalResponse.Field, and the printer query defaults to type SYSTEM and
 * isThermo false.
 */
package ru.x5.dalnetra.taskManager.features.acceptance.data.api

import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.HTTP
import retrofit2.http.PATCH
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query
import ru.x5.dalnetra.aura.common.features.print.settings.data.api.response.PrinterResponse
import ru.x5.dalnetra.aura.common.features.products.data.api.response.GKBarcodeTypeResponse
import ru.x5.dalnetra.taskManager.features.acceptance.data.api.model.AcceptanceExtraDataRequest
import ru.x5.dalnetra.taskManager.features.acceptance.data.api.model.AddAlcoholSetStampRequest
import ru.x5.dalnetra.taskManager.features.acceptance.data.api.model.AddAlcoholStampRequest
import ru.x5.dalnetra.taskManager.features.acceptance.data.api.model.AlcoholBoxFinishRequest
import ru.x5.dalnetra.taskManager.features.acceptance.data.api.model.AlcoholPackageResponse
import ru.x5.dalnetra.taskManager.features.acceptance.data.api.model.AlcoholSetStampValidateRequest
import ru.x5.dalnetra.taskManager.features.acceptance.data.api.model.ArrivalPalletPositionResponse
import ru.x5.dalnetra.taskManager.features.acceptance.data.api.model.ArrivalPositionReturnReason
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
import ru.x5.dalnetra.taskManager.features.acceptance.data.api.model.IncomingReportResponse
import ru.x5.dalnetra.taskManager.features.acceptance.data.api.model.IncomingsItemSearchRequest
import ru.x5.dalnetra.taskManager.features.acceptance.data.api.model.IncomingsItemSearchResponse
import ru.x5.dalnetra.taskManager.features.acceptance.data.api.model.PalletResponse
import ru.x5.dalnetra.taskManager.features.acceptance.data.api.model.PalletViolationResponse
import ru.x5.dalnetra.taskManager.features.acceptance.data.api.model.RSLStatusRequestFix
import ru.x5.dalnetra.taskManager.features.acceptance.data.api.model.RSLStatusResponse
import ru.x5.dalnetra.taskManager.features.acceptance.data.api.model.SendPhotosRequest
import ru.x5.dalnetra.taskManager.features.acceptance.data.api.model.SendPhotosResponse
import ru.x5.dalnetra.taskManager.features.acceptance.data.api.model.StampResponse
import ru.x5.dalnetra.taskManager.features.acceptance.data.api.model.UpdatePalletRequest
import ru.x5.dalnetra.taskManager.features.acceptance.data.api.model.UpdatePositionRequest

/**
 * The annotations on each method are the whole request description, so editing a route string,
 * placeholder or query key changes the request sent to the server.
 */
internal interface AcceptanceApi {
    /**
     * The barcode is URL-encoded into {barcode} because encoded is not set on the Path annotation,
     * so characters such as a slash stay inside one segment.
     */
    @Deprecated("")
    @GET("common-api/1/barcode/placements/{barcode}/getInfo")
    suspend fun barcodePlacement(@Path("barcode") barcode: String): GKBarcodeTypeResponse

    // region Incoming

    @Deprecated("")
    @GET("arrivals-api/1/client/incomings")
    suspend fun getIncomings(
        @Query(Field.ARCHIVE)
        archive: Boolean? = null,
        @Query(Field.LIMIT)
        limit: Int? = null,
        @Query(ArrivalResponse.Field.typeCode)
        typeCode: String? = null,
        @Query(ArrivalResponse.Field.palletNumber)
        palletNumber: String? = null,
        @Query(ArrivalResponse.Field.orderNumber)
        orderNumber: String? = null,
        @Query(Field.ITEM_IDS)
        itemIds: List<String>? = null,
        @Query(ArrivalResponse.Field.vendorMaterialDescription)
        productName: String? = null,
    ): List<ArrivalResponse>

    /**
     * Fetches one incoming by id; the Long is written into {incomingId} as decimal text, e.g. 42
     * gives arrivals-api/1/client/incomings/42.
     */
    @Deprecated("")
    @GET("arrivals-api/1/client/incomings/{incomingId}")
    suspend fun getIncoming(
        @Path(value = Field.incomingId)
        incomingId: Long
    ): ArrivalResponse

    /**
     * A GET with a Unit result, so any response body is discarded and only the status code reaches
     * the caller, as normal return or a thrown error.
     */
    @Deprecated("")
    @GET("arrivals-api/1/client/incomings/{incomingId}/release")
    suspend fun incomingRelease(
        @Path(value = Field.incomingId)
        incomingId: Long
    )

    /**
     * Sends the request object as the body of a PATCH on the incoming's cises; no data comes back,
     * only success or a thrown HTTP error.
     */
    @Deprecated("")
    @PATCH("arrivals-api/1/client/incomings/{incomingId}/cises")
    suspend fun incomingCises(
        @Path(value = Field.incomingId)
        incomingId: Long,
        @Body requestBody: IncomingCisesRequest
    )

    /**
     * The search criteria travel in a POST body rather than in query parameters, and the colon in
     * items:search is literal route text.
     */
    @Deprecated("")
    @POST("arrivals-api/1/client/incomings/{incomingId}/items:search")
    suspend fun incomingsItemSearch(
        @Path(value = Field.incomingId)
        incomingId: Long,
        @Body request: IncomingsItemSearchRequest
    ): IncomingsItemSearchResponse

    /**
     * Sends all position updates in one PATCH as a single list body, so a failure status fails the
     * whole call rather than single positions.
     */
    @Deprecated("")
    @PATCH("arrivals-api/1/client/incomings/{incomingId}/items")
    suspend fun updateIncomingPositions(
        @Path(value = Field.incomingId)
        incomingId: Long,
        @Body body: List<UpdatePositionRequest>
    )

    /**
     * Lists the reports of an incoming; printIncomingReports uses the same route with PUT to print
     * them.
     */
    @Deprecated("")
    @GET("arrivals-api/1/client/incomings/{incomingId}/reports")
    suspend fun getIncomingReports(
        @Path(value = Field.incomingId)
        incomingId: Long
    ): List<IncomingReportResponse>

    /**
     * The report type strings form the body, while printer name and copy count go in the query;
     * both are non-null Kotlin types, so they are always sent.
     */
    @Deprecated("")
    @PUT("arrivals-api/1/client/incomings/{incomingId}/reports")
    suspend fun printIncomingReports(
        @Path(value = Field.incomingId)
        incomingId: Long,
        @Body types: List<String>,
        @Query(Field.PRINTER_NAME)
        printerName: String,
        @Query(Field.NUMBER_OF_COPIES)
        numberOfCopies: Int,
    )

    /**
     * The incomingId argument fills the {arrivalId} placeholder, e.g. 42 gives
     * arrivals-api/1/arrivals/42/items/actual-quantity; the items endpoints down to the delete
     * below follow the same pattern.
     */
    @Deprecated("")
    @POST("arrivals-api/1/arrivals/{arrivalId}/items/actual-quantity")
    suspend fun incomingPositionsActualQuantity(
        @Path(value = Field.arrivalId)
        incomingId: Long,
        @Body requestBody: IncomingPositionsActualQuantityRequest
    ): IncomingPositionsActualQuantityResponse

    /**
     * The article string is the entire request body, not a field of an object; the same route also
     * takes PUT, PATCH and DELETE below, and the HTTP method alone selects the action.
     */
    @Deprecated("")
    @POST("arrivals-api/1/arrivals/{arrivalId}/items/no-tax-alcohol-data-matrix-quantity")
    suspend fun incomingPositionsNoTaxAlcoholDataMatrixQuantity(
        @Path(value = Field.arrivalId)
        incomingId: Long,
        @Body article: String
    ): IncomingPositionsNoTaxAlcoholDataMatrixQuantityResponse

    /**
     * Posts the production-date request for positions of the arrival and returns its response
     * object.
     */
    @Deprecated("")
    @POST("arrivals-api/1/arrivals/{arrivalId}/items/production-date")
    suspend fun incomingPositionsProductionDate(
        @Path(value = Field.arrivalId)
        incomingId: Long,
        @Body requestBody: IncomingPositionsProductionDateRequest
    ): IncomingPositionsProductionDateResponse

    /**
     * Stores quantities from the request body with PUT; it returns Unit, so the caller gets no
     * data back.
     */
    @Deprecated("")
    @PUT("arrivals-api/1/arrivals/{arrivalId}/items/no-tax-alcohol-data-matrix-quantity")
    suspend fun putIncomingPositionsWithoutCisQuantity(
        @Path(value = Field.arrivalId)
        incomingId: Long,
        @Body requestBody: IncomingPositionsWithoutCisQuantityRequest
    )

    /**
     * Sends the article as body and origin as a query key; origin is non-null, so every call
     * carries it, and unlike the PUT it returns a response object.
     */
    @Deprecated("")
    @PATCH("arrivals-api/1/arrivals/{arrivalId}/items/no-tax-alcohol-data-matrix-quantity")
    suspend fun patchIncomingPositionsWithoutCisQuantity(
        @Path(value = Field.arrivalId)
        incomingId: Long,
        @Body article: String,
        @Query(Field.ORIGIN)
        origin: String
    ): IncomingPositionsWithoutCisQuantityResponse

    // DELETE with a request body needs the generic annotation
    @Deprecated("")
    @HTTP(
        method = "DELETE",
        path = "arrivals-api/1/arrivals/{arrivalId}/items/no-tax-alcohol-data-matrix-quantity",
        hasBody = true
    )
    /**
     * Same route and article body as the POST and PATCH above; only the method differs, which is
     * why the generic HTTP annotation is needed here.
     */
    suspend fun deleteIncomingPositionsWithoutCisQuantity(
        @Path(value = Field.arrivalId)
        incomingId: Long,
        @Body article: String
    )

    // endregion

    // region Position

    @Deprecated("")
    @GET("arrivals-api/1/client/incomings/{incomingId}/positions")
    suspend fun getIncomingPositions(
        @Path(value = Field.incomingId)
        incomingId: Long
    ): List<IncomingPositionResponse>

    /**
     * Position ids are strings while incoming ids are Long; both become path segments, and the
     * body carries the input the status is calculated from.
     */
    @Deprecated("")
    @POST("arrivals-api/1/client/incomings/{incomingId}/positions/{positionId}/rse/calculate-status")
    suspend fun calculateRSLStatus(
        @Path(value = Field.incomingId)
        incomingId: Long,
        @Path(value = Field.POSITION_ID)
        positionId: String,
        @Body requestBody: RSLStatusRequestFix
    ): RSLStatusResponse

    /**
     * Has no body parameter and returns Unit, so the ids in the path are the only input and
     * success is known only from the status.
     */
    @Deprecated("")
    @POST("arrivals-api/1/client/incomings/{incomingId}/positions/{positionId}/items:nullify")
    suspend fun nullifyPosition(
        @Path(value = Field.incomingId)
        incomingId: Long,
        @Path(value = Field.POSITION_ID)
        positionId: String
    )

    /**
     * Binds the literal "positionId" instead of Field.POSITION_ID; both hold the same text, so
     * either form resolves the {positionId} placeholder.
     */
    @Deprecated("")
    @GET("arrivals-api/1/client/incomings/{incomingId}/positions/{positionId}/validationQrerror/reasons")
    suspend fun getIncomingReturnReasons(
        @Path(value = Field.incomingId)
        incomingId: Long,
        @Path(value = "positionId")
        positionId: String
    ): List<ArrivalPositionReturnReason>

    // endregion

    // region Pallet

    @Deprecated("")
    @GET("arrivals-api/1/client/incomings/{incomingId}/pallets")
    suspend fun getIncomingPallets(
        @Path(value = Field.incomingId)
        incomingId: Long,
        @Query(Field.ITEM_ID)
        itemId: String? = null
    ): List<PalletResponse>

    /**
     * Takes no parameters, so the violation list it returns is not scoped to any incoming by this
     * call.
     */
    @Deprecated("")
    @POST("arrivals-api/1/client/palletsViolation")
    suspend fun getIncomingPalletViolations(): List<PalletViolationResponse>


    /**
     * The pallet number is sent as a query parameter keyed by PalletResponse.Field.number, not in
     * a body, and no id of the new pallet is returned here.
     */
    @Deprecated("")
    @POST("arrivals-api/1/client/incomings/{incomingId}/pallets")
    suspend fun addPalletToIncoming(
        @Path(value = Field.incomingId)
        incomingId: Long,
        @Query(PalletResponse.Field.number)
        palletNumber: String
    )

    /**
     * Field.PALLET_ID holds "paleteUid", the exact placeholder text of this route; if the two
     * differ, Retrofit rejects the method when it is first invoked.
     */
    @Deprecated("")
    @DELETE("arrivals-api/1/client/incomings/{incomingId}/pallets/{paleteUid}")
    suspend fun deleteIncomingPallet(
        @Path(value = Field.incomingId)
        incomingId: Long,
        @Path(value = Field.PALLET_ID)
        palletId: Long
    )

    /**
     * Sends the list of pallet updates for an arrival in one PUT; the arrival id fills
     * {arrivalId}.
     */
    @Deprecated("")
    @PUT("arrivals-api/1/client/imcoming/{arrivalId}/pallets")
    suspend fun updatePallet(
        @Path(value = Field.arrivalId)
        arrivalId: Long,
        @Body body: List<UpdatePalletRequest>
    )

    /**
     * Uses Field.palletId ("palletId"), not Field.PALLET_ID, because this route's placeholder is
     * {palletId}.
     */
    @Deprecated("")
    @GET("arrivals-api/1/client/imcoming/{arrivalId}/pallets/{palletId}/positions")
    suspend fun getArrivalPalletPositions(
        @Path(value = Field.arrivalId)
        arrivalId: Long,
        @Path(value = Field.palletId)
        palletId: Long
    ): List<ArrivalPalletPositionResponse>

    // endregion

    // region Photo

    @Deprecated("")
    @POST("arrivals-api/1/client/photo")
    suspend fun sendPhotos(@Body request: SendPhotosRequest<AcceptanceExtraDataRequest>): SendPhotosResponse

    // endregion

    // region Alcohol

    @Deprecated("")
    @GET("arrivals-api/1/client/incomings/{incomingId}/positions/{positionId}/alcohol-packaging")
    suspend fun getBoxList(
        @Path(value = Field.incomingId)
        incomingId: Long,
        @Path(value = Field.POSITION_ID)
        positionId: String
    ): List<BoxResponse>

    // Create violation record
    @Deprecated("")
    @PATCH("arrivals-api/1/client/incomings/{incomingId}/positions/{positionId}/alcohol-packaging/{packageId}:violation")
    suspend fun createViolation(
        @Path(value = Field.incomingId)
        incomingId: Long,
        @Path(value = Field.POSITION_ID)
        positionId: String,
        @Path(value = Field.PACKAGE_ID)
        boxId: Long
    ): AlcoholPackageResponse

    /**
     * Looks a box up by its scanned number, which fills {barcode} through Field.BARCODE; the
     * position id is not part of this route.
     */
    @Deprecated("")
    @GET("arrivals-api/1/client/arrivals/{incomingId}/alcohol-packaging/{barcode}")
    suspend fun getBox(
        @Path(value = Field.incomingId)
        incomingId: Long,
        @Path(value = Field.BARCODE)
        boxNumber: String
    ): BoxResponse

    @Deprecated("")
    @PUT(
        "arrivals-api/1/client/incomings/{incomingId}/positions/{positionId}/alcohol-packaging/alcohol-stamps"
    )
    /**
     * Adds one stamp described by the body with PUT; deleteAllStamps uses the same route with
     * DELETE.
     */
    suspend fun addAlcoholStamp(
        @Path(value = Field.incomingId)
        incomingId: Long,
        @Path(value = Field.POSITION_ID)
        positionId: String,
        @Body requestBody: AddAlcoholStampRequest
    )

    @Deprecated("")
    @DELETE(
        "arrivals-api/1/client/incomings/{incomingId}/positions/{positionId}/alcohol-packaging/alcohol-stamps"
    )
    /**
     * Same route as addAlcoholStamp but DELETE with no body and no stamp segment, so it addresses
     * the position's stamp collection as a whole rather than one stamp.
     */
    suspend fun deleteAllStamps(
        @Path(value = Field.incomingId)
        incomingId: Long,
        @Path(value = Field.POSITION_ID)
        positionId: String
    )

    @Deprecated("")
    @DELETE(
        "arrivals-api/1/client/incomings/{incomingId}/positions/{positionId}/alcohol-packaging/alcohol-stamps/{alcoholStamp}"
    )
    /**
     * The stamp is bound through AlcoholPackageResponse.Field.alcoholStamps, whose value must
     * equal "alcoholStamp" for the placeholder to resolve; the stamp text is URL-encoded into the
     * path.
     */
    suspend fun deleteStamp(
        @Path(value = Field.incomingId)
        incomingId: Long,
        @Path(value = Field.POSITION_ID)
        positionId: String,
        @Path(value = AlcoholPackageResponse.Field.alcoholStamps)
        stamp: String
    )

    @Deprecated("")
    @POST(
        "arrivals-api/1/client/incomings/{incomingId}/positions/{positionId}/alcohol-packaging/set-alcoholStamps"
    )
    /**
     * Adds stamps from the set request body with POST on a separate set-alcoholStamps route,
     * distinct from the single-stamp PUT.
     */
    suspend fun addAlcoholStampBySet(
        @Path(value = Field.incomingId)
        incomingId: Long,
        @Path(value = Field.POSITION_ID)
        positionId: String,
        @Body requestBody: AddAlcoholSetStampRequest
    )

    @Deprecated("")
    @PUT(
        "arrivals-api/1/client/incomings/{incomingId}/positions/{positionId}/alcohol-packaging/{packageId}:finish"
    )
    /**
     * Finishes one package: boxId fills {packageId}, the body carries the finishing data, and the
     * :finish suffix is literal route text.
     */
    suspend fun finish(
        @Path(value = Field.incomingId)
        incomingId: Long,
        @Path(value = Field.POSITION_ID)
        positionId: String,
        @Path(value = Field.PACKAGE_ID)
        boxId: Long,
        @Body request: AlcoholBoxFinishRequest
    )


    @Deprecated("")
    @POST(
        "arrivals-api/1/client/incomings/{incomingId}/positions/{positionId}/alcohol-packaging/alcohol-stamps:validate"
    )
    /**
     * Returns Unit, so the result of validation reaches the caller only as normal completion or a
     * thrown HTTP error.
     */
    suspend fun validateStamp(
        @Path(value = Field.incomingId)
        incomingId: Long,
        @Path(value = Field.POSITION_ID)
        positionId: String,
        @Body request: AlcoholSetStampValidateRequest
    )

    /**
     * The box id is sent as a query parameter with the key "alcohol-packaging", and the incoming
     * placeholder is bound by a literal equal to Field.incomingId.
     */
    @Deprecated("")
    @GET("arrivals-api/1/client/incomings/{incomingId}/positions/{positionId}/scanning-task")
    suspend fun getScanningTask(
        @Path(value = "incomingId")
        incomingId: Long,
        @Path(value = Field.POSITION_ID)
        positionId: String,
        @Query(value = "alcohol-packaging")
        boxId: Long
    ): AlcoholPackageResponse

    /**
     * Looks a stamp up within an incoming without any position id, binding {alcoholStamp} with the
     * same constant deleteStamp uses.
     */
    @Deprecated("")
    @GET("arrivals-api/1/client/incomings/{incomingId}/positions/alcohol-packaging/{alcoholStamp}")
    suspend fun getStamp(
        @Path(value = Field.incomingId)
        incomingId: Long,
        @Path(value = AlcoholPackageResponse.Field.alcoholStamps)
        stamp: String
    ): StampResponse

    // endregion

    @GET("print-agent/1/printers")
    suspend fun getSystemPrintersNotThermo(
        @Query(PrinterResponse.Field.type) type: String = "SYSTEM",
        @Query(PrinterResponse.Field.isThermo) thermo: Boolean = false
    ): List<PrinterResponse>

    /**
     * The values are const so they can serve as annotation arguments; camel-case and upper-case
     * names are mixed, and only the value matters, since each must equal the placeholder or query
     * key it is used for.
     */
    private object Field {
        const val incomingId = "incomingId"
        const val arrivalId = "arrivalId"
        const val palletId = "palletId"


        // Query key for getIncomings; a null argument leaves it out of the URL.
        const val ARCHIVE = "archive"
        const val LIMIT = "limit"
        // Holds "paleteUid" because that is the placeholder in deleteIncomingPallet's route, while
        // palletId above serves the {palletId} route.
        const val PALLET_ID = "paleteUid"
        const val POSITION_ID = "positionId"
        const val PRINTER_NAME = "printerName"
        const val NUMBER_OF_COPIES = "numberOfCopies"
        const val PACKAGE_ID = "packageId"
        const val BARCODE = "barcode"
        // Optional pallet filter of getIncomingPallets; with the default null the query has no
        // itemId key and is not filtered by item.
        const val ITEM_ID = "itemId"
        // Used with a List in getIncomings, so each id becomes its own parameter, e.g. listOf("1",
        // "2") gives itemIds=1&itemIds=2.
        const val ITEM_IDS = "itemIds"
        // Required query key of the PATCH on no-tax-alcohol-data-matrix-quantity, sent next to the
        // article body.
        const val ORIGIN = "origin"
    }
}
