/*
 * Builds a lazy delegate for the screen lifecycle telemetry trace recorder, so the Koin lookup is
 * deferred until the value is first read.
 */
package ru.x5.dalnetra.aura.features.employee.presentation.profile

import org.koin.core.component.KoinComponent
import org.koin.core.component.KoinScopeComponent
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

import ru.x5.dalnetra.aura.common.telemetry.trace.ScreenLifecycleTelemetryTraceRecorder

/**
 * Берёт зависимость из скоупа компонента, если он есть, иначе из корневого скоупа Koin.
 */
internal fun KoinComponent.injectDefault(
    qualifier: Qualifier? = null,
    mode: LazyThreadSafetyMode,
    parameters: ParametersDefinition? = null,
): Lazy<ScreenLifecycleTelemetryTraceRecorder> {
    // Qualifier and parameters are forwarded unchanged to whichever scope is chosen, and the type
    // check runs only once, inside the lazy initializer.
    val defaultValueFunction = {
        if (this is KoinScopeComponent) {
            scope.get<ScreenLifecycleTelemetryTraceRecorder>(qualifier, parameters)
        } else {
            getKoin().get<ScreenLifecycleTelemetryTraceRecorder>(qualifier, parameters)
        }
    }
    // The mode decides how the initializer is synchronized when several threads read the value for
    // the first time.
    return lazy(mode = mode, initializer = defaultValueFunction)
}
