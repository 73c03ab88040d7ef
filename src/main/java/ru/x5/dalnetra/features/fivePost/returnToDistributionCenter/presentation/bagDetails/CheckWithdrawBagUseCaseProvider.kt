/*
 * Turns a Koin scope lookup of CheckWithdrawBagUseCase into a no-argument function, so the use
 * case is fetched only when invoked.
 */
package ru.x5.dalnetra.features.fivePost.returnToDistributionCenter.presentation.bagDetails

import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier
import org.koin.core.scope.Scope
import ru.x5.dalnetra.features.fivePost.returnToDistributionCenter.domain.usecase.CheckWithdrawBagUseCase

private class CheckWithdrawBagUseCaseProvider(
    private val scope: Scope,
    private val qualifier: Qualifier?,
    private val parameters: ParametersDefinition?
) : () -> CheckWithdrawBagUseCase {
    /**
     * Each call repeats the lookup, reusing the qualifier and parameters given at construction.
     */
    override fun invoke(): CheckWithdrawBagUseCase = 
        scope.get<CheckWithdrawBagUseCase>(qualifier, parameters)
}
