/*
 * Wraps a root component so its child method can serve wherever a function of Config and
 * ComponentContext returning Child is expected.
 */
package ru.x5.dalnetra.taskManager.features.processes.priceTagsVerificationV2.presentation.root

import com.arkivanov.decompose.ComponentContext

/**
 * Ссылка на `DefaultPriceTagsVerificationV2RootComponent.child`, через которую стек
 * создаёт дочерние компоненты по конфигурации.
 */
internal class ChildFactory(
    private val receiver: DefaultPriceTagsVerificationV2RootComponent,
) : (
    DefaultPriceTagsVerificationV2RootComponent.Config,
    ComponentContext,
) -> PriceTagsVerificationV2RootComponent.Child {

    /**
     * Each call forwards both arguments unchanged, so the result is whatever receiver.child
     * builds, with no caching here.
     */
    override fun invoke(
        config: DefaultPriceTagsVerificationV2RootComponent.Config,
        context: ComponentContext,
    ): PriceTagsVerificationV2RootComponent.Child = receiver.child(config, context)
}
