/*
 * Declares the Retrofit service for the backend's authenticated REST endpoints: local inventories,
 * incomings with their alcohol boxes, stamps, pallets and positions, printing, cash recalculation,
 * customer-return shipment requests, write-offs, markdowns, manufacturing and task lists. Retrofit
 * builds the implementation as a proxy, and each suspend method performs exactly one HTTP call
 * whose relative path resolves against the base URL of the Retrofit instance. The interface holds
 * no state of its own. The numbered step comments in the return region give the order the shipment
 * flow expects, and the whole interface is marked deprecated in favour of GkKtorAuthApi. Methods
 * that declare a body type throw HttpException on a non-2xx status, while those returning
 * Response<Unit> leave the status for the caller to check.
 */
package ru.x5.mrm.gk.auth.data

import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.HTTP
import retrofit2.http.Header
import retrofit2.http.PATCH
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query

import ru.x5.gk.model.position.ArrivalPalletPositionResponse
import ru.x5.mrm.gk.GkErrorResponse
import ru.x5.mrm.gk.model.alcohol.AlcoholPackageResponse
import ru.x5.mrm.gk.model.alcohol.BoxResponse
import ru.x5.mrm.gk.model.alcoholStamp.AddAlcoholSetStampRequest
import ru.x5.mrm.gk.model.alcoholStamp.AddAlcoholStampRequest
import ru.x5.mrm.gk.model.alcoholStamp.AlcoholBoxFinishRequest
import ru.x5.mrm.gk.model.alcoholStamp.AlcoholSetStampValidateRequest
import ru.x5.mrm.gk.model.alcoholStamp.StampResponse
import ru.x5.mrm.gk.model.barcode.GKBarcodeTypeResponse
import ru.x5.mrm.gk.model.cashBox.ExpectedAmountResponse
import ru.x5.mrm.gk.model.cashBox.FinishRecalculationRequest
import ru.x5.mrm.gk.model.cashBox.RecalculationReason
import ru.x5.mrm.gk.model.exciseStamps.ExciseStampKindResponse
import ru.x5.mrm.gk.model.fivepost.FivePostPrintCargoBarcodeRequest
import ru.x5.mrm.gk.model.fivepost.FivePostPrintRequest
import ru.x5.mrm.gk.model.fivepost.FivePostPropertiesResponse
import ru.x5.mrm.gk.model.incomings.IncomingCisesRequest
import ru.x5.mrm.gk.model.incomings.IncomingPositionsActualQuantityRequest
import ru.x5.mrm.gk.model.incomings.IncomingPositionsActualQuantityResponse
import ru.x5.mrm.gk.model.incomings.IncomingPositionsNoTaxAlcoholDataMatrixQuantityResponse
import ru.x5.mrm.gk.model.incomings.IncomingPositionsProductionDateRequest
import ru.x5.mrm.gk.model.incomings.IncomingPositionsProductionDateResponse
import ru.x5.mrm.gk.model.incomings.IncomingPositionsWithoutCisQuantityRequest
import ru.x5.mrm.gk.model.incomings.IncomingPositionsWithoutCisQuantityResponse
import ru.x5.mrm.gk.model.incomings.IncomingReleaseRequest
import ru.x5.mrm.gk.model.incomings.IncomingsItemSearchRequest
import ru.x5.mrm.gk.model.incomings.IncomingsItemSearchResponse
import ru.x5.mrm.gk.model.localInventory.AddLocalInventoryRequest
import ru.x5.mrm.gk.model.localInventory.InventoryLocalResponse
import ru.x5.mrm.gk.model.localInventory.LocalInventoryPositionResponse
import ru.x5.mrm.gk.model.localInventory.LocalInventoryRequest
import ru.x5.mrm.gk.model.localInventory.LocalInventoryResponse
import ru.x5.mrm.gk.model.localInventory.LocalInventoryUpdateItemRequest
import ru.x5.mrm.gk.model.managerTaskList.TaskListGkCountResponse
import ru.x5.mrm.gk.model.managerTaskList.TaskListGkResponse
import ru.x5.mrm.gk.model.manufacturing.ManufactureAddRowToJournalRequest
import ru.x5.mrm.gk.model.manufacturing.ManufactureCheckItemResponse
import ru.x5.mrm.gk.model.manufacturing.ManufactureItemResponse
import ru.x5.mrm.gk.model.markdown.MarkdownCisRemovalType
import ru.x5.mrm.gk.model.markdown.MarkdownFakeCisResponse
import ru.x5.mrm.gk.model.markdown.MarkdownItemResponse
import ru.x5.mrm.gk.model.markdown.MarkdownPluralRequest
import ru.x5.mrm.gk.model.markdown.MarkdownRestoreExciseStampRequest
import ru.x5.mrm.gk.model.pallet.ArrivalResponse
import ru.x5.mrm.gk.model.pallet.PalletResponse
import ru.x5.mrm.gk.model.pallet.PalletViolationResponse
import ru.x5.mrm.gk.model.pallet.UpdatePalletRequest
import ru.x5.mrm.gk.model.position.ArrivalPositionReturnReason
import ru.x5.mrm.gk.model.position.IncomingPositionResponse
import ru.x5.mrm.gk.model.position.UpdatePositionRequest
import ru.x5.mrm.gk.model.printPrice.ArrangeColorPrintRequest
import ru.x5.mrm.gk.model.printPrice.ArrangeColorPrintResponse
import ru.x5.mrm.gk.model.printPrice.PrintColorJobsRequest
import ru.x5.mrm.gk.model.printPrice.PrintColorJobsResponse
import ru.x5.mrm.gk.model.rslStatus.RSLStatusRequest
import ru.x5.mrm.gk.model.rslStatus.RSLStatusResponse
import ru.x5.mrm.gk.model.shipmentRequest.CheckInternalMarkRequest
import ru.x5.mrm.gk.model.shipmentRequest.ShipmentDefectResponse
import ru.x5.mrm.gk.model.shipmentRequest.ShipmentIncomingReturnableByUCDItemResponse
import ru.x5.mrm.gk.model.shipmentRequest.ShipmentRecipientResponse
import ru.x5.mrm.gk.model.shipmentRequest.ShipmentRequestCreationRequest
import ru.x5.mrm.gk.model.shipmentRequest.ShipmentRequestPositionCreationRequest
import ru.x5.mrm.gk.model.shipmentRequest.ShipmentRequestPositionResponse
import ru.x5.mrm.gk.model.shipmentRequest.ShipmentRequestPositionUpdateRequest
import ru.x5.mrm.gk.model.shipmentRequest.ShipmentRequestResponse
import ru.x5.mrm.gk.model.shipmentRequest.ShipmentRequestsIncomingRequest
import ru.x5.mrm.gk.model.shipmentRequest.ShipmentRequestsItemSearchesItemResponse
import ru.x5.mrm.gk.model.shipmentRequest.ShipmentRequestsItemSearchesRequest
import ru.x5.mrm.gk.model.store.StorePropertiesResponse
import ru.x5.mrm.gk.model.writeOff.WriteOffAddCisRequest
import ru.x5.mrm.gk.model.writeOff.WriteOffAddWithoutCisRequest
import ru.x5.mrm.gk.model.writeOff.WriteOffCheckCisRequest
import ru.x5.mrm.gk.model.writeOff.WriteOffCheckCisResponse
import ru.x5.mrm.gk.model.writeOff.WriteOffDocumentPositionCreateRequest
import ru.x5.mrm.gk.model.writeOff.WriteOffDocumentPositionResponse
import ru.x5.mrm.gk.model.writeOff.WriteOffDocumentPositionUpdateRequest
import ru.x5.mrm.gk.model.writeOff.WriteOffDocumentReleaseRequest
import ru.x5.mrm.gk.model.writeOff.WriteOffDocumentReleaseResponse
import ru.x5.mrm.gk.model.writeOff.WriteOffDocumentResponse
import ru.x5.mrm.gk.model.writeOff.WriteOffDocumentTypeResponse
import ru.x5.mrm.gk.model.writeOff.WriteOffItemSearchesItemResponse
import ru.x5.mrm.gk.model.writeOff.WriteOffItemSearchesRequest
import ru.x5.mrm.gk.model.writeOff.WriteOffRequestBody
import ru.x5.mrm.gk.model.writeOff.WriteOffUpdateRequest

