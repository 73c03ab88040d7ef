/*
 * Resolves AddPalletToArrivalUseCase from a Koin scope only when invoked, through a no-argument
 * function, so the holder does not need to touch Koin itself.
 */
package ru.x5.dalnetra.taskManager.features.acceptance.presentation.palletsOverview

import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier
import org.koin.core.scope.Scope

import ru.x5.dalnetra.taskManager.features.processes.acceptance.domain.usecases.palletsOverview.AddPalletToArrivalUseCase

private class AddPalletToArrivalUseCaseProvider(
    private val scope: Scope,
    private val qualifier: Qualifier?,
    private val parameters: ParametersDefinition?,
) : () -> AddPalletToArrivalUseCase {
    /**
     * Each call goes back to the scope. A null qualifier selects the default definition, and Koin
     * throws if nothing matches.
     */
    override fun invoke(): AddPalletToArrivalUseCase = scope.get(
        clazz = AddPalletToArrivalUseCase::class,
        qualifier = qualifier,
        parameters = parameters,
    )
}
