/*
 * Supplies TaskManagerErrorHandler from Koin on demand, with the stored qualifier and parameters.
 * It resolves from the component's own scope when the component is a scope component, and from the
 * root scope otherwise.
 */
package ru.x5.dalnetra.taskManager.features.processes.writeOffV2.presentation.scanner

import org.koin.core.component.KoinComponent
import org.koin.core.component.KoinScopeComponent
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

import ru.x5.dalnetra.taskManager.features.errorHandler.TaskManagerErrorHandler

class InjectTaskManagerErrorHandler(
    private val koinComponent: KoinComponent,
    private val qualifier: Qualifier? = null,
    private val parameters: ParametersDefinition? = null
) : () -> TaskManagerErrorHandler {

    /**
     * The lookup runs again on each call, and Koin throws when no matching definition exists.
     */
    override fun invoke(): TaskManagerErrorHandler {
        return if (koinComponent is KoinScopeComponent) {
            koinComponent.scope.get(
                clazz = TaskManagerErrorHandler::class,
                qualifier = qualifier,
                parameters = parameters
            )
        }
        else {
            // Definitions that live only in other scopes are invisible from this root-scope
            // branch.
            koinComponent.getKoin().scopeRegistry.rootScope.get(
                clazz = TaskManagerErrorHandler::class,
                qualifier = qualifier,
                parameters = parameters
            )
        }
    }

}
