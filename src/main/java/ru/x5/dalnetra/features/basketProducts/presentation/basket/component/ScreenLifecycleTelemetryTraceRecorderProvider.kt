/*
 * Supplies a ScreenLifecycleTelemetryTraceRecorder as a no-argument function, choosing which Koin
 * scope to search when called, based on the component it holds.
 */
package ru.x5.dalnetra.features.basketProducts.presentation.basket.component

import org.koin.core.component.KoinComponent
import org.koin.core.component.KoinScopeComponent
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier
import ru.x5.dalnetra.aura.common.telemetry.trace.ScreenLifecycleTelemetryTraceRecorder

// Resolves from the component's own scope when it has one, otherwise from the root scope
class ScreenLifecycleTelemetryTraceRecorderProvider(
    private val component: KoinComponent,
    private val qualifier: Qualifier?,
    private val parameters: ParametersDefinition?
) : () -> ScreenLifecycleTelemetryTraceRecorder {

    override operator fun invoke(): ScreenLifecycleTelemetryTraceRecorder {
        // The type check runs on each call, so the component's scope is read only when a recorder
        // is requested.
        return if (component is KoinScopeComponent) {
            component.scope.get(qualifier = qualifier, parameters = parameters)
        } else {
            // A plain KoinComponent has no scope of its own, so the lookup goes to the container's
            // root scope with the same qualifier and parameters.
            component.getKoin().scopeRegistry.rootScope.get(qualifier = qualifier, parameters = parameters)
        }
    }
}
