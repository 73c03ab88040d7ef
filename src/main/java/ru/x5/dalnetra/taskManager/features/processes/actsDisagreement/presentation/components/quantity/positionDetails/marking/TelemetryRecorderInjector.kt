/*
 * Resolves a ScreenLifecycleTelemetryTraceRecorder from Koin on each invocation, taking the
 * component's own scope when it has one and the root scope otherwise.
 */
package ru.x5.dalnetra.taskManager.features.processes.actsDisagreement.presentation.components.quantity.positionDetails.marking

import org.koin.core.component.KoinComponent
import org.koin.core.component.KoinScopeComponent
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier
import ru.x5.dalnetra.aura.common.telemetry.trace.ScreenLifecycleTelemetryTraceRecorder

internal class TelemetryRecorderInjector(
    private val component: KoinComponent,
    private val qualifier: Qualifier?,
    private val parameters: (() -> ParametersHolder)?,
) : () -> ScreenLifecycleTelemetryTraceRecorder {

    /**
     * For example, a KoinScopeComponent resolves from its own scope, while a plain KoinComponent
     * goes to the root scope of its Koin instance; qualifier and parameters apply in both cases.
     */
    override fun invoke(): ScreenLifecycleTelemetryTraceRecorder =
        when (component) {
            is KoinScopeComponent -> component.scope
            else -> component.getKoin().scopeRegistry.rootScope
        }
            .get<ScreenLifecycleTelemetryTraceRecorder>(
                qualifier = qualifier,
                parameters = parameters,
            )
}
