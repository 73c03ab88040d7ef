/*
 * Wraps a Koin scope, an optional qualifier and optional parameters into a no-argument function
 * that resolves AddMarkdownCisUseCase from that scope each time it is invoked.
 */
package ru.x5.aura.mgk.features.markdown.presentation.components.creation

import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier
import org.koin.core.scope.Scope
import ru.x5.aura.mgk.features.markdown.domain.usecase.AddMarkdownCisUseCase

private class AddMarkdownCisUseCaseInjector(
    private val scope: Scope,
    private val qualifier: Qualifier?,
    private val parameters: ParametersDefinition?,
) : (() -> AddMarkdownCisUseCase) {

    override fun invoke(): AddMarkdownCisUseCase {
        // Lookup happens on every call rather than at construction, so the scope must still be
        // open when the function is invoked.
        return scope.get(
            clazz = AddMarkdownCisUseCase::class,
            qualifier = qualifier,
            parameters = parameters
        )
    }
}
