/*
 * Draws a tappable row with an add icon and an uppercased label, styled from AppTheme and wrapped
 * in a top-start column; the preview shows it with a click that does nothing.
 */
package ru.x5.mrm.composeUiComponents.stack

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
import androidx.compose.ui.tooling.preview.Preview

import ru.x5.mrm.composeResources.AppTheme
import ru.x5.mrm.composeResources.icon.Icon
import ru.x5.mrm.composeUiComponents.ktx.borderBottom
import ru.x5.mrm.resources.R

@Composable
fun AddStackCard(
    onClick: () -> Unit,
    modifier: Modifier = Modifier
) {
    Column (
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // The caller's modifier goes on this Row, not the outer Column. Because clickable comes
        // before padding in the chain, taps on the side padding still fire onClick.
        Row(
            modifier = modifier
                .borderBottom(color = AppTheme.colors.divider)
                .background(AppTheme.colors.surface)
                .clickable { onClick.invoke() }
                .padding(horizontal = AppTheme.dimens.offset.side),
            horizontalArrangement = Arrangement.spacedBy(AppTheme.dimens.offset.dp24),
            verticalAlignment = Alignment.CenterVertically
        ) {
            Icon(
                icon = AppTheme.icons.x24.add,
                contentDescription = null,
                tint = AppTheme.colors.iconAdditional,
                modifier = Modifier.size(AppTheme.dimens.size.icon)
            )
            // Kotlin's uppercase() ignores the device locale. The label's vertical padding sets
            // the row's height, since the Row has no fixed height.
            Text(
                text = stringResource(R.string.add_product_stack).uppercase(),
                style = AppTheme.typography.button,
                color = AppTheme.colors.accent,
                modifier = Modifier.padding(vertical = AppTheme.dimens.offset.dp24)
            )
        }
    }
}

@Preview
@Composable
private fun AddStackCardPreview() {
    // The card is wrapped in AppTheme so the preview renders with the theme's colors, sizes and
    // typography.
    AppTheme {
        AddStackCard(onClick = {})
    }
}
