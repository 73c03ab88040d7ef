/*
 * Holds ready-made composable lambdas for the placement list content. Three render
 * ShelfStockingPlacementListContent in fixed states: empty and idle, loading, and two sample
 * items. One draws a full-width card placeholder for each lazy item, and two supply a back-arrow
 * icon and a retry caption. Each lambda is a val on a singleton object, so callers reuse the same
 * instance on every recomposition.
 */
package ru.x5.aura.mgk.features.shelfstocking.presentation.components.placementlist

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.layout.FlowColumnScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier

import brilerel.features.shelfstocking.presentation.generated.resources.Res
import brilerel.features.shelfstocking.presentation.generated.resources.shelf_stocking_retry

import kotlinx.datetime.LocalDateTime

import org.jetbrains.compose.resources.stringResource

import ru.x5.aura.mgk.common.domain.uomcode.model.UomCode
import ru.x5.aura.mgk.features.shelfstocking.domain.model.ItemStoragePlace
import ru.x5.aura.mgk.features.shelfstocking.domain.model.Operation
import ru.x5.aura.mgk.features.shelfstocking.domain.model.PlacementItem
import ru.x5.aura.mgk.features.shelfstocking.presentation.components.placementlist.ui.PlacementItemCardPlaceholder
import ru.x5.dalnetra.aura.common.ui.ds.icons.HaloIcons
import ru.x5.dalnetra.aura.common.ui.ds.icons.Icon
import ru.x5.dalnetra.aura.common.ui.ds.icons.x24.arrowLeft

/** Shared composable lambdas of the placement list content: previews, placeholder, icon and retry label. */
internal object ComposableSingletonsShelfStockingPlacementListComponentContentKt {
    /**
     * The state with no items and no loading in progress. The no-op onRetry is wrapped in remember
     * so the callback keeps one identity across recompositions.
     */
    val lambda_1313827102: @Composable FlowColumnScope.() -> Unit = {
        ShelfStockingPlacementListContent(
            isLoading = false,
            placementList = emptyList(),
            onRetry = remember { {} }
        )
    }

    /**
     * Same empty list as above, but with isLoading true, so only the loading branch of the content
     * is exercised.
     */
    val lambda_247077005: @Composable FlowColumnScope.() -> Unit = {
        ShelfStockingPlacementListContent(
            isLoading = true,
            placementList = emptyList(),
            onRetry = remember { {} }
        )
    }

    /**
     * The Int parameter, the lazy item index, is ignored, so every slot draws an identical
     * placeholder stretched to the full width.
     */
    val lambda_1494935790: @Composable LazyItemScope.(Int) -> Unit = {
        PlacementItemCardPlaceholder(
            Modifier.fillMaxWidth()
        )
    }

    /**
     * The first item fills every optional field: date, both store fields, weights and
     * acceptQuantity. The second leaves those null, has an empty barcode and uses a different
     * operation and UomCode, so filled and missing-data rendering appear side by side. Both items
     * share the same two storages, with uniqueId 1 and 2.
     */
    val lambda_552316477: @Composable FlowColumnScope.() -> Unit = {
        ShelfStockingPlacementListContent(isLoading = false, placementList = listOf(PlacementItem(id = "1",
                date = LocalDateTime(year = 2024, month = 8, day = 17, hour = 14,
                        minute = 30, second = 0), barcode = "00123456789012345678",
                dtin = "12345678", nomenclature = "Молоко Ульяновка 3.2%",
                operation = Operation.INITIAL_PLACEMENT, storeFromName = "ТТН12345",
                storeFromNumber = "ТН98765", storages = listOf<ItemStoragePlace>(ItemStoragePlace(name =
                        "A1", sector = "A", level = "1", uniqueId = 1), ItemStoragePlace(name = "B2", sector = "B",
                        level = "2", uniqueId = 2)), uomCode = UomCode.KG,
                categoryCode = "001", categoryName = "Молочные продукты",
                acceptQuantity = 500.0, remainingWeight = 150.5,
                expectedWeight = 300.25, totalNetWeight = 200.75, uom = "кг"), PlacementItem(id = "2",
                date = null, barcode = "", dtin = "87654321",
                nomenclature = "Хлеб Черноземный", operation = Operation.SHELF_TRANSFER,
                storeFromName = null, storeFromNumber = null, storages = listOf<ItemStoragePlace>(ItemStoragePlace(name =
                        "A1", sector = "A", level = "1", uniqueId = 1), ItemStoragePlace(name = "B2", sector = "B",
                        level = "2", uniqueId = 2)), uomCode = UomCode.ST,
                categoryCode = "002", categoryName = "Хлебобулочные изделия",
                uom = "шт", expectedWeight = null, totalNetWeight = null,
                remainingWeight = null, acceptQuantity = null)), onRetry = remember {
            {
            }
        })
    }

    /**
     * contentDescription is null, so accessibility services get no label for this arrow.
     */
    val lambda_871186033: @Composable () -> Unit = {
        Icon(icon = HaloIcons.X24.arrowLeft, contentDescription = null)
    }

    /**
     * The caption comes from the generated Res string table through stringResource, so it follows
     * the app's resource configuration rather than a hardcoded text.
     */
    val lambda_914127267: @Composable () -> Unit = {
        Text(text = stringResource(resource = Res.string.shelf_stocking_retry))
    }
}
