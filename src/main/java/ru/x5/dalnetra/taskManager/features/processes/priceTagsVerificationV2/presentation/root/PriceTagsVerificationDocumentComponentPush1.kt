/*
 * Appends the held configuration to the top of the given stack and returns the result as a new
 * list. [A] with D gives [A, D].
 */
package ru.x5.dalnetra.taskManager.features.processes.priceTagsVerificationV2.presentation.root

internal class PriceTagsVerificationDocumentComponentPush1(
    private val configuration: DefaultPriceTagsVerificationV2RootComponent.Config
) : (List<DefaultPriceTagsVerificationV2RootComponent.Config>) -> List<DefaultPriceTagsVerificationV2RootComponent.Config> {
    override fun invoke(it: List<DefaultPriceTagsVerificationV2RootComponent.Config>) = it + configuration
}
