/*
 * Declares the GK service's GET endpoints for Retrofit as suspend functions, with each relative
 * path resolved against the base URL of the Retrofit instance that builds it. Arguments become
 * path segments or query values: a null query argument is left out of the URL, and a list argument
 * repeats its parameter once per element. The interface is deprecated in favour of GkKtorApi, and
 * all members but getItems name a replacement there.
 */
package ru.x5.mrm.gk

import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Headers
import retrofit2.http.Path
import retrofit2.http.Query

import ru.x5.mrm.gk.auth.data.GkAuthResponse
import ru.x5.mrm.gk.model.item.ItemResponse
import ru.x5.mrm.gk.model.layout.PriceLayoutResponse
import ru.x5.mrm.gk.model.movement.ItemMovementsResponse
import ru.x5.mrm.gk.model.planogram.ItemPlanogramResponse
import ru.x5.mrm.gk.model.planogram.PlanogramResponse
import ru.x5.mrm.gk.model.priceCheck.ExpandType
import ru.x5.mrm.gk.model.priceCheck.PriceCheckResponse
import ru.x5.mrm.gk.model.printer.PrinterResponse
import ru.x5.mrm.gk.model.store.StoreDataResponse
import ru.x5.mrm.gk.model.writeOff.WriteOffDefectResponse
import ru.x5.mrm.gk.model.writeOff.WriteOffReasonResponse

@Deprecated("Use GkKtorApi instead")
interface GkApi {

    /**
     * The caller supplies the whole Authorization header value, and the request also carries a
     * No-Authentication: true header that no other endpoint here sends.
     */
    @Deprecated("Use GkKtorAuthApi.login instead")
    @GET("api/login")
    @Headers("No-Authentication: true")
    suspend fun login(@Header("Authorization") basicHttpAuthToken: String): GkAuthResponse

    /**
     * expand defaults to null, so by default only itemId is sent.
     */
    @Deprecated("Use GkKtorApi.getItem instead")
    @GET("api/item")
    suspend fun getItem(
        @Query("itemId") itemId: String,
        @Query("expand") expand: List<String>? = null,
    ): ItemResponse

    /**
     * Each id goes out as its own itemIds parameter, while limit is always sent.
     */
    @GET("api/items")
    suspend fun getItems(@Query("itemIds") itemIds: List<String>, @Query("limit") limit: Int): List<ItemResponse>

    /**
     * itemId fills the path segment, which Retrofit URL-encodes, so callers pass the raw id.
     */
    @Deprecated("Use GkKtorApi.getMovements) instead")
    @GET("api/items/{item_id}/movements")
    suspend fun getMovements(
        @Path("item_id") itemId: String,
        @Query("limit") limit: Int
    ): List<ItemMovementsResponse>

    @Deprecated("Use GkKtorApi.getPlanograms instead")
    @GET("api/items/planograms")
    suspend fun getPlanogramItems(@Query("itemIds") ids: List<String>): List<ItemPlanogramResponse>

    @Deprecated("Use GkKtorApi.getPlanogram instead")
    @GET("api/items/{itemId}/planogram")
    suspend fun getPlanogramSuspend(@Path("itemId") id: String): List<PlanogramResponse>

    /**
     * Unlike the other optional parameters here, expand defaults to ExpandType.ALL.type rather
     * than null, so omitting it still sends that value; passing null drops the parameter.
     */
    @Deprecated("Use GkKtorApi.getPriceCheck instead")
    @GET("api/price-tags/checks")
    suspend fun getPriceCheck(
        @Query("itemIds") itemIds: List<String>,
        @Query("expand") expand: String? = ExpandType.ALL.type,
    ): List<PriceCheckResponse>

    @Deprecated("Use GkKtorApi.loadPriceTagItemsLayouts instead")
    @GET("api/price-tags/items-layouts")
    suspend fun getPriceTagItemsLayouts(@Query("itemIds") list: List<String>): List<PriceLayoutResponse>

    /**
     * With both arguments left null, the request has no query string.
     */
    @Deprecated("Use GkKtorApi.getPriceTagLayouts instead")
    @GET("api/price-tags/layouts")
    suspend fun getPriceTagLayoutsSuspend(
        @Query("itemType") itemType: String? = null,
        @Query("itemId") itemId: String? = null,
    ): PriceLayoutResponse

    @Deprecated("Use GkKtorApi.getPrinters instead")
    @GET("api/printers")
    suspend fun getPrintersSuspend(): List<PrinterResponse>

    /**
     * dateFrom and dateTo are always sent as given, while each of the four filters is added only
     * when non-null.
     */
    @Deprecated("Use GkKtorApi.getPromotionItems instead")
    @GET("api/promotions/items-promotions")
    suspend fun getPromotionItems(
        @Query("dateFrom") dateFrom: String,
        @Query("dateTo") dateTo: String,
        @Query("merchandiseGroupIds") categories: String? = null,
        @Query("typeCodes") typeCodes: String? = null,
        @Query("articlesAndBarcodes") articlesAndBarcodes: String? = null,
        @Query("doesAddItemsWithChildPrice") doesAddItemsWithChildPrice: Boolean? = null
    ): List<PromoItemResponse>

    @Deprecated("Use GkKtorApi.getStoreData instead")
    @GET("api/store/data")
    suspend fun getStoreData(): StoreDataResponse

    /**
     * Uses the same path as getPrintersSuspend but by default adds type=SYSTEM and thermo=false to
     * the query.
     */
    @Deprecated("Use GkKtorApi.getSystemPrintersNotThermo instead")
    @GET("api/printers")
    suspend fun getSystemPrintersNotThermoSuspend(
        @Query("type") type: String = "SYSTEM",
        @Query("thermo") thermo: Boolean = false // False means do not query thermo printers
    ): List<PrinterResponse>

    @Deprecated("Use GkKtorApi.getWriteOffDefects instead")
    @GET("api/write-offs/defects")
    suspend fun getWriteOffDefects(@Query("reasonCode") reasonCode: String? = null): List<WriteOffDefectResponse>

    @Deprecated("Use GkKtorApi.getWriteOffReasons instead")
    @GET("api/write-offs/reasons")
    suspend fun getWriteOffReasons(): List<WriteOffReasonResponse>
}
