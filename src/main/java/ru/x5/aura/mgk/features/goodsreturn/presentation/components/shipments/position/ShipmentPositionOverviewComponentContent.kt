/*
 * Renders the goods-return shipment position overview screen: a top bar, a collapsible shipment
 * header, a pull-to-refresh list of position cards, a bottom button bar and the bottom sheet that
 * the component's slot currently holds. Data flows one way: the component's uiState feeds the
 * composables, and every user action goes back as an Intent through postIntent. getButtons turns
 * the State flags into one ordered ButtonItem list. BottomBar draws the big and small buttons from
 * that list, and AdditionalMenuBottomSheet draws only its menu entries. Preview functions at the
 * end build sample shipments, positions and buttons so the pieces can be viewed in isolation.
 */
package ru.x5.aura.mgk.features.goodsreturn.presentation.components.shipments.position

import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import ru.x5.dalnetra.aura.common.ui.ds.icons.x24.arrowLeft
import ru.x5.dalnetra.aura.common.ui.ds.icons.x24.trashBin
import ru.x5.dalnetra.aura.common.ui.ds.icons.x24.Chevron1Up
import ru.x5.dalnetra.aura.common.ui.ds.icons.x24.Chevron1Down
import ru.x5.aura.mgk.common.presentation.widget.FakeHardwareButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import ru.x5.dalnetra.aura.common.base.presentation.screen.BaseScreenComponentContent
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
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import brilerel.features.goodsreturn.presentation.generated.resources.Res
import brilerel.features.goodsreturn.presentation.generated.resources.shipment_position_overview_header_car_number
import brilerel.features.goodsreturn.presentation.generated.resources.shipment_position_overview_header_confirmed_cargo_quantity
import brilerel.features.goodsreturn.presentation.generated.resources.shipment_position_overview_header_count
import brilerel.features.goodsreturn.presentation.generated.resources.shipment_position_overview_header_creation_time
import brilerel.features.goodsreturn.presentation.generated.resources.shipment_position_overview_header_document_number
import brilerel.features.goodsreturn.presentation.generated.resources.shipment_position_overview_header_driver_name
import brilerel.features.goodsreturn.presentation.generated.resources.shipment_position_overview_header_due_date
import brilerel.features.goodsreturn.presentation.generated.resources.shipment_position_overview_header_fact_cargo_quantity
import brilerel.features.goodsreturn.presentation.generated.resources.shipment_position_overview_header_recipient_number
import brilerel.features.goodsreturn.presentation.generated.resources.shipment_position_overview_header_shipment_type
import brilerel.features.goodsreturn.presentation.generated.resources.shipment_position_overview_header_ttn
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
import ru.x5.dalnetra.aura.common.base.presentation.snackbar.SnackbarProperties
import ru.x5.dalnetra.aura.common.device.AuraDevice
import ru.x5.dalnetra.aura.common.device.isTerminalDevice
import ru.x5.dalnetra.aura.common.ui.ds.theme.HaloTheme
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.height
import ru.x5.dalnetra.aura.common.ui.ds.components.button.HaloPrimaryLargeButton
import ru.x5.dalnetra.aura.common.ui.ds.components.button.HaloSecondaryLargeButton
import ru.x5.dalnetra.aura.common.ui.ds.components.fixedButtonBar.HaloFixedButtonBar
import ru.x5.dalnetra.aura.common.ui.ds.components.iconButton.HaloCardIconButton
import ru.x5.dalnetra.aura.common.ui.ds.components.iconButton.HaloCardIconButtonDefaults
import ru.x5.dalnetra.aura.common.ui.ds.icons.Icon
import brilerel.features.goodsreturn.presentation.generated.resources.shipment_position_overview_action_apply
import brilerel.features.goodsreturn.presentation.generated.resources.shipment_position_overview_action_cancel_certificates
import brilerel.features.goodsreturn.presentation.generated.resources.shipment_position_overview_action_cancel_shipment
import brilerel.features.goodsreturn.presentation.generated.resources.shipment_position_overview_action_confirm_in_gis
import brilerel.features.goodsreturn.presentation.generated.resources.shipment_position_overview_action_finish
import brilerel.features.goodsreturn.presentation.generated.resources.shipment_position_overview_action_report
import brilerel.features.goodsreturn.presentation.generated.resources.shipment_position_overview_action_request_certificates
import brilerel.features.goodsreturn.presentation.generated.resources.shipment_position_overview_action_reset_errors
import brilerel.features.goodsreturn.presentation.generated.resources.shipment_position_overview_action_scan
import brilerel.features.goodsreturn.presentation.generated.resources.shipment_position_overview_action_sign_driver
import brilerel.features.goodsreturn.presentation.generated.resources.shipment_position_overview_choose_action
import brilerel.features.goodsreturn.presentation.generated.resources.shipment_position_overview_title
import ru.x5.aura.mgk.common.presentation.widget.MenuItem
import ru.x5.dalnetra.aura.common.ui.ds.components.bottomSheet.HaloModalBottomSheet
import ru.x5.dalnetra.aura.common.ui.ds.components.iconButton.HaloIconButton
import ru.x5.dalnetra.aura.common.ui.ds.components.topBar.HaloTopBar
import ru.x5.dalnetra.aura.common.ui.ds.icons.HaloIcons
import ru.x5.dalnetra.aura.common.ui.ds.icons.x24.ArrowBack
import ru.x5.dalnetra.aura.common.ui.ds.icons.x24.MenuKebab
import ru.x5.dalnetra.aura.common.ui.ds.icons.x24.ScannerBarcode
import ru.x5.dalnetra.aura.common.ui.ds.icons.x24.Sort
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.expandHorizontally
import androidx.compose.animation.shrinkHorizontally
import androidx.compose.foundation.layout.Spacer
import androidx.compose.material3.pulltorefresh.rememberPullToRefreshState
import ru.x5.aura.mgk.common.presentation.widget.PullToRefreshContainer
import androidx.compose.animation.animateContentSize
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Surface
import brilerel.features.goodsreturn.presentation.generated.resources.shipment_position_overview_empty
import ru.x5.dalnetra.aura.common.ui.ds.components.state.HaloEmptyState
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.ui.graphics.Color
import brilerel.features.goodsreturn.presentation.generated.resources.shipment_list_evsd_label
import brilerel.features.goodsreturn.presentation.generated.resources.shipment_list_gis_label
import brilerel.features.goodsreturn.presentation.generated.resources.shipment_list_label_alcohol
import brilerel.features.goodsreturn.presentation.generated.resources.shipment_list_label_markable
import ru.x5.aura.mgk.features.goodsreturn.presentation.components.shipments.displayName
import ru.x5.aura.mgk.features.goodsreturn.presentation.components.shipments.hint
import ru.x5.dalnetra.aura.common.ui.ds.components.label.HaloSmallLabel
import ru.x5.dalnetra.aura.common.ui.ds.components.widget.HaloStatisticWidget
import ru.x5.dalnetra.aura.common.ui.ds.icons.x24.TrashBin
import androidx.compose.foundation.layout.ColumnScope
import brilerel.features.goodsreturn.presentation.generated.resources.shipment_position_overview_bottling_dates
import brilerel.features.goodsreturn.presentation.generated.resources.shipment_position_overview_bottling_dates_add
import brilerel.features.goodsreturn.presentation.generated.resources.shipment_position_overview_bottling_dates_update
import brilerel.features.goodsreturn.presentation.generated.resources.shipment_position_overview_confirmation_count
import brilerel.features.goodsreturn.presentation.generated.resources.shipment_position_overview_date_of_manufacture
import brilerel.features.goodsreturn.presentation.generated.resources.shipment_position_overview_plu
import brilerel.features.goodsreturn.presentation.generated.resources.shipment_position_overview_quantity_of_vsd
import brilerel.features.goodsreturn.presentation.generated.resources.shipment_position_overview_required_amount
import brilerel.features.goodsreturn.presentation.generated.resources.shipment_position_overview_sell_by
import kotlinx.datetime.format
import ru.x5.aura.mgk.common.presentation.extensions.getFormattedString
import ru.x5.dalnetra.platform.core.formatting.time.LocalDateTimeFormat
import brilerel.features.goodsreturn.presentation.generated.resources.shipment_position_evsd_label
import brilerel.features.goodsreturn.presentation.generated.resources.shipment_position_gis_label
import brilerel.features.goodsreturn.presentation.generated.resources.shipment_position_overview_multiple_evsd_hint
import brilerel.features.goodsreturn.presentation.generated.resources.shipment_position_overview_multiple_evsd_label
import brilerel.features.goodsreturn.presentation.generated.resources.shipment_position_overview_multiple_positions_hint
import brilerel.features.goodsreturn.presentation.generated.resources.shipment_position_overview_multiple_positions_label
import brilerel.features.goodsreturn.presentation.generated.resources.shipment_position_bottling_dates_gis_hint
import brilerel.features.goodsreturn.presentation.generated.resources.shipment_position_bottling_dates_gis_label
import brilerel.features.goodsreturn.presentation.generated.resources.shipment_position_overview_counted_format
import brilerel.features.goodsreturn.presentation.generated.resources.shipment_position_overview_header_counted
import ru.x5.aura.mgk.common.presentation.widget.ValueDescriptionText
import ru.x5.aura.mgk.common.presentation.widget.ValueDescriptionTextValuesDefaults
import androidx.compose.foundation.layout.size
import brilerel.features.goodsreturn.presentation.generated.resources.shipment_position_overview_dash
import androidx.compose.ui.tooling.preview.Preview
import ru.x5.dalnetra.aura.common.ui.ds.components.placeholder.placeholder
import kotlinx.datetime.LocalDate
import kotlinx.datetime.LocalDateTime
import ru.x5.aura.mgk.common.domain.uomcode.model.UomCode
import ru.x5.aura.mgk.common.presentation.OrderType
import ru.x5.aura.mgk.features.goodsreturn.domain.model.MarkingTag

