/*
 * Draws a small tertiary button by handing everything to BasicSmallButton and adding a dashed 1dp
 * outline that follows the button's shape. The outline colour comes from the enabled flag unless
 * the caller passes one. The preview part renders the button enabled and disabled side by side.
 */
package ru.x5.dalnetra.aura.common.ui.ds.components.button

import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.material3.ButtonColors
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawWithCache
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathEffect
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.drawOutline
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import ru.x5.dalnetra.aura.common.ui.ds.components.HaloThemeFlowColumnPreview

/**
 * The default borderColor is computed from the enabled argument, so passing only enabled = false
 * picks the disabled border colour. A borderColor passed explicitly is used in both states.
 */
@Composable
fun HaloTertiarySmallButton(
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    colors: ButtonColors = HaloTertiarySmallButtonDefaults.colors(),
    shape: Shape = HaloSmallButtonDefaults.shape,
    borderColor: Color = if (enabled) HaloTertiarySmallButtonDefaults.enabledBorderColor else HaloTertiarySmallButtonDefaults.disabledBorderColor,
    interactionSource: MutableInteractionSource = remember { MutableInteractionSource() },
    leadingContent: (@Composable () -> Unit)? = null,
    trailingContent: (@Composable () -> Unit)? = null,
    content: @Composable () -> Unit,
) {

    BasicSmallButton(
        onClick,
        modifier.drawWithCache {
            // The outline is built in the cache scope, so it is not rebuilt on every draw pass,
            // and it uses the same shape that BasicSmallButton receives.
            val outline = shape.createOutline(size, layoutDirection, this)

            // Dashed 1dp border drawn behind the button content
            onDrawBehind {
                // The dash intervals are raw pixels, 10 on and 10 off, so on-screen dash length
                // changes with screen density while the width stays 1dp. The stroke is centred on
                // the outline, so half of its width falls outside the shape.
                drawOutline(
                    outline,
                    color = borderColor,
                    style = Stroke(
                        width = 1.dp.toPx(),
                        pathEffect = PathEffect.dashPathEffect(floatArrayOf(10f, 10f), 0f)
                    )
                )
            }
        },
        enabled = enabled,
        colors = colors,
        shape = shape,
        interactionSource = interactionSource,
        leadingContent = leadingContent,
        trailingContent = trailingContent,
        content = content
    )
}

// region Preview
@Composable
fun TertiarySmallButtonPreviewTemplate(
    enabled: Boolean = true,
) {
    // Fixed sample button with a no-op click, a ">" trailing label and the text "Button".
    HaloTertiarySmallButton(
        onClick = {},
        enabled = enabled,
        trailingContent = {
            Text(text = ">")
        },
        content = {
            Text(text = "Button")
        },
    )
}

/**
 * Both states share one preview column, so the enabled and disabled borders and colours can be
 * compared directly.
 */
@Composable
@Preview
private fun HaloTertiarySmallButtonPreview() = HaloThemeFlowColumnPreview {
    TertiarySmallButtonPreviewTemplate(
        enabled = true,
    )

    TertiarySmallButtonPreviewTemplate(
        enabled = false,
    )
}
// endregion
