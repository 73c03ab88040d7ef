/*
 * Wraps the design-system filled icon button for the scanner screen. Its background comes from the
 * composition-local container color, and its icon tint switches to primary when checked and to
 * onPrimary otherwise, so a toggled state shows only through icon color.
 */
package ru.x5.dalnetra.aura.common.features.scanner.presentation.components

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import ru.x5.dalnetra.aura.common.features.scanner.presentation.camera.LocalContainerColor
import ru.x5.dalnetra.aura.common.ui.ds.components.iconButton.HaloFilledIconButton
import ru.x5.dalnetra.aura.common.ui.ds.components.iconButton.HaloFilledIconButtonDefaults
import ru.x5.dalnetra.aura.common.ui.ds.theme.HaloTheme

@Composable
internal fun ScannerIconButton(
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    checked: Boolean = false,
    enabled: Boolean = true,
    content: @Composable () -> Unit,
) {

    // The local is read through current inside the colors call, so the background follows the
    // nearest value supplied above this button.
    val localContainerColor = LocalContainerColor

    HaloFilledIconButton(
        onClick = onClick,
        modifier = modifier,
        enabled = enabled,
        colors = HaloFilledIconButtonDefaults.colors(
            containerColor = localContainerColor.current,
            contentColor = if (checked) HaloTheme.colors.primary else HaloTheme.colors.onPrimary
        ),
        content = content,
    )
}
