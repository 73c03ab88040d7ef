/*
 * Resolves an AddParcelToBagUseCase from the Koin scope each time this no-argument function is
 * invoked.
 */
package ru.x5.dalnetra.features.fivePost.returnToDistributionCenter.presentation.bagDetails

import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier
import org.koin.core.scope.Scope

import ru.x5.dalnetra.features.fivePost.returnToDistributionCenter.domain.usecase.AddParcelToBagUseCase

class AddParcelToBagUseCaseProvider(
    private val scope: Scope,
    private val qualifier: Qualifier?,
    private val parameters: ParametersDefinition?,
) : () -> AddParcelToBagUseCase {
    override fun invoke(): AddParcelToBagUseCase {
        // The stored qualifier and parameters are passed on every call, and the Koin definition
        // decides whether a new instance is returned.
        return scope.get(qualifier, parameters)
    }
}
