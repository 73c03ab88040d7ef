/*
 * Renders the shipment position screen from the component's state flow and forwards user actions
 * (back, barcode scans, scanner-source choice, panel moves) to component.onIntent as Intent
 * values. The scaffold's bottom panel hosts a bottom sheet. position.panelState sets the sheet's
 * detent, and the sheet reports each detent change back as PositionBottomPanelMoved, so the sheet
 * and the component's state form a loop. The main body picks a content composable by the
 * position's subtype. A progress overlay and a scanner-source dialog appear when state flags ask
 * for them. Scanner content is cleared when the screen leaves composition after its lifecycle is
 * destroyed.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.processes.shipment.presentation.position

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import kotlinx.coroutines.delay
import ru.x5.dalnetra.aura.common.ui.ds.theme.HaloTheme
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.shipment.presentation.components.document.model.UiShipmentDocumentType
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.shipment.presentation.components.position.model.UiShipmentPosition

@Composable
fun ShipmentPositionContent(
    component: ShipmentPositionComponent
) {
    // Reading .value during composition subscribes this composable, so each new State recomposes
    // the screen, and uiState is a snapshot for this pass only.
    val uiState = component.state.collectAsState().value
    // Starts true and survives recompositions; only the veterinary-risk branch writes it, through
    // footerVisibilityCallback.
    val footerVisibilityState = remember { mutableStateOf(true) }
    val scaffoldState = rememberAppScaffoldState(
        showBackButton = true,
        isFocusModeEnabled = false,
        title = uiState.toolbarTitle,
        onClickBack = { component.onIntent(ShipmentPositionComponent.Intent.BackClick) },
        bottomPanel = {
            ShipmentPositionBottomPanelState(
                uiState = uiState,
                onIntent = component::onIntent
            )
        },
        scanProviders = component.scanProvidersState.collectAsState().value,
        onBarCodeScanned = { code ->
            component.onIntent(ShipmentPositionComponent.Intent.BarcodeScanned(code = code))
        },
        onChoseCameraButtonClicked = { component.onIntent(ShipmentPositionComponent.Intent.ChoseScanningSourceClicked) },
        snackBarNotificationSlot = {
            if (uiState.isAutoNavigationInProgress) {
                // Shown only while isAutoNavigationInProgress is true, with its maximum taken from
                // the same state.
                SnackBarAutoNavigation(maxProgress = uiState.maxAutoNavigationProgress)
            }
        }
    )
    // Registered once per entry into composition; cleanup happens on dispose, not on
    // recomposition.
    ShipmentPositionBottomPanelLifecycleCleanupEffect(lifecycle = component.lifecycle)
    // The body draws nothing when uiState.position is null, leaving only the scaffold itself.
    AppScaffold(
        scaffoldState = scaffoldState,
    ) { paddingValues ->
        uiState.position?.let { uiPosition ->
            Box(
                modifier = Modifier
                    .fillMaxSize()
                    .padding(paddingValues),
                contentAlignment = Alignment.TopStart,
            ) {
                Column(
                    modifier = Modifier
                        .padding(bottom = HaloTheme.spacings.m8),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start
                ) {

                    // Dispatches on the position subtype; any position that is none of the three
                    // named subtypes falls back to DefaultPositionContent.
                    if (uiPosition is UiShipmentPosition.UiVeterinaryRiskPosition) {
                        // Keyed on the state holder so the same lambda instance is passed to the
                        // child on every recomposition.
                        val footerVisibilityCallback = remember(footerVisibilityState) {
                            { isVisibility: Boolean ->
                                footerVisibilityState.value = isVisibility
                            }
                        }
                        // showVeterinaryEventMessage is true only for a TFR document type; a null
                        // data gives false.
                        VeterinaryRiskPositionContent(
                            uiState = uiState,
                            onIntent = component::onIntent,
                            position = uiPosition,
                            onPositionErrorVisibility = footerVisibilityCallback,
                            showVeterinaryEventMessage = uiState.data?.shipmentType == UiShipmentDocumentType.TFR
                        )
                    } else if (uiPosition is UiShipmentPosition.UiVeterinaryRiskPositionWithStacks) {
                        VeterinaryRiskPositionWithStacksContent(
                            onIntent = component::onIntent,
                            position = uiPosition
                        )
                    } else if (uiPosition is UiShipmentPosition.UiUnmarkedAlcoholPosition) {
                        UnmarkedAlcoholPositionContent(
                            onIntent = component::onIntent,
                            position = uiPosition
                        )
                    } else {
                        DefaultPositionContent(position = uiPosition)
                    }
                }
            }
        }
    }
    // Placed after the scaffold so it is composed on top of it.
    if (uiState.isProgress) {
        FullScreenProgressToSlot()
    }
    if (uiState.scannerSelectorState.isVisible) {
        // Null items become an empty list, so the dialog can open with no variants; dismissal and
        // selection go to the component, which decides visibility on the next state.
        SimpleBottomDialog(
            modifier = Modifier.testTagWrapper(testTag = ShipmentPositionTestTags.DIALOG_SCANNING_SOURCE),
            dialogState = uiState.scannerSelectorState,
            variants = uiState.scannerSelectorState.items ?: emptyList(),
            onDismiss = { component.onIntent(ShipmentPositionComponent.Intent.DismissScannerSelectorClicked) },
            onItemClick = { value ->
                component.onIntent(
                    ShipmentPositionComponent.Intent.ScanProviderSelectClicked(value)
                )
            },
        )
    }
}

@Composable
private fun ShipmentPositionBottomPanelState(
    uiState: ShipmentPositionComponent.State,
    onIntent: (ShipmentPositionComponent.Intent) -> Unit
) {
    // Without a position no sheet is composed at all.
    val position = uiState.position ?: return
    // Remembered so the navigator and its detent survive recompositions; it starts at the partial
    // detent.
    val bottomSheetNavigator = remember {
        BottomSheetNavigator(initialDetent = PartialExpandedPanelDetent)
    }
    BottomSheetNavigatorProvider(navigator = bottomSheetNavigator) {
        // Restarts whenever panelState changes, and any earlier run still waiting is cancelled.
        LaunchedEffect(position.panelState) {
            // Every change waits 100 ms before the sheet is moved.
            delay(100)
            val panelState = position.panelState
            if (panelState != null) {
                // Only the two known identifiers act. For example, a detentState equal to
                // ExpandedPanelDetent.identifier calls expand(). Other values and a null
                // panelState leave the sheet where it is.
                when (panelState.detentState) {
                    ExpandedPanelDetent.identifier -> bottomSheetNavigator.expand()
                    PartialExpandedPanelDetent.identifier -> bottomSheetNavigator.partialExpand()
                }
            }
        }
        BottomSheet(
            onEvent = { event ->
                if (event is BottomSheetEvent.DetentChange) {
                    // Every detent change is reported, including ones caused by the effect above;
                    // if the component then changes panelState, that effect runs again.
                    onIntent(
                        ShipmentPositionComponent.Intent.PositionBottomPanelMoved(
                            targetState = event.detent.identifier
                        )
                    )
                }
            },
            content = {
                PositionContent(
                    uiState = uiState,
                    onIntent = onIntent
                )
            },
            footer = {
                LaunchedEffect(Unit) {
                    // Runs once when the footer first enters composition and moves the sheet to
                    // partial expansion whatever panelState says.
                    bottomSheetNavigator.partialExpand()
                }
            },
            modifier = Modifier.fillMaxSize(),
        )
    }
}

@Composable
private fun ShipmentPositionBottomPanelLifecycleCleanupEffect(lifecycle: Lifecycle) {
    // Keyed on Unit so onDispose runs only when this leaves composition.
    DisposableEffect(Unit) {
        onDispose {
            // Global scanner content is cleared only if the lifecycle is already DESTROYED at
            // dispose time; removal while the lifecycle is still alive keeps it.
            if (lifecycle.state == Lifecycle.State.DESTROYED)
                ScanningRouter.clearScannerContent()
        }
    }
}

/**
 * Builds the panel on AppBottomSheet driven by uiState.bottomPanelState instead of a navigator;
 * dismissing sends DismissBottomPanelClicked, and long clicks do nothing.
 */
