/*
 * Wraps BasicFilterChip as a borderless filter chip whose trailing slot holds a
 * BasicFilterChipIconBox, passing it both icons, the selection and enabled state and its own
 * colors. The chip never changes its own selection: the caller holds `selected` and flips it in
 * `onClick`, as the preview does with remembered state.
 */
package ru.x5.dalnetra.aura.common.ui.ds.components.chip

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.tooling.preview.Preview

import ru.x5.dalnetra.aura.common.ui.ds.components.HaloThemeFlowColumnPreview
import ru.x5.dalnetra.aura.common.ui.ds.icons.HaloIcons
import ru.x5.dalnetra.aura.common.ui.ds.icons.x16.chevron1Down
import ru.x5.dalnetra.aura.common.ui.ds.icons.x16.close

/**
 * Because `iconBoxColors` defaults from `colors.selectedContentColor`, passing custom chip colors
 * also retints the icon box's selected icon unless `iconBoxColors` is given too. When
 * `onTrailingClick` is left null, null is what the icon box receives.
 */
@Composable
fun HaloFilterChip(
    selected: Boolean,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    trailingIcon: ImageVector = HaloIcons.X16.chevron1Down,
    selectedIcon: ImageVector = HaloIcons.X16.close,
    onTrailingClick: (() -> Unit)? = null,
    colors: HaloFilterChipColors = HaloFilterChipDefaults.colors(),
    iconBoxColors: HaloFilterChipIconBoxColors = HaloFilterChipDefaults.iconBoxColors(selectedContentColor = colors.selectedContentColor),
    content: @Composable RowScope.() -> Unit,
) {
    // The icon box takes its own onTrailingClick, separate from the chip's onClick.
    BasicFilterChip(
        selected = selected,
        onClick = onClick,
        modifier = modifier,
        enabled = enabled,
        colors = colors,
        trailingContent = {
            BasicFilterChipIconBox(
                icon = trailingIcon,
                selectedIcon = selectedIcon,
                selected = selected,
                enabled = enabled,
                // Icon box colors default to the chip's selected content color
                iconBoxColors = iconBoxColors,
                onClick = onTrailingClick
            )
        },
        border = null,

        content = content
    )
}

@Preview
@Composable
private fun HaloFilterChipPreview() {
    HaloThemeFlowColumnPreview {
        // `remember` keeps the flag across recompositions; a plain `mutableStateOf` here would
        // reset to false each time the preview recomposes.
        var selected by remember { mutableStateOf(false) }

        HaloFilterChip(
            selected = selected,
            onClick = { selected = !selected },
            content = { Text("Chip") }
        )
    }
}
