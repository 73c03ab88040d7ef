/*
 * Accepts the new and old configuration stacks after a change and returns Unit at once, so it has
 * no effect on either list.
 */
package ru.x5.dalnetra.features.fivePost.shell.presentation.component

class ReturnPrepareIgnoreStacksSecond : (
    List<DefaultFivePostRootComponent.Config>,
    List<DefaultFivePostRootComponent.Config>,
) -> Unit {
    override fun invoke(
        newStack: List<DefaultFivePostRootComponent.Config>,
        oldStack: List<DefaultFivePostRootComponent.Config>,
    ) = Unit
}
