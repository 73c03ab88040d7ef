/*
 * Exposes UpdateProductStateUseCase as a no-argument function whose result is resolved from the
 * held Koin scope at call time.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.tasks.expirationDates.presentation.task

import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier
import org.koin.core.scope.Scope
import ru.x5.dalnetra.taskManager.unaMigration.features.tasks.expirationDates.domain.useCases.UpdateProductStateUseCase

class UpdateProductStateUseCaseProvider(
    private val scope: Scope,
    private val qualifier: Qualifier?,
    private val parameters: (() -> ParametersHolder)?,
) : Function0<Any?> {
    /**
     * The stored qualifier and nullable parameter supplier are forwarded unchanged on each call.
     */
    override fun invoke(): Any? =
        scope.get(UpdateProductStateUseCase::class, qualifier, parameters)
}
