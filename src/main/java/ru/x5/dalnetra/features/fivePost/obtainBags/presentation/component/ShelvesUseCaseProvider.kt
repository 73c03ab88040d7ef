/*
 * Combines a Koin scope with an optional qualifier and parameter factory into a callable that
 * returns a GetShelvesUseCase each time it runs.
 */
package ru.x5.dalnetra.features.fivePost.obtainBags.presentation.component

import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier
import org.koin.core.scope.Scope
import ru.x5.dalnetra.features.fivePost.obtainBags.domain.usecase.GetShelvesUseCase

internal class ShelvesUseCaseProvider(
    private val scope: Scope,
    private val qualifier: Qualifier?,
    private val parameters: (() -> ParametersHolder)?,
) : () -> GetShelvesUseCase {
    /**
     * Each call delegates straight to scope.get; the parameters lambda, when present, is handed
     * over for Koin to evaluate.
     */
    override fun invoke() = scope.get<GetShelvesUseCase>(qualifier, parameters)
}
