/*
 * Formats a signed discrepancy quantity for display, using StockString for non-zero values and a
 * string resource for zero.
 */
package ru.x5.mrm.actsDisagreement.quantity.actPositionList.model.component

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource

import ru.x5.mrm.composeUiComponents.product.StockString
import ru.x5.mrm.core.model.ProductUnit
import ru.x5.mrm.resources.R

@Composable
fun discrepancyString(value: Float, unit: ProductUnit?): String = when {
    // Positive values get a leading "+ " before the StockString text, so 10 shows as "+ " followed
    // by StockString's text for 10.
    value > 0 -> "+ ${StockString(value, unit)}"
    // Exactly zero shows the R.string.no text instead of a number. Negative values have every "-"
    // in the StockString text followed by a space, matching the "+ " spacing. NaN fails both tests
    // and falls to that last branch.
    value == 0f -> stringResource(R.string.no)
    else -> StockString(value, unit).replace("-", "- ")
}
