/*
 * Lays out the shipment position screen from the component's state. The body chooses a content by
 * the position's subtype. A bottom panel follows position.panelState and reports the user's detent
 * moves back as intents. Overlays show progress and the scanner-source dialog. User actions are
 * posted as Intents, not applied here. The one local state is the footer's visibility, which the
 * veterinary content flips through a callback. Each part needs state.position: while it is null,
 * the panels and contents return early or draw nothing.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.processes.shipment.presentation.position

// The position screen's content as written against another screen framework (its app scaffold,
// bottom sheet navigator, scanning router, scanner selector and test tags exist nowhere), with a
// second form of the footer and the veterinary content and decompiled getters of the date fields'
// states; the screen is drawn by ShipmentPositionContent.kt beside it. Not in the build.

import androidx.compose.foundation.background
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.collectIsFocusedAsState
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.ime
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.systemBarsPadding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Icon
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import com.arkivanov.decompose.extensions.compose.subscribeAsState
import evmebex.unamigration.features.processes.returnandrelocation.shipment.presentation.generated.resources.Res
import evmebex.unamigration.features.processes.returnandrelocation.shipment.presentation.generated.resources.features_shipment__add
import evmebex.unamigration.features.processes.returnandrelocation.shipment.presentation.generated.resources.features_shipment__document_position
import evmebex.unamigration.features.processes.returnandrelocation.shipment.presentation.generated.resources.features_shipment__in_document
import evmebex.unamigration.features.processes.returnandrelocation.shipment.presentation.generated.resources.features_shipment__in_stock
import evmebex.unamigration.features.processes.returnandrelocation.shipment.presentation.generated.resources.features_shipment__no_stacks_for_this_product
import evmebex.unamigration.features.processes.returnandrelocation.shipment.presentation.generated.resources.features_shipment__plu
import evmebex.unamigration.features.processes.returnandrelocation.shipment.presentation.generated.resources.features_shipment__produced
import evmebex.unamigration.features.processes.returnandrelocation.shipment.presentation.generated.resources.features_shipment__production_can_not_be_later_than_expiration
import evmebex.unamigration.features.processes.returnandrelocation.shipment.presentation.generated.resources.features_shipment__stacks_of_product_in_document
import evmebex.unamigration.features.processes.returnandrelocation.shipment.presentation.generated.resources.features_shipment__stock
import evmebex.unamigration.features.processes.returnandrelocation.shipment.presentation.generated.resources.features_shipment__target_quantity
import evmebex.unamigration.features.processes.returnandrelocation.shipment.presentation.generated.resources.features_shipment__valid_until
import evmebex.unamigration.features.processes.returnandrelocation.shipment.presentation.generated.resources.features_shipment__veterinary_risk_quantity
import kotlinx.coroutines.delay
import org.jetbrains.compose.resources.stringResource
import ru.x5.dalnetra.aura.common.base.presentation.screen.BaseScreenComponentContent
import ru.x5.dalnetra.aura.common.features.products.presentation.StockString
import ru.x5.dalnetra.aura.common.ui.ds.components.button.HaloPrimarySmallButton
import ru.x5.dalnetra.aura.common.ui.ds.components.iconButton.HaloIconButton
import ru.x5.dalnetra.aura.common.ui.ds.components.legacy.date.DateTextField
import ru.x5.dalnetra.aura.common.ui.ds.components.legacy.list.LegacyListEmptyState
import ru.x5.dalnetra.aura.common.ui.ds.components.legacy.product.LegacyBaseProductCardV2
import ru.x5.dalnetra.aura.common.ui.ds.components.legacy.progress.LegacyFullScreenLoader
import ru.x5.dalnetra.aura.common.ui.ds.components.textField.HaloTextField
import ru.x5.dalnetra.aura.common.ui.ds.components.textField.HaloTextFieldState
import ru.x5.dalnetra.aura.common.ui.ds.components.topBar.HaloTopBar
import ru.x5.dalnetra.aura.common.ui.ds.icons.AuraIcons
import ru.x5.dalnetra.aura.common.ui.ds.icons.HaloIcons
import ru.x5.dalnetra.aura.common.ui.ds.icons.x24.box
import ru.x5.dalnetra.aura.common.ui.ds.theme.HaloTheme
import ru.x5.dalnetra.aura.common.ui.ds.theme.color.transparent
import ru.x5.dalnetra.platform.core.formatting.string.names.getOrDummy
import ru.x5.dalnetra.platform.core.formatting.time.LocalDateTimeFormat
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.shipment.presentation.components.ShipmentPositionFooter
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.shipment.presentation.components.document.model.UiShipmentDocumentType
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.shipment.presentation.components.position.model.UiShipmentPosition
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.shipment.presentation.position.ShipmentPositionComponent.Intent
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.shipment.presentation.position.ShipmentPositionComponent.State as PositionState
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.shipment.presentation.position.bottlingDate.Content as BottlingDateBottomSheetContent
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.shipment.presentation.position.edit.Content as EditQuantityBottomSheetContent
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.shipment.presentation.position.stack.Content as VeterinaryRiskStackBottomSheetContent

/**
 * This overload takes the state and callbacks directly. The loader covers the whole scaffold while
 * isLoading is true.
 */
