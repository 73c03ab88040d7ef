/*
 * Resolves a ScreenLifecycleTelemetryTraceRecorder lazily on each invoke. The Koin container it
 * asks is picked from the receiver given at construction.
 */
package ru.x5.dalnetra.taskManager.features.processes.actsDisagreement.presentation.components.quantity.incomingList

import org.koin.core.component.KoinComponent
import org.koin.core.component.KoinScopeComponent
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier
import ru.x5.dalnetra.aura.common.telemetry.trace.ScreenLifecycleTelemetryTraceRecorder

class TelemetryTraceRecorderProvider(
    private val receiver: KoinComponent,
    private val qualifier: Qualifier?,
    private val parameters: (() -> ParametersHolder)?,
) : () -> ScreenLifecycleTelemetryTraceRecorder {
    /**
     * A KoinScopeComponent resolves from its own scope. Any other KoinComponent resolves from the
     * root scope of its Koin instance, so definitions that exist only in a child scope are not
     * found there.
     */
    override fun invoke(): ScreenLifecycleTelemetryTraceRecorder = when (receiver) {
        is KoinScopeComponent -> receiver.scope
            .get(ScreenLifecycleTelemetryTraceRecorder::class, qualifier, parameters)
        else -> receiver.getKoin()
            .scopeRegistry.rootScope
            .get(ScreenLifecycleTelemetryTraceRecorder::class, qualifier, parameters)
    }
}
