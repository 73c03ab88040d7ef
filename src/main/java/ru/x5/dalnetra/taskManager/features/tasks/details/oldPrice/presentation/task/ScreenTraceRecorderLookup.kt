/*
 * Resolves a ScreenLifecycleTelemetryTraceRecorder as a function value, choosing the Koin scope
 * from the kind of component it was given at construction.
 */
package ru.x5.dalnetra.taskManager.features.tasks.details.oldPrice.presentation.task

import org.koin.core.component.KoinComponent
import org.koin.core.component.KoinScopeComponent
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

import ru.x5.dalnetra.aura.common.telemetry.trace.ScreenLifecycleTelemetryTraceRecorder

internal class ScreenTraceRecorderLookup(
    private val component: KoinComponent,
    private val qualifier: Qualifier?,
    private val parameters: (() -> ParametersHolder)?,
) : () -> ScreenLifecycleTelemetryTraceRecorder {

    // Компонент со своим скоупом берёт зависимость из него, иначе — из корневого скоупа Koin.
    override fun invoke(): ScreenLifecycleTelemetryTraceRecorder =
        if (component is KoinScopeComponent) {
            component.scope.get(qualifier = qualifier, parameters = parameters)
        } else {
            // A plain KoinComponent has no scope of its own, so only definitions reachable from
            // the root scope can satisfy this call.
            component.koin.scopeRegistry.rootScope.get(qualifier = qualifier, parameters = parameters)
        }
}
