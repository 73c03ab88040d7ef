/*
 * Gives access to the ScreenLifecycleTelemetryTraceRecorder through a no-argument function that
 * resolves it from Koin at call time, using the component's scope when available.
 */
package ru.x5.dalnetra.taskManager.features.processes.actsDisagreement.presentation.components.quality.detailsEdit

import org.koin.core.component.KoinComponent
import org.koin.core.component.KoinScopeComponent
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

import ru.x5.dalnetra.aura.common.telemetry.trace.ScreenLifecycleTelemetryTraceRecorder

/**
 * Holding the component rather than the recorder keeps resolution lazy until the first invoke.
 */
class InjectScreenLifecycleTelemetryTraceRecorder(
    private val koinComponent: KoinComponent,
    private val qualifier: Qualifier?,
    private val parameters: ParametersDefinition?,
) : () -> ScreenLifecycleTelemetryTraceRecorder {
    override fun invoke(): ScreenLifecycleTelemetryTraceRecorder {
        // Resolve from the component's own scope when it has one, otherwise from the root scope
        val koinScope = if (koinComponent is KoinScopeComponent) {
            koinComponent.scope
        } else {
            koinComponent.getKoin().scopeRegistry.rootScope
        }
        // The stored qualifier and parameters are passed unchanged; null means the unqualified
        // definition with no parameters, and a missing definition makes Koin throw.
        return koinScope.get(qualifier, parameters)
    }
}