/**
 * The suppression silences the IDE inspection for KDoc links it cannot resolve. The
 * interface-level deprecation has the default WARNING level, so every use site is flagged but
 * still compiles.
 */
@Suppress("KDocUnresolvedReference")
@Deprecated("Migrate to GkKtorAuthApi instead")
interface GkAuthApi {

    /**
     * Deprecated at WARNING level only, so existing callers keep compiling while being pointed to
     * the Ktor replacement.
     */
    @Deprecated(
        message = "Use GkKtorAuthApi.refresh instead",
        level = DeprecationLevel.WARNING
    )
    /**
     * The header value is sent exactly as passed, so any scheme prefix the server expects must
     * already be part of refreshToken. The token pair is parsed into GkAuthResponse, which lives
     * in this package, and a rejected token surfaces as an HttpException rather than as a null
     * result.
     */
    @GET("api/tokens/refresh")
    suspend fun refresh(
        @Header("Authorization") refreshToken: String
    ): GkAuthResponse

    /**
     * Возвращает [GKBarcodeTypeResponse].
     */
    @Deprecated(
        message = "Use GkKtorAuthApi.barcodePlacement instead",
        level = DeprecationLevel.WARNING
    )
    /**
     * The barcode goes out as a percent-encoded query parameter. The server's answer is parsed
     * into GKBarcodeTypeResponse, and a non-2xx status throws instead of returning a value.
     */
    @GET("api/barcode-placement")
    suspend fun barcodePlacement(
        @Query("barcode") barcode: String
    ): GKBarcodeTypeResponse

    //region Local Inventory (Инвентаризация локальной)
    @GET("api/local-inventories/{inventoryId}")
    suspend fun getLocalInventory(
      @Path("inventoryId") inventoryId: String
    ): InventoryLocalResponse

    /**
     * The inventory id is a Long here, while getLocalInventory takes it as a String. Retrofit
     * writes path values with toString, so both produce the same decimal segment.
     */
    @GET("api/local-inventories/{inventoryId}/positions")
    suspend fun fetchLocalInventoryPositions(
        @Path("inventoryId") id: Long
    ): List<LocalInventoryPositionResponse>