@Composable
private fun ShipmentPositionContent(
    uiState: ShipmentPositionComponent.State,
    onIntent: (ShipmentPositionComponent.Intent) -> Unit,
    onRoute: (ShipmentPositionComponent.Route) -> Unit,
    snackbarHost: @Composable () -> Unit,
) {
    // rememberSaveable keeps a hidden footer hidden across configuration changes. The public
    // overload uses plain remember, so there the footer resets to visible.
    val footerVisibilityState = rememberSaveable { mutableStateOf(true) }

    LegacyFullScreenLoader(visible = uiState.isLoading) {
        // navigationBarsPadding keeps the scaffold clear of the system bar. The footer below also
        // gets imePadding, so it rises above the keyboard.
        Scaffold(
            modifier = Modifier
                .navigationBarsPadding(),
            topBar = {
                TopBar(uiState, onIntent)
            },
            snackbarHost = { snackbarHost() },
            bottomBar = {
                uiState.position?.also { position ->
                    if (footerVisibilityState.value) {
                        // The footer is drawn only when a position exists and the visibility flag
                        // is true. PositionFooter itself may still draw nothing for other position
                        // types.
                        PositionFooter(
                            state = uiState,
                            position = position,
                            onIntent = onIntent,
                            modifier = Modifier
                                .align(Alignment.BottomCenter)
                                .fillMaxWidth()
                                .imePadding()
                        )
                    }
                }
            }
        ) { paddingValues ->
            ScaffoldContent(uiState = uiState, paddingValues = paddingValues, footerVisibilityState = footerVisibilityState, onIntent = onIntent)
        }
    }

}

/**
 * This is the public entry. It reads the component's state and builds the scaffold state from it.
 * The back button posts BackClick instead of navigating, so the component decides what back means.
 */
