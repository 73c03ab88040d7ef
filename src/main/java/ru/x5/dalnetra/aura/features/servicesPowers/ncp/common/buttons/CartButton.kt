/*
 * Wraps HaloPrimaryLargeButton as a cart button with a fixed color scheme. Click, enabled state,
 * modifier and the optional leading, trailing and main content are passed through unchanged.
 * Content color is always surfaceContainerLowest, and the disabled state shows it over
 * surfaceContainerHigh.
 */
package ru.x5.dalnetra.aura.features.servicesPowers.ncp.common.buttons

import androidx.compose.material3.ButtonColors
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import ru.x5.dalnetra.aura.common.ui.ds.components.button.HaloPrimaryLargeButton
import ru.x5.dalnetra.aura.common.ui.ds.theme.HaloTheme

/**
 * containerColor defaults to the theme primary. Overriding it changes only the enabled background,
 * never the disabled look.
 */
@Composable
internal fun CartButton(
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    onClick: () -> Unit,
    containerColor: Color = HaloTheme.colors.primary,
    leadingContent: (@Composable () -> Unit)? = null,
    trailingContent: (@Composable () -> Unit)? = null,
    content: @Composable () -> Unit,
) {
    HaloPrimaryLargeButton(
        onClick = onClick,
        modifier = modifier,
        enabled = enabled,
        colors = ButtonColors(
            containerColor = containerColor,
            contentColor = HaloTheme.colors.surfaceContainerLowest,
            disabledContainerColor = HaloTheme.colors.surfaceContainerHigh,
            disabledContentColor = HaloTheme.colors.surfaceContainerLowest,
        ),
        leadingContent = leadingContent,
        trailingContent = trailingContent,
        content = content,
    )
}
