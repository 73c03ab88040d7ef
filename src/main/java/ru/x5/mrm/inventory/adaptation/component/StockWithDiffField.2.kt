/*
 * Builds a stock-entry row: a read-only field shows the recorded stock and its signed difference
 * from the entered amount, and an editable field beside it takes the actual stock. Each edit is
 * parsed to a Float and sent through onStockChange. The raw text is also kept locally, so the
 * difference follows what was typed without waiting for the caller. That local text resets
 * whenever the caller passes a different currentStock. Previews show zero, negative, positive and
 * missing-data cases.
 */
package ru.x5.mrm.inventory.adaptation.component

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.tooling.preview.PreviewFontScale
import androidx.compose.ui.tooling.preview.PreviewLightDark
import androidx.compose.ui.unit.dp

import ru.x5.mrm.composeResources.AppTheme
import ru.x5.mrm.composeUiComponents.product.StockString
import ru.x5.mrm.composeUiComponents.textfield.AppTextField
import ru.x5.mrm.composeUiComponents.textfield.AppTextFieldNonEditable
import ru.x5.mrm.composeUiComponents.textfield.formatter.pieceQuantityFormatter
import ru.x5.mrm.composeUiComponents.textfield.formatter.weightQuantityFormatter
import ru.x5.mrm.core.ktx.parseFloatWithDecimalSeparator
import ru.x5.mrm.core.model.ProductUnit
import ru.x5.mrm.core.utils.toStockString
import ru.x5.mrm.resources.R

/**
 * Поле ввода остатка и информация о [stock]
 */
@Composable
fun StockWithDiffField(
    stock: Float?,
    currentStock: Float?,
    unit: ProductUnit,
    modifier: Modifier = Modifier,
    isEnabled: Boolean = true,
    focusRequester: FocusRequester = remember { FocusRequester() },
    onStockChange: (Float?) -> Unit
) {

    val focusManager = LocalFocusManager.current

    // Keyed on currentStock, so a new value from the caller replaces the typed text with its
    // formatted form, while recompositions with the same value keep it. It starts null when
    // currentStock is null.
    var currentStockText by remember(currentStock) {
        mutableStateOf(currentStock?.toStockString(unit))
    }

    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically,
    ) {

        // Parsed from the local text, not from currentStock, so the difference tracks the latest
        // keystroke. If this parse yields null, no difference is shown.
        val currentStockF = currentStockText?.parseFloatWithDecimalSeparator()

        StockWithDiffText(
            stock = stock,
            currentStock = currentStockF,
            unit = unit,
            modifier = Modifier.weight(1f)
        )

        // Rebuilt only when unit changes: UP and ST share the piece formatter, KG uses the weight
        // formatter. Because the when is used as a value, any new ProductUnit constant needs a
        // branch here.
        val formatter = remember(unit) {
            when (unit) {
                ProductUnit.UP,
                ProductUnit.ST -> pieceQuantityFormatter()

                ProductUnit.KG -> weightQuantityFormatter()
            }
        }

        // The displayed value comes from the caller's currentStock, while edits report the parsed
        // number first and then store the raw text for the difference. Done on the keyboard clears
        // focus.
        AppTextField(
            value = currentStock?.toStockString(unit),
            onValueChanged = {
                onStockChange(it.parseFloatWithDecimalSeparator())
                currentStockText = it
            },
            modifier = Modifier.weight(1f),
            enabled = isEnabled,
            label = stringResource(R.string.fact_balance_short),
            postfixText = stringResource(unit.strRsId),
            keyboardActions = KeyboardActions(onDone = { focusManager.clearFocus() }),
            keyboardOptions = KeyboardOptions(
                autoCorrectEnabled = false,
                keyboardType = KeyboardType.Phone,
                imeAction = ImeAction.Done
            ),
            formatter = formatter,
            focusRequester = focusRequester
        )
    }
}

@Composable
private fun StockWithDiffText(
    stock: Float?,
    currentStock: Float?,
    unit: ProductUnit,
    modifier: Modifier = Modifier
) {
    // A missing stock shows the no_data string.
    val stockText = stock?.let { StockString(it, unit) }
        ?: stringResource(R.string.no_data)

    // The difference is entered minus recorded and needs both values. For example, recorded 30 and
    // entered 20 give -10; recorded 100 and entered 124 give 24.
    val stockDiff = if (stock == null || currentStock == null) null
    else currentStock - stock

    AppTextFieldNonEditable(
        value = stockText,
        modifier = modifier,
        label = stringResource(R.string.balance),
        additionalText = stockDiff?.let {
            {
                // Only a positive difference gets an explicit plus, so 24 reads as "+" followed by
                // the formatted 24, and zero gets no prefix.
                val symbol = if (stockDiff > 0) "+" else ""
                val stockDiffText = symbol + StockString(stockDiff, unit)

                // Above zero uses the positive colour, below zero the negative colour, and exactly
                // zero the secondary text colour.
                val diffTextColor = when {
                    stockDiff > 0 -> AppTheme.colors.positive
                    stockDiff < 0 -> AppTheme.colors.negative
                    else -> AppTheme.colors.textSecondary
                }

                Text(
                    text = stockDiffText,
                    color = diffTextColor,
                    style = AppTheme.typography.body2Medium
                )
            }
        }
    )
}

/**
 * Renders in light and dark themes and at several font scales. The first three rows feed the
 * parsed input back as the recorded stock, with null turned into 0.
 */
@PreviewLightDark
@PreviewFontScale
@Composable
private fun StockFieldPreview() {
    AppTheme {
        Column {
            Column(
                verticalArrangement = Arrangement.spacedBy(16.dp, Alignment.Top)
            ) {

                var num1 by remember { mutableStateOf(78f) }

                // Recorded 78 and entered 78 give a difference of zero, shown without a sign in
                // the secondary colour.
                StockWithDiffField(
                    stock = num1,
                    currentStock = 78f,
                    unit = ProductUnit.KG,
                    onStockChange = { num1 = it?.toFloat() ?: 0f }
                )

                var num2 by remember { mutableStateOf(30f) }

                StockWithDiffField(
                    stock = num2,
                    currentStock = 20f,
                    unit = ProductUnit.KG,
                    onStockChange = { num2 = it?.toFloat() ?: 0f }
                )

                var num4 by remember { mutableStateOf(100f) }

                StockWithDiffField(
                    stock = num4,
                    currentStock = 124f,
                    unit = ProductUnit.UP,
                    onStockChange = { num4 = it?.toFloat() ?: 0f }
                )

                // With both values null, the left field shows no_data, no difference appears, and
                // the input starts empty.
                var num5: Float? by remember { mutableStateOf(null) }

                StockWithDiffField(
                    stock = num5,
                    currentStock = null,
                    unit = ProductUnit.ST,
                    onStockChange = { num5 = it }
                )
            }
        }
    }
}