    /**
     * Retrofit binds path values by the annotation name, not the Kotlin parameter name, so id
     * fills {inventoryId}. The method has a Unit return, so any response body is discarded and
     * success is signalled only by the call not throwing.
     */
    @PATCH("api/local-inventories/{inventoryId}/positions/{positionId}")
    suspend fun updateLocalInventoryItems(
        @Path("inventoryId") id: Long,
        @Path("positionId") positionId: String,
        @Body requestBody: LocalInventoryUpdateItemRequest
    )

    /**
     * Adds positions to an existing inventory through POST on the same path that
     * fetchLocalInventoryPositions reads with GET. No result is returned, so callers that need the
     * updated list must fetch it again.
     */
    @POST("api/local-inventories/{inventoryId}/positions")
    suspend fun addLocalInventoryItemsSuspend(
        @Path("inventoryId") id: Long,
        @Body requestBody: AddLocalInventoryRequest
    )

    @PUT("api/local-inventories/{inventoryId}/release")
    suspend fun releaseLocalInventorySuspend(
        @Path("inventoryId") id: Long
    )

    /**
     * Returns Response<Unit>, so a 4xx or 5xx status does not throw here and the caller must check
     * isSuccessful or code. Network failures still throw IOException.
     */
    @PUT("api/local-inventories/{inventoryId}/activate-common-sap")
    suspend fun activateLocalInventory(
        @Path("inventoryId") inventoryId: String
    ): Response<Unit>

    /**
     * Creates the inventory from LocalInventoryRequest and parses the reply into
     * LocalInventoryResponse. A non-2xx status throws HttpException.
     */
    @POST("api/local-inventories")
    suspend fun createLocalInventorySuspend(
        @Body requestBody: LocalInventoryRequest
    ): LocalInventoryResponse
    //endregion Инвентаризация локальной

    //region Происхождение Алкогольной продукции

    /**
     * Получение ЛЕ по номеру
     */
    @GET("api/incomings/{incomingId}/alcohol-boxes")
    suspend fun getBox(
        @Path("incomingId") incomingId: Long,
        @Query("boxNum") boxNumber: String
    ): BoxResponse

    /**
     * Получение списка ЛЕ позиции поставки
     */
    @GET("api/incomings/{incomingId}/positions/{positionId}/alcohol-boxes")
    suspend fun getBoxList(
        @Path("incomingId") incomingId: Long,
        @Path("positionId") positionId: String
    ): List<BoxResponse>

    /**
     * Отметка о нарушении по ЛЕ
     */
    @PUT("api/incomings/{incomingId}/positions/{positionId}/alcohol-boxes/{boxId}/violation")
    suspend fun createViolation(
        @Path("incomingId") incomingId: Long,
        @Path("positionId") positionId: String,
        @Path("boxId") boxId: Long
    ): AlcoholPackageResponse

    /**
     * Завершить сканирование ЛЕ
     */
    @PUT("api/incomings/{incomingId}/positions/{positionId}/alcohol-boxes/{boxId}/finish")
    suspend fun finish(
        @Path("incomingId") incomingId: Long,
        @Path("positionId") positionId: String,
        @Path("boxId") boxId: Long,
        @Body request: AlcoholBoxFinishRequest,
    )

    /**
     * Запросить ЛЕ на сканирование
     */
    @GET("api/incomings/{incomingId}/positions/{positionId}/alcohol-boxes/{boxId}/scanning-task")
    suspend fun getScanningTask(
        @Path("incomingId") incomingId: Long,
        @Path("positionId") positionId: String,
        @Path("boxId") boxId: Long
    ): AlcoholPackageResponse

    /**
     * Приемка поставки
     */
    @POST("api/incomings/{incomingId}/positions/{positionId}/alcohol-stamps/found")
    suspend fun addAlcoholStamp(
        @Path("incomingId") incomingId: Long,
        @Path("positionId") positionId: String,
        @Body requestBody: AddAlcoholStampRequest
       )

    /**
     * Приемка поставки
     */
    @POST("api/incomings/{incomingId}/positions/{positionId}/alcohol-sets/found")
    suspend fun addAlcoholStampBySet(
        @Path("incomingId") incomingId: Long,
        @Path("positionId") positionId: String,
        @Body requestBody: AddAlcoholSetStampRequest
       )

    /**
     * Найти алкогольную марку (получение марки)
     */
    @GET("api/incomings/{incomingId}/positions/alcohol-stamps")
    suspend fun getStamp(
        @Path("incomingId") incomingId: Long,
        @Query("stampCode") stamp: String,
      ): StampResponse

    /**
     * Проверка алкогольной марки
     */
    @POST("api/incomings/{incomingId}/positions/{positionId}/alcohol-sets/validate-stamp")
    suspend fun validateStamp(
        @Path("incomingId") incomingId: Long,
        @Path("positionId") positionId: String,
        @Body request: AlcoholSetStampValidateRequest
      )

    /**
     * Удалить все алкомарки в позиции
     */
    @DELETE("api/incomings/{incomingId}/positions/{positionId}/alcohol-stamps")
    suspend fun deleteAllStamps(
        @Path("incomingId") incomingId: Long,
        @Path("positionId") positionId: String
    )

