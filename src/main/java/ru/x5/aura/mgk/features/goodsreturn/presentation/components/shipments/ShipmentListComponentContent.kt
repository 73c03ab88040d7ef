/*
 * Draws the goods return shipments screen from one snapshot of the component's UI state, and sends
 * every tap, pull and button press back to the component as an Intent through postIntent. The
 * isArchive flag switches the top bar title and decides whether the bottom button bar exists, so
 * one composable serves both the active list and the archive. The body shows either a no-data text
 * or a lazy list of ShipmentItem cards. Each card lays out its values in FieldRow rows made of
 * equal-width Field cells. The sort dialog comes from the component's sortSlot and is drawn only
 * while that slot holds a child.
 */
package ru.x5.aura.mgk.features.goodsreturn.presentation.components.shipments

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.pulltorefresh.rememberPullToRefreshState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import brilerel.features.goodsreturn.presentation.generated.resources.Res
import brilerel.features.goodsreturn.presentation.generated.resources.goods_return_sort_apply
import brilerel.features.goodsreturn.presentation.generated.resources.goods_return_sort_order_asc
import brilerel.features.goodsreturn.presentation.generated.resources.goods_return_sort_order_desc
import brilerel.features.goodsreturn.presentation.generated.resources.goods_return_sort_title
import brilerel.features.goodsreturn.presentation.generated.resources.shipment_list_archive_action
import brilerel.features.goodsreturn.presentation.generated.resources.shipment_list_archive_title
import brilerel.features.goodsreturn.presentation.generated.resources.shipment_list_create_action
import brilerel.features.goodsreturn.presentation.generated.resources.shipment_list_creation_date_title
import brilerel.features.goodsreturn.presentation.generated.resources.shipment_list_empty_value
import brilerel.features.goodsreturn.presentation.generated.resources.shipment_list_no_data
import brilerel.features.goodsreturn.presentation.generated.resources.shipment_list_positions_title
import brilerel.features.goodsreturn.presentation.generated.resources.shipment_list_release_date_title
import brilerel.features.goodsreturn.presentation.generated.resources.shipment_list_title
import brilerel.features.goodsreturn.presentation.generated.resources.shipment_list_ttn_number
import brilerel.features.goodsreturn.presentation.generated.resources.shipment_list_type
import com.arkivanov.decompose.extensions.compose.subscribeAsState
import org.jetbrains.compose.resources.stringResource
import ru.x5.aura.mgk.common.presentation.sort.Content
import ru.x5.aura.mgk.common.presentation.widget.PullToRefreshContainer
import ru.x5.aura.mgk.common.presentation.widget.ValueDescriptionText
import ru.x5.aura.mgk.features.goodsreturn.domain.model.shipments.Shipment
import ru.x5.aura.mgk.features.goodsreturn.presentation.components.shipments.ShipmentListComponent.Intent
import ru.x5.dalnetra.aura.common.base.presentation.screen.BaseScreenComponentContent
import ru.x5.dalnetra.aura.common.ui.ds.components.button.HaloPrimaryLargeButton
import ru.x5.dalnetra.aura.common.ui.ds.components.button.HaloSecondaryLargeButton
import ru.x5.dalnetra.aura.common.ui.ds.components.fixedButtonBar.HaloFixedButtonBar
import ru.x5.dalnetra.aura.common.ui.ds.components.iconButton.HaloIconButton
import ru.x5.dalnetra.aura.common.ui.ds.components.topBar.HaloTopBar
import ru.x5.dalnetra.aura.common.ui.ds.icons.HaloIcons
import ru.x5.dalnetra.aura.common.ui.ds.icons.Icon
import ru.x5.dalnetra.aura.common.ui.ds.icons.x24.Sort
import ru.x5.dalnetra.aura.common.ui.ds.icons.x24.arrowLeft
import ru.x5.dalnetra.aura.common.ui.ds.theme.HaloTheme
import ru.x5.dalnetra.platform.core.formatting.time.LocalDateTimeFormat

/**
 * The goods return shipments list that the root draws for [ShipmentListComponent] (the tree names
 * it and has no body for it): the shipments as the component sorts them, each opening its position
 * overview, pull to refresh, the sort sheet, and outside the archive the archive and creation
 * buttons. Every action is posted as the component's intent.
 */
