/*
 * Provides TaskManagerErrorHandler on demand. Invoke asks Koin for it, using the component's own
 * scope when the component has one and the root scope of its Koin instance otherwise, with the
 * stored qualifier and parameters.
 */
package ru.x5.dalnetra.taskManager.features.tasks.details.bakery.presentation.task

import org.koin.core.component.KoinComponent
import org.koin.core.component.KoinScopeComponent
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier
import ru.x5.dalnetra.taskManager.features.errorHandler.TaskManagerErrorHandler

// Resolves TaskManagerErrorHandler from the component's own scope, or from the Koin root scope otherwise.
class DefaultBakeryTaskComponentSpecialInlinedInjectDefault16(private val component: KoinComponent, private val qualifier: Qualifier?, private val parameters: (() -> ParametersHolder)?) : Function0<Any?> {
    override fun invoke(): Any? {
        // Inside this branch, the smart cast treats component as a KoinScopeComponent, which is
        // what makes its scope property reachable.
        val value: Any? = if (component is KoinScopeComponent) {
            component.scope.get<Any?>(TaskManagerErrorHandler::class, qualifier, parameters)
        } else {
            component.getKoin().scopeRegistry.rootScope.get<Any?>(TaskManagerErrorHandler::class, qualifier, parameters)
        }
        return value
    }
}
