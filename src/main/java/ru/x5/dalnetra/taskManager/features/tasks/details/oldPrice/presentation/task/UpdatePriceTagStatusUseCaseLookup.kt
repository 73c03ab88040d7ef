/*
 * Serves as a function value that looks up an UpdatePriceTagStatusUseCase in the captured Koin
 * scope whenever it is called.
 */
package ru.x5.dalnetra.taskManager.features.tasks.details.oldPrice.presentation.task

import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier
import org.koin.core.scope.Scope

import ru.x5.dalnetra.taskManager.features.tasks.details.oldPrice.domain.useCase.UpdatePriceTagStatusUseCase

internal class UpdatePriceTagStatusUseCaseLookup(
    private val scope: Scope,
    private val qualifier: Qualifier?,
    private val parameters: (() -> ParametersHolder)?,
) : () -> UpdatePriceTagStatusUseCase {

    /**
     * No instance is cached here, so every call goes back to the scope with the same qualifier and
     * parameters factory.
     */
    override fun invoke(): UpdatePriceTagStatusUseCase =
        scope.get(qualifier = qualifier, parameters = parameters)
}
