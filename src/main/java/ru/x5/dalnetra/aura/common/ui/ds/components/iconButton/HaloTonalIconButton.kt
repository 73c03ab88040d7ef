package ru.x5.dalnetra.aura.common.ui.ds.components.iconButton

import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Settings
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButtonColors
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.tooling.preview.Preview
import ru.x5.dalnetra.aura.common.ui.ds.components.HaloThemeFlowColumnPreview

/**
 * Halo tonal icon button. Default container is `primaryContainer` with `onPrimaryContainer`
 * content; everything else is delegated to [HaloIconButton].
 *
 * @param onClick callback invoked when the user presses the button.
 * @param modifier the [Modifier] to be applied to the button.
 * @param enabled whether the button is enabled.
 * @param interactionSource the [MutableInteractionSource] of the button.
 * @param colors [IconButtonColors] that will be used to resolve the colors for this button.
 * @param shape the [Shape] of the button.
 * @param content the icon content.
 */
@Composable
fun HaloTonalIconButton(
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    interactionSource: MutableInteractionSource = remember { MutableInteractionSource() },
    colors: IconButtonColors = HaloTonalIconButtonDefaults.colors(),
    shape: Shape = HaloTonalIconButtonDefaults.shape,
    content: @Composable () -> Unit,
) {
    // This wrapper adds no behavior of its own. It only swaps in the tonal color and shape
    // defaults, so everything else follows HaloIconButton.
    HaloIconButton(
        onClick = onClick,
        modifier = modifier,
        enabled = enabled,
        interactionSource = interactionSource,
        colors = colors,
        shape = shape,
        content = content,
    )
}

/**
 * Shows the tonal button enabled and disabled side by side, so both default color pairs can be
 * checked.
 */
@Preview
@Composable
private fun TonalIconButtonPreview() {
    HaloThemeFlowColumnPreview {
        HaloTonalIconButton(onClick = {}) { Icon(Icons.Default.Settings, contentDescription = null) }
        // Disabled state takes the surface-container colors from
        // HaloTonalIconButtonDefaults.colors.
        HaloTonalIconButton(onClick = {}, enabled = false) {
            Icon(Icons.Default.Settings, contentDescription = null)
        }
    }
}
