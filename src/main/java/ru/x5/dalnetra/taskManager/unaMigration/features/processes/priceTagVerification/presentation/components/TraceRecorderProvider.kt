/*
 * Resolves the screen lifecycle trace recorder through Koin on every call. It uses the component's
 * own scope when the component has one and the root scope otherwise. The file-level opt-in allows
 * the access to scopeRegistry, which is marked as internal Koin API.
 */
@file:OptIn(org.koin.core.annotation.KoinInternalApi::class)

package ru.x5.dalnetra.taskManager.unaMigration.features.processes.priceTagVerification.presentation.components

import org.koin.core.component.KoinComponent
import org.koin.core.component.KoinScopeComponent
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier
import ru.x5.dalnetra.aura.common.telemetry.trace.ScreenLifecycleTelemetryTraceRecorder

/**
 * Класс для получения ScreenLifecycleTelemetryTraceRecorder через Koin
 */
internal class TraceRecorderProvider(
    private val component: KoinComponent,
    private val qualifier: Qualifier?,
    private val parameters: ParametersDefinition?
) : () -> ScreenLifecycleTelemetryTraceRecorder {
    override fun invoke(): ScreenLifecycleTelemetryTraceRecorder {
        // With the smart cast, a scope-aware component resolves within its own scope, so
        // definitions declared in that scope are visible.
        return if (component is KoinScopeComponent) {
            component.scope.get<ScreenLifecycleTelemetryTraceRecorder>(
                qualifier = qualifier,
                parameters = parameters,
            )
        } else {
            // For a plain KoinComponent the lookup goes to the root scope, which holds only
            // root-level definitions.
            component.getKoin()
                .scopeRegistry
                .rootScope
                .get<ScreenLifecycleTelemetryTraceRecorder>(
                    qualifier = qualifier,
                    parameters = parameters,
                )
        }
    }
}
