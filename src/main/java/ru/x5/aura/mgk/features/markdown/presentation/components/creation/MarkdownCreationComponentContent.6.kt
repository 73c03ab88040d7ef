package ru.x5.aura.mgk.features.markdown.presentation.components.creation

import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.input.ImeAction
import ru.x5.aura.mgk.common.domain.uomcode.model.UomCode
import ru.x5.aura.mgk.common.presentation.extensions.getName
import ru.x5.aura.mgk.common.presentation.extensions.keyboardType
import ru.x5.aura.mgk.common.presentation.extensions.quantityInputTransformation
import ru.x5.aura.mgk.common.presentation.extensions.rememberUomCodeFormatter
import ru.x5.aura.mgk.common.presentation.extensions.removeSpace
import ru.x5.aura.mgk.common.presentation.extensions.replaceCommaToPoint
import ru.x5.aura.mgk.common.presentation.widget.ValueDescriptionColors
import ru.x5.aura.mgk.common.presentation.widget.ValueDescriptionText
import ru.x5.aura.mgk.common.presentation.widget.ValueDescriptionTextValuesDefaults
import ru.x5.dalnetra.aura.common.ui.ds.components.textField.HaloTextField
import ru.x5.dalnetra.aura.common.ui.ds.components.textField.HaloTextFieldState
import ru.x5.dalnetra.aura.common.ui.ds.theme.HaloTheme

@Composable
private fun WeightQuantityField(
    uomCode: UomCode,
    quantity: Double,
    maxQuantity: Double,
    onValueChange: (Double?) -> Unit,
    modifier: Modifier = Modifier,
) {
    val format = uomCode.rememberUomCodeFormatter()
    // A non-positive quantity starts as an empty field.
    var field by remember {
        mutableStateOf(
            value = quantity
                .takeIf { it > 0.0 }
                ?.let { format.format(it).replaceCommaToPoint().removeSpace() }
                .orEmpty(),
        )
    }
    // The field keeps the raw text, even when it doesn't parse. An empty or unparsable entry is
    // reported as null rather than zero.
    HaloTextField(
        value = field,
        modifier = modifier,
        onValueChange = remember(onValueChange) {
            { field = it; onValueChange(it.toDoubleOrNull()) }
        },
        state = HaloTextFieldState.DEFAULT,
        trailingAction = {
            Text(uomCode.getName())
        },
        placeholder = {
            Text(format.format(0.0))
        },
        inputTransformation = uomCode.quantityInputTransformation(maxQuantity),
        keyboardOptions = KeyboardOptions(
            keyboardType = uomCode.keyboardType,
            imeAction = ImeAction.Done,
        ),
    )
}

/**
 * Value and label are each capped at two lines. The label always uses bodySmall in
 * onSurfaceVariant.
 */
@Composable
private fun LabeledValue(
    value: String,
    label: String,
    modifier: Modifier = Modifier,
    valueStyle: TextStyle = HaloTheme.typography.bodyMedium,
    valueColor: Color = HaloTheme.colors.onSurface,
) {
    ValueDescriptionText(
        modifier = modifier,
        value = value,
        description = label,
        valueStyle = valueStyle,
        descriptionStyle = HaloTheme.typography.bodySmall,
        colors = ValueDescriptionTextValuesDefaults.valueDescriptionTextColorsDefault.copy(
            valueColor = valueColor,
            labelColor = HaloTheme.colors.onSurfaceVariant,
        ),
        maxLinesValue = 2,
        maxLinesDescription = 2,
    )
}

/**
 * Same as LabeledValue but with the value in bodyLarge.
 */
@Composable
private fun PriceValue(
    value: String,
    label: String,
    modifier: Modifier = Modifier,
    valueColor: Color = HaloTheme.colors.onSurface,
) = LabeledValue(
    value = value,
    label = label,
    modifier = modifier,
    valueStyle = HaloTheme.typography.bodyLarge,
    valueColor = valueColor,
)
