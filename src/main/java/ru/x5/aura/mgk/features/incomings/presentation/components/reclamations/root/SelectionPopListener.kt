/*
 * Hands the pallet carried by the route to a reclamation component held by the root, and only when
 * the stack shrinks. The creation component takes priority. The pallets component receives the
 * pallet only when there is no creation component.
 */
package ru.x5.aura.mgk.features.incomings.presentation.components.reclamations.root

import ru.x5.aura.mgk.features.incomings.presentation.components.reclamations.creation.ReclamationCreationComponent
import ru.x5.aura.mgk.features.incomings.presentation.components.reclamations.pallets.ReclamationPalletSelectionComponent
import ru.x5.aura.mgk.features.incomings.presentation.components.reclamations.pallets.ReclamationPalletsComponent

class SelectionPopListener(
    private val root: DefaultReclamationsRootComponent,
    private val route: ReclamationPalletSelectionComponent.Route
) : (
    List<DefaultReclamationsRootComponent.Config>,
    List<DefaultReclamationsRootComponent.Config>
) -> Unit {

    override fun invoke(
        newStack: List<DefaultReclamationsRootComponent.Config>,
        oldStack: List<DefaultReclamationsRootComponent.Config>
    ) {
        // Equal or longer stacks, such as a push from 2 to 3 entries, skip delivery entirely.
        val isPopped = newStack.size < oldStack.size
        if (isPopped) {
            val creationComponent = root.reclamationCreationComponent
            if (creationComponent != null) {
                // The route must be PalletSelected here. Any other Route type makes the cast throw
                // ClassCastException.
                creationComponent.postIntent(
                    ReclamationCreationComponent.Intent.SetPallet(
                        (route as ReclamationPalletSelectionComponent.Route.PalletSelected).pallet
                    )
                )
            } else {
                // The same cast applies. When the pallets component is also null, nothing is sent.
                root.reclamationPalletsComponent?.postIntent(
                    ReclamationPalletsComponent.Intent.CompletePalletSelection(
                        (route as ReclamationPalletSelectionComponent.Route.PalletSelected).pallet
                    )
                )
            }
        }
    }
}
