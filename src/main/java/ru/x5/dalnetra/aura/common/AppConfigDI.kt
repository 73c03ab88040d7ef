/*
 * Koin module extension that registers one AppConfig singleton, built by AppConfigFactory from the
 * given version data plus two injected dependencies.
 */
package ru.x5.dalnetra.aura.common

import org.koin.core.module.Module

import ru.x5.dalnetra.aura.common.appConfig.AppConfig
import ru.x5.dalnetra.aura.common.appConfig.AppConfigFactory
import ru.x5.dalnetra.aura.common.device.AuraDevice
import ru.x5.dalnetra.aura.common.storage.appSettings.AppSettingsFlowStorage

fun Module.appConfig(versionName: String, versionCode: Int) {
    // createdAtStart makes Koin build this eagerly at startup, so AppSettingsFlowStorage and
    // AuraDevice must be resolvable by then.
    single<AppConfig>(createdAtStart = true) {
        AppConfigFactory(
            versionName = versionName,
            versionCode = versionCode,
            appSettingsFlowStorage = get<AppSettingsFlowStorage>(),
            device = get<AuraDevice>()
        ).build()
    }
}
