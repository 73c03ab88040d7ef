/*
 * Fetches UpdateTaskAfterReassignedUseCase from a stored Koin scope only when invoked, so the
 * lookup waits until the function is first called.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.tasks.planogram.presentation.task

import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier
import org.koin.core.scope.Scope
import ru.x5.dalnetra.taskManager.unaMigration.features.tasks.planogram.domain.usecases.UpdateTaskAfterReassignedUseCase

class UpdateTaskAfterReassignedUseCaseProvider(
    private val scope: Scope,
    private val qualifier: Qualifier?,
    private val parameters: ParametersDefinition?) : Function0<UpdateTaskAfterReassignedUseCase> {

    /**
     * Every call repeats the lookup with the saved qualifier and parameters. If no definition
     * matches, Koin throws at this point.
     */
    override fun invoke(): UpdateTaskAfterReassignedUseCase {
        return scope.get(UpdateTaskAfterReassignedUseCase::class, qualifier, parameters)
    }
}
