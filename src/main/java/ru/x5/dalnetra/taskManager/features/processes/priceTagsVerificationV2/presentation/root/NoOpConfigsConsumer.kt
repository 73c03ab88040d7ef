/*
 * Accepts the old and new config lists and ignores both, filling a slot that needs a config-change
 * callback when nothing should react.
 */
package ru.x5.dalnetra.taskManager.features.processes.priceTagsVerificationV2.presentation.root

internal class NoOpConfigsConsumer :
    (
    List<DefaultPriceTagsVerificationV2RootComponent.Config>,
    List<DefaultPriceTagsVerificationV2RootComponent.Config>,
) -> Unit {

    override fun invoke(
        oldConfigs: List<DefaultPriceTagsVerificationV2RootComponent.Config>,
        newConfigs: List<DefaultPriceTagsVerificationV2RootComponent.Config>,
    ) = Unit
}
