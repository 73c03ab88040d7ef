/*
 * A function object that resolves the screen lifecycle telemetry trace recorder from Koin when
 * invoked. It prefers the component's own scope and otherwise uses the Koin root scope.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.tasks.expirationDates.presentation.productInfo

import org.koin.core.component.KoinComponent
import org.koin.core.component.KoinScopeComponent
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

import ru.x5.dalnetra.aura.common.telemetry.trace.ScreenLifecycleTelemetryTraceRecorder

class TraceRecorderProvider(
    private val component: KoinComponent,
    private val qualifier: Qualifier?,
    private val parameters: ParametersDefinition?
) : () -> ScreenLifecycleTelemetryTraceRecorder {
    /**
     * The root scope is used only when the component is not a KoinScopeComponent. When a scope is
     * found, its get returns a non-null value or throws, so the elvis branch is never reached from
     * there.
     */
    override fun invoke(): ScreenLifecycleTelemetryTraceRecorder =
        (component as? KoinScopeComponent)?.scope
            ?.get<ScreenLifecycleTelemetryTraceRecorder>(qualifier = qualifier, parameters = parameters)
            ?: component.getKoin().scopeRegistry.rootScope.get<ScreenLifecycleTelemetryTraceRecorder>(
                qualifier = qualifier,
                parameters = parameters
            )
}
