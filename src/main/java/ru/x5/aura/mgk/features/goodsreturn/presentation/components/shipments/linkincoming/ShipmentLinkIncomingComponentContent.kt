/*
 * Renders a screen that lists receipts in two groups, opened and archived, with a top bar,
 * pull-to-refresh and separate loading, empty and list states. The component extension reads the
 * current ui state and passes it, together with the component's snackbar and postIntent, into a
 * stateless content function. User actions leave that function only as Intents (back, search,
 * refresh, info click), so the UI never changes state itself. Each receipt is drawn as a card
 * showing supplier, TTN, order number and release date, with a shared dash text for any missing
 * value. Three previews feed fixture receipts or empty lists through the same stateless function.
 */
package ru.x5.aura.mgk.features.goodsreturn.presentation.components.shipments.linkincoming

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material.icons.filled.Search
import androidx.compose.material.icons.outlined.Info
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.pulltorefresh.rememberPullToRefreshState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow

import brilerel.features.goodsreturn.presentation.generated.resources.Res
import brilerel.features.goodsreturn.presentation.generated.resources.goods_return_list_dash
import brilerel.features.goodsreturn.presentation.generated.resources.goods_return_receipt_list_archive_section
import brilerel.features.goodsreturn.presentation.generated.resources.goods_return_receipt_list_empty
import brilerel.features.goodsreturn.presentation.generated.resources.goods_return_receipt_list_order
import brilerel.features.goodsreturn.presentation.generated.resources.goods_return_receipt_list_title
import brilerel.features.goodsreturn.presentation.generated.resources.shipment_link_incoming_empty_description
import brilerel.features.goodsreturn.presentation.generated.resources.shipment_link_incoming_info_content_description
import brilerel.features.goodsreturn.presentation.generated.resources.goods_return_receipt_list_ttn
import brilerel.features.goodsreturn.presentation.generated.resources.shipment_link_incoming_release_date
import brilerel.features.goodsreturn.presentation.generated.resources.shipment_link_incoming_search_content_description

import kotlinx.datetime.LocalDate
import kotlinx.datetime.format

import org.jetbrains.compose.resources.stringResource
import org.jetbrains.compose.ui.tooling.preview.Preview

import ru.x5.aura.mgk.common.presentation.widget.PullToRefreshContainer as PullToRefreshContainerWidget
import ru.x5.aura.mgk.common.presentation.widget.ValueDescriptionText
import ru.x5.aura.mgk.features.incomings.domain.model.Receipt
import ru.x5.dalnetra.aura.common.base.presentation.screen.BaseScreenComponentContent
import ru.x5.dalnetra.aura.common.ui.ds.components.iconButton.HaloIconButton
import ru.x5.dalnetra.aura.common.ui.ds.components.loader.HaloLoader
import ru.x5.dalnetra.aura.common.ui.ds.components.state.HaloEmptyState
import ru.x5.dalnetra.aura.common.ui.ds.components.topBar.HaloTopBar
import ru.x5.dalnetra.aura.common.ui.ds.theme.HaloTheme
import ru.x5.dalnetra.platform.core.formatting.time.LocalDateTimeFormat

/**
 * Key for the archive section header item. It must not match any receipt item key; receipt keys
 * always carry an "opened-" or "archived-" prefix, so they cannot equal this string.
 */
private const val ARCHIVE_HEADER_KEY = "archive_header"

@Composable
fun ShipmentLinkIncomingComponent.Content(modifier: Modifier = Modifier) {
    BaseScreenComponentContent {
        // Takes a snapshot of the state each time this block composes, and hands only plain lists
        // and flags downward so the content function can be previewed without a component.
        val state = uiState.value
        ShipmentLinkIncomingContent(
            openedReceipts = state.openedReceipts,
            archivedReceipts = state.archivedReceipts,
            isLoading = state.isLoading,
            snackbarHost = snackbar,
            onIntent = ::postIntent,
            modifier = modifier,
        )
    }
}

