/*
 * Lazily resolves the screen telemetry trace recorder, picking the lookup scope from the kind of
 * Koin component it holds.
 */
package ru.x5.dalnetra.taskManager.features.tasks.details.co.presentation.task

import org.koin.core.component.KoinComponent
import org.koin.core.component.KoinScopeComponent
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier
import ru.x5.dalnetra.aura.common.telemetry.trace.ScreenLifecycleTelemetryTraceRecorder

private class TraceRecorderProvider(
    private val component: KoinComponent,
    private val qualifier: Qualifier?,
    private val parameters: ParametersDefinition?
) : () -> ScreenLifecycleTelemetryTraceRecorder {
    /**
     * A scope-aware component uses its own scope.
     */
    override fun invoke(): ScreenLifecycleTelemetryTraceRecorder = if (component is KoinScopeComponent) {
        component.scope.get(qualifier, parameters)
    } else {
        // Otherwise the recorder comes from the root scope, so scoped definitions are not seen.
        component.getKoin().scopeRegistry.rootScope.get(qualifier, parameters)
    }
}
