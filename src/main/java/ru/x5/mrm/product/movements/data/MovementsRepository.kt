/*
 * Thin pass-through over GkKtorApi that forwards ids and limits unchanged and returns raw
 * responses without filtering or mapping.
 */
package ru.x5.mrm.product.movements.data

import ru.x5.mrm.gk.GkKtorApi
import ru.x5.mrm.gk.model.movement.ItemMovementsResponse
import ru.x5.mrm.gk.model.priceCheck.ExpandType
import ru.x5.mrm.gk.model.priceCheck.PriceCheckResponse

class MovementsRepository(
    private val gkApi: GkKtorApi,
) {

    /**
     * Returns the whole list; callers choose the entry whose article matches.
     */
    suspend fun loadProduct(itemId: String): List<PriceCheckResponse> {
        return gkApi.getPriceCheck(listOf(itemId), ExpandType.NONE.type)
    }

    suspend fun loadMovements(itemId: String, limit: Int): List<ItemMovementsResponse> {
        return gkApi.getMovements(itemId, limit)
    }
}
