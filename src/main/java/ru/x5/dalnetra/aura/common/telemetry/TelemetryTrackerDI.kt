/*
 * Registers in a Koin module the telemetry graph and the tracker and recorders built on it, each
 * as a singleton created eagerly when the container starts. The ObservabilityGraph gets its
 * endpoints from the app config's current environment, chosen by device kind. The TelemetryTracker
 * wraps that graph, and the background flusher and the three trace recorders take the tracker from
 * the container. The recorders that launch coroutines share one file-level scope.
 */
package ru.x5.dalnetra.aura.common.telemetry

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import org.koin.core.module.Module
import ru.x5.dalnetra.aura.common.appConfig.AppConfig
import ru.x5.dalnetra.aura.common.buildType.BuildType
import ru.x5.dalnetra.aura.common.device.AuraDevice
import ru.x5.dalnetra.aura.common.device.isTerminalDevice
import ru.x5.dalnetra.aura.common.storage.userInfo.UserInfoFlowStorage
import ru.x5.dalnetra.aura.common.telemetry.observability.ObservabilityTelemetryTracker
import ru.x5.dalnetra.aura.common.telemetry.observability.createObservability
import ru.x5.dalnetra.aura.common.telemetry.observability.createVisitResourcesProvider
import ru.x5.dalnetra.aura.common.telemetry.trace.DefaultScreenLifecycleTelemetryTraceRecorder
import ru.x5.dalnetra.aura.common.telemetry.trace.ScreenLifecycleTelemetryTraceRecorder
import ru.x5.dalnetra.aura.common.telemetry.trace.StartupMetrics
import ru.x5.dalnetra.aura.common.telemetry.trace.StorageUserContextProvider
import ru.x5.dalnetra.aura.common.telemetry.trace.TelemetryFlushOnBackground
import ru.x5.dalnetra.aura.common.telemetry.trace.TimeToFullDisplayTelemetryTraceRecorder
import ru.x5.dalnetra.aura.common.telemetry.trace.TimeToInitialDisplayTelemetryTraceRecorder
import ru.x5.dalnetra.aura.common.telemetry.tracker.TelemetryTracker
import ru.x5.dalnetra.platform.core.observability.ObservabilityConfig
import ru.x5.dalnetra.platform.core.observability.ObservabilityGraph

/**
 * Reported as the service name on every exported signal.
 */
private const val APP_NAME = "aura_mobile"

/**
 * SupervisorJob stops one failing coroutine from cancelling its siblings in the shared scope, and
 * Dispatchers.Default keeps that work off the main thread; nothing in this module cancels the
 * scope.
 */
private val telemetryScope = CoroutineScope(SupervisorJob() + Dispatchers.Default)

fun Module.telemetryTracker() {
    single<ObservabilityGraph>(createdAtStart = true) {
        val appConfig: AppConfig = get()
        // getOrNull lets the graph be built when no AuraDevice is registered; in that case isTsd
        // is false, so the external URLs and device.type "personal" are used.
        val device: AuraDevice? = getOrNull()
        // The environment value is read only once, when this singleton is created, so a later
        // change to it does not reconfigure the graph.
        val values = appConfig.environment.value.values.observability
        // Terminal devices report to internal endpoints, personal devices to external ones
        val isTsd = device != null && device.isTerminalDevice()

        createObservability(
            config = ObservabilityConfig(
                serviceName = APP_NAME,
                serviceVersion = appConfig.versionName,
                appVersionCode = appConfig.versionCode,
                tracesUrl = if (isTsd) values.internalTracesUrl else values.externalTracesUrl,
                logsUrl = if (isTsd) values.internalLogsUrl else values.externalLogsUrl,
                metricsUrl = if (isTsd) values.internalMetricsUrl else values.externalMetricsUrl,
                environment = appConfig.buildType.toOtelEnvironment(),
                resourceAttributes = mapOf("device.type" to if (isTsd) "tsd" else "personal"),
            ),
        )
    }
    // The tracker resolves the graph from the container, so every recorder below sends its data
    // through the single ObservabilityGraph built above.
    single<TelemetryTracker>(createdAtStart = true) {
        ObservabilityTelemetryTracker(get<ObservabilityGraph>())
    }
    single<ScreenLifecycleTelemetryTraceRecorder>(createdAtStart = true) {
        DefaultScreenLifecycleTelemetryTraceRecorder(
            telemetryTracker = get(),
            session = get(),
            telemetryScope = telemetryScope,
            resourcesProvider = createVisitResourcesProvider(),
            userContextProvider = StorageUserContextProvider(
                userInfoFlowStorage = get<UserInfoFlowStorage>(),
                storeInfoStorage = get(),
            ),
        )
    }
    single<TelemetryFlushOnBackground>(createdAtStart = true) {
        TelemetryFlushOnBackground(
            telemetryTracker = get(),
            appLifecycle = get(),
        )
    }
    single<TimeToInitialDisplayTelemetryTraceRecorder>(createdAtStart = true) {
        TimeToInitialDisplayTelemetryTraceRecorder(
            telemetryTracker = get(),
            session = get(),
            appLifecycle = get(),
            telemetryScope = telemetryScope,
        )
    }
    // Registered under the StartupMetrics type, so code that asks for StartupMetrics receives the
    // time-to-full-display recorder.
    single<StartupMetrics>(createdAtStart = true) {
        TimeToFullDisplayTelemetryTraceRecorder(
            telemetryTracker = get(),
            session = get(),
            appLifecycle = get(),
            telemetryScope = telemetryScope,
        )
    }
}

/**
 * Turns the build type into the reported environment name; for example, PREPROD becomes "staging".
 * The when has no else branch, so a new BuildType value must be mapped here before the code
 * compiles.
 */
private fun BuildType.toOtelEnvironment(): String = when (this) {
    BuildType.DEBUG -> "development"
    BuildType.PREPROD -> "staging"
    BuildType.RELEASE -> "production"
}
