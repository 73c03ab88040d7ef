/*
 * Callback that receives the new Config stack first and the old one second, then checks whether
 * the new stack is shorter than the old one.
 */
package ru.x5.aura.mgk.features.incomings.presentation.components.incomings.root

class AlcoholSetPopStackListener : (
    List<DefaultIncomingsRootComponent.Config>,
    List<DefaultIncomingsRootComponent.Config>,
) -> Unit {
    override fun invoke(
        newStack: List<DefaultIncomingsRootComponent.Config>,
        oldStack: List<DefaultIncomingsRootComponent.Config>,
    ) {
        if (newStack.size < oldStack.size) {
             
        }
    }
}
