/*
 * Works as a function-typed provider for Koin. Each invoke resolves the telemetry recorder again,
 * using the given qualifier and lazily built parameters.
 */
package ru.x5.dalnetra.taskManager.features.processes.promoCalendar.presentation.list.component

import org.koin.core.component.KoinComponent
import org.koin.core.component.KoinScopeComponent
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

import ru.x5.dalnetra.aura.common.telemetry.trace.ScreenLifecycleTelemetryTraceRecorder

/** Получает [ScreenLifecycleTelemetryTraceRecorder] из Koin: из scope компонента, если он есть, иначе из корневого scope. */
internal class ScreenLifecycleTelemetryTraceRecorderLookup(
    private val component: KoinComponent,
    private val qualifier: Qualifier?,
    private val parameters: (() -> ParametersHolder)?,
) : () -> ScreenLifecycleTelemetryTraceRecorder {
    override fun invoke(): ScreenLifecycleTelemetryTraceRecorder {
        // The scope is chosen on every call. A scoped component resolves from its own scope, and
        // any other component resolves from the root scope.
        val scope = if (component is KoinScopeComponent) {
            component.scope
        } else {
            component.getKoin().scopeRegistry.rootScope
        }
        return scope.get(qualifier, parameters)
    }
}
