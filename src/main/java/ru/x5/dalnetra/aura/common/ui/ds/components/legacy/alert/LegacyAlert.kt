/*
 * Draws a flat, tinted alert card. A Surface is filled with the accent color at low alpha and
 * holds a row made of an optional leading icon, a column of texts and extra content, and an
 * optional trailing icon. Any slot that is null draws nothing.
 */
package ru.x5.dalnetra.aura.common.ui.ds.components.legacy.alert

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.LocalContentColor
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.unit.dp
import ru.x5.dalnetra.aura.common.ui.ds.components.HaloThemeFlowColumnPreview
import ru.x5.dalnetra.aura.common.ui.ds.theme.HaloTheme

/**
 * Legacy Alert component from the Una UI kit.
 *
 * This component was imported AS-IS from the legacy design system
 * for the KMP migration period.
 *
 * **Migration note:** New code should use dedicated Halo components instead.
 */
@Deprecated("Import of Una component AS-IS for KMP migration. Use a new Halo component instead.")
@Composable
fun LegacyAlert(
    label: AnnotatedString?,
    additionalText: AnnotatedString?,
    modifier: Modifier = Modifier,
    leadingIcon: @Composable (() -> Unit)? = null,
    trailingIcon: @Composable (() -> Unit)? = null,
    bottomContent: @Composable (() -> Unit)? = null,
    color: Color = HaloTheme.colors.ext.color5High,
    shape: Shape = HaloTheme.shapes.large,
    border: BorderStroke? = null,
) {
    // copy replaces alpha rather than scaling it, so any input color, opaque or half-transparent,
    // ends up at alpha 0.1 for the fill.
    val backgroundColor = color.copy(alpha = BACKGROUND_COLOR_ALPHA)
    // A shadowElevation of 0 keeps the card flat, and a border is drawn only when one is passed.
    Surface(
        modifier = modifier,
        shape = shape,
        color = backgroundColor,
        contentColor = color,
        shadowElevation = 0.dp,
        border = border,
    ) {
        Row(
            modifier = Modifier.padding(HaloTheme.spacings.m6),
            horizontalArrangement = Arrangement.spacedBy(HaloTheme.spacings.m6),
            verticalAlignment = Alignment.Top,
        ) {
            // The icons read the full-strength accent color through LocalContentColor, so icon
            // composables that use it match the tint.
            CompositionLocalProvider(LocalContentColor provides color) {
                leadingIcon?.invoke()
            }
            // weight(1f) gives the column all the width the icons leave free, which pushes the
            // trailing icon to the end edge.
            Column(
                modifier = Modifier.weight(1f),
                verticalArrangement = Arrangement.spacedBy(HaloTheme.spacings.m2),
                horizontalAlignment = Alignment.Start,
            ) {
                // The explicit theme color keeps the text from taking the accent content color
                // that the Surface provides.
                label?.let { labelText ->
                    Text(
                        text = labelText,
                        color = HaloTheme.colors.onSurface,
                        style = HaloTheme.typography.titleMedium,
                    )
                }
                additionalText?.let { additionalTextText ->
                    Text(
                        text = additionalTextText,
                        color = HaloTheme.colors.onSurfaceVariant,
                        style = HaloTheme.typography.bodyMedium,
                    )
                }
                // Extra content sits below the texts, with the same m2 gap between items.
                bottomContent?.invoke()
            }
            CompositionLocalProvider(LocalContentColor provides color) {
                trailingIcon?.invoke()
            }
        }
    }
}

/**
 * This is the fill opacity applied to the accent color.
 */
private const val BACKGROUND_COLOR_ALPHA = 0.1f

/**
 * This preview shows only the two texts, with the default color and shape and no icons.
 */
@Composable
private fun InfoMarkPreview() {
    HaloThemeFlowColumnPreview {
        LegacyAlert(
            label = AnnotatedString("Label"),
            additionalText = AnnotatedString("Additional text"),
        )
    }
}
