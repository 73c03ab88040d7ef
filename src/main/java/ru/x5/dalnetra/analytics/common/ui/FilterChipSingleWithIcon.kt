/*
 * Renders a stateless single-select filter chip whose label gets an index-based accessibility
 * description and which shows a check icon only while selected. Selection and clicks are owned by
 * the caller through isOn and onClick.
 */
package ru.x5.dalnetra.analytics.common.ui

import androidx.compose.foundation.layout.height
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.dp

import ru.x5.dalnetra.aura.common.ui.ds.components.chip.HaloFilterChipSingle
import ru.x5.dalnetra.aura.common.ui.ds.icons.HaloIcons
import ru.x5.dalnetra.aura.common.ui.ds.icons.Icon
import ru.x5.dalnetra.aura.common.ui.ds.icons.x16.checkWithoutCircle
import ru.x5.dalnetra.aura.common.ui.ds.theme.HaloTheme

/**
 * A caller-supplied modifier replaces the default entirely, so the 32.dp height is lost unless the
 * caller adds it again.
 */
@Composable
fun FilterChipSingleWithIcon(
    modifier: Modifier = Modifier.height(32.dp),
    text: String,
    isOn: Boolean,
    index: Int,
    onClick: () -> Unit,
) {
    HaloFilterChipSingle(
        selected = isOn, onClick = onClick,
        modifier = modifier,
        content = {
            val style = HaloTheme.typography.labelLarge
            Text(
                text = text,
                modifier = Modifier.semantics {
                    // Index 2 yields FilterChipSingleWithIcon_2, which tells chips with identical
                    // text apart in the semantics tree.
                    this.contentDescription = "FilterChipSingleWithIcon_$index"
                },
                style = style
            )
            if (isOn) HaloIcons.X16.checkWithoutCircle.Icon(
                contentDescription = null,
            )
        }
    )
}
