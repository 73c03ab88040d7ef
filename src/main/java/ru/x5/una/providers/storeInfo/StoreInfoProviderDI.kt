/*
 * Registers in Koin a store-info provider singleton backed by its own preferences singleton.
 */
package ru.x5.una.providers.storeInfo

import android.content.Context
import org.koin.core.qualifier.named
import org.koin.dsl.module
import ru.x5.mrm.preferences.AppPreferences
import ru.x5.mrm.preferences.PreferencesDataStoreImpl
import ru.x5.una.providers.storeInfo.provider.StoreInfoProvider
import ru.x5.una.providers.storeInfo.provider.StoreInfoProviderImpl

/**
 * Serves both as the Koin qualifier and as the preferences store name.
 */
private const val STORE_INFO_PREFS = "pref_store_info"

val storeInfoProviderModule = module {
    single<AppPreferences>(qualifier = named(STORE_INFO_PREFS)) {
        PreferencesDataStoreImpl(get<Context>(), STORE_INFO_PREFS)
    }
    single<StoreInfoProvider> {
        // The named lookup binds this store, not another AppPreferences.
        val preferences: AppPreferences = get(named(STORE_INFO_PREFS))
        StoreInfoProviderImpl(preferences)
    }
}