// Click handlers of the clear-options bottom sheets: each posts the matching intent for the sheet's position.

@Composable
fun ShipmentPositionOverviewComponent.Content(modifier: Modifier = Modifier) {
    // Everything runs inside BaseScreenComponentContent, so uiState, showSnackbar, snackbar and
    // postIntent used below are in scope without being passed around.
    BaseScreenComponentContent {
        // One State snapshot is read per recomposition, and every child below takes its values
        // from this same snapshot, so the header, list and buttons agree with each other.
        val state = uiState.value
        // The device is resolved from Koin on each composition; the result only decides whether
        // the on-screen scan key hints are drawn over the list.
        val isTerminalDevice = koinInject<AuraDevice>().isTerminalDevice()
        // Shared hint callback for the header, the list and the labels: the Boolean selects the
        // snackbar type, so true gives an ERROR snackbar and false a SUCCESS one, with the text as
        // its description.
        val onShowHint: (String, Boolean) -> Unit = { message, isError ->
            showSnackbar(
                SnackbarProperties(
                    type = if (isError) SnackbarProperties.Type.ERROR else SnackbarProperties.Type.SUCCESS,
                    description = message
                )
            )
        }
        // Visibility of the additional menu sheet is local UI state, not component state: it
        // survives recomposition but starts closed again whenever this composable re-enters
        // composition.
        var showAdditionalMenu by remember { mutableStateOf(false) }
        // The button list is rebuilt from the current state on every recomposition, so enabled
        // flags and visibility track isLoading and the shipment flags. Each callback only posts an
        // Intent, except the menu callback, which flips the local flag.
        val buttons = state.getButtons(
            onScan = { postIntent(Intent.ScanClick) },
            onApply = { postIntent(Intent.ApplyClick) },
            onFinish = { postIntent(Intent.FinishClick) },
            onReport = { postIntent(Intent.ReportClick) },
            onConfirmInGis = { postIntent(Intent.ConfirmInGisClick) },
            onSignDriver = { postIntent(Intent.SignDriverClick) },
            onRequestCertificates = { postIntent(Intent.RequestCertificatesClick) },
            onResetErrors = { postIntent(Intent.ResetErrorsClick) },
            onCancelCertificates = { postIntent(Intent.CancelCertificatesClick) },
            onCancelShipment = { postIntent(Intent.CancelShipmentClick) },
            onShowAdditionalMenu = { showAdditionalMenu = true }
        )

        // The scaffold supplies the padding that keeps the list clear of the top bar and of the
        // bottom bar when one is shown.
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
                    // The full list is passed here, including menu entries; BottomBar skips those,
                    // so the bar only holds the kebab, the scan icon and the big buttons.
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
                // The public ListContent overload draws the header plus the refreshable list, and
                // turns each row action into the matching Intent carrying the clicked position or
                // sub-position list.
                ListContent(
                    modifier = Modifier.fillMaxSize(),
                    shipment = state.shipment,
                    items = state.sortedItems,
                    isLoading = state.isLoading,
                    arePositionsLoaded = state.arePositionsLoaded,
                    onRefresh = { postIntent(Intent.Refresh) },
                    onShowHint = onShowHint,
                    onPositionClick = { postIntent(Intent.PositionClick(it)) },
                    onClearPositionClick = { postIntent(Intent.ClearPositionClick(it)) },
                    onEditDatesClick = { postIntent(Intent.EditDatesClick(it)) },
                    onBottlingDatesClick = { postIntent(Intent.BottlingDatesClick(it)) },
                    onOpenSubPositionsClick = { postIntent(Intent.OpenSubPositionsClick(it)) }
                )
                // Terminals get on-screen scan buttons while the shipment can still be edited
                if (isTerminalDevice && state.shipment.isShipmentEditable) {
                    // The hints are shown while not loading and animate out during a load, so the
                    // scan keys do not appear usable while a request is running.
                    ScanHardwareButtons(!state.isLoading)
                }
            }
        }

        // The sheet is composed only while the flag is set; both a dismiss gesture and a menu item
        // click reset it through onDismiss.
        if (showAdditionalMenu) {
            // filterIsInstance keeps only the AdditionalMenuButton entries of the combined list,
            // in the order getButtons added them.
            AdditionalMenuBottomSheet(
                buttons = buttons.filterIsInstance<ButtonItem.AdditionalMenuButton>(),
                onDismiss = { showAdditionalMenu = false }
            )
        }

        // subscribeAsState turns the Decompose slot into Compose state, so activating or
        // dismissing a child in the component recomposes this block and swaps the sheet.
        val bottomSheet by bottomSheetSlot.subscribeAsState()
        // At most one sheet is shown at a time, chosen by the type of the active child. Most
        // branches delegate to the child component's own Content; BlockedCounting, ClearOptions
        // and ClearMixedCis are drawn here from the child's position, and their buttons post
        // Intents back to this component.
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
                { clearOneClick(child) },
                { clearWholeClick(child) },
                { postIntent(Intent.DismissPositionDialog) }
            )

            is BottomSheetChild.ClearMixedCis -> ShipmentPositionClearMixedCisContent(
                child.position,
                { clearByDmClick(child) },
                { clearByQuantityClick(child) },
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
 * Width fraction given to the title Text of a single position card, applied together with
 * weight(1f) inside the title row.
 */
private const val ITEM_TITLE_FRACTION = 0.9f

/**
 * Number of placeholder cards PositionsSkeleton draws during the first load.
 */
private const val SKELETON_ITEMS_COUNT = 4

/**
 * Share of a skeleton field's width used by its short label bar.
 */
private const val SKELETON_LABEL_WIDTH_FRACTION = 0.6f

/**
 * Share of a skeleton field's width used by its longer value bar, so the value bar is drawn wider
 * than the label bar above it.
 */
private const val SKELETON_VALUE_WIDTH_FRACTION = 0.85f

private const val SKELETON_TITLE_WIDTH_FRACTION = 0.6f

/**
 * Handlers are stored as extension lambdas with the component as receiver so they can call
 * postIntent. The cast assumes the ClearOptions child; it is only called from the ClearOptions
 * branch, and any other child type would throw ClassCastException.
 */
private val clearOneClick: ShipmentPositionOverviewComponent.(ShipmentPositionOverviewComponent.BottomSheetChild) -> Unit = {
    postIntent(ShipmentPositionOverviewComponent.Intent.ClearOneClick((it as ShipmentPositionOverviewComponent.BottomSheetChild.ClearOptions).position))
}

/**
 * Same pattern as clearOneClick, but posts ClearWholeClick for the position of the ClearOptions
 * child.
 */
private val clearWholeClick: ShipmentPositionOverviewComponent.(ShipmentPositionOverviewComponent.BottomSheetChild) -> Unit = {
    postIntent(ShipmentPositionOverviewComponent.Intent.ClearWholeClick((it as ShipmentPositionOverviewComponent.BottomSheetChild.ClearOptions).position))
}

/**
 * Used by the ClearMixedCis sheet; the cast to ClearMixedCis holds because the lambda is only
 * passed in that branch.
 */
private val clearByDmClick: ShipmentPositionOverviewComponent.(ShipmentPositionOverviewComponent.BottomSheetChild) -> Unit = {
    postIntent(ShipmentPositionOverviewComponent.Intent.ClearByDmClick((it as ShipmentPositionOverviewComponent.BottomSheetChild.ClearMixedCis).position))
}

/**
 * Second action of the ClearMixedCis sheet, posting ClearByQuantityClick with the sheet's
 * position.
 */
private val clearByQuantityClick: ShipmentPositionOverviewComponent.(ShipmentPositionOverviewComponent.BottomSheetChild) -> Unit = {
    postIntent(ShipmentPositionOverviewComponent.Intent.ClearByQuantityClick((it as ShipmentPositionOverviewComponent.BottomSheetChild.ClearMixedCis).position))
}

// Lays out the big and small buttons in a fixed bottom bar; the additional menu button is not drawn here.
@Composable
private fun BottomBar(buttons: List<ButtonItem>) {
    // The bar's container uses the onPrimary colour instead of the scaffold surface colour.
    HaloFixedButtonBar(
        containerColor = HaloTheme.colors.onPrimary
    ) {
        // IntrinsicSize.Min makes the row as tall as its tallest child, so the small buttons
        // below, which fill the height and keep a 1:1 aspect ratio, become squares matching the
        // height of the big buttons.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .height(IntrinsicSize.Min),
            horizontalArrangement = Arrangement.spacedBy(HaloTheme.spacings.m2),
            verticalAlignment = Alignment.Top,
        ) {
            // Buttons are drawn in list order, so their left-to-right order comes from getButtons:
            // kebab, scan icon, then big buttons.
            buttons.forEach {
                when (it) {
                    is ButtonItem.BigButton -> {
                        // The label composable is shared by the primary and secondary branches; it
                        // is cut to one line with an ellipsis so long labels cannot grow the bar's
                        // height.
                        val text: @Composable () -> Unit = {
                            Text(
                                text = stringResource(resource = it.name),
                                overflow = TextOverflow.Ellipsis,
                                maxLines = 1
                            )
                        }
                        // isPrimary is true only for the first big button, so one button at most
                        // gets the primary style and any others get the secondary style.
                        when (it.isPrimary) {
                            true -> {
                                // weight(1f) splits the width left after the small buttons evenly
                                // among all big buttons; for example, two big buttons each take
                                // half of that space.
                                HaloPrimaryLargeButton(
                                    modifier = Modifier
                                        .weight(1f),
                                    enabled = it.isEnabled,
                                    onClick = it.onClick
                                ) {
                                    text()
                                }
                            }

                            false -> {
                                // Same size rule as the primary branch so that mixed primary and
                                // secondary buttons line up.
                                HaloSecondaryLargeButton(
                                    modifier = Modifier
                                        .weight(1f),
                                    enabled = it.isEnabled,
                                    onClick = it.onClick
                                ) {
                                    text()
                                }
                            }
                        }
                    }

                    is ButtonItem.SmallButton -> {
                        // The square shape comes from fillMaxHeight plus aspectRatio(1f) under the
                        // intrinsic row height; without that height rule the icon button would not
                        // match the big buttons.
                        HaloCardIconButton(
                            enabled = it.isEnabled,
                            modifier = Modifier
                                .aspectRatio(1f)
                                .fillMaxHeight(),
                            colors = HaloCardIconButtonDefaults.colors(
                                containerColor = HaloTheme.colors.surfaceContainerLow,
                                contentColor = HaloTheme.colors.onSurface,
                            ),
                            onClick = it.onClick
                        ) {
                            // Uses the design-system Icon overload that takes the icon value
                            // stored in the SmallButton.
                            Icon(it.icon)
                        }
                    }

                    is ButtonItem.AdditionalMenuButton -> Unit
                }
            }
        }
    }
}

