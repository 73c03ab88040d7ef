/*
 * Gets TasksListComponentAnalytics from the given Koin scope each time it is invoked, so callers
 * can hold a function instead of the instance itself.
 */
package ru.x5.dalnetra.taskManager.features.tasks.tasksList.presentation.component

import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier
import org.koin.core.scope.Scope
import ru.x5.dalnetra.taskManager.features.tasks.tasksList.presentation.analytics.TasksListComponentAnalytics

class TasksListComponentAnalyticsInject(
    private val scope: Scope,
    private val qualifier: Qualifier?,
    private val parameters: (() -> ParametersHolder)?
) : () -> TasksListComponentAnalytics {
    /**
     * If a parameters lambda is given, Koin evaluates it at lookup time, not when this object is
     * built.
     */
    override fun invoke(): TasksListComponentAnalytics = scope.get(TasksListComponentAnalytics::class, qualifier, parameters)
}
