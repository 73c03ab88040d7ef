/*
 * Shows one bottling-date entry of an unmarked alcohol position as a surface-coloured row: a
 * read-only production date, a read-only quantity and a more-options button that reports taps
 * through onEditClick. The date is formatted with the DD_MM_YY pattern. The quantity formatter is
 * picked from the product unit. A preview renders a sample entry inside AppTheme.
 */
package ru.x5.mrm.returnAndRelocation.shipment.ui.components.position.unmarkedalco

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.material.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview

import java.time.LocalDateTime

import ru.x5.mrm.composeResources.AppTheme
import ru.x5.mrm.composeResources.icon.Icon
import ru.x5.mrm.composeUiComponents.textfield.AppTextFieldNonEditable
import ru.x5.mrm.core.date.DateTimePattern
import ru.x5.mrm.core.ktx.format
import ru.x5.mrm.core.ktx.getOrDummy
import ru.x5.mrm.core.model.ProductUnit
import ru.x5.mrm.core.utils.quantityFormatter
import ru.x5.mrm.core.utils.weightFormatter
import ru.x5.mrm.resources.R
import ru.x5.mrm.returnAndRelocation.shipment.ui.components.position.model.UiShipmentPosition

@Composable
fun UnmarkedAlcoholPositionBottlingDateCard(
    bottlingDate: UiShipmentPosition.UiUnmarkedAlcoholPosition.UiBottlingDate,
    unit: ProductUnit,
    modifier: Modifier = Modifier,
    onEditClick: () -> Unit,
) {
    Row(
        modifier = modifier
            .background(AppTheme.colors.surface)
            .padding(horizontal = AppTheme.dimens.offset.side, vertical = AppTheme.dimens.offset.dp8),
        horizontalArrangement = Arrangement.spacedBy(AppTheme.dimens.offset.dp8),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Keyed on the date, so formatting reruns only when the date changes; a null date yields
        // null before getOrDummy, so the field shows getOrDummy's value for null.
        val bottlingDateText = remember(bottlingDate.date) {
            bottlingDate.date?.format(DateTimePattern.DD_MM_YY).getOrDummy()
        }
        // KG selects the weight formatter; every other unit, ST included, selects the quantity
        // formatter.
        val formatter = remember(unit) {
            if (unit == ProductUnit.KG) weightFormatter() else quantityFormatter()
        }

        // Both text fields use weight(1f), so they split the width left after the icon button
        // equally.
        AppTextFieldNonEditable(
            text = bottlingDateText,
            modifier = Modifier.weight(1f),
            labelText = stringResource(R.string.produced)
        )

        // Unlike the date, the quantity text is not remembered and is reformatted on every
        // recomposition.
        AppTextFieldNonEditable(
            text = formatter.format(bottlingDate.quantity).getOrDummy(),
            modifier = Modifier.weight(1f),
            labelText = stringResource(R.string.quantity)
        )

        // The card keeps no state; a tap only calls onEditClick.
        IconButton(
            onClick = onEditClick
        ) {
            Icon(
                icon = AppTheme.icons.x24.moreHorizontal,
                tint = AppTheme.colors.iconAdditional,
            )
        }
    }
}

@Preview(showBackground = true)
@Composable
private fun UnmarkedAlcoholPositionBottlingDateCardPreview() {
    AppTheme {
        // ST drives the quantity-formatter branch, and the date is taken from LocalDateTime.now()
        // each time the preview renders.
        UnmarkedAlcoholPositionBottlingDateCard(
            bottlingDate = UiShipmentPosition.UiUnmarkedAlcoholPosition.UiBottlingDate(
                id = 0,
                date = LocalDateTime.now(),
                quantity = 2f
            ),
            unit = ProductUnit.ST,
            onEditClick = {}
        )
    }
}
