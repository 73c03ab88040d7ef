/*
 * Lets callers pull GetProductFromGkUseCase from a Koin scope lazily through a plain Function0
 * instead of holding the scope themselves.
 */
package ru.x5.dalnetra.taskManager.features.tasks.details.co.presentation.task

import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier
import org.koin.core.scope.Scope
import ru.x5.dalnetra.taskManager.features.tasks.details.co.domain.useCase.GetProductFromGkUseCase

class GetProductFromGkUseCaseProvider(private val scope: Scope, private val qualifier: Qualifier?, private val parameters: (() -> ParametersHolder)?) : Function0<GetProductFromGkUseCase> {
    /**
     * A null qualifier or parameter factory is forwarded unchanged.
     */
    override operator fun invoke(): GetProductFromGkUseCase = scope.get(qualifier, parameters)
}
