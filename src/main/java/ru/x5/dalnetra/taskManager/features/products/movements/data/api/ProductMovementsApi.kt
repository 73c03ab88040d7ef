/*
 * Contract for fetching an item's movement records, each call capped by a limit; the extended
 * variant also takes a sales group criteria string.
 */
package ru.x5.dalnetra.taskManager.features.products.movements.data.api

import ru.x5.dalnetra.taskManager.features.products.movements.data.api.response.ItemMovementsResponse

interface ProductMovementsApi {
    suspend fun getExtendedMovements(
        itemId: String, limit: Int, salesGroupCriteria: String
    ): List<ItemMovementsResponse>

    suspend fun getMovements(itemId: String, limit: Int): List<ItemMovementsResponse>
}
