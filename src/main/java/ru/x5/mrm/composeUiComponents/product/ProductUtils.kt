/*
 * Builds display strings for stock quantities and prices inside composition, choosing a number
 * formatter by product unit and appending localized unit or ruble labels from string resources.
 * The StockString overloads delegate number formatting to stringByUnit and add the label from
 * ProductUnit.string. The PriceString overloads and CollectionString use the price formatter. A
 * null formatted result shows as "-". A preview renders fixed input and expected-output pairs in
 * rows laid out by ValueFormatterPreview.
 */
package ru.x5.mrm.composeUiComponents.product

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import ru.x5.mrm.composeResources.AppTheme
import ru.x5.mrm.composeResources.icon.Icon
import ru.x5.mrm.core.ktx.toString
import ru.x5.mrm.core.model.ProductUnit
import ru.x5.mrm.core.utils.priceFormatter
import ru.x5.mrm.core.utils.quantityFormatter
import ru.x5.mrm.core.utils.weightFormatter
import ru.x5.mrm.resources.R

/**
 * Adds a space and the unit's label after the number from stringByUnit; with a null unit the
 * suffix is dropped and the number goes through the quantity formatter.
 */
@Composable
fun StockString(value: Float?, unit: ProductUnit?) =
    stringByUnit(value, unit) + (unit?.let { " ${it.string()}" } ?: "")

@Composable
fun StockString(value: Double?, unit: ProductUnit?) =
    stringByUnit(value, unit) + (unit?.let { " ${it.string()}" } ?: "")

/**
 * Only KG selects the weight formatter; ST, UP and a null unit all use the quantity formatter.
 * When the formatted result is null, "-" is shown instead.
 */
@Composable
fun stringByUnit(value: Float?, unit: ProductUnit?) =
    (value.toString(if (unit == ProductUnit.KG) weightFormatter() else quantityFormatter())
        ?: "-")

@Composable
fun stringByUnit(value: Double?, unit: ProductUnit?) =
    (value.toString(if (unit == ProductUnit.KG) weightFormatter() else quantityFormatter())
        ?: "-")

/**
 * The when is an expression with no else branch, so any new ProductUnit value must get a label
 * here or this will not compile.
 */
@Composable
fun ProductUnit.string(): String {
    return when (this) {
        ProductUnit.ST -> {
            stringResource(R.string.unit_st)
        }
        ProductUnit.KG -> {
            stringResource(R.string.unit_kg)
        }
        ProductUnit.UP -> {
            stringResource(R.string.unit_up)
        }
    }
}

/**
 * With withCurrencySymbol true, a space and the ruble symbol resource are appended, even after the
 * "-" shown for a null result.
 */
@Composable
fun PriceString(
    value: Float?,
    withCurrencySymbol: Boolean = true
) = (value.toString(
    priceFormatter()
) ?: "-") + if (withCurrencySymbol) {
    " ${stringResource(id = R.string.special_symbol_rub)}"
} else {
    ""
}

@Composable
fun PriceString(
    value: Double?,
    withCurrencySymbol: Boolean = true
) = (value.toString(
    priceFormatter()
) ?: "-") + if (withCurrencySymbol) {
    " ${stringResource(id = R.string.special_symbol_rub)}"
} else {
    ""
}

/**
 * Formats exactly like the Double PriceString: price formatter, "-" fallback and optional ruble
 * suffix.
 */
@Composable
fun CollectionString(
    value: Double?,
    withCurrencySymbol: Boolean = true
) = (value.toString(
    priceFormatter()
) ?: "-") + if (withCurrencySymbol) {
    " ${stringResource(id = R.string.special_symbol_rub)}"
} else {
    ""
}

@Preview(showBackground = true)
@Composable
private fun ProductUtilsPreview() {
    // Each row shows literal input and expected-output strings; no formatter is called, so the
    // preview does not reflect changes to the formatters.
    AppTheme {
        Column() {
            ValueFormatterPreview("1.0", "1")
            ValueFormatterPreview("0.321", "0.321 кг")
            ValueFormatterPreview("0.3215416323564", "0.322 кг")
            ValueFormatterPreview("1000", "1 000 ₽")
            ValueFormatterPreview("1000.2", "1 000,2 ₽")
            ValueFormatterPreview("2423435.252", "2 423 435,25 ₽")
            ValueFormatterPreview("0", "0")
        }
    }
}

@Composable
internal fun ValueFormatterPreview(
    value: String,
    result: String,
    modifier: Modifier = Modifier
) {
    // Both texts take weight 1f and split the 300dp width left after the icon equally. The
    // arrowBack icon is rotated 180 degrees so it points from the input to the result.
    Row(
        modifier = modifier.then(
            Modifier
                .width(300.dp)
                .padding(vertical = AppTheme.dimens.offset.dp8)
        ),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Text(
            text = value,
            modifier = Modifier.weight(1f),
            color = AppTheme.colors.textPrimary,
            style = AppTheme.typography.body2
        )
        Icon(
            AppTheme.icons.x24.arrowBack,
            Modifier
                .rotate(180f)
                .padding(horizontal = AppTheme.dimens.offset.side),
            tint = AppTheme.colors.iconAdditional
        )
        Text(
            text = result,
            modifier = Modifier.weight(1f),
            color = AppTheme.colors.textPrimary,
            textAlign = TextAlign.End,
            style = AppTheme.typography.body2,
        )
    }
}
