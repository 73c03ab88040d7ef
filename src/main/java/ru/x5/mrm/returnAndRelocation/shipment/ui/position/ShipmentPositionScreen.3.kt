/*
 * Renders the screen for one shipment position and forwards hardware barcode scans to the view
 * model as NewBarcode events. Incoming messages are shown through a message host and cleared from
 * uiMessage once the host reports them. While isLoading is true, the loader wraps the content and
 * the scanner's laser is switched off. A scaffold shows the top bar, a footer and content chosen
 * by the position's subtype. A saveable footer-visibility flag is shared between the footer slot
 * and the veterinary-risk content.
 */
package ru.x5.mrm.returnAndRelocation.shipment.ui.position

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.nestedscroll.nestedScroll
import ru.x5.mrm.composeResources.AppTheme
import ru.x5.mrm.composeUiComponents.appBar.rememberCollapsingAppTopBarState
import ru.x5.mrm.composeUiComponents.loader.LoaderV2
import ru.x5.mrm.composeUiComponents.message.rememberUiMessageHostState
import ru.x5.mrm.composeUiComponents.scaffold.AppScaffold
import ru.x5.mrm.composeUiComponents.scaffold.rememberAppScaffoldState
import ru.x5.mrm.composeUiComponents.system.SystemUi
import ru.x5.mrm.core.exception.handler.UiMessage
import ru.x5.mrm.returnAndRelocation.shipment.ui.components.position.model.UiShipmentPosition
import ru.x5.mrm.returnAndRelocation.shipment.ui.position.model.ShipmentPositionRouteEvent
import ru.x5.mrm.returnAndRelocation.shipment.ui.position.model.ShipmentPositionUIEvent
import ru.x5.mrm.returnAndRelocation.shipment.ui.position.model.ShipmentPositionUIState
import ru.x5.una.base.navigation.VMScreen
import ru.x5.una.features.scan.common.ui.model.UiDetectedBarcode
import ru.x5.una.features.scan.hardware.ui.HardwareBarcodeScanner

/**
 * Gets its UI state, route events and UI events through the VMScreen type parameters, and sends
 * events through postEvent.
 */
class ShipmentPositionScreen : VMScreen<ShipmentPositionUIEvent, ShipmentPositionUIState, ShipmentPositionRouteEvent>() {

    /**
     * Screen body: system UI, message host, hardware scanner, loader and the scaffold
     * with the top bar, the position footer and the content for the position type.
     */
    @Composable
    private fun screenContentBody(isVisibleTrash: Boolean) {
        SystemUi {
            // Remembered with the screen as key, so the same lambda is reused across
            // recompositions. It sets uiMessage to null once the host has handled a message.
            val onMessage: (UiMessage) -> Unit = remember(this) {
                { uiMessage = null }
            }

            val uiMessageHostState = rememberUiMessageHostState(onMessage = onMessage)

            // Restarts whenever uiMessage changes and cancels any running effect. When onMessage
            // clears the message, the effect runs once more with null.
            LaunchedEffect(uiMessage) {
                uiMessageEffect(uiMessage, uiMessageHostState)
            }

            val collapsingAppTopBarState = rememberCollapsingAppTopBarState()
            // Ties the scroll behaviour to the collapsing bar's state. Its nestedScrollConnection
            // is attached to the content Box below, so scrolling the content collapses the top
            // bar.
            val topAppBarScrollBehavior = TopAppBarDefaults.exitUntilCollapsedScrollBehavior(
                state = collapsingAppTopBarState.appTopBarState.topAppBarState,
            )

            // Wraps each detected barcode in NewBarcode and posts it, so barcode handling happens
            // through the event flow.
            val onBarcode = remember(this) { { value: UiDetectedBarcode -> postEvent(ShipmentPositionUIEvent.NewBarcode(value)) } }
            val onScanFailure = remember(this) { hardwareScanCallback() }

            // isLaser follows !isLoading, so the laser is off while a load is in progress.
            HardwareBarcodeScanner(
                onSuccess = onBarcode,
                onFailure = onScanFailure,
                isLaser = !isLoading,
            )
            LoaderV2(
                isLoading = isLoading,
            ) {
                // Starts as true and survives recreation because it is saveable. Only the
                // veterinary-risk branch gets this state and can change it, which hides the footer
                // below.
                val footerVisibilityState = rememberSaveable { mutableStateOf(true) }

                // The footer and the body both render nothing while uiState.position is null. The
                // footer is also skipped when footerVisibilityState is false.
                AppScaffold(
                    appScaffoldState = rememberAppScaffoldState(
                        uiMessageHostState = uiMessageHostState,
                    ),
                    topBar = { TopBar(collapsingAppTopBarState, topAppBarScrollBehavior, isVisibleTrash) },
                    floatingActionButton = {
                        uiState.position?.let { position ->
                            if (!footerVisibilityState.value) return@let
                            PositionFooter(
                                position = position,
                                modifier = Modifier
                                    .align(Alignment.BottomCenter)
                                    .fillMaxWidth(),
                            )
                        }
                    },
                ) { paddings ->
                    uiState.position?.let { position ->
                        Box(
                            modifier = Modifier
                                .fillMaxSize()
                                .nestedScroll(topAppBarScrollBehavior.nestedScrollConnection)
                                .padding(paddings),
                        ) {
                            Column(
                                modifier = Modifier
                                    .padding(bottom = AppTheme.dimens.offset.side),
                            ) {
                                // Picks content by subtype. Only the three listed subtypes get
                                // their own layout; any other position falls through to
                                // DefaultPositionContent.
                                when (position) {
                                    is UiShipmentPosition.UiVeterinaryRiskPosition -> {
                                        // This is the only branch that can hide or show the
                                        // scaffold's footer, because it is the only one given
                                        // footerVisibilityState.
                                        VeterinaryRiskPositionContent(
                                            position = position,
                                            footerVisibilityState = footerVisibilityState,
                                        )
                                    }

                                    is UiShipmentPosition.UiVeterinaryRiskPositionWithStacks -> {
                                        VeterinaryRiskPositionWithStacksContent(position = position)
                                    }

                                    is UiShipmentPosition.UiUnmarkedAlcoholPosition -> {
                                        UnmarkedAlcoholPositionContent(position = position)
                                    }

                                    else -> {
                                        DefaultPositionContent(position = position)
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
    }

}
