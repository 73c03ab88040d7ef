/*
 * Fetches the price-tag layout response from GkApi, switching to Dispatchers.IO for the call so
 * callers on any dispatcher can invoke it.
 */
package ru.x5.mrm.printPriceTag.layoutList.data

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import ru.x5.mrm.gk.GkApi
import ru.x5.mrm.gk.model.layout.PriceLayoutResponse

class LayoutListRepository(
    private val gkApi: GkApi
) {
    suspend fun load(): PriceLayoutResponse = withContext(Dispatchers.IO) {
        gkApi.getPriceTagLayoutsSuspend()
    }
}
