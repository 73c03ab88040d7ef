/*
 * Exposes ChangeTaskStateUseCase as a no-argument function that resolves it from a Koin scope when
 * called.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.tasks.expirationDates.presentation.task

import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier
import org.koin.core.scope.Scope
import ru.x5.dalnetra.taskManager.unaMigration.features.tasks.expirationDates.domain.useCases.ChangeTaskStateUseCase

class ChangeTaskStateUseCaseProvider(
    private val scope: Scope,
    private val qualifier: Qualifier?,
    private val parameters: (() -> ParametersHolder)?,
) : Function0<Any?> {
    /**
     * Each call repeats the lookup and passes the stored qualifier and parameter supplier, either
     * of which may be null, through unchanged.
     */
    override fun invoke(): Any? =
        scope.get(ChangeTaskStateUseCase::class, qualifier, parameters)
}
