/*
 * Exposes UpdateTaskAfterReassignedUseCase as a no-argument function that resolves it from the
 * held Koin scope whenever it is invoked.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.tasks.expirationDates.presentation.task

import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier
import org.koin.core.scope.Scope
import ru.x5.dalnetra.taskManager.unaMigration.features.tasks.expirationDates.domain.useCases.UpdateTaskAfterReassignedUseCase

class UpdateTaskAfterReassignedUseCaseProvider(
    private val scope: Scope,
    private val qualifier: Qualifier?,
    private val parameters: (() -> ParametersHolder)?,
) : Function0<Any?> {
    /**
     * The lookup uses the stored qualifier and parameter supplier, either of which may be null.
     */
    override fun invoke(): Any? =
        scope.get(UpdateTaskAfterReassignedUseCase::class, qualifier, parameters)
}
