/*
 * Resolves a TaskManagerErrorHandler from one Koin scope fixed at construction, each time it is
 * invoked, with no type check and no fallback to the root scope, unlike the component-based
 * providers here.
 */
package ru.x5.dalnetra.taskManager.features.tasks.details.local.presentation.components.common

import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier
import org.koin.core.scope.Scope
import ru.x5.dalnetra.taskManager.features.errorHandler.TaskManagerErrorHandler

internal class InjectTaskManagerErrorHandler(
    private val scope: Scope, private val qualifier: Qualifier?, private val parameters: (() -> ParametersHolder)?
) : () -> TaskManagerErrorHandler {
    override operator fun invoke(): TaskManagerErrorHandler = scope.get(qualifier, parameters)
}
