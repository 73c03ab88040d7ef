/*
 * Adapts local inventory models into the data classes of the shared local-inventory UI components
 * and renders a detail header, a position list header and a position card. Each composable
 * converts its input enums and fields to the shared module's types inside remember, so the data
 * object is rebuilt only when the listed keys change, then passes it with the caller's callbacks
 * to the shared composable.
 */
package ru.x5.mrm.inventory.local.ui.detail

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import ru.x5.mrm.composeResources.AppTheme
import ru.x5.mrm.core.model.ProductUnit
import ru.x5.mrm.inventory.common.ui.local.LocalInventoryDetailHeader
import ru.x5.mrm.inventory.common.ui.local.LocalInventoryPositionCard
import ru.x5.mrm.inventory.common.ui.local.LocalInventoryPositionListHeader
import ru.x5.mrm.inventory.common.ui.local.UiLocalInventoryHeaderData
import ru.x5.mrm.inventory.common.ui.local.UiLocalInventoryPositionCardData
import ru.x5.mrm.inventory.common.ui.local.model.UiLocalInventoryPositionsSorting
import ru.x5.mrm.inventory.common.ui.local.model.UiLocalInventoryState
import ru.x5.mrm.inventory.common.ui.local.model.UiLocalInventoryType
import ru.x5.mrm.inventory.local.ui.detail.model.PositionSortType
import ru.x5.mrm.inventory.local.ui.model.UiInventoryItem
import ru.x5.mrm.inventory.local.ui.model.UiInventoryPosition

private const val HEADER_KEY = "header"
private const val POSITION_KEY_PREFIX = "position_"

@Composable
internal fun Header(
    inventory: UiInventoryItem,
    isVisibleTotalSum: Boolean = false,
    onEditClick: () -> Unit,
) {
    // Keyed only on inventory, so the header data is rebuilt when the inventory item changes.
    val headerData = remember(inventory) {
        UiLocalInventoryHeaderData(
            inventoryId = inventory.id,
            number = inventory.docNumber,
            name = inventory.name,
            creationDate = inventory.creationDateTime,
            results = inventory.positionsCounted,
            inventoryType = when (inventory.type) {
                ru.x5.mrm.inventory.local.domain.list.Type.MANUAL -> UiLocalInventoryType.MANUAL
                ru.x5.mrm.inventory.local.domain.list.Type.AUTO -> UiLocalInventoryType.AUTO
                ru.x5.mrm.inventory.local.domain.list.Type.SAP -> UiLocalInventoryType.SAP
                ru.x5.mrm.inventory.local.domain.list.Type.SCHEDULE -> UiLocalInventoryType.SCHEDULE
            },
            inventoryState = when (inventory.state) {
                UiInventoryItem.State.NEW -> UiLocalInventoryState.NEW
                UiInventoryItem.State.IN_PROGRESS -> UiLocalInventoryState.IN_PROGRESS
            },
            totalSum = inventory.totalSum,
            showSumForManualInventory = !isVisibleTotalSum || inventory.type == ru.x5.mrm.inventory.local.domain.list.Type.MANUAL,
        )
    }

    LocalInventoryDetailHeader(
        modifier = Modifier
            .background(AppTheme.colors.appbar)
            .padding(
                horizontal = AppTheme.dimens.offset.side,
                vertical = 0.dp
            )
            .padding(
                start = 0.dp,
                top = AppTheme.dimens.offset.dp8,
                end = 0.dp,
                bottom = AppTheme.dimens.offset.dp16
            ),
        info = headerData,
        isVisibleSum = isVisibleTotalSum,
        onEditClick = onEditClick
    )
}

@Composable
internal fun ListHeader(
    positions: List<UiInventoryPosition>,
    sortType: PositionSortType,
    onSortClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // A null count is treated as zero, so only positions with a positive count are counted; counts
    // null, 0 and 2.5 give 1 counted out of 3.
    val countedPositionsQuantity = remember(positions) {
        positions.filter { (it.count ?: 0f) > 0f }.size
    }
    val sorting = remember(sortType) {
        // One-to-one mapping to the shared sorting enum, recomputed only when the sort type
        // changes.
        when (sortType) {
            PositionSortType.LAST_COUNTED -> UiLocalInventoryPositionsSorting.LAST_COUNTED
            PositionSortType.NOT_COUNTED -> UiLocalInventoryPositionsSorting.NOT_COUNTED
            PositionSortType.UNIT -> UiLocalInventoryPositionsSorting.UNIT
        }
    }

    LocalInventoryPositionListHeader(
        positionsQuantity = positions.size,
        countedPositionsQuantity = countedPositionsQuantity,
        sorting = sorting,
        onSortClick = onSortClick,
        modifier = modifier,
    )
}

@Composable
internal fun ListItem(
    item: UiInventoryPosition,
    onCardClick: () -> Unit,
    onPhotoClick: () -> Unit,
    onDeleteClick: () -> Unit,
    modifier: Modifier = Modifier,
    searchQuery: String = "",
    canBeDeleted: Boolean = true,
) {
    // Rebuilt when the item or the delete permission changes; searchQuery is passed to the card
    // directly rather than through this data.
    val cardData = remember(item, canBeDeleted) {
        UiLocalInventoryPositionCardData(
            positionId = item.id,
            productName = item.name,
            plu = item.plu,
            productUnit = item.unit ?: ProductUnit.ST,
            photoUrl = item.photoUrl,
            countOfProducts = item.count,
            isCounted = true,
            canBeDeleted = canBeDeleted,
            showServerId = false,
        )
    }

    LocalInventoryPositionCard(
        cardData = cardData,
        searchQuery = searchQuery,
        onCardClick = onCardClick,
        onPhotoClick = onPhotoClick,
        onDeleteClick = onDeleteClick,
        onZoneSelected = {},
        onIdCopyListener = {},
        modifier = modifier
    )
}
