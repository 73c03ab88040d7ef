/*
 * Resolves the TaskManagerErrorHandler from Koin on each call, returning it as Any.
 */
package ru.x5.dalnetra.taskManager.features.processes.writeOffV2.presentation.position

import org.koin.core.component.KoinComponent
import org.koin.core.component.KoinScopeComponent
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier
import ru.x5.dalnetra.taskManager.features.errorHandler.TaskManagerErrorHandler

class TaskManagerErrorHandlerProvider(
    private val component: KoinComponent,
    private val qualifier: Qualifier?,
    private val parameters: (() -> ParametersHolder)?
) : (() -> Any) {
    override fun invoke(): Any {
        // With a null qualifier Koin picks the default binding for the type; a non-null one
        // selects a named definition, and Koin's get throws if none matches.
        return if (component is KoinScopeComponent) {
            component.scope.get(TaskManagerErrorHandler::class, qualifier, parameters)
        } else {
            component.getKoin().scopeRegistry.rootScope.get(TaskManagerErrorHandler::class, qualifier, parameters)
        }
    }
}
