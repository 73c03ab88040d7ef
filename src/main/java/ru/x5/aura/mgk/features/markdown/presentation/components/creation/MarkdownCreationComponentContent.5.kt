package ru.x5.aura.mgk.features.markdown.presentation.components.creation

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import ru.x5.aura.mgk.common.domain.uomcode.model.UomCode
import ru.x5.aura.mgk.common.presentation.MgkDimens
import ru.x5.aura.mgk.common.presentation.extensions.quantityInputTransformation
import ru.x5.dalnetra.aura.common.ui.ds.components.textField.HaloTextField
import ru.x5.dalnetra.aura.common.ui.ds.components.textField.HaloTextFieldState
import ru.x5.dalnetra.aura.common.ui.ds.icons.HaloIcons
import ru.x5.dalnetra.aura.common.ui.ds.icons.x24.minusCircledFilled
import ru.x5.dalnetra.aura.common.ui.ds.icons.x24.plusCircled
import ru.x5.dalnetra.aura.common.ui.ds.theme.HaloTheme

// Piece stepper: a decrement icon, a quantity text field and an increment icon in a row.
// A non-positive quantity is shown as an empty field.
@Composable
private fun PieceStepper(
    modifier: Modifier = Modifier,
    uomCode: UomCode,
    quantity: Double,
    maxQuantity: Double,
    onDecrement: () -> Unit,
    onIncrement: () -> Unit,
    onQuantityChange: (Double?) -> Unit,
) {
    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.spacedBy(HaloTheme.spacings.m4),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // The icon itself does no range checking; any limit on decrementing is up to onDecrement.
        Icon(
            imageVector = HaloIcons.X24.minusCircledFilled,
            contentDescription = null,
            modifier = Modifier
                .size(MgkDimens.stepperIconSize)
                .clickable { onDecrement() },
            tint = HaloTheme.colors.primary,
        )
        // The field shows the quantity truncated to a whole number, so 2.7 displays as "2" and 0.5
        // displays as empty, just like zero or a negative value.
        val textValue = if (quantity.toInt() > 0) quantity.toInt().toString() else ""
        // The text comes only from quantity, so typed input appears only once the caller updates
        // quantity. Text that does not parse, including an empty field, is reported as null.
        HaloTextField(
            value = textValue,
            onValueChange = { onQuantityChange(it.toDoubleOrNull()) },
            modifier = Modifier.width(MgkDimens.pieceFieldWidth),
            state = HaloTextFieldState.DEFAULT,
            placeholder = { Text(text = "0") },
            inputTransformation = quantityInputTransformation(uomCode, maxQuantity),
            keyboardOptions = KeyboardOptions(
                keyboardType = KeyboardType.Number,
                imeAction = ImeAction.Done,
            ),
        )
        // Likewise, any cap at maxQuantity on incrementing is up to onIncrement.
        Icon(
            imageVector = HaloIcons.X24.plusCircled,
            contentDescription = null,
            modifier = Modifier
                .size(MgkDimens.stepperIconSize)
                .clickable { onIncrement() },
            tint = HaloTheme.colors.primary,
        )
    }
}
