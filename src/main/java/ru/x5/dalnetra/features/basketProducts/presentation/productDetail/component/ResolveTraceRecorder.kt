/*
 * Supplies a screen lifecycle telemetry trace recorder on demand. The Koin scope is chosen on each
 * invocation from the component it holds, and the same qualifier and parameters are used in either
 * branch.
 */
package ru.x5.dalnetra.features.basketProducts.presentation.productDetail.component

import org.koin.core.component.KoinComponent
import org.koin.core.component.KoinScopeComponent
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier
import ru.x5.dalnetra.aura.common.telemetry.trace.ScreenLifecycleTelemetryTraceRecorder

/**
 * Deferred resolver for [ScreenLifecycleTelemetryTraceRecorder]: uses the component's own scope
 * when it is a [KoinScopeComponent], otherwise the Koin root scope.
 */
class ResolveTraceRecorder(
    private val component: KoinComponent,
    private val qualifier: Qualifier?,
    private val parameters: (() -> ParametersHolder)?,
) : () -> ScreenLifecycleTelemetryTraceRecorder {
    override fun invoke(): ScreenLifecycleTelemetryTraceRecorder =
        if (component is KoinScopeComponent) {
            component.scope.get(qualifier = qualifier, parameters = parameters)
        } else {
            // The fallback reaches the root scope through the Koin instance that the component
            // exposes.
            component.getKoin().scopeRegistry.rootScope.get(qualifier = qualifier, parameters = parameters)
        }
}
