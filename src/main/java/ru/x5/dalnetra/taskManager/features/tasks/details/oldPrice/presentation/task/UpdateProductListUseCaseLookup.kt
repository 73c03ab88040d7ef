/*
 * Provides an UpdateProductListUseCase lazily by querying the stored Koin scope on each call to
 * this function object.
 */
package ru.x5.dalnetra.taskManager.features.tasks.details.oldPrice.presentation.task

import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier
import org.koin.core.scope.Scope

import ru.x5.dalnetra.taskManager.features.tasks.details.oldPrice.domain.useCase.UpdateProductListUseCase

internal class UpdateProductListUseCaseLookup(
    private val scope: Scope,
    private val qualifier: Qualifier?,
    private val parameters: (() -> ParametersHolder)?,
) : () -> UpdateProductListUseCase {

    /**
     * Null qualifier or parameters are passed on as is, and a missing definition makes Koin's get
     * throw.
     */
    override fun invoke(): UpdateProductListUseCase =
        scope.get(qualifier = qualifier, parameters = parameters)
}
