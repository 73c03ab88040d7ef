/*
 * Function object that gets SearchItemsWriteOffUseCase from the scope given at construction each
 * time it is invoked, handing Koin the optional qualifier and parameters.
 */
package ru.x5.dalnetra.taskManager.features.processes.writeOffV2.presentation.searchProduct

import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier
import org.koin.core.scope.Scope

import ru.x5.dalnetra.taskManager.features.processes.writeOffV2.domain.useCase.SearchItemsWriteOffUseCase

private class SearchItemsWriteOffUseCaseInjector(
    private val scope: Scope,
    private val qualifier: Qualifier?,
    private val parameters: (() -> ParametersHolder)?,
) : () -> SearchItemsWriteOffUseCase {
    override fun invoke(): SearchItemsWriteOffUseCase =
        scope.get(qualifier, parameters)
}
