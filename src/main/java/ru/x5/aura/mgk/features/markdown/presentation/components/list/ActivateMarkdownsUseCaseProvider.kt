/*
 * Wraps a Koin scope, an optional qualifier and an optional parameter factory as a function that
 * looks up ActivateMarkdownsUseCase only when called.
 */
package ru.x5.aura.mgk.features.markdown.presentation.components.list

import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier
import org.koin.core.scope.Scope
import ru.x5.aura.mgk.features.markdown.domain.usecase.ActivateMarkdownsUseCase

class ActivateMarkdownsUseCaseProvider(
    private val scope: Scope,
    private val qualifier: Qualifier?,
    private val parameters: (() -> ParametersHolder)?
) : () -> ActivateMarkdownsUseCase {
    /**
     * The scope is queried again on each call, and Koin throws here if it has no matching
     * definition.
     */
    override fun invoke(): ActivateMarkdownsUseCase = scope.get(ActivateMarkdownsUseCase::class, qualifier, parameters)
}
