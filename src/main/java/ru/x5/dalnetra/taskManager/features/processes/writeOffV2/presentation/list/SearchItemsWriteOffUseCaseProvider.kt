/*
 * Resolves a SearchItemsWriteOffUseCase from the held Koin scope on every invoke, passing the
 * stored qualifier and optional parameter factory to the reified get.
 */
package ru.x5.dalnetra.taskManager.features.processes.writeOffV2.presentation.list

import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier
import org.koin.core.scope.Scope
import ru.x5.dalnetra.taskManager.features.processes.writeOffV2.domain.useCase.SearchItemsWriteOffUseCase

private class SearchItemsWriteOffUseCaseProvider(
    private val scope: Scope,
    private val qualifier: Qualifier?,
    private val parameters: (() -> ParametersHolder)?
) : () -> SearchItemsWriteOffUseCase {

    override fun invoke(): SearchItemsWriteOffUseCase =
        scope.get<SearchItemsWriteOffUseCase>(qualifier, parameters)

}
