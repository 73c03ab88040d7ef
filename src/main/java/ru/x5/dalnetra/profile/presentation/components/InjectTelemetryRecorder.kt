/*
 * Supplies a ScreenLifecycleTelemetryTraceRecorder from Koin as a zero-argument function,
 * resolving it lazily on each invoke.
 */
package ru.x5.dalnetra.profile.presentation.components

import org.koin.core.component.KoinComponent
import org.koin.core.component.KoinScopeComponent
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier
import ru.x5.dalnetra.aura.common.telemetry.trace.ScreenLifecycleTelemetryTraceRecorder

class InjectTelemetryRecorder(
    private val koinComponent: KoinComponent,
    private val qualifier: Qualifier?,
    private val parameters: (() -> ParametersHolder)?,
) :
    () -> ScreenLifecycleTelemetryTraceRecorder {
    override fun invoke(): ScreenLifecycleTelemetryTraceRecorder {
        // A component with its own scope resolves from that scope; any other falls back to the
        // Koin root scope.
        return if (koinComponent is KoinScopeComponent) {
            koinComponent.scope.get<ScreenLifecycleTelemetryTraceRecorder>(qualifier, parameters)
        } else {
            val scopeRegistry = koinComponent.getKoin().scopeRegistry
            scopeRegistry.rootScope.get<ScreenLifecycleTelemetryTraceRecorder>(qualifier, parameters)
        }
    }
}
