/*
 * Handles back navigation by dropping the top configuration only while more than one remains. This
 * keeps the root: [A, B] gives [A], and [A] stays [A].
 */
package ru.x5.dalnetra.taskManager.features.processes.priceTagsVerificationV2.presentation.root

internal object OnBackClickedPopStack : (List<DefaultPriceTagsVerificationV2RootComponent.Config>) -> List<DefaultPriceTagsVerificationV2RootComponent.Config> {
    override fun invoke(stack: List<DefaultPriceTagsVerificationV2RootComponent.Config>) = if (stack.size > 1) {
        stack.run { dropLast(1) }
    } else {
        stack
    }
}
