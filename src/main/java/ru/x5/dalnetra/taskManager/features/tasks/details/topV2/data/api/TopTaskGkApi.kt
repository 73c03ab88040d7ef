/*
 * Declares suspend calls that look up items by PLU codes in batches of itemsBatchSize, search
 * movements for those PLUs between two date strings, and mark one inventory as counted.
 */
package ru.x5.dalnetra.taskManager.features.tasks.details.topV2.data.api

import ru.x5.dalnetra.taskManager.features.tasks.details.topV2.data.model.GkItemResponse
import ru.x5.dalnetra.taskManager.features.tasks.details.topV2.data.model.GkMovementsProductResponse

interface TopTaskGkApi {

    suspend fun getItems(
        pluList: List<String>,
        itemsBatchSize: Int,
    ): List<GkItemResponse>

    suspend fun postMovementsCriteriaSearch(
        pluList: List<String>,
        dateFrom: String,
        dateTo: String,
    ): List<GkMovementsProductResponse>

    suspend fun localInventorySetCountedStatus(
        inventoryId: Long,
    )
}
