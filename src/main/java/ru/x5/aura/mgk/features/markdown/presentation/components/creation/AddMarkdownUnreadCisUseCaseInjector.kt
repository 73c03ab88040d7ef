/*
 * Wraps a Koin scope, an optional qualifier and optional parameters into a no-argument function
 * that resolves AddMarkdownUnreadCisUseCase from that scope on each invocation.
 */
package ru.x5.aura.mgk.features.markdown.presentation.components.creation

import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier
import org.koin.core.scope.Scope
import ru.x5.aura.mgk.features.markdown.domain.usecase.AddMarkdownUnreadCisUseCase

private class AddMarkdownUnreadCisUseCaseInjector(
    private val scope: Scope,
    private val qualifier: Qualifier?,
    private val parameters: ParametersDefinition?,
) : (() -> AddMarkdownUnreadCisUseCase) {

    override fun invoke(): AddMarkdownUnreadCisUseCase {
        // Nothing is cached here, so each call performs a fresh scope lookup, and the scope has to
        // remain open until the last call.
        return scope.get(
            clazz = AddMarkdownUnreadCisUseCase::class,
            qualifier = qualifier,
            parameters = parameters
        )
    }
}
