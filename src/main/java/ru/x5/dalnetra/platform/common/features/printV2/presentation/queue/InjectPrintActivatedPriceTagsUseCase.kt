/*
 * Function-typed provider that resolves PrintActivatedPriceTagsUseCase from the injected Koin
 * scope at call time rather than at construction.
 */
package ru.x5.dalnetra.platform.common.features.printV2.presentation.queue

import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier
import org.koin.core.scope.Scope

import ru.x5.dalnetra.platform.common.features.printV2.priceTags.domain.useCase.PrintActivatedPriceTagsUseCase

internal class InjectPrintActivatedPriceTagsUseCase(
    private val scope: Scope,
    private val qualifier: Qualifier?,
    private val parameters: ParametersDefinition?,
): () -> PrintActivatedPriceTagsUseCase {
    override fun invoke(): PrintActivatedPriceTagsUseCase {
        // A missing definition throws from this lookup when the provider is invoked, not when it
        // is created.
        return scope.get<PrintActivatedPriceTagsUseCase>(qualifier, parameters)
    }
}
