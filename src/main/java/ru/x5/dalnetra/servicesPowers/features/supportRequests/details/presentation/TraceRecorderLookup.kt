/*
 * Resolves a ScreenLifecycleTelemetryTraceRecorder for a Koin component on each invoke and
 * forwards the optional qualifier and parameters. The component's own type chooses which scope is
 * searched, so one class serves both scoped and unscoped components.
 */
package ru.x5.dalnetra.servicesPowers.features.supportRequests.details.presentation

import org.koin.core.component.KoinComponent
import org.koin.core.component.KoinScopeComponent
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

import ru.x5.dalnetra.aura.common.telemetry.trace.ScreenLifecycleTelemetryTraceRecorder

private class TraceRecorderLookup(
    private val component: KoinComponent,
    private val qualifier: Qualifier?,
    private val parameters: ParametersDefinition?,
) : () -> ScreenLifecycleTelemetryTraceRecorder {
    override operator fun invoke(): ScreenLifecycleTelemetryTraceRecorder =
        if (component is KoinScopeComponent) {
            // A KoinScopeComponent resolves from its own scope, where scoped definitions are
            // visible.
            component.scope.get(qualifier = qualifier, parameters = parameters)
        } else {
            // Other components fall back to the root scope of their Koin instance, so definitions
            // declared only inside a scope are not found here.
            component.getKoin().scopeRegistry.rootScope.get(
                qualifier = qualifier,
                parameters = parameters,
            )
        }
}
