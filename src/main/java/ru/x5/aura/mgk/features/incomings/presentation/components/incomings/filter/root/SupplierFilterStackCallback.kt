/*
 * A stack-change callback that forwards the supplier picked on the supplier search screen to the
 * main filter component as a SetSupplier intent.
 */
package ru.x5.aura.mgk.features.incomings.presentation.components.incomings.filter.root

import ru.x5.aura.mgk.features.incomings.presentation.components.incomings.filter.main.IncomingsFilterMainComponent
import ru.x5.aura.mgk.features.movementsparticipants.presentation.components.supplier.search.SupplierSearchComponent

class SupplierFilterStackCallback(
    private val component: DefaultIncomingsFilterRootComponent,
    private val route: SupplierSearchComponent.Route
) : (List<DefaultIncomingsFilterRootComponent.Config>, List<DefaultIncomingsFilterRootComponent.Config>) -> Unit {
    override fun invoke(
        newStack: List<DefaultIncomingsFilterRootComponent.Config>,
        oldStack: List<DefaultIncomingsFilterRootComponent.Config>
    ) {
        if (newStack.size < oldStack.size) {
        }
        // This runs on every stack change, whatever the stack sizes; when filterMainComponent is
        // null, the safe call skips posting.
        component.filterMainComponent?.postIntent(
            IncomingsFilterMainComponent.Intent.SetSupplier(
                (route as SupplierSearchComponent.Route.BackWithResult).selected
            )
        )
    }

}
