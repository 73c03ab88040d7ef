/*
 * Function object that resolves the screen-lifecycle telemetry trace recorder from Koin when
 * invoked.
 */
package ru.x5.dalnetra.servicesPowers.features.supportRequests.comments.presentation

import org.koin.core.component.KoinComponent
import org.koin.core.component.KoinScopeComponent
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier
import ru.x5.dalnetra.aura.common.telemetry.trace.ScreenLifecycleTelemetryTraceRecorder

private class ScreenLifecycleTelemetryTraceRecorderProvider(
    private val component: KoinComponent,
    private val qualifier: Qualifier?,
    private val parameters: (() -> ParametersHolder)?,
) : () -> ScreenLifecycleTelemetryTraceRecorder {

    /**
     * A scoped component resolves from its own scope, so scope-bound definitions are found. Any
     * other component falls back to the root scope of its Koin instance. The lookup runs again on
     * every call.
     */
    override fun invoke(): ScreenLifecycleTelemetryTraceRecorder =
        when (component) {
            is KoinScopeComponent -> component.scope
                .get(ScreenLifecycleTelemetryTraceRecorder::class, qualifier, parameters)
            else -> component.getKoin().scopeRegistry.rootScope
                .get(ScreenLifecycleTelemetryTraceRecorder::class, qualifier, parameters)
        }
}
