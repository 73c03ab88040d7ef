/*
 * Fetches price-check data for the given item ids from the GK API, running the suspending call on
 * the IO dispatcher.
 */
package ru.x5.mrm.printPriceTag.data

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import ru.x5.mrm.gk.GkApi
import ru.x5.mrm.gk.getPriceCheckSuspend
import ru.x5.mrm.gk.model.priceCheck.PriceCheckResponse

class PriceTagPromoRepository(
    private val gkApi: GkApi
) {

    suspend fun loadPromoInfo(itemIds: List<String>): List<PriceCheckResponse> =
        withContext(Dispatchers.IO) { gkApi.getPriceCheckSuspend(itemIds) }
}
