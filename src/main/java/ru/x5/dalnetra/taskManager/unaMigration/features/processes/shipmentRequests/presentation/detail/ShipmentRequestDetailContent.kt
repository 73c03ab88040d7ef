/*
 * Renders the detail screen of a shipment request: a top bar with the request header, a lazy list
 * of positions, and a footer with the scan, ready and release actions. State flows one way. The
 * component's `State` is unpacked into a request and a positions list only when loading succeeded,
 * and every click, reveal or retry goes back as an `Intent` through `onIntent`. A highlight
 * request in the state drives a scroll-then-flash sequence. A scroll effect moves the list to the
 * position, and after a short delay a local highlight id marks that card until the card reports
 * the end of the highlight. Empty-list and error states are drawn over the list in the same `Box`.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.processes.shipmentRequests.presentation.detail

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp

import evmebex.unamigration.features.processes.returnandrelocation.shipmentrequests.presentation.generated.resources.Res
import evmebex.unamigration.features.processes.returnandrelocation.shipmentrequests.presentation.generated.resources.positions_count
import evmebex.unamigration.features.processes.returnandrelocation.shipmentrequests.presentation.generated.resources.features_shipmen_requests__indicate_quantity_of_only_those_products_that_you_plan_to_ship
import evmebex.unamigration.features.processes.returnandrelocation.shipmentrequests.presentation.generated.resources.features_shipmen_requests__no_positions_in_application
import evmebex.unamigration.features.processes.returnandrelocation.shipmentrequests.presentation.generated.resources.features_shipmen_requests__scan_products_for_adding
import evmebex.unamigration.features.processes.returnandrelocation.shipmentrequests.presentation.generated.resources.features_shipmen_requests__shipment_request_loading_error
import evmebex.unamigration.features.processes.returnandrelocation.shipmentrequests.presentation.generated.resources.features_shipmen_requests__try_again
import evmebex.unamigration.features.processes.returnandrelocation.shipmentrequests.presentation.generated.resources.features_shipmen_requests__shipment_request
import evmebex.unamigration.features.processes.returnandrelocation.shipmentrequests.presentation.generated.resources.features_shipmen_requests__return_to_external_supplier
import evmebex.unamigration.features.processes.returnandrelocation.shipmentrequests.presentation.generated.resources.features_shipmen_requests__return_to_internal_supplier
import evmebex.unamigration.features.processes.returnandrelocation.shipmentrequests.presentation.generated.resources.features_shipmen_requests__recyclable_materials_to_external_supplier
import evmebex.unamigration.features.processes.returnandrelocation.shipmentrequests.presentation.generated.resources.features_shipmen_requests__real_refund
import evmebex.unamigration.features.processes.returnandrelocation.shipmentrequests.presentation.generated.resources.features_shipmen_requests__fictitious_refund
import evmebex.unamigration.features.processes.returnandrelocation.shipmentrequests.presentation.generated.resources.features_shipmen_requests__status_open
import evmebex.unamigration.features.processes.returnandrelocation.shipmentrequests.presentation.generated.resources.features_shipmen_requests__status_declined
import evmebex.unamigration.features.processes.returnandrelocation.shipmentrequests.presentation.generated.resources.features_shipmen_requests__status_confirmed
import evmebex.unamigration.features.processes.returnandrelocation.shipmentrequests.presentation.generated.resources.features_shipmen_requests__status_progress
import evmebex.unamigration.features.processes.returnandrelocation.shipmentrequests.presentation.generated.resources.features_shipmen_requests__status_canceled
import evmebex.unamigration.features.processes.returnandrelocation.shipmentrequests.presentation.generated.resources.features_shipmen_requests__status_closed
import evmebex.unamigration.features.processes.returnandrelocation.shipmentrequests.presentation.generated.resources.features_shipmen_requests__ready
import evmebex.unamigration.features.processes.returnandrelocation.shipmentrequests.presentation.generated.resources.features_shipmen_requests__release

import kotlinx.coroutines.delay

import org.jetbrains.compose.resources.pluralStringResource
import org.jetbrains.compose.resources.stringResource

import ru.x5.dalnetra.aura.common.base.presentation.screen.BaseScreenComponentContent
import ru.x5.dalnetra.aura.common.ui.ds.components.banner.HaloBanner
import ru.x5.dalnetra.aura.common.ui.ds.components.banner.HaloBannerType
import ru.x5.dalnetra.aura.common.ui.ds.components.button.HaloPrimarySmallButton
import ru.x5.dalnetra.aura.common.ui.ds.components.button.HaloSecondarySmallButton
import ru.x5.dalnetra.aura.common.ui.ds.components.iconButton.HaloIconButton
import ru.x5.dalnetra.aura.common.ui.ds.components.legacy.appbar.LegacyFooterBar
import ru.x5.dalnetra.aura.common.ui.ds.components.legacy.list.LegacyListEmptyState
import ru.x5.dalnetra.aura.common.ui.ds.components.legacy.progress.LegacyFullScreenLoader
import ru.x5.dalnetra.aura.common.ui.ds.components.topBar.HaloTopBar
import ru.x5.dalnetra.aura.common.ui.ds.icons.HaloIcons
import ru.x5.dalnetra.aura.common.ui.ds.icons.LegacyIcons
import ru.x5.dalnetra.aura.common.ui.ds.icons.legacy.x24.CicArrowLeftOutlined
import ru.x5.dalnetra.aura.common.ui.ds.icons.x24.Barcode
import ru.x5.dalnetra.aura.common.ui.ds.icons.legacy.x24.CicCrossOutlined
import ru.x5.dalnetra.aura.common.ui.ds.icons.x24.Box
import ru.x5.dalnetra.aura.common.ui.ds.theme.HaloTheme
import ru.x5.dalnetra.aura.common.ui.ds.theme.color.transparent
import ru.x5.dalnetra.platform.core.formatting.time.LocalDateTimeFormat
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.shipmentRequests.presentation.components.AppLabel
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.shipmentRequests.presentation.components.AppLabelStyle
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.shipmentRequests.presentation.components.ShipmentRequestPositionCard
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.shipmentRequests.presentation.components.UiShipmentRequestPositionCardData
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.shipmentRequests.presentation.model.UiIncomingType
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.shipmentRequests.presentation.model.UiShipmentRequest
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.shipmentRequests.presentation.model.UiShipmentRequestPosition
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.shipmentRequests.presentation.model.UiShipmentRequestState
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.shipmentRequests.presentation.model.UiShipmentType

/**
 * Prefix for lazy-list keys of position rows, so they cannot collide with `HEADER_KEY`; for
 * example id 42 gives the key "POSITION_42".
 */
