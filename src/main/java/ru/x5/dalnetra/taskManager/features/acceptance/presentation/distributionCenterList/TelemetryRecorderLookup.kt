/*
 * Lazily resolves a ScreenLifecycleTelemetryTraceRecorder from Koin when invoked. The scope used
 * for the lookup depends on what kind of component was supplied, and the optional qualifier and
 * parameters are passed through in both cases.
 */
package ru.x5.dalnetra.taskManager.features.acceptance.presentation.distributionCenterList

import org.koin.core.component.KoinComponent
import org.koin.core.component.KoinScopeComponent
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier
import ru.x5.dalnetra.aura.common.telemetry.trace.ScreenLifecycleTelemetryTraceRecorder

internal class TelemetryRecorderLookup(
    private val component: KoinComponent,
    private val qualifier: Qualifier?,
    private val parameters: (() -> ParametersHolder)?,
) : () -> ScreenLifecycleTelemetryTraceRecorder {

    // Uses the component's own scope when it has one, otherwise the Koin root scope.
    @Suppress("UPPER_BOUND_VIOLATED_IN_PROJECTION")
    override fun invoke(): ScreenLifecycleTelemetryTraceRecorder = if (component is KoinScopeComponent) {
        // Nothing is cached, so every invoke repeats this lookup.
        component.scope.get(qualifier, parameters)
    } else {
        // A plain component has no scope of its own, so the lookup goes through its Koin
        // instance's registry.
        component.getKoin().scopeRegistry.rootScope.get(qualifier, parameters)
    }
}
