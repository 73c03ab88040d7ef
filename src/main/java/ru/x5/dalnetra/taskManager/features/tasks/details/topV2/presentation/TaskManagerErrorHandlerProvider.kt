/*
 * Resolves TaskManagerErrorHandler from Koin each time the function is invoked. The scope used
 * depends on the kind of component the provider was built with. A KoinScopeComponent supplies its
 * own scope, and any other KoinComponent falls back to the container's root scope.
 */
package ru.x5.dalnetra.taskManager.features.tasks.details.topV2.presentation

import org.koin.core.component.KoinComponent
import org.koin.core.component.KoinScopeComponent
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier
import ru.x5.dalnetra.taskManager.features.errorHandler.TaskManagerErrorHandler

class TaskManagerErrorHandlerProvider(
    private val koinComponent: KoinComponent,
    private val qualifier: Qualifier?,
    private val parameters: (() -> ParametersHolder)?,
) : () -> Any {

    override fun invoke(): TaskManagerErrorHandler {
        // The type check is made at each call, and the smart cast exposes the component's own
        // scope.
        if (koinComponent is KoinScopeComponent) {
            // Lookup starts in the component's scope, which in Koin can also reach linked and root
            // definitions.
            return koinComponent.scope.get(
                clazz = TaskManagerErrorHandler::class,
                qualifier = qualifier,
                parameters = parameters
            )
        } else {
            // A plain component has no scope, so only definitions in the root scope are visible
            // here.
            return koinComponent.getKoin().scopeRegistry.rootScope.get(
                clazz = TaskManagerErrorHandler::class,
                qualifier = qualifier,
                parameters = parameters
            )
        }
    }
}
