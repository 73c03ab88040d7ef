/*
 * Defers resolving FetchPrintersUseCase from the stored Koin scope until called, and forwards the
 * held qualifier and parameters to that scope's get.
 */
package ru.x5.aura.mgk.features.processes.requestmark.presentation.components.list

import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier
import org.koin.core.scope.Scope
import ru.x5.dalnetra.aura.common.features.print.settings.domain.useCase.FetchPrintersUseCase

private class InjectFetchPrintersUseCase(
    private val scope: Scope,
    private val qualifier: Qualifier?,
    private val parameters: ParametersDefinition?
) : () -> FetchPrintersUseCase {
    override fun invoke(): FetchPrintersUseCase {
        // Each call does a fresh lookup, and nothing is kept.
        return scope.get(qualifier = qualifier, parameters = parameters)
    }
}
