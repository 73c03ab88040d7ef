/*
 * Turns a Koin scope lookup of CheckOpenBagUseCase into a no-argument function, so the use case is
 * fetched only when invoked.
 */
package ru.x5.dalnetra.features.fivePost.returnToDistributionCenter.presentation.bagDetails

import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier
import org.koin.core.scope.Scope
import ru.x5.dalnetra.features.fivePost.returnToDistributionCenter.domain.usecase.CheckOpenBagUseCase

private class CheckOpenBagUseCaseProvider(
    private val scope: Scope,
    private val qualifier: Qualifier?,
    private val parameters: ParametersDefinition?
) : () -> CheckOpenBagUseCase {
    /**
     * Each call repeats the lookup with the same qualifier and parameters.
     */
    override fun invoke(): CheckOpenBagUseCase = 
        scope.get<CheckOpenBagUseCase>(qualifier, parameters)
}
