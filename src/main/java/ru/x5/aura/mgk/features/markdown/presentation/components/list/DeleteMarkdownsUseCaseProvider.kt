/*
 * Lets callers obtain DeleteMarkdownsUseCase through a plain function type, passing each request
 * on to the given Koin scope.
 */
package ru.x5.aura.mgk.features.markdown.presentation.components.list

import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier
import org.koin.core.scope.Scope
import ru.x5.aura.mgk.features.markdown.domain.usecase.DeleteMarkdownsUseCase

class DeleteMarkdownsUseCaseProvider(
    private val scope: Scope,
    private val qualifier: Qualifier?,
    private val parameters: (() -> ParametersHolder)?
) : () -> DeleteMarkdownsUseCase {
    /**
     * Koin throws if the scope holds no matching definition.
     */
    override fun invoke(): DeleteMarkdownsUseCase = scope.get(DeleteMarkdownsUseCase::class, qualifier, parameters)
}