@Composable
fun ShipmentListComponent.Content(modifier: Modifier = Modifier) {
    // The Scaffold and then the sort dialog are both emitted inside this wrapper's content lambda,
    // in that order.
    BaseScreenComponentContent {
        // This value is read once per run of the lambda, and every slot lambda below captures this
        // same val. The title, the bottom bar and the body therefore cannot disagree about
        // isArchive or isLoading within one pass.
        val state = uiState.value
        Scaffold(
            modifier = modifier,
            topBar = {
                HaloTopBar(
                    title = stringResource(
                        if (state.isArchive) Res.string.shipment_list_archive_title else Res.string.shipment_list_title
                    ),
                    navigationIcon = {
                        HaloIconButton(onClick = { postIntent(Intent.BackClick) }) {
                            // Back navigation is left to the component; this button only posts
                            // BackClick.
                            Icon(HaloIcons.X24.arrowLeft)
                        }
                    },
                    actions = {
                        HaloIconButton(onClick = { postIntent(Intent.OpenSortDialog) }) {
                            // The sort button opens nothing by itself. OpenSortDialog asks the
                            // component, and the dialog appears only once the component fills
                            // sortSlot, which is read after the Scaffold.
                            Icon(HaloIcons.X24.Sort)
                        }
                    },
                )
            },
            bottomBar = {
                if (!state.isArchive) {
                    // The bar is composed only outside the archive. In the archive, the Scaffold
                    // gets an empty bottom bar, so the archive offers neither a way to open the
                    // archive again nor a create button.
                    HaloFixedButtonBar {
                        // Both buttons take weight(1f), so they split the bar width equally. Using
                        // weight here relies on the bar's content lambda being a RowScope.
                        HaloSecondaryLargeButton(
                            onClick = { postIntent(Intent.OpenArchive) },
                            modifier = Modifier.weight(1f),
                        ) {
                            Text(stringResource(Res.string.shipment_list_archive_action))
                        }
                        // When state.isCreateEnabled is false, the create button stays in place
                        // but is disabled rather than hidden.
                        HaloPrimaryLargeButton(
                            onClick = { postIntent(Intent.CreateShipment) },
                            modifier = Modifier.weight(1f),
                            enabled = state.isCreateEnabled,
                        ) {
                            Text(stringResource(Res.string.shipment_list_create_action))
                        }
                    }
                }
            },
            snackbarHost = snackbar,
            containerColor = HaloTheme.colors.surface,
        ) { paddingValues ->
            PullToRefreshContainer(
                onRefresh = { postIntent(Intent.Update) },
                isRefreshing = state.isLoading,
                state = rememberPullToRefreshState(),
                modifier = Modifier.fillMaxSize(),
                padding = paddingValues,
            ) {
                // The no-data text needs an empty list and no load in progress. An empty list
                // while loading falls to the else branch and shows an empty LazyColumn under the
                // refresh indicator, so the text does not show before the first load ends. A pull
                // posts Update, and the indicator follows isLoading until the component clears it.
                if (state.sortedShipments.isEmpty() && !state.isLoading) {
                    Text(
                        text = stringResource(Res.string.shipment_list_no_data),
                        modifier = Modifier.fillMaxWidth().padding(HaloTheme.spacings.m8),
                        color = HaloTheme.colors.outlineVariant,
                        style = HaloTheme.typography.bodyLarge,
                    )
                } else {
                    // The list has m8 padding around it and m2 gaps between cards.
                    LazyColumn(
                        modifier = Modifier.fillMaxSize(),
                        contentPadding = PaddingValues(HaloTheme.spacings.m8),
                        verticalArrangement = Arrangement.spacedBy(HaloTheme.spacings.m2),
                    ) {
                        // Keys are shipment ids, so each card follows its shipment when a new sort
                        // order arrives. Ids must be unique within the list, because LazyColumn
                        // rejects duplicate keys. A click posts the tapped Shipment object itself,
                        // not its index.
                        items(items = state.sortedShipments, key = { it.id }) { shipment ->
                            ShipmentItem(
                                shipment = shipment,
                                isArchive = state.isArchive,
                                onClick = { postIntent(Intent.OpenShipmentPositionOverview(shipment)) },
                            )
                        }
                    }
                }
            }
        }

        // The slot is observed as Compose state, so this part recomposes when the component opens
        // or closes the dialog. While child is null, the ?. chain draws nothing.
        val sortChild by sortSlot.subscribeAsState()
        // The shared sort Content from common presentation is given this feature's title, apply
        // and order-direction strings.
        sortChild.child?.instance?.Content(
            titleRes = Res.string.goods_return_sort_title,
            applyRes = Res.string.goods_return_sort_apply,
            orderAscRes = Res.string.goods_return_sort_order_asc,
            orderDescRes = Res.string.goods_return_sort_order_desc,
        )
    }
}

