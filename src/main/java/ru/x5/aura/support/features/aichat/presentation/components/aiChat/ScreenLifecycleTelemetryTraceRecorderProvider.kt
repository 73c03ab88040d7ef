/*
 * Fetches a ScreenLifecycleTelemetryTraceRecorder from Koin each time it is invoked, passing the
 * stored qualifier and parameters, so the recorder is resolved only at the point of use.
 */
@file:OptIn(org.koin.core.annotation.KoinInternalApi::class)

package ru.x5.aura.support.features.aichat.presentation.components.aiChat

import org.koin.core.component.KoinComponent
import org.koin.core.component.KoinScopeComponent
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

import ru.x5.dalnetra.aura.common.telemetry.trace.ScreenLifecycleTelemetryTraceRecorder

class ScreenLifecycleTelemetryTraceRecorderProvider(
    private val component: KoinComponent,
    private val qualifier: Qualifier?,
    private val parameters: ParametersDefinition?,
) : () -> ScreenLifecycleTelemetryTraceRecorder {
    override fun invoke(): ScreenLifecycleTelemetryTraceRecorder =
        component.let {
            // Components with their own Koin scope resolve from it; every other component uses the
            // root scope, which sits behind internal Koin API and needs the opt-in.
            if (it is KoinScopeComponent) it.scope else it.getKoin().scopeRegistry.rootScope
        }.get(qualifier = qualifier, parameters = parameters)
}
