/*
 * Supplies a LoadOldPriceUseCase on demand as a function value, resolving it from the held Koin
 * scope with the stored qualifier and parameters.
 */
package ru.x5.dalnetra.taskManager.features.tasks.details.oldPrice.presentation.task

import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier
import org.koin.core.scope.Scope

import ru.x5.dalnetra.taskManager.features.tasks.details.oldPrice.domain.useCase.LoadOldPriceUseCase

internal class LoadOldPriceUseCaseLookup(
    private val scope: Scope,
    private val qualifier: Qualifier?,
    private val parameters: (() -> ParametersHolder)?,
) : () -> LoadOldPriceUseCase {

    /**
     * The lookup runs on every call, not when the object is constructed.
     */
    override fun invoke(): LoadOldPriceUseCase =
        scope.get(qualifier = qualifier, parameters = parameters)
}
