/*
 * Supplies TaskManagerErrorHandler from a Koin component, using the component's own scope when it
 * is scoped and otherwise the root scope, with an optional qualifier and lazily built parameters.
 */
package ru.x5.dalnetra.taskManager.features.processes.priceTagsVerificationV2.presentation.scanner

import org.koin.core.component.KoinComponent
import org.koin.core.component.KoinScopeComponent
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier
import ru.x5.dalnetra.taskManager.features.errorHandler.TaskManagerErrorHandler

internal class TaskManagerErrorHandlerProvider(
    private val component: KoinComponent,
    private val qualifier: Qualifier?,
    private val parameters: (() -> ParametersHolder)?
) : () -> TaskManagerErrorHandler {

    override fun invoke(): TaskManagerErrorHandler {
        // A scoped component resolves from its own scope, so definitions declared at scope level
        // are found.
        if (component is KoinScopeComponent) {
            return component.scope.get(TaskManagerErrorHandler::class, qualifier, parameters)
        }

        // A plain component falls back to the root scope of its Koin instance.
        return component.getKoin().scopeRegistry.rootScope
            .get(TaskManagerErrorHandler::class, qualifier, parameters)
    }
}
