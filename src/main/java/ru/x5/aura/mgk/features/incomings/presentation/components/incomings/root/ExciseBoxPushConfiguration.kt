/*
 * Pushes the Config given at construction onto a stack list, returning a new list with that entry
 * last and leaving the input list as it was.
 */
package ru.x5.aura.mgk.features.incomings.presentation.components.incomings.root

class ExciseBoxPushConfiguration(
    private val configuration: DefaultIncomingsRootComponent.Config,
) : (
    List<DefaultIncomingsRootComponent.Config>,
) -> List<DefaultIncomingsRootComponent.Config> {
    override fun invoke(
        stack: List<DefaultIncomingsRootComponent.Config>,
    ): List<DefaultIncomingsRootComponent.Config> {
        // For [A] and configuration C this returns [A, C]; an existing equal entry is not checked
        // for.
        return stack + configuration
    }
}
