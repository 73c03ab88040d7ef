/*
 * Supplies DeleteMarkdownCisUseCase on demand by querying the captured Koin scope with the
 * captured qualifier and parameters each time it is invoked.
 */
package ru.x5.aura.mgk.features.markdown.presentation.components.list

import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier
import org.koin.core.scope.Scope
import ru.x5.aura.mgk.features.markdown.domain.usecase.DeleteMarkdownCisUseCase

class DeleteMarkdownCisUseCaseProvider(
    private val scope: Scope,
    private val qualifier: Qualifier?,
    private val parameters: (() -> ParametersHolder)?
) : () -> DeleteMarkdownCisUseCase {
    /**
     * Whether separate calls share one instance depends on how the definition is registered.
     */
    override fun invoke(): DeleteMarkdownCisUseCase = scope.get(DeleteMarkdownCisUseCase::class, qualifier, parameters)
}