private const val POSITION_PREFIX = "POSITION_"

/**
 * Start inset, in dp, of the divider drawn between position rows.
 */
private const val POSITION_DIVIDER_START_PADDING = 96

/**
 * Stable key of the single header item that always occupies index 0 of the list.
 */
private const val HEADER_KEY = "HEADER"

/**
 * Milliseconds to wait after the scroll animation finishes before the target card is marked as
 * highlighted.
 */
private const val DELAY_HIGHLIGHT = 300L

/**
 * List index of the header item; position `i` in `positions` therefore sits at list index `i +
 * POSITIONS_HEADER_INDEX + 1`.
 */
private const val POSITIONS_HEADER_INDEX = 0

/**
 * Entry point for the component: `BaseScreenComponentContent` wraps the screen, and this passes in
 * the current state snapshot, the component's `postIntent` as the intent sink and its snackbar
 * host.
 */
@Deprecated("")
@Composable
fun ShipmentRequestDetailComponent.Content() = BaseScreenComponentContent(component = this) {
    ShipmentRequestDetailContent(
        uiState = uiState.value,
        onIntent = this@Content::postIntent,
        snackbarHost = snackbar,
    )
}

@Composable
private fun ShipmentRequestDetailContent(
    uiState: ShipmentRequestDetailComponent.State,
    onIntent: (ShipmentRequestDetailComponent.Intent) -> Unit,
    snackbarHost: @Composable () -> Unit,
) {
    // Non-null only when `data` is `Success`; while loading or on `Error` it is null, so the top
    // bar shows no header and the list shows no header text.
    val shipmentRequest = (
        (uiState.data as?
            ShipmentRequestDetailComponent.ShipmentRequestData.Success)
            ?.shipmentRequest
        )

    // Same `Success`-only unpacking as above. Null here means "not loaded", which differs from an
    // empty list: only an empty list triggers the empty state further down.
    val positions = ((uiState.data as?
        ShipmentRequestDetailComponent.ShipmentRequestData.Success)
        ?.positions)

    val listState = rememberLazyListState()

    // Local id of the card currently flashing. It is set by the scroll effect and cleared by the
    // card's `onHighlightEnd`, independently of `uiState.highlightPositionId`.
    val highlightPositionIdState = remember { mutableStateOf<Long?>(null) }

    // Release is unavailable until a request has loaded.
    val isReleaseAvailable = shipmentRequest?.isReleaseAvailable ?: false

    // Scanning is always offered for EXTERNAL and INTERNAL requests, but for EXTERNAL_RECYCLABLE
    // only once at least one position exists. A null type, meaning no request loaded, gives false.
    // Recomputed only when the type or the positions list changes.
    val isScanAvailable = remember(shipmentRequest?.incomingType, positions) {
        (
            shipmentRequest?.incomingType == UiIncomingType.EXTERNAL_RECYCLABLE &&
                positions.isNullOrEmpty().not()
            ) || arrayOf(
            UiIncomingType.EXTERNAL,
            UiIncomingType.INTERNAL,
        ).contains(
            shipmentRequest?.incomingType,
        )
    }

    // Restarts only when the requested highlight id changes value. If the id is not found in
    // `positions`, nothing scrolls, nothing is highlighted and `PositionHighlighted` is not sent.
    LaunchedEffect(key1 = uiState.highlightPositionId) {
        uiState.highlightPositionId?.let { highlightPositionId ->
            val scrollPositionIndex =
                positions?.indexOfFirst { position -> position.id == highlightPositionId } ?: -1
            if (scrollPositionIndex != -1) {
                // the header item precedes the positions
                listState.animateScrollToItem(scrollPositionIndex + POSITIONS_HEADER_INDEX + 1)
                // Waiting after the suspend scroll returns makes the highlight start only once the
                // card has settled on screen.
                delay(DELAY_HIGHLIGHT)
                highlightPositionIdState.value = highlightPositionId
                // Tells the component the highlight request has been consumed; the visual flash
                // continues through the local state.
                onIntent(ShipmentRequestDetailComponent.Intent.PositionHighlighted)
            }
        }
    }

    // Resolved once at composition level and reused by the recyclable-materials banner in the list
    // header.
    val bannerTitle = stringResource(
        Res.string.features_shipmen_requests__indicate_quantity_of_only_those_products_that_you_plan_to_ship,
    )

    // The loader's visibility follows `uiState.isLoading`, and the whole Scaffold is passed as its
    // content.
    LegacyFullScreenLoader(
        visible = uiState.isLoading,
    ) {
        Scaffold(
            topBar = {
                TopBar(
                    shipmentRequest = shipmentRequest,
                    onBackButtonClick = { onIntent(ShipmentRequestDetailComponent.Intent.BackClick) },
                    isVisibleTypeAndStatus = uiState.isVisibleTypeAndStatus,
                )
            },
            bottomBar = {
                BottomBar(
                    isScanAvailable = isScanAvailable,
                    isReleaseAvailable = isReleaseAvailable,
                    isVisibleTypeAndStatus = uiState.isVisibleTypeAndStatus,
                    onReadyClick = { onIntent(ShipmentRequestDetailComponent.Intent.ReadyClick) },
                    onReleaseClick = { onIntent(ShipmentRequestDetailComponent.Intent.ReleaseClick) },
                    onScanClick = { onIntent(ShipmentRequestDetailComponent.Intent.ScanClick) },
                )
            },
            snackbarHost = { snackbarHost() },
            modifier = Modifier.navigationBarsPadding(),
        ) { paddingValues ->
            // CONTENT
            Box(
                modifier = Modifier
                    .padding(paddingValues)
                    .fillMaxSize(),
            ) {
                // The list and the overlays after it share one `Box`, so the empty or error state
                // is drawn on top of the list area rather than replacing it.
                LazyColumn(
                    modifier = Modifier.fillMaxSize(),
                    state = listState,
                ) {
                    // Emitted unconditionally, even when its body is empty. This keeps the index
                    // offset used by the highlight scroll valid for every state.
                    item(key = HEADER_KEY) {
                        shipmentRequest?.let {
                            // Header content appears only for a loaded request that has at least
                            // one position.
                            if (positions.isNullOrEmpty().not()) {
                                when (shipmentRequest.incomingType) {
                                    UiIncomingType.EXTERNAL, UiIncomingType.INTERNAL -> {
                                        // The count label uses `positionsCount` from the request
                                        // itself, not the size of the `positions` list.
                                        Text(
                                            text = pluralStringResource(
                                                resource = Res.plurals.positions_count,
                                                quantity = shipmentRequest.positionsCount,
                                                shipmentRequest.positionsCount,
                                            ).uppercase(),
                                            style = HaloTheme.typography.labelMedium,
                                            color = HaloTheme.colors.onSurfaceVariant,
                                            modifier = Modifier.padding(
                                                start = HaloTheme.spacings.m8,
                                                top = HaloTheme.spacings.m16,
                                                end = HaloTheme.spacings.m8,
                                                bottom = HaloTheme.spacings.m8,
                                            ),
                                        )
                                    }

                                    // Recyclable-materials requests get an attention banner in
                                    // place of the count label.
                                    UiIncomingType.EXTERNAL_RECYCLABLE -> {
                                        HaloBanner(
                                            type = HaloBannerType.ATTENTION,
                                            title = bannerTitle,
                                            description = null,
                                        )
                                    }

                                    // No incoming type: the header item stays empty.
                                    null -> {}
                                }
                            }
                        }
                    }

                    // Rows are keyed by position id, and LazyColumn requires keys to be unique, so
                    // the ids in `positions` must be distinct.
                    itemsIndexed(
                        items = positions ?: mutableStateListOf<UiShipmentRequestPosition>(),
                        key = { _, item -> "$POSITION_PREFIX${item.id}" },
                    ) { index, position ->
                        PositionListItem(
                            data = position,
                            onCardClick = {
                                position.id?.let { id ->
                                    onIntent(ShipmentRequestDetailComponent.Intent.CardClick(id))
                                }
                            },
                            onPhotoClick = {
                                position.id?.let { id ->
                                    onIntent(ShipmentRequestDetailComponent.Intent.PhotoClick(id))
                                }
                            },
                            onDeleteClick = {
                                position.id?.let { id -> onIntent(ShipmentRequestDetailComponent.Intent.DeleteClick(id)) }
                            },
                            onReveal = { revealed ->
                                position.id?.let { id ->
                                    onIntent(ShipmentRequestDetailComponent.Intent.Revealed(id, revealed))
                                }
                            },
                            highlight = highlightPositionIdState.value == position.id,
                            onHighlightEnd = {
                                highlightPositionIdState.value = null
                            },
                            modifier = Modifier.fillMaxWidth(),
                        )

                        // Compared against `positions?.lastIndex`; the divider is skipped only
                        // after the final row. For example, with 3 positions only index 2 has no
                        // divider.
                        val isLastItem = index == positions?.lastIndex

                        // Dividers start 96 dp in, so they begin to the right of the card's
                        // leading area.
                        if (isLastItem.not()) {
                            HorizontalDivider(
                                color = HaloTheme.colors.outlineVariant,
                                modifier = Modifier.padding(
                                    start = POSITION_DIVIDER_START_PADDING.dp,
                                ),
                            )
                        }
                    }
                }
                // Shown only for a loaded but empty list. A null list, during loading or after an
                // error, does not trigger it.
                if (positions != null && positions.isEmpty()) {
                    // EXTERNAL and INTERNAL requests get a second line inviting the user to scan
                    // products. These are the same types for which scanning is always available.
                    val withIncomingType =
                        shipmentRequest?.incomingType == UiIncomingType.EXTERNAL ||
                            shipmentRequest?.incomingType == UiIncomingType.INTERNAL
                    // The text is the "no positions" string, optionally followed by a newline and
                    // the scan hint.
                    val emptyText = stringResource(
                        resource = Res.string.features_shipmen_requests__no_positions_in_application,
                    ) + if (withIncomingType) {
                        "\n" +
                            stringResource(Res.string.features_shipmen_requests__scan_products_for_adding)
                    } else {
                        ""
                    }

                    // Uses a transparent background so it blends over the list area it covers.
                    LegacyListEmptyState(
                        text = emptyText,
                        backgroundColor = HaloTheme.colors.transparent,
                        icon = HaloIcons.X24.Box,
                        modifier = Modifier.fillMaxSize(),
                    )
                }
                // The error state offers a retry button that sends `Intent.Retry`; the loaded-data
                // branches above all require `Success`, so they produce no header text or rows
                // here.
                if (uiState.data is ShipmentRequestDetailComponent.ShipmentRequestData.Error) {
                    LegacyListEmptyState(
                        text = stringResource(Res.string.features_shipmen_requests__shipment_request_loading_error),
                        textColor = HaloTheme.colors.error,
                        icon = LegacyIcons.X24.CicCrossOutlined,
                        iconColor = HaloTheme.colors.error,
                        buttonText = stringResource(Res.string.features_shipmen_requests__try_again),
                        onButtonClick = { onIntent(ShipmentRequestDetailComponent.Intent.Retry) },
                        backgroundColor = HaloTheme.colors.transparent,
                        modifier = Modifier.fillMaxSize(),
                    )
                }
            }
        }
    }
}

