/*
 * Defers resolving a ClearPriceTagsUseCase from the given Koin scope until the function is
 * invoked, returning it typed as Any.
 */
package ru.x5.dalnetra.aura.common.features.print.priceTag.presentation.components

import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier
import org.koin.core.scope.Scope

import ru.x5.dalnetra.aura.common.features.print.priceTag.domain.useCase.ClearPriceTagsUseCase

class ClearPriceTagsUseCaseResolver(
    private val scope: Scope,
    private val qualifier: Qualifier?,
    private val parameters: ParametersDefinition?,
) : () -> Any {
    override fun invoke(): Any {
        // Every invoke calls scope.get again, passing the nullable qualifier and parameters
        // through as given.
        return scope.get(
            ClearPriceTagsUseCase::class,
            qualifier,
            parameters,
        )
    }
}
