/*
 * Provides ScreenLifecycleTelemetryTraceRecorder on demand: each call resolves it from Koin, using
 * the injecting component's own scope when it is a KoinScopeComponent and the root scope
 * otherwise, with the qualifier and parameters forwarded unchanged.
 */
@file:OptIn(org.koin.core.annotation.KoinInternalApi::class)

package ru.x5.dalnetra.taskManager.unaMigration.features.processes.markdown.presentation.detail

import org.koin.core.component.KoinComponent
import org.koin.core.component.KoinScopeComponent
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier
import ru.x5.dalnetra.aura.common.telemetry.trace.ScreenLifecycleTelemetryTraceRecorder

private class ScreenLifecycleTelemetryTraceRecorderProvider(
    val thisInject: KoinComponent,
    val qualifier: Qualifier?,
    val parameters: ParametersDefinition?,
) : () -> ScreenLifecycleTelemetryTraceRecorder {
    override operator fun invoke(): ScreenLifecycleTelemetryTraceRecorder {
        return if (thisInject is KoinScopeComponent) {
            thisInject.scope
        } else {
            // Reaching the root scope goes through scopeRegistry, hence the opt-in at the top.
            thisInject.getKoin().scopeRegistry.rootScope
        }.get(qualifier, parameters)
    }
}
