/*
 * Function object that gets TaskManagerErrorHandler from its constructor scope on every call,
 * forwarding the optional qualifier and parameters to Koin.
 */
package ru.x5.dalnetra.taskManager.features.processes.writeOffV2.presentation.searchProduct

import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier
import org.koin.core.scope.Scope

import ru.x5.dalnetra.taskManager.features.errorHandler.TaskManagerErrorHandler

private class TaskManagerErrorHandlerInjector(
    private val scope: Scope,
    private val qualifier: Qualifier?,
    private val parameters: (() -> ParametersHolder)?,
) : () -> TaskManagerErrorHandler {
    override fun invoke(): TaskManagerErrorHandler =
        scope.get(qualifier, parameters)
}
