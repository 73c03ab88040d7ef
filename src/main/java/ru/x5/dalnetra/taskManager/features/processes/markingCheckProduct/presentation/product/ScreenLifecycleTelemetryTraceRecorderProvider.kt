/*
 * Resolves a ScreenLifecycleTelemetryTraceRecorder on demand for a Koin component. It checks the
 * component's kind again on each invocation to pick the lookup scope, and returns the instance
 * untyped.
 */
package ru.x5.dalnetra.taskManager.features.processes.markingCheckProduct.presentation.product

import org.koin.core.component.KoinComponent
import org.koin.core.component.KoinScopeComponent
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier
import ru.x5.dalnetra.aura.common.telemetry.trace.ScreenLifecycleTelemetryTraceRecorder

internal class ScreenLifecycleTelemetryTraceRecorderProvider(
    val component: KoinComponent,
    val qualifier: Qualifier?,
    val parameters: (() -> ParametersHolder)?
) : () -> Any? {
    // Scoped components resolve from their own scope, others from the root scope
    override fun invoke(): Any? =
        if (component is KoinScopeComponent) {
            // Definitions scoped to this component's own scope are visible on this branch.
            component
                .scope.get(ScreenLifecycleTelemetryTraceRecorder::class, qualifier, parameters)
        } else {
            // Only root-scope definitions are reachable here, so a recorder declared only in a
            // child scope is not resolved on this path.
            component.getKoin().scopeRegistry.rootScope
                .get(ScreenLifecycleTelemetryTraceRecorder::class, qualifier, parameters)
        }
}
