/*
 * Resolves SubscribeToLocalInventoryProductUseCase from Koin on each invoke. It uses the
 * component's scope if the component implements KoinScopeComponent, and the root scope of its Koin
 * instance otherwise.
 */
package ru.x5.dalnetra.taskManager.features.tasks.details.local.presentation.components.productRecount

import org.koin.core.component.KoinComponent
import org.koin.core.component.KoinScopeComponent
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier
import ru.x5.dalnetra.taskManager.features.tasks.details.local.domain.useCase.localDb.SubscribeToLocalInventoryProductUseCase

class SubscribeToLocalInventoryProductUseCaseInjector(
    private val component: KoinComponent,
    private val qualifier: Qualifier?,
    private val parameters: (() -> ParametersHolder)?
) : () -> SubscribeToLocalInventoryProductUseCase {
    /**
     * The smart cast after the is check is what makes component.scope reachable; the qualifier and
     * parameters are forwarded unchanged on both branches.
     */
    override fun invoke(): SubscribeToLocalInventoryProductUseCase = if (component is KoinScopeComponent)
        component.scope.get(SubscribeToLocalInventoryProductUseCase::class, qualifier, parameters)
    else
        component.getKoin().scopeRegistry.rootScope.get(
            SubscribeToLocalInventoryProductUseCase::class,
            qualifier,
            parameters
        )
}
