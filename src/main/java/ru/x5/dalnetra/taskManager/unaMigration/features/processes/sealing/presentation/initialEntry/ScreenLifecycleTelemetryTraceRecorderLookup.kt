/*
 * Resolves a ScreenLifecycleTelemetryTraceRecorder on invocation, choosing which Koin scope to
 * search from the kind of component it was given. The opt-in is needed because the fallback path
 * reads the internal scope registry.
 */
@file:OptIn(org.koin.core.annotation.KoinInternalApi::class)

package ru.x5.dalnetra.taskManager.unaMigration.features.processes.sealing.presentation.initialEntry

import org.koin.core.component.KoinComponent
import org.koin.core.component.KoinScopeComponent
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier
import ru.x5.dalnetra.aura.common.telemetry.trace.ScreenLifecycleTelemetryTraceRecorder

class ScreenLifecycleTelemetryTraceRecorderLookup(
    private val component: KoinComponent,
    private val qualifier: Qualifier?,
    private val parameters: (() -> ParametersHolder)?
) : Function0<ScreenLifecycleTelemetryTraceRecorder?> {
    override fun invoke(): ScreenLifecycleTelemetryTraceRecorder? {
        // A scope component resolves from its own scope. Any other component falls back to the
        // root scope of its Koin instance.
        return if (component is KoinScopeComponent) {
            component.scope.get(ScreenLifecycleTelemetryTraceRecorder::class, qualifier, parameters)
        } else {
            component.getKoin().scopeRegistry.rootScope.get(ScreenLifecycleTelemetryTraceRecorder::class, qualifier, parameters)
        }
    }
}