@Composable
fun ShipmentPositionContent(
    component: ShipmentPositionComponent
) {
    // collectAsState recomposes this function on every new state; .value takes the current
    // snapshot for this pass.
    val uiState = component.state.collectAsState().value
    val footerVisibilityState = remember { mutableStateOf(true) }
    // Scanned codes become BarcodeScanned intents, and the camera button becomes
    // ChoseScanningSourceClicked. The snackbar slot shows auto-navigation progress only while
    // isAutoNavigationInProgress is true.
    val scaffoldState = rememberAppScaffoldState(
        showBackButton = true,
        isFocusModeEnabled = false,
        title = uiState.toolbarTitle,
        onClickBack = { component.postIntent(ShipmentPositionComponent.Intent.BackClick) },
        bottomPanel = {
            ShipmentPositionBottomPanelState(
                uiState = uiState,
                onIntent = component::postIntent
            )
        },
        scanProviders = component.scanProvidersState.collectAsState().value,
        onBarCodeScanned = { code ->
            component.postIntent(ShipmentPositionComponent.Intent.BarcodeScanned(code = code))
        },
        onChoseCameraButtonClicked = { component.postIntent(ShipmentPositionComponent.Intent.ChoseScanningSourceClicked) },
        snackBarNotificationSlot = {
            if (uiState.isAutoNavigationInProgress) {
                // The bar's scale comes from maxAutoNavigationProgress in the state.
                SnackBarAutoNavigation(maxProgress = uiState.maxAutoNavigationProgress)
            }
        }
    )
    // The cleanup is tied to this composition. See the effect below for when it actually clears.
    ShipmentPositionBottomPanelLifecycleCleanupEffect(lifecycle = component.lifecycle)
    // The body is drawn only when position is non-null. While it is null, only the scaffold, the
    // overlays and the dialog can appear.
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
                // The contents stack from the top-left with an m8 gap below them.
                Column(
                    modifier = Modifier
                        .padding(bottom = HaloTheme.spacings.m8),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start
                ) {

                    // The subtype checks run in order. A position that matches none of the three
                    // named types falls through to DefaultPositionContent.
                    if (uiPosition is UiShipmentPosition.UiVeterinaryRiskPosition) {
                        // Keying on footerVisibilityState keeps the same lambda across
                        // recompositions while the state object stays the same.
                        val footerVisibilityCallback = remember(footerVisibilityState) {
                            { isVisibility: Boolean ->
                                footerVisibilityState.value = isVisibility
                            }
                        }
                        // When data is null, the comparison with TFR is false, so the veterinary
                        // event message is shown only for a loaded TFR shipment.
                        VeterinaryRiskPositionContent(
                            uiState = uiState,
                            onIntent = component::postIntent,
                            position = uiPosition,
                            onPositionErrorVisibility = footerVisibilityCallback,
                            showVeterinaryEventMessage = uiState.data?.shipmentType == UiShipmentDocumentType.TFR
                        )
                    } else if (uiPosition is UiShipmentPosition.UiVeterinaryRiskPositionWithStacks) {
                        VeterinaryRiskPositionWithStacksContent(
                            onIntent = component::postIntent,
                            position = uiPosition
                        )
                    } else if (uiPosition is UiShipmentPosition.UiUnmarkedAlcoholPosition) {
                        UnmarkedAlcoholPositionContent(
                            onIntent = component::postIntent,
                            position = uiPosition
                        )
                    } else {
                        DefaultPositionContent(position = uiPosition)
                    }
                }
            }
        }
    }
    // The progress overlay is emitted after the scaffold, so it draws on top of it.
    if (uiState.isProgress) {
        FullScreenProgressToSlot()
    }
    // The dialog is shown only while the selector is visible. Null items become an empty list.
    // Dismissing and choosing a source both post intents, so visibility changes come back through
    // the state.
    if (uiState.scannerSelectorState.isVisible) {
        SimpleBottomDialog(
            modifier = Modifier.testTagWrapper(testTag = ShipmentPositionTestTags.DIALOG_SCANNING_SOURCE),
            dialogState = uiState.scannerSelectorState,
            variants = uiState.scannerSelectorState.items ?: emptyList(),
            onDismiss = { component.postIntent(ShipmentPositionComponent.Intent.DismissScannerSelectorClicked) },
            onItemClick = { value ->
                component.postIntent(
                    ShipmentPositionComponent.Intent.ScanProviderSelectClicked(value)
                )
            },
        )
    }
}

/**
 * Hosts the position's bottom sheet in its own navigator. The sheet's position follows
 * position.panelState, and the user's drags are reported back as intents.
 */
@Composable
private fun ShipmentPositionBottomPanelState(
    uiState: ShipmentPositionComponent.State,
    onIntent: (ShipmentPositionComponent.Intent) -> Unit
) {
    // With no position there is no sheet at all.
    val position = uiState.position ?: return
    // Remembered without a key, the navigator survives recompositions and position changes and
    // starts partially expanded.
    val bottomSheetNavigator = remember {
        BottomSheetNavigator(initialDetent = PartialExpandedPanelDetent)
    }
    BottomSheetNavigatorProvider(navigator = bottomSheetNavigator) {
        // The effect restarts on each new panelState. A change within the 100 ms delay cancels the
        // pending move, so only the latest state is applied.
        LaunchedEffect(position.panelState) {
            delay(100)
            val panelState = position.panelState
            if (panelState != null) {
                // Only the expanded and partial identifiers move the sheet. Any other detentState,
                // or a null panelState, leaves it where it is.
                when (panelState.detentState) {
                    ExpandedPanelDetent.identifier -> bottomSheetNavigator.expand()
                    PartialExpandedPanelDetent.identifier -> bottomSheetNavigator.partialExpand()
                }
            }
        }
        // Only DetentChange events are forwarded, as PositionBottomPanelMoved with the new
        // identifier, so the component's panelState can follow the user's drag. Other events are
        // ignored.
        BottomSheet(
            onEvent = { event ->
                if (event is BottomSheetEvent.DetentChange) {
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
                    // Keyed on Unit, this runs once each time the footer enters composition and
                    // partially expands the sheet.
                    bottomSheetNavigator.partialExpand()
                }
            },
            modifier = Modifier.fillMaxSize(),
        )
    }
}

