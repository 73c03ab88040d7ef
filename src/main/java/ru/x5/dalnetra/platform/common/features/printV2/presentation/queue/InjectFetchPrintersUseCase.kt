/*
 * Wraps a Koin scope lookup of FetchPrintersUseCase in a function value, so the use case is
 * resolved only when the function is invoked.
 */
package ru.x5.dalnetra.platform.common.features.printV2.presentation.queue

import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier
import org.koin.core.scope.Scope

import ru.x5.dalnetra.platform.common.features.printV2.settings.domain.useCase.FetchPrintersUseCase

internal class InjectFetchPrintersUseCase(
    private val scope: Scope,
    private val qualifier: Qualifier?,
    private val parameters: ParametersDefinition?,
): () -> FetchPrintersUseCase {
    override fun invoke(): FetchPrintersUseCase {
        // The stored qualifier and parameters pass through unchanged; a null qualifier selects the
        // unqualified definition.
        return scope.get<FetchPrintersUseCase>(qualifier, parameters)
    }
}