/**
 * Full-height sheet listing the additional actions under a title; choosing one runs its action and
 * then closes the sheet.
 */
@Composable
private fun AdditionalMenuBottomSheet(
    buttons: List<ButtonItem.AdditionalMenuButton>,
    onDismiss: () -> Unit,
) {
    // skipPartiallyExpanded opens the sheet fully at once instead of stopping at a half-height
    // state.
    val state = rememberModalBottomSheetState(skipPartiallyExpanded = true)
    HaloModalBottomSheet(
        onDismissRequest = onDismiss,
        sheetState = state,
        withNavBarPadding = true,
    ) {
        // One padded column holds the title and every menu row.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(HaloTheme.spacings.m8),
        ) {
            // Title of the action list, separated from the first item by the bottom padding.
            Text(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(bottom = HaloTheme.spacings.m10),
                text = stringResource(Res.string.shipment_position_overview_choose_action),
                color = HaloTheme.colors.onSurface,
                style = HaloTheme.typography.titleLarge,
            )

            // One MenuItem per entry, in the order getButtons added them.
            buttons.forEach { item ->
                MenuItem(
                    text = stringResource(item.name),
                    onClick = remember(item, onDismiss) {
                        // The click lambda is remembered per item and onDismiss so MenuItem gets
                        // the same instance across recompositions. The action runs before
                        // onDismiss, so its Intent is posted before the local flag closes the
                        // sheet.
                        return@remember {
                            item.onClick()
                            onDismiss()
                        }
                    },
                )
            }
        }
    }
}

/**
 * Builds every action of the screen from State alone, with no composable calls, which lets
 * previews call it directly. The result holds the small buttons first, then big buttons, then menu
 * entries, and callers pick the types they draw.
 */
private fun ShipmentPositionOverviewComponent.State.getButtons(
    onScan: () -> Unit,
    onApply: () -> Unit,
    onFinish: () -> Unit,
    onReport: () -> Unit,
    onConfirmInGis: () -> Unit,
    onSignDriver: () -> Unit,
    onRequestCertificates: () -> Unit,
    onResetErrors: () -> Unit,
    onCancelCertificates: () -> Unit,
    onCancelShipment: () -> Unit,
    onShowAdditionalMenu: () -> Unit,
): List<ButtonItem> {
    // Loading disables the scan button and the big buttons; the kebab and the menu entries carry
    // no enabled flag from here.
    val isEnabled = !isLoading
    // Editability gates scan and every menu entry except Apply.
    val isEditable = shipment.isShipmentEditable
    // Menu entries are added in a fixed order: apply, request certificates, finish, confirm in
    // GIS, reset errors, cancel certificates, cancel shipment.
    val additionalMenu = buildList<ButtonItem.AdditionalMenuButton> {
        // Apply depends only on the shipment being releasable, so it can appear even when the
        // shipment is not editable.
        if (shipment.isShipmentReleasable) {
            add(
                element = ButtonItem.AdditionalMenuButton(
                    name = Res.string.shipment_position_overview_action_apply,
                    onClick = onApply,
                ),
            )
        }
        // Request certificates needs an editable shipment that still needs certificates.
        if (isEditable && shipment.isNeedRequestCertificates) {
            add(
                element = ButtonItem.AdditionalMenuButton(
                    name = Res.string.shipment_position_overview_action_request_certificates,
                    onClick = onRequestCertificates,
                ),
            )
        }
        // Finish needs an editable shipment that has to be finished.
        if (isEditable && shipment.hasToFinishShipment) {
            add(
                element = ButtonItem.AdditionalMenuButton(
                    name = Res.string.shipment_position_overview_action_finish,
                    onClick = onFinish,
                ),
            )
        }
        // Confirm in GIS needs an editable shipment that still needs GIS confirmation.
        if (isEditable && shipment.isNeedConfirmInGis) {
            add(
                element = ButtonItem.AdditionalMenuButton(
                    name = Res.string.shipment_position_overview_action_confirm_in_gis,
                    onClick = onConfirmInGis,
                ),
            )
        }
        // Reset errors needs an editable shipment whose errors can be reset.
        if (isEditable && shipment.canResetErrors) {
            add(
                element = ButtonItem.AdditionalMenuButton(
                    name = Res.string.shipment_position_overview_action_reset_errors,
                    onClick = onResetErrors,
                ),
            )
        }
        // Cancel certificates needs an editable shipment whose certificates can be cancelled.
        if (isEditable && shipment.canCancelCertificates) {
            add(
                element = ButtonItem.AdditionalMenuButton(
                    name = Res.string.shipment_position_overview_action_cancel_certificates,
                    onClick = onCancelCertificates,
                ),
            )
        }
        // Cancel shipment is the last menu entry and also requires editability.
        if (isEditable && shipment.isCancellableShipment) {
            add(
                element = ButtonItem.AdditionalMenuButton(
                    name = Res.string.shipment_position_overview_action_cancel_shipment,
                    onClick = onCancelShipment,
                ),
            )
        }
    }

    // Final order: kebab when there is at least one menu entry, scan icon, big buttons, then the
    // menu entries. For example, an editable shipment waiting for the driver's sign with Finish
    // available gives kebab, scan icon, a primary Sign driver button and a Finish entry.
    return buildList {
        // The kebab appears only when the menu would have entries, and it is enabled even while
        // loading so the menu can still be opened.
        if (additionalMenu.isNotEmpty()) {
            add(
                element = ButtonItem.SmallButton(
                    icon = HaloIcons.X24.MenuKebab,
                    isEnabled = true,
                    onClick = onShowAdditionalMenu,
                ),
            )
        }

        // Scan becomes a small icon when driver sign or report take the big buttons
        val hasScanIcon = shipment.waitingDriverSign || shipment.isReportAvailable
        // Scan as an icon still needs an editable shipment; a non-editable shipment gets no scan
        // control at all.
        if (isEditable && hasScanIcon) {
            add(
                element = ButtonItem.SmallButton(
                    icon = HaloIcons.X24.ScannerBarcode,
                    isEnabled = isEnabled,
                    onClick = onScan,
                ),
            )
        }

        // Main actions are collected as label and listener pairs first so their index can decide
        // which one is primary.
        val mainButtons = buildList {
            // When neither driver sign nor report is available, scan is the big primary button, as
            // long as the shipment is editable.
            if (isEditable && !hasScanIcon) {
                add(
                    element = Res.string.shipment_position_overview_action_scan to onScan,
                )
            }
            // Sign driver is added regardless of editability.
            if (shipment.waitingDriverSign) {
                add(
                    element = Res.string.shipment_position_overview_action_sign_driver to onSignDriver,
                )
            }
            // Report is added regardless of editability; with both sign and report available, sign
            // comes first and gets the primary style.
            if (shipment.isReportAvailable) {
                add(
                    element = Res.string.shipment_position_overview_action_report to onReport,
                )
            }
        }

        // Each pair is unpacked into label and listener; only index 0 becomes primary.
        mainButtons
            .forEachIndexed { index, (label, listener) ->
                add(
                    element = ButtonItem.BigButton(
                        name = label,
                        isPrimary = index == 0,
                        isEnabled = isEnabled,
                        onClick = listener,
                    ),
                )
            }

        // Menu entries go last; BottomBar ignores them and the menu sheet filters them out of the
        // same list.
        addAll(elements = additionalMenu)
    }
}

/**
 * Top bar with the screen title, a back arrow on the left and a sort action on the right, both
 * icons without content descriptions.
 */
@Composable
private fun TopBar(
    onBackClick: () -> Unit,
    onSortClick: () -> Unit,
) {
    // Title text comes from the string resources; the two actions only forward to the given
    // callbacks.
    HaloTopBar(
        title = stringResource(Res.string.shipment_position_overview_title),
        navigationIcon = {
            HaloIconButton(
                onClick = onBackClick,
            ) {
                Icon(imageVector = HaloIcons.X24.arrowLeft, contentDescription = null)
            }
        },
        actions = {
            HaloIconButton(
                onClick = onSortClick,
            ) {
                Icon(imageVector = HaloIcons.X24.Sort, contentDescription = null)
            }
        },
    )
}

