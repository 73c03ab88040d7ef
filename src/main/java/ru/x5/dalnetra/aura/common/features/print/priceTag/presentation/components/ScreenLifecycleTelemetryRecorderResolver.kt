/*
 * Defers resolving a ScreenLifecycleTelemetryTraceRecorder until the function is invoked and
 * returns it typed as Any, with a fresh lookup on every call.
 */
package ru.x5.dalnetra.aura.common.features.print.priceTag.presentation.components

import org.koin.core.annotation.KoinInternalApi

import org.koin.core.component.KoinComponent
import org.koin.core.component.KoinScopeComponent
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

import ru.x5.dalnetra.aura.common.telemetry.trace.ScreenLifecycleTelemetryTraceRecorder

// Берёт зависимость из скоупа компонента, если он есть, иначе из корневого скоупа Koin.
class ScreenLifecycleTelemetryRecorderResolver(
    private val koinComponent: KoinComponent,
    private val qualifier: Qualifier?,
    private val parameters: ParametersDefinition?,
) : () -> Any {

    /**
     * The opt-in is required because scopeRegistry belongs to Koin's internal API.
     */
    @OptIn(KoinInternalApi::class)
    override fun invoke(): Any {
        // The type check smart-casts koinComponent, which lets its own scope be read directly in
        // this branch.
        return if (koinComponent is KoinScopeComponent) {
            koinComponent.scope.get(
                ScreenLifecycleTelemetryTraceRecorder::class,
                qualifier,
                parameters,
            )
        } else {
            // A plain KoinComponent has no scope of its own, so the Koin instance reached through
            // getKoin supplies its root scope instead.
            koinComponent.getKoin().scopeRegistry.rootScope.get(
                ScreenLifecycleTelemetryTraceRecorder::class,
                qualifier,
                parameters,
            )
        }
    }
}
