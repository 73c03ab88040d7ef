package ru.x5.aura.mgk.features.goodsreturn.presentation.components.shipments.position

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.pulltorefresh.rememberPullToRefreshState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import ru.x5.aura.mgk.common.presentation.widget.PullToRefreshContainer
import ru.x5.aura.mgk.features.goodsreturn.domain.model.shipments.Shipment
import ru.x5.aura.mgk.features.goodsreturn.domain.model.shipments.ShipmentPosition
import ru.x5.dalnetra.aura.common.ui.ds.theme.HaloTheme

/**
 * Shipment header above a pull-to-refresh list of its positions.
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
    // Computed once per composition and passed down to every list item.
    val isEditable = shipment.isShipmentEditable()

    Column(
        modifier = modifier.fillMaxSize()
    ) {
        ShipmentHeader(
            shipment = shipment,
            onShowHint = onShowHint,
            modifier = Modifier.padding(HaloTheme.spacings.m8)
        )

        // Индикатор pull-to-refresh показываем только при повторной загрузке уже загруженных позиций.
        val showRefreshing = isLoading && arePositionsLoaded
        // Remembered so the pull state survives recomposition while the loading flags change.
        val pullToRefreshState = rememberPullToRefreshState()

        // The container takes the height left under the header through weight(1f), so the list
        // scrolls inside it while the header stays fixed. The list still gets the raw isLoading
        // and arePositionsLoaded flags, apart from the refresh indicator, which only shows when
        // both are true.
        PullToRefreshContainer(
            onRefresh = onRefresh,
            isRefreshing = showRefreshing,
            state = pullToRefreshState,
            modifier = Modifier
                .weight(1f)
                .fillMaxWidth(),
            content = {
                listContent(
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