@Composable
internal fun ShipmentLinkIncomingContent(
    openedReceipts: List<Receipt>,
    archivedReceipts: List<Receipt>,
    isLoading: Boolean,
    snackbarHost: @Composable () -> Unit,
    onIntent: (ShipmentLinkIncomingComponent.Intent) -> Unit,
    modifier: Modifier = Modifier,
) {
    // The screen counts as empty only when both lists are empty; this flag decides between the
    // full-screen loader and the pull-to-refresh indicator, and between the empty state and the
    // list.
    val isContentEmpty = openedReceipts.isEmpty() && archivedReceipts.isEmpty()

    Scaffold(
        modifier = modifier,
        topBar = {
            HaloTopBar(
                title = stringResource(Res.string.goods_return_receipt_list_title),
                navigationIcon = {
                    HaloIconButton(
                        onClick = { onIntent(ShipmentLinkIncomingComponent.Intent.BackClick) },
                    ) {
                        // The back icon has no content description of its own; the surrounding
                        // button sends BackClick.
                        Icon(imageVector = Icons.AutoMirrored.Filled.ArrowBack, contentDescription = null)
                    }
                },
                actions = {
                    if (!isLoading) {
                        HaloIconButton(
                            onClick = { onIntent(ShipmentLinkIncomingComponent.Intent.SearchClick) },
                        ) {
                            Icon(imageVector = Icons.Filled.Search, contentDescription = stringResource(Res.string.shipment_link_incoming_search_content_description))
                        }
                    }
                },
            )
        },
        snackbarHost = snackbarHost,
        containerColor = HaloTheme.colors.surface,
    ) { padding ->
        PullToRefreshContainerWidget(
            onRefresh = { onIntent(ShipmentLinkIncomingComponent.Intent.Refresh) },
            isRefreshing = isLoading && !isContentEmpty,
            state = rememberPullToRefreshState(),
            modifier = Modifier.fillMaxSize(),
            padding = padding,
        ) {
            // The refresh indicator spins only when loading with content already on screen, so at
            // most one loading indicator shows at a time. For example, isLoading true with three
            // opened receipts gives isRefreshing true and the list stays visible; isLoading true
            // with both lists empty gives isRefreshing false and the centered loader instead.
            when {
                // This branch must precede the plain empty check; otherwise a first load with no
                // data yet would show the empty-state message instead of the loader.
                isLoading && isContentEmpty -> {
                    Box(
                        modifier = Modifier.fillMaxSize(),
                        contentAlignment = Alignment.Center,
                    ) {
                        HaloLoader()
                    }
                }

                // Reached only when nothing is loading and both lists are empty.
                isContentEmpty -> {
                    HaloEmptyState(
                        modifier = Modifier.fillMaxSize(),
                    ) {
                        Text(text = stringResource(Res.string.goods_return_receipt_list_empty))
                        Text(text = stringResource(Res.string.shipment_link_incoming_empty_description), textAlign = TextAlign.Center)
                    }
                }

                else -> {
                    // Reached whenever at least one list has items, including during a refresh.
                    // The card callback carries no receipt, so the receipt is captured here and
                    // wrapped into InfoClick.
                    ReceiptList(
                        openedReceipts = openedReceipts,
                        archivedReceipts = archivedReceipts,
                        onInfoClick = { receipt ->
                            onIntent(ShipmentLinkIncomingComponent.Intent.InfoClick(receipt))
                        },
                    )
                }
            }
        }
    }
}

