/*
 * A no-op listener that is given the new and old configuration stacks and returns without using
 * them.
 */
package ru.x5.aura.mgk.features.incomings.presentation.components.reclamations.root

class SelectionPushListener() : (
    List<DefaultReclamationsRootComponent.Config>,
    List<DefaultReclamationsRootComponent.Config>
) -> Unit {
    override fun invoke(
        newStack: List<DefaultReclamationsRootComponent.Config>,
        oldStack: List<DefaultReclamationsRootComponent.Config>
    ) {
        //Nothing to do here
    }
}
