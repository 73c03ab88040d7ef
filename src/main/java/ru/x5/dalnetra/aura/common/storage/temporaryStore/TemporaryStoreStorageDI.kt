/*
 * Registers the temporary store storage in Koin, backed by a named data store.
 */
package ru.x5.dalnetra.aura.common.storage.temporaryStore

import org.koin.core.module.Module
import ru.x5.dalnetra.platform.core.dataStore.createDataStore

fun Module.temporaryStoreStorage(){
    // single keeps one shared instance per Koin container.
    single<TemporaryStoreStorage> { TemporaryStoreStorageImpl(createDataStore("temporary_store_storage")) }
}
