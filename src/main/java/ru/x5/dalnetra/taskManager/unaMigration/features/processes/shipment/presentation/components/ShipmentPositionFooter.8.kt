package ru.x5.dalnetra.taskManager.unaMigration.features.processes.shipment.presentation.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import ru.x5.dalnetra.aura.common.ui.ds.theme.HaloTheme
import ru.x5.dalnetra.platform.core.formatting.text.DecimalFormat
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.shipment.presentation.components.position.model.UiShipmentPosition

// Draws the formatted quantity of an alcohol set position.
@Composable
internal fun AlcoholSetPositionBlock(
    formatter: DecimalFormat,
    position: UiShipmentPosition.UiAlcoholSetPosition
) {
    // With one child, the row adds no spacing; it only pins the quantity to the leading edge and
    // centres it vertically.
    Row(
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The caller's formatter sets how the quantity reads, since this block adds no rounding or
        // units of its own.
        Text(
            text = formatter.format(position.quantity),
            style = HaloTheme.typography.headlineLarge,
            color = HaloTheme.colors.onSurface
        )
    }
}
