/*
 * Turns a ProductUnit into display helpers: a remembered number formatter for stock amounts and a
 * lowercase unit label, read from string resources either inside Compose or through a Context.
 */
package ru.x5.una.features.products.common.ui

import android.content.Context
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.res.stringResource
import java.text.DecimalFormat
import ru.x5.una.features.products.common.domain.model.ProductUnit
import ru.x5.una.utils.text.quantityFormatter
import ru.x5.una.utils.text.weightFormatter

@Composable
fun rememberStockFormatter(unit: ProductUnit): DecimalFormat {
    // Keyed on unit, so a new formatter is built only when the unit changes; KG gets the weight
    // formatter, while ST and UP get the quantity one.
    return remember(unit) {
        if (unit == ProductUnit.KG) {
            weightFormatter()
        } else {
            quantityFormatter()
        }
    }
}

@Composable
fun ProductUnit.string() = when (this) {
    ProductUnit.KG -> stringResource(id = R.string.unit_kg).lowercase()
    ProductUnit.ST -> stringResource(id = R.string.unit_st).lowercase()
    ProductUnit.UP -> stringResource(id = R.string.unit_up).lowercase()
}

fun ProductUnit.string(context: Context) = when (this) {
    ProductUnit.KG -> context.getString(R.string.unit_kg).lowercase()
    ProductUnit.ST -> context.getString(R.string.unit_st).lowercase()
    ProductUnit.UP -> context.getString(R.string.unit_up).lowercase()
}