@Composable
private fun ReceiptList(
    openedReceipts: List<Receipt>,
    archivedReceipts: List<Receipt>,
    onInfoClick: (Receipt) -> Unit,
) {
    // The same m4 spacing is used for the outer padding and for the gap between every item, the
    // archive header included.
    LazyColumn(
        modifier = Modifier.fillMaxSize(),
        contentPadding = PaddingValues(
            horizontal = HaloTheme.spacings.m4,
            vertical = HaloTheme.spacings.m4,
        ),
        verticalArrangement = Arrangement.spacedBy(HaloTheme.spacings.m4),
    ) {
        // Keys are prefixed by group so a receipt id present in both lists still yields two
        // distinct keys; LazyColumn rejects duplicate keys at runtime. Two receipts with the same
        // id inside one list would still produce the same key.
        items(
            items = openedReceipts,
            key = { "opened-${it.id}" },
        ) { receipt ->
            ReceiptCard(
                receipt = receipt,
                onInfoClick = { onInfoClick(receipt) },
            )
        }

        // The archive header and its cards are emitted only when archived receipts exist. Opened
        // receipts never get a header, so with an empty opened list the screen starts directly
        // with the archive header.
        if (archivedReceipts.isNotEmpty()) {
            item(key = ARCHIVE_HEADER_KEY) {
                Text(
                    text = stringResource(Res.string.goods_return_receipt_list_archive_section),
                    modifier = Modifier.padding(vertical = HaloTheme.spacings.m2),
                    style = HaloTheme.typography.titleMedium,
                )
            }

            items(
                items = archivedReceipts,
                key = { "archived-${it.id}" },
            ) { receipt ->
                ReceiptCard(
                    receipt = receipt,
                    onInfoClick = { onInfoClick(receipt) },
                )
            }
        }
    }
}

@Composable
internal fun ReceiptCard(
    receipt: Receipt,
    onInfoClick: () -> Unit,
) {
    // Resolved once per card and reused for every field that has no usable value.
    val emptyDash = stringResource(Res.string.goods_return_list_dash)
    // Tapping anywhere on the card and tapping the info button both call the same onInfoClick, so
    // either gesture sends one InfoClick for this receipt.
    Card(
        onClick = onInfoClick,
        modifier = Modifier.fillMaxWidth(),
        shape = HaloTheme.shapes.xxLarge,
        colors = CardDefaults.cardColors(containerColor = HaloTheme.colors.surfaceContainerLow),
    ) {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(HaloTheme.spacings.m8),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.spacedBy(HaloTheme.spacings.m4),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // A null supplier and a blank one, such as a string of spaces, both fall back to
                // the dash; a non-blank supplier is shown unchanged.
                val supplierText = receipt.supplier?.takeIf { it.isNotBlank() } ?: emptyDash
                // weight(1f) gives the supplier text all width left after the icon button, so a
                // long name wraps to two lines and then ends in an ellipsis instead of pushing the
                // button off the card.
                Text(
                    text = supplierText,
                    modifier = Modifier.weight(1f),
                    color = HaloTheme.colors.onSurface,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 2,
                    style = HaloTheme.typography.titleMedium,
                )

                HaloIconButton(
                    onClick = onInfoClick,
                ) {
                    Icon(imageVector = Icons.Outlined.Info, contentDescription = stringResource(Res.string.shipment_link_incoming_info_content_description))
                }
            }

            Spacer(modifier = Modifier.height(HaloTheme.spacings.m4))

            // TTN follows the same rule as the supplier: null or blank becomes the dash.
            ValueDescriptionText(
                modifier = Modifier.fillMaxWidth(),
                title = stringResource(Res.string.goods_return_receipt_list_ttn),
                value = receipt.ttn?.takeIf { it.isNotBlank() } ?: emptyDash,
            )

            Spacer(modifier = Modifier.height(HaloTheme.spacings.m2))

            // Order number follows the same null-or-blank rule, falling back to the dash.
            ValueDescriptionText(
                modifier = Modifier.fillMaxWidth(),
                title = stringResource(Res.string.goods_return_receipt_list_order),
                value = receipt.orderNumber?.takeIf { it.isNotBlank() } ?: emptyDash,
            )

            Spacer(modifier = Modifier.height(HaloTheme.spacings.m2))

            // The release date is a date value, not text, so there is no blank check: a present
            // date is formatted with the dd_MM_yyyy pattern and only null falls back to the dash.
            ValueDescriptionText(
                modifier = Modifier.fillMaxWidth(),
                title = stringResource(Res.string.shipment_link_incoming_release_date),
                value = receipt.releaseDate?.format(LocalDateTimeFormat.dd_MM_yyyy) ?: emptyDash,
            )
        }
    }
}

