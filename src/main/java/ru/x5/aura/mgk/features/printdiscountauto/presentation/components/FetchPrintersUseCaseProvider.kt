/*
 * Wraps a Koin scope lookup of FetchPrintersUseCase as a plain function, so the use case is
 * obtained only when it is invoked.
 */
package ru.x5.aura.mgk.features.printdiscountauto.presentation.components

import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier
import org.koin.core.scope.Scope
import ru.x5.dalnetra.aura.common.features.print.settings.domain.useCase.FetchPrintersUseCase

class FetchPrintersUseCaseProvider(
    private val scope: Scope,
    private val qualifier: Qualifier?,
    private val parameters: (() -> ParametersHolder)?,
) : () -> FetchPrintersUseCase {
    /**
     * Each call repeats the lookup, and nothing is cached.
     */
    override fun invoke(): FetchPrintersUseCase =
        scope.get(FetchPrintersUseCase::class, qualifier, parameters)
}
