/*
 * Defines the single operation for fetching one full-inventory item, with its photo links, as a
 * DataItem.
 */
package ru.x5.dalnetra.aura.common.features.inventory.full.data.repository

import ru.x5.dalnetra.aura.common.features.inventory.full.data.repository.detail.model.DataItem

@Suppress("DEPRECATION")
@Deprecated("Limited use. See description.")
interface FullInventoryRepository {

    suspend fun getItem(itemId: String): DataItem
}
