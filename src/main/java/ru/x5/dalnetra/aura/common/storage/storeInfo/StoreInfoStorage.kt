package ru.x5.dalnetra.aura.common.storage.storeInfo

import kotlinx.coroutines.flow.Flow
import ru.x5.dalnetra.aura.common.storage.storeInfo.model.StoreInfo

interface StoreInfoStorage {
    /**
     * One-off read of the stored value; null means nothing is stored.
     */
    suspend fun get(): StoreInfo?
    val flow: Flow<StoreInfo?>
    suspend fun clear()
    suspend fun save(storeInfo: StoreInfo)
}
