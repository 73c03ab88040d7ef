/*
 * Registers one shared storage instance, backed by a data store named store_group_info_storage.
 */
package ru.x5.dalnetra.aura.common.storage.storeGroupInfo

import org.koin.dsl.module
import ru.x5.dalnetra.platform.core.dataStore.createDataStore

internal val storeGroupInfoStorageModule = module {
    single<StoreGroupInfoStorage> { StoreGroupInfoStorageImpl(createDataStore("store_group_info_storage")) }
}
