/*
 * Function object that resolves ScreenLifecycleTelemetryTraceRecorder through Koin on each call,
 * with the optional qualifier and parameters.
 */
package ru.x5.dalnetra.taskManager.features.acceptance.presentation.palletDetails

import org.koin.core.component.KoinComponent
import org.koin.core.component.KoinScopeComponent
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier
import ru.x5.dalnetra.aura.common.telemetry.trace.ScreenLifecycleTelemetryTraceRecorder

private class ScreenLifecycleTelemetryTraceRecorderProvider(
    private val component: KoinComponent,
    private val qualifier: Qualifier?,
    private val parameters: ParametersDefinition?
) : () -> ScreenLifecycleTelemetryTraceRecorder {
    override fun invoke(): ScreenLifecycleTelemetryTraceRecorder {
        // A KoinScopeComponent resolves from its own scope; any other KoinComponent falls back to
        // the root scope of its Koin instance.
        val scope = when (component) {
            is KoinScopeComponent -> component.scope
            else -> component.getKoin().scopeRegistry.rootScope
        }

        // The lookup is not cached between calls.
        return scope.get(
            clazz = ScreenLifecycleTelemetryTraceRecorder::class,
            qualifier = qualifier,
            parameters = parameters
        )
    }
}
