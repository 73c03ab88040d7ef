/*
 * Defers resolving PrintPriceTagUseCase from its Koin scope until invoked, offering it as a () ->
 * PrintPriceTagUseCase.
 */
package ru.x5.dalnetra.taskManager.features.tasks.details.top.presentation.task

import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier
import org.koin.core.scope.Scope
import ru.x5.dalnetra.aura.common.features.print.priceTag.domain.useCase.PrintPriceTagUseCase

class PrintPriceTagUseCaseProvider(
    private val scope: Scope,
    private val qualifier: Qualifier?,
    private val parameters: (() -> ParametersHolder)?
) : () -> PrintPriceTagUseCase {
    override fun invoke(): PrintPriceTagUseCase {
        // The same qualifier and parameter supplier are reused for every lookup and may be null.
        return scope.get(PrintPriceTagUseCase::class, qualifier, parameters)
    }
}
