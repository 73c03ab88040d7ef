/*
 * Defers lookup of a ScreenLifecycleTelemetryTraceRecorder until the returned function is called,
 * choosing the Koin scope at call time from the component it was given. The result is typed as
 * Any, so callers must cast it themselves.
 */
package ru.x5.dalnetra.taskManager.features.acceptance.presentation.alcoholBoxAcceptance

import org.koin.core.component.KoinComponent
import org.koin.core.component.KoinScopeComponent
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier
import ru.x5.dalnetra.aura.common.telemetry.trace.ScreenLifecycleTelemetryTraceRecorder

/**
 * The component is kept rather than a fixed scope, so the KoinScopeComponent check happens on
 * every call.
 */
internal class InjectScreenLifecycleTelemetryTraceRecorder(
    private val thisInject: KoinComponent,
    private val qualifier: Qualifier?,
    private val parameters: (() -> ParametersHolder)?,
) : () -> Any {
    // Resolves from the component's own scope when it has one, otherwise from the root scope.
    override fun invoke(): Any =
        if (thisInject is KoinScopeComponent) {
            // Koin throws if this scope has no matching definition.
            thisInject.scope.get<ScreenLifecycleTelemetryTraceRecorder>(qualifier, parameters)
        } else {
            // Koin throws if the root scope has no matching definition.
            thisInject.getKoin().scopeRegistry.rootScope.get<ScreenLifecycleTelemetryTraceRecorder>(qualifier, parameters)
        }
}
