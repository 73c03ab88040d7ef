/*
 * Stack transform that swaps the top configuration for a given one and leaves the entries below it
 * untouched.
 */
package ru.x5.dalnetra.taskManager.features.processes.priceTagsVerificationV2.presentation.root

internal class ReplaceCurrentConfig(
    private val configuration: DefaultPriceTagsVerificationV2RootComponent.Config,
) : (List<DefaultPriceTagsVerificationV2RootComponent.Config>) -> List<DefaultPriceTagsVerificationV2RootComponent.Config> {

    /**
     * For example, [A, B] becomes [A, C], and an empty list yields [C].
     */
    override fun invoke(
        configs: List<DefaultPriceTagsVerificationV2RootComponent.Config>,
    ): List<DefaultPriceTagsVerificationV2RootComponent.Config> =
        configs.dropLast(1) + configuration
}
