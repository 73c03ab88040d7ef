/*
 * Defers resolving a DeleteAllMarkdownCisesUseCase from a given Koin scope until the function is
 * invoked, passing the stored qualifier and parameters on each call.
 */
package ru.x5.aura.mgk.features.markdown.presentation.components.creation

import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier
import org.koin.core.scope.Scope
import ru.x5.aura.mgk.features.markdown.domain.usecase.DeleteAllMarkdownCisesUseCase

class DeleteAllMarkdownCisesUseCaseProvider(
    private val scope: Scope,
    private val qualifier: Qualifier?,
    private val parameters: ParametersDefinition?,
) : () -> DeleteAllMarkdownCisesUseCase {
    override fun invoke(): DeleteAllMarkdownCisesUseCase {
        // A null qualifier or null parameters are passed through to Koin unchanged.
        return scope.get(clazz = DeleteAllMarkdownCisesUseCase::class, qualifier, parameters)
    }
}
