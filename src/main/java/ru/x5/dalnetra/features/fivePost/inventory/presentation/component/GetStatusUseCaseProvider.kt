/*
 * Resolves a GetStatusUseCase from a Koin scope when invoked, using the optional qualifier and
 * parameter supplier held by the provider.
 */
package ru.x5.dalnetra.features.fivePost.inventory.presentation.component

import ru.x5.dalnetra.features.fivePost.inventory.domain.usecase.GetStatusUseCase

internal class GetStatusUseCaseProvider(
    private val scope: org.koin.core.scope.Scope,
    private val qualifier: org.koin.core.qualifier.Qualifier?,
    private val parameters: (() -> org.koin.core.parameter.ParametersHolder)?,
) : () -> GetStatusUseCase {
    /**
     * Resolution happens on every call; a missing definition surfaces here as a scope error.
     */
    override fun invoke(): GetStatusUseCase = scope.get(
        clazz = GetStatusUseCase::class,
        qualifier = qualifier,
        parameters = parameters,
    )
}
