/*
 * Provides a large primary-action button that forwards every parameter unchanged to
 * BasicLargeButton. Its colors come from HaloPrimaryLargeButtonDefaults, and its shape and padding
 * from HaloLargeButtonDefaults. A preview template wraps the button with a no-op click and empty
 * content. A preview shows four variants inside HaloThemeFlowColumnPreview: enabled and disabled,
 * each with and without a trailing arrow icon.
 */
package ru.x5.dalnetra.aura.common.ui.ds.components.button

import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.material3.ButtonColors
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.tooling.preview.Preview

import ru.x5.dalnetra.aura.common.ui.ds.components.HaloThemeFlowColumnPreview
import ru.x5.dalnetra.aura.common.ui.ds.icons.HaloIcons
import ru.x5.dalnetra.aura.common.ui.ds.icons.x24.ArrowsArrowLeft
import ru.x5.dalnetra.aura.common.ui.ds.theme.HaloTheme

/**
 * Крупная кнопка основного действия.
 */
@Composable
fun HaloPrimaryLargeButton(
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    colors: ButtonColors = HaloPrimaryLargeButtonDefaults.colors(),
    shape: Shape = HaloLargeButtonDefaults.shape,
    contentPadding: PaddingValues = HaloLargeButtonDefaults.default,
    scaleTextToFit: Boolean = false,
    interactionSource: MutableInteractionSource = remember { MutableInteractionSource() },
    leadingContent: (@Composable () -> Unit)? = null,
    trailingContent: (@Composable () -> Unit)? = null,
    content: @Composable (() -> Unit),
) {
    // Kotlin accepts the positional modifier argument only while modifier stays BasicLargeButton's
    // second parameter, so reordering that signature breaks this call.
    BasicLargeButton(
        onClick = onClick,
        modifier,
        enabled = enabled,
        colors = colors,
        shape = shape,
        contentPadding = contentPadding,
        interactionSource = interactionSource,
        scaleTextToFit = scaleTextToFit,
        leadingContent = leadingContent,
        trailingContent = trailingContent,
        content = content
    )
}

/**
 * The button's trailingContent defaults to null, but trailingIcon defaults to an empty lambda, so
 * the template always passes a non-null trailingContent.
 */
@Composable
fun HaloPrimaryLargeButtonPreviewTemplate(
    enabled: Boolean = true,
    modifier: Modifier = Modifier,
    trailingIcon: @Composable (() -> Unit) = {},
) {
    // The fixed empty content means previews show only the container, its state colors and any
    // trailing icon.
    HaloPrimaryLargeButton(
        onClick = {},
        modifier = modifier,
        enabled = enabled,
        trailingContent = trailingIcon,
        content = {},
    )
}

@Preview
@Composable
private fun HaloPrimaryLargeButtonPreview() {
    HaloThemeFlowColumnPreview {
        HaloPrimaryLargeButtonPreviewTemplate(
            enabled = true,
        )
        // The icon tint is set explicitly per state, onPrimary here and onSurfaceVariant in the
        // disabled variant, instead of coming from the button's colors.
        HaloPrimaryLargeButtonPreviewTemplate(
            enabled = true,
            trailingIcon = {
                Icon(
                    imageVector = HaloIcons.X24.ArrowsArrowLeft,
                    tint = HaloTheme.colors.onPrimary,
                    contentDescription = null,
                )
            },
        )
        HaloPrimaryLargeButtonPreviewTemplate(
            enabled = false,
        )
        HaloPrimaryLargeButtonPreviewTemplate(
            enabled = false,
            trailingIcon = {
                Icon(
                    imageVector = HaloIcons.X24.ArrowsArrowLeft,
                    tint = HaloTheme.colors.onSurfaceVariant,
                    contentDescription = null,
                )
            },
        )
    }
}
