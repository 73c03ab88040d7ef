/*
 * Builds the next navigation stack by appending the held configuration on top as a new list. [A]
 * with B gives [A, B].
 */
package ru.x5.dalnetra.taskManager.features.processes.priceTagsVerificationV2.presentation.root

internal class PriceTagsVerificationComponentPush1(
    private val configuration: DefaultPriceTagsVerificationV2RootComponent.Config
) : (List<DefaultPriceTagsVerificationV2RootComponent.Config>) -> List<DefaultPriceTagsVerificationV2RootComponent.Config> {
    /**
     * No duplicate check: a configuration already present is appended again.
     */
    override fun invoke(it: List<DefaultPriceTagsVerificationV2RootComponent.Config>) = it + configuration
}
