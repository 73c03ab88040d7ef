/*
 * Fetches GetProductFromGkUseCase from a stored Koin scope only when invoked, so the lookup waits
 * until the function is first called.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.tasks.planogram.presentation.task

import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier
import org.koin.core.scope.Scope
import ru.x5.dalnetra.taskManager.unaMigration.features.tasks.planogram.domain.usecases.GetProductFromGkUseCase

class GetProductFromGkUseCaseProvider(
    private val scope: Scope,
    private val qualifier: Qualifier?,
    private val parameters: ParametersDefinition?) : Function0<GetProductFromGkUseCase> {

    /**
     * Every call asks the scope again with the saved qualifier and parameters. Nothing is cached
     * in this class.
     */
    override fun invoke(): GetProductFromGkUseCase {
        return scope.get(GetProductFromGkUseCase::class, qualifier, parameters)
    }
}
