/*
 * Pops one configuration off the top, keeping at least one: [A, B] becomes [A], and a single-entry
 * or empty stack comes back unchanged.
 */
package ru.x5.aura.mgk.features.incomings.presentation.components.reclamations.root

object AttachmentInfoStackPop :
    (List<DefaultReclamationsRootComponent.Config>) -> List<DefaultReclamationsRootComponent.Config> {

    override fun invoke(
        stack: List<DefaultReclamationsRootComponent.Config>
    ) = if (stack.size > 1) {
        stack.dropLast(1)
    } else stack
}
