/*
 * Resolves a ChangeTaskStateUseCase from the held Koin scope each time it is invoked, so it can be
 * passed wherever a () -> ChangeTaskStateUseCase is expected.
 */
package ru.x5.dalnetra.taskManager.features.tasks.details.top.presentation.task

import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier
import org.koin.core.scope.Scope
import ru.x5.dalnetra.taskManager.features.tasks.details.top.domain.useCase.ChangeTaskStateUseCase

class ChangeTaskStateUseCaseProvider(
    private val scope: Scope,
    private val qualifier: Qualifier?,
    private val parameters: (() -> ParametersHolder)?
) : () -> ChangeTaskStateUseCase {
    override fun invoke(): ChangeTaskStateUseCase {
        // A null qualifier selects the unqualified definition; null parameters pass nothing to its
        // constructor.
        return scope.get(ChangeTaskStateUseCase::class, qualifier, parameters)
    }
}
