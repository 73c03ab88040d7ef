/*
 * Defers fetching an OpenBagUseCase from a Koin scope until this function value is called, using
 * the stored qualifier and parameters.
 */
package ru.x5.dalnetra.features.fivePost.returnToDistributionCenter.presentation.bagDetails

import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier
import org.koin.core.scope.Scope
import ru.x5.dalnetra.features.fivePost.returnToDistributionCenter.domain.usecase.OpenBagUseCase

private class OpenBagUseCaseProvider(
    private val scope: Scope,
    private val qualifier: Qualifier?,
    private val parameters: ParametersDefinition?
) : () -> OpenBagUseCase {
    /**
     * Every invocation performs a fresh scope lookup.
     */
    override fun invoke(): OpenBagUseCase = 
        scope.get<OpenBagUseCase>(qualifier, parameters)
}
