/*
 * Renders a large tertiary button by passing every argument to BasicLargeButton and adding a 1dp
 * outline, drawn along the button's shape, to the caller's modifier. The outline colour defaults
 * to the enabled or disabled border colour in HaloTertiaryLargeButtonDefaults. A preview template
 * and a preview show the enabled and disabled states.
 */
package ru.x5.dalnetra.aura.common.ui.ds.components.button

import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.material3.ButtonColors
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawWithCache
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.drawOutline
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.unit.dp

import ru.x5.dalnetra.aura.common.ui.ds.components.HaloThemeFlowColumnPreview
import ru.x5.dalnetra.aura.common.ui.ds.icons.HaloIcons
import ru.x5.dalnetra.aura.common.ui.ds.icons.x24.Share

@Composable
fun HaloTertiaryLargeButton(
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    colors: ButtonColors = HaloTertiaryLargeButtonDefaults.colors(),
    shape: Shape = HaloLargeButtonDefaults.shape,
    borderColor: Color = if (enabled) {
        // Kotlin lets this default read the earlier enabled parameter; if a caller passes
        // borderColor explicitly, it no longer changes with enabled.
        HaloTertiaryLargeButtonDefaults.enabledBorderColor
    } else {
        HaloTertiaryLargeButtonDefaults.disabledBorderColor
    },
    contentPadding: PaddingValues = HaloLargeButtonDefaults.default,
    interactionSource: MutableInteractionSource = remember { MutableInteractionSource() },
    leadingContent: @Composable (() -> Unit)? = null,
    trailingContent: @Composable (() -> Unit)? = null,
    content: @Composable (() -> Unit),
) {
    // The border modifier is chained after the caller's modifier, so it measures and draws at
    // whatever size the caller's modifiers leave.
    BasicLargeButton(
        onClick = onClick,
        // 1dp border drawn along the button's shape outline
        modifier = modifier.drawWithCache {
            // The outline is built in the cache block from the current size and layout direction,
            // so it is not rebuilt on every draw.
            val outline = shape.createOutline(size, layoutDirection, this)
            // onDrawBehind paints before the content of the element that carries this modifier.
            onDrawBehind {
                // A Stroke is centred on the outline path, so half of the 1dp width falls outside
                // the shape's edge.
                drawOutline(
                    outline = outline,
                    color = borderColor,
                    style = Stroke(width = 1.dp.toPx()),
                )
            }
        },
        enabled = enabled,
        colors = colors,
        shape = shape,
        contentPadding = contentPadding,
        interactionSource = interactionSource,
        leadingContent = leadingContent,
        trailingContent = trailingContent,
        content = content,
    )
}

/**
 * Shows the button with a trailing share icon, which has no content description, and the label
 * "Button".
 */
@Composable
fun HaloTertiaryLargeButtonPreviewTemplate(
    enabled: Boolean = true,
) {
    HaloTertiaryLargeButton(
        onClick = {},
        enabled = enabled,
        trailingContent = { Icon(imageVector = HaloIcons.X24.Share, contentDescription = null) },
    ) {
        Text(text = "Button")
    }
}

@Composable
private fun HaloTertiaryLargeButtonPreview() {
    // Both states appear together in one flow column for side-by-side comparison.
    HaloThemeFlowColumnPreview {
        HaloTertiaryLargeButtonPreviewTemplate(enabled = true)
        HaloTertiaryLargeButtonPreviewTemplate(enabled = false)
    }
}
