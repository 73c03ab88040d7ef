/*
 * Turns a Koin scope plus optional qualifier and parameters into a () -> LoadTopTaskUseCase that
 * performs the lookup only when called.
 */
package ru.x5.dalnetra.taskManager.features.tasks.details.top.presentation.task

import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier
import org.koin.core.scope.Scope
import ru.x5.dalnetra.taskManager.features.tasks.details.top.domain.useCase.LoadTopTaskUseCase

class LoadTopTaskUseCaseProvider(
    private val scope: Scope,
    private val qualifier: Qualifier?,
    private val parameters: (() -> ParametersHolder)?
) : () -> LoadTopTaskUseCase {
    override fun invoke(): LoadTopTaskUseCase {
        // Resolution errors surface here, at invocation, not when the provider is constructed.
        return scope.get(LoadTopTaskUseCase::class, qualifier, parameters)
    }
}
