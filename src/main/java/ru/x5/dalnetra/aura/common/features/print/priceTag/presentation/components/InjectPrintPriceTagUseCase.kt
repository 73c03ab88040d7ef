/*
 * Gets a PrintPriceTagUseCase from the captured Koin scope whenever it is invoked, using the
 * captured qualifier and parameter factory.
 */
package ru.x5.dalnetra.aura.common.features.print.priceTag.presentation.components

import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier
import org.koin.core.scope.Scope
import ru.x5.dalnetra.aura.common.features.print.priceTag.domain.useCase.PrintPriceTagUseCase

private class InjectPrintPriceTagUseCase(
    private val scope: Scope,
    private val qualifier: Qualifier?,
    private val parameters: (() -> ParametersHolder)?,
) : () -> PrintPriceTagUseCase {
    /**
     * The return type is inferred from the type argument.
     */
    override operator fun invoke() = scope.get<PrintPriceTagUseCase>(
        qualifier = qualifier,
        parameters = parameters
    )
}
