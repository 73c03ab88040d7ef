/*
 * Wraps HaloIconButton for use on cards. Every argument is passed straight through, and the only
 * change is that the minimum interactive size local is cleared for the wrapped button. The
 * defaults come from HaloCardIconButtonDefaults, whose colors and shape read HaloTheme, so they
 * follow the current theme values.
 */
package ru.x5.dalnetra.aura.common.ui.ds.components.iconButton

import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.material3.IconButtonColors
import androidx.compose.material3.LocalMinimumInteractiveComponentSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.Dp

import ru.x5.dalnetra.aura.common.ui.ds.components.HaloThemeFlowColumnPreview
import androidx.compose.ui.tooling.preview.Preview

/**
 * The interactionSource default is remembered per call site, so press and hover state survive
 * recomposition unless a caller supplies its own source.
 */
@Composable
fun HaloCardIconButton(
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    interactionSource: MutableInteractionSource = remember { MutableInteractionSource() },
    colors: IconButtonColors = HaloCardIconButtonDefaults.colors(),
    shape: Shape = HaloCardIconButtonDefaults.shape,
    content: @Composable (() -> Unit),
) {
    // Card buttons drop the minimum touch target so they fit tightly inside cards
    CompositionLocalProvider(LocalMinimumInteractiveComponentSize provides Dp.Unspecified) {
        // Dp.Unspecified applies only to this subtree, and composables outside the provider keep
        // the ambient minimum size.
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
}

@Composable
@Preview
private fun HaloCardIconButtonPreview() {
    HaloThemeFlowColumnPreview {
    }
}
