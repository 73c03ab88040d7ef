/*
 * Supplies UpdateLocalInventoryProductQuantityChangesUseCase from Koin on demand as a
 * zero-argument function, so it can stand wherever a function of that type is expected.
 */
package ru.x5.dalnetra.taskManager.features.tasks.details.local.presentation.components.common

import org.koin.core.component.KoinComponent
import org.koin.core.component.KoinScopeComponent
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier
import ru.x5.dalnetra.taskManager.features.tasks.details.local.domain.useCase.product.UpdateLocalInventoryProductQuantityChangesUseCase

internal class InjectUpdateLocalInventoryProductQuantityChangesUseCase(
    private val thisInject: KoinComponent, private val qualifier: Qualifier?, private val parameters: (() -> ParametersHolder)?
) : () -> UpdateLocalInventoryProductQuantityChangesUseCase {
    /**
     * For a component implementing KoinScopeComponent, the lookup uses that component's scope; for
     * a plain KoinComponent it uses getKoin().scopeRegistry.rootScope, and a missing definition
     * fails here rather than at construction.
     */
    override operator fun invoke(): UpdateLocalInventoryProductQuantityChangesUseCase =
        if (thisInject is KoinScopeComponent) thisInject.scope.get(qualifier, parameters)
        else thisInject.getKoin().scopeRegistry.rootScope.get(qualifier, parameters)
}
