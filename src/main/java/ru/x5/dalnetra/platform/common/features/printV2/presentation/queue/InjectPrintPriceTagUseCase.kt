/*
 * Resolves PrintPriceTagUseCase from a Koin scope each time this function value is invoked,
 * forwarding the qualifier and parameter definition it was built with.
 */
package ru.x5.dalnetra.platform.common.features.printV2.presentation.queue

import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier
import org.koin.core.scope.Scope

import ru.x5.dalnetra.platform.common.features.printV2.priceTags.domain.useCase.PrintPriceTagUseCase

internal class InjectPrintPriceTagUseCase(
    private val scope: Scope,
    private val qualifier: Qualifier?,
    private val parameters: ParametersDefinition?,
): () -> PrintPriceTagUseCase {
    override fun invoke(): PrintPriceTagUseCase {
        // The parameters lambda, if given, runs at lookup time.
        return scope.get<PrintPriceTagUseCase>(qualifier, parameters)
    }
}
