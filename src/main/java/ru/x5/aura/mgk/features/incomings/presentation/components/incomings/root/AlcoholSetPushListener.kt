/*
 * Callback with the same new-stack, old-stack signature as the other stack listeners here; its
 * body reads neither list.
 */
package ru.x5.aura.mgk.features.incomings.presentation.components.incomings.root

class AlcoholSetPushListener : (
    List<DefaultIncomingsRootComponent.Config>,
    List<DefaultIncomingsRootComponent.Config>,
) -> Unit {
    override fun invoke(
        newStack: List<DefaultIncomingsRootComponent.Config>,
        oldStack: List<DefaultIncomingsRootComponent.Config>,
    ) {
         
    }
}