/**
 * Top bar column: a fixed title, a subtitle chosen from the incoming type, a back button, and
 * below them the request header once a request has loaded.
 */
@Composable
private fun TopBar(
    shipmentRequest: UiShipmentRequest?,
    onBackButtonClick: () -> Unit,
    isVisibleTypeAndStatus: Boolean,
    modifier: Modifier = Modifier,
) {
    Column(
        modifier = modifier.background(HaloTheme.colors.onPrimary),
    ) {
        HaloTopBar(
            title = stringResource(
                Res.string.features_shipmen_requests__shipment_request,
            ),
            subtitle = when (shipmentRequest?.incomingType) {
                UiIncomingType.EXTERNAL ->
                    stringResource(Res.string.features_shipmen_requests__return_to_external_supplier)

                UiIncomingType.INTERNAL ->
                    stringResource(Res.string.features_shipmen_requests__return_to_internal_supplier)

                UiIncomingType.EXTERNAL_RECYCLABLE ->
                    stringResource(Res.string.features_shipmen_requests__recyclable_materials_to_external_supplier)

                null -> ""
            },
            navigationIcon = {
                HaloIconButton(
                    onClick = onBackButtonClick,
                ) {
                    Icon(
                        imageVector = LegacyIcons.X24.CicArrowLeftOutlined,
                        contentDescription = null,
                    )
                }
            },
        )

        // The header block is omitted entirely until the request is available.
        shipmentRequest?.let {
            ShipmentRequestHeader(
                data = shipmentRequest,
                isVisibleTypeAndStatus = isVisibleTypeAndStatus,
                modifier = Modifier
                    .fillMaxWidth()
                    .background(HaloTheme.colors.onPrimary)
                    .padding(horizontal = HaloTheme.spacings.m8)
                    .padding(bottom = HaloTheme.spacings.m8),
            )
        }
    }
}