/**
 * The hints of the two side scan keys at the row's edges, animated in and out together by
 * visible.
 */
@Composable
private fun BoxScope.ScanHardwareButtons(visible: Boolean) {
    // The row fills the box width and is centred vertically, so the hints sit halfway down the
    // list area.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .align(Alignment.Center),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top,
    ) {
        // The left hint grows from and shrinks toward its inner end.
        AnimatedVisibility(
            visible = visible,
            enter = expandHorizontally(expandFrom = Alignment.End),
            exit = shrinkHorizontally(shrinkTowards = Alignment.End),
        ) {
            FakeHardwareButton(isLeftButton = true)
        }
        // The weighted spacer pushes the two hints to opposite edges of the row.
        Spacer(Modifier.weight(1f))
        // The right hint mirrors the left one, growing from its inner start.
        AnimatedVisibility(
            visible = visible,
            enter = expandHorizontally(expandFrom = Alignment.Start),
            exit = shrinkHorizontally(shrinkTowards = Alignment.Start),
        ) {
            FakeHardwareButton(isLeftButton = false)
        }
    }
}

/**
 * Public entry that draws the shipment header above the refreshable position list. Click callbacks
 * default to no-ops so previews only need the required arguments.
 */
@Composable
internal fun ListContent(
    modifier: Modifier = Modifier,
    shipment: Shipment,
    items: List<ShipmentPositionListItem>,
    isLoading: Boolean,
    arePositionsLoaded: Boolean,
    onRefresh: () -> Unit,
    onShowHint: (String, isPriorityLocal: Boolean) -> Unit,
    onPositionClick: (ShipmentPosition) -> Unit = {},
    onClearPositionClick: (ShipmentPosition) -> Unit = {},
    onEditDatesClick: (ShipmentPosition) -> Unit = {},
    onBottlingDatesClick: (ShipmentPosition) -> Unit = {},
    onOpenSubPositionsClick: (List<ShipmentPosition>) -> Unit = {},
) {
    // Editability is read once here and handed down, so every card uses the same value for its
    // clickability and clear icon.
    val isEditable = shipment.isShipmentEditable

    Column(
        modifier = modifier.fillMaxSize()
    ) {
        ShipmentHeader(
            shipment = shipment,
            onShowHint = onShowHint,
        )

        // Индикатор pull-to-refresh показываем только при повторной загрузке уже загруженных позиций.
        val showRefreshing = isLoading && arePositionsLoaded
        // The pull state is remembered across recompositions so a gesture in progress is kept
        // while data updates.
        val pullToRefreshState = rememberPullToRefreshState()

        // weight(1f) gives the list all height left under the header, which can change size when
        // it is expanded or collapsed.
        PullToRefreshContainer(
            onRefresh = onRefresh,
            isRefreshing = showRefreshing,
            state = pullToRefreshState,
            modifier = Modifier
                .weight(1f)
                .fillMaxWidth(),
            content = {
                ListContent(
                    isLoading = isLoading,
                    arePositionsLoaded = arePositionsLoaded,
                    items = items,
                    onPositionClick = onPositionClick,
                    onClearPositionClick = onClearPositionClick,
                    onEditDatesClick = onEditDatesClick,
                    onBottlingDatesClick = onBottlingDatesClick,
                    onOpenSubPositionsClick = onOpenSubPositionsClick,
                    isEditable = isEditable,
                    onShowHint = onShowHint,
                )
            }
        )
    }
}

/**
 * Chooses among three states: skeleton on the first load, the empty view when there are no items,
 * otherwise the list. Reloads over already loaded positions keep showing the list.
 */
@Composable
private fun ListContent(
    isLoading: Boolean,
    arePositionsLoaded: Boolean,
    items: List<ShipmentPositionListItem>,
    isEditable: Boolean,
    onShowHint: (String, Boolean) -> Unit,
    onPositionClick: (ShipmentPosition) -> Unit,
    onClearPositionClick: (ShipmentPosition) -> Unit,
    onEditDatesClick: (ShipmentPosition) -> Unit,
    onBottlingDatesClick: (ShipmentPosition) -> Unit,
    onOpenSubPositionsClick: (List<ShipmentPosition>) -> Unit,
) {
    // Показываем скелетоны только при первичной загрузке, когда позиций ещё нет.
    if (isLoading && !arePositionsLoaded) {
        // Skeleton example: isLoading true and arePositionsLoaded false, as in the loading
        // preview, gives four placeholder cards.
        PositionsSkeleton(modifier = Modifier.fillMaxSize())
    } else if (items.isEmpty()) {
        // An empty result, including an empty list while a reload runs, shows the empty state
        // instead of a blank area.
        NoDataContent()
    } else {
        // The padding has no top inset because the header above already supplies its own padding.
        LazyColumn(
            modifier = Modifier.fillMaxSize(),
            contentPadding = PaddingValues(
                start = HaloTheme.spacings.m8,
                top = 0.dp,
                end = HaloTheme.spacings.m8,
                bottom = HaloTheme.spacings.m8,
            ),
            verticalArrangement = Arrangement.spacedBy(HaloTheme.spacings.m2),
        ) {
            // Each row is keyed by PLU. Compose requires keys to be unique within the list, so the
            // items must hold at most one entry per PLU.
            items(
                items,
                key = { it.plu },
            ) { item ->
                // A single position is drawn as its own card, positions grouped under one PLU as one
                // card that opens them.
                when (item) {
                    is ShipmentPositionListItem.Single -> SinglePositionItem(
                        position = item.position,
                        isEditable = isEditable,
                        onShowHint = { hint, isError -> onShowHint(hint.orEmpty(), isError) },
                        onPositionClick = onPositionClick,
                        onClearClick = onClearPositionClick,
                        onEditDatesClick = onEditDatesClick,
                        onBottlingDatesClick = onBottlingDatesClick,
                    )
                    is ShipmentPositionListItem.Multiple -> MultiplePositionItem(
                        item = item,
                        isEditable = isEditable,
                        onShowHint = onShowHint,
                        onOpenSubPositionsClick = onOpenSubPositionsClick,
                    )
                }
            }
        }
    }
}

/**
 * Empty-list view with the empty-state text at the top.
 */
@Composable
private fun NoDataContent() {
    // The vertical scroll makes the empty view a scrollable container, like the LazyColumn it
    // replaces.
    Column(
        modifier = Modifier
            .fillMaxSize()
            .verticalScroll(rememberScrollState()),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        HaloEmptyState(
            text = stringResource(Res.string.shipment_position_overview_empty),
            modifier = Modifier.fillMaxWidth(),
        )
    }
}

