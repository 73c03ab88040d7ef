/*
 * Resolves the screen lifecycle telemetry recorder for a Koin component at call time. It uses the
 * component's own scope when the component has one and the root scope otherwise.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.tasks.shopEquipment.presentation.task

import org.koin.core.component.KoinComponent
import org.koin.core.component.KoinScopeComponent
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier
import ru.x5.dalnetra.aura.common.telemetry.trace.ScreenLifecycleTelemetryTraceRecorder

class UnaMigrationDefaultEquipmentTaskComponentTelemetryRecorderProvider(
    private val component: KoinComponent,
    private val qualifier: Qualifier?,
    private val parameters: ParametersDefinition?
) : () -> ScreenLifecycleTelemetryTraceRecorder {
    /**
     * The type check runs on every call, and the smart cast lets component.scope be read only for
     * KoinScopeComponent instances.
     */
    override fun invoke(): ScreenLifecycleTelemetryTraceRecorder {
        // Components without their own scope resolve from the root scope
        return when (component) {
            is KoinScopeComponent -> component.scope
            else -> component.getKoin().scopeRegistry.rootScope
        }.get(qualifier = qualifier, parameters = parameters)
    }
}
