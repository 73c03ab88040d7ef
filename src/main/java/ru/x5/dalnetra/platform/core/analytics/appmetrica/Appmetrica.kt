/*
 * Wraps the AppMetrica SDK behind a platform context. The activate method converts the module's
 * own AppmetricaConfig into the SDK's AppMetricaConfig through the private map extensions. The
 * other methods forward user IDs, errors and events straight to AppMetrica's static calls. The
 * class keeps no state beyond the context, and activation is held by the SDK itself.
 */
package ru.x5.dalnetra.platform.core.analytics.appmetrica

import io.appmetrica.analytics.AppMetrica
import io.appmetrica.analytics.AppMetricaConfig
import io.appmetrica.analytics.ICrashTransformer

import ru.x5.dalnetra.platform.core.analytics.appmetrica.config.AppmetricaConfig
import ru.x5.dalnetra.platform.core.analytics.appmetrica.config.CrashTransformer
import ru.x5.dalnetra.platform.core.analytics.appmetrica.config.PreloadInfo
import ru.x5.dalnetra.platform.core.analytics.appmetrica.event.AppmetricaEvent

class Appmetrica(val context: PlatformContext) {

    fun activate(appmetricaConfig: AppmetricaConfig) {
        AppMetrica.activate(context.androidContext, appmetricaConfig.map())
    }

    fun setUserId(id: String?) {
        AppMetrica.setUserProfileID(id)
    }

    @Deprecated(message = "This method will be removed soon, use method `sendEvent()`")
    fun sendMessage(message: String) {
        AppMetrica.reportEvent(message)
    }

    fun sendError(groupId: String, message: String, throwable: Throwable? = null) {
        // A non-null throwable selects the three-argument overload; otherwise the report carries
        // only the group and the message.
        throwable?.let {
            AppMetrica.reportError(groupId, message, it)
        } ?: AppMetrica.reportError(groupId, message)
    }

    fun sendEvent(event: AppmetricaEvent) = with(event) {
        // Null or empty attributes use the name-only overload, so an event with attributes =
        // emptyMap() is reported by its name alone.
        if (attributes.isNullOrEmpty()) {
            AppMetrica.reportEvent(name)
        } else {
            AppMetrica.reportEvent(name, attributes)
        }
    }
}

/**
 * Starts the builder from apiKey, then applies each nullable option only when it is set, so unset
 * options keep the builder's defaults; map options are added one entry at a time.
 */
private fun AppmetricaConfig.map(): AppMetricaConfig = with(this) {
    val configBuilder = AppMetricaConfig.newConfigBuilder(apiKey)
    crashReporting?.let { configBuilder.withCrashReporting(it) }
    sessionTimeout?.let { configBuilder.withSessionTimeout(it) }
    nativeCrashReporting?.let { configBuilder.withNativeCrashReporting(it) }
    locationTracking?.let { configBuilder.withLocationTracking(it) }
    advIdentifiersTracking?.let { configBuilder.withAdvIdentifiersTracking(it) }
    // Logging is switched on only for true, because withLogs takes no flag; false and null both
    // leave the builder untouched.
    if (logs == true) configBuilder.withLogs()
    firstActivationAsUpdate?.let { configBuilder.handleFirstActivationAsUpdate(it) }
    dataSendingEnabled?.let { configBuilder.withDataSendingEnabled(it) }
    maxReportsInDatabaseCount?.let { configBuilder.withMaxReportsInDatabaseCount(it) }
    revenueAutoTrackingEnabled?.let { configBuilder.withRevenueAutoTrackingEnabled(it) }
    sessionsAutoTrackingEnabled?.let { configBuilder.withSessionsAutoTrackingEnabled(it) }
    appOpenTrackingEnabled?.let { configBuilder.withAppOpenTrackingEnabled(it) }
    appBuildNumber?.let { configBuilder.withAppBuildNumber(it) }
    dispatchPeriodSeconds?.let { configBuilder.withDispatchPeriodSeconds(it) }
    maxReportsCount?.let { configBuilder.withMaxReportsCount(it) }
    anrMonitoring?.let { configBuilder.withAnrMonitoring(it) }
    anrMonitoringTimeout?.let { configBuilder.withAnrMonitoringTimeout(it) }
    customHosts?.let { configBuilder.withCustomHosts(it) }
    errorEnvironment?.forEach { configBuilder.withErrorEnvironmentValue(it.key, it.value) }
    appEnvironment?.forEach { configBuilder.withAppEnvironmentValue(it.key, it.value) }
    additionalConfig?.forEach { configBuilder.withAdditionalConfig(it.key, it.value) }
    // These five setters always run, so a null appVersion, preloadInfo, userProfileID, deviceType
    // or crashTransformer is passed to the builder as is rather than skipped.
    configBuilder.withAppVersion(appVersion)
    configBuilder.withPreloadInfo(preloadInfo?.map())
    configBuilder.withUserProfileID(userProfileID)
    configBuilder.withDeviceType(deviceType)
    configBuilder.withCrashTransformer(crashTransformer?.map())
    configBuilder.build()
}

/**
 * Builds the SDK preload info from trackingId and adds each additionalParams entry separately; a
 * null map adds none.
 */
private fun PreloadInfo.map(): io.appmetrica.analytics.PreloadInfo = with(this) {
    io.appmetrica.analytics.PreloadInfo.newBuilder(trackingId).apply {
        additionalParams?.forEach { setAdditionalParams(it.key, it.value) }
    }.build()
}

/**
 * Adapts the module's CrashTransformer to the SDK interface by passing each crash to transform.
 */
private fun CrashTransformer.map(): ICrashTransformer = ICrashTransformer {
    this.transform(it)
}
