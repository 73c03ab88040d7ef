/*
 * Resolves SearchPalletsByPluUseCase from a fixed Koin scope on each call, passing the qualifier
 * and parameters through unchanged.
 */
package ru.x5.dalnetra.taskManager.features.acceptance.presentation.searchPallet

import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier
import org.koin.core.scope.Scope

import ru.x5.dalnetra.taskManager.features.processes.acceptance.domain.usecases.searchPallet.SearchPalletsByPluUseCase

class SearchPalletsByPluUseCaseLookup(
    private val scope: Scope,
    private val qualifier: Qualifier?,
    private val parameters: (() -> ParametersHolder)?,
) : () -> SearchPalletsByPluUseCase {
    /**
     * Each invocation calls scope.get again; whether that returns a fresh instance depends on the
     * Koin definition.
     */
    override fun invoke(): SearchPalletsByPluUseCase =
        scope.get(qualifier = qualifier, parameters = parameters)
}
