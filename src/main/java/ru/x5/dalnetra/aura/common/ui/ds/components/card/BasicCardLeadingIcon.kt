/*
 * Draws a round leading icon of the given size, with an optional small dot indicator on top of it.
 * The Surface fills the outer Box and tints the icon with iconColor. The pin sits at the Box's
 * top-start corner by default and is moved by pinXOffset and pinYOffset. It is drawn as a ring in
 * cardColor around a pinColor dot, so it looks cut out of the card behind it.
 */
package ru.x5.dalnetra.aura.common.ui.ds.components.card

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Icon
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/**
 * Set on the pin box so UI tests can check whether showPin produced the indicator.
 */
const val PIN_TEST_TAG = "BasicCardLeadingIcon_Pin"

@Composable
fun BasicCardLeadingIcon(
    size: Dp, iconPadding: Dp,
    cardColor: Color, iconBackgroundColor: Color, iconColor: Color,
    icon: ImageVector?, showPin: Boolean, pinColor: Color,
    modifier: Modifier = Modifier,
    pinXOffset: Dp = 0.dp, pinYOffset: Dp = 0.dp,
) {
    // Children stack in order, so the pin, declared after the Surface, is drawn above the icon
    // circle.
    Box(modifier = modifier.size(size)) {
        // Основная иконка
        Surface(
            modifier = Modifier.fillMaxSize(),
            shape = CircleShape,
            color = iconBackgroundColor,
            contentColor = iconColor,
        ) {
            // With a null icon the coloured circle still shows, just empty. The padding shrinks
            // the glyph inside the circle: size 40 dp with iconPadding 8 dp leaves a 24 dp icon.
            if (icon != null) Icon(
                imageVector = icon, contentDescription = null,
                modifier = Modifier.fillMaxSize().padding(iconPadding),
            )
        }

        // Индикатор (PIN)
        if (showPin) Box(
            modifier = Modifier
                .size(12.dp)
                .offset(x = pinXOffset, y = pinYOffset)
                .testTag(PIN_TEST_TAG)
                .background(cardColor, CircleShape)
                .padding(2.dp)
                .background(pinColor, CircleShape)
        )
    }
}
