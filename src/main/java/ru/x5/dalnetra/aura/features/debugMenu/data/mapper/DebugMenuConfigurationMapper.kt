/*
 * Builds the debug menu's flat DebugMenuConfiguration from stored AppSettings, filling each null
 * stored value from AppConfig. Environment fallbacks come from one environment snapshot, and
 * nested X5Key, GK and Sentry settings are flattened into prefixed fields. The two toggles fall
 * back to AppConfig flags. Version name and code always come from AppConfig.
 */
package ru.x5.dalnetra.aura.features.debugMenu.data.mapper

import ru.x5.dalnetra.aura.common.appConfig.AppConfig
import ru.x5.dalnetra.aura.common.storage.appSettings.model.AppSettings
import ru.x5.dalnetra.aura.features.debugMenu.domain.model.DebugMenuConfiguration

// Stored settings take precedence; missing values fall back to the app config defaults.
internal fun AppSettings.mapWithAppConfig(appConfig: AppConfig): DebugMenuConfiguration {
    // Read a single time, so every environment fallback below comes from the same environment
    // object.
    val environment = appConfig.environment.value

    // Example: if only backendHost is stored, backendHost keeps the stored string, while every
    // other field, such as x5KeyRealm, takes its value from environment.values. environmentType
    // and networkScope fall back to the name of environment.type and environment.networkScope, so
    // both end up as strings.
    val environmentConfiguration = environmentSettings.let {
        DebugMenuConfiguration.EnvironmentConfiguration(
            environmentType = it.environmentType ?: environment.type.name,
            networkScope = it.networkScope ?: environment.networkScope.name,
            backendHost = it.backendHost ?: environment.values.backendHost,
            x5KeyHost = it.x5Key.host ?: environment.values.x5Key.host,
            x5KeyRealm = it.x5Key.realm ?: environment.values.x5Key.realm,
            x5KeyClientId = it.x5Key.clientId ?: environment.values.x5Key.clientId,
            externalMrmGkUrl = it.gk.externalMrmGkUrl ?: environment.values.gk.externalMrmGkUrl,
            externalAuraGkUrl = it.gk.externalAuraGkUrl ?: environment.values.gk.externalAuraGkUrl,
            internalGkUrl = it.gk.internalGkUrl ?: environment.values.gk.internalGkUrl,
            internalGkPublicKey = it.gk.internalGkPublicKey ?: environment.values.gk.internalGkPublicKey,
            asuzUrl = it.asuzUrl ?: environment.values.asuzUrl,
            championUrl = it.championUrl ?: environment.values.championUrl,
            supportHost = it.supportHost ?: environment.values.supportHost,
            explUrl = it.explUrl ?: environment.values.explUrl,
            dtwtAnalyticsPath = it.dtwtAnalyticsPath ?: environment.values.dtwtAnalyticsPath,
            unleashHost = it.unleashHost ?: environment.values.unleashHost,
            internalAppmetricaStartupUrl = it.internalAppmetricaStartupUrl ?: environment.values.internalAppmetricaStartupUrl,
            internalSentryAndroidDsn = it.sentry.internalAndroidDsn ?: environment.values.sentry.internalAndroidDsn,
            externalSentryAndroidDsn = it.sentry.externalAndroidDsn ?: environment.values.sentry.externalAndroidDsn,
            internalSentryIosDsn = it.sentry.internalIosDsn ?: environment.values.sentry.internalIosDsn,
            externalSentryIosDsn = it.sentry.externalIosDsn ?: environment.values.sentry.externalIosDsn,
        )
    }

    // screenRecordEnabled and debugInspectorEnabled use the AppConfig flag only when the stored
    // value is null. pushPermissionExplanationAllowed is passed through with no fallback.
    val otherConfiguration = DebugMenuConfiguration.OtherConfiguration(
        screenRecordEnabled = screenRecordEnabled ?: appConfig.isScreenRecordEnabled,
        debugInspectorEnabled = debugInspectorEnabled ?: appConfig.isDebugInspectorEnabled,
        pushPermissionExplanationAllowed = pushPermissionExplanationAllowed,
    )

    // Version name and code are read from AppConfig alone, never from the stored settings.
    return DebugMenuConfiguration(
        appVersionName = appConfig.versionName,
        appVersionCode = appConfig.versionCode,
        environment = environmentConfiguration,
        other = otherConfiguration,
    )
}
