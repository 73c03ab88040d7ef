/*
 * Defers resolution of RemoveProductUseCase until the provider is called, so holding the provider
 * needs no use case instance yet.
 */
package ru.x5.dalnetra.aura.common.features.inventory.adaptation.presentation.edit

import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier
import org.koin.core.scope.Scope
import ru.x5.dalnetra.aura.common.features.inventory.adaptation.domain.useCase.RemoveProductUseCase

class RemoveProductUseCaseProvider(
    private val scope: Scope,
    private val qualifier: Qualifier?,
    private val parameters: (() -> ParametersHolder)?,
) : () -> RemoveProductUseCase {
    /**
     * Each call goes back to scope, so the result follows that scope's definition of
     * RemoveProductUseCase.
     */
    override operator fun invoke(): RemoveProductUseCase =
        scope.get(
            clazz = RemoveProductUseCase::class,
            qualifier = qualifier,
            parameters = parameters,
        )
}
