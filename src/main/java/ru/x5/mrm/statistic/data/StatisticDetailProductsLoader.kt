/*
 * Loads statistic products for a date range and attaches each product's price check. The product
 * list is fetched once with yyyy-MM-dd dates. It is then split into batches of 100 that are
 * price-checked concurrently on the IO dispatcher and merged back in list order.
 */
package ru.x5.mrm.statistic.data

import java.util.Date
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.withContext
import ru.x5.mrm.core.date.createDateFormatter
import ru.x5.mrm.core.model.StatisticDetailParameters
import ru.x5.mrm.gk.GkApi
import ru.x5.mrm.gk.getPriceCheckSuspend

// Number of products sent in a single price check request
private const val ITEMS_TO_CHECK_PRICE_PER_TIME = 100

class StatisticDetailProductsLoader(
    private val gkApi: GkApi,
    private val api: StatisticApi
) {
    private val dateFormatter = createDateFormatter("yyyy-MM-dd")

    suspend fun load(params: StatisticDetailParameters): List<StatisticItemWithPriceCheckResponse> {
        return coroutineScope {
            withContext(Dispatchers.IO) {
                val products = api.loadProductList(
                    type = params.type,
                    dateFrom = dateFormatter.get()!!.format(Date(params.dateFrom)),
                    dateTo = dateFormatter.get()!!.format(Date(params.dateTo)),
                    subtype = params.subtype
                )
                // With 250 products this makes three requests (100, 100, 50). awaitAll keeps chunk
                // order, and an empty list sends no request and returns empty.
                products.chunked(ITEMS_TO_CHECK_PRICE_PER_TIME)
                    .map { chunk ->
                        async {
                            val priceCheck = gkApi.getPriceCheckSuspend(chunk.map { it.plu })
                            // Matching is by article against plu, so a product missing from the
                            // response gets a null priceCheck.
                            chunk.map { product ->
                                StatisticItemWithPriceCheckResponse(
                                    item = product,
                                    priceCheck = priceCheck.firstOrNull { it.article == product.plu }
                                )
                            }
                        }
                    }.awaitAll()
                    .flatten()
            }
        }
    }
}
