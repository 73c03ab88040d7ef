/*
 * Builds one composable that stacks four position-detail footers in a full-width column on the
 * theme's background5 colour, with dp8 spacing between them and start alignment, so their heights
 * wrap to their content. Each footer gets fixed footer data and empty callbacks, so count changes,
 * removal marking and date clicks do nothing here. The four cases cover both removal states, both
 * entry units and several totals: both totals null (marked, ST), a fractional ST total of 999.99
 * with a KG total of zero (marked, KG), only a KG total of 999.999 (unmarked, KG), and whole
 * totals of 999 and 1 (unmarked, ST). Only the fourth footer passes isLast = true; the other three
 * leave that argument at its default.
 */
package ru.x5.mrm.inventory.common.ui.local

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

import ru.x5.mrm.composeResources.AppTheme
import ru.x5.mrm.core.model.ProductUnit

/**
 * The object holds the column lambda in a single val, so every reader of that val gets the same
 * lambda instance instead of a new one. The Suppress annotation turns off all warnings for the
 * object.
 */
@Suppress("all", "Unused")
internal object `ComposableSingletons$LocalInventoryPositionDetailFooterKt` {
    // Column with the footer in several unit and count combinations
    internal val `lambda$-1136634712`: @Composable () -> Unit = {
        Column(
            modifier = Modifier
                .background(color = AppTheme.colors.background5)
                .fillMaxWidth()
                .wrapContentHeight(),
            verticalArrangement = Arrangement
                .spacedBy(space = AppTheme.dimens.offset.dp8),
            horizontalAlignment = Alignment.Start,
            content = {
                LocalInventoryPositionDetailFooter(
                    footerData = UiLocalInventoryPositionFooterData(
                        isMarkedForRemove = true,
                        enterUnit = ProductUnit.ST,
                        totalStCount = null,
                        totalKgCount = null,
                    ),
                    onCountChange = {},
                    onMarkForRemove = {},
                    onAddDateClick = {},
                    onEditDateClick = {},
                )
                LocalInventoryPositionDetailFooter(
                    footerData = UiLocalInventoryPositionFooterData(
                        isMarkedForRemove = true,
                        enterUnit = ProductUnit.KG,
                        totalStCount = 999.99f,
                        totalKgCount = 0f,
                    ),
                    onCountChange = {},
                    onMarkForRemove = {},
                    onAddDateClick = {},
                    onEditDateClick = {},
                )
                LocalInventoryPositionDetailFooter(
                    footerData = UiLocalInventoryPositionFooterData(
                        isMarkedForRemove = false,
                        enterUnit = ProductUnit.KG,
                        totalStCount = null,
                        totalKgCount = 999.999f,
                    ),
                    onCountChange = {},
                    onMarkForRemove = {},
                    onAddDateClick = {},
                    onEditDateClick = {},
                )
                LocalInventoryPositionDetailFooter(
                    footerData = UiLocalInventoryPositionFooterData(
                        isMarkedForRemove = false,
                        enterUnit = ProductUnit.ST,
                        totalStCount = 999f,
                        totalKgCount = 1f,
                    ),
                    onCountChange = {},
                    onMarkForRemove = {},
                    onAddDateClick = {},
                    onEditDateClick = {},
                    isLast = true,
                )
            },
        )
    }
}
