/*
 * Draws a full-width row that adds a product stack, with a plus icon and the uppercase label
 * beside it, and calls onClick when tapped. The caller's modifier styles the row, not the outer
 * column.
 */
package ru.x5.mrm.commonScanner.single.ui.component

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource

import ru.x5.mrm.composeResources.AppTheme
import ru.x5.mrm.composeResources.icon.Icon
import ru.x5.mrm.composeUiComponents.ktx.borderBottom
import ru.x5.mrm.resources.R

@Composable
fun AddStackCard(onClick: () -> Unit, modifier: Modifier = Modifier) {
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // Modifier order matters. The divider and background are drawn first, and clickable comes
        // before padding, so the whole padded row, not just its content, reacts to taps.
        Row(
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.spacedBy(AppTheme.dimens.offset.dp24),
            modifier = modifier
                .borderBottom(AppTheme.colors.divider)
                .background(AppTheme.colors.surface)
                .clickable { onClick() }
                .padding(horizontal = AppTheme.dimens.offset.side)
        ) {
            Icon(
                AppTheme.icons.x24.add,
                modifier = Modifier.size(AppTheme.dimens.size.icon),
                tint = AppTheme.colors.iconAdditional
            )
            // The text's vertical padding sets the row's height. The row itself adds only
            // horizontal side padding.
            Text(
                modifier = Modifier.padding(vertical = AppTheme.dimens.offset.dp24),
                text = stringResource(R.string.add_product_stack).uppercase(),
                style = AppTheme.typography.button,
                color = AppTheme.colors.accent
            )
        }
    }
}
