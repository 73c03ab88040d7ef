/*
 * Wraps a deferred Koin lookup of TaskReassignUseCase in a Function0. Each invoke chooses between
 * the component's own scope and the root scope, then returns whatever Koin resolves.
 */
package ru.x5.dalnetra.taskManager.features.tasks.details.bakery.presentation.task

import org.koin.core.component.KoinComponent
import org.koin.core.component.KoinScopeComponent
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier
import ru.x5.dalnetra.taskManager.features.tasks.details.commonV2.domain.useCase.TaskReassignUseCase

// Resolves TaskReassignUseCase from the component's own scope, or from the Koin root scope otherwise.
class DefaultBakeryTaskComponentSpecialInlinedInjectDefault11(private val component: KoinComponent, private val qualifier: Qualifier?, private val parameters: (() -> ParametersHolder)?) : Function0<Any?> {
    override fun invoke(): Any? {
        val value: Any? = if (component is KoinScopeComponent) {
            component.scope.get<Any?>(TaskReassignUseCase::class, qualifier, parameters)
        } else {
            // Plain KoinComponents have no scope of their own, so the root scope of their Koin
            // instance is used; a missing definition makes get throw.
            component.getKoin().scopeRegistry.rootScope.get<Any?>(TaskReassignUseCase::class, qualifier, parameters)
        }
        return value
    }
}
