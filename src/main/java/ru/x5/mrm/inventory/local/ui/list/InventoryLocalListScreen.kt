package ru.x5.mrm.inventory.local.ui.list

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import ru.x5.mrm.inventory.common.ui.local.LocalInventoryCard
import ru.x5.mrm.inventory.common.ui.local.LocalInventoryListHeader
import ru.x5.mrm.inventory.common.ui.local.UiLocalInventoryCardData
import ru.x5.mrm.inventory.common.ui.local.model.UiLocalInventoryListSorting
import ru.x5.mrm.inventory.common.ui.local.model.UiLocalInventoryState
import ru.x5.mrm.inventory.common.ui.local.model.UiLocalInventoryType
import ru.x5.mrm.inventory.local.domain.list.Type
import ru.x5.mrm.inventory.local.ui.list.model.SortType
import ru.x5.mrm.inventory.local.ui.model.UiInventoryItem
import ru.x5.mrm.navigation.core.node.NavigationNode

private const val INVENTORY_KEY_PREFIX = "inventory_"
private const val HEADER_KEY = "header"

/**
 * Builds a new screen node on every call; nothing is cached.
 */
fun inventoryLocalListScreen(): NavigationNode {
    return InventoryLocalListScreen()
}

@Composable
internal fun ListHeader(
    items: List<UiInventoryItem>,
    sortType: SortType,
    onSortClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // Recomputed only when sortType changes. TYPE_LOCAL_INVENTORY always maps to descending =
    // true, because it has no ascending variant.
    val sorting = remember(sortType) {
        when (sortType) {
            SortType.CREATION_DATE -> UiLocalInventoryListSorting(
                type = UiLocalInventoryListSorting.Type.CREATION_DATE,
                descending = false,
            )
            SortType.CREATION_DATE_DESCENDING -> UiLocalInventoryListSorting(
                type = UiLocalInventoryListSorting.Type.CREATION_DATE,
                descending = true,
            )
            SortType.NAME -> UiLocalInventoryListSorting(
                type = UiLocalInventoryListSorting.Type.NAME,
                descending = false,
            )
            SortType.NAME_DESCENDING -> UiLocalInventoryListSorting(
                type = UiLocalInventoryListSorting.Type.NAME,
                descending = true,
            )
            SortType.TYPE_LOCAL_INVENTORY -> UiLocalInventoryListSorting(
                type = UiLocalInventoryListSorting.Type.TYPE_LOCAL_INVENTORY,
                descending = true,
            )
        }
    }

    // totalCount is the size of the list as passed, so it counts whatever list the caller
    // supplies.
    LocalInventoryListHeader(
        totalCount = items.size,
        sorting = sorting,
        onClick = onSortClick,
        modifier = modifier,
    )
}

@Composable
internal fun ListItem(
    modifier: Modifier = Modifier,
    item: UiInventoryItem,
    isVisibleTotalSum: Boolean = false,
) {
    // remember compares keys with equals, so the card data is rebuilt only when item is unequal to
    // the previous one.
    val cardData = remember(item) {
        UiLocalInventoryCardData(
            id = item.id,
            docNumber = item.docNumber,
            name = item.name,
            creationDateTime = item.creationDateTime,
            positionsCounted = item.positionsCounted,
            type = when (item.type) {
                // The when has no else branch, so a new Type value must be mapped here or this
                // stops compiling. The same holds for State below.
                Type.MANUAL -> UiLocalInventoryType.MANUAL
                Type.AUTO -> UiLocalInventoryType.AUTO
                Type.SAP -> UiLocalInventoryType.SAP
                Type.SCHEDULE -> UiLocalInventoryType.SCHEDULE
            },
            state = when (item.state) {
                UiInventoryItem.State.NEW -> UiLocalInventoryState.NEW
                UiInventoryItem.State.IN_PROGRESS -> UiLocalInventoryState.IN_PROGRESS
            },
            totalSum = item.totalSum,
        )
    }

    LocalInventoryCard(
        data = cardData,
        modifier = modifier,
        isVisibleTotalSum = isVisibleTotalSum,
    )
}
