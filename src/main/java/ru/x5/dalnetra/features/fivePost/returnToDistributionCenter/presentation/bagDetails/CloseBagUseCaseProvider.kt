/*
 * Defers fetching a CloseBagUseCase from a Koin scope until this function value is called, using
 * the stored qualifier and parameters.
 */
package ru.x5.dalnetra.features.fivePost.returnToDistributionCenter.presentation.bagDetails

import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier
import org.koin.core.scope.Scope
import ru.x5.dalnetra.features.fivePost.returnToDistributionCenter.domain.usecase.CloseBagUseCase

private class CloseBagUseCaseProvider(
    private val scope: Scope,
    private val qualifier: Qualifier?,
    private val parameters: ParametersDefinition?
) : () -> CloseBagUseCase {
    /**
     * Every invocation performs a fresh scope lookup.
     */
    override fun invoke(): CloseBagUseCase = 
        scope.get<CloseBagUseCase>(qualifier, parameters)
}
