/*
 * Supplies a LoadPositionsUseCase on demand by asking the captured Koin scope for it at invocation
 * time.
 */
package ru.x5.dalnetra.taskManager.features.acceptance.presentation.alcoholAcceptance

import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier
import org.koin.core.scope.Scope
import ru.x5.dalnetra.taskManager.features.processes.acceptance.domain.usecases.alcoholAcceptance.LoadPositionsUseCase

private class LoadPositionsUseCaseProvider(
    private val scope: Scope,
    private val qualifier: Qualifier?,
    private val parameters: ParametersDefinition?,
) : () -> LoadPositionsUseCase {

    /**
     * The stored qualifier and parameters are passed unchanged on every call, so repeated calls
     * perform identical lookups.
     */
    override fun invoke(): LoadPositionsUseCase =
        scope.get(qualifier = qualifier, parameters = parameters)
}
