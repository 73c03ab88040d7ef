/*
 * Looks up RemoveAllProductsUseCase in the held Koin scope on every invocation, passing along the
 * optional qualifier and parameters lambda given at construction.
 */
package ru.x5.dalnetra.aura.common.features.inventory.adaptation.presentation.edit

import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier
import org.koin.core.scope.Scope
import ru.x5.dalnetra.aura.common.features.inventory.adaptation.domain.useCase.RemoveAllProductsUseCase

class RemoveAllProductsUseCaseProvider(
    private val scope: Scope,
    private val qualifier: Qualifier?,
    private val parameters: (() -> ParametersHolder)?,
) : () -> RemoveAllProductsUseCase {
    /**
     * With both optionals null, the unqualified definition is resolved with no parameters.
     */
    override operator fun invoke(): RemoveAllProductsUseCase =
        scope.get(
            clazz = RemoveAllProductsUseCase::class,
            qualifier = qualifier,
            parameters = parameters,
        )
}
