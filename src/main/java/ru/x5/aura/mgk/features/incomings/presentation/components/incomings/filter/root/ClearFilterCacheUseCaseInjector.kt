/*
 * Wraps a Koin scope, an optional qualifier and an optional parameter supplier as a zero-argument
 * function, so that a ClearFilterCacheUseCase is resolved from the scope only when invoked.
 */
package ru.x5.aura.mgk.features.incomings.presentation.components.incomings.filter.root

import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier
import org.koin.core.scope.Scope

import ru.x5.aura.mgk.features.incomings.domain.usecase.ClearFilterCacheUseCase

private class ClearFilterCacheUseCaseInjector(
    private val scope: Scope,
    private val qualifier: Qualifier?,
    private val parameters: (() -> ParametersHolder)?,
): () -> ClearFilterCacheUseCase {
    override fun invoke(): ClearFilterCacheUseCase {
        // Each call asks the scope again, so whether callers get the same instance depends on how
        // the definition is registered.
        return scope.get(qualifier = qualifier, parameters = parameters)
    }
}
