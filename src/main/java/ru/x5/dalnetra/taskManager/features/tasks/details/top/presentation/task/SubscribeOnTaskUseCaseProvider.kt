/*
 * Resolves SubscribeOnTaskUseCase from a Koin scope whenever invoked, so it can serve as a () ->
 * SubscribeOnTaskUseCase factory.
 */
package ru.x5.dalnetra.taskManager.features.tasks.details.top.presentation.task

import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier
import org.koin.core.scope.Scope
import ru.x5.dalnetra.taskManager.features.tasks.details.top.domain.useCase.SubscribeOnTaskUseCase

class SubscribeOnTaskUseCaseProvider(
    private val scope: Scope,
    private val qualifier: Qualifier?,
    private val parameters: (() -> ParametersHolder)?
) : () -> SubscribeOnTaskUseCase {
    override fun invoke(): SubscribeOnTaskUseCase {
        // Qualifier and parameter supplier are optional; null for either means Koin applies no
        // qualifier or arguments.
        return scope.get(SubscribeOnTaskUseCase::class, qualifier, parameters)
    }
}
