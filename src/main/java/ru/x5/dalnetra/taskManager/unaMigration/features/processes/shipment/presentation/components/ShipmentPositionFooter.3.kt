package ru.x5.dalnetra.taskManager.unaMigration.features.processes.shipment.presentation.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Row
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Edit
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import ru.x5.dalnetra.aura.common.ui.ds.theme.HaloTheme
import ru.x5.dalnetra.platform.core.formatting.text.DecimalFormat
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.shipment.presentation.components.position.model.UiShipmentPosition

// Content of the internal marking block: a row with the formatted quantity
// and an edit button.
@Composable
internal fun BoxScope.InternalMarkingPositionContent(
    quantityFormatter: DecimalFormat,
    position: UiShipmentPosition.UiInternalMarkingPosition,
    onEditClick: () -> Unit,
) {
    // Vertical centring keeps the icon level with the large quantity text.
    Row(
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // How the quantity is rendered, such as decimal places and separators, comes entirely from
        // the caller's quantityFormatter.
        Text(
            text = quantityFormatter.format(position.quantity),
            style = HaloTheme.typography.headlineLarge,
            color = HaloTheme.colors.onSurface,
        )
        // The button holds no edit logic of its own; each tap only calls onEditClick, so the
        // caller decides what editing does.
        IconButton(
            onClick = onEditClick,
            content = { Icon(Icons.Filled.Edit, null) }
        )
    }
}
