/*
 * Resolves TaskManagerErrorHandler from the single Scope given at construction, with no fallback:
 * every invoke uses that scope, its qualifier and its parameter factory.
 */
package ru.x5.dalnetra.taskManager.features.tasks.details.local.presentation.components.productRecount

import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier
import org.koin.core.scope.Scope
import ru.x5.dalnetra.taskManager.features.errorHandler.TaskManagerErrorHandler

class TaskManagerErrorHandlerInjector(
    private val scope: Scope,
    private val qualifier: Qualifier?,
    private val parameters: (() -> ParametersHolder)?
) : () -> TaskManagerErrorHandler {
    /**
     * If that scope holds no matching definition, Koin throws instead of returning null.
     */
    override fun invoke(): TaskManagerErrorHandler =
        scope.get(TaskManagerErrorHandler::class, qualifier, parameters)
}
