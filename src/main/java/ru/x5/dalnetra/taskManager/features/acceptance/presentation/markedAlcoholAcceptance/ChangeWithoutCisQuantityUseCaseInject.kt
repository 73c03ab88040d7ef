/*
 * Defers getting a ChangeWithoutCisQuantityUseCase until invoke runs, then fetches it from the
 * captured Koin scope. The lookup uses the optional qualifier and parameters given at
 * construction.
 */
package ru.x5.dalnetra.taskManager.features.acceptance.presentation.markedAlcoholAcceptance

import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier
import org.koin.core.scope.Scope
import ru.x5.dalnetra.taskManager.features.processes.acceptance.domain.usecases.markedAlcoholAcceptance.ChangeWithoutCisQuantityUseCase

private class ChangeWithoutCisQuantityUseCaseInject(
    private val scope: Scope,
    private val qualifier: Qualifier?,
    private val parameters: ParametersDefinition?
) : Function0<ChangeWithoutCisQuantityUseCase> {
    override operator fun invoke(): ChangeWithoutCisQuantityUseCase {
        // A null qualifier and null parameters make Koin resolve by type alone with no injected
        // parameters.
        return scope.get(qualifier, parameters)
    }
}