// Shipment header: the recipient title row with its expand toggle, the expandable
// field rows and the always visible summary with labels.
@Composable
private fun ShipmentHeader(
    shipment: Shipment,
    onShowHint: (String, Boolean) -> Unit,
) {
    // The header uses a literal dash as its placeholder, while the position cards use the dash
    // string resource from emptyValue.
    val dash = "—"
    // The header starts expanded, and remember is keyed on the shipment id, so a different
    // shipment opens expanded again, while updates to the same shipment keep the user's choice.
    var expanded by remember(shipment.id) { mutableStateOf(true) }

    Column(
        modifier = Modifier.padding(HaloTheme.spacings.m8),
    ) {
        // ── Заголовок: получатель + кнопка разворота ────────────────────────
        Row(
            modifier = Modifier.fillMaxWidth(),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.spacedBy(HaloTheme.spacings.m4),
        ) {
            // A null or blank recipient name falls back to the dash; long names wrap to two lines
            // and are then cut with an ellipsis.
            Text(
                modifier = Modifier.weight(1f),
                text = shipment.recipientName?.takeIf { it.isNotBlank() } ?: dash,
                style = HaloTheme.typography.titleMedium,
                color = HaloTheme.colors.onSurface,
                maxLines = 2,
                overflow = TextOverflow.Ellipsis,
            )
            // The same button toggles the block, and its chevron points up while expanded and down
            // while collapsed.
            HaloCardIconButton(onClick = { expanded = !expanded }) {
                Icon(
                    imageVector = if (expanded) HaloIcons.X24.Chevron1Up else HaloIcons.X24.Chevron1Down,
                    contentDescription = null,
                )
            }
        }

        // ── Развёрнутый блок ────────────────────────────────────────────────
        if (expanded) {
            // Everything down to the closing spacer is drawn only while expanded.
            Spacer(modifier = Modifier.height(HaloTheme.spacings.m6))
            // Document number and recipient number are always shown, with the dash for null
            // values.
            FieldRow {
                Field(
                    title = stringResource(Res.string.shipment_position_overview_header_document_number),
                    value = shipment.docNumber ?: dash,
                )
                Field(
                    title = stringResource(Res.string.shipment_position_overview_header_recipient_number),
                    value = shipment.recipientId ?: dash,
                )
            }

            // The TTN and type row appears only when at least one of them is present. With just
            // one, that field takes the full width, because it is the only weighted child in the
            // row.
            if (shipment.ttnNumber != null || shipment.rcSubType != null) {
                Spacer(modifier = Modifier.height(HaloTheme.spacings.m4))
                FieldRow {
                    shipment.ttnNumber?.let { ttn ->
                        Field(
                            title = stringResource(Res.string.shipment_position_overview_header_ttn),
                            value = ttn,
                        )
                    }
                    // The sub type is shown through its displayName mapping.
                    shipment.rcSubType?.let { rcSubType ->
                        Field(
                            title = stringResource(Res.string.shipment_position_overview_header_shipment_type),
                            value = rcSubType.displayName(),
                        )
                    }
                }
            }

            // Creation date and time and due date share one row; a missing value shows the dash
            // instead of a formatted date.
            Spacer(modifier = Modifier.height(HaloTheme.spacings.m4))
            FieldRow {
                // Copied into locals so the null checks smart-cast to non-null values for format.
                val creation = shipment.creationDateTime
                Field(
                    title = stringResource(Res.string.shipment_position_overview_header_creation_time),
                    value = if (creation != null) creation.format(LocalDateTimeFormat.dd_MM_yyyy_hh_mm) else dash,
                )
                val due = shipment.dueDate
                Field(
                    title = stringResource(Res.string.shipment_position_overview_header_due_date),
                    value = if (due != null) due.format(LocalDateTimeFormat.dd_MM_yyyy) else dash,
                )
            }

            // Vehicle number and first driver fall back to the dash when they are null or blank.
            Spacer(modifier = Modifier.height(HaloTheme.spacings.m4))
            FieldRow {
                Field(
                    title = stringResource(Res.string.shipment_position_overview_header_car_number),
                    value = shipment.vehicleNumber?.takeIf { it.isNotBlank() } ?: dash,
                )
                Field(
                    title = stringResource(Res.string.shipment_position_overview_header_driver_name),
                    value = shipment.firstDriver?.takeIf { it.isNotBlank() } ?: dash,
                )
            }

            // The cargo row is shown when either quantity is known; the missing one then shows the
            // dash.
            if (shipment.confirmedCargoQuantity != null || shipment.factCargoQuantity != null) {
                Spacer(modifier = Modifier.height(HaloTheme.spacings.m4))
                FieldRow {
                    Field(
                        title = stringResource(Res.string.shipment_position_overview_header_confirmed_cargo_quantity),
                        value = shipment.confirmedCargoQuantity?.toString() ?: dash,
                    )
                    Field(
                        title = stringResource(Res.string.shipment_position_overview_header_fact_cargo_quantity),
                        value = shipment.factCargoQuantity?.toString() ?: dash,
                    )
                }
            }
            // Gap between the expanded block and the summary row that stays visible.
            Spacer(modifier = Modifier.height(HaloTheme.spacings.m4))
        }

        // ── Сводка (всегда видна) ───────────────────────────────────────────
        FieldRow {
            // Total position count, or the dash when unknown; the counted field beside it shows
            // confirmed against total.
            Field(
                title = stringResource(Res.string.shipment_position_overview_header_count),
                value = shipment.positionsCount?.toString() ?: dash,
            )
            CountedField(shipment)
        }

        // Tag and status labels come last and add nothing when the shipment has none.
        HeaderLabels(shipment = shipment, onShowHint = onShowHint)
    }
}

/**
 * Row of header labels for the alcohol and markable tags and for the GIS and EVSD statuses.
 */
@Composable
private fun HeaderLabels(
    shipment: Shipment,
    onShowHint: (hintText: String, isError: Boolean) -> Unit,
) {
    // Nothing to show when the shipment has no tags and no statuses
    if (!shipment.hasAlcoholTag &&
        !shipment.hasMarkableTag &&
        shipment.evsdStatus == null &&
        shipment.gisStatus == null
    ) {
        // Returning early avoids an empty FlowRow that would still add its top padding.
        return
    }
    FlowRow(
        modifier =
            Modifier
                .fillMaxWidth()
                .padding(top = HaloTheme.spacings.m6),
        horizontalArrangement = Arrangement.spacedBy(HaloTheme.spacings.m2),
        verticalArrangement = Arrangement.spacedBy(HaloTheme.spacings.m2),
    ) {
        // Tag labels are plain and not clickable.
        if (shipment.hasAlcoholTag) {
            HeaderLabel(text = stringResource(Res.string.shipment_list_label_alcohol))
        }
        if (shipment.hasMarkableTag) {
            HeaderLabel(text = stringResource(Res.string.shipment_list_label_markable))
        }
        // The GIS label is always clickable and shows the status hint; the shipment decides
        // whether it is styled and reported as an error.
        shipment.gisStatus?.let { status ->
            val hint = status.hint()
            // The same flag colours the label and picks the snackbar type when it is tapped.
            val isError = shipment.isShipmentGisStatusError()
            HeaderLabel(
                text = stringResource(Res.string.shipment_list_gis_label, status.displayName()),
                isError = isError,
                onClick = { onShowHint(hint, isError) },
            )
        }
        // The EVSD label is never styled as an error.
        shipment.evsdStatus?.let { status ->
            val description = shipment.evsdStatusDescription
            // The label is clickable only when the shipment has a status description: a null
            // description yields a null lambda, and HeaderLabel then adds no click handling.
            HeaderLabel(
                text = stringResource(Res.string.shipment_list_evsd_label, status.displayName()),
                isError = false,
                onClick = description?.let { text -> { onShowHint(text, false) } },
            )
        }
    }
}

/**
 * Small coloured label. Error labels use the error colours; others use a theme accent with
 * onPrimary text. Callers can override either colour, and a null onClick leaves the label inert.
 */
@Composable
private fun HeaderLabel(
    text: String,
    isError: Boolean = false,
    backgroundColor: Color = if (isError) HaloTheme.colors.error else HaloTheme.colors.ext.color9High,
    contentColor: Color = if (isError) HaloTheme.colors.onError else HaloTheme.colors.onPrimary,
    onClick: (() -> Unit)? = null,
) {
    // The clickable modifier is added only when a handler exists, so inert labels get no click
    // handling.
    HaloSmallLabel(
        backgroundColor = backgroundColor,
        contentColor = contentColor,
        modifier = if (onClick != null) Modifier.clickable(onClick = onClick) else Modifier,
    ) {
        // Label text uses the labelMedium style.
        Text(
            text = text,
            style = HaloTheme.typography.labelMedium,
        )
    }
}

// Single-position item: its title, its clear action and the statistic widget that holds them.
@Composable
fun SinglePositionItem(
    position: ShipmentPosition,
    isEditable: Boolean = true,
    showTitle: Boolean = true,
    showPlu: Boolean = true,
    showClearAction: Boolean = true,
    onShowHint: (title: String?, showAsAlert: Boolean) -> Unit,
    onPositionClick: (ShipmentPosition) -> Unit = {},
    onClearClick: (ShipmentPosition) -> Unit = {},
    onEditDatesClick: (position: ShipmentPosition) -> Unit = {},
    onBottlingDatesClick: (position: ShipmentPosition) -> Unit = {},
) {
    // The dash comes from a string resource, so the placeholder follows the app's resources.
    val emptyValue = emptyValue()

    // A highlighted position colours the whole card with the error colour. With isEditable false
    // the card is disabled, so a tap does not reach onPositionClick.
    Card(
        modifier = Modifier.fillMaxWidth(),
        shape = HaloTheme.shapes.xxLarge,
        // Highlighted positions get the error color.
        colors = CardDefaults.cardColors(
            containerColor = if (position.isHighlighted) HaloTheme.colors.error else HaloTheme.colors.surfaceContainerLow,
        ),
        onClick = { onPositionClick(position) },
        enabled = isEditable,
    ) {
        // One padded column holds the title row and the position details.
        Column(modifier = Modifier.padding(HaloTheme.spacings.m8)) {
            // Title row: the item name takes the remaining width and the trash icon sits at its
            // end.
            Row(verticalAlignment = Alignment.Top) {
                if (showTitle) {
                    // A null or blank item name shows the dash.
                    Text(
                        modifier = Modifier.fillMaxWidth(fraction = ITEM_TITLE_FRACTION).weight(1f),
                        text = position.itemName.takeIf { !it.isNullOrBlank() } ?: emptyValue,
                        style = HaloTheme.typography.titleMedium
                    )
                } else {
                    // With the title hidden, the spacer still pushes the trash icon to the end of
                    // the row.
                    Spacer(Modifier.weight(1f))
                }
                // The trash icon needs all three: the caller allows it, the list is editable and
                // the position is deletable.
                if (showClearAction && isEditable && position.isDeletablePosition) {
                    // Tapping the icon reports the position through onClearClick instead of
                    // onPositionClick.
                    Icon(
                        HaloIcons.X24.trashBin,
                        tint = HaloTheme.colors.primary,
                        modifier = Modifier.clickable { onClearClick(position) },
                    )
                }
            }
            // Gap between the title row and the detail rows.
            Spacer(Modifier.height(HaloTheme.spacings.m4))
            // This call resolves to the private ColumnScope overload, since it takes dash and has
            // no isEditable parameter. The lambda adapts the nullable-hint callback of this
            // overload to its non-null one.
            SinglePositionItem(
                position = position,
                onShowHint = { hint, isError -> onShowHint(hint, isError) },
                showPlu = showPlu,
                dash = emptyValue,
                onEditDatesClick = onEditDatesClick,
                onBottlingDatesClick = onBottlingDatesClick,
            )
        }
    }
}

