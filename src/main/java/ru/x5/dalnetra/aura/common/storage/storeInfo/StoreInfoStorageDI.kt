/*
 * Koin module that binds StoreInfoStorage to one lazily created instance backed by the
 * "store_info_storage" data store.
 */
package ru.x5.dalnetra.aura.common.storage.storeInfo

import org.koin.dsl.module
import ru.x5.dalnetra.platform.core.dataStore.createFlowDataStore

val storeInfoStorageModule = module(createdAtStart = false) {
  single<StoreInfoStorage> {
    StoreInfoStorageImpl(
      settings = createFlowDataStore(
        filename = "store_info_storage"
      )
    )
  }
}
