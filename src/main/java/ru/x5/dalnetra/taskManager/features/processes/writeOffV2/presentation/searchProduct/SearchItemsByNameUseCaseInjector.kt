/*
 * Function object that fetches SearchItemsByNameUseCase from the scope it was built with, on every
 * call, passing the optional qualifier and parameters to Koin's get.
 */
package ru.x5.dalnetra.taskManager.features.processes.writeOffV2.presentation.searchProduct

import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier
import org.koin.core.scope.Scope

import ru.x5.dalnetra.taskManager.features.processes.writeOffV2.domain.useCase.SearchItemsByNameUseCase

private class SearchItemsByNameUseCaseInjector(
    private val scope: Scope,
    private val qualifier: Qualifier?,
    private val parameters: (() -> ParametersHolder)?,
) : () -> SearchItemsByNameUseCase {
    override fun invoke(): SearchItemsByNameUseCase =
        scope.get(qualifier, parameters)
}
