/*
 * Wraps a Koin scope, an optional qualifier and optional parameters into a no-argument function
 * that resolves CreateMarkdownUseCase from that scope each time it is called.
 */
package ru.x5.aura.mgk.features.markdown.presentation.components.creation

import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier
import org.koin.core.scope.Scope
import ru.x5.aura.mgk.features.markdown.domain.usecase.CreateMarkdownUseCase

private class CreateMarkdownUseCaseInjector(
    private val scope: Scope,
    private val qualifier: Qualifier?,
    private val parameters: ParametersDefinition?,
) : (() -> CreateMarkdownUseCase) {

    override fun invoke(): CreateMarkdownUseCase {
        // Lookup is deferred to each call, so the scope must still be open whenever the function
        // runs.
        return scope.get(
            clazz = CreateMarkdownUseCase::class,
            qualifier = qualifier,
            parameters = parameters
        )
    }
}
