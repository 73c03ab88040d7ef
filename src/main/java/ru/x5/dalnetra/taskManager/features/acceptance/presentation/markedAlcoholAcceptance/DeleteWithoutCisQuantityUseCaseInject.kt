/*
 * Lazily provides a DeleteWithoutCisQuantityUseCase. Each invoke resolves it from the Koin scope
 * held since construction, using the optional qualifier and parameters, so nothing is looked up
 * before the first call.
 */
package ru.x5.dalnetra.taskManager.features.acceptance.presentation.markedAlcoholAcceptance

import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier
import org.koin.core.scope.Scope
import ru.x5.dalnetra.taskManager.features.processes.acceptance.domain.usecases.markedAlcoholAcceptance.DeleteWithoutCisQuantityUseCase

private class DeleteWithoutCisQuantityUseCaseInject(
    private val scope: Scope,
    private val qualifier: Qualifier?,
    private val parameters: ParametersDefinition?
) : Function0<DeleteWithoutCisQuantityUseCase> {
    override operator fun invoke(): DeleteWithoutCisQuantityUseCase {
        return scope.get(qualifier, parameters)
    }
}
