/*
 * Loads stores from the API and keeps track of the selected store. Stores are scoped to the
 * commercial network from the stored store info, and optionally to a budget, and each result is
 * mapped to StoreWithOrder. The selected store lives in storeRamSource: reads come through the
 * exposed StateFlow and writes go through updateSelectedStore, so both use that one in-memory
 * state. Whether store selection is offered depends on a permission in the stored user info.
 */
package ru.x5.dalnetra.aura.features.servicesPowers.ncp.data.repository

import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import ru.x5.dalnetra.aura.common.storage.storeInfo.StoreInfoStorage
import ru.x5.dalnetra.aura.common.storage.userInfo.UserInfoStorage
import ru.x5.dalnetra.aura.features.servicesPowers.ncp.data.api.StoreApi
import ru.x5.dalnetra.aura.features.servicesPowers.ncp.data.components.store.StoreRamSource
import ru.x5.dalnetra.aura.features.servicesPowers.ncp.data.mapper.StoreWithOrderMapper
import ru.x5.dalnetra.aura.features.servicesPowers.ncp.domain.model.ConsumablesPermission
import ru.x5.dalnetra.aura.features.servicesPowers.ncp.domain.model.Store
import ru.x5.dalnetra.aura.features.servicesPowers.ncp.domain.model.StoreWithOrder
import ru.x5.dalnetra.aura.features.servicesPowers.ncp.domain.model.hasPermission
import ru.x5.dalnetra.aura.features.servicesPowers.ncp.domain.repository.StoreRepository

class StoreRepositoryImpl(
    private val api: StoreApi,
    private val storeInfoStorage: StoreInfoStorage,
    private val userInfoStorage: UserInfoStorage,
    private val storeRamSource: StoreRamSource,
) : StoreRepository {

    /**
     * A read-only view of the source's flow, so collectors see each change made through
     * updateSelectedStore.
     */
    override val selectedStore: StateFlow<Store?> = storeRamSource.selectedStore.asStateFlow()

    override suspend fun fetchStores(
        budgetId: String?, searchQuery: String?
    ): List<StoreWithOrder> {
        // When no store info is stored, network is null and is still passed to the API call.
        val network = storeInfoStorage.get()?.commercialNetwork
        // A non-null budgetId selects the budget-scoped request, and null selects the general
        // list. searchQuery is forwarded in both cases.
        val response = if (budgetId != null) {
            api.fetchStoresForBudget(network, budgetId, searchQuery)
        } else {
            api.fetchStores(network, searchQuery)
        }
        return response.map { StoreWithOrderMapper(it) }
    }

    override suspend fun getSelectedSapId(): String = storeRamSource.getSelectedSapId()

    override fun updateSelectedStore(store: Store?) {
        storeRamSource.updateSelectedStore(store)
    }

    override suspend fun isStoreSelectionAvailable(): Boolean {
        val userInfo = userInfoStorage.get()
        // Selection is available only if the user holds the AURA_CONSUMABLES_ORDERS_CAN_WORK_AS_TM
        // permission.
        return userInfo.hasPermission(ConsumablesPermission.AURA_CONSUMABLES_ORDERS_CAN_WORK_AS_TM)
    }
}
