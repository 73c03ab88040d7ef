package ru.x5.mrm.returnAndRelocation.shipment.ui.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import ru.x5.mrm.composeResources.AppTheme
import ru.x5.mrm.composeUiComponents.button.AppPrimaryButton
import ru.x5.mrm.composeUiComponents.product.string
import ru.x5.mrm.composeUiComponents.textfield.AppTextFieldDefaults
import ru.x5.mrm.composeUiComponents.textfield.AppTextFieldNonEditable
import ru.x5.mrm.core.model.ProductUnit
import ru.x5.mrm.core.utils.quantityFormatter
import ru.x5.mrm.core.utils.weightFormatter
import ru.x5.mrm.resources.R
import ru.x5.mrm.returnAndRelocation.shipment.ui.components.position.model.UiShipmentPosition

// Lays out the quantity field and the ready button in a row for a shipment position.
@Composable
private fun NonCountingBlock(position: UiShipmentPosition, onReadyClick: () -> Unit) {
    // Weight products get the weight format, everything else the plain quantity format
    val positionQuantity = remember(position.quantity) {
        // The remembered text is keyed on quantity alone, so it is rebuilt when the quantity
        // changes; a change of unit by itself reuses the cached string.
        when (position.product.unit) {
            ProductUnit.KG -> weightFormatter().format(position.quantity)
            else -> quantityFormatter().format(position.quantity)
        }
    }
    // The same side offset serves as both outer padding and the gap between children, so field and
    // button sit as far from each other as from the edges.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(AppTheme.dimens.offset.side),
        horizontalArrangement = Arrangement.spacedBy(AppTheme.dimens.offset.side),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Both children carry weight 1f, so the field and the button each take half the width left
        // after padding and gap.
        AppTextFieldNonEditable(
            text = positionQuantity,
            labelText = stringResource(R.string.to_be_shipped_total),
            textStyle = AppTheme.typography.h6,
            modifier = Modifier.weight(1f),
            dimensions = AppTextFieldDefaults.dimensions(
                decorationType = AppTextFieldDefaults.DecorationType.NONE,
                singleLine = true
            ),
            trailingBox = {
                Text(
                    text = position.product.unit.string(),
                    style = AppTheme.typography.body2,
                    color = AppTheme.colors.textSecondary,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1
                )
            }
        )

        AppPrimaryButton(
            text = stringResource(R.string.ready_state),
            onClick = onReadyClick,
            modifier = Modifier.weight(1f)
        )
    }
}
