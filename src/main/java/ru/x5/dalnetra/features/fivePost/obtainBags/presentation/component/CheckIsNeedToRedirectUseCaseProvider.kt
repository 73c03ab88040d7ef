/*
 * Supplies a CheckIsNeedToRedirectUseCase as a no-argument function. Each call resolves it from
 * the given Koin scope with the stored qualifier and lazy parameters, so whether it returns a new
 * or shared instance depends on how the scope defines it.
 */
package ru.x5.dalnetra.features.fivePost.obtainBags.presentation.component

import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier
import org.koin.core.scope.Scope
import ru.x5.dalnetra.features.fivePost.obtainBags.domain.usecase.CheckIsNeedToRedirectUseCase

class CheckIsNeedToRedirectUseCaseProvider(
    private val scope: Scope,
    private val qualifier: Qualifier?,
    private val parameters: (() -> ParametersHolder)?,
) : () -> CheckIsNeedToRedirectUseCase {

    override fun invoke(): CheckIsNeedToRedirectUseCase {
        return scope.get(
            clazz = CheckIsNeedToRedirectUseCase::class,
            qualifier = qualifier,
            parameters = parameters
        )
    }
}
