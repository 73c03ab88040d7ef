package ru.x5.dalnetra.taskManager.unaMigration.features.processes.shipment.data.api

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.async

import ru.x5.dalnetra.aura.common.features.products.data.api.response.ItemResponse

// Starts one async getItems request per chunk of item ids; results are not awaited here.
internal fun CoroutineScope.itemChunkRequests(
    impl: ShipmentApiImpl,
    chunkedItemIds: List<List<String>>,
    limit: Int,
): List<Deferred<List<ItemResponse>>> =
    chunkedItemIds.map { chunkItemIds ->
        async {
            // async starts each chunk at once, so the requests run concurrently; in a
            // non-supervisor scope, one failing chunk cancels the others.
            impl.getItems(chunkItemIds, limit)
        }
    }
