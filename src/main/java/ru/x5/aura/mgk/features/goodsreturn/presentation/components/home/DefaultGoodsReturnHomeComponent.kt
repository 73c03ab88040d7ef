/*
 * Drives the goods-return home screen: on creation it registers a back handler and starts a
 * coroutine that asks the permission use case about two permission keys, then writes both answers
 * into state in a single update. Click intents become routes handed to the onRoute callback
 * through route. System back and the back button both end in Route.Back.
 */
package ru.x5.aura.mgk.features.goodsreturn.presentation.components.home

import com.arkivanov.decompose.ComponentContext
import kotlinx.coroutines.launch
import ru.x5.aura.mgk.common.presentation.component.MgkDefaultBaseScreenComponent
import ru.x5.dalnetra.aura.common.features.permissions.domain.HasPermissionUseCase
import kotlin.LazyThreadSafetyMode
import kotlin.lazy

class DefaultGoodsReturnHomeComponent(
    componentContext: ComponentContext,
    onRoute: (GoodsReturnHomeComponent.Route) -> Unit,
) : MgkDefaultBaseScreenComponent<GoodsReturnHomeComponent.Intent, GoodsReturnHomeComponent.State, GoodsReturnHomeComponent.Effect, GoodsReturnHomeComponent.Route>(
    componentContext,
    GoodsReturnHomeComponent.State(),
    onRoute
), GoodsReturnHomeComponent {
    /**
     * Resolved from scope only on first access, which happens inside the coroutine started by
     * loadPermissions; SYNCHRONIZED keeps that to a single resolution even across threads.
     */
    private val hasPermissionUseCase: HasPermissionUseCase by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { scope.get<HasPermissionUseCase>() }

    init {
        // System back and the BackClick intent share handleBackClick, so both emit Route.Back.
        registerBackHandler { this.handleBackClick() }
        loadPermissions()
    }

    override fun handleIntent(intent: GoodsReturnHomeComponent.Intent) {
        when (intent) {
            is GoodsReturnHomeComponent.Intent.BackClick -> handleBackClick()
            is GoodsReturnHomeComponent.Intent.ShipmentRequestsClick -> route(GoodsReturnHomeComponent.Route.ShipmentRequests)
            is GoodsReturnHomeComponent.Intent.ShipmentsClick -> route(GoodsReturnHomeComponent.Route.Shipments)
        }
    }

    private fun handleBackClick() {
        route(GoodsReturnHomeComponent.Route.Back)
    }

    private fun loadPermissions() {
        launch {
            // The two checks run one after the other in the same coroutine, and neither result is
            // published before both are known.
            val isShipmentRequestsAvailable = hasPermissionUseCase("AURA:PROCESS:RETURN_AND_RELOCATION:SHIPMENTS_REQUESTS:TC5")
            val isShipmentsAvailable = hasPermissionUseCase("AURA:PROCESS:RETURN_AND_RELOCATION:SHIPMENTS:TC5")
            // Until this update runs, both flags keep their false defaults, so the screen shows
            // neither section.
            updateState {
                it.copy(
                    isShipmentRequestsAvailable = isShipmentRequestsAvailable,
                    isShipmentsAvailable = isShipmentsAvailable,
                )
            }
        }
    }
}
