/*
 * Adapts the local-inventory differences list models to the shared local inventory header and
 * position card. The header turns DifferenceSortType into the common sorting type, and the item
 * turns UiDetailPositionDifferences into card data. Both composables cache the converted value
 * with remember keyed on their input, so the conversion reruns only when that input changes.
 */
package ru.x5.mrm.inventory.local.ui.listDifferences

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import ru.x5.mrm.core.model.ProductUnit
import ru.x5.mrm.inventory.common.ui.local.LocalInventoryDifferencesListHeader
import ru.x5.mrm.inventory.common.ui.local.LocalInventoryPositionCard
import ru.x5.mrm.inventory.common.ui.local.UiLocalInventoryPositionCardData
import ru.x5.mrm.inventory.common.ui.local.model.UiLocalInventoryDifferencesSortingType
import ru.x5.mrm.inventory.local.ui.listDifferences.model.DifferenceSortType
import ru.x5.mrm.inventory.local.ui.listDifferences.model.UiDetailPositionDifferences

private const val HEADER_KEY = "header"
private const val PRODUCT_LIST_ITEM_KEY_PREFIX = "PRODUCT_LIST_ITEM_"

@Composable
internal fun ListHeader(
    productsQuantity: Int,
    sortType: DifferenceSortType,
    onSortClick: () -> Unit,
    modifier: Modifier = Modifier
) {
    // The when is used as a value, so it must cover every DifferenceSortType constant; adding a
    // constant forces a new mapping here before the code compiles.
    val sorting = remember(sortType) {
        when (sortType) {
            DifferenceSortType.BIG_SHORTAGE_ABOVE -> UiLocalInventoryDifferencesSortingType.BIG_SHORTAGE_ABOVE
            DifferenceSortType.BIGGER_SURPLUS_TOP -> UiLocalInventoryDifferencesSortingType.BIGGER_SURPLUS_TOP
        }
    }

    LocalInventoryDifferencesListHeader(
        productsQuantity = productsQuantity,
        sortingType = sorting,
        onSortClick = onSortClick,
        modifier = modifier
    )
}

@Composable
internal fun ListItem(
    item: UiDetailPositionDifferences,
    modifier: Modifier = Modifier,
) {
    // A new item that is not equal to the previous one rebuilds the card data. A null unit falls
    // back to ProductUnit.ST, and the shortage and surplus flags stay off.
    val cardData = remember(item) {
        UiLocalInventoryPositionCardData(
            id = item.id,
            name = item.name,
            plu = item.plu,
            unit = item.unit ?: ProductUnit.ST,
            iconContentUrl = item.photoUrl,
            countedQuantity = item.count,
            menuDisabled = false,
            needShowShortage = false,
            needShowSurplus = false,
            difference = item.difference,
            differenceAmount = item.differenceAmount
        )
    }

    // Every interaction callback is empty and the search query is blank, so the card here only
    // displays data and reacts to no taps.
    LocalInventoryPositionCard(
        data = cardData,
        onIconClick = {},
        onProductNameClick = {},
        onCountedQuantityClick = {},
        onOverflowMenuClick = {},
        onConfirmRemovalClick = {},
        modifier = modifier,
        searchQuery = ""
    )
}
