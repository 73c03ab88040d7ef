/*
 * Wraps a Koin lookup of ScreenLifecycleTelemetryTraceRecorder as a () ->
 * ScreenLifecycleTelemetryTraceRecorder function, so consumers hold a provider and the recorder is
 * fetched from Koin each time it is invoked.
 */
package ru.x5.dalnetra.features.main.orange.referallBlock.presentation.referralDetails.components

import org.koin.core.component.KoinComponent
import org.koin.core.component.KoinScopeComponent
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

import ru.x5.dalnetra.aura.common.telemetry.trace.ScreenLifecycleTelemetryTraceRecorder

/**
 * The qualifier and parameters factory go to Koin as given; null means the unqualified definition
 * and no injection parameters.
 */
class ScreenLifecycleTelemetryTraceRecorderProvider(
    private val component: KoinComponent,
    private val qualifier: Qualifier?,
    private val parameters: (() -> ParametersHolder)?,
) : () -> ScreenLifecycleTelemetryTraceRecorder {
    override fun invoke(): ScreenLifecycleTelemetryTraceRecorder {
        // scope components resolve from their own scope, others from the root scope
        val scope = if (component is KoinScopeComponent) {
            component.scope
        } else {
            component.getKoin().scopeRegistry.rootScope
        }
        // A missing definition in the selected scope makes Koin's get throw rather than return
        // null.
        return scope.get<ScreenLifecycleTelemetryTraceRecorder>(
            qualifier = qualifier,
            parameters = parameters,
        )
    }
}
