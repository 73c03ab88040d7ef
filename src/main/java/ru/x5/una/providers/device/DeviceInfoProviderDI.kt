/*
 * Registers a Koin module that creates a preferences store under its own name and hands it to the
 * device info provider as that provider's storage.
 */
package ru.x5.una.providers.device

import org.koin.core.qualifier.named
import org.koin.dsl.module
import ru.x5.mrm.preferences.AppPreferences
import ru.x5.mrm.preferences.PreferencesDataStoreImpl
import ru.x5.una.providers.device.provider.DeviceInfoProvider
import ru.x5.una.providers.device.provider.DeviceInfoProviderImpl

private const val DEVICE_INFO_PREFS = "device_info_pref"

public val deviceInfoProviderModule = module {
    single<AppPreferences>(named(DEVICE_INFO_PREFS)) {
        PreferencesDataStoreImpl(
            context = get(),
            prefsName = DEVICE_INFO_PREFS
        )
    }

    // The named qualifier must match the one on the preferences single, or resolution falls to an
    // unqualified AppPreferences binding.
    single<DeviceInfoProvider> {
        DeviceInfoProviderImpl(
            context = get(),
            appPreferences = get(named(DEVICE_INFO_PREFS))
        )
    }
}
