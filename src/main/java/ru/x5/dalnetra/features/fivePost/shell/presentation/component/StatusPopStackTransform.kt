/*
 * Pop that never removes the last remaining entry: [A, B] becomes [A], while [A] or an empty list
 * is returned unchanged.
 */
package ru.x5.dalnetra.features.fivePost.shell.presentation.component

object StatusPopStackTransform :
    (List<DefaultFivePostRootComponent.Config>) -> List<DefaultFivePostRootComponent.Config> {
    override fun invoke(stack: List<DefaultFivePostRootComponent.Config>): List<DefaultFivePostRootComponent.Config> =
        if (stack.size > 1) stack.dropLast(1) else stack
}
