/*
 * Defers resolution of ChangeItemUseCase from a Koin scope behind a no-argument function.
 */
package ru.x5.dalnetra.taskManager.features.tasks.details.co.presentation.task

import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier
import org.koin.core.scope.Scope
import ru.x5.dalnetra.taskManager.features.tasks.details.co.domain.useCase.ChangeItemUseCase

class ChangeItemUseCaseProvider(private val scope: Scope, private val qualifier: Qualifier?, private val parameters: (() -> ParametersHolder)?) : Function0<ChangeItemUseCase> {
    /**
     * Every call queries the scope again with the stored qualifier and parameter factory.
     */
    override operator fun invoke(): ChangeItemUseCase = scope.get(qualifier, parameters)
}
