/*
 * Builds DefaultPriceAndBudgetsComponent instances. Each one gets the repository passed to this
 * factory's constructor, so they all share it. The caller supplies the component context and error
 * callback on each create call.
 */
package ru.x5.dalnetra.aura.features.servicesPowers.ncp.components.priceAndBudgets.presentation

import com.arkivanov.decompose.ComponentContext

import ru.x5.dalnetra.aura.features.servicesPowers.ncp.components.priceAndBudgets.domain.PriceAndBudgetsComponentRepository

class DefaultPriceAndBudgetsComponentFactory(
    private val repository: PriceAndBudgetsComponentRepository
) {

    fun create(
        componentContext: ComponentContext,
        onError: (Throwable) -> Unit
    ): DefaultPriceAndBudgetsComponent {
        return DefaultPriceAndBudgetsComponent(
            componentContext = componentContext,
            repository = repository,
            onError = onError
        )
    }
}
