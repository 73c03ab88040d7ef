/*
 * Turns stock amounts and prices into display text for Compose UI. Stock text is the number,
 * formatted by a formatter chosen from the unit, followed by the lowercased unit label. Price text
 * is the number from a price formatter, optionally followed by the ruble symbol. Formatters are
 * kept with remember so they are not rebuilt on every recomposition.
 */
package ru.x5.una.kmp.features.products.common.presentation

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import taltavel.una_kmp.features.products.common.presentation.generated.resources.Res
import taltavel.una_kmp.features.products.common.presentation.generated.resources.features_products_common__special_symbol_rub
import taltavel.una_kmp.features.products.common.presentation.generated.resources.features_products_common__unit_kg
import taltavel.una_kmp.features.products.common.presentation.generated.resources.features_products_common__unit_st
import taltavel.una_kmp.features.products.common.presentation.generated.resources.features_products_common__unit_up
import org.jetbrains.compose.resources.getString
import org.jetbrains.compose.resources.stringResource
import ru.x5.una.kmp.features.products.common.domain.model.ProductUnit
import ru.x5.una.kmp.utils.text.DecimalFormat
import ru.x5.una.kmp.utils.text.priceFormatter
import ru.x5.una.kmp.utils.text.quantityFormatter
import ru.x5.una.kmp.utils.text.weightFormatter

/**
 * Example: 1.5f with KG gives the weight formatter's text for 1.5, a space and the lowercased kg
 * label. A null unit drops the suffix, and a null value shows "—".
 */
@Composable
fun StockString(value: Float?, unit: ProductUnit?): String =
    stringByUnit(value, unit) + unit?.let { " " + unit.string() }.orEmpty()

@Composable
fun StockString(value: Double?, unit: ProductUnit?): String =
    stringByUnit(value, unit) + unit?.let { " " + unit.string() }.orEmpty()

/**
 * The formatter is remembered even for a null value, because the argument is evaluated before the
 * null check.
 */
@Composable
fun stringByUnit(value: Float?, unit: ProductUnit?): String =
    value.toString(rememberStockFormatter(unit)) ?: "—"

@Composable
fun stringByUnit(value: Double?, unit: ProductUnit?): String =
    value.toString(rememberStockFormatter(unit)) ?: "—"

@Composable
fun rememberStockFormatter(
    unit: ProductUnit?,
): DecimalFormat {
    // Keyed on unit, so a new formatter is built only when the unit changes. KG uses the weight
    // formatter, while every other unit and null use the quantity formatter.
    return remember(unit) {
        if (unit == ProductUnit.KG) weightFormatter()
        else quantityFormatter()
    }
}

@Composable
fun ProductUnit.string() = when (this) {
    ProductUnit.ST -> stringResource(Res.string.features_products_common__unit_st)
    ProductUnit.KG -> stringResource(Res.string.features_products_common__unit_kg)
    ProductUnit.UP -> stringResource(Res.string.features_products_common__unit_up)
}.lowercase()

/**
 * Suspending counterpart of string() for callers outside composition, with the same resources and
 * the same lowercasing.
 */
suspend fun ProductUnit.getString() = when (this) {
    ProductUnit.ST -> getString(Res.string.features_products_common__unit_st)
    ProductUnit.KG -> getString(Res.string.features_products_common__unit_kg)
    ProductUnit.UP -> getString(Res.string.features_products_common__unit_up)
}.lowercase()

@Composable
fun PriceString(value: Float?, withCurrencySymbol: Boolean = true): String {
    val priceFormatter = remember {
        priceFormatter()
    }

    // A null price still gets the currency suffix when withCurrencySymbol is true, so the result
    // is "—", a space and the ruble symbol.
    return (value?.let(priceFormatter::format) ?: "—") +
            (if (withCurrencySymbol)
                " " + stringResource(Res.string.features_products_common__special_symbol_rub)
            else "")
}

@Composable
fun PriceString(value: Double?, withCurrencySymbol: Boolean = true): String {
    val priceFormatter = remember {
        priceFormatter()
    }

    return (value?.let(priceFormatter::format) ?: "—") +
            (if (withCurrencySymbol)
                " " + stringResource(Res.string.features_products_common__special_symbol_rub)
            else "")
}

/**
 * Widens to Double so it can use the same format call as the Double overload. Null stays null so
 * callers can pick their own fallback text.
 */
private fun Float?.toString(decimalFormat: DecimalFormat): String? =
    this?.toDouble()?.let(decimalFormat::format)

private fun Double?.toString(decimalFormat: DecimalFormat): String? =
    this?.let(decimalFormat::format)