    /**
     * Удалить выбранную алкомарку в позиции
     */
    @DELETE("api/incomings/{incomingId}/positions/{positionId}/alcohol-stamps/{alcoholStamp}")
    suspend fun deleteStamp(
        @Path("incomingId") incomingId: Long,
        @Path("positionId") positionId: String,
        @Path("alcoholStamp") stamp: String
    )
    //endregion

    //region Позиции поставки
    /**
     * Получение списка позиций прихода
     */
    @GET("api/incomings/{incomingId}/positions")
    suspend fun getIncomingPositions(
        @Path("incomingId") incomingId: Long
    ): List<IncomingPositionResponse>

    /**
     * Редактирование позиции поставки
     */
    @PUT("api/incomings/{incomingId}/positions")
    suspend fun updateIncomingPositions(
        @Path("incomingId") incomingId: Long,
        @Body body: List<UpdatePositionRequest>,
    )
    //endregion

    //region Поиск прихода
    /**
     * Получение прихода
     */
    @GET("api/incomings/{incomingId}")
    suspend fun getIncoming(
        @Path("incomingId") incomingId: Long
    ): ArrivalResponse

    /**
     * Получение списка приходов
     */
    @GET("api/incomings")
    suspend fun getIncomings(
        @Query("archive") archive: Boolean? = null,
        @Query("limit") limit: Int? = null,
        @Query("typeCode") typeCode: String? = null,
        @Query("palletNumber") palletNumber: String? = null,
        @Query("orderNumber") orderNumber: String? = null,
        @Query("itemIds") itemIds: List<String>? = null,
        @Query("itemNameContains") productName: String? = null,
    ): List<ArrivalResponse>

    /**
     * Получение партий ЕОТ
     */
    @GET("api/suppliers/{supplierId}/incomings/returnable-by-ucd-items")
    suspend fun getIncomingsReturnableByUCD(
        @Path("supplierId") supplierId: String,
        @Query("itemId") itemId: String,
    ): List<ShipmentIncomingReturnableByUCDItemResponse>
    //endregion

    //region Паллеты
    /**
     * Получить список типов нарушений по паллетам
     */
    @GET("api/incomings/logistic-units/violation-types")
    suspend fun getIncomingPalletViolations(): List<PalletViolationResponse>

    /**
     * Получение списка палет прихода
     */
    @GET("api/incomings/{incomingId}/pallets")
    suspend fun getIncomingPallets(
        @Path("incomingId") incomingId: Long,
        @Query("itemId") itemId: String? = null
    ): List<PalletResponse>

    /**
     * Редактирование паллет
     */
    @PUT("api/incomings/{id}/pallets")
    suspend fun updatePallet(
        @Path("id") arrivalId: Long,
        @Body body: List<UpdatePalletRequest>
    )

    /**
     * This is the only response model imported from ru.x5.gk.model.position rather than
     * ru.x5.mrm.gk.model. The parameter arrivalId fills {incomingId} by annotation name, so the
     * same id space as the other incoming calls applies.
     */
    @GET("api/incomings/{incomingId}/pallets/{palletId}/positions")
    suspend fun getArrivalPalletPositions(
        @Path("incomingId") arrivalId: Long,
        @Path("palletId") palletId: Long,
    ): List<ArrivalPalletPositionResponse>

    /**
     * Добавить паллету в приход
     */
    @POST("api/incomings/{incomingId}/pallets/excess")
    suspend fun addPalletToIncoming(
        @Path("incomingId") incomingId: Long,
        @Query("number") palletNumber: String,
    )

    /**
     * Удалить паллету из прихода
     */
    @DELETE("api/incomings/{incomingId}/pallets/excess/{palletId}")
    suspend fun deleteIncomingPallet(
        @Path("incomingId") incomingId: Long,
        @Path("palletId") palletId: Long,
    )

    //endregion

    //region Позиция прихода

    /**
     * Рассчитать статус RSL позиции
     */
    @PUT("api/incomings/{incomingId}/positions/{positionId}/rsl/calculate-rsl-status")
    suspend fun calculateRSLStatus(
        @Path("incomingId") incomingId: Long,
        @Path("positionId") positionId: String,
        @Body requestBody: RSLStatusRequest
    ): RSLStatusResponse

    /**
     * Отметка о том, что позиция не подлежит маркировке
     */
    @PATCH("api/incomings/{incomingId}/positions/{positionId}/markable/nullify")
    suspend fun nullifyPosition(
        @Path("incomingId") incomingId: Long,
        @Path("positionId") positionId: String,
    )

    /**
     * Получить причины возврата приходной позициии
     */
    @GET("api/incomings/{incomingId}/positions/{positionId}/return-reasons")
    suspend fun getIncomingReturnReasons(
        @Path("incomingId") incomingId: Long,
        @Path("positionId") positionId: String,
    ): List<ArrivalPositionReturnReason>
    //endregion

    //region Печать
    @GET("api/five-post-parcels/parameters")
    suspend fun getFivePostProperties(): FivePostPropertiesResponse

    /**
     * The report request body is serialized by the configured converter. The Unit return means
     * only the absence of an exception tells the caller the print was accepted.
     */
    @POST("api/five-post-parcels/reports/acceptance-transfer/print")
    suspend fun print(@Body printRequest: FivePostPrintRequest)

    /**
     * Unlike print, a rejected cargo-barcode print comes back as a Response with an error status
     * instead of an exception, so callers must inspect it.
     */
    @POST("api/five-post-parcels/cargo-barcode-print")
    suspend fun printCargoBarcode(@Body printRequestRequest: FivePostPrintCargoBarcodeRequest): Response<Unit>

