package ru.x5.dalnetra.taskManager.features.acceptance.presentation.palletsOverview

import org.koin.core.component.KoinComponent
import org.koin.core.component.KoinScopeComponent
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

import ru.x5.dalnetra.aura.common.telemetry.trace.ScreenLifecycleTelemetryTraceRecorder

/**
 * Supplies ScreenLifecycleTelemetryTraceRecorder to a Koin component on demand. Each call chooses
 * the scope: the component's own scope when it is a scope component, otherwise the root scope of
 * its Koin instance. Resolution uses the stored qualifier and parameters.
 */
private class TelemetryTraceRecorderLookup(
    private val component: KoinComponent,
    private val qualifier: Qualifier?,
    private val parameters: ParametersDefinition?,
) : () -> ScreenLifecycleTelemetryTraceRecorder {
    override fun invoke(): ScreenLifecycleTelemetryTraceRecorder {
        // Scoped components resolve from their own scope, others from the root scope
        val scope = if (component is KoinScopeComponent) {
            component.scope
        } else {
            // A plain KoinComponent has no scope of its own, so the root scope of the Koin it
            // reports is used instead.
            component.getKoin().scopeRegistry.rootScope
        }
        // The lookup happens on every invoke. A missing definition in the selected scope makes
        // Koin throw here.
        return scope.get(
            clazz = ScreenLifecycleTelemetryTraceRecorder::class,
            qualifier = qualifier,
            parameters = parameters,
        )
    }
}
