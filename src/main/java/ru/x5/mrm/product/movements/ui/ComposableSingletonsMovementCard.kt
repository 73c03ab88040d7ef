/*
 * Defines a composable preview lambda that shows two sample movement cards. They are stacked in a
 * full-width column over the theme's background5 colour, with a divider between them. Both cards
 * get no-op expand callbacks and take their dates from the current moment, so the shown timestamps
 * differ on each render.
 */
package ru.x5.mrm.product.movements.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import java.time.LocalDateTime
import ru.x5.mrm.composeResources.AppTheme
import ru.x5.mrm.composeUiComponents.divider.ContentDivider
import ru.x5.mrm.core.model.ProductUnit

// Sample content showing two movement cards separated by a divider
internal val movementCardPreview: @Composable () -> Unit = {
    Box(
        Modifier.background(AppTheme.colors.background5)
    ) {
        Column(
            Modifier
                .background(AppTheme.colors.background5)
                .fillMaxWidth()
                .wrapContentHeight()
        ) {
            // The first sample has a negative quantity, piece units and short one-phrase text, and
            // leaves isDelivery at its default.
            val movement1 = UiMovement(
                id = "",
                date = LocalDateTime.now(),
                title = "Списание",
                content = "Потери вследствие порчи товара",
                numberValue = -1f,
                valueSum = 543f,
                units = ProductUnit.ST,
                valueDay = 37f
            )
            // The empty onExpand lambda means expanding does nothing in this preview.
            MovementCard(
                data = movement1,
                onExpand = {},
            )
            ContentDivider()
            // The second sample tests long text by repeating the title 10 times and the content 20
            // times, uses fractional kilogram values and sets isDelivery.
            val movement2 = UiMovement(
                id = "",
                date = LocalDateTime.now(),
                title = "Поступление товара ".repeat(10),
                content = "Новая поставка ".repeat(20),
                numberValue = 999.999f,
                valueSum = 9999.999f,
                units = ProductUnit.KG,
                valueDay = 10000f,
                isDelivery = true,
            )
            MovementCard(
                data = movement2,
                onExpand = {},
            )
        }
    }
}