// Content of a single position item: PLU and quantities, veterinary date rows,
// GIS bottling dates and the position labels.
@Composable
private fun ColumnScope.SinglePositionItem(
    position: ShipmentPosition,
    onShowHint: (String, Boolean) -> Unit,
    showPlu: Boolean,
    dash: String,
    onEditDatesClick: (ShipmentPosition) -> Unit,
    onBottlingDatesClick: (ShipmentPosition) -> Unit,
) {
    // First row: PLU when shown, then the required amount.
    FieldRow {
        if (showPlu) {
            Field(
                title = stringResource(Res.string.shipment_position_overview_plu),
                value = position.plu,
            )
        }

        // A null target quantity is formatted as 0.0 in the position's unit, not as the dash.
        Field(
            title = stringResource(Res.string.shipment_position_overview_required_amount),
            value = position.uomCode.getFormattedString(position.targetQuantity ?: 0.0),
        )

        // When the PLU is hidden, this spacer takes the other half of the row so the amount keeps
        // half the width.
        if (!showPlu) {
            Spacer(modifier = Modifier.weight(weight = 1.0f))
        }
    }

    Spacer(modifier = Modifier.height(height = HaloTheme.spacings.m4))

    // Second row: the confirmed count, formatted in the position's unit, or the dash when it is
    // null.
    FieldRow {
        Field(
            title = stringResource(Res.string.shipment_position_overview_confirmation_count),
            value = position.quantity
                ?.let { position.uomCode.getFormattedString(it) } ?: dash,
        )

        // The VSD quantity field appears only for veterinary positions; otherwise a spacer keeps
        // the count at half width.
        if (position.isVeterinaryPosition) {
            Field(
                title = stringResource(Res.string.shipment_position_overview_quantity_of_vsd),
                value = position.vsdQuantity
                    ?.let { position.uomCode.getFormattedString(it) } ?: dash,
            )
        } else {
            Spacer(modifier = Modifier.weight(weight = 1.0f))
        }
    }

    // Production date and sell-by date appear only for veterinary positions.
    if (position.isVeterinaryPosition) {
        Spacer(modifier = Modifier.height(height = HaloTheme.spacings.m4))

        // Both dates open the same date editor and are clickable only while the position's dates
        // are editable.
        FieldRow {
            ClickableField(
                title = stringResource(Res.string.shipment_position_overview_date_of_manufacture),
                value = position.productionDate?.format(LocalDateTimeFormat.dd_MM_yyyy) ?: dash,
                isClickable = position.isDatesEditable,
                onClick = { onEditDatesClick(position) },
            )

            ClickableField(
                title = stringResource(Res.string.shipment_position_overview_sell_by),
                value = position.expirationDate?.format(LocalDateTimeFormat.dd_MM_yyyy) ?: dash,
                isClickable = position.isDatesEditable,
                onClick = { onEditDatesClick(position) },
            )
        }
    }

    // The bottling dates row appears only for GIS positions that have bottling dates.
    if (position.isGisPositionWithBottlingDates) {
        Spacer(modifier = Modifier.height(height = HaloTheme.spacings.m4))

        FieldRow {
            // The value reads as an action. It shows the add text only when dates can be added and
            // the count is exactly zero, and the update text otherwise: a count of 3 or a null
            // count both give update.
            ClickableField(
                title = stringResource(Res.string.shipment_position_overview_bottling_dates),
                value = if (
                    position.isCanAddBottlingDates
                    && position.bottlingDatesCount == 0
                ) {
                    stringResource(Res.string.shipment_position_overview_bottling_dates_add)
                } else {
                    stringResource(Res.string.shipment_position_overview_bottling_dates_update)
                },
                isClickable = true,
                onClick = { onBottlingDatesClick(position) },
            )

            // The spacer keeps the bottling field at half width, like the other rows.
            Spacer(modifier = Modifier.weight(weight = 1.0f))
        }
    }

    // Status labels close the content; they are omitted when the position has none of them.
    PositionLabels(position, onShowHint)
}

// Draws the multiple-position item card: it aggregates the veterinary certificate status
// and quantities of the sub-positions and renders the statistic widget.
@Composable
private fun MultiplePositionItem(
    item: ShipmentPositionListItem.Multiple,
    isEditable: Boolean = true,
    onShowHint: (String, Boolean) -> Unit,
    onOpenSubPositionsClick: (List<ShipmentPosition>) -> Unit = {}
) {
    // Card for several positions sharing one PLU, showing their combined quantities and an
    // aggregated certificate status. Tapping it hands all of them to onOpenSubPositionsClick.
    val emptyValue = emptyValue()
    // One sub-position with a certificate error is enough to mark the whole group.
    val hasEvsdError = item.positions.any { it.isShipmentVeterinaryCertificateErrorStatus }
    // The aggregated status is REFUSED when any sub-position has an error, and otherwise the first
    // sub-position's status.
    val aggregatedVsdStatus = if (hasEvsdError) {
        ShipmentPosition.VeterinaryCertificateStatus.REFUSED
    } else {
        // first() throws on an empty list, so a Multiple item must hold at least one position.
        item.positions.first().veterinaryCertificateStatus
    }
    // An EMPTY aggregate switches the labels below to the position-count variants and adds an
    // EMPTY EVSD label.
    val isVsdEmpty = aggregatedVsdStatus == ShipmentPosition.VeterinaryCertificateStatus.EMPTY
    // The first sub-position supplies the name, PLU, unit and GIS status, while the group totals
    // and the aggregated status replace its own values.
    val aggregatedPosition = item.positions.first().copy(
        targetQuantity = item.targetQuantity,
        quantity = item.quantity,
        veterinaryCertificateStatus = aggregatedVsdStatus,
        vsdQuantity = item.vsdQuantity
    )

    // Unlike the single card, highlighting does not colour the container here; the card stays on
    // the surface colour.
    Card(
        modifier = Modifier.fillMaxWidth(),
        shape = HaloTheme.shapes.xxLarge,
        colors = CardDefaults.cardColors(containerColor = HaloTheme.colors.surfaceContainerLow),
        onClick = { onOpenSubPositionsClick(item.positions) },
        enabled = isEditable,
    ) {
        Column(modifier = Modifier.padding(HaloTheme.spacings.m8)) {
            // A null or blank name shows the dash; a highlighted group shows its title in the
            // error colour instead.
            Text(
                text = aggregatedPosition.itemName.orEmpty().ifBlank { emptyValue },
                style = HaloTheme.typography.titleMedium,
                color = if (aggregatedPosition.isHighlighted) HaloTheme.colors.error else Color.Unspecified,
            )
            Spacer(Modifier.height(HaloTheme.spacings.m4))
            // The content gets both the aggregated position and the raw item, because quantities
            // come from the item and formatting from the position's unit.
            MultiplePositionItemContent(
                aggregatedPosition = aggregatedPosition,
                item = item,
                dash = emptyValue,
                isVsdEmpty = isVsdEmpty,
                onShowHint = onShowHint,
                hasEvsdError = hasEvsdError
            )
        }
    }
}

// Content of a multiple-position item: PLU and amounts, quantities and the
// clickable status labels that show their hints.
@Composable
private fun MultiplePositionItemContent(
    aggregatedPosition: ShipmentPosition,
    item: ShipmentPositionListItem.Multiple,
    dash: String,
    isVsdEmpty: Boolean,
    onShowHint: (hint: String, isInfo: Boolean) -> Unit,
    hasEvsdError: Boolean,
) {
    // First row: the shared PLU and the group's target total.
    FieldRow {
        Field(
            title = stringResource(Res.string.shipment_position_overview_plu),
            value = aggregatedPosition.plu,
        )
        Field(
            title = stringResource(Res.string.shipment_position_overview_required_amount),
            value = aggregatedPosition.uomCode.getFormattedString(item.targetQuantity ?: 0.0),
        )
    }

    Spacer(Modifier.height(HaloTheme.spacings.m4))

    // Second row: confirmed count and, for veterinary groups, the VSD total.
    FieldRow {
        MultiplePositionItemQuantityRow(item, dash, aggregatedPosition)
    }

    Spacer(Modifier.height(HaloTheme.spacings.m6))

    FlowRow(
        horizontalArrangement = Arrangement.spacedBy(HaloTheme.spacings.m2),
        verticalArrangement = Arrangement.spacedBy(HaloTheme.spacings.m2),
    ) {
        // The label includes the number of sub-positions, for example 3 for a group of three. Its
        // wording depends on whether the aggregated certificate status is EMPTY.
        val label = if (isVsdEmpty) {
            stringResource(
                Res.string.shipment_position_overview_multiple_positions_label,
                item.positions.size
            )
        } else {
            stringResource(Res.string.shipment_position_overview_multiple_evsd_label, item.positions.size)
        }
        // The hint text follows the same EMPTY choice as the label.
        val positionHint = if (isVsdEmpty) {
            stringResource(Res.string.shipment_position_overview_multiple_positions_hint)
        } else {
            stringResource(Res.string.shipment_position_overview_multiple_evsd_hint)
        }
        // The group label uses the error colour when any sub-position has a certificate error. On
        // tap it sends hasEvsdError as the second argument, which the screen-level callback turns
        // into an error snackbar.
        HaloSmallLabel(
            modifier = Modifier.clickable(
                onClick = remember(onShowHint, positionHint, hasEvsdError) {
                    { onShowHint(positionHint, hasEvsdError) }
                }
            ),
            backgroundColor = if (hasEvsdError) HaloTheme.colors.error
            else HaloTheme.colors.ext.color2,
            contentColor = HaloTheme.colors.onPrimary,
        ) {
            Text(
                text = label,
                style = HaloTheme.typography.labelMedium
            )
        }

        // An EMPTY aggregate also gets an EVSD label for the EMPTY status, which is never styled
        // as an error.
        if (isVsdEmpty) {
            val vsdStatus = ShipmentPosition.VeterinaryCertificateStatus.EMPTY
            val vsdHint = vsdStatus.hint()
            HeaderLabel(
                text = stringResource(
                    Res.string.shipment_position_evsd_label,
                    vsdStatus.displayName()
                ),
                onClick = remember(onShowHint, vsdHint) {
                    {
                        onShowHint(vsdHint, false)
                    }
                }
            )
        }

        // The GIS label reflects only the first sub-position's GIS status and error flag, carried
        // over through the aggregated copy.
        aggregatedPosition.gisStatus?.let {
            val gisHint = it.hint()
            val isError = aggregatedPosition.isShipmentPositionGisErrorStatus
            HeaderLabel(
                text = stringResource(
                    Res.string.shipment_position_gis_label,
                    it.displayName()
                ),
                isError = isError,
                onClick = remember(onShowHint, gisHint, isError) {
                    { onShowHint(gisHint, isError) }
                }
            )
        }
    }
}

