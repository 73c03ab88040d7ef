package ru.x5.mrm.returnAndRelocation.shipment.ui.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Edit
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import java.text.DecimalFormat
import ru.x5.mrm.composeResources.AppTheme
import ru.x5.mrm.returnAndRelocation.shipment.ui.components.position.model.UiShipmentPosition

// Content of the internal marking position block: a row with the
// formatted quantity text and the edit icon button.
@Composable
private fun internalMarkingPositionBlockContent(
    quantityFormatter: DecimalFormat,
    position: UiShipmentPosition.UiInternalMarkingPosition,
    onEditClick: () -> Unit,
) {
    // Start arrangement keeps the edit icon directly after the quantity text.
    Row(
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.Start,
    ) {
        // The caller's formatter sets the decimals and grouping, so this quantity renders the same
        // way as wherever else that formatter is used.
        Text(
            text = quantityFormatter.format(position.quantity),
            style = AppTheme.typography.h4,
            color = AppTheme.colors.textPrimary
        )

        // IconButton enlarges the touch target beyond the icon's drawn size.
        IconButton(
            onClick = onEditClick
        ) {
            Icon(
                imageVector = Icons.Default.Edit,
                contentDescription = null
            )
        }
    }
}
