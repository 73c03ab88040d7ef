/*
 * Holds what Koin needs to resolve the price tag print use case and performs that resolution each
 * time the provider is called.
 */
package ru.x5.dalnetra.taskManager.features.tasks.details.priceCheck.presentation.component.scan

import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier
import org.koin.core.scope.Scope
import ru.x5.dalnetra.platform.common.features.printV2.priceTags.domain.useCase.PrintPriceTagUseCase

/**
 * Resolves price-tag print use-case with optional Koin parameters.
 */
class PrintPriceTagUseCaseProvider(
    private val scope: Scope,
    private val qualifier: Qualifier?,
    private val parameters: (() -> ParametersHolder)?,
) : () -> PrintPriceTagUseCase {

    override fun invoke(): PrintPriceTagUseCase {
        // Passing a null qualifier picks the unqualified definition; a missing definition makes
        // Koin throw here rather than at construction.
        return scope.get(PrintPriceTagUseCase::class, qualifier, parameters)
    }
}
