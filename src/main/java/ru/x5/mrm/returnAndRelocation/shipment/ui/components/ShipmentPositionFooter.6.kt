package ru.x5.mrm.returnAndRelocation.shipment.ui.components

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Row
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import java.text.DecimalFormat
import ru.x5.mrm.composeResources.AppTheme
import ru.x5.mrm.returnAndRelocation.shipment.ui.components.position.model.UiShipmentPosition

// Content of the inner box of an alcohol position block: the formatted quantity.
@Composable
private fun BoxScope.AlcoholPositionQuantity(
    formatter: DecimalFormat,
    position: UiShipmentPosition.UiAlcoholPosition,
) {
    // The BoxScope receiver means this can only be called inside a Box; the row gets no Box
    // alignment.
    Row(verticalAlignment = Alignment.CenterVertically) {
        // The caller's formatter sets the quantity's decimal places, rounding and grouping.
        Text(
            text = formatter.format(position.quantity),
            style = AppTheme.typography.h4,
            color = AppTheme.colors.textPrimary,
        )
    }
}
