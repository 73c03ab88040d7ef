/*
 * Feeds PlacementSection one hand-built ItemInfo from a composable lambda with a FlowColumnScope
 * receiver. The sample passes two storage places, A1 and B2, whose last arguments are 1 and 2. The
 * data is created again on every composition, because it is not remembered.
 */
package ru.x5.aura.mgk.features.shelfstocking.presentation.components.shelfstocking.ui

import androidx.compose.foundation.layout.FlowColumnScope
import androidx.compose.runtime.Composable

import ru.x5.aura.mgk.common.domain.uomcode.model.UomCode
import ru.x5.aura.mgk.features.shelfstocking.domain.model.DistributionInfo
import ru.x5.aura.mgk.features.shelfstocking.domain.model.ItemInfo
import ru.x5.aura.mgk.features.shelfstocking.domain.model.ItemStoragePlace

/**
 * The lambda is stored in an internal val, so it is created once with the object and shared by
 * every use. Its ItemInfo arguments are positional and follow the constructor's parameter order.
 */
internal object `ComposableSingletons$PlacementSectionKt` {
    // Preview content: PlacementSection filled with sample item data.
    internal val `lambda$_525178536`: @Composable FlowColumnScope.() -> Unit = {
        val sampleItemInfo = ItemInfo(
            "12345",
            "Товар для тестирования выкладки",
            UomCode.ST,
            "шт",
            "001",
            "Напитки",
            100.0,
            50.0,
            75.0,
            DistributionInfo(
                10.0,
                20.0,
                5.0,
                15.0,
                20.0,
            ),
            listOf(
                ItemStoragePlace("A1", "A", "1", 1),
                ItemStoragePlace("B2", "B", "2", 2),
            ),
        )
        PlacementSection(itemInfo = sampleItemInfo)
    }
}
