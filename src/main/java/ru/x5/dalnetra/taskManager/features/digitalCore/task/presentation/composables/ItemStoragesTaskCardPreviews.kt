/*
 * Builds sample card states and item lists so the item-storages task card can be rendered in
 * Compose previews. previewCardState turns a load state, an optional target place, an item list
 * and a position mode into one DigitalCoreTaskCardState.ItemStorages, and previewItems supplies a
 * varied item list to feed it. Two kinds of entry point use them. The composable lambdas call the
 * card with a task, a list state and a retry callback. The @Preview functions wrap the card in
 * HaloTheme and call it with only a card state and an event handler. Each entry point changes one
 * thing, such as the load state, the items or the target place, so that each one shows a single
 * visual case.
 */
package ru.x5.dalnetra.taskManager.features.digitalCore.task.presentation.composables

import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.tooling.preview.Preview
import ru.x5.dalnetra.aura.common.features.products.domain.model.ProductUnit
import ru.x5.dalnetra.aura.common.ui.ds.theme.HaloTheme
import ru.x5.dalnetra.taskManager.features.digitalCore.task.domain.model.DigitalCoreTaskKind
import ru.x5.dalnetra.taskManager.features.digitalCore.task.domain.model.ItemLocationType
import ru.x5.dalnetra.taskManager.features.digitalCore.task.presentation.model.DigitalCoreTaskCardState
import ru.x5.dalnetra.taskManager.features.digitalCore.task.presentation.model.ItemStoragesPositionMode
import ru.x5.dalnetra.taskManager.features.digitalCore.task.presentation.model.ItemStoragesTaskCardData
import ru.x5.dalnetra.taskManager.features.digitalCore.task.presentation.model.UiItemStoragesItem
import ru.x5.dalnetra.taskManager.features.digitalCore.task.presentation.model.UiItemStoragesTargetLocation

/**
 * Loading case with interaction disabled. rememberLazyListState and remember need a composition,
 * so they are called inside the lambda body. remember { {} } keeps the same no-op retry lambda
 * across recompositions, so the card does not get a new callback each time.
 */
private val loadingItemStoragesTaskCardPreview: @Composable () -> Unit = {
    ItemStoragesTaskCard(
        task = previewScreenTask(kind = DigitalCoreTaskKind.INCOMING),
        isInteractionEnabled = false,
        listState = rememberLazyListState(),
        cardState = previewCardState(loadState = DigitalCoreTaskCardState.ItemStorages.LoadState.LOADING),
        onRetry = remember { {} },
    )
}

/**
 * Content case filled with the six sample items, with interaction enabled.
 */
private val previewItemsItemStoragesTaskCardPreview: @Composable () -> Unit = {
    ItemStoragesTaskCard(
        task = previewScreenTask(kind = DigitalCoreTaskKind.INCOMING),
        isInteractionEnabled = true,
        listState = rememberLazyListState(),
        cardState = previewCardState(items = previewItems()),
        onRetry = remember { {} },
    )
}

/**
 * All previewCardState defaults: CONTENT with an empty item list and no target place. This shows a
 * content state that has nothing in it, which is not the same as the EMPTY load state.
 */
private val defaultItemStoragesTaskCardPreview: @Composable () -> Unit = {
    ItemStoragesTaskCard(
        task = previewScreenTask(kind = DigitalCoreTaskKind.INCOMING),
        isInteractionEnabled = true,
        listState = rememberLazyListState(),
        cardState = previewCardState(),
        onRetry = remember { {} },
    )
}

/**
 * Only the target place is set, to a place code. The items stay empty and the load state stays
 * CONTENT, so the place is the only visible change from the default case.
 */
private val stringIdItemStoragesTaskCardPreview: @Composable () -> Unit = {
    ItemStoragesTaskCard(
        task = previewScreenTask(kind = DigitalCoreTaskKind.INCOMING),
        isInteractionEnabled = true,
        listState = rememberLazyListState(),
        cardState = previewCardState(targetItemStoragePlace = "C.1.1"),
        onRetry = remember { {} },
    )
}

/**
 * Error case. Unlike the loading lambda, interaction stays enabled here.
 */
private val errorItemStoragesTaskCardPreview: @Composable () -> Unit = {
    ItemStoragesTaskCard(
        task = previewScreenTask(kind = DigitalCoreTaskKind.INCOMING),
        isInteractionEnabled = true,
        listState = rememberLazyListState(),
        cardState = previewCardState(loadState = DigitalCoreTaskCardState.ItemStorages.LoadState.ERROR),
        onRetry = remember { {} },
    )
}

/**
 * Data is built from targetItemStoragePlace and items whatever loadState is, so the card gets data
 * even in LOADING or ERROR. For example, previewCardState(loadState = ERROR) gives taskId "1",
 * ERROR, data with a null place and an empty list, and BY_LOCATION_TYPE. The taskId is fixed, so
 * every preview state shares the same id.
 */
internal fun previewCardState(
    loadState: DigitalCoreTaskCardState.ItemStorages.LoadState = DigitalCoreTaskCardState.ItemStorages.LoadState.CONTENT,
    items: List<UiItemStoragesItem> = emptyList(),
    targetItemStoragePlace: String? = null,
    positionMode: ItemStoragesPositionMode = ItemStoragesPositionMode.BY_LOCATION_TYPE,
): DigitalCoreTaskCardState.ItemStorages =
    DigitalCoreTaskCardState.ItemStorages(
        taskId = "1",
        loadState = loadState,
        data = ItemStoragesTaskCardData(targetItemStoragePlace = targetItemStoragePlace, items = items),
        positionMode = positionMode,
    )

