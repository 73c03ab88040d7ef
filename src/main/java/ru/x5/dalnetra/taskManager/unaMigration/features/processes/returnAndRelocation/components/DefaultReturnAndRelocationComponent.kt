/*
 * Backs the return-and-relocation screen: at creation it starts screen lifecycle telemetry, then
 * launches two independent coroutines that fill the state with two feature-flag values and two
 * permission results. Each coroutine finishes with one updateState call that copies only its own
 * two fields, so the updates can land in either order without overwriting each other. User intents
 * are not reflected in state; each one is turned straight into a navigation route.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.processes.returnAndRelocation.components

import co.touchlab.kermit.Logger
import com.arkivanov.decompose.ComponentContext
import kotlinx.coroutines.launch
import org.koin.core.component.inject
import ru.x5.dalnetra.aura.common.featureflags.AuraFeatures
import ru.x5.dalnetra.aura.common.featureflags.FeatureFlags
import ru.x5.dalnetra.aura.common.storage.userInfo.HasPermissionUseCase
import ru.x5.dalnetra.aura.common.telemetry.trace.ScreenLifecycleTelemetryTraceRecorder
import ru.x5.dalnetra.aura.common.telemetry.trace.observeScreenLifecycle
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.screen.DefaultScreenMviComponent

@Deprecated("")
class DefaultReturnAndRelocationComponent(
    componentContext: ComponentContext,
    onRoute: (ReturnAndRelocationComponent.Route) -> Unit,
) : DefaultScreenMviComponent<ReturnAndRelocationComponent.Intent, ReturnAndRelocationComponent.State, ReturnAndRelocationComponent.Effect, ReturnAndRelocationComponent.Route>(
    componentContext = componentContext,
    initialState = ReturnAndRelocationComponent.State(),
    onRoute = onRoute
), ReturnAndRelocationComponent {

    /**
     * Koin's by inject resolves these dependencies lazily, on first use inside the coroutines or
     * init rather than at construction.
     */
    private val screenTelemetry: ScreenLifecycleTelemetryTraceRecorder by inject()
    private val hasPermissionUseCase: HasPermissionUseCase by inject()
    private val featureFlags: FeatureFlags by inject()

    private val logger = Logger.withTag("ReturnAndRelocationComponent")

    companion object {
        // Permission codes checked through hasPermissionUseCase; the first sets
        // isShipmentRequestsActive, the second sets isShipmentActive.
        const val SHIPMENT_REQUESTS = "AURA:PROCESS:RETURN_AND_RELOCATION"
        const val SHIPMENT_SHIPMENTS = "AURA:PROCESS:RETURN_AND_RELOCATION:SHIPMENTS"
    }

    init {
        observeScreenLifecycle(
            screenTelemetry,
            componentContext,
            this::class
        )
        // The flag check is started before the permission check, but both run concurrently, so
        // this order does not decide which result reaches state first.
        onCheckShipmentRequestsEnabled()
        onCheckPermissions()
    }

    private fun onCheckPermissions() {
        launch {
            // Both checks are awaited one after the other, and state changes only once both
            // results are known.
            val shipmentRequestsPermission = hasPermissionUseCase(SHIPMENT_REQUESTS)
            val shipmentShipmentsPermission = hasPermissionUseCase(SHIPMENT_SHIPMENTS)
            updateState {
                it.copy(
                    isShipmentRequestsActive = shipmentRequestsPermission,
                    isShipmentActive = shipmentShipmentsPermission
                )
            }
        }
    }

    private fun onCheckShipmentRequestsEnabled() {
        launch {
            val isShipmentRequestsEnabled =
                featureFlags.isEnabled(AuraFeatures.ReturnAndRelocation, false)
            val isShippingProcessEnabled =
                featureFlags.isEnabled(AuraFeatures.ShippingProcess, false)
            updateState {
                it.copy(
                    isShipmentRequestsEnabled = isShipmentRequestsEnabled,
                    isShippingProcessEnabled = isShippingProcessEnabled
                )
            }
        }
    }

    /**
     * Each click intent maps to exactly one route; ShipmentDocumentsClick leads to
     * Route.ShipmentDocuments.
     */
    override fun handleIntent(intent: ReturnAndRelocationComponent.Intent) {
        when (intent) {
            ReturnAndRelocationComponent.Intent.BackClick -> route(ReturnAndRelocationComponent.Route.Back)
            ReturnAndRelocationComponent.Intent.ShipmentRequestsClick -> route(
                ReturnAndRelocationComponent.Route.ShipmentRequests
            )

            ReturnAndRelocationComponent.Intent.ShipmentDocumentsClick -> route(
                ReturnAndRelocationComponent.Route.ShipmentDocuments
            )
        }
    }

}
