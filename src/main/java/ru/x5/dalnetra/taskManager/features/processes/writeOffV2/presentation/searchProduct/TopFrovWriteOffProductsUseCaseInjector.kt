/*
 * Function object that fetches GetTopFrovWriteOffProductsUseCase from the scope it holds each time
 * it runs, passing the optional qualifier and parameters to Koin's get.
 */
package ru.x5.dalnetra.taskManager.features.processes.writeOffV2.presentation.searchProduct

import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier
import org.koin.core.scope.Scope

import ru.x5.dalnetra.taskManager.features.processes.writeOffV2.domain.useCase.GetTopFrovWriteOffProductsUseCase

private class TopFrovWriteOffProductsUseCaseInjector(
    private val scope: Scope,
    private val qualifier: Qualifier?,
    private val parameters: (() -> ParametersHolder)?,
) : () -> GetTopFrovWriteOffProductsUseCase {
    override fun invoke(): GetTopFrovWriteOffProductsUseCase =
        scope.get(qualifier, parameters)
}
