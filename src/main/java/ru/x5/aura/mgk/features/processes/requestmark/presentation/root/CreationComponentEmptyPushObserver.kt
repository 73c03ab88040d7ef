/*
 * Callback taking the new configuration stack first and the old one second; its body is empty, so
 * a call reads nothing and changes nothing.
 */
package ru.x5.aura.mgk.features.processes.requestmark.presentation.root

internal class CreationComponentEmptyPushObserver :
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
