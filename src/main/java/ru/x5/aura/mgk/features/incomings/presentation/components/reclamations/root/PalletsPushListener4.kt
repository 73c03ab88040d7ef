/*
 * A no-op stack-change listener: it receives the new and old configuration stacks, reads neither,
 * and returns with no side effect.
 */
package ru.x5.aura.mgk.features.incomings.presentation.components.reclamations.root

class PalletsPushListener4 : (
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
