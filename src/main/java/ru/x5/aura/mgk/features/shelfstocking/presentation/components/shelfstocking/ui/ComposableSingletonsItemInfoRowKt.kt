/*
 * Renders ItemInfoRow once, from a fixed ItemInfo built inside a composable lambda with a
 * FlowColumnScope receiver. The sample uses the piece unit UomCode.ST labelled "шт" and has two
 * storage places. It is rebuilt on each composition, since nothing remembers it.
 */
package ru.x5.aura.mgk.features.shelfstocking.presentation.components.shelfstocking.ui

import androidx.compose.foundation.layout.FlowColumnScope
import androidx.compose.runtime.Composable

import ru.x5.aura.mgk.common.domain.uomcode.model.UomCode
import ru.x5.aura.mgk.features.shelfstocking.domain.model.DistributionInfo
import ru.x5.aura.mgk.features.shelfstocking.domain.model.ItemInfo
import ru.x5.aura.mgk.features.shelfstocking.domain.model.ItemStoragePlace

/**
 * ItemInfo takes its arguments by position, so each value depends on the order of the
 * constructor's parameters. Swapping two parameters of the same type there would silently move
 * values here.
 */
internal object `ComposableSingletons$ItemInfoRowKt` {
    // Preview content: ItemInfoRow filled with sample item data.
    internal val `lambda$_1458438243`: @Composable FlowColumnScope.() -> Unit = {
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
        ItemInfoRow(itemInfo = sampleItemInfo)
    }
}
