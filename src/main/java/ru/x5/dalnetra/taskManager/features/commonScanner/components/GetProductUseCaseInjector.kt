/*
 * Supplies a GetProductUseCase from Koin on every call, so an instance can serve as a provider
 * function; the qualifier and parameter factory are passed to the lookup as given.
 */
@file:OptIn(org.koin.core.annotation.KoinInternalApi::class)

package ru.x5.dalnetra.taskManager.features.commonScanner.components

import org.koin.core.component.KoinComponent
import org.koin.core.component.KoinScopeComponent
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier
import ru.x5.dalnetra.taskManager.features.commonScanner.domain.useCase.GetProductUseCase

class GetProductUseCaseInjector(
    private val component: KoinComponent,
    private val qualifier: Qualifier?,
    private val parameters: (() -> ParametersHolder)?
) : () -> GetProductUseCase {
    override fun invoke(): GetProductUseCase =
        if (component is KoinScopeComponent)
            /**
             * A scoped component resolves within its own scope; any other component uses the root
             * scope of its Koin instance.
             */
            component.scope.get<GetProductUseCase>(qualifier, parameters)
        else component.getKoin().scopeRegistry.rootScope.get<GetProductUseCase>(qualifier, parameters)
}
