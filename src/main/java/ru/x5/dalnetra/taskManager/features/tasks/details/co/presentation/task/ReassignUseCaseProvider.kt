/*
 * Provides ReassignUseCase by querying its Koin scope with the saved qualifier and parameters when
 * invoked.
 */
package ru.x5.dalnetra.taskManager.features.tasks.details.co.presentation.task

import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier
import org.koin.core.scope.Scope
import ru.x5.dalnetra.taskManager.unaMigration.features.tasks.reassign.domain.useCases.ReassignUseCase

private class ReassignUseCaseProvider(
    private val scope: Scope,
    private val qualifier: Qualifier?,
    private val parameters: ParametersDefinition?
) : () -> ReassignUseCase {
    override fun invoke(): ReassignUseCase {
        // Resolution happens per call, not once at construction.
        return scope.get(qualifier, parameters)
    }
}
