/*
 * Gives TaskManagerErrorHandler as a no-argument function. Each call resolves it from Koin again,
 * with the stored qualifier and parameters, so nothing is cached between calls.
 */
package ru.x5.dalnetra.taskManager.features.processes.writeOffV2.presentation.list

import org.koin.core.component.KoinComponent
import org.koin.core.component.KoinScopeComponent
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier
import ru.x5.dalnetra.taskManager.features.errorHandler.TaskManagerErrorHandler

/**
 * The component is only used to choose a scope; a null qualifier asks for the unqualified
 * definition.
 */
internal class TaskManagerErrorHandlerProvider(
    private val component: KoinComponent,
    private val qualifier: Qualifier?,
    private val parameters: (() -> ParametersHolder)?
) : Function0<TaskManagerErrorHandler> {
    // Resolves from the component's own scope when it has one, otherwise from the root scope.
    override operator fun invoke(): TaskManagerErrorHandler =
        (if (component is KoinScopeComponent) component.scope else component.getKoin().scopeRegistry.rootScope).get(
            qualifier = qualifier,
            parameters = parameters
        )
}
