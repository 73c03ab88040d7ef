/*
 * Pop transform for a configuration stack that removes the last entry only when more than one is
 * present.
 */
package ru.x5.dalnetra.features.fivePost.shell.presentation.component

internal object InventoryStackPopFunction :
    (List<DefaultFivePostRootComponent.Config>) -> List<DefaultFivePostRootComponent.Config> {
    override fun invoke(stack: List<DefaultFivePostRootComponent.Config>): List<DefaultFivePostRootComponent.Config> {
        // Below two entries the original list is returned; [A, B] becomes [A] and [A] stays [A].
        return stack.takeIf { it.size > 1 }?.dropLast(1) ?: stack
    }
}
