/*
 * Resolves a DeleteCachedProductUseCase from Koin each time it is called as a function, so callers
 * can hold the lookup and run it later instead of receiving the instance up front.
 */
package ru.x5.dalnetra.taskManager.features.tasks.details.local.presentation.components.productRecount

import org.koin.core.component.KoinComponent
import org.koin.core.component.KoinScopeComponent
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier
import ru.x5.dalnetra.taskManager.features.tasks.details.local.domain.useCase.product.DeleteCachedProductUseCase

class DeleteCachedProductUseCaseInjector(
    private val component: KoinComponent,
    private val qualifier: Qualifier?,
    private val parameters: (() -> ParametersHolder)?
) : () -> DeleteCachedProductUseCase {
    /**
     * A scoped component answers from its own scope, so scope-bound definitions are visible; any
     * other component falls back to the root scope, where only root-level definitions resolve.
     */
    override fun invoke(): DeleteCachedProductUseCase = if (component is KoinScopeComponent)
        component.scope.get(DeleteCachedProductUseCase::class, qualifier, parameters)
    else
        component.getKoin().scopeRegistry.rootScope.get(
            DeleteCachedProductUseCase::class,
            qualifier,
            parameters
        )
}
