/*
 * Function object that supplies DeleteProductInBasketUseCase from a Koin scope only when invoked,
 * so the lookup happens at use time.
 */
package ru.x5.dalnetra.features.basketProducts.presentation.productDetail.component

import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier
import org.koin.core.scope.Scope
import ru.x5.dalnetra.features.basketProducts.domain.useCase.DeleteProductInBasketUseCase

// Deferred resolve через захваченный scope.
class ResolveDeleteProductInBasketUseCase(
    private val scope: Scope,
    private val qualifier: Qualifier?,
    private val parameters: (() -> ParametersHolder)?,
) : () -> DeleteProductInBasketUseCase {
    /**
     * A null qualifier or parameters lambda is passed to Koin unchanged and selects the
     * unqualified definition with no parameters.
     */
    override fun invoke(): DeleteProductInBasketUseCase =
        scope.get(qualifier = qualifier, parameters = parameters)
}
