/*
 * Lazily resolves a ScreenLifecycleTelemetryTraceRecorder for a Koin component, choosing where to
 * look at call time. A KoinScopeComponent uses its own scope. Any other component falls back to
 * the root scope of its Koin instance.
 */
package ru.x5.dalnetra.taskManager.features.acceptance.presentation.markedAlcoholAcceptance

import org.koin.core.component.KoinComponent
import org.koin.core.component.KoinScopeComponent
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier
import ru.x5.dalnetra.aura.common.telemetry.trace.ScreenLifecycleTelemetryTraceRecorder

private class ScreenLifecycleTelemetryTraceRecorderInject(
    private val owner: KoinComponent,
    private val qualifier: Qualifier?,
    private val parameters: ParametersDefinition?
) : Function0<ScreenLifecycleTelemetryTraceRecorder> {
    override operator fun invoke(): ScreenLifecycleTelemetryTraceRecorder {
        return if (owner is KoinScopeComponent) {
            owner.scope.get(qualifier, parameters)
        } else {
            // Plain KoinComponents have no scope of their own, so the root scope is the only place
            // left to resolve from.
            owner.getKoin().scopeRegistry.rootScope.get(qualifier, parameters)
        }
    }
}
