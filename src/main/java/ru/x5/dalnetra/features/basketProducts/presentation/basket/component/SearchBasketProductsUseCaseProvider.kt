/*
 * Defers resolving SearchBasketProductsUseCase until invoked, holding the Koin scope, qualifier
 * and parameters needed to find it.
 */
package ru.x5.dalnetra.features.basketProducts.presentation.basket.component

import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier
import org.koin.core.scope.Scope
import ru.x5.dalnetra.features.basketProducts.domain.useCase.SearchBasketProductsUseCase

class SearchBasketProductsUseCaseProvider(
    private val scope: Scope,
    private val qualifier: Qualifier?,
    private val parameters: ParametersDefinition?
) : () -> SearchBasketProductsUseCase {
    override operator fun invoke(): SearchBasketProductsUseCase {
        // Resolution is repeated on each invocation; Koin throws if nothing in the scope matches
        // the requested type.
        return scope.get(qualifier = qualifier, parameters = parameters)
    }

}