/**
 * Quantity row of a group card: the group's confirmed total and, for veterinary groups, its VSD
 * total, both formatted in the first sub-position's unit.
 */
@Composable
private fun RowScope.MultiplePositionItemQuantityRow(
    item: ShipmentPositionListItem.Multiple,
    dash: String,
    aggregatedPosition: ShipmentPosition,
) {
    // A null group quantity shows the dash, unlike the target amount, which falls back to 0.0.
    Field(
        title = stringResource(Res.string.shipment_position_overview_confirmation_count),
        value = item.quantity?.let {
            aggregatedPosition.uomCode.getFormattedString(it)
        } ?: dash
    )
    // Veterinary status is taken from the first sub-position through the aggregated copy.
    if (aggregatedPosition.isVeterinaryPosition) {
        Field(
            title = stringResource(Res.string.shipment_position_overview_quantity_of_vsd),
            value = item.vsdQuantity?.let {
                aggregatedPosition.uomCode.getFormattedString(it)
            } ?: dash
        )
    } else {
        // Добавляем спейсер для выравнивания при отсутствии второго поля
        Spacer(Modifier.weight(1f))
    }
}

/**
 * Labels under a single position card for its certificate status, its GIS status and its bottling
 * dates count.
 */
@Composable
private fun PositionLabels(
    position: ShipmentPosition,
    onShowHint: (String, Boolean) -> Unit
) {
    // Returning early skips the FlowRow and its top padding when no label would be drawn.
    if (position.veterinaryCertificateStatus == null &&
        position.gisStatus == null &&
        !position.isGisPositionWithBottlingDates
    ) {
        return
    }

    FlowRow(
        modifier = Modifier
            .fillMaxWidth()
            .padding(top = HaloTheme.spacings.m6),
        horizontalArrangement = Arrangement.spacedBy(HaloTheme.spacings.m2),
        verticalArrangement = Arrangement.spacedBy(HaloTheme.spacings.m2)
    ) {
        // The certificate label's colour and snackbar type both follow the position's certificate
        // error flag.
        position.veterinaryCertificateStatus?.let { status ->
            val hint = status.hint()
            val isError = position.isShipmentVeterinaryCertificateErrorStatus
            HeaderLabel(
                text = stringResource(
                    Res.string.shipment_position_evsd_label,
                    status.displayName()
                ),
                isError = isError,
                onClick = remember(onShowHint, hint, isError) { { onShowHint(hint, isError) } }
            )
        }

        // The GIS label works the same way, using the position's GIS error flag.
        position.gisStatus?.let { status ->
            val hint = status.hint()
            val isError = position.isShipmentPositionGisErrorStatus
            HeaderLabel(
                text = stringResource(
                    Res.string.shipment_position_gis_label,
                    status.displayName()
                ),
                isError = isError,
                onClick = remember(onShowHint, hint, isError) { { onShowHint(hint, isError) } }
            )
        }

        // The bottling dates label shows the count, with null shown as 0. It overrides only the
        // background; isError stays false, so the text keeps the onPrimary colour.
        if (position.isGisPositionWithBottlingDates) {
            val hint = stringResource(Res.string.shipment_position_bottling_dates_gis_hint)
            HeaderLabel(
                text = stringResource(
                    Res.string.shipment_position_bottling_dates_gis_label,
                    position.bottlingDatesCount ?: 0
                ),
                backgroundColor = HaloTheme.colors.ext.color2,
                onClick = remember(onShowHint, hint) { { onShowHint(hint, false) } }
            )
        }
    }
}

/**
 * Summary field showing confirmed positions against the total, as in 8 of 12.
 */
@Composable
private fun RowScope.CountedField(shipment: Shipment) {
    val emptyValue = emptyValue()
    // Either count may be null; the dash then stands in for it inside the formatted text.
    val confirmed = shipment.confirmedPositionsCount
    val total = shipment.positionsCount
    // Incomplete needs both counts known and confirmed below total. For example, 8 of 12 is
    // incomplete, 12 of 12 is not, and a null count is never incomplete.
    val incomplete = confirmed != null && total != null && confirmed < total
    // Default colours are the base; only the description colour changes below.
    val colors = ValueDescriptionTextValuesDefaults.valueDescriptionTextColorsDefault

    // weight(1f) shares the row width with the other weighted fields in FieldRow. The caption is
    // drawn as the text's title above its value.
    ValueDescriptionText(
        modifier = Modifier.weight(1f),
        title = stringResource(Res.string.shipment_position_overview_header_counted),
        description = stringResource(
            Res.string.shipment_position_overview_counted_format,
            confirmed?.toString() ?: emptyValue,
            total?.toString() ?: emptyValue
        ),
        // Unfinished counting of an active shipment is highlighted as an error
        colors = if (incomplete && !shipment.isArchive) {
            // The error colour applies only to the description text.
            colors.copy(descriptionColor = HaloTheme.colors.error)
        } else {
            // Archived shipments keep the default colours even when the count is incomplete.
            colors
        }
    )
}

/**
 * Shared row layout for every pair of fields: full width, m4 spacing and top alignment, so fields
 * with wrapped text line up at their top edge.
 */
@Composable
private fun FieldRow(content: @Composable RowScope.() -> Unit) {
    // Children that use weight(1f) split the width equally: two fields get half each, and a single
    // field gets the whole row.
    Row(
        modifier = Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.spacedBy(HaloTheme.spacings.m4),
        verticalAlignment = Alignment.Top
    ) { content() }
}

/**
 * Title and value pair taking an equal share of its row through weight(1f).
 */
@Composable
private fun RowScope.Field(title: String, value: String) {
    ValueDescriptionText(
        title = title,
        value = value,
        modifier = Modifier.weight(1f),
    )
}

/**
 * Field variant that can open an editor. Its value is drawn as the description in the primary
 * colour while clickable, and in onSurface otherwise.
 */
@Composable
private fun RowScope.ClickableField(
    title: String,
    value: String,
    isClickable: Boolean,
    onClick: () -> Unit,
) {
    ValueDescriptionText(
        description = value,
        title = title,
        modifier = Modifier.weight(1f).clickable(enabled = isClickable, onClick = onClick),
        colors = ValueDescriptionTextValuesDefaults.valueDescriptionTextColorsDefault.copy(
            descriptionColor = if (isClickable) HaloTheme.colors.primary else HaloTheme.colors.onSurface
        )
    )
}

/**
 * Placeholder dash for missing values in the position cards, read from string resources.
 */
@Composable
private fun emptyValue() = stringResource(Res.string.shipment_position_overview_dash)

// Скелетон 
@Composable
fun PositionsSkeleton(
    modifier: Modifier = Modifier
) {
    // Same side and bottom padding and item spacing as the LazyColumn, so the real cards replace
    // the placeholders without a jump.
    Column(
        modifier = modifier
            .padding(
                start = HaloTheme.spacings.m8,
                end = HaloTheme.spacings.m8,
                bottom = HaloTheme.spacings.m8
            ),
        verticalArrangement = Arrangement.spacedBy(HaloTheme.spacings.m2),
        horizontalAlignment = Alignment.Start,
    ) {
        // Draws a fixed number of placeholder cards regardless of how many positions will arrive.
        repeat(SKELETON_ITEMS_COUNT) {
            SkeletonItem()
        }
    }
}

/**
 * Rounded bar in the card colour, used as the title placeholder.
 */
@Composable
private fun SkeletonHeader(modifier: Modifier = Modifier) {
    // The Surface has no content; its size and the placeholder that draws the bar come from the
    // caller's modifier.
    Surface(
        modifier = modifier.fillMaxWidth(),
        shape = HaloTheme.shapes.xxLarge,
        color = HaloTheme.colors.surfaceContainerLow
    ) {}
}

/**
 * Placeholder card shaped like a position card: one title bar and two rows of two fields each.
 */
@Composable
private fun SkeletonItem() {
    // The content draws a placeholder title bar followed by placeholder field rows.
    Card(
        modifier = Modifier.fillMaxWidth(),
        shape = HaloTheme.shapes.xxLarge,
        colors = CardDefaults.cardColors(containerColor = HaloTheme.colors.surfaceContainerLow),
    ) {
        Column(
            modifier = Modifier.padding(HaloTheme.spacings.m8),
            verticalArrangement = Arrangement.spacedBy(HaloTheme.spacings.m1),
        ) {
            // The title bar gets a fixed size, and placeholder(true) draws the shimmer over it.
            SkeletonHeader(Modifier.size(width = 82.dp, height = 12.dp).placeholder(true))
            SkeletonFieldRow()
            SkeletonFieldRow()
        }
    }
}

