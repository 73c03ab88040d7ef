/*
 * Draws the shipment request list screen from the state of ShipmentRequestListComponent and sends
 * every user action back to it as an Intent. Content reads the component's current uiState and
 * hands it, with postIntent and the message host state, to a stateless composable. That composable
 * pulls the request list out of the Success variant and builds a Scaffold from it, holding a top
 * bar, a create button, a lazy list of cards and an empty or error panel drawn over the list. Each
 * row turns the UI model into the card's own data types before it is drawn.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.processes.shipmentRequests.presentation.list

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.ExtendedFloatingActionButton
import androidx.compose.material3.FabPosition
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import evmebex.unamigration.features.processes.returnandrelocation.shipmentrequests.presentation.generated.resources.Res
import evmebex.unamigration.features.processes.returnandrelocation.shipmentrequests.presentation.generated.resources.active_requests_count
import evmebex.unamigration.features.processes.returnandrelocation.shipmentrequests.presentation.generated.resources.features_shipmen_requests__create
import evmebex.unamigration.features.processes.returnandrelocation.shipmentrequests.presentation.generated.resources.features_shipmen_requests__no_shipment_requests
import evmebex.unamigration.features.processes.returnandrelocation.shipmentrequests.presentation.generated.resources.features_shipmen_requests__shipment_requests
import evmebex.unamigration.features.processes.returnandrelocation.shipmentrequests.presentation.generated.resources.features_shipmen_requests__shipment_requests_loading_error
import evmebex.unamigration.features.processes.returnandrelocation.shipmentrequests.presentation.generated.resources.features_shipmen_requests__try_again

import org.jetbrains.compose.resources.pluralStringResource
import org.jetbrains.compose.resources.stringResource

import ru.x5.dalnetra.aura.common.ui.ds.components.iconButton.HaloIconButton
import ru.x5.dalnetra.aura.common.ui.ds.components.legacy.list.LegacyListEmptyState
import ru.x5.dalnetra.aura.common.ui.ds.components.legacy.progress.LegacyFullScreenLoader
import ru.x5.dalnetra.aura.common.ui.ds.components.topBar.HaloTopBar
import ru.x5.dalnetra.aura.common.ui.ds.icons.HaloIcons
import ru.x5.dalnetra.aura.common.ui.ds.icons.x24.Document
import ru.x5.dalnetra.aura.common.ui.ds.icons.x24.Error
import ru.x5.dalnetra.aura.common.ui.ds.icons.x24.Close
import ru.x5.dalnetra.aura.common.ui.ds.icons.x24.Plus
import ru.x5.dalnetra.aura.common.ui.ds.icons.Icon
import ru.x5.dalnetra.aura.common.ui.ds.theme.HaloTheme
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.message.AuraMessageHost
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.message.AuraMessageHostState
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.screen.ScreenMviComponentContent
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.shipmentRequests.presentation.components.ShipmentRequestCard
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.shipmentRequests.presentation.components.UiShipmentRequestCardData
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.shipmentRequests.presentation.model.UiIncomingType
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.shipmentRequests.presentation.model.UiShipmentRequest
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.shipmentRequests.presentation.model.UiShipmentRequestState
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.shipmentRequests.presentation.model.UiShipmentType

/**
 * Entry point on the component itself: it reads uiState.value, so the screen recomposes when that
 * state changes, and it passes postIntent as the single callback for every action on the screen.
 */
@Composable
@Deprecated("")
fun ShipmentRequestListComponent.Content() {
    ScreenMviComponentContent {
        // Only the current state snapshot, the intent sink and the message host state cross into
        // the content, so the content below never touches the component directly.
        ShipmentRequestListComponentContent(
            uiState = uiState.value,
            onIntent = ::postIntent,
            messageHostState = messageHostState,
        )
    }
}

/**
 * Stateless body of the screen; everything it shows comes from uiState, and every click turns into
 * one of the BackClick, Create, Retry or ShipmentRequestClick intents.
 */
