/*
 * Renders the ItemStoragesTaskCard composable in Android Studio previews, one preview for each of
 * five load states. Each preview builds its own card state through previewCardState, wraps the
 * card in HaloTheme and passes a no-op event handler. Previews share no state. Only the loaded
 * preview supplies items, taken from previewItems, so the other states show the card with an empty
 * item list.
 */
package ru.x5.dalnetra.taskManager.features.digitalCore.task.presentation.composables

import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview

import ru.x5.dalnetra.aura.common.features.products.domain.model.ProductUnit
import ru.x5.dalnetra.aura.common.ui.ds.theme.HaloTheme
import ru.x5.dalnetra.taskManager.features.digitalCore.task.domain.model.ItemLocationType
import ru.x5.dalnetra.taskManager.features.digitalCore.task.presentation.model.DigitalCoreTaskCardState
import ru.x5.dalnetra.taskManager.features.digitalCore.task.presentation.model.ItemStoragesPositionMode
import ru.x5.dalnetra.taskManager.features.digitalCore.task.presentation.model.ItemStoragesTaskCardData
import ru.x5.dalnetra.taskManager.features.digitalCore.task.presentation.model.UiItemStoragesItem
import ru.x5.dalnetra.taskManager.features.digitalCore.task.presentation.model.UiItemStoragesTargetLocation

/**
 * Builds an ItemStorages card state whose defaults are a CONTENT load state, no items, a null
 * target place and BY_LOCATION_TYPE positioning. Callers override only the fields their variant
 * needs. For example, the error preview passes just loadState = ERROR and keeps empty items and a
 * null place. The task title is always "1". The target place and items are packed together into
 * ItemStoragesTaskCardData.
 */
private fun previewCardState(
    loadState: DigitalCoreTaskCardState.ItemStorages.LoadState = DigitalCoreTaskCardState.ItemStorages.LoadState.CONTENT,
    items: List<UiItemStoragesItem> = emptyList(),
    targetItemStoragePlace: String? = null,
    positionMode: ItemStoragesPositionMode = ItemStoragesPositionMode.BY_LOCATION_TYPE,
): DigitalCoreTaskCardState.ItemStorages =
    DigitalCoreTaskCardState.ItemStorages(
        taskTitle = "1",
        loadState = loadState,
        data = ItemStoragesTaskCardData(targetItemStoragePlace = targetItemStoragePlace, items = items),
        positionMode = positionMode,
    )

/**
 * Six sample items that vary one field at a time: promo price present or null, sale price null,
 * image present or null, isOnSale true or false, and units ST, KG and UP. Target locations range
 * from zero to two per item, with zero, one, two or three cells each. Prices and quantities are
 * preformatted strings with comma decimals, such as "3,45", so the card receives text rather than
 * numbers.
 */
