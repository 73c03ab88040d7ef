/*
 * Turns a Koin scope plus lookup options into a function that returns ChangeMarkdownPriceUseCase,
 * so the dependency is resolved when the function is called rather than when this object is built.
 */
package ru.x5.aura.mgk.features.markdown.presentation.components.list

import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier
import org.koin.core.scope.Scope
import ru.x5.aura.mgk.features.markdown.domain.usecase.ChangeMarkdownPriceUseCase

class ChangeMarkdownPriceUseCaseProvider(
    private val scope: Scope,
    private val qualifier: Qualifier?,
    private val parameters: (() -> ParametersHolder)?
) : () -> ChangeMarkdownPriceUseCase {
    /**
     * The parameters lambda is handed to Koin as it is.
     */
    override fun invoke(): ChangeMarkdownPriceUseCase = scope.get(ChangeMarkdownPriceUseCase::class, qualifier, parameters)
}
