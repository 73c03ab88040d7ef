/*
 * Resolves the screen lifecycle telemetry trace recorder through a Koin component on demand,
 * acting as a no-argument supplier.
 */
package ru.x5.dalnetra.taskManager.features.acceptance.presentation.palletPositions

import org.koin.core.component.KoinComponent
import org.koin.core.component.KoinScopeComponent
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier
import ru.x5.dalnetra.aura.common.telemetry.trace.ScreenLifecycleTelemetryTraceRecorder

class TraceRecorderLookup(
    val koinComponent: KoinComponent,
    val qualifier: Qualifier?,
    val parameters: ParametersDefinition?,
) : () -> ScreenLifecycleTelemetryTraceRecorder {
    val invoke: ScreenLifecycleTelemetryTraceRecorder
      get() {
        // A component with its own scope resolves from that scope; any other component falls back
        // to the root scope of its Koin instance.
        if (koinComponent is KoinScopeComponent) {
          val scope = koinComponent.scope
          return scope.get<ScreenLifecycleTelemetryTraceRecorder>(ScreenLifecycleTelemetryTraceRecorder::class, qualifier, parameters)
        }
        // Nothing is cached, so every call repeats the lookup.
        val koin = koinComponent.getKoin()
        val scopeRegistry = koin.scopeRegistry
        val rootScope = scopeRegistry.rootScope
        return rootScope.get<ScreenLifecycleTelemetryTraceRecorder>(ScreenLifecycleTelemetryTraceRecorder::class, qualifier, parameters)
      }

    override operator fun invoke(): ScreenLifecycleTelemetryTraceRecorder {
      return invoke
    }
}
