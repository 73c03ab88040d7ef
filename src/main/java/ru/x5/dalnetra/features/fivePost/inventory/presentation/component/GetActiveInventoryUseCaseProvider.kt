/*
 * Resolves a GetActiveInventoryUseCase from a Koin scope on demand, using the optional qualifier
 * and parameter supplier captured at construction.
 */
package ru.x5.dalnetra.features.fivePost.inventory.presentation.component

import ru.x5.dalnetra.features.fivePost.inventory.domain.usecase.GetActiveInventoryUseCase

internal class GetActiveInventoryUseCaseProvider(
    private val scope: org.koin.core.scope.Scope,
    private val qualifier: org.koin.core.qualifier.Qualifier?,
    private val parameters: (() -> org.koin.core.parameter.ParametersHolder)?,
) : () -> GetActiveInventoryUseCase {
    /**
     * Nothing is cached here: each invocation asks the scope again, and a missing definition fails
     * at this call, not at construction.
     */
    override fun invoke(): GetActiveInventoryUseCase = scope.get(
        clazz = GetActiveInventoryUseCase::class,
        qualifier = qualifier,
        parameters = parameters,
    )
}
