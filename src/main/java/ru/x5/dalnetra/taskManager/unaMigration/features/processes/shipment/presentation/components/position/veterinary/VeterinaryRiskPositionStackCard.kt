/*
 * Shows one stack of a veterinary-risk shipment position as a single row of three read-only
 * fields: production date, expiration date and quantity, followed by an edit button. The dates are
 * shown as date only, without time, and the quantity formatter is picked from the stack's unit.
 * Formatted dates and the formatter are remembered per input value, so recomposition with the same
 * stack reuses them. Nothing here changes the stack; edits are handed to the caller through the
 * button callback.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.processes.shipment.presentation.components.position.veterinary

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Edit
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import kotlinx.datetime.LocalDateTime
import ru.x5.dalnetra.aura.common.features.products.domain.model.ProductUnit
import ru.x5.dalnetra.aura.common.ui.ds.components.textField.HaloTextField
import ru.x5.dalnetra.aura.common.ui.ds.theme.HaloTheme
import ru.x5.dalnetra.platform.core.formatting.string.names.getOrDummy
import ru.x5.dalnetra.platform.core.formatting.text.DecimalFormat
import ru.x5.dalnetra.platform.core.formatting.text.quantityFormatter
import ru.x5.dalnetra.platform.core.formatting.text.weightFormatter
import ru.x5.dalnetra.platform.core.formatting.time.LocalDateTimeFormat
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.shipment.presentation.components.position.model.UiShipmentPosition

/**
 * Карточка стека позиции [ru.x5.dalnetra.taskManager.unaMigration.features.processes.shipment.presentation.components.position.model.UiShipmentPosition.UiVeterinaryRiskPositionWithStacks].
 *
 * @param stack Стек позиции.
 * @param modifier Модификатор.
 * @param onEditClick Коллбэк нажатия кнопки редактирования стека.
 */
@Deprecated("")
@Composable
fun VeterinaryRiskPositionStackCard(
    stack: UiShipmentPosition.UiVeterinaryRiskPositionWithStacks.UiStack,
    modifier: Modifier = Modifier,
    onEditClick: () -> Unit,
) {
    // The row paints the surface colour behind its padding, places all four children m4 apart and
    // centres them vertically, so the button lines up with the fields.
    Row(
        modifier = modifier
            .background(HaloTheme.colors.surface)
            .padding(
                horizontal = HaloTheme.spacings.m8,
                vertical = HaloTheme.spacings.m4,
            ),
        horizontalArrangement = Arrangement.spacedBy(HaloTheme.spacings.m4),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // The date is read into a local so it can key remember: the text is rebuilt only when the
        // production date changes. Taking .date drops the time, and a missing date still passes
        // through getOrDummy before it reaches the field.
        val productionDate = stack.productionDate
        val productionDateText = remember(productionDate) {
            stack.productionDate?.date
                ?.let { LocalDateTimeFormat.dd_MM_yy.format(it) }
                .getOrDummy()
        }
        // Works the same way as the production date, keyed on the expiration date.
        val expirationDate = stack.expirationDate
        val expirationDateText = remember(expirationDate) {
            stack.expirationDate?.date
                ?.let { LocalDateTimeFormat.dd_MM_yy.format(it) }
                .getOrDummy()
        }
        val unit = stack.unit
        // The formatter is chosen once per unit: KG gets the weight formatter, and every other
        // unit, ST included, gets the quantity formatter.
        val formatter: DecimalFormat = remember(unit) {
            if (stack.unit == ProductUnit.KG) {
                weightFormatter()
            } else {
                quantityFormatter()
            }
        }
        // The empty onValueChange means typing is ignored, so the field always shows the stack's
        // value. Equal weights split the width left after the button into three equal parts.
        HaloTextField(
            value = productionDateText,
            onValueChange = {},
            modifier = Modifier.weight(1f),
            leadingText = {
                Text(text = "от")
            },
        )
        HaloTextField(
            value = expirationDateText,
            onValueChange = {},
            modifier = Modifier.weight(1f),
            leadingText = {
                Text(text = "до")
            },
        )
        // The quantity is formatted on each recomposition with the remembered formatter, so a
        // changed quantity shows at once even when the unit stays the same.
        HaloTextField(
            value = formatter.format(stack.quantity)
                .getOrDummy(),
            onValueChange = {},
            modifier = Modifier.weight(1f),
            leadingText = {
                Text(text = "кол-во")
            },
        )
        // This button is the only interactive part of the card; it calls onEditClick with no
        // arguments, so the caller must know which stack was tapped.
        IconButton(
            onClick = onEditClick,
            content = {
                Icon(
                    imageVector = Icons.Filled.Edit,
                    contentDescription = null,
                )
            },
        )
    }
}

/**
 * ST selects the quantity formatter for 2000. The dates show as 01.01 and 15.01 of 2024 in
 * dd_MM_yy order, without the midnight time.
 */
@Preview
@Composable
private fun VeterinaryRiskPositionStackCardPreview() {
    HaloTheme {
        // The preview sets target and actual quantity to the same value; only quantity is shown by
        // the card.
        VeterinaryRiskPositionStackCard(
            stack = UiShipmentPosition.UiVeterinaryRiskPositionWithStacks.UiStack(
                id = "1",
                targetQuantity = 2_000f,
                quantity = 2_000f,
                productionDate = LocalDateTime(2024, 1, 1, 0, 0),
                expirationDate = LocalDateTime(2024, 1, 15, 0, 0),
                unit = ProductUnit.ST,
            ),
            onEditClick = {},
        )
    }
}