@Composable
private fun ShipmentPositionBottomPanelState2(
    uiState: ShipmentPositionComponent.State,
    onIntent: (ShipmentPositionComponent.Intent) -> Unit
) {
    // The value is discarded; this only skips composition when there is no position.
    uiState.position ?: return
    AppBottomSheet(
        appBottomSheetState = uiState.bottomPanelState,
        onDismiss = { onIntent(ShipmentPositionComponent.Intent.DismissBottomPanelClicked) },
        onLongClick = {},
        content = {
            PositionContent(
                uiState = uiState,
                onIntent = onIntent
            )
        }
    )
}

/**
 * Repeats the delayed panelState-to-detent logic using the navigator from
 * LocalBottomSheetNavigator, so a provider must sit above the caller; it returns the receiver
 * unchanged.
 */
@Composable
private fun Modifier.setupBottomSheetNavigator(
    position: UiShipmentPosition
): Modifier {
    val bottomNavigator = LocalBottomSheetNavigator.current
    // Re-initialised from the navigator's current detent whenever position changes.
    var currentDetentIdentifier by remember(position) {
        mutableStateOf(bottomNavigator.currentDetent.identifier)
    }

    LaunchedEffect(position.panelState) {
        delay(100)

        val panelState = position.panelState
        if (panelState != null) {
            when (panelState.detentState) {
                ExpandedPanelDetent.identifier -> bottomNavigator.expand()
                PartialExpandedPanelDetent.identifier -> bottomNavigator.partialExpand()
            }
        }
    }

    // Copies the navigator's detent identifier into currentDetentIdentifier; because the effect is
    // keyed on that same value, each change restarts the collection.
    LaunchedEffect(currentDetentIdentifier) {
        snapshotFlow { bottomNavigator.currentDetent.identifier }.collect {
            currentDetentIdentifier = it
        }
    }

    return this
}

@Composable
private fun PositionContent(
    uiState: ShipmentPositionComponent.State,
    onIntent: (ShipmentPositionComponent.Intent) -> Unit
) {
    // A null position renders nothing.
    val position = uiState.position ?: return
    // Stack positions get a photo sheet limited to one photo, and veterinary-risk positions go to
    // the typed overload; other subtypes get no sheet content.
    if (position is UiShipmentPosition.UiVeterinaryRiskPositionWithStacks) {
        BottomSheetPhotoContent(onIntent = onIntent, photoLimit = 1)
    } else if (position is UiShipmentPosition.UiVeterinaryRiskPosition) {
        PositionContent(
            position = position,
            uiState = uiState,
            onIntent = onIntent
        )
    }
}

@Composable
private fun PositionContent(
    position: UiShipmentPosition.UiVeterinaryRiskPosition,
    uiState: ShipmentPositionComponent.State,
    onIntent: (ShipmentPositionComponent.Intent) -> Unit
) {
}
