/*
 * Supplies ReassignUseCase through a () -> ReassignUseCase function, asking the stored Koin scope
 * for it on each call.
 */
package ru.x5.dalnetra.taskManager.features.tasks.details.top.presentation.task

import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier
import org.koin.core.scope.Scope
import ru.x5.dalnetra.taskManager.unaMigration.features.tasks.reassign.domain.useCases.ReassignUseCase

class ReassignUseCaseProvider(
    private val scope: Scope,
    private val qualifier: Qualifier?,
    private val parameters: (() -> ParametersHolder)?
) : () -> ReassignUseCase {
    override fun invoke(): ReassignUseCase {
        // Passing null qualifier and parameters falls back to the unqualified definition without
        // arguments.
        return scope.get(ReassignUseCase::class, qualifier, parameters)
    }
}
