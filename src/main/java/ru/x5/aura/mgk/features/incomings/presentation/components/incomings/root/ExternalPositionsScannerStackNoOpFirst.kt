/*
 * Stack-change callback whose two paths, an early return when the new stack is shorter and a
 * fall-through otherwise, both have no effect.
 */
package ru.x5.aura.mgk.features.incomings.presentation.components.incomings.root

class ExternalPositionsScannerStackNoOpFirst :
    (
        List<DefaultIncomingsRootComponent.Config>,
        List<DefaultIncomingsRootComponent.Config>
    ) -> Unit {
    override fun invoke(
        newStack: List<DefaultIncomingsRootComponent.Config>,
        oldStack: List<DefaultIncomingsRootComponent.Config>
    ) {
        if (newStack.size < oldStack.size) return
    }
}