/**
 * Returns a new list of six items on each call, chosen to cover the combinations the card must lay
 * out. Both prices are set for articles 1860 and 5503, only salesPriceText for 2048 and 4271, and
 * neither for 3197 and 6812. Two items have a thumbnail and canSelectManually alternates between
 * items. Item 1860 has two target locations, 4271 has none, and the rest have one. Place lists run
 * from zero names (5503) to three (6812). Amounts are already-formatted text, with comma decimals
 * for the weighed items.
 */
internal fun previewItems(): List<UiItemStoragesItem> =
    listOf(
        UiItemStoragesItem(
            article = "1860",
            name = "Молоко пастеризованное 3.2%",
            productUnit = ProductUnit.ST,
            uomName = "ШТ",
            salesPriceText = "89,90",
            regularPriceText = "79,90",
            thumbnailUrl = null,
            canSelectManually = true,
            targetLocations = listOf(
                UiItemStoragesTargetLocation(
                    name = "Выложить в зал",
                    locationType = ItemLocationType.SALES_AREA,
                    amountText = "12",
                    placeNames = listOf("А1.1", "А1.2"),
                ),
                UiItemStoragesTargetLocation(
                    name = "На склад",
                    locationType = ItemLocationType.WAREHOUSE,
                    amountText = "4",
                    placeNames = listOf("Б2.3"),
                ),
            ),
        ),
        UiItemStoragesItem(
            article = "2048",
            name = "Сыр Российский 50%, весовой",
            productUnit = ProductUnit.KG,
            uomName = "КГ",
            salesPriceText = "749,99",
            regularPriceText = null,
            thumbnailUrl = "https://images.unsplash.com/photo-1486297678162-eb2a19b0a32d",
            canSelectManually = false,
            targetLocations = listOf(
                UiItemStoragesTargetLocation(
                    name = "На склад",
                    locationType = ItemLocationType.WAREHOUSE,
                    amountText = "3,45",
                    placeNames = listOf("ХК-01", "ХК-02"),
                ),
            ),
        ),
        UiItemStoragesItem(
            article = "3197",
            name = "Вода питьевая негазированная, упаковка 6 × 1,5 л",
            productUnit = ProductUnit.UP,
            uomName = "УП",
            salesPriceText = null,
            regularPriceText = null,
            thumbnailUrl = null,
            canSelectManually = true,
            targetLocations = listOf(
                UiItemStoragesTargetLocation(
                    name = "Выложить в зал",
                    locationType = ItemLocationType.SALES_AREA,
                    amountText = "8",
                    placeNames = listOf("В3.4"),
                ),
            ),
        ),
        UiItemStoragesItem(
            article = "4271",
            name = "Хлеб пшеничный нарезной",
            productUnit = ProductUnit.ST,
            uomName = "ШТ",
            salesPriceText = "54,90",
            regularPriceText = null,
            thumbnailUrl = null,
            canSelectManually = false,
            targetLocations = emptyList(),
        ),
        UiItemStoragesItem(
            article = "5503",
            name = "Яблоки сезонные",
            productUnit = ProductUnit.KG,
            uomName = "КГ",
            salesPriceText = "139,99",
            regularPriceText = "109,99",
            thumbnailUrl = "https://images.unsplash.com/photo-1560806887-1e4cd0b6cbd6",
            canSelectManually = true,
            targetLocations = listOf(
                UiItemStoragesTargetLocation(
                    name = "Овощи и фрукты",
                    locationType = ItemLocationType.SALES_AREA,
                    amountText = "15,75",
                    placeNames = emptyList(),
                ),
            ),
        ),
        UiItemStoragesItem(
            article = "6812",
            name = "Сок апельсиновый, упаковка 4 × 0,2 л",
            productUnit = ProductUnit.UP,
            uomName = "УП",
            salesPriceText = null,
            regularPriceText = null,
            thumbnailUrl = null,
            canSelectManually = false,
            targetLocations = listOf(
                UiItemStoragesTargetLocation(
                    name = "Напитки",
                    locationType = ItemLocationType.WAREHOUSE,
                    amountText = "6",
                    placeNames = listOf("СК-12", "СК-13", "СК-14"),
                ),
            ),
        ),
    )

/**
 * The only entry point that uses BY_ITEM. It is also loading with a target place set but no items,
 * which shows how the card treats a place while data is still loading.
 */
@Preview(showBackground = true)
@Composable
private fun ItemStoragesTaskCardLoadingPreview() {
    // HaloTheme gives the card's design-system components the app theme in the preview. The lambda
    // previews above do not add this wrap themselves.
    HaloTheme {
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
 * Full case: the sample items plus a target place. BY_LOCATION_TYPE is passed even though it is
 * the default, so the grouping mode is visible next to the BY_ITEM loading preview.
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
 * EMPTY load state with default data, meaning no items and no place.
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
 * EMPTY_BY_FILTER with the same default data as the EMPTY preview. Any difference between the two
 * renders comes only from loadState.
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
 * Error state. onUiEvent is a no-op, so any event the card raises, such as a retry tap, is dropped
 * in the preview.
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
