/*
 * Callback taking the new stack and then the old stack; it ignores both and performs no action on
 * any stack change.
 */
package ru.x5.dalnetra.features.fivePost.shell.presentation.component

internal class BagDetailsStackSecondNoopListener : (List<DefaultFivePostRootComponent.Config>, List<DefaultFivePostRootComponent.Config>) -> Unit {
    override fun invoke(
        newStack: List<DefaultFivePostRootComponent.Config>,
        oldStack: List<DefaultFivePostRootComponent.Config>
    ) {
        // noop
    }
}
