/*
 * Renders the shipment position overview screen: a scaffold with a top bar, a bottom bar of
 * actions, a pull-to-refresh list of invoice headers, positions and separators, and whichever
 * bottom sheet the component's slot currently holds. Every user action becomes an Intent posted to
 * the component, so the screen keeps no business state of its own. Each recomposition reads one
 * uiState snapshot, and getButtons turns it into the action list for the shipment status. The
 * AdditionalMenuButton entries from that list also feed a modal menu sheet, whose visibility is a
 * local remembered flag. On terminal devices with an editable shipment, a hardware scan handler
 * and a floating scan button are layered over the list.
 */
package ru.x5.aura.mgk.features.goodsreturn.presentation.components.shipments.position

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.CropFree
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ExtendedFloatingActionButton
import androidx.compose.material3.Icon
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.pulltorefresh.PullToRefreshBox
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp

import brilerel.features.goodsreturn.presentation.generated.resources.Res
import brilerel.features.goodsreturn.presentation.generated.resources.action_accept
import brilerel.features.goodsreturn.presentation.generated.resources.action_receive
import brilerel.features.goodsreturn.presentation.generated.resources.action_reset_errors
import brilerel.features.goodsreturn.presentation.generated.resources.goods_return_shipment_action_accept_declarations
import brilerel.features.goodsreturn.presentation.generated.resources.goods_return_shipment_action_cancel_receipt
import brilerel.features.goodsreturn.presentation.generated.resources.goods_return_shipment_action_request_declarations
import brilerel.features.goodsreturn.presentation.generated.resources.goods_return_shipment_action_sign_driver
import brilerel.features.goodsreturn.presentation.generated.resources.goods_return_shipment_cancel_action
import brilerel.features.goodsreturn.presentation.generated.resources.goods_return_shipment_cancel_certificates_action
import brilerel.features.goodsreturn.presentation.generated.resources.goods_return_shipment_position_finish_counting
import brilerel.features.goodsreturn.presentation.generated.resources.goods_return_shipment_position_scan
import brilerel.features.goodsreturn.presentation.generated.resources.goods_return_shipment_report_action
import brilerel.features.goodsreturn.presentation.generated.resources.goods_return_sort_apply
import brilerel.features.goodsreturn.presentation.generated.resources.goods_return_sort_order_asc
import brilerel.features.goodsreturn.presentation.generated.resources.goods_return_sort_order_desc
import brilerel.features.goodsreturn.presentation.generated.resources.goods_return_sort_title

import com.arkivanov.decompose.extensions.compose.subscribeAsState

import org.jetbrains.compose.resources.stringResource
import org.koin.compose.koinInject
import ru.x5.aura.mgk.common.presentation.sort.Content as MgkSortComponentContent
import ru.x5.aura.mgk.features.goodsreturn.domain.model.shipments.Shipment
import ru.x5.aura.mgk.features.goodsreturn.domain.model.shipments.ShipmentPosition
import ru.x5.aura.mgk.features.goodsreturn.domain.model.shipments.ShipmentStatus
import ru.x5.aura.mgk.features.goodsreturn.presentation.components.shipments.position.ShipmentPositionOverviewComponent.BottomSheetChild
import ru.x5.aura.mgk.features.goodsreturn.presentation.components.shipments.position.ShipmentPositionOverviewComponent.Intent
import ru.x5.aura.mgk.features.goodsreturn.presentation.components.shipments.position.ShipmentPositionOverviewComponent.State
import ru.x5.aura.mgk.features.goodsreturn.presentation.components.shipments.position.alcohol.Content as ShipmentAlcoholScanContent
import ru.x5.aura.mgk.features.goodsreturn.presentation.components.shipments.position.alcohol.Content as ShipmentAlcoholSetScanContent
import ru.x5.aura.mgk.features.goodsreturn.presentation.components.shipments.position.blocked.ShipmentPositionBlockedCountingContent
import ru.x5.aura.mgk.features.goodsreturn.presentation.components.shipments.position.cancel.Content as ShipmentCancelReasonContent
import ru.x5.aura.mgk.features.goodsreturn.presentation.components.shipments.position.cis.Content as ShipmentPositionCisContent
import ru.x5.aura.mgk.features.goodsreturn.presentation.components.shipments.position.clearquantity.Content as ShipmentPositionClearQuantityContent
import ru.x5.aura.mgk.features.goodsreturn.presentation.components.shipments.position.clearscan.Content as ShipmentPositionClearScanContent
import ru.x5.aura.mgk.features.goodsreturn.presentation.components.shipments.position.counting.Content as ShipmentPositionCountContent
import ru.x5.aura.mgk.features.goodsreturn.presentation.components.shipments.position.dates.Content as ShipmentPositionDatesContent
import ru.x5.aura.mgk.features.goodsreturn.presentation.components.shipments.position.print.Content as ShipmentPrintContent
import ru.x5.aura.mgk.features.goodsreturn.presentation.components.shipments.position.vehicle.Content as ShipmentVehicleNumberContent
import ru.x5.dalnetra.aura.common.base.presentation.screen.BaseScreenComponentContent
import ru.x5.dalnetra.aura.common.base.presentation.snackbar.SnackbarProperties
import ru.x5.dalnetra.aura.common.device.AuraDevice
import ru.x5.dalnetra.aura.common.device.isTerminalDevice
import ru.x5.dalnetra.aura.common.ui.ds.theme.HaloTheme

