/*
 * Home push step: returns a new list with the held configuration added after the existing entries,
 * so an empty stack becomes a one-entry stack.
 */
package ru.x5.aura.mgk.features.incomings.presentation.components.reclamations.root

internal class ReclamationsHomePushConfig(
    private val configuration: DefaultReclamationsRootComponent.Config,
) : (
    List<DefaultReclamationsRootComponent.Config>,
) -> List<DefaultReclamationsRootComponent.Config> {
    override fun invoke(
        items: List<DefaultReclamationsRootComponent.Config>,
    ): List<DefaultReclamationsRootComponent.Config> {
        return items + configuration
    }
}
