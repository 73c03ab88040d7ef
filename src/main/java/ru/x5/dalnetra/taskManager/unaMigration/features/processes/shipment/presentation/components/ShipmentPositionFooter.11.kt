package ru.x5.dalnetra.taskManager.unaMigration.features.processes.shipment.presentation.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextOverflow
import ru.x5.dalnetra.aura.common.features.products.domain.model.ProductUnit
import ru.x5.dalnetra.aura.common.features.products.presentation.string
import ru.x5.dalnetra.aura.common.ui.ds.components.button.HaloPrimaryLargeButton
import ru.x5.dalnetra.aura.common.ui.ds.components.textField.HaloTextField
import ru.x5.dalnetra.aura.common.ui.ds.components.textField.HaloTextFieldState
import ru.x5.dalnetra.aura.common.ui.ds.theme.HaloTheme
import ru.x5.dalnetra.platform.core.formatting.text.quantityFormatter
import ru.x5.dalnetra.platform.core.formatting.text.weightFormatter
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.shipment.presentation.components.position.model.UiShipmentPosition

// Non-counting block: a row with a read-only quantity field and a ready button.
@Composable
internal fun NonCountingBlock(position: UiShipmentPosition, onReadyClick: () -> Unit) {
    // Cached per quantity value so recomposition does not reformat the text. KG positions go
    // through the weight formatter and every other unit through the quantity formatter.
    val positionQuantity = remember(position.quantity) {
        if (position.product.unit == ProductUnit.KG) weightFormatter().format(position.quantity)
        else quantityFormatter().format(position.quantity)
    }

    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(HaloTheme.spacings.m8),
        horizontalArrangement = Arrangement.spacedBy(HaloTheme.spacings.m8),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // Display only: the no-op onValueChange together with NON_MODIFIABLE means typed input
        // never changes the shown quantity.
        HaloTextField(
            value = positionQuantity,
            onValueChange = {},
            modifier = Modifier
                .weight(1f),
            state = HaloTextFieldState.NON_MODIFIABLE,
            label = {
                Text(text = "Количество")
            },
            trailing = {
                Text(
                    text = position.product.unit.string(),
                    style = HaloTheme.typography.bodyMedium,
                    color = HaloTheme.colors.onSurfaceVariant,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1,
                )
            }
        )

        // Both children use weight(1f), so the field and the button split the row width equally
        // after the m8 gap.
        HaloPrimaryLargeButton(
            onClick = { onReadyClick() },
            modifier = Modifier
                .weight(1f),
        ) {
            Text(text = "Позиция готова к отгрузке")
        }
    }
}