/**
 * Footer actions. Ready is always present and takes the remaining width. The scan icon leads only
 * when scanning is available. Release appears only when it is both available and the type/status
 * section is visible, and it then shares the width equally with Ready.
 */
@Composable
private fun BottomBar(
    isScanAvailable: Boolean,
    isReleaseAvailable: Boolean,
    isVisibleTypeAndStatus: Boolean,
    onReadyClick: () -> Unit,
    onReleaseClick: () -> Unit,
    onScanClick: () -> Unit,
) {
    LegacyFooterBar(
        collapsedContent = {
            Row(
                modifier = Modifier.fillMaxSize().padding(horizontal = HaloTheme.spacings.m8),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                if (isScanAvailable) {
                    HaloIconButton(
                        onClick = { onScanClick() },
                        modifier = Modifier,
                    ) {
                        Icon(
                            imageVector = HaloIcons.X24.Barcode,
                            contentDescription = null,
                        )
                    }

                    // The spacer belongs to the scan branch, so no gap is left when the icon is
                    // hidden.
                    Spacer(Modifier.width(HaloTheme.spacings.m8))
                }

                HaloPrimarySmallButton(
                    onClick = { onReadyClick() },
                    modifier = Modifier.weight(1f),
                ) {
                    Text(text = stringResource(Res.string.features_shipmen_requests__ready))
                }

                // Both flags are required; an available release stays hidden if
                // `isVisibleTypeAndStatus` is false.
                if (isReleaseAvailable && isVisibleTypeAndStatus) {
                    Spacer(Modifier.width(HaloTheme.spacings.m8))

                    HaloSecondarySmallButton(
                        onClick = { onReleaseClick() },
                        modifier = Modifier.weight(1f),
                    ) {
                        Text(text = stringResource(Res.string.features_shipmen_requests__release))
                    }
                }
            }
        },
        backgroundColor = HaloTheme.colors.onPrimary,
    )
}

