/*
 * Take-photo callback given the new and the old configuration stacks after a change; a new stack
 * shorter than the old one, for example one after two, means a back step.
 */
package ru.x5.aura.mgk.features.incomings.presentation.components.reclamations.root

internal class ReclamationTakePhotoStackChangeObserver : (
    List<DefaultReclamationsRootComponent.Config>, List<DefaultReclamationsRootComponent.Config>,
) -> Unit {
    override fun invoke(
        newStack: List<DefaultReclamationsRootComponent.Config>,
        oldStack: List<DefaultReclamationsRootComponent.Config>,
    ) {
        // Whether the pop actually removed a configuration
        val backWasPressed = newStack.size < oldStack.size
    }
}
