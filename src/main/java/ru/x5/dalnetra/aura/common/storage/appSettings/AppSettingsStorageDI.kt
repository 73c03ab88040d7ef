/*
 * Registers in a Koin module a single shared AppSettingsFlowStorage, built on a flow data store
 * opened under a fixed name.
 */
package ru.x5.dalnetra.aura.common.storage.appSettings

import org.koin.core.module.Module
import ru.x5.dalnetra.platform.core.dataStore.createFlowDataStore

private const val APP_SETTINGS_STORAGE: String = "app_settings_storage"

fun Module.appSettingsStorage() {
    single<AppSettingsFlowStorage> {
        AppSettingsFlowStorageImpl(
            createFlowDataStore(APP_SETTINGS_STORAGE)
        )
    }
}
