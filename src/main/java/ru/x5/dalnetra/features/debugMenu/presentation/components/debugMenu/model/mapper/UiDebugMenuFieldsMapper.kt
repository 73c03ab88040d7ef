/*
 * Turns a debug-menu configuration into a flat list of editable UI fields, one per setting, in the
 * fixed order written below. Each field carries a Key that names the setting it came from, a
 * display name that matches the source property name, and its current value. Null values become an
 * empty string or false, so the list never holds a null value. String fields also get preset
 * values: one pair per environment type (TEST, PREPROD, PRODUCTION), each taken from that type's
 * defaultValues.
 */
package ru.x5.dalnetra.features.debugMenu.presentation.components.debugMenu.model.mapper

import ru.x5.dalnetra.aura.common.environment.EnvironmentType
import ru.x5.dalnetra.aura.common.environment.NetworkScope
import ru.x5.dalnetra.aura.features.debugMenu.domain.model.DebugMenuConfiguration
import ru.x5.dalnetra.features.debugMenu.presentation.components.debugMenu.model.UiDebugMenuField

/**
 * Builds a new list on each call and reads only the receiver's environment and other sections, so
 * it has no side effects. Two select fields come first: environmentType and networkScope. Their
 * options are the enum entry names in declaration order. When environment.environmentType is null,
 * selectedOption becomes the empty string, which matches none of those names. Most string fields
 * then follow, and the boolean screenRecordEnabled field comes last, read from other rather than
 * environment.
 */
