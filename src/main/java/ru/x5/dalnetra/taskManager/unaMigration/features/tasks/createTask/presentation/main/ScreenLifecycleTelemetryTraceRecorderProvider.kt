/*
 * Resolves a ScreenLifecycleTelemetryTraceRecorder from Koin on each invocation, passing the
 * stored qualifier and parameters through unchanged.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.tasks.createTask.presentation.main

import org.koin.core.component.KoinComponent
import org.koin.core.component.KoinScopeComponent
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

import ru.x5.dalnetra.aura.common.telemetry.trace.ScreenLifecycleTelemetryTraceRecorder

class ScreenLifecycleTelemetryTraceRecorderProvider(
    private val component: KoinComponent,
    private val qualifier: Qualifier?,
    private val parameters: ParametersDefinition?
) : Function0<ScreenLifecycleTelemetryTraceRecorder> {
    /**
     * A component that owns a scope is resolved from that scope, so scoped definitions are found;
     * any other KoinComponent falls back to the root scope of its Koin instance.
     */
    override fun invoke(): ScreenLifecycleTelemetryTraceRecorder =
        if (component is KoinScopeComponent) {
            component.scope.get<ScreenLifecycleTelemetryTraceRecorder>(qualifier, parameters)
        } else {
            with(component.getKoin()) {
                this.scopeRegistry.rootScope.get<ScreenLifecycleTelemetryTraceRecorder>(qualifier, parameters)
            }
        }
}
