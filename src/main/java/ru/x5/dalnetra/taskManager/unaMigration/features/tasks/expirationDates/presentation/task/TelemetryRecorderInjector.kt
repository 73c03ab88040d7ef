/*
 * Lazily resolves the screen lifecycle telemetry recorder for any Koin component, using the
 * component's own scope when it has one.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.tasks.expirationDates.presentation.task

import org.koin.core.component.KoinComponent
import org.koin.core.component.KoinScopeComponent
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

import ru.x5.dalnetra.aura.common.telemetry.trace.ScreenLifecycleTelemetryTraceRecorder

internal fun KoinComponent.injectScreenLifecycleTelemetryTraceRecorder(
    qualifier: Qualifier?, parameters: ParametersDefinition?
) = lazy {
    // Scoped components resolve from their scope, and all others use the Koin root scope, so the
    // recorder must be registered where each kind of caller looks.
    if (this is KoinScopeComponent) {
        scope.get<ScreenLifecycleTelemetryTraceRecorder>(qualifier, parameters)
    } else {
        getKoin().scopeRegistry.rootScope.get<ScreenLifecycleTelemetryTraceRecorder>(
            qualifier, parameters
        )
    }
}
