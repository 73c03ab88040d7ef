/*
 * Wraps a Ktor HttpClient to issue GET requests against the GK REST API, one method per endpoint.
 * Each method deserializes the response body into the declared return type. The batch lookups
 * split their ids with splitItemIds, send one request per chunk concurrently through the internal
 * helpers, and concatenate the results. Optional filters are passed as nullable query parameters.
 */
package ru.x5.mrm.gk

import io.ktor.client.HttpClient
import io.ktor.client.call.body
import io.ktor.client.request.parameter
import io.ktor.client.request.prepareGet
import io.ktor.client.request.url
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.coroutineScope
import ru.x5.mrm.gk.model.layout.PriceLayoutResponse
import ru.x5.mrm.gk.model.movement.ItemMovementsResponse
import ru.x5.mrm.gk.model.planogram.ItemPlanogramResponse
import ru.x5.mrm.gk.model.planogram.PlanogramResponse
import ru.x5.mrm.gk.model.priceCheck.PriceCheckResponse
import ru.x5.mrm.gk.model.printer.PrinterResponse
import ru.x5.mrm.gk.model.store.StoreDataResponse
import ru.x5.mrm.gk.model.writeOff.WriteOffDefectResponse
import ru.x5.mrm.gk.model.writeOff.WriteOffReasonResponse

/**
 * Реализация [GkKtorApi] на основе Ktor-клиента
 */
