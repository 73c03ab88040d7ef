/*
 * Drops the top configuration when the stack has more than one entry, so [A, B] gives [A], while
 * [A] is returned as is.
 */
package ru.x5.dalnetra.features.fivePost.shell.presentation.component

object ShipmentPopStack :
    (List<DefaultFivePostRootComponent.Config>) ->
    List<DefaultFivePostRootComponent.Config> {
    override fun invoke(stack: List<DefaultFivePostRootComponent.Config>): List<DefaultFivePostRootComponent.Config> =
        if (stack.size > 1) stack.dropLast(1) else stack
}
