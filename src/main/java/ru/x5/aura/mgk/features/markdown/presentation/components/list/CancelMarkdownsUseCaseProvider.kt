/*
 * Acts as a no-argument function that fetches CancelMarkdownsUseCase from the stored Koin scope
 * each time it is invoked.
 */
package ru.x5.aura.mgk.features.markdown.presentation.components.list

import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier
import org.koin.core.scope.Scope
import ru.x5.aura.mgk.features.markdown.domain.usecase.CancelMarkdownsUseCase

class CancelMarkdownsUseCaseProvider(
    private val scope: Scope,
    private val qualifier: Qualifier?,
    private val parameters: (() -> ParametersHolder)?
) : () -> CancelMarkdownsUseCase {
    /**
     * A null qualifier selects the unqualified definition, and null parameters pass none to it.
     */
    override fun invoke(): CancelMarkdownsUseCase = scope.get(CancelMarkdownsUseCase::class, qualifier, parameters)
}