@Composable
fun ShipmentPositionOverviewComponent.Content(modifier: Modifier = Modifier) {
    BaseScreenComponentContent {
        // One snapshot is read per recomposition, and the buttons, list arguments and terminal
        // check below all derive from it, so they always describe the same state.
        val state = uiState.value
        // The device is resolved from Koin on each composition. The result only decides whether
        // the scan overlay is added further down.
        val isTerminalDevice = koinInject<AuraDevice>().isTerminalDevice()
        // Maps the error flag to a snackbar type. For example, ("Saved", false) shows a SUCCESS
        // snackbar and ("Failed", true) shows an ERROR snackbar. The list items call this through
        // ListContent.
        val onShowHint: (String, Boolean) -> Unit = { message, isError ->
            showSnackbar(
                SnackbarProperties(
                    type = if (isError) SnackbarProperties.Type.ERROR else SnackbarProperties.Type.SUCCESS,
                    message = message
                )
            )
        }
        // The flag is held with remember, not rememberSaveable, so it survives recomposition but
        // not the recreation of the composition. Only onMoreClick sets it to true, and only the
        // sheet's dismiss resets it.
        var showAdditionalMenu by remember { mutableStateOf(false) }
        // The list is rebuilt on every recomposition from the current status. Each lambda only
        // posts an Intent, so what a button does is decided by the component, not by this screen.
        val buttons = getButtons(
            state = state,
            onScanClick = { postIntent(Intent.ScanClick) },
            onApplyClick = { postIntent(Intent.ApplyClick) },
            onFinishClick = { postIntent(Intent.FinishClick) },
            onReportClick = { postIntent(Intent.ReportClick) },
            onConfirmInGisClick = { postIntent(Intent.ConfirmInGisClick) },
            onSignDriverClick = { postIntent(Intent.SignDriverClick) },
            onRequestCertificatesClick = { postIntent(Intent.RequestCertificatesClick) },
            onResetErrorsClick = { postIntent(Intent.ResetErrorsClick) },
            onCancelCertificatesClick = { postIntent(Intent.CancelCertificatesClick) },
            onCancelShipmentClick = { postIntent(Intent.CancelShipmentClick) },
            onMoreClick = { showAdditionalMenu = true }
        )

        Scaffold(
            modifier = modifier,
            topBar = {
                TopBar(
                    { postIntent(Intent.BackClick) },
                    { postIntent(Intent.SortClick) }
                )
            },
            bottomBar = {
                if (buttons.isNotEmpty()) {
                    // getButtons returns an empty list for a null shipment, an ACCEPTED shipment
                    // for which isShipmentEditable() is false, a CANCELLED shipment outside a back
                    // session, and any unlisted status. In those cases the scaffold gets no bottom
                    // bar at all.
                    BottomBar(buttons)
                }
            },
            snackbarHost = snackbar,
            containerColor = HaloTheme.colors.surface
        ) { paddingValues ->
            Box(
                modifier = Modifier
                    .fillMaxSize()
                    .padding(paddingValues)
            ) {
                // The shipment is passed as it is, possibly null, so each row composable must cope
                // with a missing shipment. Every row callback just wraps the position in the
                // matching Intent.
                ListContent(
                    modifier = Modifier.fillMaxSize(),
                    shipment = state.shipment,
                    sortedItems = state.sortedItems,
                    loading = state.isLoading,
                    isServicePositionsLoaded = state.arePositionsLoaded,
                    onRefresh = { postIntent(Intent.Refresh) },
                    onShowHint = onShowHint,
                    onPositionClick = { postIntent(Intent.PositionClick(it)) },
                    onClearPositionClick = { postIntent(Intent.ClearPositionClick(it)) },
                    onEditDatesClick = { postIntent(Intent.EditDatesClick(it)) },
                    onBottlingDatesClick = { postIntent(Intent.BottlingDatesClick(it)) },
                    onOpenSubPositionsClick = { postIntent(Intent.OpenSubPositionsClick(it)) }
                )
                // Terminals get on-screen scan buttons while the shipment can still be edited
                if (isTerminalDevice && state.shipment.isShipmentEditable()) {
                    // Passing !isLoading disables both the hardware scan handler and the floating
                    // button while the screen is loading or refreshing.
                    ScanHardwareButtons(!state.isLoading)
                }
            }
        }

        // filterIsInstance keeps the order that getButtons produced, so the menu lists the items
        // in the same order they are declared there.
        if (showAdditionalMenu) {
            AdditionalMenuBottomSheet(
                buttons = buttons.filterIsInstance<ButtonItem.AdditionalMenuButton>(),
                onDismiss = { showAdditionalMenu = false }
            )
        }

        // subscribeAsState turns the slot into Compose state, so the when below recomposes
        // whenever the component activates or dismisses a bottom sheet.
        val bottomSheet by bottomSheetSlot.subscribeAsState()
        // Most children delegate to their own component's Content. BlockedCounting, ClearOptions
        // and ClearMixedCis are built here from the child's position, with callbacks that post
        // position-specific intents or DismissPositionDialog.
        when (val child = bottomSheet.child?.instance) {
            is BottomSheetChild.Sort -> child.component.MgkSortComponentContent(
                Res.string.goods_return_sort_title,
                Res.string.goods_return_sort_apply,
                Res.string.goods_return_sort_order_asc,
                Res.string.goods_return_sort_order_desc
            )

            is BottomSheetChild.Count -> child.component.ShipmentPositionCountContent()
            is BottomSheetChild.EditDates -> child.component.ShipmentPositionDatesContent()
            is BottomSheetChild.VehicleNumber -> child.component.ShipmentVehicleNumberContent()
            is BottomSheetChild.CancelReason -> child.component.ShipmentCancelReasonContent()
            is BottomSheetChild.Print -> child.component.ShipmentPrintContent()

            is BottomSheetChild.BlockedCounting -> ShipmentPositionBlockedCountingContent(
                child.position,
                { postIntent(Intent.DismissPositionDialog) }
            )

            is BottomSheetChild.CisScan -> child.component.ShipmentPositionCisContent()
            is BottomSheetChild.AlcoholScan -> child.component.ShipmentAlcoholScanContent()
            is BottomSheetChild.AlcoholSetScan -> child.component.ShipmentAlcoholSetScanContent()

            is BottomSheetChild.ClearOptions -> ShipmentPositionClearOptionsContent(
                child.position,
                { postIntent(Intent.ClearQuantity(child.position)) },
                { postIntent(Intent.ClearByScanning(child.position)) },
                { postIntent(Intent.DismissPositionDialog) }
            )

            is BottomSheetChild.ClearMixedCis -> ShipmentPositionClearMixedCisContent(
                child.position,
                { postIntent(Intent.ClearMixedCisScan(child.position)) },
                { postIntent(Intent.ClearMixedCisQuantity(child.position)) },
                { postIntent(Intent.DismissPositionDialog) }
            )

            is BottomSheetChild.ClearQuantity -> child.component.ShipmentPositionClearQuantityContent()
            is BottomSheetChild.ClearScan -> child.component.ShipmentPositionClearScanContent()
            // No active child means no sheet is drawn.
            null -> Unit
        }
    }
}

