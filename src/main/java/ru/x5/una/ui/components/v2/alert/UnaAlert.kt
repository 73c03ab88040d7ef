/*
 * Renders a tinted alert card: a surface filled with a faint version of one accent color, holding
 * a top-aligned row of an optional leading icon, a text column, and an optional trailing icon.
 * Icons draw in the full accent color, while the label keeps the theme's primary content color.
 * Every slot is optional and is skipped when null.
 */
package ru.x5.una.ui.components.v2.alert

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.Info
import androidx.compose.material3.Icon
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
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import ru.x5.una.ui.theme.v2.UnaThemeV2

/**
 * Alpha applied to the accent color for the surface fill, so the background is a 10% tint while
 * icons use the full color.
 */
private const val BACKGROUND_COLOR_ALPHA = 0.1f

@Composable
fun UnaAlert(
    label: AnnotatedString?,
    additionalContent: @Composable (() -> Unit)? = null,
    modifier: Modifier = Modifier,
    leadingIcon: @Composable (() -> Unit)? = null,
    trailingIcon: @Composable (() -> Unit)? = null,
    bottomContent: @Composable (() -> Unit)? = null,
    color: Color = UnaThemeV2.colors.info,
    shape: Shape = UnaThemeV2.shapes.large,
    border: BorderStroke? = null
) {
    // Zero tonal and shadow elevation keep the fill exactly the tinted color; the border is drawn
    // only when non-null.
    Surface(
        modifier = modifier,
        shape = shape,
        color = color.copy(alpha = BACKGROUND_COLOR_ALPHA),
        contentColor = color,
        tonalElevation = 0.dp,
        shadowElevation = 0.dp,
        border = border
    ) {
        Row(
            modifier = Modifier
                .padding(UnaThemeV2.dimens.dp12),
            horizontalArrangement = Arrangement.spacedBy(UnaThemeV2.dimens.dp12),
            verticalAlignment = Alignment.Top
        ) {
            // Icons take the accent color through LocalContentColor; a null slot emits nothing, so
            // spacedBy adds no 12dp gap for it.
            CompositionLocalProvider(LocalContentColor provides color) {
                leadingIcon?.invoke()
            }
            // weight(1f) gives the column all width left after the icons, pushing the trailing
            // icon to the end edge.
            Column(
                modifier = Modifier.weight(1f),
                verticalArrangement = Arrangement.spacedBy(UnaThemeV2.dimens.dp4),
                horizontalAlignment = Alignment.Start
            ) {
                // The label uses contentPrimary rather than the accent color; a null label leaves
                // only the slots below.
                label?.let {
                    Text(
                        text = it,
                        color = UnaThemeV2.colors.contentPrimary,
                        style = UnaThemeV2.typography.titleMedium
                    )
                }
                // Additional and bottom content stack under the label in this order, 4dp apart.
                additionalContent?.invoke()
                bottomContent?.invoke()
            }
            CompositionLocalProvider(LocalContentColor provides color) {
                trailingIcon?.invoke()
            }
        }
    }
}

@Preview(showSystemUi = true)
@Preview(showBackground = true)
@Composable
private fun InfoMarkPreview() {
    UnaThemeV2 {
        Box(
            modifier = Modifier.fillMaxSize(),
            contentAlignment = Alignment.Center
        ) {
            // Shows only a label and leading icon, with the default info color and large shape.
            UnaAlert(
                label = AnnotatedString("Подсказка"),
                leadingIcon = {
                    Icon(
                        imageVector = Icons.Outlined.Info,
                        contentDescription = null
                    )
                }
            )
        }
    }
}
