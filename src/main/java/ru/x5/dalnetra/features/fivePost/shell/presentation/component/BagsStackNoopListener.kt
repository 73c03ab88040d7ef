/*
 * Callback with the new-then-old stack signature that ignores both lists, for use where a listener
 * with no effect is needed.
 */
package ru.x5.dalnetra.features.fivePost.shell.presentation.component

internal class BagsStackNoopListener : (List<DefaultFivePostRootComponent.Config>, List<DefaultFivePostRootComponent.Config>) -> Unit {
    override fun invoke(
        newStack: List<DefaultFivePostRootComponent.Config>,
        oldStack: List<DefaultFivePostRootComponent.Config>
    ) {
        // noop
    }
}
