/*
 * Exposes LoadTaskUseCase as a no-argument function that fetches it from the held Koin scope on
 * each call.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.tasks.expirationDates.presentation.task

import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier
import org.koin.core.scope.Scope
import ru.x5.dalnetra.taskManager.unaMigration.features.tasks.expirationDates.domain.useCases.LoadTaskUseCase

class LoadTaskUseCaseProvider(
    private val scope: Scope,
    private val qualifier: Qualifier?,
    private val parameters: (() -> ParametersHolder)?,
) : Function0<Any?> {
    /**
     * A null qualifier or parameter supplier is passed through as is.
     */
    override fun invoke(): Any? =
        scope.get(LoadTaskUseCase::class, qualifier, parameters)
}
