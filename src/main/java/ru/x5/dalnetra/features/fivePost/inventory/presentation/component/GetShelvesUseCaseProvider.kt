/*
 * Resolves a GetShelvesUseCase from a Koin scope when invoked, with the stored optional qualifier
 * and parameter supplier.
 */
package ru.x5.dalnetra.features.fivePost.inventory.presentation.component

import ru.x5.dalnetra.features.fivePost.inventory.domain.usecase.GetShelvesUseCase

internal class GetShelvesUseCaseProvider(
    private val scope: org.koin.core.scope.Scope,
    private val qualifier: org.koin.core.qualifier.Qualifier?,
    private val parameters: (() -> org.koin.core.parameter.ParametersHolder)?,
) : () -> GetShelvesUseCase {
    /**
     * Lookup is deferred to each invocation, so constructing the provider never touches the scope.
     */
    override fun invoke(): GetShelvesUseCase = scope.get(
        clazz = GetShelvesUseCase::class,
        qualifier = qualifier,
        parameters = parameters,
    )
}
