/*
 * Resolves a PrintActOfAcceptanceTransferUseCase from the Koin scope each time this no-argument
 * function is invoked.
 */
package ru.x5.dalnetra.features.fivePost.returnToDistributionCenter.presentation.bagDetails

import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier
import org.koin.core.scope.Scope

import ru.x5.dalnetra.features.fivePost.returnToDistributionCenter.domain.usecase.PrintActOfAcceptanceTransferUseCase

class PrintActOfAcceptanceTransferUseCaseProvider(
    private val scope: Scope,
    private val qualifier: Qualifier?,
    private val parameters: ParametersDefinition?,
) : () -> PrintActOfAcceptanceTransferUseCase {
    override fun invoke(): PrintActOfAcceptanceTransferUseCase {
        // The stored qualifier and parameters are passed on every call, and the Koin definition
        // decides whether a new instance is returned, so callers get an instance on demand.
        return scope.get(qualifier, parameters)
    }
}
