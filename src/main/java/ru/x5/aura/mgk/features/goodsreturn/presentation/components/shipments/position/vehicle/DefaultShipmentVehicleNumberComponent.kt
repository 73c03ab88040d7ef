/*
 * Drives the vehicle-number entry screen. UI intents either edit the number held in state or end
 * the screen by emitting a route to the onRoute callback passed in at construction. The starting
 * state carries a caller-supplied error message. The entered number leaves the component only
 * through Route.Apply, and only when it is not blank.
 */
package ru.x5.aura.mgk.features.goodsreturn.presentation.components.shipments.position.vehicle

import com.arkivanov.decompose.ComponentContext

import ru.x5.aura.mgk.common.presentation.component.MgkDefaultBaseScreenComponent
import ru.x5.aura.mgk.features.goodsreturn.presentation.components.shipments.position.vehicle.ShipmentVehicleNumberComponent.Effect
import ru.x5.aura.mgk.features.goodsreturn.presentation.components.shipments.position.vehicle.ShipmentVehicleNumberComponent.Intent
import ru.x5.aura.mgk.features.goodsreturn.presentation.components.shipments.position.vehicle.ShipmentVehicleNumberComponent.Route
import ru.x5.aura.mgk.features.goodsreturn.presentation.components.shipments.position.vehicle.ShipmentVehicleNumberComponent.State

class DefaultShipmentVehicleNumberComponent(
    componentContext: ComponentContext,
    errorMessage: String?,
    onRoute: (Route) -> Unit
) : MgkDefaultBaseScreenComponent<Intent, State, Effect, Route>(
    componentContext,
    State(errorMessage = errorMessage),
    onRoute
), ShipmentVehicleNumberComponent {

    /**
     * Each intent maps to one action. UpdateVehicleNumber replaces the whole number with the
     * intent's value rather than appending to it, so the UI must send the full field text each
     * time.
     */
    override fun handleIntent(intent: Intent) {
        when (intent) {
            is Intent.UpdateVehicleNumber -> updateState {
                it.copy(vehicleNumber = intent.value)
            }

            Intent.Apply -> handleApply()
            Intent.Back -> route(Route.Back)
        }
    }

    private fun handleApply() {
        // The state is read once, so the enabled check and the routed number come from the same
        // snapshot.
        val state = state.value
        // Apply is ignored while the number is blank; for example, "  " gives false here and no
        // route is sent, even if the UI sends Apply anyway.
        if (!state.isApplyEnabled) return
        route(Route.Apply(vehicleNumber = state.vehicleNumber))
    }
}
