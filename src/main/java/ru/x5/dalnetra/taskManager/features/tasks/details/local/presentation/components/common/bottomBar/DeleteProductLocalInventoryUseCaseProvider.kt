/*
 * Resolves a DeleteProductLocalInventoryUseCase from Koin whenever the provider is invoked as a
 * function. The result is not stored, so every invocation repeats the lookup with the stored
 * qualifier and parameter lambda.
 */
package ru.x5.dalnetra.taskManager.features.tasks.details.local.presentation.components.common.bottomBar

import org.koin.core.component.KoinComponent
import org.koin.core.component.KoinScopeComponent
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier
import ru.x5.dalnetra.taskManager.features.tasks.details.local.domain.useCase.product.DeleteProductLocalInventoryUseCase

class DeleteProductLocalInventoryUseCaseProvider(
    private val component: KoinComponent,
    private val qualifier: Qualifier?,
    private val parameters: (() -> ParametersHolder)?,
) : () -> DeleteProductLocalInventoryUseCase {
    override fun invoke(): DeleteProductLocalInventoryUseCase =
        if (component is KoinScopeComponent) {
            component.scope.get(
                clazz = DeleteProductLocalInventoryUseCase::class,
                qualifier = qualifier,
                parameters = parameters
            )
        } else {
            component.getKoin().scopeRegistry.rootScope.get(
                clazz = DeleteProductLocalInventoryUseCase::class,
                qualifier = qualifier,
                parameters = parameters
            )
        }
}
