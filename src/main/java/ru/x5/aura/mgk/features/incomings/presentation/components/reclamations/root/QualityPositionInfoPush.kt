/*
 * Pushes a fixed configuration onto a navigation stack by returning a new list with it appended.
 */
package ru.x5.aura.mgk.features.incomings.presentation.components.reclamations.root

private class QualityPositionInfoPush(
    private val configuration: DefaultReclamationsRootComponent.Config
) : (List<DefaultReclamationsRootComponent.Config>) -> List<DefaultReclamationsRootComponent.Config> {
    override fun invoke(
        stack: List<DefaultReclamationsRootComponent.Config>,
    ): List<DefaultReclamationsRootComponent.Config> {
        // There is no duplicate check: [A] with C gives [A, C].
        return stack + configuration
    }
}
