/*
 * Holds AppMetrica analytics settings as one value: an API key that must be given, plus optional
 * settings for sessions, crash and ANR reporting, tracking, dispatch and report limits,
 * environments, a crash transformer and custom hosts.
 */
package ru.x5.dalnetra.platform.core.analytics.appmetrica.config

/**
 * Every property except apiKey is nullable and defaults to null, so a caller names only the
 * settings it wants; as a data class it gets value equality and copy for making variants.
 */
data class AppmetricaConfig(

    val apiKey: String,

    val appVersion: String? = null,

    val sessionTimeout: Int? = null,

    val crashReporting: Boolean? = null,

    val nativeCrashReporting: Boolean? = null,

    val locationTracking: Boolean? = null,

    val advIdentifiersTracking: Boolean? = null,

    val logs: Boolean? = null,

    val preloadInfo: PreloadInfo? = null,

    val firstActivationAsUpdate: Boolean? = null,

    val dataSendingEnabled: Boolean? = null,

    val maxReportsInDatabaseCount: Int? = null,

    val errorEnvironment: Map<String, String?>? = null,

    val userProfileID: String? = null,

    val revenueAutoTrackingEnabled: Boolean? = null,

    val sessionsAutoTrackingEnabled: Boolean? = null,

    val appOpenTrackingEnabled: Boolean? = null,

    val deviceType: String? = null,

    val appBuildNumber: Int? = null,

    val dispatchPeriodSeconds: Int? = null,

    val maxReportsCount: Int? = null,

    val appEnvironment: Map<String, String?>? = null,

    val crashTransformer: CrashTransformer? = null,

    val anrMonitoring: Boolean? = null,

    val anrMonitoringTimeout: Int? = null,

    val customHosts: List<String>? = null,

    val additionalConfig: Map<String, Any>? = null,
)