@Composable
private fun ShipmentPositionBottomPanelLifecycleCleanupEffect(lifecycle: Lifecycle) {
    // Registered once. On leaving composition, it clears the scanner content only if the
    // component's lifecycle is already DESTROYED, so a composition that leaves while the component
    // is alive keeps it.
    DisposableEffect(Unit) {
        onDispose {
            if (lifecycle.state == Lifecycle.State.DESTROYED)
                ScanningRouter.clearScannerContent()
        }
    }
}

/**
 * Another form of the panel, driven by bottomPanelState from the state. Dismissing posts
 * DismissBottomPanelClicked, and a long click does nothing.
 */
@Composable
private fun ShipmentPositionBottomPanelState2(
    uiState: ShipmentPositionComponent.State,
    onIntent: (ShipmentPositionComponent.Intent) -> Unit
) {
    // The position is only checked, not used: a null position draws no sheet.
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
 * Returns the receiver unchanged. Its work is side effects on the ambient bottom sheet navigator:
 * the same delayed, panelState-driven move as in the panel above, plus tracking of the current
 * detent.
 */
@Composable
private fun Modifier.setupBottomSheetNavigator(
    position: UiShipmentPosition
): Modifier {
    val bottomNavigator = LocalBottomSheetNavigator.current
    // Keyed on position, the stored identifier resets to the navigator's current detent whenever
    // the position changes.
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

    // snapshotFlow emits the current identifier first and then each change. Because the stored
    // value is also this effect's key, each stored change restarts the collection.
    LaunchedEffect(currentDetentIdentifier) {
        snapshotFlow { bottomNavigator.currentDetent.identifier }.collect {
            currentDetentIdentifier = it
        }
    }

    return this
}

/**
 * Chooses the sheet's content. A position with stacks gets a one-photo capture, a veterinary-risk
 * position gets its own content, and any other type or a null position draws nothing.
 */
@Composable
private fun PositionContent(
    uiState: ShipmentPositionComponent.State,
    onIntent: (ShipmentPositionComponent.Intent) -> Unit
) {
    val position = uiState.position ?: return
    if (position is UiShipmentPosition.UiVeterinaryRiskPositionWithStacks) {
        // photoLimit 1 allows a single photo to be taken in this sheet.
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

/**
 * Reading .value during composition subscribes the calling scope, so the caller recomposes when
 * the production-date focus changes.
 */
private fun isProductionDateFieldFocused(isProductionDateFocusedState: State<Boolean>): Boolean =
    isProductionDateFocusedState.value

private fun isExpirationDateFieldFocused(isExpirationDateFocusedState: State<Boolean>): Boolean =
    isExpirationDateFocusedState.value

private fun isAdditionalFieldsActive(
    isAdditionalFieldsActiveState: State<Boolean>,
): Boolean = isAdditionalFieldsActiveState.value

/**
 * Returns the error flag as it is now. A caller reading it in composition recomposes when the flag
 * flips.
 */
private fun isProductionDateLaterThenExpirationDateError(
    isProductionDateLaterThenExpirationDateErrorState: State<Boolean>,
): Boolean {
    return isProductionDateLaterThenExpirationDateErrorState.value
}

/**
 * Waybill, legal-entity return and issue positions all get the same PositionProgress footer with
 * the same arguments. Any other position draws nothing, leaving the bottom bar empty.
 */
@Composable
internal fun PositionFooter(
    state: ShipmentPositionComponent.State,
    onIntent: (ShipmentPositionComponent.Intent) -> Unit,
    position: UiShipmentPosition,
    modifier: Modifier = Modifier,
) {
    when (position) {
        is WaybillPosition ->
            PositionProgress(state, onIntent, position, modifier)
        is UiShipmentPosition.UiLegalEntityReturnPosition ->
            PositionProgress(state, onIntent, position, modifier)
        is IssuePosition ->
            PositionProgress(state, onIntent, position, modifier)
        else -> Unit
    }
}

/**
 * Draws the position's product card in a column.
 */
@Composable
private fun VeterinaryRiskPositionContent(
    state: ShipmentPositionComponent.State,
    onIntent: (ShipmentPositionComponent.Intent) -> Unit,
    position: UiShipmentPosition.UiVeterinaryRiskPosition,
    onExpandedChange: (Boolean) -> Unit,
    isExpanded: Boolean,
) {
    Column {
        PositionProductCard(position = position)
    }
}
