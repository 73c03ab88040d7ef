/*
 * Wraps a Koin scope lookup of GetScannedProductOrPriceTagUseCase in a () ->
 * GetScannedProductOrPriceTagUseCase, so resolution is deferred until the function is first
 * invoked.
 */
package ru.x5.dalnetra.taskManager.features.tasks.details.top.presentation.task

import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier
import org.koin.core.scope.Scope
import ru.x5.dalnetra.taskManager.features.tasks.details.top.domain.useCase.GetScannedProductOrPriceTagUseCase

class GetScannedProductOrPriceTagUseCaseProvider(
    private val scope: Scope,
    private val qualifier: Qualifier?,
    private val parameters: (() -> ParametersHolder)?
) : () -> GetScannedProductOrPriceTagUseCase {
    override fun invoke(): GetScannedProductOrPriceTagUseCase {
        // Each call repeats the lookup with the same qualifier and parameter supplier given at
        // construction.
        return scope.get(GetScannedProductOrPriceTagUseCase::class, qualifier, parameters)
    }
}