/**
 * The BoxScope receiver is needed for align(BottomEnd) on the floating button. The component is
 * not passed in but taken from the current LocalLifecycleOwner through componentContext.
 */
@Suppress("LongMethod")
@Composable
fun BoxScope.ScanHardwareButtons(enabled: Boolean) {
    val component = androidx.lifecycle.compose.LocalLifecycleOwner.current.lifecycle.componentContext
    // The effect is given the enabled flag, and every scan result it delivers is forwarded as a
    // HardwareScan intent carrying that result.
    HardwareScanHandlerEffect(enabled) { scanResult ->
        component.postIntent(Intent.HardwareScan(scanResult))
    }
    // While disabled, the button is removed from composition rather than shown greyed out.
    if (enabled) {
        ExtendedFloatingActionButton(
            onClick = {
                component.postIntent(Intent.ScanClick)
            },
            icon = { Icon(Icons.Default.CropFree, contentDescription = null) },
            text = { Text(text = stringResource(Res.string.goods_return_shipment_position_scan)) },
            modifier = Modifier
                .align(Alignment.BottomEnd)
                .padding(16.dp)
        )
    }
}

/**
 * Shows the overflow actions as a full-width column of text buttons inside a modal sheet. The
 * caller controls whether the sheet is in composition.
 */
