/*
 * Provides FetchPrintersUseCase lazily as a () -> FetchPrintersUseCase, performing a Koin scope
 * lookup each time the function is called.
 */
package ru.x5.dalnetra.taskManager.features.tasks.details.top.presentation.task

import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier
import org.koin.core.scope.Scope
import ru.x5.dalnetra.aura.common.features.print.settings.domain.useCase.FetchPrintersUseCase

class FetchPrintersUseCaseProvider(
    private val scope: Scope,
    private val qualifier: Qualifier?,
    private val parameters: (() -> ParametersHolder)?
) : () -> FetchPrintersUseCase {
    override fun invoke(): FetchPrintersUseCase {
        // Qualifier and parameters come from construction and may be null, which Koin treats as
        // none given.
        return scope.get(FetchPrintersUseCase::class, qualifier, parameters)
    }
}
