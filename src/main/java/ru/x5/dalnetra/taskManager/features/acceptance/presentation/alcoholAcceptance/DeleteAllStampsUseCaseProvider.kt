/*
 * Resolves a DeleteAllStampsUseCase from the given Koin scope each time it is invoked, so the
 * lookup happens only when the use case is needed.
 */
package ru.x5.dalnetra.taskManager.features.acceptance.presentation.alcoholAcceptance

import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier
import org.koin.core.scope.Scope
import ru.x5.dalnetra.taskManager.features.processes.acceptance.domain.usecases.alcoholAcceptance.DeleteAllStampsUseCase

private class DeleteAllStampsUseCaseProvider(
    private val scope: Scope,
    private val qualifier: Qualifier?,
    private val parameters: ParametersDefinition?,
) : () -> DeleteAllStampsUseCase {

    /**
     * Each call repeats the lookup with the same qualifier and parameters; whether it returns a
     * new or shared instance depends on how the definition is registered.
     */
    override fun invoke(): DeleteAllStampsUseCase =
        scope.get(qualifier = qualifier, parameters = parameters)
}
