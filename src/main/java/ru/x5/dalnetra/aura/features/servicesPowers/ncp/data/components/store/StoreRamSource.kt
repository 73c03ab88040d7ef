/*
 * Holds the store chosen in the session in memory and resolves which SAP id to send. Users with
 * the TM-work permission get the id of the store set through updateSelectedStore, and everyone
 * else gets the sapCode saved in StoreInfoStorage.
 */
package ru.x5.dalnetra.aura.features.servicesPowers.ncp.data.components.store

import kotlinx.coroutines.flow.MutableStateFlow
import ru.x5.dalnetra.aura.common.storage.storeInfo.StoreInfoStorage
import ru.x5.dalnetra.aura.common.storage.userInfo.UserInfoStorage
import ru.x5.dalnetra.aura.features.servicesPowers.ncp.domain.model.ConsumablesPermission
import ru.x5.dalnetra.aura.features.servicesPowers.ncp.domain.model.Store
import ru.x5.dalnetra.aura.features.servicesPowers.ncp.domain.model.hasPermission

class StoreRamSource(
    private val storeInfoStorage: StoreInfoStorage,
    private val userInfoStorage: UserInfoStorage
) {

    val selectedStore = MutableStateFlow<Store?>(null)

    suspend fun getSelectedSapId(): String {
        val user = userInfoStorage.get()
        val isUserTM = user.hasPermission(ConsumablesPermission.AURA_CONSUMABLES_ORDERS_CAN_WORK_AS_TM)
        val selectedSapId =
            if (isUserTM) selectedStore.value?.sapId
            else storeInfoStorage.get()?.sapCode
        // Gives an empty string instead of null, for example for a TM user before any store is
        // selected, so callers must treat empty as "no store".
        return selectedSapId ?: ""
    }

    fun updateSelectedStore(store: Store?) {
        selectedStore.value = store
    }

}
