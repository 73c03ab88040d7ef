/*
 * Function object that resolves UpdateProductInBasketUseCase lazily from a captured Koin scope
 * whenever it is invoked.
 */
package ru.x5.dalnetra.features.basketProducts.presentation.productDetail.component

import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier
import org.koin.core.scope.Scope
import ru.x5.dalnetra.features.basketProducts.domain.useCase.UpdateProductInBasketUseCase

class ResolveUpdateProductInBasketUseCase(
    private val scope: Scope,
    private val qualifier: Qualifier?,
    private val parameters: (() -> ParametersHolder)?,
) : () -> UpdateProductInBasketUseCase {
    /**
     * Each invocation performs a fresh lookup with the stored qualifier and parameters.
     */
    override fun invoke(): UpdateProductInBasketUseCase =
        scope.get(qualifier = qualifier, parameters = parameters)
}
