/*
 * Two-list callback, new stack first and old stack second, whose empty body means invoking it
 * reads and changes nothing.
 */
package ru.x5.aura.mgk.features.processes.requestmark.presentation.root

internal class FilterEmptyPushObserver2 :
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
