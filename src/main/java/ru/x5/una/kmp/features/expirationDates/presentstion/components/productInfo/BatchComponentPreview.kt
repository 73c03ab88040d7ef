/*
 * Shows a design-time preview of ShelfLifeBatchComponent for three batches stacked vertically.
 * Each batch has a quantity of 10F. Their dates are computed from the current clock when the
 * preview composes, ten days before or after now, so the shown dates move with the day the preview
 * is opened.
 */
package ru.x5.una.kmp.features.expirationDates.presentstion.components.productInfo

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import org.jetbrains.compose.ui.tooling.preview.Preview

import kotlinx.datetime.LocalDateTime

import ru.x5.una.kmp.features.expirationDates.presentstion.components.productInfo.components.ShelfLifeBatchComponent
import ru.x5.una.kmp.features.expirationDates.presentstion.components.productInfo.model.UiExpirationAction
import ru.x5.una.kmp.features.expirationDates.presentstion.components.productInfo.model.UiExpirationDateProductStack
import ru.x5.una.kmp.features.products.common.domain.model.ProductUnit
import ru.x5.una.kmp.utils.date.minusDays
import ru.x5.una.kmp.utils.date.now
import ru.x5.una.kmp.utils.date.plusDays

@Preview
@Composable
private fun Preview() {
    // 10dp padding around the stack, with cards placed from the top and aligned to the start edge.
    Column(
        modifier = Modifier.padding(10.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // A past date paired with write-off, ten days before the moment of composition.
        ShelfLifeBatchComponent(
            UiExpirationDateProductStack(
                LocalDateTime.now().minusDays(10),
                10F,
                ProductUnit.ST,
                UiExpirationAction.WRITE_OFF
            )
        )

        // Fixed 10dp gap between cards.
        Spacer(Modifier.height(10.dp))

        // A future date with the KG unit, to compare unit display against the ST cards.
        ShelfLifeBatchComponent(
            UiExpirationDateProductStack(
                LocalDateTime.now().plusDays(10),
                10F,
                ProductUnit.KG,
                UiExpirationAction.MARKDOWN
            )
        )

        // Same 10dp gap as above.
        Spacer(Modifier.height(10.dp))

        // Same date and quantity as the card above, so only the unit and the action differ between
        // the two.
        ShelfLifeBatchComponent(
            UiExpirationDateProductStack(
                LocalDateTime.now().plusDays(10),
                10F,
                ProductUnit.ST,
                UiExpirationAction.DISCOUNT
            )
        )
    }
}
