/*
 * Removes the top configuration when the stack holds at least two entries; otherwise the same list
 * is returned, so the root entry stays.
 */
package ru.x5.aura.mgk.features.incomings.presentation.components.reclamations.root

object AttachmentInfoPop :
    (List<DefaultReclamationsRootComponent.Config>) -> List<DefaultReclamationsRootComponent.Config> {

    override fun invoke(
        stack: List<DefaultReclamationsRootComponent.Config>
    ) = if (stack.size > 1) {
        stack.dropLast(1)
    } else stack
}