/**
 * Draws one shipment as a card whose whole surface is clickable. It has a header row with the
 * recipient and an optional status, then two FieldRows, and a third row with the release date only
 * when isArchive is true.
 */
@Composable
private fun ShipmentItem(
    shipment: Shipment,
    isArchive: Boolean,
    onClick: () -> Unit,
) {
    // The dash string is resolved once per card and reused for every missing value below.
    val dash = stringResource(Res.string.shipment_list_empty_value)
    Card(
        onClick = onClick,
        modifier = Modifier.fillMaxWidth(),
        shape = HaloTheme.shapes.xxLarge,
        colors = CardDefaults.cardColors(containerColor = HaloTheme.colors.surfaceContainerLow),
    ) {
        Column(modifier = Modifier.padding(HaloTheme.spacings.m8)) {
            Row(verticalAlignment = Alignment.Top) {
                // The recipient takes weight(1f), so a present status keeps its natural width at
                // the right end, and a long name wraps instead of pushing the status out. A null
                // or whitespace-only name, such as "  ", shows the dash.
                Text(
                    text = shipment.recipientName?.takeIf { it.isNotBlank() } ?: dash,
                    modifier = Modifier.weight(1f),
                    color = HaloTheme.colors.onSurface,
                    style = HaloTheme.typography.titleMedium,
                )
                // statusTitle() may return null. In that case no status text is emitted and the
                // recipient fills the whole row.
                shipment.statusCode.statusTitle()?.let { status ->
                    Text(
                        text = status,
                        color = HaloTheme.colors.outlineVariant,
                        style = HaloTheme.typography.bodySmall,
                    )
                }
            }
            Spacer(Modifier.height(HaloTheme.spacings.m4))
            FieldRow {
                // A null TTN number shows the dash.
                Field(stringResource(Res.string.shipment_list_ttn_number), shipment.ttnNumber ?: dash)
                // An empty or whitespace-only display name of the type code shows the dash.
                Field(stringResource(Res.string.shipment_list_type), shipment.typeCode.displayName().ifBlank { dash })
            }
            Spacer(Modifier.height(HaloTheme.spacings.m4))
            FieldRow {
                // The creation date is formatted with LocalDateTimeFormat.dd_MM_yyyy_hh_mm, and a
                // missing date shows the dash.
                Field(
                    stringResource(Res.string.shipment_list_creation_date_title),
                    shipment.creationDateTime?.let { LocalDateTimeFormat.dd_MM_yyyy_hh_mm.format(it) } ?: dash,
                )
                // Missing counts read as 0, so this cell never shows the dash. For example, 3
                // confirmed with an unknown total shows "3/0", and both counts missing shows
                // "0/0".
                Field(
                    stringResource(Res.string.shipment_list_positions_title),
                    "${shipment.confirmedPositionsCount ?: 0}/${shipment.positionsCount ?: 0}",
                )
            }
            // The release date is shown only in the archive.
            if (isArchive) {
                // This gap matches the spacing between the rows above.
                Spacer(Modifier.height(HaloTheme.spacings.m4))
                FieldRow {
                    Field(
                        stringResource(Res.string.shipment_list_release_date_title),
                        shipment.releaseDateTime?.let { LocalDateTimeFormat.dd_MM_yyyy_hh_mm.format(it) } ?: dash,
                    )
                    // The weighted spacer takes the place of a second Field. The release date
                    // therefore occupies the left half of the row and lines up with the creation
                    // date above, instead of spanning the full width.
                    Spacer(Modifier.weight(1f))
                }
            }
        }
    }
}

/**
 * Builds a full-width row with m4 gaps between cells. The cells are top-aligned, so values that
 * wrap to different heights still start level.
 */
@Composable
private fun FieldRow(content: @Composable RowScope.() -> Unit) {
    Row(
        modifier = Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.spacedBy(HaloTheme.spacings.m4),
        verticalAlignment = Alignment.Top,
        content = content,
    )
}

/**
 * weight(1f) gives each Field in a FieldRow an equal share. With two Fields, each gets half of the
 * width left after the m4 gap.
 */
@Composable
private fun RowScope.Field(title: String, value: String) {
    ValueDescriptionText(title = title, value = value, modifier = Modifier.weight(1f))
}