/**
 * Mirrors FieldRow spacing so the placeholder fields sit where real fields will appear.
 */
@Composable
private fun SkeletonFieldRow() {
    Row(
        modifier = Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.spacedBy(HaloTheme.spacings.m4),
        verticalAlignment = Alignment.Top,
    ) {
        SkeletonField(Modifier.weight(1f))
        SkeletonField(Modifier.weight(1f))
    }
}

/**
 * Two stacked bars, a shorter label and a taller, wider value, imitating a title and value pair.
 */
@Composable
private fun SkeletonField(modifier: Modifier = Modifier) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // The label bar is m6 high at 0.6 of the field width.
        Box(
            modifier = Modifier
                .fillMaxWidth(SKELETON_LABEL_WIDTH_FRACTION)
                .height(HaloTheme.spacings.m6)
                .placeholder(true),
        )
        Spacer(Modifier.height(HaloTheme.spacings.m1))
        // The value bar is m8 high at 0.85 of the field width.
        Box(
            modifier = Modifier
                .fillMaxWidth(SKELETON_VALUE_WIDTH_FRACTION)
                .height(HaloTheme.spacings.m8)
                .placeholder(true),
        )
    }
}

/**
 * Previews the top bar alone at a fixed phone width.
 */
@Composable
@Preview(showSystemUi = true, widthDp = 393, heightDp = 200)
private fun TopBarPreview() {
    HaloTheme {
        TopBar(onBackClick = {}, onSortClick = {})
    }
}

/**
 * Preview helper. arePositionsLoaded is the opposite of isLoading, so a loading preview always
 * shows the skeleton, never the refresh indicator.
 */
@Composable
private fun ShipmentPositionsPreview(isArchive: Boolean, items: List<ShipmentPositionListItem>, isLoading: Boolean = false) {
    HaloTheme {
        ListContent(
            shipment = previewShipment(isArchive = isArchive),
            items = items,
            isLoading = isLoading,
            arePositionsLoaded = !isLoading,
            onRefresh = {},
            onShowHint = { _, _ -> },
        )
    }
}

/**
 * Open shipment with the sample positions, so cards are clickable and clear icons can appear.
 */
@Preview
@Composable
private fun ShipmentPositionsEditablePreview() = ShipmentPositionsPreview(isArchive = false, items = previewItems())

/**
 * Archived shipment with the same positions, to compare the non-editable look.
 */
@Preview
@Composable
private fun ShipmentPositionsArchivePreview() = ShipmentPositionsPreview(isArchive = true, items = previewItems())

/**
 * No items and no loading shows the empty state.
 */
@Preview
@Composable
private fun ShipmentPositionsEmptyPreview() = ShipmentPositionsPreview(isArchive = false, items = emptyList())

/**
 * Loading with no loaded positions shows the placeholder cards.
 */
@Preview
@Composable
private fun ShipmentPositionsPositionsLoadingPreview() =
    ShipmentPositionsPreview(isArchive = false, items = emptyList(), isLoading = true)

/**
 * Previews the bottom bar with buttons from previewButtons for an open shipment.
 */
@Preview
@Composable
private fun BottomBarPreview() {
    HaloTheme {
        BottomBar(buttons = previewButtons(isArchive = false))
    }
}

/**
 * Builds buttons from a real State so the preview runs the same selection rules as the screen.
 */
private fun previewButtons(isArchive: Boolean): List<ButtonItem> {
    // The shipment is given every ShipmentAffordances entry, so each flag derived from affordances
    // can switch its button on.
    val shipment = previewShipment(
        isArchive = isArchive,
    ).copy(affordances = Shipment.ShipmentAffordances.entries)

    // Only the shipment is set; all other State fields keep their defaults.
    val state = ShipmentPositionOverviewComponent.State(
        shipment = shipment,
    )

    // The callbacks do nothing, so pressing a button has no effect.
    return state.getButtons(
        onScan = {},
        onApply = {},
        onFinish = {},
        onReport = {},
        onConfirmInGis = {},
        onSignDriver = {},
        onRequestCertificates = {},
        onResetErrors = {},
        onCancelCertificates = {},
        onCancelShipment = {},
        onShowAdditionalMenu = {},
    )
}

/**
 * Runs the sample positions through the same grouping and sorting as the screen, with the default
 * field and order. The last two samples share a PLU.
 */
private fun previewItems() = groupAndSortShipmentPositions(
    positions = previewPositions(),
    field = ShipmentPositionSortField.DEFAULT,
    order = OrderType.DEFAULT,
)

/**
 * Sample position builder. Only the fields that matter on the cards are parameters; the rest are
 * fixed to null, false or EMPTY.
 */
private fun previewPosition(
    id: Long,
    plu: String,
    itemName: String,
    uomCode: UomCode,
    targetQuantity: Double?,
    quantity: Double?,
    productionDate: LocalDate? = null,
    expirationDate: LocalDate? = null,
    veterinaryCertificateStatus: ShipmentPosition.VeterinaryCertificateStatus? = null,
    vsdQuantity: Double? = null,
    gisStatus: ShipmentPosition.PositionGisStatus? = null,
    bottlingDatesCount: Int? = null,
) = ShipmentPosition(
    id = id,
    plu = plu,
    itemName = itemName,
    targetQuantity = targetQuantity,
    quantity = quantity,
    alcoholStampsCount = null,
    uomCode = uomCode,
    productionDate = productionDate,
    expirationDate = expirationDate,
    minBottlingDate = null,
    affordances = if (veterinaryCertificateStatus != null) {
        // A position with a certificate status also gets EDIT_DATES, so its date fields can become
        // clickable.
        listOf(ShipmentPosition.ShipmentPositionAffordances.EDIT_DATES)
    } else {
        // Positions without a certificate status get no affordances.
        emptyList()
    },
    sizeOfAlcoholSet = null,
    veterinaryCertificateStatus = veterinaryCertificateStatus,
    vsdQuantity = vsdQuantity,
    gisStatus = gisStatus,
    bottlingDatesCount = bottlingDatesCount,
    markingCategoryEditingRestriction = false,
    markingCategoryRestrictionDescription = null,
    addPositionWay = ShipmentPosition.AddPositionWay.EMPTY,
)

/**
 * Four sample positions: one with a certificate in EXIST status and its dates, one REFUSED with a
 * NOT_APPROVED GIS status, and two plain ones sharing a PLU.
 */
private fun previewPositions() = listOf(
    previewPosition(
        id = 1001L,
        plu = "3612345",
        itemName = "Молоко «Домик в деревне» 3.2% 950мл",
        uomCode = UomCode.ST,
        targetQuantity = 12.0,
        quantity = 12.0,
        productionDate = LocalDate(2026, 7, 10),
        expirationDate = LocalDate(2026, 8, 10),
        veterinaryCertificateStatus = ShipmentPosition.VeterinaryCertificateStatus.EXIST,
        vsdQuantity = 12.0,
    ),
    previewPosition(
        id = 1002L,
        plu = "3698765",
        itemName = "Колбаса варёная «Докторская»",
        uomCode = UomCode.KG,
        targetQuantity = 3.5,
        quantity = 3.0,
        veterinaryCertificateStatus = ShipmentPosition.VeterinaryCertificateStatus.REFUSED,
        vsdQuantity = 3.0,
        gisStatus = ShipmentPosition.PositionGisStatus.NOT_APPROVED,
    ),
    previewPosition(
        id = 1003L,
        plu = "3611111",
        itemName = "Пакет-майка 30×60",
        uomCode = UomCode.ST,
        targetQuantity = 100.0,
        quantity = 60.0,
    ),
    previewPosition(
        id = 1004L,
        plu = "3611111",
        itemName = "Пакет-майка 30×60",
        uomCode = UomCode.ST,
        targetQuantity = 50.0,
        quantity = 40.0,
    ),
)

/**
 * An archived shipment gets BOOKED status and no affordances; an open one gets OPENED status and
 * the editing affordances.
 */
private fun previewShipment(isArchive: Boolean) = Shipment(
    id = 128,
    docNumber = "SH-000128",
    recipientName = "РЦ «Софьино»",
    recipientId = "0001234",
    ttnNumber = "ТТН-2026-000012345",
    typeCode = Shipment.TypeCode.RTI,
    creationDateTime = LocalDateTime(2026, 7, 27, 18, 45),
    positionsCount = 12,
    confirmedPositionsCount = 8,
    releaseDateTime = null,
    statusCode = if (isArchive) Shipment.StatusCode.BOOKED else Shipment.StatusCode.OPENED,
    confirmationDate = null,
    dueDate = LocalDate(2026, 7, 30),
    drivers = null,
    vehicleNumber = "А123ВС",
    affordances = if (isArchive) emptyList() else listOf(Shipment.ShipmentAffordances.UPDATE, Shipment.ShipmentAffordances.FINISH),
    documentTags = listOf(MarkingTag.ALCOHOL, MarkingTag.MARKABLE),
    evsdStatus = null,
    evsdStatusDescription = "Часть ВСД ещё не получена",
    markingCategoryRestrictionDescription = null,
    preReleaseMessageType = null,
    gisStatus = null,
    rcSubType = Shipment.ShipmentRcSubType.RR,
    factCargoQuantity = null,
    confirmedCargoQuantity = null,
    driverSignDeadlineDateTime = null,
    markableDocumentStatus = null,
    hasMarking = false,
    needToAcceptStoreToStore = false,
    viewFieldForTransportInformation = false,
    carNote = null,
    carBrand = null,
    linkToReceipt = false,
    viewCargoQuantity = false,
)
