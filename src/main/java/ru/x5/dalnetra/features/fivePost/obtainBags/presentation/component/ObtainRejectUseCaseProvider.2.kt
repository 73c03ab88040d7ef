/*
 * Turns a Koin scope, an optional qualifier and an optional parameter factory into a plain
 * function that resolves an ObtainRejectUseCase on demand.
 */
package ru.x5.dalnetra.features.fivePost.obtainBags.presentation.component

import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier
import org.koin.core.scope.Scope
import ru.x5.dalnetra.features.fivePost.obtainBags.domain.usecase.ObtainRejectUseCase

internal class ObtainRejectUseCaseProvider(
    private val scope: Scope,
    private val qualifier: Qualifier?,
    private val parameters: (() -> ParametersHolder)?,
) : () -> ObtainRejectUseCase {
    /**
     * Nothing is cached here; each invocation asks the scope again and passes the qualifier and
     * parameters through unchanged.
     */
    override fun invoke() = scope.get<ObtainRejectUseCase>(qualifier, parameters)
}
