/*
 * Returns the stack without its top entry when it has at least two entries; a single-entry or
 * empty stack is returned as is, so the root never empties.
 */
package ru.x5.aura.mgk.features.incomings.presentation.components.reclamations.root

internal object ReclamationTakePhotoPopStackDefault : (
    List<DefaultReclamationsRootComponent.Config>,
) -> List<DefaultReclamationsRootComponent.Config> {
    override fun invoke(
        stack: List<DefaultReclamationsRootComponent.Config>,
    ): List<DefaultReclamationsRootComponent.Config> = stack.takeIf { it.size > 1 }
        ?.dropLast(1)
        ?: stack
}
