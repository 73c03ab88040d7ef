/*
 * Lazily supplies DeleteProductInBasketUseCase: the scope, qualifier and parameters are stored
 * now, and resolution waits until the function is invoked.
 */
package ru.x5.dalnetra.features.basketProducts.presentation.basket.component

import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier
import org.koin.core.scope.Scope
import ru.x5.dalnetra.features.basketProducts.domain.useCase.DeleteProductInBasketUseCase

class DeleteProductInBasketUseCaseProvider(
    private val scope: Scope,
    private val qualifier: Qualifier?,
    private val parameters: ParametersDefinition?
) : () -> DeleteProductInBasketUseCase {
    override operator fun invoke(): DeleteProductInBasketUseCase {
        // Koin raises an exception here if the scope has no definition matching the type and
        // qualifier.
        return scope.get(qualifier = qualifier, parameters = parameters)
    }
}
