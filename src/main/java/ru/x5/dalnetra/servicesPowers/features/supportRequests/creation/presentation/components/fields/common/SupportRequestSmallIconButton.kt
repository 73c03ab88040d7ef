/*
 * Small filled icon button for the support-request creation form: it wraps the Material 3
 * FilledIconButton at a fixed 32 dp size and, unless the caller passes colors, uses
 * primary-container colors from HaloTheme when enabled and surface colors when disabled. The
 * private helper maps these theme colors into IconButtonColors.
 */
package ru.x5.dalnetra.servicesPowers.features.supportRequests.creation.presentation.components.fields.common

import androidx.compose.foundation.layout.size
import androidx.compose.material3.FilledIconButton
import androidx.compose.material3.IconButtonColors
import androidx.compose.material3.IconButtonDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

import ru.x5.dalnetra.aura.common.ui.ds.theme.HaloTheme

@Composable
internal fun SupportRequestSmallIconButton(
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    colors: IconButtonColors = supportRequestSmallIconButtonColors(),
    content: @Composable () -> Unit,
) {
    // The 32 dp size is chained after the caller's modifier, so a size the caller already set
    // takes precedence.
    FilledIconButton(
        onClick = onClick,
        modifier = modifier.size(32.dp),
        enabled = enabled,
        colors = colors,
        content = content,
    )
}

/**
 * Default arguments read HaloTheme during composition, which is why this helper is itself
 * composable.
 */
@Composable
private fun supportRequestSmallIconButtonColors(
    containerColor: Color = HaloTheme.colors.primaryContainer,
    contentColor: Color = HaloTheme.colors.onPrimaryContainer,
    disabledContainerColor: Color = HaloTheme.colors.surfaceContainerHigh,
    disabledContentColor: Color = HaloTheme.colors.onSurfaceVariant,
): IconButtonColors =
    IconButtonDefaults.filledIconButtonColors(
        containerColor = containerColor,
        contentColor = contentColor,
        disabledContainerColor = disabledContainerColor,
        disabledContentColor = disabledContentColor,
    )
