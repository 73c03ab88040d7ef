/*
 * Draws a fixed skeleton of the task card in one Column: a short status bar, a full-width name
 * bar, then a row with a square photo block beside two text bars. Each block is an empty Spacer
 * marked with placeholder(visible = true), so sizes are fixed in dp and the gaps come from theme
 * spacings.
 */
package ru.x5.dalnetra.taskManager.features.tasks.details.commonV2.presentation.components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CornerSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.unit.dp
import ru.x5.dalnetra.aura.common.ui.ds.components.placeholder.placeholder
import ru.x5.dalnetra.aura.common.ui.ds.theme.HaloTheme

/**
 * The task card while its data loads: placeholder blocks where the status, the name and the executor stand.
 */
@Composable
fun TaskInfoPlaceholder(modifier: Modifier = Modifier) {
    // Only the bottom corners are rounded, as the top corners of xxLarge are set to 0 dp; padding
    // comes after clip and background, so it insets the blocks inside the coloured area.
    Column(
        modifier = modifier
            .clip(HaloTheme.shapes.xxLarge.copy(topStart = CornerSize(0.dp), topEnd = CornerSize(0.dp)))
            .background(HaloTheme.colors.surfaceContainerLow)
            .padding(horizontal = HaloTheme.spacings.m8)
            .padding(bottom = HaloTheme.spacings.m4),
    ) {
        Spacer(Modifier.width(96.dp).height(24.dp).placeholder(visible = true))
        Spacer(modifier = Modifier.height(HaloTheme.spacings.m8))
        Spacer(Modifier.fillMaxWidth().height(28.dp).placeholder(visible = true))
        Spacer(modifier = Modifier.height(HaloTheme.spacings.m8))
        Row {
            // 40 dp square for the executor's photo, beside bars of 160×20 and 96×16 dp split by
            // an m2 gap.
            Spacer(Modifier.size(40.dp).placeholder(visible = true))
            Spacer(modifier = Modifier.width(HaloTheme.spacings.m6))
            Column {
                Spacer(Modifier.width(160.dp).height(20.dp).placeholder(visible = true))
                Spacer(modifier = Modifier.height(HaloTheme.spacings.m2))
                Spacer(Modifier.width(96.dp).height(16.dp).placeholder(visible = true))
            }
        }
    }
}