/**
 * Header text block for a loaded request: recipient, document number, document name, creation
 * date, and optionally a row with status and shipment type. Missing values show an em dash, except
 * the date, which is left blank.
 */
@Composable
private fun ShipmentRequestHeader(
    data: UiShipmentRequest,
    isVisibleTypeAndStatus: Boolean,
    modifier: Modifier = Modifier,
) {
    // Formatting runs again only when the creation timestamp changes. A null timestamp yields
    // null, which is rendered as an empty line below.
    val formattedDate = remember(data.creationDateTime) {
        data.creationDateTime?.let {
            LocalDateTimeFormat.dd_MM_yyyy_hh_mm.format(it)
        }
    }

    Column(modifier = modifier) {
        Text(
            text = data.recipient?.name ?: "\u2014",
            maxLines = 2,
            style = HaloTheme.typography.bodyMedium,
            overflow = TextOverflow.Ellipsis,
            color = HaloTheme.colors.onSurface,
            modifier = Modifier.fillMaxWidth(),
        )

        Text(
            text = data.documentNumber ?: "\u2014",
            maxLines = 1,
            style = HaloTheme.typography.bodyMedium,
            overflow = TextOverflow.Ellipsis,
            color = HaloTheme.colors.onSurfaceVariant,
            modifier = Modifier.fillMaxWidth().padding(top = HaloTheme.spacings.m6),
        )

        Text(
            text = data.documentName ?: "\u2014",
            maxLines = 2,
            style = HaloTheme.typography.bodyMedium,
            overflow = TextOverflow.Ellipsis,
            color = HaloTheme.colors.onSurfaceVariant,
            modifier = Modifier.fillMaxWidth().padding(top = HaloTheme.spacings.m2),
        )

        Text(
            text = formattedDate.orEmpty(),
            maxLines = 1,
            style = HaloTheme.typography.bodyMedium,
            overflow = TextOverflow.Ellipsis,
            color = HaloTheme.colors.onSurfaceVariant,
            modifier = Modifier.fillMaxWidth().padding(top = HaloTheme.spacings.m2),
        )

        // The status/type row needs the visibility flag and at least one of the two values. If
        // only one is present, the other shows as an em dash.
        if (isVisibleTypeAndStatus && (data.status != null || data.shipmentType != null)) {
            Column(modifier = Modifier.fillMaxWidth()) {
                Row(
                    modifier = Modifier.fillMaxWidth().padding(top = HaloTheme.spacings.m6),
                    verticalAlignment = Alignment.Top,
                ) {
                    StatusText(data = data)

                    // Shipment type text is right-aligned and fills the width left after the
                    // status label.
                    Text(
                        text = when (data.shipmentType) {
                            UiShipmentType.RL -> stringResource(
                                Res.string.features_shipmen_requests__real_refund,
                            )

                            UiShipmentType.FK -> stringResource(
                                Res.string.features_shipmen_requests__fictitious_refund,
                            )

                            null -> "\u2014"
                        },
                        textAlign = TextAlign.End,
                        maxLines = 1,
                        style = HaloTheme.typography.bodyMedium,
                        overflow = TextOverflow.Ellipsis,
                        color = HaloTheme.colors.onSurfaceVariant,
                        modifier = Modifier.weight(1f).padding(end = HaloTheme.spacings.m4),
                    )
                }
            }
        }
    }
}

