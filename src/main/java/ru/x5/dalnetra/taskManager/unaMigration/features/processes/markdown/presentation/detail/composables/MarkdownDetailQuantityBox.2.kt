package ru.x5.dalnetra.taskManager.unaMigration.features.processes.markdown.presentation.detail.composables

import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.collectIsFocusedAsState
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.Text
import androidx.compose.material3.TextFieldDefaults
import androidx.compose.material3.TextField
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.unit.dp
import ru.x5.dalnetra.aura.common.ui.ds.theme.HaloTheme
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.markdown.presentation.R
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.markdown.presentation.detail.model.UiMarkdownTypedProduct
import kotlin.text.toFloatOrNull

// Quantity text fields for weight products and weight-with-CIS products, with price validation,
// focus handling and value updates.

@Composable
private fun BoxScope.weightProductQuantityField(
    typedProduct: UiMarkdownTypedProduct,
    error: Boolean,
    onQuantityErrorChange: (Boolean) -> Unit,
    onQuantityChange: ((Float?) -> Unit)?,
) {
    // Remembered so one formatter is reused across recompositions. It is set to three fraction
    // digits, e.g. "1.250" kg.
    val priceValidator = remember { FloatFormatters.price(fractionDigits = 3) }
    // typedProduct must be a UiWeightProduct, or the cast throws. A null quantity starts the field
    // empty, and an empty value is passed as the previous text because nothing was typed yet.
    var newWeight by remember {
        mutableStateOf(
            priceValidator.validate(
                TextFieldValue((typedProduct as UiMarkdownTypedProduct.UiWeightProduct).quantity?.toString().orEmpty()),
                TextFieldValue(""),
            )
        )
    }

    // This composable owns the interaction source so it can observe focus itself.
    val interactionSource = remember { MutableInteractionSource() }
    val focusState by interactionSource.collectIsFocusedAsState()
    if (focusState) {
        // This runs on every recomposition while focused, so an error shown for this field is
        // cleared as soon as the user enters it.
        onQuantityErrorChange(false)
    }

    // Re-sync the field from the product while the user isn't editing it
    LaunchedEffect((typedProduct as UiMarkdownTypedProduct.UiWeightProduct).quantity) {
        // Keyed on the product's quantity only. While the field has focus, the user's text is kept
        // and the new quantity is not written over it.
        if (!focusState) {
            newWeight = priceValidator.validate(
                TextFieldValue((typedProduct as UiMarkdownTypedProduct.UiWeightProduct).quantity?.toString().orEmpty()),
                TextFieldValue(""),
            )
        }
    }

    // The shown text goes through validate against the previous value, but onQuantityChange gets
    // weight.text parsed directly. Text that does not parse, such as "" or ".", is passed as null.
    TextField(
        value = newWeight,
        trailingIcon = {
            Text(
                text = stringResource(R.string.markdown_order_detail_unit_kg),
                style = HaloTheme.typography.textM14SemiBold
            )
        },
        isError = error,
        keyboardOptions = KeyboardOptions(
            autoCorrectEnabled = false,
            keyboardType = KeyboardType.Decimal,
            imeAction = ImeAction.Done
        ),
        singleLine = true,
        modifier = Modifier
            .padding(end = HaloTheme.spacings.m8)
            .width(110.dp),
        onValueChange = { weight ->
            newWeight = priceValidator.validate(weight, newWeight)
            onQuantityChange?.invoke(weight.text.toFloatOrNull())
        },
        interactionSource = interactionSource,
        colors = TextFieldDefaults.colors(
            unfocusedContainerColor = HaloTheme.colors.background,
            focusedContainerColor = HaloTheme.colors.background,
            errorContainerColor = HaloTheme.colors.background
        )
    )
}

/**
 * Same behaviour as weightProductQuantityField, but typedProduct must be a UiWeightWithCisProduct,
 * or the casts below throw.
 */
@Composable
private fun BoxScope.weightWithCisProductQuantityField(
    typedProduct: UiMarkdownTypedProduct,
    error: Boolean,
    onQuantityErrorChange: (Boolean) -> Unit,
    onQuantityChange: ((Float?) -> Unit)?,
) {
    val priceValidator = remember { FloatFormatters.price(fractionDigits = 3) }
    var newWeight by remember {
        mutableStateOf(
            priceValidator.validate(
                TextFieldValue((typedProduct as UiMarkdownTypedProduct.UiWeightWithCisProduct).quantity?.toString().orEmpty()),
                TextFieldValue(""),
            )
        )
    }

    val interactionSource = remember { MutableInteractionSource() }
    val focusState by interactionSource.collectIsFocusedAsState()
    if (focusState) {
        onQuantityErrorChange(false)
    }

    // Re-sync the field from the product while the user isn't editing it
    LaunchedEffect((typedProduct as UiMarkdownTypedProduct.UiWeightWithCisProduct).quantity) {
        // As above, incoming quantities are ignored while the user is editing the field.
        if (!focusState) {
            newWeight = priceValidator.validate(
                TextFieldValue((typedProduct as UiMarkdownTypedProduct.UiWeightWithCisProduct).quantity?.toString().orEmpty()),
                TextFieldValue(""),
            )
        }
    }

    TextField(
        value = newWeight,
        trailingIcon = {
            Text(
                text = stringResource(R.string.markdown_order_detail_unit_kg),
                style = HaloTheme.typography.textM14SemiBold
            )
        },
        isError = error,
        keyboardOptions = KeyboardOptions(
            autoCorrectEnabled = false,
            keyboardType = KeyboardType.Decimal,
            imeAction = ImeAction.Done
        ),
        singleLine = true,
        modifier = Modifier
            .padding(end = HaloTheme.spacings.m8)
            .width(110.dp),
        onValueChange = { weight ->
            newWeight = priceValidator.validate(weight, newWeight)
            onQuantityChange?.invoke(weight.text.toFloatOrNull())
        },
        interactionSource = interactionSource,
        colors = TextFieldDefaults.colors(
            unfocusedContainerColor = HaloTheme.colors.background,
            focusedContainerColor = HaloTheme.colors.background,
            errorContainerColor = HaloTheme.colors.background
        )
    )
}
