/*
 * Asks the consumable budget API whether there are open periods. Users holding the TM permission
 * get the call without a store argument. Everyone else gets the call scoped to the current store's
 * sapCode, and the response is reduced to a Boolean.
 */
package ru.x5.dalnetra.aura.features.main.processes.data.repository

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import ru.x5.dalnetra.aura.common.storage.storeInfo.StoreInfoStorage
import ru.x5.dalnetra.aura.common.storage.userInfo.UserInfoStorage
import ru.x5.dalnetra.aura.features.main.processes.data.api.NcpConsumableBudgetApi
import ru.x5.dalnetra.aura.features.main.processes.data.mapper.NcpHasPeriodsMapper
import ru.x5.dalnetra.aura.features.main.processes.domain.repository.NcpRepository

/**
 * Permission string that switches the check to the store-less API call.
 */
private const val AURA_CONSUMABLES_ORDERS_CAN_WORK_AS_TM = "AURA_CONSUMABLES_ORDERS_CAN_WORK_AS_TM"

class NcpRepositoryImpl(
    private val storeInfoStorage: StoreInfoStorage,
    private val userInfoStorage: UserInfoStorage,
    private val ncpConsumableBudgetApi: NcpConsumableBudgetApi,
) : NcpRepository {

    override suspend fun hasOpenPeriods(): Boolean = withContext(Dispatchers.IO) {
        // A missing user or a null permission list counts as not having the permission.
        val isTM = userInfoStorage.get()?.permissions?.any { permission ->
            permission == AURA_CONSUMABLES_ORDERS_CAN_WORK_AS_TM
        } ?: false
        if (isTM) {
            ncpConsumableBudgetApi.hasOpenPeriods().let(NcpHasPeriodsMapper::invoke)
        } else {
            // Other users are checked per store by its sapCode. When no store info is stored, an
            // empty string is sent.
            ncpConsumableBudgetApi.hasOpenPeriods(
                storeInfoStorage.get()?.sapCode ?: ""
            ).let(NcpHasPeriodsMapper::invoke)
        }
    }
}
