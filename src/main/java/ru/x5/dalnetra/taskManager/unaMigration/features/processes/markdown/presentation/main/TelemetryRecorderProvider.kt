/*
 * Supplies a screen lifecycle telemetry recorder from Koin as a function value, resolving it with
 * the stored qualifier and parameters on every call. The file-wide opt-in covers the scopeRegistry
 * access, which Koin marks as internal API.
 */
@file:OptIn(org.koin.core.annotation.KoinInternalApi::class)

package ru.x5.dalnetra.taskManager.unaMigration.features.processes.markdown.presentation.main

import org.koin.core.component.KoinComponent
import org.koin.core.component.KoinScopeComponent
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

import ru.x5.dalnetra.aura.common.telemetry.trace.ScreenLifecycleTelemetryTraceRecorder

internal class TelemetryRecorderProvider(
    private val component: KoinComponent,
    private val qualifier: Qualifier?,
    private val parameters: ParametersDefinition?,
) : () -> ScreenLifecycleTelemetryTraceRecorder {

    override fun invoke(): ScreenLifecycleTelemetryTraceRecorder {
        // A scope component resolves from its own scope, so definitions declared in that scope are
        // found.
        return if (component is KoinScopeComponent) {
            component.scope.get(
                clazz = ScreenLifecycleTelemetryTraceRecorder::class,
                qualifier = qualifier,
                parameters = parameters,
            )
        } else {
            // Any other component falls back to the root scope, which sees only root-level
            // definitions.
            component.getKoin().scopeRegistry.rootScope.get(
                clazz = ScreenLifecycleTelemetryTraceRecorder::class,
                qualifier = qualifier,
                parameters = parameters,
            )
        }
    }
}
