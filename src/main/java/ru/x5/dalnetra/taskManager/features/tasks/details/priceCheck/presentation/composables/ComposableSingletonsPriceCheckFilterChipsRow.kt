/*
 * Holds one fixed composable lambda that builds a list of five filter chips, each with a different
 * PriceCheckFilter, and passes it to PriceCheckFilterChipsRow with an onSelect that does nothing.
 */
package ru.x5.dalnetra.taskManager.features.tasks.details.priceCheck.presentation.composables

import androidx.compose.runtime.Composable

import ru.x5.dalnetra.taskManager.features.tasks.details.priceCheck.domain.model.PriceCheckFilter
import ru.x5.dalnetra.taskManager.features.tasks.details.priceCheck.presentation.model.UiPriceCheckFilterChip

internal object `ComposableSingletons$PriceCheckFilterChipsRowKt` {
    /**
     * The counts work out as follows: SCAN 0, INCORRECT 2, CORRECT 2 and NO_PRODUCT 1 sum to 5,
     * which is ALL's count. Only ALL is both selected and enabled, SCAN is neither, and the other
     * three are selected but disabled, so the row is drawn with each of these flag pairs.
     */
    internal val `lambda$-1040633421`: @Composable () -> Unit = {
        val chips = listOf(
            UiPriceCheckFilterChip(
                filter = PriceCheckFilter.ALL,
                count = 5,
                isSelected = true,
                isEnabled = true,
            ),
            UiPriceCheckFilterChip(
                filter = PriceCheckFilter.SCAN,
                count = 0,
                isSelected = false,
                isEnabled = false,
            ),
            UiPriceCheckFilterChip(
                filter = PriceCheckFilter.INCORRECT,
                count = 2,
                isSelected = true,
                isEnabled = false,
            ),
            UiPriceCheckFilterChip(
                filter = PriceCheckFilter.CORRECT,
                count = 2,
                isSelected = true,
                isEnabled = false,
            ),
            UiPriceCheckFilterChip(
                filter = PriceCheckFilter.NO_PRODUCT,
                count = 1,
                isSelected = true,
                isEnabled = false,
            ),
        )
        PriceCheckFilterChipsRow(
            chips = chips,
            onSelect = {},
        )
    }
}
