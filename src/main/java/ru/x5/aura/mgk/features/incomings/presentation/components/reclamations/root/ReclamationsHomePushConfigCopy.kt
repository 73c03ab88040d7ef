/*
 * Appends the held configuration as the new top of the given stack and returns a new list, so
 * three entries become four and the input list stays as it was.
 */
package ru.x5.aura.mgk.features.incomings.presentation.components.reclamations.root

internal class ReclamationsHomePushConfigCopy(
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
