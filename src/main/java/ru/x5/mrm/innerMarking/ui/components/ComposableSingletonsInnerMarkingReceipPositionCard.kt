/*
 * Holds one composable lambda that stacks three position cards with fixed sample data in a
 * full-width column on the background5 color, with a ContentDivider between cards.
 */
package ru.x5.mrm.innerMarking.ui.components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

import ru.x5.mrm.composeResources.AppTheme
import ru.x5.mrm.composeUiComponents.divider.ContentDivider
import ru.x5.mrm.core.model.ProductUnit

object ComposableSingletonsInnerMarkingReceipPositionCard {
    internal val lambda: @Composable() (() -> Unit) = {
        Column(Modifier.fillMaxWidth().background(AppTheme.colors.background5), Arrangement.Top, Alignment.Start) {
            // Every card gets an empty callback, so interacting with it does nothing, and the
            // third data argument is null in all three.
            InnerMarkingReceiptPositionCard(UiInnerMarkingReceiptPositionCardData("30145791", "Икра 1", null, ProductUnit.ST, 1.0f, 5.0f), {})
            ContentDivider()
            // The only card with the KG unit and with fractional numbers (99.999 and 999.999); the
            // other two use ST with whole values.
            InnerMarkingReceiptPositionCard(UiInnerMarkingReceiptPositionCardData("30145792", "Икра 2", null, ProductUnit.KG, 99.999f, 999.999f), {})
            ContentDivider()
            // Both numeric values are equal here (16.0 and 16.0), the only card of the three where
            // they match.
            InnerMarkingReceiptPositionCard(UiInnerMarkingReceiptPositionCardData("30145793", "Икра 3", null, ProductUnit.ST, 16.0f, 16.0f), {})
        }
    }
}
