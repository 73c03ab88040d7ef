/*
 * Wraps BasicFilterChip as a single-select filter chip. The caller owns the selected flag and
 * updates it in onClick, while this function only derives the border from that flag and forwards
 * everything else. Colors default to HaloFilterChipSingleDefaults unless overridden.
 */
package ru.x5.dalnetra.aura.common.ui.ds.components.chip

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import ru.x5.dalnetra.aura.common.ui.ds.components.HaloThemeFlowColumnPreview
import ru.x5.dalnetra.aura.common.ui.ds.theme.HaloTheme

/**
 * Halo filter chip with a single selectable state.
 *
 * Unchecked state renders with a 1.dp outline border using [HaloTheme.colors.outline].
 * Selected state drops the border and, with the default colors, repaints with
 * [HaloTheme.colors.primaryContainer].
 *
 * @sample ru.x5.dalnetra.aura.common.ui.ds.components.chip.HaloFilterChipSinglePreview
 */
@Composable
fun HaloFilterChipSingle(
    selected: Boolean,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    colors: HaloFilterChipColors = HaloFilterChipSingleDefaults.colors(),
    content: @Composable RowScope.() -> Unit,
) {
    // The border always uses the theme outline color, whatever colors are passed, so a custom
    // palette does not recolor it.
    val border = if (selected) {
        null
    } else {
        BorderStroke(width = 1.dp, color = HaloTheme.colors.outline)
    }
    // The same selected value drives both the border chosen above and the state passed on to
    // BasicFilterChip.
    BasicFilterChip(
        selected = selected,
        onClick = onClick,
        null,
        modifier = modifier,
        enabled = enabled,
        colors = colors,
        border = border,
        content = content,
    )
}

@Preview
@Composable
private fun HaloFilterChipSinglePreview() {
    // Shows unselected, selected and disabled chips; the disabled one is only shown unselected.
    HaloThemeFlowColumnPreview {
        HaloFilterChipSingle(selected = false, onClick = {}) { Text("Не выбрано") }
        HaloFilterChipSingle(selected = true, onClick = {}) { Text("Выбрано") }
        HaloFilterChipSingle(selected = false, onClick = {}, enabled = false) { Text("Недоступно") }
    }
}
