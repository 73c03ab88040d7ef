/*
 * Resolves UpdateProductLocalQuantityUseCase from Koin when invoked, so holders of this function
 * reach the use case only when they call it, not at construction.
 */
package ru.x5.dalnetra.taskManager.features.tasks.details.local.presentation.components.productRecount

import org.koin.core.component.KoinComponent
import org.koin.core.component.KoinScopeComponent
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier
import ru.x5.dalnetra.taskManager.features.tasks.details.local.domain.UpdateProductLocalQuantityUseCase

class UpdateProductLocalQuantityUseCaseInjector(
    private val component: KoinComponent,
    private val qualifier: Qualifier?,
    private val parameters: (() -> ParametersHolder)?
) : () -> UpdateProductLocalQuantityUseCase {
    /**
     * Scoped components see their own scope's definitions, while plain components see only the
     * root scope. A missing definition there surfaces as a Koin exception.
     */
    override fun invoke(): UpdateProductLocalQuantityUseCase = if (component is KoinScopeComponent)
        component.scope.get(UpdateProductLocalQuantityUseCase::class, qualifier, parameters)
    else
        component.getKoin().scopeRegistry.rootScope.get(
            UpdateProductLocalQuantityUseCase::class,
            qualifier,
            parameters
        )
}
