/*
 * Deferred resolver for a ScreenLifecycleTelemetryTraceRecorder that picks the Koin scope at call
 * time from the given component, then fetches the recorder with the stored qualifier and
 * parameters.
 */
package ru.x5.dalnetra.taskManager.features.acceptance.presentation.alcoholAcceptanceConfirm

import org.koin.core.component.KoinComponent
import org.koin.core.component.KoinScopeComponent
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier
import ru.x5.dalnetra.aura.common.telemetry.trace.ScreenLifecycleTelemetryTraceRecorder

class TelemetryRecorderLookup(
    private val koinComponent: KoinComponent,
    private val qualifier: Qualifier?,
    private val parameters: (() -> ParametersHolder)?,
): () -> Any {
    override fun invoke(): Any {
        // A component with its own scope resolves from it, so scoped definitions are visible; any
        // other component falls back to the root scope, where only root-level definitions resolve.
        val scope = when (koinComponent) {
            is KoinScopeComponent -> koinComponent.scope
            else -> koinComponent.getKoin().scopeRegistry.rootScope
        }
        return scope.get<ScreenLifecycleTelemetryTraceRecorder>(
            qualifier = qualifier,
            parameters = parameters,
        )
    }
}
