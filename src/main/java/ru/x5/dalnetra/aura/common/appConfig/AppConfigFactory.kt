/*
 * Builds the AppConfig at startup from build-time constants, the stored app settings and the
 * device kind. Each value takes the stored override when one is present and otherwise falls back
 * to a build-time or per-environment default. The feature flags are read once from a snapshot of
 * the settings. The environment is instead derived from the settings flow, so it is rebuilt from
 * every settings value that flow carries. Invalid build-type or enum names throw an exception
 * rather than falling back.
 */
package ru.x5.dalnetra.aura.common.appConfig

import co.touchlab.kermit.Logger
import ru.x5.dalnetra.aura.common.buildType.BUILD_TYPES
import ru.x5.dalnetra.aura.common.buildType.BuildType
import ru.x5.dalnetra.aura.common.device.AuraDevice
import ru.x5.dalnetra.aura.common.device.isTerminalDevice
import ru.x5.dalnetra.aura.common.environment.Environment
import ru.x5.dalnetra.aura.common.environment.EnvironmentType
import ru.x5.dalnetra.aura.common.environment.EnvironmentValues
import ru.x5.dalnetra.aura.common.environment.NetworkScope
import ru.x5.dalnetra.aura.common.storage.appSettings.AppSettingsFlowStorage
import ru.x5.dalnetra.aura.common.storage.appSettings.model.AppSettings
import ru.x5.dalnetra.platform.core.utils.mapState

private const val LOG_TAG = "AppConfigFactory"

