/*
 * Provides SubscribeOnTaskUseCase on demand: this Function0 holds the Koin scope, qualifier and
 * parameters until the use case is needed.
 */
package ru.x5.dalnetra.taskManager.features.tasks.details.co.presentation.task

import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier
import org.koin.core.scope.Scope
import ru.x5.dalnetra.taskManager.features.tasks.details.co.domain.useCase.SubscribeOnTaskUseCase

class SubscribeOnTaskUseCaseProvider(private val scope: Scope, private val qualifier: Qualifier?, private val parameters: (() -> ParametersHolder)?) : Function0<SubscribeOnTaskUseCase> {
    /**
     * No result is cached here.
     */
    override operator fun invoke(): SubscribeOnTaskUseCase = scope.get(qualifier, parameters)
}
