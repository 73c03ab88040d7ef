/*
 * Serves ChangeTopTaskItemUseCase through a () -> ChangeTopTaskItemUseCase function, looking it up
 * in the stored Koin scope on every call rather than once at construction.
 */
package ru.x5.dalnetra.taskManager.features.tasks.details.top.presentation.task

import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier
import org.koin.core.scope.Scope
import ru.x5.dalnetra.taskManager.features.tasks.details.top.domain.useCase.ChangeTopTaskItemUseCase

class ChangeTopTaskItemUseCaseProvider(
    private val scope: Scope,
    private val qualifier: Qualifier?,
    private val parameters: (() -> ParametersHolder)?
) : () -> ChangeTopTaskItemUseCase {
    override fun invoke(): ChangeTopTaskItemUseCase {
        // The qualifier and parameter supplier are forwarded unchanged and may both be null.
        return scope.get(ChangeTopTaskItemUseCase::class, qualifier, parameters)
    }
}
