/*
 * Callback taking the new configuration stack and then the old one; its body is empty, so a call
 * has no effect.
 */
package ru.x5.aura.mgk.features.processes.requestmark.presentation.root

internal class FilterEmptyPushObserver1 :
    (
        List<DefaultRequestMarkRootComponent.Config>,
        List<DefaultRequestMarkRootComponent.Config>
    ) -> Unit {

    override fun invoke(
        newStack: List<DefaultRequestMarkRootComponent.Config>,
        oldStack: List<DefaultRequestMarkRootComponent.Config>
    ) {
    }

}
