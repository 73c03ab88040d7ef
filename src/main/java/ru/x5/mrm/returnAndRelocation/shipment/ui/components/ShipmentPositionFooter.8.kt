package ru.x5.mrm.returnAndRelocation.shipment.ui.components

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Row
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.material3.Text
import java.text.DecimalFormat
import ru.x5.mrm.composeResources.AppTheme
import ru.x5.mrm.returnAndRelocation.shipment.ui.components.position.model.UiShipmentPosition

// Inner box content of the alcohol set position block: the formatted quantity in a row.
@Composable
private fun BoxScope.AlcoholSetPositionBlockInnerBox(
    formatter: DecimalFormat,
    position: UiShipmentPosition.UiAlcoholSetPosition
) {
    // No Modifier.align is applied, so placement inside the box follows the enclosing Box's
    // contentAlignment.
    Row(
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Digits, rounding and grouping come entirely from the caller's DecimalFormat, so the same
        // quantity can render differently per pattern or locale.
        Text(
            text = formatter.format(position.quantity),
            style = AppTheme.typography.h4,
            color = AppTheme.colors.textPrimary
        )
    }
}
