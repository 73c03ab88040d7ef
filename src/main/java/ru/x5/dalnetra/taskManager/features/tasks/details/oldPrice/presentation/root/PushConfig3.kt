/*
 * Pushes the held config onto the end of the given stack. [A, B] becomes [A, B, C], even if C is
 * already present.
 */
package ru.x5.dalnetra.taskManager.features.tasks.details.oldPrice.presentation.root

private class PushConfig3(private val configuration: DefaultOldPriceRootComponent.Config) : Function1<List<DefaultOldPriceRootComponent.Config>, List<DefaultOldPriceRootComponent.Config>> {
    override fun invoke(configs: List<DefaultOldPriceRootComponent.Config>): List<DefaultOldPriceRootComponent.Config> =
        configs + configuration
}
