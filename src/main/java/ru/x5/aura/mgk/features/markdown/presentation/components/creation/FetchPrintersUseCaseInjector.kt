/*
 * Wraps a Koin scope, an optional qualifier and optional parameters into a no-argument function
 * that resolves FetchPrintersUseCase from that scope each time it is invoked.
 */
package ru.x5.aura.mgk.features.markdown.presentation.components.creation

import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier
import org.koin.core.scope.Scope
import ru.x5.dalnetra.aura.common.features.print.settings.domain.useCase.FetchPrintersUseCase

private class FetchPrintersUseCaseInjector(
    private val scope: Scope,
    private val qualifier: Qualifier?,
    private val parameters: ParametersDefinition?,
) : (() -> FetchPrintersUseCase) {

    override fun invoke(): FetchPrintersUseCase {
        // Nothing is cached, so every call does a fresh lookup, and the scope has to stay open
        // until the last call.
        return scope.get(
            clazz = FetchPrintersUseCase::class,
            qualifier = qualifier,
            parameters = parameters
        )
    }
}
