/*
 * Resolves a ScreenLifecycleTelemetryTraceRecorder when invoked, from the component's own scope if
 * it is a scope component and otherwise from the root scope of its Koin instance.
 */
package ru.x5.dalnetra.taskManager.features.processes.actsDisagreement.presentation.components.quantity.positionDetails.alcoholPackage

import org.koin.core.component.KoinComponent
import org.koin.core.component.KoinScopeComponent
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

import ru.x5.dalnetra.aura.common.telemetry.trace.ScreenLifecycleTelemetryTraceRecorder

internal class TelemetryRecorderProvider(
    private val component: KoinComponent,
    private val qualifier: Qualifier?,
    private val parameters: (() -> ParametersHolder)?
) : () -> Any? {
    /**
     * Declared as Any, so callers must cast the result to the recorder type.
     */
    override fun invoke(): Any {
        return if (component is KoinScopeComponent) {
            component.scope.get(ScreenLifecycleTelemetryTraceRecorder::class, qualifier, parameters)
        } else {
            // A plain KoinComponent has no scope of its own, hence the root-scope lookup.
            component.getKoin().scopeRegistry.rootScope.get(ScreenLifecycleTelemetryTraceRecorder::class, qualifier, parameters)
        }
    }
}
