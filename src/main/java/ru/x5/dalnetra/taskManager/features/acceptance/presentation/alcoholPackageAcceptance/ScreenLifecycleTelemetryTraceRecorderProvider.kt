/*
 * Supplies ScreenLifecycleTelemetryTraceRecorder on demand through a no-argument function built
 * around a Koin component, choosing at each call which scope to query based on whether that
 * component owns a scope.
 */
package ru.x5.dalnetra.taskManager.features.acceptance.presentation.alcoholPackageAcceptance

import org.koin.core.component.KoinComponent
import org.koin.core.component.KoinScopeComponent
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier
import ru.x5.dalnetra.aura.common.telemetry.trace.ScreenLifecycleTelemetryTraceRecorder

internal class ScreenLifecycleTelemetryTraceRecorderProvider(
    private val component: KoinComponent,
    private val qualifier: Qualifier?,
    private val parameters: (() -> ParametersHolder)?
) : () -> ScreenLifecycleTelemetryTraceRecorder? {
    // Resolves from the component's own scope when it has one, otherwise from the root scope.
    override fun invoke(): ScreenLifecycleTelemetryTraceRecorder? =
        if (component is KoinScopeComponent) {
            // Querying the component's own scope lets definitions declared for that scope be
            // found, which a root-scope lookup would miss.
            component.scope.get(ScreenLifecycleTelemetryTraceRecorder::class, qualifier, parameters)
        } else {
            // A plain KoinComponent has no scope of its own, so the lookup goes through its Koin
            // instance's root scope, where unscoped definitions live.
            component.getKoin().scopeRegistry.rootScope.get(ScreenLifecycleTelemetryTraceRecorder::class, qualifier, parameters)
        }
}
