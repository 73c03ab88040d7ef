/*
 * Fetches LoadTaskUseCase from a stored Koin scope only when invoked, so it can be passed as a
 * plain no-argument function.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.tasks.planogram.presentation.task

import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier
import org.koin.core.scope.Scope
import ru.x5.dalnetra.taskManager.unaMigration.features.tasks.planogram.domain.usecases.LoadTaskUseCase

class LoadTaskUseCaseProvider(
    private val scope: Scope,
    private val qualifier: Qualifier?,
    private val parameters: ParametersDefinition?) : Function0<LoadTaskUseCase> {

    /**
     * Each call repeats the lookup with the saved qualifier and parameters. Nothing is held
     * between calls.
     */
    override fun invoke(): LoadTaskUseCase {
        return scope.get(LoadTaskUseCase::class, qualifier, parameters)
    }
}
