/*
 * Immutable set of per-environment settings, all held as strings, with related values grouped into
 * nested data classes; as data classes they get value equality and copy(), and nothing here checks
 * or parses the strings.
 */
package ru.x5.dalnetra.aura.common.environment

data class EnvironmentValues(
    val backendHost: String,
    val x5Key: X5KeyValues,
    val gk: GkValues,
    val asuzUrl: String,
    val championUrl: String,
    val supportHost: String,
    val explUrl: String,
    val dtwtAnalyticsPath: String,
    val unleashHost: String,
    val internalAppmetricaStartupUrl: String,
    val sentry: SentryValues,
    val observability: ObservabilityValues
) {
    data class X5KeyValues(
        val host: String,
        val realm: String,
        val clientId: String
    )

    data class GkValues(
        val externalMrmGkUrl: String,
        val externalAuraGkUrl: String,
        val internalGkUrl: String,
        val internalGkPublicKey: String
    )

    /**
     * Four DSN strings, one for each pairing of internal or external with Android or iOS.
     */
    data class SentryValues(
        val internalAndroidDsn: String,
        val externalAndroidDsn: String,
        val internalIosDsn: String,
        val externalIosDsn: String
    )

    data class ObservabilityValues(
        val internalTracesUrl: String,
        val internalLogsUrl: String,
        val externalTracesUrl: String,
        val externalLogsUrl: String,
        val internalMetricsUrl: String? = null,
        val externalMetricsUrl: String? = null
    )
}
