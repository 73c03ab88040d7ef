/*
 * Returns a lambda that looks up the screen lifecycle telemetry trace recorder through Koin at
 * call time and picks the lookup scope from the kind of component passed in.
 */
package ru.x5.dalnetra.taskManager.features.processes.actsDisagreement.presentation.components.quantity.positionDetails.simple

import org.koin.core.component.KoinComponent
import org.koin.core.component.KoinScopeComponent
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

import ru.x5.dalnetra.aura.common.telemetry.trace.ScreenLifecycleTelemetryTraceRecorder

/** Resolves [ScreenLifecycleTelemetryTraceRecorder] from the component's own scope, or from the root scope otherwise. */
@Suppress("FunctionName")
internal fun ScreenLifecycleTelemetryTraceRecorderProvider(
    injectComponent: KoinComponent,
    qualifier: Qualifier?,
    parameters: ParametersDefinition?,
): () -> ScreenLifecycleTelemetryTraceRecorder = {
    if (injectComponent is KoinScopeComponent) {
        // The positional arguments map to qualifier and parameters, and the type check runs again
        // on every invocation.
        injectComponent.scope.get<ScreenLifecycleTelemetryTraceRecorder>(qualifier, parameters)
    } else {
        // A plain KoinComponent has no scope of its own, so only definitions visible from the root
        // scope can be found here.
        injectComponent.getKoin().scopeRegistry.rootScope
            .get<ScreenLifecycleTelemetryTraceRecorder>(qualifier, parameters)
    }
}
