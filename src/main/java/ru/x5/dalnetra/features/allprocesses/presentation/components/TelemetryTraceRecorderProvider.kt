/*
 * Resolves ScreenLifecycleTelemetryTraceRecorder from Koin each time it is invoked, using the
 * stored qualifier and parameters. The component's own scope is used when it is a
 * KoinScopeComponent, and the root scope of its Koin instance otherwise.
 */
package ru.x5.dalnetra.features.allprocesses.presentation.components

import org.koin.core.component.KoinComponent
import org.koin.core.component.KoinScopeComponent
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier
import org.koin.core.scope.Scope
import ru.x5.dalnetra.aura.common.telemetry.trace.ScreenLifecycleTelemetryTraceRecorder

internal class TelemetryTraceRecorderProvider(
    private val koinComponent: KoinComponent,
    private val qualifier: Qualifier?,
    private val parameters: ParametersDefinition?,
) : () -> ScreenLifecycleTelemetryTraceRecorder {
    override fun invoke(): ScreenLifecycleTelemetryTraceRecorder {
        // Scoped components resolve through their own scope, so definitions bound to that scope
        // are visible to the lookup.
        return if (koinComponent is KoinScopeComponent) {
            @Suppress("UNCHECKED_CAST")
            koinComponent.scope.get<ScreenLifecycleTelemetryTraceRecorder>(
                qualifier = qualifier,
                parameters = parameters,
            )
        } else {
            // Without a scope of its own, the component falls back to the Koin root scope, where
            // only root-level definitions are found.
            val injector: Scope = koinComponent.getKoin().scopeRegistry.rootScope
            @Suppress("UNCHECKED_CAST")
            injector.get<ScreenLifecycleTelemetryTraceRecorder>(
                qualifier = qualifier,
                parameters = parameters,
            )
        }
    }
}