    /**
     * Deprecated at WARNING level in favour of the Ktor client method of the same name.
     */
    @Deprecated(
        message = "Use GkKtorAuthApi.arrangeColorPrint instead",
        level = DeprecationLevel.WARNING
    )
    /**
     * Posts the arrangement request and parses ArrangeColorPrintResponse. An error status throws
     * HttpException.
     */
    @POST("api/price-tags/arrange-color-print")
    suspend fun arrangeColorPrint(
        @Body body: ArrangeColorPrintRequest,
    ): ArrangeColorPrintResponse

    /**
     * Deprecated at WARNING level in favour of the Ktor client method of the same name.
     */
    @Deprecated(
        message = "Use GkKtorAuthApi.printColorJobs instead",
        level = DeprecationLevel.WARNING
    )
    /**
     * Submits colour print jobs from PrintColorJobsRequest and returns the parsed
     * PrintColorJobsResponse.
     */
    @POST("api/price-tags/color-print-jobs")
    suspend fun printColorJobs(
        @Body body: PrintColorJobsRequest,
    ): PrintColorJobsResponse
    //endregion

    //region Кассы

    /**
     * Отправит запрос на начало пересчета
     */
    @POST("api/main-cash/balance-recalculations/")
    suspend fun startRecalculation(
        @Body body: RecalculationReason,
    ): ExpectedAmountResponse

    /**
     * Измение статуса Recalculation
     */
    @PATCH("api/main-cash/balance-recalculations/{balanceRecalculationId}")
    suspend fun finishRecalculation(
        @Path("balanceRecalculationId") id: String,
        @Body body: FinishRecalculationRequest
    ): Response<Unit>

    //endregion

    //region Приемка позиций

    /**
     * Получение количества DataMatrix безакцизного алкоголя по артикулу
     */
    @GET("api/incomings/{incomingId}/positions/no-tax-alcohol-datamatrix-quantity")
    suspend fun incomingPositionsNoTaxAlcoholDataMatrixQuantity(
        @Path("incomingId") incomingId: Long,
        @Query("article") article: String
    ): IncomingPositionsNoTaxAlcoholDataMatrixQuantityResponse

    /**
     * Передача КМ прихода
     */
    @POST("api/incomings/{incomingId}/cises")
    suspend fun incomingCises(
        @Path("incomingId") incomingId: Long,
        @Body requestBody: IncomingCisesRequest
    )

    /**
     * Передать фактическое количество позиций
     */
    @POST("api/incomings/{incomingId}/positions/actual-quantity")
    suspend fun incomingPositionsActualQuantity(
        @Path("incomingId") incomingId: Long,
        @Body requestBody: IncomingPositionsActualQuantityRequest
    ): IncomingPositionsActualQuantityResponse

    /**
     * Передать дату производства позиций
     */
    @POST("api/incomings/{incomingId}/positions/production-date")
    suspend fun incomingPositionsProductionDate(
        @Path("incomingId") incomingId: Long,
        @Body requestBody: IncomingPositionsProductionDateRequest
    ): IncomingPositionsProductionDateResponse

    /**
     * Поиск товара в приходе
     */
    @POST("api/incomings/{incomingId}/item-search")
    suspend fun incomingsItemSearch(
        @Path("incomingId") incomingId: Long,
        @Body request: IncomingsItemSearchRequest
    ): IncomingsItemSearchResponse

    /**
     * Передать количество позиций без КМ
     */
    @PUT("api/incomings/{incomingId}/positions/without-cis-quantity")
    suspend fun putIncomingPositionsWithoutCisQuantity(
        @Path("incomingId") incomingId: Long,
        @Body requestBody: IncomingPositionsWithoutCisQuantityRequest
    )

    @PATCH("api/incomings/{incomingId}/positions/without-cis-quantity")
    suspend fun patchIncomingPositionsWithoutCisQuantity(
        @Path("incomingId") incomingId: Long,
        @Query("article") article: String,
        @Query("origin") origin: String
    ): IncomingPositionsWithoutCisQuantityResponse

    /**
     * Удалить позиции без КМ
     */
    @DELETE("api/incomings/{incomingId}/positions/without-cis-quantity")
    suspend fun deleteIncomingPositionsWithoutCisQuantity(
        @Path("incomingId") incomingId: Long,
        @Query("article") article: String
    )

    /**
     * Завершить приход
     */
    @PUT("api/incomings/{incomingId}/release")
    suspend fun incomingRelease(
        @Path("incomingId") incomingId: Long,
        @Body body: IncomingReleaseRequest
    )
    //endregion

    //region возврат от покупателя

    /**
     * Шаг 0: Запросить список [ShipmentRecipientResponse] возможных получателей возврата
     */

    @GET("api/shipments/recipients")
    suspend fun getShipmentRecipients(
        @Query("limit") limit: Int,
        @Query("idOrNameContains") idOrNameContains: String?,
    ): List<ShipmentRecipientResponse>

    /**
     * Шаг 0.5: Провалидировать список [CheckInternalMarkRequest]
     */
    @POST("api/shipments/positions/{article}/check-internal-marks")
    suspend fun checkInternalMark(
        @Path("article") plu: String,
        @Body request: CheckInternalMarkRequest,
    ): Response<Unit>