@Composable
@Deprecated("")
private fun ShipmentRequestListComponentContent(
    uiState: ShipmentRequestListComponent.State,
    onIntent: (ShipmentRequestListComponent.Intent) -> Unit,
    messageHostState: AuraMessageHostState,
) {
    val shipmentRequestListData = uiState.shipmentRequestListData
    // Any variant other than Success gives an empty list here, so Init and Error render the same
    // as a successful load with no requests as far as the list, header, spacer and create button
    // are concerned.
    val shipmentRequestList =
        (shipmentRequestListData as? ShipmentRequestListComponent.ShipmentRequestListData.Success)
            ?.shipmentRequests
            ?: emptyList()

    // The whole Scaffold is the content of the loader, with uiState.isLoading deciding its loading
    // state; the list data is read independently of that flag.
    LegacyFullScreenLoader(uiState.isLoading) {
        Scaffold(
            topBar = {
                TopBar(onBack = { onIntent(ShipmentRequestListComponent.Intent.BackClick) })
            },
            modifier = Modifier.navigationBarsPadding(),
            snackbarHost = {
                AuraMessageHost(messageHostState)
            },
            floatingActionButton = {
                if (shipmentRequestList.isNotEmpty()) {
                    // The floating create button appears only while the list has entries; with an
                    // empty Success list the same Create intent is offered by the empty-state
                    // button instead.
                    ExtendedFloatingActionButton(
                        onClick = { onIntent(ShipmentRequestListComponent.Intent.Create) },
                        icon = { Icon(HaloIcons.X24.Plus, null, tint = HaloTheme.colors.onPrimary) },
                        text = { Text(text = stringResource(Res.string.features_shipmen_requests__create)) },
                        containerColor = HaloTheme.colors.fixed.secondaryFixedDim,
                    )
                }
            },
            floatingActionButtonPosition = FabPosition.End,
            containerColor = HaloTheme.colors.surface,
            content = { contentPadding ->
                Box(
                    modifier = Modifier
                        .fillMaxSize()
                        .padding(contentPadding)
                        .background(HaloTheme.colors.background),
                ) {
                    // The list is drawn first inside the Box and the status panels after it, so a
                    // panel is stacked above the list area.
                    LazyColumn(modifier = Modifier.fillMaxSize()) {
                        item {
                            // The header item is always added to the list but emits nothing when
                            // the list is empty, so no count label appears above an empty or
                            // failed list.
                            if (shipmentRequestList.isNotEmpty()) {
                                // The size is passed twice: once as quantity to pick the plural
                                // form and once as the format argument, so 3 requests select the
                                // form for 3 with 3 inserted, and the result is upper-cased.
                                Text(
                                    text = pluralStringResource(
                                        resource = Res.plurals.active_requests_count,
                                        quantity = shipmentRequestList.size,
                                        shipmentRequestList.size,
                                    ).uppercase(),
                                    modifier = Modifier
                                        .fillMaxWidth()
                                        .background(HaloTheme.colors.background)
                                        .padding(horizontal = HaloTheme.spacings.m8)
                                        .padding(top = HaloTheme.spacings.m16, bottom = HaloTheme.spacings.m8),
                                    color = HaloTheme.colors.onSurfaceVariant,
                                    style = HaloTheme.typography.labelMedium,
                                )
                            }
                        }
                        // Each row is keyed by the prefix plus its id, for example id 42 gives
                        // SHIPMENT_REQUEST_42; two requests with the same id would produce the
                        // same key, which LazyColumn does not accept.
                        items(
                            items = shipmentRequestList,
                            key = { shipmentRequest -> SHIPMENT_REQUEST_PREFIX + shipmentRequest.id },
                            itemContent = { shipmentRequest ->
                                ShipmentRequestListItem(
                                    data = shipmentRequest,
                                    isVisibleTypeAndStatus = uiState.isVisibleTypeAndStatus,
                                    onClick = {
                                        onIntent(
                                            ShipmentRequestListComponent.Intent.ShipmentRequestClick(
                                                shipmentRequest.id,
                                            ),
                                        )
                                    },
                                )
                            },
                        )
                        // The trailing item adds SPACER height below the last card under the same
                        // non-empty condition that shows the floating button.
                        item {
                            if (shipmentRequestList.isNotEmpty()) {
                                Spacer(Modifier.height(SPACER))
                            }
                        }
                    }

                    // Picks the panel drawn over the list from the load result rather than from
                    // the list, so an error panel appears even though the list is empty in that
                    // case too.
                    when (shipmentRequestListData) {
                        is ShipmentRequestListComponent.ShipmentRequestListData.Success -> {
                            // A successful load with no entries shows the no-requests panel, whose
                            // button posts the same Create intent as the floating button.
                            if (shipmentRequestList.isEmpty()) {
                                LegacyListEmptyState(
                                    text = stringResource(Res.string.features_shipmen_requests__no_shipment_requests),
                                    modifier = Modifier.fillMaxSize(),
                                    icon = HaloIcons.X24.Document,
                                    iconColor = HaloTheme.colors.onSurfaceVariant,
                                    buttonText = stringResource(Res.string.features_shipmen_requests__create),
                                    onButtonClick = { onIntent(ShipmentRequestListComponent.Intent.Create) },
                                )
                            }
                        }
                        // A failed load shows the error panel in the error colour; its button
                        // posts Retry, and no list rows exist underneath because the list is empty
                        // for this variant.
                        ShipmentRequestListComponent.ShipmentRequestListData.Error -> {
                            LegacyListEmptyState(
                                text = stringResource(Res.string.features_shipmen_requests__shipment_requests_loading_error),
                                modifier = Modifier.fillMaxSize(),
                                icon = HaloIcons.X24.Error,
                                iconColor = HaloTheme.colors.error,
                                buttonText = stringResource(Res.string.features_shipmen_requests__try_again),
                                onButtonClick = { onIntent(ShipmentRequestListComponent.Intent.Retry) },
                            )
                        }
                        // Before the first result nothing is drawn over the empty list.
                        ShipmentRequestListComponent.ShipmentRequestListData.Init -> Unit
                    }
                }
            },
        )
    }
}