/**
 * Adapts a position model into the card's data type and forwards every callback and the highlight
 * flag unchanged.
 */
@Composable
private fun PositionListItem(
    data: UiShipmentRequestPosition,
    onCardClick: () -> Unit,
    onPhotoClick: () -> Unit,
    onDeleteClick: () -> Unit,
    onReveal: (Boolean) -> Unit,
    onHighlightEnd: () -> Unit,
    modifier: Modifier = Modifier,
    highlight: Boolean = false,
) {
    // Rebuilt only when `data` changes. `data.id!!` makes a non-null id a precondition: a position
    // without an id throws here.
    var productData = remember(data) {
        UiShipmentRequestPositionCardData(
            id = data.id!!,
            plu = data.plu,
            name = data.name,
            photoUrl = data.photoUrl,
            unit = data.unit,
            quantity = data.quantityInShipmentRequest,
            defectName = data.defect?.description,
            expirationDateTime = data.expirationDateTime,
            canBeUpdated = data.canBeUpdated,
            canBeDeleted = data.canBeDeleted,
            expirationDateCanBeEdited = data.expirationDateCanBeEdited,
            expirationTimeCanBeEdited = data.expirationTimeCanBeEdited,
            inputByUom = data.inputByUom,
            revealed = data.revealed,
        )
    }

    ShipmentRequestPositionCard(
        data = productData,
        onPhotoClick = onPhotoClick,
        onDeleteClick = onDeleteClick,
        onReveal = onReveal,
        onCardClick = onCardClick,
        onHighlightEnd = onHighlightEnd,
        modifier = modifier,
        highlight = highlight
    )
}

