/*
 * Draws one defect row in which the description fills the free width, is cut to two lines with an
 * ellipsis, and is followed by a check icon only when the item is selected. The code field is
 * never displayed here.
 */
package ru.x5.mrm.returnAndRelocation.shipmentRequests.ui.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview

import ru.x5.mrm.composeResources.AppTheme
import ru.x5.mrm.composeResources.icon.Icon

@Composable
fun ShipmentDefectCard(data: UiShipmentDefectCardData, modifier: Modifier = Modifier) {
    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // A null description shows "-". weight(1f) gives the text all the width the icon leaves,
        // so long text ellipsizes instead of pushing the icon out of the row.
        Text(
            text = data.description ?: "-",
            modifier = Modifier
                .weight(1f),
            color = AppTheme.colors.textPrimary,
            overflow = TextOverflow.Ellipsis,
            maxLines = 2,
            style = AppTheme.typography.body1
        )
        // An unselected row has no trailing icon, so the text then spans the whole row.
        if(data.selected) {
            Icon(
                icon = AppTheme.icons.x24.check,
                modifier = Modifier
                    .padding(start = AppTheme.dimens.offset.dp8),
                tint = AppTheme.colors.accent
            )
        }
    }
}

@Preview
@Composable
private fun ShipmentRecipientCardPreview() {
    AppTheme {
        // Only code and description are passed, so selected defaults to false and the preview
        // shows no check icon.
        ShipmentDefectCard(
            UiShipmentDefectCardData(
                "1", "    Иванова Мария Петровна")
        )
    }
}
