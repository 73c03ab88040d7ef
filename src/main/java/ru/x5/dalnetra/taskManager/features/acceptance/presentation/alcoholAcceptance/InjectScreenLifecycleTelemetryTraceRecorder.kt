/*
 * Resolves a ScreenLifecycleTelemetryTraceRecorder through Koin on each invocation, choosing the
 * component's own scope when it has one and the root scope otherwise.
 */
package ru.x5.dalnetra.taskManager.features.acceptance.presentation.alcoholAcceptance

import org.koin.core.component.KoinComponent
import org.koin.core.component.KoinScopeComponent
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier
import ru.x5.dalnetra.aura.common.telemetry.trace.ScreenLifecycleTelemetryTraceRecorder

private class InjectScreenLifecycleTelemetryTraceRecorder(
    private val koinComponent: KoinComponent,
    private val qualifier: Qualifier?,
    private val parameters: ParametersDefinition?,
) : () -> ScreenLifecycleTelemetryTraceRecorder {

    override fun invoke(): ScreenLifecycleTelemetryTraceRecorder =
        if (koinComponent is KoinScopeComponent) {
            koinComponent.scope.get(
                ScreenLifecycleTelemetryTraceRecorder::class,
                qualifier,
                parameters,
            )
        } else {
            // A plain KoinComponent has no scope of its own, so lookup falls back to the root
            // scope of its Koin instance.
            koinComponent.getKoin().scopeRegistry.rootScope.get(
                ScreenLifecycleTelemetryTraceRecorder::class,
                qualifier,
                parameters,
            )
        }
}