class AppConfigFactory(
    private val versionName: String,
    private val versionCode: Int,
    private val appSettingsFlowStorage: AppSettingsFlowStorage,
    private val device: AuraDevice
) {
    /**
     * The tag keeps this factory's debug lines distinguishable in the shared log.
     */
    private val logger = Logger.withTag(LOG_TAG)

    fun build(): AppConfig {
        logger.d { "AppConfig constructing for app [$versionCode, $versionName]" }

        // This is a one-time snapshot: later changes to the screen-record or debug-inspector
        // settings do not reach the flags built from it.
        val appSettings = appSettingsFlowStorage.flow.value

        logger.d { "AppSettings[$appSettings]" }

        // The run block only scopes buildType to the construction; getBuildType can throw here and
        // abort build().
        val appConfig = run {
            val buildType = this.getBuildType()

            AppConfig(
                versionName = versionName,
                versionCode = versionCode,
                buildType = buildType,
                environment = appSettingsFlowStorage.flow.mapState { currentSettings ->
                    val environmentType = this.getEnvironmentType(currentSettings)
                    // The device is passed explicitly so the scope can default from the hardware
                    // kind when the settings give none.
                    val networkScope = this.getNetworkScope(currentSettings, device = device)
                    val environmentValues = this.getEnvironmentValues(
                        appSettings = currentSettings,
                        environmentType = environmentType
                    )

                    Environment(type = environmentType, networkScope = networkScope, values = environmentValues)
                },
                isScreenRecordEnabled = appSettings.screenRecordEnabled ?: BuildKonfig.enableScreenRecord,
                isDebugInspectorEnabled = appSettings.debugInspectorEnabled ?: BuildKonfig.enableDebugInspector,
                isDebugMenuEnabled = BuildKonfig.enableDebugMenu,
                isPushPermissionExplanationAllowed = appSettings.pushPermissionExplanationAllowed
            )
        }

        logger.d { "Final AppConfig[$appConfig]" }

        return appConfig
    }

    private fun getBuildType(): BuildType {
        // If BuildKonfig.buildType is not a key of BUILD_TYPES, requireNotNull throws
        // IllegalArgumentException listing the accepted keys, so a misconfigured build fails at
        // startup.
        return requireNotNull(BUILD_TYPES[BuildKonfig.buildType]) {
            "Wrong `BuildKonfig.buildType` value (${BuildKonfig.buildType})! Should be one of ${BUILD_TYPES.keys}."
        }
    }

    private fun getEnvironmentType(appSettings: AppSettings?): EnvironmentType {
        val environmentSettings = appSettings?.environmentSettings

        // A stored name goes through valueOf, which matches constant names exactly. An unknown
        // stored name throws instead of falling back. Only a missing value reaches the BuildKonfig
        // default.
        val environmentType = environmentSettings?.environmentType?.let { EnvironmentType.valueOf(it) }

        return environmentType ?: EnvironmentType.valueOf(BuildKonfig.environment)
    }

    private fun getNetworkScope(appSettings: AppSettings?, device: AuraDevice): NetworkScope {
        val environmentSettings = appSettings?.environmentSettings

        // Same rule as the environment type: a stored name must match a NetworkScope constant
        // exactly or valueOf throws.
        val networkScope = environmentSettings?.networkScope?.let { NetworkScope.valueOf(it) }

        // Example: with no stored scope, a terminal device gets INTERNAL and any other device gets
        // EXTERNAL.
        return networkScope ?: when (device.isTerminalDevice()) {
            true -> NetworkScope.INTERNAL
            false -> NetworkScope.EXTERNAL
        }
    }

    /**
     * Every field is resolved on its own: the stored value if non-null, else the default of the
     * already-resolved environment type. Example: settings holding only backendHost and
     * environmentType give that host plus all the other defaults of the stored environment type.
     */
    private fun getEnvironmentValues(appSettings: AppSettings?, environmentType: EnvironmentType): EnvironmentValues {
        return run {
            val backendHost = appSettings?.environmentSettings?.backendHost
                ?: environmentType.defaultValues.backendHost

            // Nested groups fall back per field, not per group. A stored x5Key with only realm set
            // keeps the default host and clientId.
            val x5KeyValues = EnvironmentValues.X5KeyValues(
                host = appSettings?.environmentSettings?.x5Key?.host ?: environmentType.defaultValues.x5Key.host,
                realm = appSettings?.environmentSettings?.x5Key?.realm ?: environmentType.defaultValues.x5Key.realm,
                clientId = appSettings?.environmentSettings?.x5Key?.clientId
                    ?: environmentType.defaultValues.x5Key.clientId
            )

            val asuzUrl = appSettings?.environmentSettings?.asuzUrl ?: environmentType.defaultValues.asuzUrl
            val championUrl = appSettings?.environmentSettings?.championUrl ?: environmentType.defaultValues.championUrl
            val supportHost = appSettings?.environmentSettings?.supportHost ?: environmentType.defaultValues.supportHost
            val explUrl = appSettings?.environmentSettings?.explUrl ?: environmentType.defaultValues.explUrl

            // The GK group follows the same per-field rule across its external, internal and
            // public-key entries.
            val gkValues = EnvironmentValues.GkValues(
                externalMrmGkUrl = appSettings?.environmentSettings?.gk?.externalMrmGkUrl
                    ?: environmentType.defaultValues.gk.externalMrmGkUrl,
                externalAuraGkUrl = appSettings?.environmentSettings?.gk?.externalAuraGkUrl
                    ?: environmentType.defaultValues.gk.externalAuraGkUrl,
                internalGkUrl = appSettings?.environmentSettings?.gk?.internalGkUrl
                    ?: environmentType.defaultValues.gk.internalGkUrl,
                internalGkPublicKey = appSettings?.environmentSettings?.gk?.internalGkPublicKey
                    ?: environmentType.defaultValues.gk.internalGkPublicKey,
            )

            val dtwtAnalyticsPath = appSettings?.environmentSettings?.dtwtAnalyticsPath
                ?: environmentType.defaultValues.dtwtAnalyticsPath

            val unleashHost = appSettings?.environmentSettings?.unleashHost
                ?: environmentType.defaultValues.unleashHost

            val internalAppmetricaStartupUrl = appSettings?.environmentSettings?.internalAppmetricaStartupUrl
                ?: environmentType.defaultValues.internalAppmetricaStartupUrl

            // The four DSNs vary by network side and platform. Each one can be overridden
            // separately.
            val sentryValues = EnvironmentValues.SentryValues(
                internalAndroidDsn = appSettings?.environmentSettings?.sentry?.internalAndroidDsn
                    ?: environmentType.defaultValues.sentry.internalAndroidDsn,
                externalAndroidDsn = appSettings?.environmentSettings?.sentry?.externalAndroidDsn
                    ?: environmentType.defaultValues.sentry.externalAndroidDsn,
                internalIosDsn = appSettings?.environmentSettings?.sentry?.internalIosDsn
                    ?: environmentType.defaultValues.sentry.internalIosDsn,
                externalIosDsn = appSettings?.environmentSettings?.sentry?.externalIosDsn
                    ?: environmentType.defaultValues.sentry.externalIosDsn
            )

            // The traces, logs and metrics endpoints each come in internal and external forms, and
            // every one falls back separately.
            val observabilityValues = EnvironmentValues.ObservabilityValues(
                internalTracesUrl = appSettings?.environmentSettings?.observability?.internalTracesUrl
                    ?: environmentType.defaultValues.observability.internalTracesUrl,
                internalLogsUrl = appSettings?.environmentSettings?.observability?.internalLogsUrl
                    ?: environmentType.defaultValues.observability.internalLogsUrl,
                externalTracesUrl = appSettings?.environmentSettings?.observability?.externalTracesUrl
                    ?: environmentType.defaultValues.observability.externalTracesUrl,
                externalLogsUrl = appSettings?.environmentSettings?.observability?.externalLogsUrl
                    ?: environmentType.defaultValues.observability.externalLogsUrl,
                internalMetricsUrl = appSettings?.environmentSettings?.observability?.internalMetricsUrl
                    ?: environmentType.defaultValues.observability.internalMetricsUrl,
                externalMetricsUrl = appSettings?.environmentSettings?.observability?.externalMetricsUrl
                    ?: environmentType.defaultValues.observability.externalMetricsUrl
            )

            // The resolved pieces are assembled here.
            EnvironmentValues(
                backendHost = backendHost,
                x5Key = x5KeyValues,
                gk = gkValues,
                asuzUrl = asuzUrl,
                championUrl = championUrl,
                supportHost = supportHost,
                explUrl = explUrl,
                dtwtAnalyticsPath = dtwtAnalyticsPath,
                unleashHost = unleashHost,
                internalAppmetricaStartupUrl = internalAppmetricaStartupUrl,
                sentry = sentryValues,
                observability = observabilityValues
            )
        }
    }
}
