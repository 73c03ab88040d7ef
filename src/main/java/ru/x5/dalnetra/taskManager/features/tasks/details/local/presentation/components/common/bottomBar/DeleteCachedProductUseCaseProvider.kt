/*
 * Supplies a DeleteCachedProductUseCase on demand: calling the provider as a function resolves the
 * use case from Koin. Nothing is cached here, so each call does a fresh lookup with the same
 * qualifier and parameters.
 */
package ru.x5.dalnetra.taskManager.features.tasks.details.local.presentation.components.common.bottomBar

import org.koin.core.component.KoinComponent
import org.koin.core.component.KoinScopeComponent
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier
import ru.x5.dalnetra.taskManager.features.tasks.details.local.domain.useCase.product.DeleteCachedProductUseCase

class DeleteCachedProductUseCaseProvider(
    private val component: KoinComponent,
    private val qualifier: Qualifier?,
    private val parameters: (() -> ParametersHolder)?,
) : () -> DeleteCachedProductUseCase {
    override fun invoke(): DeleteCachedProductUseCase =
        if (component is KoinScopeComponent) {
            component.scope.get(
                clazz = DeleteCachedProductUseCase::class,
                qualifier = qualifier,
                parameters = parameters
            )
        } else {
            component.getKoin().scopeRegistry.rootScope.get(
                clazz = DeleteCachedProductUseCase::class,
                qualifier = qualifier,
                parameters = parameters
            )
        }
}
