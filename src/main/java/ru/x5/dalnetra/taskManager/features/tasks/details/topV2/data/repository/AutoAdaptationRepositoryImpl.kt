/*
 * Routes auto-adaptation inventory operations to two APIs: inventoryLocalApi creates and releases
 * the local inventory, and topTaskGkApi sets its counted status. createLocalInventoryGk returns
 * only the new inventory's id, which callers then pass to the release and status methods.
 */
package ru.x5.dalnetra.taskManager.features.tasks.details.topV2.data.repository

import ru.x5.dalnetra.aura.common.features.inventory.adaptation.data.api.InventoryLocalApi
import ru.x5.dalnetra.taskManager.features.tasks.details.topV2.data.api.TopTaskGkApi
import ru.x5.dalnetra.taskManager.features.tasks.details.topV2.data.mapper.autoAdaptation.toLocalInventoryRequest
import ru.x5.dalnetra.taskManager.features.tasks.details.topV2.domain.model.autoAdaptation.TopTaskAutoAdaptationDocument
import ru.x5.dalnetra.taskManager.features.tasks.details.topV2.domain.repository.AutoAdaptationRepository

internal class AutoAdaptationRepositoryImpl(
    private val inventoryLocalApi: InventoryLocalApi,
    private val topTaskGkApi: TopTaskGkApi
) : AutoAdaptationRepository {
    override suspend fun createLocalInventoryGk(topTaskAutoAdaptationDocument: TopTaskAutoAdaptationDocument): Long {
        // The document is mapped to a request by toLocalInventoryRequest, and every response field
        // except id is dropped.
        return inventoryLocalApi.createLocalInventory(topTaskAutoAdaptationDocument.toLocalInventoryRequest()).id
    }

    override suspend fun releaseLocalInventoryGk(inventoryId: Long) {
        inventoryLocalApi.releaseLocalInventory(inventoryId)
    }

    override suspend fun localInventorySetCountedStatus(inventoryId: Long) {
        topTaskGkApi.localInventorySetCountedStatus(inventoryId)
    }
}
