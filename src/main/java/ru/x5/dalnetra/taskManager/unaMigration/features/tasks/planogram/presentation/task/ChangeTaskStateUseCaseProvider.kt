/*
 * Fetches ChangeTaskStateUseCase from a stored Koin scope only when invoked, so the lookup waits
 * until the use case is first needed.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.tasks.planogram.presentation.task

import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier
import org.koin.core.scope.Scope
import ru.x5.dalnetra.taskManager.unaMigration.features.tasks.planogram.domain.usecases.ChangeTaskStateUseCase

class ChangeTaskStateUseCaseProvider(
    private val scope: Scope,
    private val qualifier: Qualifier?,
    private val parameters: ParametersDefinition?
) : Function0<ChangeTaskStateUseCase> {
    /**
     * Uses the saved qualifier and parameters on each call. A null qualifier picks the unqualified
     * definition of the type.
     */
    override fun invoke(): ChangeTaskStateUseCase {
        return scope.get(ChangeTaskStateUseCase::class, qualifier, parameters)
    }
}
