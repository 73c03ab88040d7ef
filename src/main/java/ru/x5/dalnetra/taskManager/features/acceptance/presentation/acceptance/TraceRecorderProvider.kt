/*
 * Deferred lookup of the screen telemetry trace recorder through Koin, done on each invocation
 * with the stored qualifier and parameters.
 */
package ru.x5.dalnetra.taskManager.features.acceptance.presentation.acceptance

import org.koin.core.component.KoinComponent
import org.koin.core.component.KoinScopeComponent
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

import ru.x5.dalnetra.aura.common.telemetry.trace.ScreenLifecycleTelemetryTraceRecorder

/**
 * Берём recorder из скоупа компонента, если компонент является KoinScopeComponent. В противном случае - из рутового скоупа.
 */
class TraceRecorderProvider(
    private val component: KoinComponent,
    private val qualifier: Qualifier?,
    private val parameters: ParametersDefinition?
) : () -> ScreenLifecycleTelemetryTraceRecorder {

    override fun invoke(): ScreenLifecycleTelemetryTraceRecorder =
        if (component is KoinScopeComponent) {
            // The smart cast on the private val lets the component's own scope be used directly.
            component.scope.get(qualifier, parameters = parameters)
        } else {
            // A plain KoinComponent has no scope of its own, so the lookup goes through its Koin
            // instance to the root scope.
            component.getKoin().scopeRegistry.rootScope.get(qualifier, parameters = parameters)
        }
}
