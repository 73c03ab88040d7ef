/*
 * Resolves a ChangeTaskStateUseCase from the held Koin scope on every invocation, so lookup waits
 * until first use.
 */
package ru.x5.dalnetra.taskManager.features.tasks.details.co.presentation.task

import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier
import org.koin.core.scope.Scope
import ru.x5.dalnetra.taskManager.features.tasks.details.co.domain.useCase.ChangeTaskStateUseCase

private class ChangeTaskStateUseCaseProvider(
    private val scope: Scope,
    private val qualifier: Qualifier?,
    private val parameters: ParametersDefinition?
) : () -> ChangeTaskStateUseCase {
    override fun invoke(): ChangeTaskStateUseCase {
        // A missing definition makes Koin throw here, at call time.
        return scope.get(qualifier, parameters)
    }
}
