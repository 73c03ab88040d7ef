/*
 * Deferred lookup of the screen telemetry trace recorder for a Koin component. Components that own
 * a scope resolve it from that scope; any other component falls back to the Koin root scope, with
 * the same qualifier and parameters in both cases.
 */
package ru.x5.dalnetra.taskManager.features.acceptance.presentation.directSupplierList

import org.koin.core.component.KoinComponent
import org.koin.core.component.KoinScopeComponent
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier
import ru.x5.dalnetra.aura.common.telemetry.trace.ScreenLifecycleTelemetryTraceRecorder

private class ScreenLifecycleTelemetryTraceRecorderProvider(
    private val component: KoinComponent,
    private val qualifier: Qualifier?,
    private val parameters: (() -> ParametersHolder)?,
) : () -> Any? {
    override fun invoke(): Any? {
        // The component's type is checked on every call and decides which scope serves the lookup.
        return when (component) {
            is KoinScopeComponent -> {
                component.scope.get<ScreenLifecycleTelemetryTraceRecorder>(qualifier, parameters)
            }
            else -> {
                component.getKoin().scopeRegistry.rootScope.get<ScreenLifecycleTelemetryTraceRecorder>(
                    qualifier,
                    parameters
                )
            }
        }
    }
}
