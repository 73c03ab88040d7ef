/*
 * Removes the top entry of a navigation stack but never the last one. [A, B, C] becomes [A, B],
 * while [A] or an empty stack is returned unchanged.
 */
package ru.x5.dalnetra.taskManager.features.processes.priceTagsVerificationV2.presentation.root

internal object ChildPopStack : (List<DefaultPriceTagsVerificationV2RootComponent.Config>) -> List<DefaultPriceTagsVerificationV2RootComponent.Config> {
    override fun invoke(stack: List<DefaultPriceTagsVerificationV2RootComponent.Config>) = if (stack.size > 1) {
        stack.run { dropLast(1) }
    } else {
        stack
    }
}
