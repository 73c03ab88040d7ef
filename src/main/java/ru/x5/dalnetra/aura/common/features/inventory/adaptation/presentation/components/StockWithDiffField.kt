/*
 * Renders a row that pairs a read-only recorded balance with an editable actual balance for a
 * product, and shows the signed difference between them. StockWithDiffField owns the editable
 * field. It formats the caller's currentStock, parses it back and hands it to StockWithDiffText,
 * which subtracts stock and colors the result by sign. The entered value is not stored here: each
 * edit is parsed and passed up through onStockChange, and the caller must feed it back as
 * currentStock for the field and the difference to update. The preview composes several sign, unit
 * and enabled combinations.
 */
package ru.x5.dalnetra.aura.common.features.inventory.adaptation.presentation.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.text.input.KeyboardActionHandler
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType

import org.jetbrains.compose.resources.stringResource
import org.jetbrains.compose.ui.tooling.preview.Preview

import ru.x5.dalnetra.aura.common.features.inventory.adaptation.presentation.generated.resources.Res
import ru.x5.dalnetra.aura.common.features.inventory.adaptation.presentation.generated.resources.features_inventory_adaptation__fact_balance_short
import ru.x5.dalnetra.aura.common.features.inventory.adaptation.presentation.generated.resources.features_inventory_adaptation__no_data
import ru.x5.dalnetra.aura.common.features.inventory.adaptation.presentation.generated.resources.features_inventory_adaptation__balance
import ru.x5.dalnetra.aura.common.features.products.domain.model.ProductUnit
import ru.x5.dalnetra.aura.common.features.products.presentation.StockString
import ru.x5.dalnetra.aura.common.features.products.presentation.parseFloatWithDecimalSeparator
import ru.x5.dalnetra.aura.common.features.products.presentation.string
import ru.x5.dalnetra.aura.common.ui.ds.components.HaloThemeFlowColumnPreview
import ru.x5.dalnetra.aura.common.ui.ds.components.textField.HaloTextField
import ru.x5.dalnetra.aura.common.ui.ds.components.textField.HaloTextFieldState
import ru.x5.dalnetra.aura.common.ui.ds.theme.HaloTheme
import ru.x5.dalnetra.platform.core.formatting.text.quantityFormatter
import ru.x5.dalnetra.platform.core.formatting.text.weightFormatter

/**
 * The default FocusRequester is remembered per call site. Passing one lets the caller move focus
 * from outside, and it is attached only to the right-hand editable field.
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
    // A plain local rather than remembered state, so it is rebuilt from currentStock on every
    // recomposition. The assignment in onTextChange changes only this local and does not by itself
    // update the left field.
    var stockText: String? = StockString(currentStock, unit)
    // Last text typed into the right field, kept while it still parses to currentStock.
    var typedText by remember { mutableStateOf<String?>(null) }

    // Both children take weight 1f, so they split the width evenly. An example for the right
    // field: the caller holds 3 and the user types 2.50. If that parses to 2.5, onStockChange(2.5)
    // is sent, and when the caller returns 2.5 the typed 2.50 stays on screen instead of being
    // reformatted. If the caller keeps 3, the formatted 3 is shown again.
    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The difference uses the formatted currentStock parsed back to a number, not the raw text
        // currently in the editable field.
        StockWithDiffText(
            stock = stock,
            currentStock = stockText?.parseFloatWithDecimalSeparator(),
            unit = unit,
            modifier = Modifier.weight(1f)
        )

        // Remembered per unit, so the formatter is recreated only when the unit changes. The when
        // has no else branch, so it must name every ProductUnit value; ST and UP share the
        // quantity formatter and KG uses the weight formatter.
        val stockFormatter = remember(unit) {
            when (unit) {
                ProductUnit.ST -> quantityFormatter()
                ProductUnit.UP -> quantityFormatter()
                ProductUnit.KG -> weightFormatter()
            }
        }

        // The shown text is the typed text while it parses to currentStock, else it comes from
        // currentStock, so the caller owns the value. Typed text
        // reaches the caller only through onStockChange as the parsed number, and a null
        // currentStock shows an empty field.
        HaloTextField(
            text = typedText?.takeIf { it.parseFloatWithDecimalSeparator() == currentStock }
                ?: if (currentStock == null) "" else (stockFormatter.format(currentStock).orEmpty()),
            onTextChange = {
                typedText = it
                onStockChange(it.parseFloatWithDecimalSeparator())
                stockText = it
            },
            state = if (isEnabled) HaloTextFieldState.DEFAULT else HaloTextFieldState.DISABLED,
            modifier = Modifier
                .weight(1f)
                .focusRequester(focusRequester),
            label = {
                Text(stringResource(Res.string.features_inventory_adaptation__fact_balance_short))
            },
            trailingText = {
                Text(unit.string())
            },
            keyboardOptions = KeyboardOptions(
                autoCorrectEnabled = false,
                keyboardType = KeyboardType.Phone,
                imeAction = ImeAction.Done
            ),
            onKeyboardActionButtonClick = remember(focusManager) {
                // Pressing Done only clears focus. The value has already been reported on each
                // keystroke, so nothing is submitted here, and the handler is remembered per focus
                // manager.
                KeyboardActionHandler { focusManager.clearFocus() }
            },
        )
    }
}

/**
 * Read-only left field showing the recorded stock, with the signed difference as trailing text
 * when both values are known.
 */
