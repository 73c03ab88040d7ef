/*
 * Holds three composable lambdas. Two take no receiver and each show one Text from a string
 * resource. The third has a FlowColumnScope receiver and draws three QuantityTextField calls from
 * one kilogram sample. Those calls differ only in maxQuantity, isError and isWeighable: a
 * weighable field capped at 123.4567, the same field in error, then a field in error with no cap
 * that is not weighable. Each field gets its own rememberScrollState, and onQuantityChanged
 * discards every value.
 */
package ru.x5.aura.mgk.features.shelfstocking.presentation.components.shelfstocking.ui

import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.layout.FlowColumnScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

import brilerel.features.shelfstocking.presentation.generated.resources.Res
import brilerel.features.shelfstocking.presentation.generated.resources.shelf_stocking_offer_pending_distribution_quantity
import brilerel.features.shelfstocking.presentation.generated.resources.shelf_stocking_quantity_hint

import org.jetbrains.compose.resources.stringResource

import ru.x5.aura.mgk.common.domain.uomcode.model.UomCode
import ru.x5.aura.mgk.features.shelfstocking.domain.model.DistributionInfo
import ru.x5.aura.mgk.features.shelfstocking.domain.model.ItemInfo
import ru.x5.aura.mgk.features.shelfstocking.domain.model.ItemStoragePlace

/**
 * isWeighable is passed separately from itemInfo, so the third call sets it false while the
 * sample's unit stays UomCode.KG. The three rememberScrollState calls keep their state by call
 * position, so they need to stay unconditional and in this order.
 */
internal object `ComposableSingletons$QuantityTextFieldKt` {
    /**
     * stringResource looks up the hint text when the lambda is composed, so the text follows the
     * active resource environment.
     */
    internal val `lambda$_1281797069`: @Composable () -> Unit = {
        Text(stringResource(Res.string.shelf_stocking_quantity_hint))
    }
    internal val `lambda$1958355128`: @Composable () -> Unit = {
        Text(stringResource(Res.string.shelf_stocking_offer_pending_distribution_quantity))
    }

    // Preview content: three QuantityTextField states with sample item data.
    internal val `lambda$_610755596`: @Composable FlowColumnScope.() -> Unit = {
        val sampleItemInfo = ItemInfo(
            "12345",
            "Товар для тестирования выкладки",
            UomCode.KG,
            "кг",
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

        QuantityTextField(
            rememberScrollState(),
            maxQuantity = 123.4567,
            itemInfo = sampleItemInfo,
            onQuantityChanged = {},
            isError = false,
            isWeighable = true,
        )

        QuantityTextField(
            rememberScrollState(),
            maxQuantity = 123.4567,
            itemInfo = sampleItemInfo,
            onQuantityChanged = {},
            isError = true,
            isWeighable = true,
        )

        QuantityTextField(
            rememberScrollState(),
            maxQuantity = null,
            itemInfo = sampleItemInfo,
            onQuantityChanged = {},
            isError = true,
            isWeighable = false,
        )
    }
}
