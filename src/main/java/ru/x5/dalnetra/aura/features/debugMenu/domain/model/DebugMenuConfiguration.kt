/*
 * Holds the version name and code together with two nested groups of values, one for environment
 * settings and one for other flags, as immutable data classes whose generated equality and copy
 * cover every property.
 */
package ru.x5.dalnetra.aura.features.debugMenu.domain.model

data class DebugMenuConfiguration(
    val appVersionName: String,
    val appVersionCode: Int,
    val environment: EnvironmentConfiguration,
    val other: OtherConfiguration
) {
    /**
     * Every property is nullable with a null default, so an instance can be built from only the
     * values that are known, and null marks an unset entry.
     */
    data class EnvironmentConfiguration(
        val environmentType: String? = null,
        val networkScope: String? = null,
        val backendHost: String? = null,
        val x5KeyHost: String? = null,
        val x5KeyRealm: String? = null,
        val x5KeyClientId: String? = null,
        val externalMrmGkUrl: String? = null,
        val externalAuraGkUrl: String? = null,
        val internalGkUrl: String? = null,
        val internalGkPublicKey: String? = null,
        val asuzUrl: String? = null,
        val championUrl: String? = null,
        val supportHost: String? = null,
        val explUrl: String? = null,
        val dtwtAnalyticsPath: String? = null,
        val unleashHost: String? = null,
        val internalAppmetricaStartupUrl: String? = null,
        val internalSentryAndroidDsn: String? = null,
        val externalSentryAndroidDsn: String? = null,
        val internalSentryIosDsn: String? = null,
        val externalSentryIosDsn: String? = null
    )

    /**
     * The two nullable flags can be null as well as true or false, while
     * pushPermissionExplanationAllowed has no default and must always be passed.
     */
    data class OtherConfiguration(
        val screenRecordEnabled: Boolean? = null,
        val debugInspectorEnabled: Boolean? = null,
        val pushPermissionExplanationAllowed: Boolean
    )
}
