package ru.x5.mrm.gk

import retrofit2.http.Query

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

/**
 * The GkApi deprecations point here. Method names, parameters and defaults match the GkApi ones,
 * so a call moves over unchanged apart from the receiver and the renamed getPlanograms,
 * loadPriceTagItemsLayouts, getPriceTagLayouts, getPrinters and getSystemPrintersNotThermo.
 * getSystemPrintersNotThermo keeps the defaults type "SYSTEM" and thermo false. getPriceCheck
 * keeps ExpandType.ALL as its default expand. getMovements still takes the limit explicitly, with
 * no default.
 */
interface GkKtorApi {

    /**
     * Получение движений товара
     */
    suspend fun getMovements(itemId: String, limit: Int): List<ItemMovementsResponse>

    /**
     * Получение планограммы по ID товара
     */
    suspend fun getPlanogramSuspend(itemId: String): List<PlanogramResponse>

    /**
     * Получение планограмм для списка товаров
     */
    suspend fun getPlanograms(itemIds: List<String>): List<ItemPlanogramResponse>

    /**
     * Позволяет получить последние значения цен и рассчитанную дату их актуальности для списка переданных товаров
     */
    suspend fun getPriceCheck(
        itemIds: List<String>,
        expand: String? = ExpandType.ALL.type,
    ): List<PriceCheckResponse>

    /**
     * Загрузка всех макетов для всех переданных товаров
     */
    suspend fun loadPriceTagItemsLayouts(@Query("itemIds") itemIds: List<String>): List<PriceLayoutResponse>

    /**
     * Загрузка макетов для определенного товара
     */
    suspend fun getPriceTagLayouts(itemType: String? = null, itemId: String? = null): PriceLayoutResponse

    /**
     * Получение списка печатающих устройств
     */
    suspend fun getPrinters(): List<PrinterResponse>

    /**
     *  Получение списка товаров, входящих в промоакции
     */
    suspend fun getPromotionItems(
        dateFrom: String,
        dateTo: String,
        categories: String? = null,
        typeCodes: String? = null,
        articlesAndBarcodes: String? = null,
        doesAddItemsWithChildPrice: Boolean? = null,
    ): List<PromoItemResponse>

    /**
     * Получение данных о магазине
     */
    suspend fun getStoreData(): StoreDataResponse

    /**
     * Получение списка печатающих устройств
     */
    suspend fun getSystemPrintersNotThermo(
        type: String = "SYSTEM",
        thermo: Boolean = false, // False means do not query thermo printers
    ): List<PrinterResponse>

    /**
     * Получение списка дефектов и кодов для списаний
     */
    suspend fun getWriteOffDefects(reasonCode: String? = null): List<WriteOffDefectResponse>

    /**
     * Получение списка причин списания
     */
    suspend fun getWriteOffReasons(): List<WriteOffReasonResponse>
}
