/*
 * Searches stores together with their order state, filtered by an optional budget and search
 * query, and keeps the selected store as observable StateFlow state.
 */
package ru.x5.dalnetra.aura.features.servicesPowers.ncp.domain.repository

import kotlinx.coroutines.flow.StateFlow
import ru.x5.dalnetra.aura.features.servicesPowers.ncp.domain.model.Store
import ru.x5.dalnetra.aura.features.servicesPowers.ncp.domain.model.StoreWithOrder

interface StoreRepository {
    suspend fun fetchStores(budgetId: String?, searchQuery: String?): List<StoreWithOrder>
    /**
     * Returns a non-null String even though selectedStore itself may be null.
     */
    suspend fun getSelectedSapId(): String
    val selectedStore: StateFlow<Store?>
    suspend fun isStoreSelectionAvailable(): Boolean
    /**
     * This call does not suspend, and it accepts null, which is a value selectedStore can hold.
     */
    fun updateSelectedStore(store: Store?)
}
