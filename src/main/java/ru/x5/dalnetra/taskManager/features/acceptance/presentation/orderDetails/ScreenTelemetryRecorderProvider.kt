/*
 * Supplies a screen lifecycle telemetry trace recorder from Koin on each call, resolving it with
 * the stored qualifier and parameters.
 */
package ru.x5.dalnetra.taskManager.features.acceptance.presentation.orderDetails

import org.koin.core.component.KoinComponent
import org.koin.core.component.KoinScopeComponent
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier
import ru.x5.dalnetra.aura.common.telemetry.trace.ScreenLifecycleTelemetryTraceRecorder

internal class ScreenTelemetryRecorderProvider(
    private val component: KoinComponent,
    private val qualifier: Qualifier?,
    private val parameters: (() -> ParametersHolder)?,
) : () -> ScreenLifecycleTelemetryTraceRecorder {

    override fun invoke(): ScreenLifecycleTelemetryTraceRecorder {
        // A scope component resolves from its own scope, so scoped definitions apply; any other
        // component uses the Koin root scope.
        return when (component) {
            is KoinScopeComponent -> component.scope
            else -> component.getKoin().scopeRegistry.rootScope
        }.get(
            clazz = ScreenLifecycleTelemetryTraceRecorder::class,
            qualifier = qualifier,
            parameters = parameters
        )
    }
}
