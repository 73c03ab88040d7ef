package ru.x5.mrm.commonScanner.single.data.api

import ru.x5.mrm.commonScanner.data.api.ItemRequest
import ru.x5.mrm.commonScanner.data.api.ItemResponse

/**
 * Suspending calls that send an item or its stacks and both return the resulting item.
 */
interface SingleScanApi {

    suspend fun addOrUpdateItem(
        request: ItemRequest
    ): ItemResponse

    /**
     * Sends several stacks at once for the item given by itemId.
     */
    suspend fun updateItemStacks(
        itemId: String,
        request: List<ItemStackRequest>
    ): ItemResponse
}