    /**
     * Шаг 1: Создать заявку на возврат
     */
    @POST("api/shipments/requests")
    suspend fun createShipmentRequest(
        @Body request: ShipmentRequestCreationRequest
    ): ShipmentRequestResponse

    /**
     * Шаг 2: Добавить позицию в заявку
     */
    @POST("api/shipments/requests/{shipmentRequestId}/positions")
    suspend fun createShipmentRequestPosition(
        @Path("shipmentRequestId") shipmentRequestId: Long,
        @Body body: ShipmentRequestPositionCreationRequest
    ): ShipmentRequestPositionResponse

    /**
     * Шаг 2.3: Изменить позицию заявки
     */
    @PATCH("api/shipments/requests/{shipmentRequestId}/positions/{positionId}")
    suspend fun updateShipmentRequestPosition(
        @Path("shipmentRequestId") shipmentRequestId: Long,
        @Path("positionId") positionId: Long,
        @Body body: ShipmentRequestPositionUpdateRequest,
    )

    /**
     * Шаг 2.5: Получить список дефектов, которые можно указывать к позиции заявки
     */
    @GET("api/shipments/requests/{shipmentRequestId}/item-searches/available-defects")
    suspend fun getShipmentDefects(
        @Path("shipmentRequestId") shipmentRequestId: Long,
        @Query("itemId") itemId: String
    ): List<ShipmentDefectResponse>

    /**
     * Шаг 3: Создить позицию приходной накладной
     */
    @POST("api/shipments/requests/{shipmentRequestId}/incoming")
    suspend fun shipmentRequestsIncoming(
        @Path("shipmentRequestId") shipmentRequestId: Long,
        @Body body: ShipmentRequestsIncomingRequest
    ): ShipmentRequestResponse

    /**
     * expand is a non-null String, so the parameter is always sent. Which nested data the server
     * includes depends on the value the caller passes.
     */
    @GET("api/shipments/requests/{shipmentRequestId}")
    suspend fun getShipmentRequest(
        @Path("shipmentRequestId") shipmentRequestId: Long,
        @Query("expand") expand: String
    ): ShipmentRequestResponse

    /**
     * Both ids are Long path values. Success returns nothing, and a failed delete throws
     * HttpException.
     */
    @DELETE("api/shipments/requests/{shipmentRequestId}/positions/{positionId}")
    suspend fun deleteShipmentRequestPosition(
        @Path("shipmentRequestId") shipmentRequestId: Long,
        @Path("positionId") positionId: Long,
    )

    @PUT("api/shipments/requests/{shipmentRequestId}/release")
    suspend fun shipmentRequestRelease(
        @Path("shipmentRequestId") shipmentRequestId: Long,
    )

    /**
     * Posts the search criteria for one shipment request and returns every match as a list. An
     * empty list is a valid, non-error result.
     */
    @POST("api/shipments/requests/{shipmentRequestId}/item-searches")
    suspend fun shipmentRequestsItemSearches(
        @Path("shipmentRequestId") shipmentRequestId: Long,
        @Body body: ShipmentRequestsItemSearchesRequest,
    ): List<ShipmentRequestsItemSearchesItemResponse>

    /**
     * With the default null, Retrofit omits the released parameter entirely, so the server
     * receives an unfiltered request. true or false adds released=true or released=false.
     */
    @GET("api/shipments/requests")
    suspend fun getShipmentRequests(
        @Query("released") released: Boolean? = null
    ): List<ShipmentRequestResponse>

    //endregion возврат от покупателя

    //region Модуль списание
    /**
     * Получение списка свойств магазина
     */
    @Deprecated(
        message = "Use GkKtorAuthApi.getStoreProperties instead",
        level = DeprecationLevel.WARNING
    )
    /**
     * Deprecated at WARNING level in favour of GkKtorAuthApi.getStoreProperties.
     */
    @GET("api/store/properties")
    suspend fun getStoreProperties(): StorePropertiesResponse

    /**
     * Создание позиций документа списания
     */
    @POST("api/write-offs/{writeOffId}/positions")
    suspend fun createWriteOffDocumentPositions(
        @Path("writeOffId") documentId: Long,
        @Body body: List<WriteOffDocumentPositionCreateRequest>
    ): List<WriteOffDocumentPositionResponse>

    /**
     * Удаление позиций документа списания
     */
    @DELETE("api/write-offs/{writeOffId}/positions")
    suspend fun deleteWriteOffDocumentPositions(
        @Path("writeOffId") documentId: Long,
        @Query("ids") ids: List<Int>
    )

    /**
     * Deprecated at WARNING level in favour of GkKtorAuthApi.getMarkdowns.
     */
    @Deprecated(
        message = "Use GkKtorAuthApi.getMarkdowns instead",
        level = DeprecationLevel.WARNING
    )
    /**
     * limit and statusCode are always sent. merchandiseGroupIds is a single string value, and when
     * it is null Retrofit leaves the parameter out of the URL.
     */
    @GET("api/markdowns")
    suspend fun getMarkdowns(
        @Query("limit") limit: Int,
        @Query("statusCode") statusCode: String,
        @Query("merchandiseGroupIds") merchandiseGroupIds: String?
    ): List<MarkdownItemResponse>