private fun previewItems(): List<UiItemStoragesItem> =
    listOf(
        UiItemStoragesItem(
            barcode = "1860",
            name = "Молоко пастеризованное 3.2%",
            unit = ProductUnit.ST,
            shortUnitName = "ШТ",
            salePriceText = "89,90",
            promoPriceText = "79,90",
            imageUrl = null,
            isOnSale = true,
            targetLocations = listOf(
                UiItemStoragesTargetLocation(
                    locationLabel = "Выложить в зал",
                    locationType = ItemLocationType.SALES_AREA,
                    quantityText = "12",
                    cells = listOf("А1.1", "А1.2"),
                ),
                UiItemStoragesTargetLocation(
                    locationLabel = "На склад",
                    locationType = ItemLocationType.WAREHOUSE,
                    quantityText = "4",
                    cells = listOf("Б2.3"),
                ),
            ),
        ),
        UiItemStoragesItem(
            barcode = "2048",
            name = "Сыр Российский 50%, весовой",
            unit = ProductUnit.KG,
            shortUnitName = "КГ",
            salePriceText = "749,99",
            promoPriceText = null,
            imageUrl = "https://images.unsplash.com/photo-1486297678162-eb2a19b0a32d",
            isOnSale = false,
            targetLocations = listOf(
                UiItemStoragesTargetLocation(
                    locationLabel = "На склад",
                    locationType = ItemLocationType.WAREHOUSE,
                    quantityText = "3,45",
                    cells = listOf("ХК-01", "ХК-02"),
                ),
            ),
        ),
        UiItemStoragesItem(
            barcode = "3197",
            name = "Вода питьевая негазированная, упаковка 6 × 1,5 л",
            unit = ProductUnit.UP,
            shortUnitName = "УП",
            salePriceText = null,
            promoPriceText = null,
            imageUrl = null,
            isOnSale = true,
            targetLocations = listOf(
                UiItemStoragesTargetLocation(
                    locationLabel = "Выложить в зал",
                    locationType = ItemLocationType.SALES_AREA,
                    quantityText = "8",
                    cells = listOf("В3.4"),
                ),
            ),
        ),
        UiItemStoragesItem(
            barcode = "4271",
            name = "Хлеб пшеничный нарезной",
            unit = ProductUnit.ST,
            shortUnitName = "ШТ",
            salePriceText = "54,90",
            promoPriceText = null,
            imageUrl = null,
            isOnSale = false,
            targetLocations = emptyList(),
        ),
        UiItemStoragesItem(
            barcode = "5503",
            name = "Яблоки сезонные",
            unit = ProductUnit.KG,
            shortUnitName = "КГ",
            salePriceText = "139,99",
            promoPriceText = "109,99",
            imageUrl = "https://images.unsplash.com/photo-1560806887-1e4cd0b6cbd6",
            isOnSale = true,
            targetLocations = listOf(
                UiItemStoragesTargetLocation(
                    locationLabel = "Овощи и фрукты",
                    locationType = ItemLocationType.SALES_AREA,
                    quantityText = "15,75",
                    cells = emptyList(),
                ),
            ),
        ),
        UiItemStoragesItem(
            barcode = "6812",
            name = "Сок апельсиновый, упаковка 4 × 0,2 л",
            unit = ProductUnit.UP,
            shortUnitName = "УП",
            salePriceText = null,
            promoPriceText = null,
            imageUrl = null,
            isOnSale = false,
            targetLocations = listOf(
                UiItemStoragesTargetLocation(
                    locationLabel = "Напитки",
                    locationType = ItemLocationType.WAREHOUSE,
                    quantityText = "6",
                    cells = listOf("СК-12", "СК-13", "СК-14"),
                ),
            ),
        ),
    )

/**
 * The LOADING preview still sets a target place and BY_ITEM mode but has no items. It shows how
 * the card looks while loading when header data is already known.
 */
@Preview(showBackground = true)
@Composable
private fun ItemStoragesTaskCardLoadingPreview() {
    HaloTheme {
        // The empty onUiEvent lambda discards every event, so taps in the preview have no effect.
        ItemStoragesTaskCard(
            cardState = previewCardState(
                loadState = DigitalCoreTaskCardState.ItemStorages.LoadState.LOADING,
                targetItemStoragePlace = "Хладагент",
                positionMode = ItemStoragesPositionMode.BY_ITEM,
            ),
            onUiEvent = {},
        )
    }
}

/**
 * The only preview with items. It keeps the default CONTENT load state and passes BY_LOCATION_TYPE
 * explicitly, even though that is also the builder's default.
 */
@Preview(showBackground = true)
@Composable
private fun ItemStoragesTaskCardLoadedPreview() {
    HaloTheme {
        ItemStoragesTaskCard(
            cardState = previewCardState(
                items = previewItems(),
                targetItemStoragePlace = "Хладагент",
                positionMode = ItemStoragesPositionMode.BY_LOCATION_TYPE,
            ),
            onUiEvent = {},
        )
    }
}

/**
 * The EMPTY state with every other field left at its default, so there are no items and no target
 * place.
 */
@Preview(showBackground = true)
@Composable
private fun ItemStoragesTaskCardCompletedEmptyPreview() {
    HaloTheme {
        ItemStoragesTaskCard(
            cardState = previewCardState(loadState = DigitalCoreTaskCardState.ItemStorages.LoadState.EMPTY),
            onUiEvent = {},
        )
    }
}

/**
 * Its data is identical to the EMPTY preview, with empty items and a null place. Any visual
 * difference between the two comes only from how the card handles EMPTY_BY_FILTER versus EMPTY.
 */
@Preview(showBackground = true)
@Composable
private fun ItemStoragesTaskCardFilteredEmptyPreview() {
    HaloTheme {
        ItemStoragesTaskCard(
            cardState = previewCardState(loadState = DigitalCoreTaskCardState.ItemStorages.LoadState.EMPTY_BY_FILTER),
            onUiEvent = {},
        )
    }
}

/**
 * The ERROR state with default data, so the card gets no items and a null target place alongside
 * the error.
 */
@Preview(showBackground = true)
@Composable
private fun ItemStoragesTaskCardErrorPreview() {
    HaloTheme {
        ItemStoragesTaskCard(
            cardState = previewCardState(loadState = DigitalCoreTaskCardState.ItemStorages.LoadState.ERROR),
            onUiEvent = {},
        )
    }
}
