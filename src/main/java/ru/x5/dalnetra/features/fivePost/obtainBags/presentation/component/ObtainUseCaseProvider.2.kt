/*
 * Holds a Koin scope with an optional qualifier and parameter factory, and exposes them as a
 * no-argument function that returns an ObtainUseCase.
 */
package ru.x5.dalnetra.features.fivePost.obtainBags.presentation.component

import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier
import org.koin.core.scope.Scope
import ru.x5.dalnetra.features.fivePost.obtainBags.domain.usecase.ObtainUseCase

internal class ObtainUseCaseProvider(
    private val scope: Scope,
    private val qualifier: Qualifier?,
    private val parameters: (() -> ParametersHolder)?,
) : () -> ObtainUseCase {
    /**
     * Every call performs a fresh scope lookup; instance reuse follows how the use case is
     * registered.
     */
    override fun invoke() = scope.get<ObtainUseCase>(qualifier, parameters)
}
