/*
 * Deferred Koin lookup of the screen lifecycle trace recorder that chooses the scope to resolve
 * from based on the component it is given. The file-level opt-in is needed because it reads the
 * scope registry, which Koin marks as internal API.
 */
@file:OptIn(org.koin.core.annotation.KoinInternalApi::class)

package ru.x5.dalnetra.taskManager.unaMigration.features.processes.layout.presentation.layout

import org.koin.core.component.KoinComponent
import org.koin.core.component.KoinScopeComponent
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

import ru.x5.dalnetra.aura.common.telemetry.trace.ScreenLifecycleTelemetryTraceRecorder

// Resolves from the component's own scope when it has one, otherwise from the root scope.
class TraceRecorderLookup(
    private val component: KoinComponent,
    private val qualifier: Qualifier?,
    private val parameters: ParametersDefinition?,
) : () -> ScreenLifecycleTelemetryTraceRecorder {
    /**
     * The type check runs on each invoke, so the choice follows the component's kind at call time.
     */
    override fun invoke(): ScreenLifecycleTelemetryTraceRecorder = if (component is KoinScopeComponent) {
        component.scope.get(qualifier, parameters)
    } else {
        // The root scope does not see definitions registered only in child scopes, so those cannot
        // be found through this branch.
        component.getKoin().scopeRegistry.rootScope.get(qualifier, parameters)
    }
}
