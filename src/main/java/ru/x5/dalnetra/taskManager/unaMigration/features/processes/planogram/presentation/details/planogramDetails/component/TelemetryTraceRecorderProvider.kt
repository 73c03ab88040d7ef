/*
 * Provides the ScreenLifecycleTelemetryTraceRecorder from Koin. It is taken from the component's
 * own scope if the component is a KoinScopeComponent, and from the root scope otherwise.
 */
@file:OptIn(org.koin.core.annotation.KoinInternalApi::class)

package ru.x5.dalnetra.taskManager.unaMigration.features.processes.planogram.presentation.details.planogramDetails.component

import org.koin.core.component.KoinComponent
import org.koin.core.component.KoinScopeComponent
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

import ru.x5.dalnetra.aura.common.telemetry.trace.ScreenLifecycleTelemetryTraceRecorder

private fun TelemetryTraceRecorderProvider(
    component: KoinComponent,
    qualifier: Qualifier?,
    parameters: ParametersDefinition?
): ScreenLifecycleTelemetryTraceRecorder {
    return when (component) {
        is KoinScopeComponent -> {
            // Definitions bound to this component's scope resolve here; the root-scope branch
            // below would not see them.
            component.scope.get<ScreenLifecycleTelemetryTraceRecorder>(
                qualifier = qualifier,
                parameters = parameters
            )
        }

        else -> {
            component.getKoin().scopeRegistry.rootScope.get<ScreenLifecycleTelemetryTraceRecorder>(
                qualifier = qualifier,
                parameters = parameters
            )
        }
    }
}
