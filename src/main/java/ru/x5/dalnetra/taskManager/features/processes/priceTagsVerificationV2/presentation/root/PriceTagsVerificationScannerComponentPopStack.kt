/*
 * Pops the top scanner configuration only while at least two entries remain, so the root survives.
 * [A, B] gives [A], while [A] and an empty list come back unchanged.
 */
package ru.x5.dalnetra.taskManager.features.processes.priceTagsVerificationV2.presentation.root

internal object PriceTagsVerificationScannerComponentPopStack : (List<DefaultPriceTagsVerificationV2RootComponent.Config>) -> List<DefaultPriceTagsVerificationV2RootComponent.Config> {
    override fun invoke(stack: List<DefaultPriceTagsVerificationV2RootComponent.Config>) = if (stack.size > 1) {
        stack.run { dropLast(1) }
    } else {
        stack
    }
}
