/*
 * Wraps a Koin lookup of DeleteProductLocalInventoryUseCase in a no-argument function. Every
 * invoke repeats the lookup, so whether the same instance comes back depends on how the definition
 * is declared.
 */
package ru.x5.dalnetra.taskManager.features.tasks.details.local.presentation.components.productRecount

import org.koin.core.component.KoinComponent
import org.koin.core.component.KoinScopeComponent
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier
import ru.x5.dalnetra.taskManager.features.tasks.details.local.domain.useCase.product.DeleteProductLocalInventoryUseCase

class DeleteProductLocalInventoryUseCaseInjector(
    private val component: KoinComponent,
    private val qualifier: Qualifier?,
    private val parameters: (() -> ParametersHolder)?
) : () -> DeleteProductLocalInventoryUseCase {
    /**
     * The scope is picked on each call: a KoinScopeComponent answers from its own scope, and any
     * other component uses the root scope of its Koin instance.
     */
    override fun invoke(): DeleteProductLocalInventoryUseCase = if (component is KoinScopeComponent)
        component.scope.get(DeleteProductLocalInventoryUseCase::class, qualifier, parameters)
    else
        component.getKoin().scopeRegistry.rootScope.get(
            DeleteProductLocalInventoryUseCase::class,
            qualifier,
            parameters
        )
}