fun DebugMenuConfiguration.toFields(): List<UiDebugMenuField> {
    // In each string field, every options pair has the environment type's name as its first
    // element and that type's default as its second. For example, if environment.backendHost is
    // null, the backendHost field gets the value "" and three pairs, the first being ("TEST",
    // EnvironmentType.TEST.defaultValues.backendHost). The internalGkUrl and internalGkPublicKey
    // fields pass no options at all. When adding a setting, add a matching Key and list the same
    // three environment types in the same order as the other fields.
    return listOf(
        // Environment
        UiDebugMenuField.UiDebugMenuSelectField(
            key = UiDebugMenuField.Key.ENVIRONMENT_TYPE,
            selectedOption = environment.environmentType ?: "",
            name = "environmentType",
            options = EnvironmentType.entries.map { it.name }
        ),
        UiDebugMenuField.UiDebugMenuSelectField(
            key = UiDebugMenuField.Key.NETWORK_SCOPE,
            selectedOption = environment.networkScope ?: "",
            name = "networkScope",
            options = NetworkScope.entries.map { it.name }
        ),
        UiDebugMenuField.UiDebugMenuStringField(
            key = UiDebugMenuField.Key.MRM_HOST,
            value = environment.backendHost ?: "",
            name = "backendHost",
            options = listOf(
                EnvironmentType.TEST.name to EnvironmentType.TEST.defaultValues.backendHost,
                EnvironmentType.PREPROD.name to EnvironmentType.PREPROD.defaultValues.backendHost,
                EnvironmentType.PRODUCTION.name to EnvironmentType.PRODUCTION.defaultValues.backendHost,
            )
        ),
        // MRM auth
        UiDebugMenuField.UiDebugMenuStringField(
            key = UiDebugMenuField.Key.X5_KEY_HOST,
            value = environment.x5KeyHost ?: "",
            name = "x5KeyHost",
            options = listOf(
                EnvironmentType.TEST.name to EnvironmentType.TEST.defaultValues.x5Key.host,
                EnvironmentType.PREPROD.name to EnvironmentType.PREPROD.defaultValues.x5Key.host,
                EnvironmentType.PRODUCTION.name to EnvironmentType.PRODUCTION.defaultValues.x5Key.host,
            )
        ),
        UiDebugMenuField.UiDebugMenuStringField(
            key = UiDebugMenuField.Key.X5_KEY_REALM,
            value = environment.x5KeyRealm ?: "",
            name = "x5KeyRealm",
            options = listOf(
                EnvironmentType.TEST.name to EnvironmentType.TEST.defaultValues.x5Key.realm,
                EnvironmentType.PREPROD.name to EnvironmentType.PREPROD.defaultValues.x5Key.realm,
                EnvironmentType.PRODUCTION.name to EnvironmentType.PRODUCTION.defaultValues.x5Key.realm,
            )
        ),
        UiDebugMenuField.UiDebugMenuStringField(
            key = UiDebugMenuField.Key.X5_KEY_CLIENT_ID,
            value = environment.x5KeyClientId ?: "",
            name = "x5KeyClientId",
            options = listOf(
                EnvironmentType.TEST.name to EnvironmentType.TEST.defaultValues.x5Key.clientId,
                EnvironmentType.PREPROD.name to EnvironmentType.PREPROD.defaultValues.x5Key.clientId,
                EnvironmentType.PRODUCTION.name to EnvironmentType.PRODUCTION.defaultValues.x5Key.clientId,
            )
        ),
        // MRM GK
        UiDebugMenuField.UiDebugMenuStringField(
            key = UiDebugMenuField.Key.EXTERNAL_MRM_GK_URL,
            value = environment.externalMrmGkUrl ?: "",
            name = "externalMrmGkUrl",
            options = listOf(
                EnvironmentType.TEST.name to EnvironmentType.TEST.defaultValues.gk.externalMrmGkUrl,
                EnvironmentType.PREPROD.name to EnvironmentType.PREPROD.defaultValues.gk.externalMrmGkUrl,
                EnvironmentType.PRODUCTION.name to EnvironmentType.PRODUCTION.defaultValues.gk.externalMrmGkUrl,
            )
        ),
        UiDebugMenuField.UiDebugMenuStringField(
            key = UiDebugMenuField.Key.EXTERNAL_AURA_GK_URL,
            value = environment.externalAuraGkUrl ?: "",
            name = "externalAuraGkUrl",
            options = listOf(
                EnvironmentType.TEST.name to EnvironmentType.TEST.defaultValues.gk.externalAuraGkUrl,
                EnvironmentType.PREPROD.name to EnvironmentType.PREPROD.defaultValues.gk.externalAuraGkUrl,
                EnvironmentType.PRODUCTION.name to EnvironmentType.PRODUCTION.defaultValues.gk.externalAuraGkUrl,
            )
        ),
        UiDebugMenuField.UiDebugMenuStringField(
            key = UiDebugMenuField.Key.INTERNAL_GK_URL,
            value = environment.internalGkUrl ?: "",
            name = "internalGkUrl"
        ),
        UiDebugMenuField.UiDebugMenuStringField(
            key = UiDebugMenuField.Key.INTERNAL_GK_PUBLIC_KEY,
            value = environment.internalGkPublicKey ?: "",
            name = "internalGkPublicKey",
        ),
        UiDebugMenuField.UiDebugMenuStringField(
            key = UiDebugMenuField.Key.ASUZ_URL,
            value = environment.asuzUrl ?: "",
            name = "asuzUrl",
            options = listOf(
                EnvironmentType.TEST.name to EnvironmentType.TEST.defaultValues.asuzUrl,
                EnvironmentType.PREPROD.name to EnvironmentType.PREPROD.defaultValues.asuzUrl,
                EnvironmentType.PRODUCTION.name to EnvironmentType.PRODUCTION.defaultValues.asuzUrl,
            )
        ),
        UiDebugMenuField.UiDebugMenuStringField(
            key = UiDebugMenuField.Key.CHAMPION_URL,
            value = environment.championUrl ?: "",
            name = "championUrl",
            options = listOf(
                EnvironmentType.TEST.name to EnvironmentType.TEST.defaultValues.championUrl,
                EnvironmentType.PREPROD.name to EnvironmentType.PREPROD.defaultValues.championUrl,
                EnvironmentType.PRODUCTION.name to EnvironmentType.PRODUCTION.defaultValues.championUrl,
            )
        ),
        UiDebugMenuField.UiDebugMenuStringField(
            key = UiDebugMenuField.Key.SUPPORT_HOST,
            value = environment.supportHost ?: "",
            name = "supportHost",
            options = listOf(
                EnvironmentType.TEST.name to EnvironmentType.TEST.defaultValues.supportHost,
                EnvironmentType.PREPROD.name to EnvironmentType.PREPROD.defaultValues.supportHost,
                EnvironmentType.PRODUCTION.name to EnvironmentType.PRODUCTION.defaultValues.supportHost
            )
        ),
        UiDebugMenuField.UiDebugMenuStringField(
            key = UiDebugMenuField.Key.EXPL_URL,
            value = environment.explUrl ?: "",
            name = "explUrl",
            options = listOf(
                EnvironmentType.TEST.name to EnvironmentType.TEST.defaultValues.explUrl,
                EnvironmentType.PREPROD.name to EnvironmentType.PREPROD.defaultValues.explUrl,
                EnvironmentType.PRODUCTION.name to EnvironmentType.PRODUCTION.defaultValues.explUrl
            )
        ),
        UiDebugMenuField.UiDebugMenuStringField(
            key = UiDebugMenuField.Key.DTWT_ANALYTICS_PATH,
            value = environment.dtwtAnalyticsPath ?: "",
            name = "dtwtAnalyticsPath",
            options = listOf(
                EnvironmentType.TEST.name to EnvironmentType.TEST.defaultValues.dtwtAnalyticsPath,
                EnvironmentType.PREPROD.name to EnvironmentType.PREPROD.defaultValues.dtwtAnalyticsPath,
                EnvironmentType.PRODUCTION.name to EnvironmentType.PRODUCTION.defaultValues.dtwtAnalyticsPath
            )
        ),
        // Other apps/services
        UiDebugMenuField.UiDebugMenuStringField(
            key = UiDebugMenuField.Key.INTERNAL_APPMETRICA_STARTUP_URL,
            value = environment.internalAppmetricaStartupUrl ?: "",
            name = "internalAppmetricaStartupUrl",
            options = listOf(
                EnvironmentType.TEST.name to EnvironmentType.TEST.defaultValues.internalAppmetricaStartupUrl,
                EnvironmentType.PREPROD.name to EnvironmentType.PREPROD.defaultValues.internalAppmetricaStartupUrl,
                EnvironmentType.PRODUCTION.name to EnvironmentType.PRODUCTION.defaultValues.internalAppmetricaStartupUrl
            )
        ),
        UiDebugMenuField.UiDebugMenuStringField(
            key = UiDebugMenuField.Key.INTERNAL_SENTRY_ANDROID_DSN,
            value = environment.internalSentryAndroidDsn ?: "",
            name = "internalSentryAndroidDsn",
            options = listOf(
                EnvironmentType.TEST.name to EnvironmentType.TEST.defaultValues.sentry.internalAndroidDsn,
                EnvironmentType.PREPROD.name to EnvironmentType.PREPROD.defaultValues.sentry.internalAndroidDsn,
                EnvironmentType.PRODUCTION.name to EnvironmentType.PRODUCTION.defaultValues.sentry.internalAndroidDsn
            )
        ),
        UiDebugMenuField.UiDebugMenuStringField(
            key = UiDebugMenuField.Key.EXTERNAL_SENTRY_ANDROID_DSN,
            value = environment.externalSentryAndroidDsn ?: "",
            name = "externalSentryAndroidDsn",
            options = listOf(
                EnvironmentType.TEST.name to EnvironmentType.TEST.defaultValues.sentry.externalAndroidDsn,
                EnvironmentType.PREPROD.name to EnvironmentType.PREPROD.defaultValues.sentry.externalAndroidDsn,
                EnvironmentType.PRODUCTION.name to EnvironmentType.PRODUCTION.defaultValues.sentry.externalAndroidDsn
            )
        ),
        UiDebugMenuField.UiDebugMenuStringField(
            key = UiDebugMenuField.Key.INTERNAL_SENTRY_IOS_DSN,
            value = environment.internalSentryIosDsn ?: "",
            name = "internalSentryIosDsn",
            options = listOf(
                EnvironmentType.TEST.name to EnvironmentType.TEST.defaultValues.sentry.internalIosDsn,
                EnvironmentType.PREPROD.name to EnvironmentType.PREPROD.defaultValues.sentry.internalIosDsn,
                EnvironmentType.PRODUCTION.name to EnvironmentType.PRODUCTION.defaultValues.sentry.internalIosDsn
            )
        ),
        UiDebugMenuField.UiDebugMenuStringField(
            key = UiDebugMenuField.Key.EXTERNAL_SENTRY_IOS_DSN,
            value = environment.externalSentryIosDsn ?: "",
            name = "externalSentryIosDsn",
            options = listOf(
                EnvironmentType.TEST.name to EnvironmentType.TEST.defaultValues.sentry.externalIosDsn,
                EnvironmentType.PREPROD.name to EnvironmentType.PREPROD.defaultValues.sentry.externalIosDsn,
                EnvironmentType.PRODUCTION.name to EnvironmentType.PRODUCTION.defaultValues.sentry.externalIosDsn
            )
        ),
        UiDebugMenuField.UiDebugMenuBooleanField(
            key = UiDebugMenuField.Key.SCREEN_RECORD_ENABLED,
            value = other.screenRecordEnabled ?: false,
            name = "screenRecordEnabled"
        ),
    )
}