@Composable
private fun AdditionalMenuBottomSheet(
    buttons: List<ButtonItem.AdditionalMenuButton>,
    onDismiss: () -> Unit
) {
    // Dismissing by swipe or scrim calls onDismiss, which clears showAdditionalMenu in the caller
    // and so removes this sheet from composition.
    ModalBottomSheet(
        onDismissRequest = onDismiss,
        sheetState = rememberModalBottomSheetState()
    ) {
        Column(
            modifier = Modifier.fillMaxWidth(),
            horizontalAlignment = Alignment.CenterHorizontally,
            verticalArrangement = Arrangement.Center
        ) {
            // One handler instance is shared by every button in the sheet, and each click runs
            // through it.
            val clickHandler = clickHandler()
            // After a click the sheet is always dismissed, even when the button's onClick is null
            // and the safe call does nothing.
            buttons.forEach { button ->
                TextButton(
                    onClick = {
                        clickHandler.invoke { button.onClick?.invoke() }
                        onDismiss.invoke()
                    },
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(vertical = 12.dp),
                    colors = ButtonDefaults.textButtonColors(contentColor = HaloTheme.colors.onSurface)
                ) {
                    // The title is a string resource resolved at composition and cut with an
                    // ellipsis if it overflows the width.
                    Text(
                        text = stringResource(button.title),
                        textAlign = TextAlign.Center,
                        overflow = TextOverflow.Ellipsis
                    )
                }
            }
        }
    }
}

/**
 * The opt-in is needed because PullToRefreshBox is an experimental Material 3 API. The list
 * renders the three kinds of ShipmentPositionListItem, and all interaction goes out through the
 * callbacks.
 */
@ExperimentalMaterial3Api
@Composable
fun ListContent(
    modifier: Modifier = Modifier,
    shipment: Shipment?,
    sortedItems: List<ShipmentPositionListItem>,
    loading: Boolean,
    isServicePositionsLoaded: Boolean,
    onRefresh: () -> Unit,
    onShowHint: (String, Boolean) -> Unit,
    onPositionClick: (ShipmentPosition) -> Unit,
    onClearPositionClick: (ShipmentPosition) -> Unit,
    onEditDatesClick: (ShipmentPosition) -> Unit,
    onBottlingDatesClick: (ShipmentPosition) -> Unit,
    onOpenSubPositionsClick: (parent: List<ShipmentPosition>) -> Unit
) {
    Box(
        modifier = modifier
    ) {
        // The refresh indicator is bound to loading, so after a pull it stays visible until the
        // caller's state reports loading as false again.
        PullToRefreshBox(
            isRefreshing = loading,
            onRefresh = onRefresh
        ) {
            LazyColumn {
                // Items appear in the order of sortedItems, so all sorting and grouping, including
                // where invoices and separators go, is decided before this list is drawn.
                items(sortedItems) { item ->
                    when (item) {
                        is ShipmentPositionListItem.Invoice -> {
                            // The invoice header gets the whole shipment, the invoice number and
                            // the positions-loaded flag. Its callback takes a list of positions,
                            // not a single one.
                            DocumentHeaderItem(
                                Modifier.animateItem(),
                                shipment,
                                item.invoiceNumber,
                                isServicePositionsLoaded,
                                onOpenSubPositionsClick
                            )
                        }

                        is ShipmentPositionListItem.Item -> {
                            // Each position row gets every per-position callback and the hint
                            // callback, so hints raised inside a row reach the screen's snackbar.
                            ShipmentPositionItem(
                                modifier = Modifier.animateItem(),
                                position = item.position,
                                shipment = shipment,
                                onShowHint = onShowHint,
                                onPositionClick = onPositionClick,
                                onClearPositionClick = onClearPositionClick,
                                onEditDatesClick = onEditDatesClick,
                                onBottlingDatesClick = onBottlingDatesClick
                            )
                        }

                        is ShipmentPositionListItem.Separator -> {
                            // Separator rows carry no data and have no interaction.
                            Separator()
                        }
                    }
                }
            }
        }
    }
}