@Composable
private fun StockWithDiffText(
    stock: Float?,
    currentStock: Float?,
    unit: ProductUnit,
    modifier: Modifier = Modifier
) {
    // A null stock shows the no-data string instead of a number and also suppresses the difference
    // below.
    val stockStr = if (stock == null) {
        stringResource(Res.string.features_inventory_adaptation__no_data)
    } else {
        StockString(value = stock, unit = unit)
    }

    // The difference is only shown when both values are known
    val stockDiff = if (stock != null && currentStock != null) currentStock - stock else null

    // The NON_MODIFIABLE state and the no-op onTextChange keep this field display only.
    HaloTextField(
        text = stockStr,
        state = HaloTextFieldState.NON_MODIFIABLE,
        modifier = modifier,
        onTextChange = {},
        label = {
            Text(stringResource(Res.string.features_inventory_adaptation__balance))
        },
        trailingText = if (stockDiff != null) {
            {
                // Only a positive difference gets a prefix here; zero and negative values are
                // passed to StockString as they are.
                val plus = if (stockDiff > 0) "+" else ""
                val diffStr = plus + StockString(value = stockDiff, unit = unit)
                // Example: stock 14 and currentStock 16.5 give 2.5, shown with a plus in
                // color2Highest. Stock 14 and currentStock 13 give -1 in color3Highest, and equal
                // values use onSurfaceVariant.
                val diffColor = when {
                    stockDiff > 0 -> HaloTheme.colors.ext.color2Highest
                    stockDiff < 0 -> HaloTheme.colors.ext.color3Highest
                    else -> HaloTheme.colors.onSurfaceVariant
                }
                Text(
                    diffStr,
                    color = diffColor,
                    style = HaloTheme.typography.titleSmall
                )
            }
        } else {
            // A null trailing slot leaves the field without any difference text.
            null
        }
    )
}

/**
 * Covers a negative and a fractional positive difference, a missing recorded stock, a disabled
 * field, and the KG unit with and without a recorded stock.
 */
@Preview
@Composable
private fun StockFieldPreview() {
    HaloThemeFlowColumnPreview {
        StockWithDiffField(
            stock = 14f,
            currentStock = 13f,
            unit = ProductUnit.ST,
            modifier = Modifier
                .padding(HaloTheme.spacings.m8)
                .fillMaxWidth(), onStockChange = {})
        StockWithDiffField(
            stock = 14f,
            currentStock = 16.5f,
            unit = ProductUnit.ST,
            modifier = Modifier
                .padding(HaloTheme.spacings.m8)
                .fillMaxWidth(), onStockChange = {})
        StockWithDiffField(
            stock = 14f,
            currentStock = 16.5f,
            unit = ProductUnit.ST,
            modifier = Modifier
                .padding(HaloTheme.spacings.m8)
                .fillMaxWidth(), onStockChange = {})
        StockWithDiffField(
            stock = null,
            currentStock = 16.5f,
            unit = ProductUnit.ST,
            modifier = Modifier
                .padding(HaloTheme.spacings.m8)
                .fillMaxWidth(), onStockChange = {}
        )
        StockWithDiffField(
            stock = null,
            currentStock = 16.5f,
            unit = ProductUnit.ST,
            modifier = Modifier
                .padding(HaloTheme.spacings.m8)
                .fillMaxWidth(), onStockChange = {}, isEnabled = false)
        StockWithDiffField(
            stock = 13f,
            currentStock = 16.5f,
            unit = ProductUnit.KG,
            modifier = Modifier
                .padding(HaloTheme.spacings.m8)
                .fillMaxWidth(), onStockChange = {})
        StockWithDiffField(
            stock = null,
            currentStock = 16.5f,
            unit = ProductUnit.KG,
            modifier = Modifier
                .padding(HaloTheme.spacings.m8)
                .fillMaxWidth(), onStockChange = {})
    }
}
