/*
 * Supplies PrintPriceTagUseCase on demand by resolving it from a given Koin scope with an optional
 * qualifier and lazily built parameters.
 */
package ru.x5.dalnetra.taskManager.features.processes.priceTagsVerificationV2.presentation.scanner

import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier
import org.koin.core.scope.Scope
import ru.x5.dalnetra.platform.common.features.printV2.priceTags.domain.useCase.PrintPriceTagUseCase

internal class PrintPriceTagUseCaseProvider(
    private val scope: Scope,
    private val qualifier: Qualifier?,
    private val parameters: (() -> ParametersHolder)?
) : () -> PrintPriceTagUseCase {

    /**
     * Every invocation performs a fresh lookup, so a missing definition fails at that call rather
     * than at construction.
     */
    override fun invoke(): PrintPriceTagUseCase {
        return scope.get(PrintPriceTagUseCase::class, qualifier, parameters)
    }
}
