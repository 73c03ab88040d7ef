/*
 * Looks up the ScreenLifecycleTelemetryTraceRecorder in Koin on each invocation, so it can be
 * supplied as a no-argument factory. The qualifier and parameters supplier may be null.
 */
package ru.x5.dalnetra.aura.features.asuz.presentation.components

import org.koin.core.component.KoinComponent
import org.koin.core.component.KoinScopeComponent
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

import ru.x5.dalnetra.aura.common.telemetry.trace.ScreenLifecycleTelemetryTraceRecorder

@Suppress("FunctionNaming")
class TelemetryTraceRecorderProvider(
    private val component: KoinComponent,
    private val qualifier: Qualifier?,
    private val parameters: (() -> ParametersHolder)?,
) : () -> ScreenLifecycleTelemetryTraceRecorder {
    override fun invoke(): ScreenLifecycleTelemetryTraceRecorder {
        // Scope components resolve from their own scope. Any other component falls back to the
        // root scope of its Koin instance.
        return if (component is KoinScopeComponent) {
            component.scope.get(qualifier, parameters)
        } else {
            component.getKoin().scopeRegistry.rootScope.get(qualifier, parameters)
        }
    }
}