/**
 * The title comes from the shipment requests string resource, and the navigation slot holds only a
 * close icon with no content description.
 */
@Composable
private fun TopBar(
    onBack: () -> Unit,
) {
    // The close button posts BackClick; the component routes back.
    HaloTopBar(
        title = stringResource(Res.string.features_shipmen_requests__shipment_requests),
        navigationIcon = {
            HaloIconButton(
                onClick = onBack,
                content = { Icon(HaloIcons.X24.Close, null) },
            )
        },
    )
}

/**
 * Turns one UI request into card data and draws it as a clickable row; the visibility flag decides
 * whether status and shipment type reach the card.
 */
@Composable
private fun ShipmentRequestListItem(
    data: UiShipmentRequest,
    isVisibleTypeAndStatus: Boolean,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // The card data is remembered with data and the visibility flag as keys, so the enum mapping
    // below is not redone on every recomposition of the row.
    val uiData = remember(data, isVisibleTypeAndStatus) {
        with(data) {
            // The incoming type is mapped in both branches below, so it shows on the card whatever
            // the visibility flag; a null source stays null.
            val incomeType =
                when (incomingType) {
                    UiIncomingType.INTERNAL ->
                        UiShipmentRequestCardData.UiIncomingType.RETURNS_TO_INTERNAL_SUPPLIER

                    UiIncomingType.EXTERNAL ->
                        UiShipmentRequestCardData.UiIncomingType.RETURNS_TO_EXTERNAL_SUPPLIER

                    UiIncomingType.EXTERNAL_RECYCLABLE ->
                        UiShipmentRequestCardData.UiIncomingType.RECYCLABLE_MATERIALS_TO_EXTERNAL_SUPPLIER

                    null -> null
                }
            // When the flag is off, status and type are not mapped at all.
            if (isVisibleTypeAndStatus) {
                val shipmentTypeAdapter =
                    when (shipmentType) {
                        UiShipmentType.RL -> UiShipmentRequestCardData.UiShipmentType.RL
                        UiShipmentType.FK -> UiShipmentRequestCardData.UiShipmentType.FK
                        null -> null
                    }

                val statusAdapter =
                    when (status) {
                        UiShipmentRequestState.DECLINED -> UiShipmentRequestCardData.UiShipmentRequestState.DECLINED
                        UiShipmentRequestState.CONFIRMED -> UiShipmentRequestCardData.UiShipmentRequestState.CONFIRMED
                        UiShipmentRequestState.OPENED -> UiShipmentRequestCardData.UiShipmentRequestState.OPENED
                        UiShipmentRequestState.PROGRESS -> UiShipmentRequestCardData.UiShipmentRequestState.PROGRESS
                        UiShipmentRequestState.CANCELED -> UiShipmentRequestCardData.UiShipmentRequestState.CANCELED
                        UiShipmentRequestState.CLOSED -> UiShipmentRequestCardData.UiShipmentRequestState.CLOSED
                        // UNKNOWN is folded into null together with a missing status, so the card
                        // gets no status value for either.
                        UiShipmentRequestState.UNKNOWN,
                        null,
                        -> null
                    }
                // Full card data: status and type use the mapped values, and recipientName is null
                // when the request has no recipient.
                UiShipmentRequestCardData(
                    id = id,
                    status = statusAdapter,
                    shipmentRequestType = shipmentTypeAdapter,
                    documentName = documentName,
                    creationDateTime = creationDateTime,
                    recipientName = recipient?.name,
                    incomingType = incomeType,
                    positionsCount = positionsCount,
                )
            } else {
                // Reduced card data leaves out status and shipmentRequestType, so those take
                // whatever defaults UiShipmentRequestCardData declares.
                UiShipmentRequestCardData(
                    id = id,
                    documentName = documentName,
                    creationDateTime = creationDateTime,
                    recipientName = recipient?.name,
                    incomingType = incomeType,
                    positionsCount = positionsCount,
                )
            }
        }
    }

    // Background and clickable come before the paddings in the modifier chain, so the surface
    // colour and the click area cover the padding as well, while the paddings only inset the card
    // content.
    ShipmentRequestCard(
        data = uiData,
        modifier = modifier
            .background(HaloTheme.colors.surface)
            .clickable { onClick() }
            .padding(horizontal = HaloTheme.spacings.m8)
            .padding(top = HaloTheme.spacings.m8, bottom = HaloTheme.spacings.m6),
    )
}

/**
 * Prefix joined to each request id to form the list key of its row.
 */
private const val SHIPMENT_REQUEST_PREFIX = "SHIPMENT_REQUEST_"

/**
 * Height of the trailing space under the last card, added only while the list has entries.
 */
private val SPACER = 88.dp
