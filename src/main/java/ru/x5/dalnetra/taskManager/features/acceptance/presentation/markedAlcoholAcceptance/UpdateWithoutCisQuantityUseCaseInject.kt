/*
 * Defers getting an UpdateWithoutCisQuantityUseCase until invoke runs. At that point it is fetched
 * from the captured Koin scope with the stored optional qualifier and parameters.
 */
package ru.x5.dalnetra.taskManager.features.acceptance.presentation.markedAlcoholAcceptance

import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier
import org.koin.core.scope.Scope
import ru.x5.dalnetra.taskManager.features.processes.acceptance.domain.usecases.markedAlcoholAcceptance.UpdateWithoutCisQuantityUseCase

private class UpdateWithoutCisQuantityUseCaseInject(
    private val scope: Scope,
    private val qualifier: Qualifier?,
    private val parameters: ParametersDefinition?
) : Function0<UpdateWithoutCisQuantityUseCase> {
    override operator fun invoke(): UpdateWithoutCisQuantityUseCase {
        return scope.get(qualifier, parameters)
    }
}
