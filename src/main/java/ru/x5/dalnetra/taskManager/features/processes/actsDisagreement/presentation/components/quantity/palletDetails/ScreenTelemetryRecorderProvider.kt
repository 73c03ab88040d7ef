/*
 * Resolves the screen lifecycle telemetry trace recorder from Koin on each invocation. It passes
 * the optional qualifier and parameter factory through to Koin.
 */
package ru.x5.dalnetra.taskManager.features.processes.actsDisagreement.presentation.components.quantity.palletDetails

import org.koin.core.component.KoinComponent
import org.koin.core.component.KoinScopeComponent
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

import ru.x5.dalnetra.aura.common.telemetry.trace.ScreenLifecycleTelemetryTraceRecorder

/** Провайдер [ScreenLifecycleTelemetryTraceRecorder] из Koin. */
public class ScreenTelemetryRecorderProvider(
  private val koinComponent: KoinComponent,
  private val qualifier: Qualifier?,
  private val parameters: (() -> ParametersHolder)?,
) : () -> Any? {
  override fun invoke(): Any? {
    // A KoinScopeComponent resolves from its own scope, so definitions scoped to it are visible.
    // Any other KoinComponent falls back to the global root scope.
    return if (koinComponent is KoinScopeComponent) {
      koinComponent.scope.get<ScreenLifecycleTelemetryTraceRecorder>(qualifier, parameters)
    } else {
      koinComponent.koin.scopeRegistry.rootScope
        .get<ScreenLifecycleTelemetryTraceRecorder>(qualifier, parameters)
    }
  }
}
