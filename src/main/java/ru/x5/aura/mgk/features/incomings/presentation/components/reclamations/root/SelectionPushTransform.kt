/*
 * Builds a new stack with the captured configuration appended as its last element.
 */
package ru.x5.aura.mgk.features.incomings.presentation.components.reclamations.root

class SelectionPushTransform(private val configuration: DefaultReclamationsRootComponent.Config) : (
    List<DefaultReclamationsRootComponent.Config>
) -> List<DefaultReclamationsRootComponent.Config> {
    override fun invoke(stack: List<DefaultReclamationsRootComponent.Config>): List<DefaultReclamationsRootComponent.Config> {
        // The input list is not modified. An empty stack yields a list of one entry.
        return stack + configuration
    }
}
