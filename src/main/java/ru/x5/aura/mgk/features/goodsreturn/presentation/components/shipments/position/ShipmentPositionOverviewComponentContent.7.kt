/*
 * Draws pieces of the shipment position overview in Compose. ListContent picks one of three
 * states: a loading skeleton, an empty-state message, or a lazy list of position cards. It keeps
 * no state of its own; the caller passes in the flags and callbacks, and each callback is bound to
 * the tapped item before it is passed on. ShipmentHeader is a rounded card that keeps its own
 * expanded flag, which flips when the card is tapped.
 */
package ru.x5.aura.mgk.features.goodsreturn.presentation.components.shipments.position

import androidx.compose.animation.animateContentSize
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import brilerel.features.goodsreturn.presentation.generated.resources.Res
import brilerel.features.goodsreturn.presentation.generated.resources.shipment_position_overview_empty
import org.jetbrains.compose.resources.stringResource
import ru.x5.aura.mgk.features.goodsreturn.domain.model.shipments.Shipment
import ru.x5.dalnetra.aura.common.ui.ds.components.state.HaloEmptyState
import ru.x5.dalnetra.aura.common.ui.ds.theme.HaloTheme

/**
 * Every callback that takes a list item is wrapped per row into a no-argument lambda, so the card
 * never needs to know which item it belongs to.
 */
@Composable
private fun ListContent(
    isLoading: Boolean,
    arePositionsLoaded: Boolean,
    items: List<ShipmentPositionListItem>,
    isEditable: Boolean,
    onShowHint: (String, Boolean) -> Unit,
    onPositionClick: (ShipmentPositionListItem) -> Unit,
    onClearPositionClick: (ShipmentPositionListItem) -> Unit,
    onEditDatesClick: (ShipmentPositionListItem) -> Unit,
    onBottlingDatesClick: (ShipmentPositionListItem) -> Unit,
    onOpenSubPositionsClick: (ShipmentPositionListItem) -> Unit,
) {
    // Показываем скелетоны только при первичной загрузке, когда позиций ещё нет.
    if (isLoading && !arePositionsLoaded) {
        PositionsSkeleton(modifier = Modifier.fillMaxSize())
    } else if (items.isEmpty()) {
        // This branch also covers a refresh that finds nothing. For example, isLoading = true,
        // arePositionsLoaded = true and an empty list show this message, not the skeleton.
        NoDataContent()
    } else {
        // Top padding is zero while the sides and bottom use m8, so the first card sits right
        // under whatever the caller places above the list.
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
            // plu is the row key, so each row keeps its Compose state when the list changes.
            // LazyColumn rejects duplicate keys, so two items with the same plu would make it
            // fail.
            items(
                items,
                key = { it.plu },
            ) { item ->
                ShipmentPositionOverviewItemContent(
                    item = item,
                    isActionEnabled = isEditable,
                    onShowHint = onShowHint,
                    onClick = { onPositionClick(item) },
                    onDeleteClick = { onClearPositionClick(item) },
                    onEditDatesClick = { onEditDatesClick(item) },
                    onBottlingDatesClick = { onBottlingDatesClick(item) },
                    onOpenSubPositionsClick = { onOpenSubPositionsClick(item) },
                )
            }
        }
    }
}

@Composable
private fun NoDataContent() {
    // verticalScroll lets the message scroll when it is taller than the space it has, instead of
    // being clipped.
    Column(
        modifier = Modifier
            .fillMaxSize()
            .verticalScroll(rememberScrollState()),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        HaloEmptyState(
            message = stringResource(Res.string.shipment_position_overview_empty),
            modifier = Modifier.fillMaxWidth(),
        )
    }
}

@Composable
private fun ShipmentHeader(
    shipment: Shipment,
    onShowHint: (String, Boolean) -> Unit,
    modifier: Modifier = Modifier,
) {
    val dash = emptyValue()
    // The flag lives only while the header stays in composition, starting collapsed each time it
    // enters.
    var expanded by remember { mutableStateOf(false) }
    Surface(
        modifier = modifier.fillMaxWidth(),
        shape = HaloTheme.shapes.xxLarge,
        color = HaloTheme.colors.surfaceContainerLow,
    ) {
        // animateContentSize animates the card's height whenever its content grows or shrinks, for
        // example when expanded changes.
        Column(modifier = Modifier.animateContentSize()) {
            // clickable comes before padding, so taps on the padded edge also toggle the card.
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .clickable { expanded = !expanded }
                    .padding(
                        start = HaloTheme.spacings.m6,
                        top = HaloTheme.spacings.m3,
                        end = HaloTheme.spacings.m6,
                        bottom = HaloTheme.spacings.m4,
                    ),
                verticalArrangement = Arrangement.spacedBy(HaloTheme.spacings.m2),
            ) {
            }
        }
    }
}
