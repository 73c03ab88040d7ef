/*
 * Fetches ReassignUseCase, which lives in the reassign feature, from a stored Koin scope only when
 * invoked.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.tasks.planogram.presentation.task

import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier
import org.koin.core.scope.Scope
import ru.x5.dalnetra.taskManager.unaMigration.features.tasks.reassign.domain.useCases.ReassignUseCase

class ReassignUseCaseProvider(
    private val scope: Scope,
    private val qualifier: Qualifier?,
    private val parameters: ParametersDefinition?
) : Function0<ReassignUseCase> {
    /**
     * Uses the saved qualifier and parameters on each call. Nothing is cached, so repeated calls
     * go back to the scope.
     */
    override fun invoke(): ReassignUseCase {
        return scope.get(ReassignUseCase::class, qualifier, parameters)
    }

}
