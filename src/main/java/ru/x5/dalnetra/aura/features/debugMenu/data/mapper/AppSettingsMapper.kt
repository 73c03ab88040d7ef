/*
 * Converts the debug menu's flat DebugMenuConfiguration into the nested AppSettings storage model,
 * the reverse of mapWithAppConfig. Flat environment fields are regrouped into X5Key, GK and Sentry
 * sub-settings, and the three flags from the other section are copied across. appVersionName and
 * appVersionCode are not carried over.
 */
package ru.x5.dalnetra.aura.features.debugMenu.data.mapper

import ru.x5.dalnetra.aura.common.storage.appSettings.model.AppSettings
import ru.x5.dalnetra.aura.common.storage.appSettings.model.environment.EnvironmentSettings
import ru.x5.dalnetra.aura.common.storage.appSettings.model.environment.GkSettings
import ru.x5.dalnetra.aura.common.storage.appSettings.model.environment.SentrySettings
import ru.x5.dalnetra.aura.common.storage.appSettings.model.environment.X5KeySettings
import ru.x5.dalnetra.aura.features.debugMenu.domain.model.DebugMenuConfiguration

internal fun DebugMenuConfiguration.map(): AppSettings {

    // Each prefixed flat field, such as x5KeyHost or internalSentryAndroidDsn, goes unchanged into
    // its sub-object, with no default applied. Any non-null value written here then wins over the
    // app config default when read back through mapWithAppConfig, because that mapper only falls
    // back on null.
    val environmentSettings = environment.let {
        EnvironmentSettings(
            environmentType = it.environmentType,
            networkScope = it.networkScope,
            x5Key = X5KeySettings(
                host = it.x5KeyHost,
                realm = it.x5KeyRealm,
                clientId = it.x5KeyClientId,
            ),
            gk = GkSettings(
                externalMrmGkUrl = it.externalMrmGkUrl,
                externalAuraGkUrl = it.externalAuraGkUrl,
                internalGkUrl = it.internalGkUrl,
                internalGkPublicKey = it.internalGkPublicKey,
            ),
            backendHost = it.backendHost,
            asuzUrl = it.asuzUrl,
            championUrl = it.championUrl,
            supportHost = it.supportHost,
            explUrl = it.explUrl,
            dtwtAnalyticsPath = it.dtwtAnalyticsPath,
            unleashHost = it.unleashHost,
            internalAppmetricaStartupUrl = it.internalAppmetricaStartupUrl,
            sentry = SentrySettings(
                internalAndroidDsn = it.internalSentryAndroidDsn,
                externalAndroidDsn = it.externalSentryAndroidDsn,
                internalIosDsn = it.internalSentryIosDsn,
                externalIosDsn = it.externalSentryIosDsn,
            ),
        )
    }

    // The flags are copied one-to-one. pushPermissionExplanationAllowed is taken as it is,
    // matching mapWithAppConfig, which gives it no app config default.
    val screenRecordEnabled = other.screenRecordEnabled
    val debugInspectorEnabled = other.debugInspectorEnabled
    val pushPermissionExplanationAllowed = other.pushPermissionExplanationAllowed

    return AppSettings(
        environmentSettings = environmentSettings,
        screenRecordEnabled = screenRecordEnabled,
        pushPermissionExplanationAllowed = pushPermissionExplanationAllowed,
        debugInspectorEnabled = debugInspectorEnabled,
    )
}