/**
 * Status label whose text and colour are chosen independently from the same status. UNKNOWN and
 * null show an em dash, and they share the neutral colour with CANCELED and CLOSED.
 */
@Composable
private fun StatusText(data: UiShipmentRequest) {
    AppLabel(
        text = when (data.status) {
            UiShipmentRequestState.OPENED ->
                stringResource(Res.string.features_shipmen_requests__status_open)

            UiShipmentRequestState.DECLINED ->
                stringResource(Res.string.features_shipmen_requests__status_declined)

            UiShipmentRequestState.CONFIRMED ->
                stringResource(Res.string.features_shipmen_requests__status_confirmed)

            UiShipmentRequestState.PROGRESS ->
                stringResource(Res.string.features_shipmen_requests__status_progress)

            UiShipmentRequestState.CANCELED ->
                stringResource(Res.string.features_shipmen_requests__status_canceled)

            UiShipmentRequestState.CLOSED ->
                stringResource(Res.string.features_shipmen_requests__status_closed)

            UiShipmentRequestState.UNKNOWN, null -> "\u2014"
        },
        color = when (data.status) {
            UiShipmentRequestState.OPENED -> HaloTheme.colors.ext.color5High

            UiShipmentRequestState.DECLINED -> HaloTheme.colors.error

            UiShipmentRequestState.CONFIRMED -> HaloTheme.colors.ext.color2

            UiShipmentRequestState.PROGRESS -> HaloTheme.colors.ext.color4Highest

            UiShipmentRequestState.CANCELED,
            UiShipmentRequestState.CLOSED,
            UiShipmentRequestState.UNKNOWN,
            null,
            -> HaloTheme.colors.onSurfaceVariant
        },
        style = AppLabelStyle.LIGHT,
    )
}
