/*
 * Supplies ready-made composable lambdas for the shelf stocking screen content. Two wrap
 * FakeHardwareButton inside an AnimatedVisibilityScope and differ only in isLighted, and one draws
 * the arrowLeft icon from HaloIcons.X24. The last runs in a FlowColumnScope as a preview: it
 * builds an ItemInfo with two storage places and wraps it in a ShelfStockingComponent.State for
 * the INITIAL_PLACEMENT operation, with quantity 10.0, no dialog, no loading and an INFO-coloured
 * scan-barcode message, then renders Content with that state. The quantity callback handed to
 * Content ignores its value and is kept with remember, so the same instance survives
 * recomposition.
 */
package ru.x5.aura.mgk.features.shelfstocking.presentation.components.shelfstocking

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.FlowColumnScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember

import brilerel.features.shelfstocking.presentation.generated.resources.Res
import brilerel.features.shelfstocking.presentation.generated.resources.shelf_stocking_message_scan_barcode

import ru.x5.aura.mgk.common.domain.uomcode.model.UomCode
import ru.x5.aura.mgk.common.presentation.widget.FakeHardwareButton
import ru.x5.aura.mgk.features.shelfstocking.domain.model.DistributionInfo
import ru.x5.aura.mgk.features.shelfstocking.domain.model.ItemInfo
import ru.x5.aura.mgk.features.shelfstocking.domain.model.ItemStoragePlace
import ru.x5.aura.mgk.features.shelfstocking.domain.model.Operation
import ru.x5.dalnetra.aura.common.ui.ds.icons.HaloIcons
import ru.x5.dalnetra.aura.common.ui.ds.icons.Icon
import ru.x5.dalnetra.aura.common.ui.ds.icons.x24.arrowLeft

/**
 * Because the lambdas are vals of a single object, each one is created once, when the object is
 * first accessed. Every caller then gets that same instance, not a new lambda on each composition.
 */
object `ComposableSingletons$ShelfStockingComponentContentKt` {

    /**
     * Аппаратная кнопка во включённом состоянии
     */
    internal val `lambda$1495334019`: @Composable AnimatedVisibilityScope.() -> Unit = {
        FakeHardwareButton(
            isLighted = true
        )
    }

    /**
     * Аппаратная кнопка в выключенном состоянии
     */
    internal val `lambda$364791802`: @Composable AnimatedVisibilityScope.() -> Unit = {
        FakeHardwareButton(
            isLighted = false
        )
    }

    /**
     * Иконка стрелки назад
     */
    @Suppress("ktlint:standard:function-naming")
    internal val `lambda$978347804`: @Composable () -> Unit = {
        Icon(
            HaloIcons.X24.arrowLeft
        )
    }

    /**
     * Превью содержимого экрана с тестовым товаром
     */
    internal val `lambda$251787052`: @Composable FlowColumnScope.() -> Unit = {
        val item = ItemInfo(
            barcode = "12345",
            description = "Товар для тестирования выкладки",
            code = UomCode.ST,
            unit = "шт",
            toolUnitCode = "001",
            categoryName = "Напитки",
            salesQuantity = 100.0,
            targetQuantity = 50.0,
            stockQuantity = 75.0,
            stocks = DistributionInfo(
                minQuantity = 10.0,
                optimalQuantity = 20.0,
                maxQuantity = 5.0,
                controlQuantity = 15.0,
                place = 20.0
            ),
            storagePlaces = listOf(
                ItemStoragePlace(sector = "A1", row = "A", shelf = "1", position = 1),
                ItemStoragePlace(sector = "B2", row = "B", shelf = "2", position = 2)
            )
        )

        val state = ShelfStockingComponent.State(
            operation = Operation.INITIAL_PLACEMENT,
            isLoading = false,
            quantity = 10.0,
            itemInfo = item,
            message = null to Res.string.shelf_stocking_message_scan_barcode,
            messageColor = MessageColor.INFO,
            isScanEnabled = false,
            isManualInput = false,
            isVisible = true,
            isEnabled = true,
            dialog = null,
            isError = false
        )

        val onQuantityChange = remember { { _: Double -> } }

        Content(state, onQuantityChange)
    }
}
