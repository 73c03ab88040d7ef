/*
 * Produces the next stack by adding the held configuration at the end, without checking for
 * duplicates. For example, [A, B] with C yields [A, B, C].
 */
package ru.x5.dalnetra.taskManager.features.processes.priceTagsVerificationV2.presentation.root

internal class PriceTagsVerificationComponentPush3(
    private val configuration: DefaultPriceTagsVerificationV2RootComponent.Config
) : (List<DefaultPriceTagsVerificationV2RootComponent.Config>) -> List<DefaultPriceTagsVerificationV2RootComponent.Config> {
    override fun invoke(it: List<DefaultPriceTagsVerificationV2RootComponent.Config>) = it + configuration
}
