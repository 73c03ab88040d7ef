/*
 * Supplies ArrangeColorPrintUseCase as a no-argument function that looks it up in the given Koin
 * scope on every call.
 */
package ru.x5.dalnetra.platform.common.features.printV2.presentation.queue

import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier
import org.koin.core.scope.Scope

import ru.x5.dalnetra.platform.common.features.printV2.priceTags.domain.useCase.ArrangeColorPrintUseCase

internal class InjectArrangeColorPrintUseCase(
    private val scope: Scope,
    private val qualifier: Qualifier?,
    private val parameters: ParametersDefinition?,
): () -> ArrangeColorPrintUseCase {
    override fun invoke(): ArrangeColorPrintUseCase {
        // The lookup runs on each invoke rather than at construction, so a missing definition
        // fails only when the provider is called.
        return scope.get<ArrangeColorPrintUseCase>(qualifier, parameters)
    }
}
