/*
 * Defers resolving the schedule analytics from a Koin scope until invoke is called.
 */
package ru.x5.dalnetra.taskManager.features.processes.localInventorySchedule.presentation.components.schedule

import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier
import org.koin.core.scope.Scope

import ru.x5.dalnetra.taskManager.features.processes.localInventorySchedule.presentation.analytics.LocalInventoryScheduleAnalytics

internal class LocalInventoryScheduleAnalyticsProvider(
    private val scope: Scope,
    private val qualifier: Qualifier?,
    private val parameters: ParametersDefinition?,
) {
    /**
     * Each call is a fresh scope lookup; a null qualifier selects the unqualified definition and
     * null parameters pass none.
     */
    fun invoke(): LocalInventoryScheduleAnalytics {
        return scope.get<LocalInventoryScheduleAnalytics>(
            qualifier = qualifier,
            parameters = parameters,
        )
    }
}
