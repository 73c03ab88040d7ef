/*
 * Acts as a () -> FetchItemsLayoutsUseCase factory whose every invocation asks the captured Koin
 * scope for the use case with the stored qualifier and parameters.
 */
package ru.x5.dalnetra.taskManager.features.tasks.details.top.presentation.task

import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier
import org.koin.core.scope.Scope
import ru.x5.dalnetra.aura.common.features.print.settings.domain.useCase.FetchItemsLayoutsUseCase

class FetchItemsLayoutsUseCaseProvider(
    private val scope: Scope,
    private val qualifier: Qualifier?,
    private val parameters: (() -> ParametersHolder)?
) : () -> FetchItemsLayoutsUseCase {
    override fun invoke(): FetchItemsLayoutsUseCase {
        // The lookup happens here, so it fails at call time if no matching definition exists.
        return scope.get(FetchItemsLayoutsUseCase::class, qualifier, parameters)
    }
}
