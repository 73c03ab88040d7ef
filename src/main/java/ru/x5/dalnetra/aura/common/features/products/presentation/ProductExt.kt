/*
 * Turns product stock amounts, prices and unit labels into display strings for Compose screens,
 * and parses decimal text typed with a custom separator. Stock text takes a formatter chosen by
 * unit, remembered per unit, then adds the lowercased unit label. Price text uses a remembered
 * price formatter and can add the ruble symbol resource. A null value shows as an em dash. The
 * composable helpers must run inside composition, while the suspend unit lookup serves coroutine
 * code.
 */
package ru.x5.dalnetra.aura.common.features.products.presentation

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.unit.dp

import org.jetbrains.compose.resources.getString
import org.jetbrains.compose.resources.stringResource

import ru.x5.dalnetra.aura.common.features.products.domain.model.ProductUnit
import ru.x5.dalnetra.aura.common.features.products.domain.model.ProductUnit.KG
import ru.x5.dalnetra.aura.common.features.products.domain.model.ProductUnit.ST
import ru.x5.dalnetra.aura.common.features.products.domain.model.ProductUnit.UP
import ru.x5.dalnetra.aura.common.features.products.presentation.generated.resources.Res
import ru.x5.dalnetra.aura.common.features.products.presentation.generated.resources.features_products_common__special_symbol_rub
import ru.x5.dalnetra.aura.common.features.products.presentation.generated.resources.features_products_common__unit_kg
import ru.x5.dalnetra.aura.common.features.products.presentation.generated.resources.features_products_common__unit_st
import ru.x5.dalnetra.aura.common.features.products.presentation.generated.resources.features_products_common__unit_up
import ru.x5.dalnetra.platform.core.formatting.text.DecimalFormat
import ru.x5.dalnetra.platform.core.formatting.text.priceFormatter
import ru.x5.dalnetra.platform.core.formatting.text.quantityFormatter
import ru.x5.dalnetra.platform.core.formatting.text.weightFormatter

const val COMMA = ","
const val POINT = "."

@Suppress("MagicNumber")
val ProductCardElevation = 3.dp

@Composable
@Deprecated(message = "")
fun StockString(value: Float?, unit: ProductUnit?): String {
    // The label is added, after a space, only when a unit is given. A null value still gets it, so
    // null with KG gives the dash, a space and the kg label.
    return stringByUnit(value, unit) + (unit?.let { " ${it.string()}" } ?: "")
}

@Composable
@Deprecated(message = "")
fun StockString(value: Double?, unit: ProductUnit?): String {
    return stringByUnit(value, unit) + (unit?.let { " ${it.string()}" } ?: "")
}

@Composable
@Deprecated(message = "")
fun stringByUnit(value: Float?, unit: ProductUnit?): String {
    val formatter = rememberStockFormatter(unit)

    // A missing value shows as the dash instead of a formatted zero.
    return value.toString(formatter) ?: "—"
}

@Composable
@Deprecated(message = "")
fun stringByUnit(value: Double?, unit: ProductUnit?): String {
    val formatter = rememberStockFormatter(unit)

    return value.toString(formatter) ?: "—"
}

@Composable
@Deprecated(message = "")
fun rememberStockFormatter(unit: ProductUnit?): DecimalFormat {
    // Keyed on unit, so the formatter is built again only when the unit changes. KG uses
    // weightFormatter, and every other unit, null included, uses quantityFormatter.
    return remember(unit) {
        if (unit == KG) weightFormatter() else quantityFormatter()
    }
}

@Composable
@Deprecated(message = "")
fun ProductUnit.string(): String {
    // The when covers all three units, and lowercasing is applied to the resolved resource text.
    return when (this) {
        ST -> stringResource(Res.string.features_products_common__unit_st)
        KG -> stringResource(Res.string.features_products_common__unit_kg)
        UP -> stringResource(Res.string.features_products_common__unit_up)
    }.lowercase()
}

@Deprecated(message = "")
suspend fun ProductUnit.getString(): String {
    return when (this) {
        // Resolves the same resources through the suspend API, so it works outside composition.
        ST -> getString(Res.string.features_products_common__unit_st)
        KG -> getString(Res.string.features_products_common__unit_kg)
        UP -> getString(Res.string.features_products_common__unit_up)
    }.lowercase()
}

@Composable
@Deprecated(message = "")
fun priceString(value: Float?, withCurrencySymbol: Boolean = true): String {
    val formatter = remember { priceFormatter() }
    // With no key, the formatter is made once per call site. A null price still gets the currency
    // symbol when withCurrencySymbol is true.
    return (value?.let { formatter.format(it.toDouble()) } ?: "—") + if (withCurrencySymbol) {
        " " + stringResource(Res.string.features_products_common__special_symbol_rub)
    } else {
        ""
    }
}

@Composable
@Deprecated(message = "")
fun priceString(value: Double?, withCurrencySymbol: Boolean = true): String {
    val formatter = remember { priceFormatter() }
    return (value?.let(formatter::format) ?: "—") + if (withCurrencySymbol) {
        " " + stringResource(Res.string.features_products_common__special_symbol_rub)
    } else {
        ""
    }
}

/**
 * A null receiver gives null so callers can put in their own placeholder. Otherwise the Float is
 * widened to Double before formatting.
 */
fun Float?.toString(decimalFormat: DecimalFormat): String? {
    if (this == null) return null
    return decimalFormat.format(this.toDouble())
}

private fun Double?.toString(decimalFormat: DecimalFormat): String? {
    if (this == null) return null
    return decimalFormat.format(this)
}

/** Converts string with custom decimal separator to proper format which can be read as [Float] */
@Deprecated(message = "")
fun String.parseFloatWithDecimalSeparator(decimalSeparator: String = COMMA): Float? {
    // Every occurrence is replaced, so "12,5" becomes "12.5" and then 12.5f. Text such as "1,2,3"
    // becomes "1.2.3" and gives null.
    return replace(decimalSeparator, POINT).toFloatOrNull()
}
