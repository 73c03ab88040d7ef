/*
 * Fetches ScreenLifecycleTelemetryTraceRecorder only when invoked and picks the Koin scope from
 * the kind of component it was given. A scoped component uses its own scope, and any other
 * component falls back to the root scope of its Koin instance.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.tasks.planogram.presentation.task

import org.koin.core.component.KoinComponent
import org.koin.core.component.KoinScopeComponent
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier
import ru.x5.dalnetra.aura.common.telemetry.trace.ScreenLifecycleTelemetryTraceRecorder

/**
 * Кастомный провайдер для [ScreenLifecycleTelemetryTraceRecorder]
 * */
class ScreenLifecycleTelemetryTraceRecorderProvider(
    private val component: KoinComponent,
    private val qualifier: Qualifier?,
    private val parameters: ParametersDefinition?
) : Function0<ScreenLifecycleTelemetryTraceRecorder> {

    /**
     * The component is only examined at call time, so the scope the lookup uses is the one that
     * exists at that moment.
     */
    override fun invoke(): ScreenLifecycleTelemetryTraceRecorder {
        // The is-check smart-casts the component so its scope can be read. For a plain
        // KoinComponent, only root-scope definitions can be found, and the same qualifier and
        // parameters apply in both branches.
        return when (component) {
            is KoinScopeComponent -> component.scope.get(
                ScreenLifecycleTelemetryTraceRecorder::class,
                qualifier,
                parameters
            )
            else -> component.getKoin().scopeRegistry.rootScope.get(
                ScreenLifecycleTelemetryTraceRecorder::class,
                qualifier,
                parameters
            )
        }
    }
}
