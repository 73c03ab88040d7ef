/*
 * Shows a full-width box with one filter chip at its top-start corner, labelled with the given
 * text in the theme's onSurface color and labelLarge style; tapping the chip calls
 * onClickGroupSelect.
 */
package ru.x5.dalnetra.analytics.common.ui

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag

import ru.x5.dalnetra.aura.common.ui.ds.components.chip.HaloFilterChip
import ru.x5.dalnetra.aura.common.ui.ds.theme.HaloTheme

@Composable
fun FilterChipBlock(
    modifier: Modifier = Modifier,
    textGroupSelected: String,
    onClickGroupSelect: () -> Unit
) {
    Box(modifier = modifier.fillMaxWidth(), contentAlignment = Alignment.TopStart) {
        // The chip is passed selected = false whatever the text, and theme spacings inset it from
        // the box's start and top edges.
        HaloFilterChip(
            onClick = onClickGroupSelect,
            selected = false,
            modifier = Modifier.padding(start = HaloTheme.spacings.m8, top = HaloTheme.spacings.m4)
        ) {
            // The test tag lets UI tests find the label node.
            Text(
                text = textGroupSelected,
                color = HaloTheme.colors.onSurface,
                style = HaloTheme.typography.labelLarge,
                modifier = Modifier.testTag("FilterChipBlock")
            )
        }
    }
}