    /**
     * Deprecated at WARNING level in favour of GkKtorAuthApi.deleteMarkdowns.
     */
    @Deprecated(
        message = "Use GkKtorAuthApi.deleteMarkdowns instead",
        level = DeprecationLevel.WARNING
    )
    /**
     * A List query becomes one repeated parameter per element, for example ids listOf(3, 7) gives
     * ids=3&ids=7. GkErrorResponse is parsed only from a 2xx body, because a non-2xx status throws
     * HttpException before any parsing happens.
     */
    @DELETE("api/markdowns")
    suspend fun deleteMarkdowns(
        @Query("ids") ids: List<Int>
    ): GkErrorResponse

    /**
     * Updates one write-off position and returns its new state as parsed by the converter.
     */
    @PATCH("api/write-offs/{writeOffId}/positions/{positionId}")
    suspend fun updateWriteOffDocumentPosition(
        @Path("writeOffId") documentId: Long,
        @Path("positionId") positionId: Long,
        @Body body: WriteOffDocumentPositionUpdateRequest
    ): WriteOffDocumentPositionResponse

    /**
     * Each date is included only when non-null, so passing null for both sends a DELETE with no
     * query string. The resulting position state is returned after the removal.
     */
    @DELETE("api/write-offs/{writeOffId}/positions/{positionId}/delete-without-cis")
    suspend fun deleteWriteOffPositionQuantityWithoutCis(
        @Path("writeOffId") documentId: Long,
        @Path("positionId") positionId: Long,
        @Query("expirationDate") expirationDate: String?,
        @Query("productionDate") productionDate: String?
    ): WriteOffDocumentPositionResponse

    /**
     * The DataMatrix code is a required query value, and Retrofit percent-encodes it, so reserved
     * characters in the code reach the server intact.
     */
    @DELETE("api/write-offs/{writeOffId}/positions/{positionId}/delete-cis")
    suspend fun deleteWriteOffPositionQuantityWithCis(
        @Path("writeOffId") documentId: Long,
        @Path("positionId") positionId: Long,
        @Query("datamatrix") datamatrix: String
    ): WriteOffDocumentPositionResponse

    /**
     * Returns the list of write-off document types with no parameters.
     */
    @GET("api/write-offs/types")
    suspend fun getWriteOffTypes(): List<WriteOffDocumentTypeResponse>

    /**
     * Creates a write-off document from WriteOffRequestBody and returns the created document.
     */
    @POST("api/write-offs")
    suspend fun createWriteOffDocument(@Body body: WriteOffRequestBody): WriteOffDocumentResponse

    /**
     * Both filters default to null and are then omitted, so a call with no arguments requests the
     * unfiltered list.
     */
    @GET("api/write-offs")
    suspend fun getWriteOffDocuments(
        @Query("limit") limit: Int? = null,
        @Query("archive") archive: Boolean? = null,
    ): List<WriteOffDocumentResponse>

    /**
     * Reads all positions of one write-off document, with documentId filling {writeOffId}.
     */
    @GET("api/write-offs/{writeOffId}/positions")
    suspend fun getWriteOffDocumentPositions(
        @Path("writeOffId") documentId: Long
    ): List<WriteOffDocumentPositionResponse>

    /**
     * Fetches a single write-off document by its path id.
     */
    @GET("api/write-offs/{writeOffId}")
    suspend fun getWriteOffDocument(@Path("writeOffId") documentId: Long): WriteOffDocumentResponse

    /**
     * The search is not scoped to a document path, and it returns a list that may be empty.
     */
    @POST("api/write-offs/item-searches")
    suspend fun writeOffItemSearches(@Body body: WriteOffItemSearchesRequest): List<WriteOffItemSearchesItemResponse>

    /**
     * Sends a partial update as WriteOffUpdateRequest and returns the document as the server now
     * holds it.
     */
    @PATCH("api/write-offs/{writeOffId}")
    suspend fun updateWriteOffDocument(
        @Path("writeOffId") documentId: Long,
        @Body body: WriteOffUpdateRequest
    ): WriteOffDocumentResponse

    /**
     * Release takes a request body, unlike incoming and shipment release, and it returns a
     * dedicated release response rather than the document.
     */
    @PUT("api/write-offs/{writeOffId}/release")
    suspend fun writeOffDocumentRelease(
        @Path("writeOffId") documentId: Long,
        @Body body: WriteOffDocumentReleaseRequest,
    ): WriteOffDocumentReleaseResponse

    /**
     * Deletes the whole document. The Unit return means success is only the absence of an
     * exception.
     */
    @DELETE("api/write-offs/{writeOffId}")
    suspend fun deleteWriteOffDocument(@Path("writeOffId") documentId: Long)

    /**
     * Adds an item identified by its code and returns the matched item as
     * WriteOffItemSearchesItemResponse.
     */
    @POST("api/write-offs/{writeOffId}/add-cis")
    suspend fun addCisToWriteOffDocument(
        @Path("writeOffId") documentId: Long,
        @Body request: WriteOffAddCisRequest
    ): WriteOffItemSearchesItemResponse

    /**
     * Mirrors addCisToWriteOffDocument for goods without a code, taking
     * WriteOffAddWithoutCisRequest and returning the same response type.
     */
    @POST("api/write-offs/{writeOffId}/add-without-cis")
    suspend fun addWithoutCisToWriteOffDocument(
        @Path("writeOffId") documentId: Long,
        @Body request: WriteOffAddWithoutCisRequest
    ): WriteOffItemSearchesItemResponse

