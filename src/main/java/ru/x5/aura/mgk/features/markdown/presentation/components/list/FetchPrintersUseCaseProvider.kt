/*
 * Exposes FetchPrintersUseCase, which lives in another package, as a lazy function over a Koin
 * scope that resolves it whenever the function is called.
 */
package ru.x5.aura.mgk.features.markdown.presentation.components.list

import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier
import org.koin.core.scope.Scope
import ru.x5.dalnetra.aura.common.features.print.settings.domain.useCase.FetchPrintersUseCase

class FetchPrintersUseCaseProvider(
    private val scope: Scope,
    private val qualifier: Qualifier?,
    private val parameters: (() -> ParametersHolder)?
) : () -> FetchPrintersUseCase {
    /**
     * The qualifier and parameters pass through unchanged.
     */
    override fun invoke(): FetchPrintersUseCase = scope.get(FetchPrintersUseCase::class, qualifier, parameters)
}
