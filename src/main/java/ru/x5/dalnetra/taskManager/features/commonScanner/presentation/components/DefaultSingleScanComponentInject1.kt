/*
 * Defers lookup of a ScreenLifecycleTelemetryTraceRecorder until the function is invoked,
 * resolving it from the component's own Koin scope if it has one and from the root scope
 * otherwise. The opt-in is needed to reach scopeRegistry.
 */
@file:OptIn(org.koin.core.annotation.KoinInternalApi::class)

package ru.x5.dalnetra.taskManager.features.commonScanner.presentation.components

import org.koin.core.component.KoinComponent
import org.koin.core.component.KoinScopeComponent
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier
import ru.x5.dalnetra.aura.common.telemetry.trace.ScreenLifecycleTelemetryTraceRecorder

class DefaultSingleScanComponentInject1(
    private val component: KoinComponent,
    private val qualifier: Qualifier?,
    private val parameters: (() -> ParametersHolder)?
) : () -> ScreenLifecycleTelemetryTraceRecorder {

    override fun invoke(): ScreenLifecycleTelemetryTraceRecorder {
        val scope = if (component is KoinScopeComponent) {
            component.scope
        } else {
            component.getKoin().scopeRegistry.rootScope
        }
        // A null qualifier selects the unnamed definition; Koin throws when nothing matches.
        return scope.get(qualifier, parameters)
    }
}