    /**
     * The stamps are sent as a plain list of strings that the converter serializes as an array.
     * The updated position is returned.
     */
    @POST("api/write-offs/{writeOffId}/positions/{positionId}/alcohol-stamps")
    suspend fun addAlcoholStampsToWriteOffDocumentPosition(
        @Path("writeOffId") documentId: Long,
        @Path("positionId") positionId: Long,
        @Body body: List<String>
    ): WriteOffDocumentPositionResponse

    /**
     * Removes one stamp named in the query rather than in the path, and returns the position after
     * removal.
     */
    @DELETE("api/write-offs/{writeOffId}/positions/{positionId}/alcohol-stamps")
    suspend fun deleteAlcoholStampFromWriteOffDocumentPosition(
        @Path("writeOffId") documentId: Long,
        @Path("positionId") positionId: Long,
        @Query("alcoholStamp") alcoholStamp: String
    ): WriteOffDocumentPositionResponse

    /**
     * Returns Unit, so the outcome of the check is carried only by the HTTP status. A 2xx
     * completes normally and any other status throws HttpException.
     */
    @GET("api/write-offs/{writeOffId}/alcohol-stamps/check")
    suspend fun alcoholStampCheckForWriteOff(
        @Path("writeOffId") documentId: Long,
        @Query("article") article: String,
        @Query("alcoholStamp") alcoholStamp: String
    )

    /**
     * Posts the code check without a document id, so the check does not depend on a specific
     * write-off.
     */
    @POST("api/write-offs/check-cis")
    suspend fun checkCis(@Body request: WriteOffCheckCisRequest): WriteOffCheckCisResponse

    /**
     * Lists manufactories with no parameters.
     */
    @GET("api/manufacturing/manufactories")
    suspend fun getManufactures(): List<ManufactureItemResponse>

    /**
     * The item id is sent as a required query parameter.
     */
    @GET("api/manufacturing/production-item")
    suspend fun checkManufacturingItem(
        @Query("itemId") itemId: String,
    ): ManufactureCheckItemResponse

    /**
     * Adds one journal row and returns nothing on success.
     */
    @POST("api/manufacturing/journal")
    suspend fun addRowToManufacturingJournal(
        @Body request: ManufactureAddRowToJournalRequest,
    )

    /**
     * Shares its endpoint with getActiveTask. With the Kotlin defaults it sends onlyCount=true and
     * the fixed type, and so parses a count response instead of the task list.
     */
    @GET("api/tasks/active")
    suspend fun getActiveTaskCount(
        @Query("onlyCount") onlyCount: Boolean = true,
        @Query("type") type: String = "BF_SCAN_INTERNAL_MARKING"
    ): TaskListGkCountResponse

    /**
     * type defaults to the same constant as getActiveTaskCount. Passing null explicitly omits the
     * parameter, so the request carries no type filter.
     */
    @GET("api/tasks/active")
    suspend fun getActiveTask(
        @Query("type") type: String? = "BF_SCAN_INTERNAL_MARKING"
    ): TaskListGkResponse

    /**
     * Requests archived tasks limited by the required limit value, and parses them into the same
     * response type as getActiveTask.
     */
    @GET("api/tasks/archive")
    suspend fun getArchiveTask(
        @Query("limit") limit: Int
    ): TaskListGkResponse

    /**
     * Returns the list of alcohol excise stamp kinds with no parameters.
     */
    @GET("api/excise-stamps/alco/kinds")
    suspend fun getExciseStampsKinds(): List<ExciseStampKindResponse>

    // Модуль маркдауны

    @POST("api/markdowns/plural")
    suspend fun markdownPlural(@Body body: MarkdownPluralRequest): List<MarkdownItemResponse>

    /**
     * The stamp text goes in the body as a raw String while article goes in the query. How that
     * String is encoded depends on the converter registered with Retrofit.
     */
    @POST("api/markdowns/excise-stamps/check")
    suspend fun markdownExciseStampsCheck(
        @Query("article") article: String,
        @Body body: String
    )

    /**
     * Requests data for the given article only and parses the reply into MarkdownFakeCisResponse.
     */
    @GET("api/markdowns/cises/fake-cis")
    suspend fun markdownFakeCis(@Query("article") article: String): MarkdownFakeCisResponse

    /**
     * Like markdownExciseStampsCheck, this sends a bare String body and reports its result only
     * through the HTTP status.
     */
    @POST("api/markdowns/cises/check")
    suspend fun markdownCisesCheck(@Body body: String)

    /**
     * Posts the restore request and discards any response body.
     */
    @POST("api/markdowns/excise-stamps/restore-excise-stamp")
    suspend fun markdownRestoreExciseStamp(@Body body: MarkdownRestoreExciseStampRequest)

    @HTTP(path = "api/markdowns/cises", method = "DELETE", hasBody = true)
    suspend fun markdownDeleteCis(
        @Query("deviceId") deviceId: String = "MRM",
        @Query("markdownId") markdownId: Int,
        @Query("article") article: String,
        @Query("removalType") removalType: MarkdownCisRemovalType,
        @Body body: String
    )
    //endregion Модуль списание
}
