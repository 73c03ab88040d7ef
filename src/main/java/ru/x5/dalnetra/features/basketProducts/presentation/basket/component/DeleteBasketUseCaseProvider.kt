/*
 * Holds what is needed to fetch DeleteBasketUseCase from a Koin scope later, exposing it as a
 * plain no-argument function type.
 */
package ru.x5.dalnetra.features.basketProducts.presentation.basket.component

import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier
import org.koin.core.scope.Scope
import ru.x5.dalnetra.features.basketProducts.domain.useCase.DeleteBasketUseCase

class DeleteBasketUseCaseProvider(
    private val scope: Scope,
    private val qualifier: Qualifier?,
    private val parameters: ParametersDefinition?
) : () -> DeleteBasketUseCase {
    override operator fun invoke(): DeleteBasketUseCase {
        // The lookup happens anew on every invocation, so callers should treat it as cheap only
        // for scoped or single definitions.
        return scope.get(qualifier = qualifier, parameters = parameters)
    }
}
