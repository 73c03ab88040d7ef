/*
 * Draws a selectable filter chip on top of a Material3 Button, using the theme's shape, spacing
 * and label text style. The `selected` flag picks between the normal and selected container and
 * content colors, while the disabled colors are the same either way. Inside the button, the
 * caller's content sits in a weighted row between two spacers, and the trailing slot, if any,
 * comes last.
 */
package ru.x5.dalnetra.aura.common.ui.ds.components.chip

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.LocalMinimumInteractiveComponentSize
import androidx.compose.material3.ProvideTextStyle
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp

import ru.x5.dalnetra.aura.common.ui.ds.theme.HaloTheme

@Composable
internal fun BasicFilterChip(
    selected: Boolean,
    onClick: () -> Unit,
    trailingContent: (@Composable () -> Unit)?,
    modifier: Modifier = Modifier,
    enabled: Boolean,
    colors: HaloFilterChipColors,
    border: BorderStroke?,
    content: @Composable RowScope.() -> Unit,
) {
    // Setting the minimum interactive size to Unspecified drops the default touch-target
    // enlargement, so the chip keeps the button's own measured height.
    CompositionLocalProvider(LocalMinimumInteractiveComponentSize provides Dp.Unspecified) {
        // Asking for the maximum intrinsic width sizes the button to its content's preferred width
        // rather than stretching it.
        Button(
            onClick = onClick,
            modifier = modifier.width(IntrinsicSize.Max),
            enabled = enabled,
            shape = HaloTheme.shapes.large,
            colors = ButtonDefaults.buttonColors(
                containerColor = if (selected) colors.selectedContainerColor else colors.containerColor,
                contentColor = if (selected) colors.selectedContentColor else colors.contentColor,
                disabledContainerColor = colors.disabledContainerColor,
                disabledContentColor = colors.disabledContentColor,
            ),
            border = border,
            contentPadding = PaddingValues(HaloTheme.spacings.m3),
        ) {
            // This adds to the m3 content padding, so the leading gap is twice m3.
            Spacer(Modifier.width(HaloTheme.spacings.m3))

            ProvideTextStyle(HaloTheme.typography.labelLarge) {
                // With fill = false the row can shrink when space is tight, which leaves room for
                // the trailing slot, but it never stretches to fill spare width.
                Row(
                    modifier = Modifier.weight(1f, fill = false),
                    horizontalArrangement = Arrangement.spacedBy(HaloTheme.spacings.m4),
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    content()
                }
            }

            // With no trailing slot, the end gap is m3, matching the leading spacer; otherwise it
            // is m4.
            Spacer(Modifier.width(if (trailingContent == null) HaloTheme.spacings.m3 else HaloTheme.spacings.m4))

            trailingContent?.invoke()
        }
    }
}
