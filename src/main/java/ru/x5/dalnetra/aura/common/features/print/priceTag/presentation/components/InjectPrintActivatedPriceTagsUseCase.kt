/*
 * Supplies a PrintActivatedPriceTagsUseCase by asking the stored Koin scope for it whenever the
 * function is invoked, using the stored qualifier and parameters.
 */
package ru.x5.dalnetra.aura.common.features.print.priceTag.presentation.components

import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier
import org.koin.core.scope.Scope
import ru.x5.dalnetra.aura.common.features.print.priceTag.domain.useCase.PrintActivatedPriceTagsUseCase

private class InjectPrintActivatedPriceTagsUseCase(
    private val scope: Scope,
    private val qualifier: Qualifier?,
    private val parameters: (() -> ParametersHolder)?,
) : () -> PrintActivatedPriceTagsUseCase {
    /**
     * Nothing is cached here, so two calls make two lookups in the scope.
     */
    override operator fun invoke() = scope.get<PrintActivatedPriceTagsUseCase>(
        qualifier = qualifier,
        parameters = parameters
    )
}
