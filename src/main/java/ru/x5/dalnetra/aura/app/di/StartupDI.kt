/*
 * Collects the app's startup-time definitions into one Koin module, each added by a module
 * extension call. These cover lifecycle, session, device, persistent storages, app configuration,
 * error tracking, debug inspection, analytics, feature flags and telemetry.
 */
package ru.x5.dalnetra.aura.app.di

import org.koin.dsl.module
import ru.x5.dalnetra.aura.common.appConfig
import ru.x5.dalnetra.aura.common.analytics.analytics
import ru.x5.dalnetra.aura.common.debugInspector.debugInspector
import ru.x5.dalnetra.aura.common.device.auraDevice
import ru.x5.dalnetra.aura.common.errors.tracker.errorTracker
import ru.x5.dalnetra.aura.common.featureflags.featureFlags
import ru.x5.dalnetra.aura.common.session.appSession
import ru.x5.dalnetra.aura.common.storage.appSettings.appSettingsStorage
import ru.x5.dalnetra.aura.common.storage.selectedOrgUnit.selectedOrgUnitStorage
import ru.x5.dalnetra.aura.common.storage.temporaryStore.temporaryStoreStorage
import ru.x5.dalnetra.aura.common.storage.userInfo.userInfoStorage
import ru.x5.dalnetra.aura.common.telemetry.telemetryTracker

val startupModule = module {
    appLifecycle()
    appSession()
    auraDevice()
    appSettingsStorage()
    userInfoStorage()
    selectedOrgUnitStorage()
    temporaryStoreStorage()
    // The version name and numeric code are passed separately, and the last segment of the name
    // matches the code (121).
    appConfig(
        "1.13.0.121",
        121
    )
    errorTracker()
    debugInspector()
    analytics()
    featureFlags()
    telemetryTracker()
}
