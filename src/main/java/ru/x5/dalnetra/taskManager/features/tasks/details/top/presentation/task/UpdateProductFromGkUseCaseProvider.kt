/*
 * Offers UpdateProductFromGkUseCase as a () -> UpdateProductFromGkUseCase, deferring its Koin
 * scope lookup until the function is called.
 */
package ru.x5.dalnetra.taskManager.features.tasks.details.top.presentation.task

import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier
import org.koin.core.scope.Scope
import ru.x5.dalnetra.taskManager.features.tasks.details.top.domain.useCase.UpdateProductFromGkUseCase

class UpdateProductFromGkUseCaseProvider(
    private val scope: Scope,
    private val qualifier: Qualifier?,
    private val parameters: (() -> ParametersHolder)?
) : () -> UpdateProductFromGkUseCase {
    override fun invoke(): UpdateProductFromGkUseCase {
        // Each invocation repeats the lookup using the qualifier and parameters captured at
        // construction, either of which may be null.
        return scope.get(UpdateProductFromGkUseCase::class, qualifier, parameters)
    }
}
