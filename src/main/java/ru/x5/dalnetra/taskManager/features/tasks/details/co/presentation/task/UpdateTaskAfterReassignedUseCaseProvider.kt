/*
 * Looks up UpdateTaskAfterReassignedUseCase in the captured Koin scope each time the function is
 * invoked.
 */
package ru.x5.dalnetra.taskManager.features.tasks.details.co.presentation.task

import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier
import org.koin.core.scope.Scope
import ru.x5.dalnetra.taskManager.features.tasks.details.co.domain.useCase.UpdateTaskAfterReassignedUseCase

private class UpdateTaskAfterReassignedUseCaseProvider(
    private val scope: Scope,
    private val qualifier: Qualifier?,
    private val parameters: ParametersDefinition?
) : () -> UpdateTaskAfterReassignedUseCase {
    override fun invoke(): UpdateTaskAfterReassignedUseCase {
        // Lookup is deferred until invocation; an absent definition fails only then.
        return scope.get(qualifier, parameters)
    }
}