/**
 * Maps the shipment status to the action list as a pure function of state and callbacks.
 * MainButton entries are primary actions, and AdditionalMenuButton entries are the ones the
 * overflow sheet shows. A null shipment gives a null status and falls into the else branch, which
 * returns an empty list.
 */
@Suppress("LongMethod")
private fun getButtons(
    state: State,
    onScanClick: () -> Unit,
    onApplyClick: () -> Unit,
    onFinishClick: () -> Unit,
    onReportClick: () -> Unit,
    onConfirmInGisClick: () -> Unit,
    onSignDriverClick: () -> Unit,
    onRequestCertificatesClick: () -> Unit,
    onResetErrorsClick: () -> Unit,
    onCancelCertificatesClick: () -> Unit,
    onCancelShipmentClick: () -> Unit,
    onMoreClick: () -> Unit
): List<ButtonItem> = when (state.shipment?.status) {
    // Before acceptance, the only actions are accepting the shipment or cancelling it.
    ShipmentStatus.AVAILABLE -> listOf(
        ButtonItem.MainButton(
            title = Res.string.action_accept,
            onClick = onApplyClick,
        ),
        ButtonItem.AdditionalMenuButton(
            title = Res.string.goods_return_shipment_cancel_action,
            onClick = onCancelShipmentClick
        )
    )

    // This branch builds the same two actions as AVAILABLE.
    ShipmentStatus.INTERSTORE_AVAILABLE -> listOf(
        ButtonItem.MainButton(
            title = Res.string.action_accept,
            onClick = onApplyClick,
        ),
        ButtonItem.AdditionalMenuButton(
            title = Res.string.goods_return_shipment_cancel_action,
            onClick = onCancelShipmentClick
        )
    )

    // state.shipment is non-null here because its status matched. Scanning, finishing the count,
    // reporting and cancelling are offered only while isShipmentEditable() holds.
    ShipmentStatus.ACCEPTED -> if (state.shipment.isShipmentEditable()) {
        listOf(
            ButtonItem.MainButton(
                title = Res.string.goods_return_shipment_position_scan,
                onClick = onScanClick,
            ),
            ButtonItem.AdditionalMenuButton(
                title = Res.string.goods_return_shipment_position_finish_counting,
                onClick = onFinishClick
            ),
            ButtonItem.AdditionalMenuButton(
                title = Res.string.goods_return_shipment_report_action,
                onClick = onReportClick
            ),
            ButtonItem.AdditionalMenuButton(
                title = Res.string.goods_return_shipment_cancel_action,
                onClick = onCancelShipmentClick
            )
        )
    } else {
        // A non-editable accepted shipment gets no actions at all, so no bottom bar is shown.
        emptyList()
    }

    // listOfNotNull drops every entry that is null. With requestDocumentsFlag null or 0, exactly
    // one primary button survives: sign driver if isRequestSignDriverAvailable is true, otherwise
    // receive. With the flag equal to 1, neither primary button is shown.
    ShipmentStatus.COUNTED -> listOfNotNull(
        ButtonItem.MainButton(
            title = Res.string.goods_return_shipment_action_sign_driver,
            onClick = onSignDriverClick
        ).takeIf { (state.shipment.requestDocumentsFlag ?: 0) == 0 && state.isRequestSignDriverAvailable },
        ButtonItem.MainButton(
            title = Res.string.action_receive,
            onClick = onConfirmInGisClick
        ).takeIf { (state.shipment.requestDocumentsFlag ?: 0) == 0 && state.isRequestSignDriverAvailable.not() },
        if (state.shipment.hasCancellationReason().not()) {
            // Requesting declarations is offered only when the shipment has no cancellation
            // reason.
            ButtonItem.AdditionalMenuButton(
                title = Res.string.goods_return_shipment_action_request_declarations,
                onClick = onRequestCertificatesClick
            )
        } else {
            // With a cancellation reason, reset errors appears only when isTrueValue() is false
            // for the error codes, with null codes treated as an empty string. Otherwise this slot
            // yields null and is dropped.
            if ((state.shipment.cancellationErrorCodes.orEmpty().isTrueValue().not())) {
                // The label and the intent here match the reset errors entry of the CANCELLED
                // branch.
                ButtonItem.AdditionalMenuButton(
                    title = Res.string.action_reset_errors,
                    onClick = onResetErrorsClick
                )
            } else null
        },
        ButtonItem.AdditionalMenuButton(
            title = Res.string.goods_return_shipment_action_accept_declarations,
            onClick = onConfirmInGisClick
        ),
        if (
            state.shipment.requestDocumentsFlag == 0 && state.isRequestSignDriverAvailable &&
            state.shipment.signDriverFlag.isNullOrEmpty() && state.shipment.directionCode?.shouldSignDriver() == true
        ) {
            // Unlike the primary buttons, this check compares requestDocumentsFlag == 0 strictly.
            // With the flag null, isRequestSignDriverAvailable true, an empty signDriverFlag and a
            // signing direction, the primary sign driver button shows but this menu entry does
            // not.
            ButtonItem.AdditionalMenuButton(
                title = Res.string.goods_return_shipment_action_sign_driver,
                onClick = onSignDriverClick
            )
        } else {
            // Returning null drops this entry through listOfNotNull.
            null
        },
        ButtonItem.AdditionalMenuButton(
            title = Res.string.goods_return_shipment_report_action,
            onClick = onReportClick
        ),
        ButtonItem.AdditionalMenuButton(
            title = Res.string.goods_return_shipment_cancel_certificates_action,
            onClick = onCancelCertificatesClick
        )
    )

    // While acceptance is requested, the primary button cancels the receipt through the
    // certificate-cancel intent. The third entry swaps its label and its action together on
    // isRequestSignDriverAvailable.
    ShipmentStatus.ACCEPTANCE_REQUESTED -> listOf(
        ButtonItem.MainButton(
            title = Res.string.goods_return_shipment_action_cancel_receipt,
            onClick = onCancelCertificatesClick
        ),
        ButtonItem.AdditionalMenuButton(
            title = Res.string.goods_return_shipment_report_action,
            onClick = onReportClick
        ), ButtonItem.AdditionalMenuButton(
            title = if (state.isRequestSignDriverAvailable) {
                // Signing the driver is offered when the driver signature request is available.
                Res.string.goods_return_shipment_action_sign_driver
            } else {
                // Otherwise the entry confirms receipt through the same intent that the receive
                // button uses.
                Res.string.action_receive
            },
            onClick = if (state.isRequestSignDriverAvailable) {
                // The callback is chosen by the same flag as the title, so the label and the
                // action always agree.
                onSignDriverClick
            } else {
                // This pairs with the receive title chosen above.
                onConfirmInGisClick
            }
        )
    )

    // While cancellation is pending, only the report is available, and it sits in the overflow
    // menu because there is no primary button.
    ShipmentStatus.CANCELLATION_REQUESTED -> listOf(
        ButtonItem.AdditionalMenuButton(
            title = Res.string.goods_return_shipment_report_action,
            onClick = onReportClick
        )
    )

    // All four recovery actions are shown only in a back session. Otherwise takeIf yields null and
    // orEmpty turns it into an empty list, so the screen shows no bottom bar.
    ShipmentStatus.CANCELLED -> listOf(
        ButtonItem.AdditionalMenuButton(
            title = Res.string.goods_return_shipment_cancel_certificates_action,
            onClick = onCancelCertificatesClick
        ),
        ButtonItem.AdditionalMenuButton(
            title = Res.string.goods_return_shipment_report_action,
            onClick = onReportClick
        ),
        ButtonItem.AdditionalMenuButton(
            title = Res.string.action_reset_errors,
            onClick = onResetErrorsClick
        ),
        ButtonItem.AdditionalMenuButton(
            title = Res.string.goods_return_shipment_action_request_declarations,
            onClick = onRequestCertificatesClick
        )
    ).takeIf { state.isBackSession }.orEmpty()

    else -> emptyList()
}
