/*
 * Resolves a CheckIsNeedToRedirectUseCase from a Koin scope when invoked, passing on the optional
 * qualifier and parameter supplier given at construction.
 */
package ru.x5.dalnetra.features.fivePost.inventory.presentation.component

import ru.x5.dalnetra.features.fivePost.inventory.domain.usecase.CheckIsNeedToRedirectUseCase

internal class CheckIsNeedToRedirectUseCaseProvider(
    private val scope: org.koin.core.scope.Scope,
    private val qualifier: org.koin.core.qualifier.Qualifier?,
    private val parameters: (() -> org.koin.core.parameter.ParametersHolder)?,
) : () -> CheckIsNeedToRedirectUseCase {
    /**
     * Every call does a new scope lookup, so whether the same instance comes back depends on the
     * scope's definition.
     */
    override fun invoke(): CheckIsNeedToRedirectUseCase = scope.get(
        clazz = CheckIsNeedToRedirectUseCase::class,
        qualifier = qualifier,
        parameters = parameters,
    )
}
