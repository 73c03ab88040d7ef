/*
 * Resolves a ScreenLifecycleTelemetryTraceRecorder from Koin on each call, preferring the
 * component's own scope. The file-level opt-in permits the scope registry access used for the
 * fallback.
 */
@file:OptIn(org.koin.core.annotation.KoinInternalApi::class)

package ru.x5.dalnetra.taskManager.unaMigration.features.processes.sealing.presentation.actions

import org.koin.core.component.KoinComponent
import org.koin.core.component.KoinScopeComponent
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

import ru.x5.dalnetra.aura.common.telemetry.trace.ScreenLifecycleTelemetryTraceRecorder

private class TraceRecorderProvider(
    private val koinComponent: KoinComponent,
    private val qualifier: Qualifier?,
    private val parameters: (() -> ParametersHolder)?,
) : () -> ScreenLifecycleTelemetryTraceRecorder {
    /**
     * A KoinScopeComponent resolves from its own scope. Any other component falls back to the root
     * scope of its Koin instance.
     */
    override fun invoke(): ScreenLifecycleTelemetryTraceRecorder =
        when (koinComponent) {
            is KoinScopeComponent -> koinComponent.scope.get(qualifier, parameters)
            else -> koinComponent.getKoin().scopeRegistry.rootScope.get(qualifier, parameters)
        }
}
