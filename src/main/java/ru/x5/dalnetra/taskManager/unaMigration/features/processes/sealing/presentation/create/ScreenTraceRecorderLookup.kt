/*
 * Resolves the screen lifecycle trace recorder on demand and chooses the Koin scope by the kind of
 * component it was given; the opt-in permits the internal scope-registry access in the fallback.
 */
@file:OptIn(org.koin.core.annotation.KoinInternalApi::class)

package ru.x5.dalnetra.taskManager.unaMigration.features.processes.sealing.presentation.create

import org.koin.core.component.KoinComponent
import org.koin.core.component.KoinScopeComponent
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

import ru.x5.dalnetra.aura.common.telemetry.trace.ScreenLifecycleTelemetryTraceRecorder

private class ScreenTraceRecorderLookup(
    private val koinComponent: KoinComponent,
    private val qualifier: Qualifier?,
    private val parameters: ParametersDefinition?
) : () -> ScreenLifecycleTelemetryTraceRecorder {
    override fun invoke(): ScreenLifecycleTelemetryTraceRecorder {
        // A scope component resolves from its own scope, and any other component falls back to the
        // root scope of its Koin instance.
        return if (koinComponent is KoinScopeComponent) {
            koinComponent.scope.get(ScreenLifecycleTelemetryTraceRecorder::class, qualifier, parameters)
        } else {
            koinComponent.getKoin().scopeRegistry.rootScope.get(ScreenLifecycleTelemetryTraceRecorder::class, qualifier, parameters)
        }
    }
}
