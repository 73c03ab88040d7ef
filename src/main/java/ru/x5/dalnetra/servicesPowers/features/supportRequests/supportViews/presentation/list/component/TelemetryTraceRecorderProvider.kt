/*
 * Supplies a screen lifecycle telemetry trace recorder on demand: each invocation resolves it from
 * Koin with the stored qualifier and optional parameter factory. The kind of component passed in
 * decides which scope serves the lookup.
 */
package ru.x5.dalnetra.servicesPowers.features.supportRequests.supportViews.presentation.list.component

import org.koin.core.component.KoinComponent
import org.koin.core.component.KoinScopeComponent
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

import ru.x5.dalnetra.aura.common.telemetry.trace.ScreenLifecycleTelemetryTraceRecorder

class TelemetryTraceRecorderProvider(
    private val component: KoinComponent,
    private val qualifier: Qualifier?,
    private val parameters: (() -> ParametersHolder)?
) : () -> ScreenLifecycleTelemetryTraceRecorder {

    override fun invoke(): ScreenLifecycleTelemetryTraceRecorder {
        // Resolve from the component's own scope when it has one, otherwise from the root scope
        return if (component is KoinScopeComponent) {
            component.scope.get(
                qualifier = qualifier,
                parameters = parameters
            )
        } else {
            // A component without its own scope falls back to the root scope, so definitions that
            // exist only in a narrower scope are not found here.
            component.getKoin().scopeRegistry.rootScope.get(
                qualifier = qualifier,
                parameters = parameters
            )
        }
    }
}
