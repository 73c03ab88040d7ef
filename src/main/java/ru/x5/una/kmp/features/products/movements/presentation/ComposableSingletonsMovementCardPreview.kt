/*
 * Builds a preview composable that stacks two MovementCard samples top to bottom on the theme's
 * level-2 background. The first sample is collapsed, with short text and small numbers. The second
 * is expanded, with long repeated text and large fractional values, so both layouts and text
 * wrapping can be checked. Each card gets an empty click handler, and nothing holds state.
 */
package ru.x5.una.kmp.features.products.movements.presentation

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

import model.UiMovementItem

import ru.x5.una.kmp.features.products.common.domain.model.ProductUnit
import ru.x5.una.kmp.ui.theme.UnaTheme

val movementCardPreviewContent: @Composable (() -> Unit) = {
    Box(
        modifier = Modifier.background(UnaTheme.colors.backgroundLevel2),
        contentAlignment = Alignment.TopStart,
    ) {
        // The Column fills the available width and wraps its height, so the cards line up at the
        // top start. Its background is set again so the full width is painted.
        Column(
            modifier = Modifier.background(UnaTheme.colors.backgroundLevel2)
                .fillMaxWidth()
                .wrapContentHeight(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            // Collapsed sample in ST units with a negative value of -1, an accepted amount of 543
            // and a closing amount of 37.
            MovementCard(
                item = UiMovementItem(
                    id = "",
                    date = "LocalDateTime.now()",
                    type = "Списание",
                    typeLabel = "Потери вследствие порчи товара",
                    value = -1f,
                    accepted = 543f,
                    unit = ProductUnit.ST,
                    closing = 37f,
                    isExpanded = false,
                ),
                onClick = {},
            )
            // Stress sample with an empty date. Repeating the type 10 times and the label 20 times
            // forces long wrapping lines, and the values sit near 1000, 10000 and 10000 in KG.
            MovementCard(
                item = UiMovementItem(
                    id = "",
                    date = "",
                    type = "Поступление товара ".repeat(10),
                    typeLabel = "Новая поставка ".repeat(20),
                    value = 999.999f,
                    accepted = 9999.999f,
                    unit = ProductUnit.KG,
                    closing = 10000f,
                    isExpanded = true,
                ),
                onClick = {},
            )
        }
    }
}
