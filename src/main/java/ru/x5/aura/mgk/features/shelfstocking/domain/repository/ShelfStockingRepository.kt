/*
 * Declares the data contract that the shelf stocking use cases call. One suspend call binds an
 * article to a storage place and returns the resulting storage info. Another fetches placement
 * items.
 */
package ru.x5.aura.mgk.features.shelfstocking.domain.repository

import ru.x5.aura.mgk.features.shelfstocking.domain.model.ItemStorageInfo
import ru.x5.aura.mgk.features.shelfstocking.domain.model.Operation
import ru.x5.aura.mgk.features.shelfstocking.domain.model.PlacementItem

interface ShelfStockingRepository {

    suspend fun bindItemToStorage(
        article: String?,
        itemStoragePlace: String?,
        previousStoragePlace: String?,
        quantity: Double?,
        confirmedQuantity: Boolean?,
        operation: Operation?,
        receiptDocumentNumber: String?,
        palletNumber: String?,
    ) : ItemStorageInfo

    /**
     * The null default lets callers leave out the id filter, and the implementation decides what
     * null means.
     */
    suspend fun getPlacementList(itemIds: List<String>? = null) : List<PlacementItem>

}
