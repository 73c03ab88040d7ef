/*
 * Supplies TaskManagerErrorHandler by resolving it from a Koin scope whenever this function is
 * invoked, not at construction.
 */
package ru.x5.dalnetra.taskManager.features.processes.writeOffV2.presentation.searchDocument

import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier
import org.koin.core.scope.Scope
import ru.x5.dalnetra.taskManager.features.errorHandler.TaskManagerErrorHandler

private class TaskManagerErrorHandlerProvider(
    private val scope: Scope,
    private val qualifier: Qualifier?,
    private val parameters: ParametersDefinition?,
) : () -> TaskManagerErrorHandler {
    /**
     * Qualifier and parameters may be null; they pass through to Koin unchanged.
     */
    override fun invoke() = scope.get<TaskManagerErrorHandler>(qualifier, parameters)
}
