/*
 * Binds a Koin scope, an optional qualifier and an optional parameter factory into a no-argument
 * function that produces a CheckIsNeedToRedirectUseCase.
 */
package ru.x5.dalnetra.features.fivePost.obtainBags.presentation.component

import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier
import org.koin.core.scope.Scope
import ru.x5.dalnetra.features.fivePost.obtainBags.domain.usecase.CheckIsNeedToRedirectUseCase

internal class RedirectCheckUseCaseProvider(
    private val scope: Scope,
    private val qualifier: Qualifier?,
    private val parameters: (() -> ParametersHolder)?,
) : () -> CheckIsNeedToRedirectUseCase {
    /**
     * Resolution is deferred to each call; a missing definition fails here, not when the provider
     * is created.
     */
    override fun invoke() = scope.get<CheckIsNeedToRedirectUseCase>(qualifier, parameters)
}
