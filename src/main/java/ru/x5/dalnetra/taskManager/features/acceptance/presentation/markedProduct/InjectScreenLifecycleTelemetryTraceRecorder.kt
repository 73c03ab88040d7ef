/*
 * Supplier of a ScreenLifecycleTelemetryTraceRecorder resolved from Koin at call time. The scope
 * is chosen on each call. A component that is a KoinScopeComponent uses its own scope, and any
 * other component falls back to the Koin root scope.
 */
package ru.x5.dalnetra.taskManager.features.acceptance.presentation.markedProduct

import org.koin.core.component.KoinComponent
import org.koin.core.component.KoinScopeComponent
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

import ru.x5.dalnetra.aura.common.telemetry.trace.ScreenLifecycleTelemetryTraceRecorder

class InjectScreenLifecycleTelemetryTraceRecorder(
    private val component: KoinComponent,
    private val qualifier: Qualifier?,
    private val parameters: ParametersDefinition?
) : () -> ScreenLifecycleTelemetryTraceRecorder {
    override fun invoke(): ScreenLifecycleTelemetryTraceRecorder =
        if (component is KoinScopeComponent) {
            component.scope.get(qualifier, parameters)
        } else {
            component.getKoin().scopeRegistry.rootScope.get(qualifier, parameters)
        }
}
