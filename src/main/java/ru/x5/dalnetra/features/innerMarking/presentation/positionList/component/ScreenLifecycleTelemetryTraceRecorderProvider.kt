/*
 * Resolves a ScreenLifecycleTelemetryTraceRecorder for any Koin component: from the component's
 * own scope when it has one, otherwise from Koin's root scope.
 */
package ru.x5.dalnetra.features.innerMarking.presentation.positionList.component

import org.koin.core.component.KoinComponent
import org.koin.core.component.KoinScopeComponent
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

import ru.x5.dalnetra.aura.common.telemetry.trace.ScreenLifecycleTelemetryTraceRecorder

class ScreenLifecycleTelemetryTraceRecorderProvider(
    private val component: KoinComponent,
    private val qualifier: Qualifier?,
    private val parameters: (() -> ParametersHolder)?,
) : () -> ScreenLifecycleTelemetryTraceRecorder {

    override fun invoke(): ScreenLifecycleTelemetryTraceRecorder {
        // The smart cast lets a scoped component use its own scope, which can see scoped
        // definitions.
        return if (component is KoinScopeComponent) {
            component.scope.get(qualifier = qualifier, parameters = parameters)
        } else {
            // Components without a scope fall back to the root scope, which can only see
            // definitions visible there.
            component.getKoin().scopeRegistry.rootScope.get(qualifier = qualifier, parameters = parameters)
        }
    }
}
