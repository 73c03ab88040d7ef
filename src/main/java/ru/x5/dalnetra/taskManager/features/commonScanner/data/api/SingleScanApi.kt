/*
 * Declares two suspending single-scan calls: saving an item from an ItemRequest, and sending a
 * list of stack updates for an item id, each returning an ItemResponse.
 */
package ru.x5.dalnetra.taskManager.features.commonScanner.data.api

import ru.x5.dalnetra.taskManager.features.commonScanner.data.api.model.ItemRequest
import ru.x5.dalnetra.taskManager.features.commonScanner.data.api.model.ItemResponse
import ru.x5.dalnetra.taskManager.features.commonScanner.data.api.model.ItemStackRequest

interface SingleScanApi {
    suspend fun addOrUpdateItem(request: ItemRequest): ItemResponse
    suspend fun updateItemStacks(itemId: String?, request: List<ItemStackRequest>): ItemResponse
}
