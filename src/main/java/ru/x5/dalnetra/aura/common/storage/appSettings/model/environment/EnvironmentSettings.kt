/*
 * Holds per-environment connection settings read through kotlinx.serialization, mapping snake_case
 * keys to properties, with a companion factory for a blank instance.
 */
package ru.x5.dalnetra.aura.common.storage.appSettings.model.environment

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Only x5Key, gk and sentry lack defaults, so input missing any of them fails to decode; other
 * keys may be absent. Note that the key mrm_host fills backendHost.
 */
@Serializable
data class EnvironmentSettings(
    @SerialName("environment_type")
    val environmentType: String? = null,
    @SerialName("network_scope")
    val networkScope: String? = null,
    @SerialName("x5_key")
    val x5Key: X5KeySettings,
    val gk: GkSettings,
    @SerialName("mrm_host")
    val backendHost: String? = null,
    @SerialName("asuz_url")
    val asuzUrl: String? = null,
    @SerialName("champion_url")
    val championUrl: String? = null,
    @SerialName("support_host")
    val supportHost: String? = null,
    @SerialName("expl_url")
    val explUrl: String? = null,
    @SerialName("dtwt_analytics_path")
    val dtwtAnalyticsPath: String? = null,
    @SerialName("unleash_host")
    val unleashHost: String? = null,
    @SerialName("internal_appmetrica_url")
    val internalAppmetricaStartupUrl: String? = null,
    val sentry: SentrySettings,
    val observability: ObservabilitySettings = ObservabilitySettings(),
) {
    companion object {
        /**
         * Builds an instance with every URL null and each nested settings object at its
         * no-argument defaults; visible only inside this module.
         */
        internal fun empty(): EnvironmentSettings = EnvironmentSettings(
            x5Key = X5KeySettings(),
            gk = GkSettings(),
            sentry = SentrySettings(),
        )
    }
}
