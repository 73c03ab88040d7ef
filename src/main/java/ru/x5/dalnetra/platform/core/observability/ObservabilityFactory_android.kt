/*
 * Builds the Android observability graph: an SDK service resource is merged with best-effort
 * device attributes, and that one resource feeds both the trace pipeline and the logger provider
 * for the configured endpoints. The tracer is wrapped in layers, the outermost adding trace-parent
 * exposure and a shared clock to every span. The health tracker is created before pending crash
 * data is reported, because the report needs it. The returned graph's flush forces both providers
 * to export.
 */
@file:Suppress("ACTUAL_WITHOUT_EXPECT")

package ru.x5.dalnetra.platform.core.observability

import android.app.ActivityManager
import android.content.Context
import android.os.Environment
import android.os.StatFs

import com.solteza.observability.otel.android.ConsistentTimingImpl
import com.solteza.observability.otel.android.crash.CrashSignal
import com.solteza.observability.otel.android.health.OpenTelemetryHealthTracker
import com.solteza.observability.otel.android.health.OpenTelemetryLoggerProvider
import com.solteza.observability.otel.android.performance.OpenTelemetryPerformanceTracker
import com.solteza.observability.otel.android.performance.OpenTelemetryTracer

import io.opentelemetry.sdk.OpenTelemetrySdk
import io.opentelemetry.sdk.logs.SdkLoggerProvider
import io.opentelemetry.sdk.resources.Resource

import ru.x5.dalnetra.platform.core.device.DeviceInfo
import ru.x5.dalnetra.platform.core.device.getDeviceInfo
import ru.x5.dalnetra.platform.core.device.getUniqueId
import ru.x5.dalnetra.platform.core.device.readAppDeployInfo
import ru.x5.dalnetra.platform.core.device.isEmulatorDevice
import ru.x5.dalnetra.platform.core.device.getScreenInfo
import ru.x5.dalnetra.platform.core.device.getSystemInfo
import ru.x5.dalnetra.platform.core.device.isTabletDevice

/**
 * Passes a null context, so device.id, RAM, storage and deploy attributes are left out of the
 * resource.
 */
public actual fun createObservability(config: ObservabilityConfig): ObservabilityGraph =
    createObservability(config, context = null)

public fun createObservability(
    config: ObservabilityConfig,
    context: Context?
): ObservabilityGraph {
    val sdkResource = OpenTelemetryTracer.getResource(
        appName = config.serviceName,
        version = config.serviceVersion,
        versionCode = config.appVersionCode,
        environment = config.environment,
    )

    val deviceResource = deviceResourceBuilder(context, config)
    // With OpenTelemetry's merge, keys in the device resource, including
    // config.resourceAttributes, override the same keys from the SDK resource.
    val resource = sdkResource.merge(deviceResource)

    val openTelemetry = OpenTelemetryTracer.getTracesOpenTelemetry(
        resource = resource,
        tracesEndpoint = config.tracesUrl
    )

    val tracer = openTelemetry.tracerBuilder(config.serviceName)
        .setInstrumentationVersion(config.serviceVersion)
        .build()

    // SpanContextPerformanceTracker is the outermost layer, so every span returned to callers is a
    // SpanContextPerformanceSpan.
    val performanceTracker = SpanContextPerformanceTracker(
        OpenTelemetryPerformanceTracker(ClientKindTracer(tracer))
    )
    val loggerProvider = OpenTelemetryLoggerProvider.getLoggerProvider(
        resource = resource,
        logsEndpoint = config.logsUrl
    )
    val healthTracker = OpenTelemetryHealthTracker(loggerProvider.get(config.serviceName))
    // A crash marker or exit record left by the previous process is reported through this tracker.
    CrashSignal.reportPending(healthTracker)
    val consistentTiming = ConsistentTimingImpl

    return ObservabilityGraph(
        performanceTracker = performanceTracker,
        healthTracker = healthTracker,
        consistentTiming = consistentTiming,
        onFlush = {
            (openTelemetry as? OpenTelemetrySdk)?.sdkTracerProvider?.forceFlush()
            (loggerProvider as? SdkLoggerProvider)?.forceFlush()
        }
    )
}

/**
 * Reads the same clock as the graph's consistentTiming, so span starts and ends given by callers
 * and those taken here compare on one time line.
 */
internal fun consistentNowMillis(): Long = ConsistentTimingImpl.nowMillis()

/**
 * Every device read sits inside one runCatching, so a throw keeps the attributes put before it and
 * drops the ones after. config.resourceAttributes are applied outside that block, always and last,
 * so they replace device keys with the same name; entries with a null value are skipped.
 */
private fun deviceResourceBuilder(
    context: Context?,
    config: ObservabilityConfig
): Resource = Resource.builder().apply {
    // Device attributes are best effort; any failure leaves the rest of the resource intact.
    runCatching {
        val deviceInfo = getDeviceInfo()
        (deviceInfo as? DeviceInfo.AndroidDevice)
            ?.model
            ?.takeIf { it.isNotBlank() }
            ?.let { put("device.model.identifier", it) }

        // Only two values are possible; anything that isTabletDevice rejects counts as a phone.
        put(
            "device.form_factor",
            if (isTabletDevice()) "tablet" else "phone"
        )
        put("emulator", isEmulatorDevice())

        // Integer screen values are widened to Long because the builder stores integral attributes
        // as longs; the refresh rate is added only when known.
        getScreenInfo()?.let { info ->
            put("device.screen.width_px", info.widthPx.toLong())
            put("device.screen.height_px", info.heightPx.toLong())
            put("device.screen.smallest_width_dp", info.smallestWidthDp.toLong())
            put("device.screen.density_dpi", info.densityDpi.toLong())
            info.refreshRateHz?.let { put("device.screen.refresh_rate_hz", it.toDouble()) }
        }

        getSystemInfo()?.let { info ->
            put("device.timezone", info.timezoneId)
            put("device.locale", info.localeTag)
            put("host.cpu.arch", info.cpuArch)
            put("host.cpu.count", info.cpuCount.toLong())
        }

        context?.let { ctx ->
            (deviceInfo as? DeviceInfo.AndroidDevice)
                ?.let { it.getUniqueId(ctx) }
                ?.let { put("device.id", it) }

            // If this cast throws, runCatching ends the block here, and the RAM, storage and
            // deploy attributes are lost.
            val activityManager = ctx.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
            val memInfo = ActivityManager.MemoryInfo().also { activityManager.getMemoryInfo(it) }
            // Measures the partition holding the data directory, so storage.total_bytes is that
            // partition's size, not all device storage.
            val stat = StatFs(Environment.getDataDirectory().absolutePath)
            put("device.ram.total_bytes", memInfo.totalMem)
            put("device.ram.is_low", activityManager.isLowRamDevice)
            put("device.storage.total_bytes", stat.getTotalBytes())

            // Each deploy field is optional and is added only when present.
            readAppDeployInfo(ctx)?.let { deployInfo ->
                deployInfo.appCodeSizeBytes?.let { put("app.binary.size_bytes", it) }
                deployInfo.installSource?.let { put("app.install.source", it) }
            }
        }
    }

    config.resourceAttributes.forEach { (key, value) ->
        value?.let { put(key, it) }
    }
}.build()
