@file:Suppress("ACTUAL_WITHOUT_EXPECT")

@file:JvmName("CreateObservability_androidKt")

package ru.x5.dalnetra.aura.common.telemetry.observability

import android.content.Context
import org.koin.core.scope.Scope
import ru.x5.dalnetra.aura.common.telemetry.trace.VisitResourcesProvider
import ru.x5.dalnetra.platform.core.device.createDeviceResourcesProvider
import ru.x5.dalnetra.platform.core.observability.ObservabilityConfig
import ru.x5.dalnetra.platform.core.observability.ObservabilityGraph
import ru.x5.dalnetra.platform.core.observability.createObservability

/**
 * Android-реализация [createObservability]: [Context] берётся из Koin-скоупа.
 */
actual inline fun Scope.createObservability(config: ObservabilityConfig): ObservabilityGraph =
    createObservability(config, get<Context>())

/** Returns null when no device-resources provider is available on this device. */
actual fun Scope.createVisitResourcesProvider(): VisitResourcesProvider? =
    createDeviceResourcesProvider(get<Context>())?.let(::CoreDeviceVisitResourcesProvider)