class GKKtorApiImpl(
    private val gkPublicClient: HttpClient,
) : GkKtorApi {

    override suspend fun getPriceCheck(
        itemIds: List<String>,
        expand: String?,
    ): List<PriceCheckResponse> {
        // Идентификаторы делятся на части, по каждой части запрос выполняется параллельно
        val chunkedItemIds = itemIds.splitItemIds()
        // coroutineScope returns only after every async child finishes, and if any chunk request
        // throws, the sibling requests are cancelled and the exception propagates, so callers
        // never receive a partial list.
        val requests = coroutineScope {
            chunkedItemIds.map { chunk -> async { getPriceCheckInternal(chunk, expand) } }
        }
        // The results keep chunk order because map preserves order, and flatten concatenates them:
        // chunks [a, b] and [c] yield the responses for a and b, then c.
        return requests.awaitAll().flatten()
    }

    override suspend fun getMovements(
        itemId: String,
        limit: Int,
    ): List<ItemMovementsResponse> {
        return gkPublicClient.prepareGet {
            url("api/items/$itemId/movements")
            // limit is passed through as a query parameter with no local bounds check.
            parameter("limit", limit)
        }.execute().body()
    }

    override suspend fun getPlanogramSuspend(itemId: String): List<PlanogramResponse> {
        return gkPublicClient.prepareGet {
            url("api/items/$itemId/planogram")
        }.execute().body()
    }

    /**
     * Uses the same chunk-and-parallelize pattern as getPriceCheck, delegating each chunk to
     * getPlanogramsInternal.
     */
    override suspend fun getPlanograms(itemIds: List<String>): List<ItemPlanogramResponse> {
        val chunkedItemIds = itemIds.splitItemIds()
        val requests = coroutineScope {
            chunkedItemIds.map { chunk -> async { getPlanogramsInternal(chunk) } }
        }
        return requests.awaitAll().flatten()
    }

    /**
     * Uses the same chunk-and-parallelize pattern, with loadPriceTagItemsLayoutsInternal
     * performing each request.
     */
    override suspend fun loadPriceTagItemsLayouts(itemIds: List<String>): List<PriceLayoutResponse> {
        val chunkedItemIds = itemIds.splitItemIds()
        val requests = coroutineScope {
            chunkedItemIds.map { chunk -> async { loadPriceTagItemsLayoutsInternal(chunk) } }
        }
        return requests.awaitAll().flatten()
    }

    override suspend fun getPrinters(): List<PrinterResponse> {
        return gkPublicClient.prepareGet {
            url("api/printers")
        }.execute().body()
    }

    /**
     * Calls the same path as getPrinters, narrowed by type and by thermo, which is rendered as
     * true or false in the query.
     */
    override suspend fun getSystemPrintersNotThermo(type: String, thermo: Boolean): List<PrinterResponse> {
        return gkPublicClient.prepareGet {
            url("api/printers")
            parameter("type", type)
            parameter("thermo", thermo)
        }.execute().body()
    }

    /**
     * Ktor's parameter skips null values, so a null itemType or itemId is omitted from the query
     * instead of being sent empty. This endpoint returns a single object, not a list.
     */
    override suspend fun getPriceTagLayouts(itemType: String?, itemId: String?): PriceLayoutResponse {
        return gkPublicClient.prepareGet {
            url("api/price-tags/layouts")
            parameter("itemType", itemType)
            parameter("itemId", itemId)
        }.execute().body()
    }

    override suspend fun getWriteOffReasons(): List<WriteOffReasonResponse> {
        return gkPublicClient.prepareGet {
            url("api/write-offs/reasons")
        }.execute().body()
    }

    override suspend fun getWriteOffDefects(reasonCode: String?): List<WriteOffDefectResponse> {
        return gkPublicClient.prepareGet {
            url("api/write-offs/defects")
            // A null reasonCode drops the filter from the request entirely.
            parameter("reasonCode", reasonCode)
        }.execute().body()
    }

    override suspend fun getPromotionItems(
        dateFrom: String,
        dateTo: String,
        categories: String?,
        typeCodes: String?,
        articlesAndBarcodes: String?,
        doesAddItemsWithChildPrice: Boolean?,
    ): List<PromoItemResponse> {
        return gkPublicClient.prepareGet {
            url("api/promotions/items-promotions")
            parameter("dateFrom", dateFrom)
            parameter("dateTo", dateTo)
            // The categories argument is sent under the query key merchandiseGroupIds.
            parameter("merchandiseGroupIds", categories)
            parameter("typeCodes", typeCodes)
            parameter("articlesAndBarcodes", articlesAndBarcodes)
            // Every nullable argument here is omitted from the query when null. A non-null Boolean
            // is sent as true or false.
            parameter("doesAddItemsWithChildPrice", doesAddItemsWithChildPrice)
        }.execute().body()
    }

    override suspend fun getStoreData(): StoreDataResponse {
        return gkPublicClient.prepareGet {
            url("api/store/data")
        }.execute().body()
    }

    /**
     * Метод возвращает данные о ценнике и цене товара
     * *
     * @param itemIds - идентификаторы товаров
     * @param [expand] - значение параметра запроса expand
     */
    internal suspend fun getPriceCheckInternal(
        itemIds: List<String>,
        expand: String?,
    ): List<PriceCheckResponse> {
        return gkPublicClient.prepareGet {
            url("api/price-tags/checks")
            // Each id adds its own repeated itemIds pair, so the list [1, 2] produces
            // itemIds=1&itemIds=2. A null expand is left out.
            itemIds.forEach { parameter("itemIds", it) }
            parameter("expand", expand)
        }.execute().body()
    }

    internal suspend fun loadPriceTagItemsLayoutsInternal(itemIds: List<String>): List<PriceLayoutResponse> {
        return gkPublicClient.prepareGet {
            url("api/price-tags/items-layouts")
            // The ids are sent as repeated itemIds pairs, one per element, the same way as in the
            // price-check request.
            itemIds.forEach { parameter("itemIds", it) }
        }.execute().body()
    }

    internal suspend fun getPlanogramsInternal(itemIds: List<String>): List<ItemPlanogramResponse> {
        return gkPublicClient.prepareGet {
            url("api/items/planograms")
            // Here each id is repeated under the singular key itemId, unlike the other batch
            // helpers, which use itemIds.
            itemIds.forEach { parameter("itemId", it) }
        }.execute().body()
    }

}
