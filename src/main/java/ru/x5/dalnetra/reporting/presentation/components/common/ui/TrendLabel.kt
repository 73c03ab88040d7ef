/*
 * Draws a trend badge: a label with the given background that holds an icon and a value text, both
 * tinted with textColor. Each piece carries a test tag so UI tests can find it.
 */
package ru.x5.dalnetra.reporting.presentation.components.common.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

import ru.x5.dalnetra.aura.common.ui.ds.components.label.HaloMediumLabel
import ru.x5.dalnetra.aura.common.ui.ds.icons.Icon
import androidx.compose.material3.Icon
import ru.x5.dalnetra.aura.common.ui.ds.theme.HaloTheme

/**
 * Компонент ярлыка тренда
 */
@Composable
fun TrendLabel(
    value: String,
    backgroundColor: Color,
    textColor: Color,
    icon: ImageVector,
    modifier: Modifier = Modifier
) {
    // The content colour is the theme's onSurface, but the icon and the text below set textColor
    // themselves, so textColor is what shows.
    HaloMediumLabel(
        backgroundColor = backgroundColor,
        contentColor = HaloTheme.colors.onSurface,
        modifier = modifier
    ) {
        Row(
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // With a null contentDescription, accessibility services skip the icon and read only
            // the value text.
            Icon(
                imageVector = icon,
                contentDescription = null,
                modifier = Modifier
                    .size(16.dp)
                    .testTag("TrendLabel_Icon"),
                tint = textColor,
            )
        }

        // The text comes after the Row rather than inside it, so the Row holds only the icon.
        Text(
            value,
            modifier = Modifier.testTag("TrendLabel_Value"),
            color = textColor,
            textAlign = TextAlign.Center,
            style = HaloTheme.typography.labelMedium,
        )
    }
}
