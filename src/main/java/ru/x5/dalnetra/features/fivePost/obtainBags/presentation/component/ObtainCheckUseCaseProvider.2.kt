/*
 * Wraps a Koin scope, an optional qualifier and an optional parameter factory into a no-argument
 * function that yields an ObtainCheckUseCase.
 */
package ru.x5.dalnetra.features.fivePost.obtainBags.presentation.component

import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier
import org.koin.core.scope.Scope
import ru.x5.dalnetra.features.fivePost.obtainBags.domain.usecase.ObtainCheckUseCase

internal class ObtainCheckUseCaseProvider(
    private val scope: Scope,
    private val qualifier: Qualifier?,
    private val parameters: (() -> ParametersHolder)?,
) : () -> ObtainCheckUseCase {
    /**
     * Looks up the scope on each call, so whether the same instance returns depends on the Koin
     * definition.
     */
    override fun invoke() = scope.get<ObtainCheckUseCase>(qualifier, parameters)
}
