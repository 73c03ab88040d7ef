/*
 * Wraps the lookup of a SubscribeOnPriceTagsUseCase in a no-argument function, resolving it from
 * the captured Koin scope each time with the captured qualifier and parameters.
 */
package ru.x5.dalnetra.aura.common.features.print.priceTag.presentation.components

import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier
import org.koin.core.scope.Scope
import ru.x5.dalnetra.aura.common.features.print.priceTag.domain.useCase.SubscribeOnPriceTagsUseCase

private class InjectSubscribeOnPriceTagsUseCase(
    private val scope: Scope,
    private val qualifier: Qualifier?,
    private val parameters: (() -> ParametersHolder)?,
) : () -> SubscribeOnPriceTagsUseCase {
    /**
     * Each invoke repeats the lookup.
     */
    override operator fun invoke() = scope.get<SubscribeOnPriceTagsUseCase>(
        qualifier = qualifier,
        parameters = parameters
    )
}
