/*
 * Exposes GetScannedProductUseCase as a no-argument function, so the use case is looked up in a
 * Koin scope only when the function is called.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.tasks.expirationDates.presentation.task

import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier
import org.koin.core.scope.Scope
import ru.x5.dalnetra.taskManager.unaMigration.features.tasks.expirationDates.domain.useCases.GetScannedProductUseCase

class GetScannedProductUseCaseProvider(
    private val scope: Scope,
    private val qualifier: Qualifier?,
    private val parameters: (() -> ParametersHolder)?,
) : Function0<Any?> {
    /**
     * The qualifier and parameter supplier go to the scope unchanged on every call.
     */
    override fun invoke(): Any? =
        scope.get(GetScannedProductUseCase::class, qualifier, parameters)
}
