package ru.x5.dalnetra.taskManager.unaMigration.features.processes.shipment.presentation.components

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Row
import androidx.compose.runtime.Composable
import androidx.compose.material3.Text
import androidx.compose.ui.Alignment
import ru.x5.dalnetra.aura.common.ui.ds.theme.HaloTheme
import ru.x5.dalnetra.platform.core.formatting.text.DecimalFormat
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.shipment.presentation.components.position.model.UiShipmentPosition

// Formatted quantity of an alcohol position, vertically centered in a row inside its box.
@Composable
private fun BoxScope.AlcoholPositionQuantity(formatter: DecimalFormat, position: UiShipmentPosition.UiAlcoholPosition) {
    // Any later siblings of the quantity text in this Row share its vertical center line.
    Row(
        verticalAlignment = Alignment.CenterVertically
    ) {
        val quantity = position.quantity
        // The shown text comes entirely from the caller's formatter; this composable adds no
        // rounding, unit or fallback of its own.
        Text(
            text = formatter.format(quantity),
            color = HaloTheme.colors.onSurface,
            style = HaloTheme.typography.headlineLarge,
        )
    }
}
