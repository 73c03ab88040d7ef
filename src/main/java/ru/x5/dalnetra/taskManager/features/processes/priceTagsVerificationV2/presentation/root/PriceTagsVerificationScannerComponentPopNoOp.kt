/*
 * Callback given the stacks after and before a navigation change. It has no side effect for any
 * input and returns Unit, so nothing is reported to the root when a pop happens.
 */
package ru.x5.dalnetra.taskManager.features.processes.priceTagsVerificationV2.presentation.root

internal class PriceTagsVerificationScannerComponentPopNoOp : (List<DefaultPriceTagsVerificationV2RootComponent.Config>, List<DefaultPriceTagsVerificationV2RootComponent.Config>) -> Unit {
    override fun invoke(
        newStack: List<DefaultPriceTagsVerificationV2RootComponent.Config>,
        oldStack: List<DefaultPriceTagsVerificationV2RootComponent.Config>
    ) {
        if (newStack.size < oldStack.size) {
        }
    }
}