@Preview
@Composable
private fun ShipmentLinkIncomingListPreview() {
    // The fixtures are split with isArchive into the two lists the content function expects, so
    // this preview's list layout depends on how each fixture's status answers isArchive.
    val allReceipts = previewReceipts()
    HaloTheme {
        ShipmentLinkIncomingContent(
            openedReceipts = allReceipts.filterNot { it.isArchive() },
            archivedReceipts = allReceipts.filter { it.isArchive() },
            isLoading = false,
            snackbarHost = {},
            onIntent = {},
            modifier = Modifier.fillMaxSize(),
        )
    }
}

@Preview
@Composable
private fun ShipmentLinkIncomingEmptyPreview() {
    // Both lists empty and not loading, so this preview takes the empty-state branch.
    HaloTheme {
        ShipmentLinkIncomingContent(
            openedReceipts = emptyList(),
            archivedReceipts = emptyList(),
            isLoading = false,
            snackbarHost = {},
            onIntent = {},
            modifier = Modifier.fillMaxSize(),
        )
    }
}

@Preview
@Composable
private fun ShipmentLinkIncomingLoadingPreview() {
    // Both lists empty while loading, so this preview takes the first branch and shows the
    // centered loader with no refresh indicator and no search action.
    HaloTheme {
        ShipmentLinkIncomingContent(
            openedReceipts = emptyList(),
            archivedReceipts = emptyList(),
            isLoading = true,
            snackbarHost = {},
            onIntent = {},
            modifier = Modifier.fillMaxSize(),
        )
    }
}

/**
 * Fixture data for previews only. The second receipt repeats the first with another id, supplier,
 * TTN, date, status and order number. The distinct ids keep the LazyColumn keys unique.
 */
private fun previewReceipts(): List<Receipt> {
    // Открытая
    val openedReceipt = previewReceipt(
        id = 1L,
        supplier = "РЦ «Подольск»",
        ttn = "ТТН-2026-0017",
        releaseDate = LocalDate(2026, 7, 30),
        statusCode = Receipt.StatusCode.OPENED,
        orderNumber = "4500012345",
    )
    // The first fixture is built into a named value, the second inline; both go through
    // previewReceipt, so they differ only in the six values passed.
    return listOf(
        openedReceipt,
        previewReceipt(
            id = 2L,
            supplier = "РЦ «Софьино»",
            ttn = "ТТН-2026-0042",
            releaseDate = LocalDate(2026, 7, 29),
            statusCode = Receipt.StatusCode.BOOKED,
            orderNumber = "4500098765",
        ),
    )
}

/**
 * Builds a Receipt from the six values the previews vary and fixes every other field: the same
 * type, position count and delivery date for every fixture, and nulls, zeros, false, empty strings
 * or empty lists for the rest. The card reads only supplier, TTN, order number and release date.
 */
private fun previewReceipt(
    id: Long,
    supplier: String,
    ttn: String,
    releaseDate: LocalDate,
    statusCode: Receipt.StatusCode,
    orderNumber: String,
) = Receipt(
    id = id,
    supplier = supplier,
    type = Receipt.Type(
        code = Receipt.Codes.DC,
        name = "Распределительный центр",
    ),
    ttn = ttn,
    positionCount = 24,
    tn = null,
    alcohol = Receipt.AlcoholTypeCode.EMPTY,
    typeName = "",
    isEtn = false,
    deliveryDate = LocalDate(2026, 7, 30),
    ttnDate = null,
    releaseDate = releaseDate,
    palletsCount = 0,
    veterinaryCertificates = null,
    affordances = null,
    statusCode = statusCode,
    orderNumber = orderNumber,
    hasNotDeletedReclamations = false,
    electronicWaybillNumber = null,
    electronicWaybillSeals = null,
    isEtrnEnable = false,
    actualPackingUnitsCount = 0,
    packingUnitsCount = 0,
    violations = null,
    positionsType = null,
    hasVeterinaryReturns = false,
    drivers = null,
    vehicleNumber = null,
    isControlCisScanRequired = false,
    transportViolations = emptyList(),
    sealStatus = null,
    hasAttachmentsSealRemove = false,
    hasAttachmentsSealInstall = false,
    sealStatusList = null,
    sealInstall = null,
    installedWaybillSeals = null,
    contactlessAcceptanceShort = null,
)
