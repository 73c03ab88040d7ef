/*
 * Turns a Koin scope plus an optional qualifier and parameters into a function that yields
 * AddProductToQueuePrintUseCase when invoked.
 */
package ru.x5.dalnetra.features.basketProducts.presentation.basket.component

import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier
import org.koin.core.scope.Scope
import ru.x5.dalnetra.features.basketProducts.domain.useCase.AddProductToQueuePrintUseCase

class AddProductToQueuePrintUseCaseProvider(
    private val scope: Scope,
    private val qualifier: Qualifier?,
    private val parameters: ParametersDefinition?
) : () -> AddProductToQueuePrintUseCase {
    override operator fun invoke(): AddProductToQueuePrintUseCase {
        // Nothing is resolved before this call; whether repeated calls share one instance depends
        // on how the scope defines it.
        return scope.get(qualifier = qualifier, parameters = parameters)
    }
}
