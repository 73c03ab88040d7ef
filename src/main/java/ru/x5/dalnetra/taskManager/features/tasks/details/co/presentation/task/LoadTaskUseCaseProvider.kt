/*
 * Resolves LoadTaskUseCase from the captured Koin scope, using the captured qualifier and
 * parameters, each time this function is invoked.
 */
package ru.x5.dalnetra.taskManager.features.tasks.details.co.presentation.task

import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier
import org.koin.core.scope.Scope
import ru.x5.dalnetra.taskManager.features.tasks.details.co.domain.useCase.LoadTaskUseCase

class LoadTaskUseCaseProvider(private val scope: Scope, private val qualifier: Qualifier?, private val parameters: (() -> ParametersHolder)?) : Function0<LoadTaskUseCase> {
    /**
     * Resolution fails if the scope has no matching definition.
     */
    override operator fun invoke(): LoadTaskUseCase = scope.get(qualifier, parameters)
}
