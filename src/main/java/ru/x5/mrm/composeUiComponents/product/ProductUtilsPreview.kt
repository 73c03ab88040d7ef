/*
 * Renders a design-time preview with three headed sections on the theme surface, each listing
 * sample inputs beside what StockString, PriceString or CollectionString returns for them. Every
 * row goes through ValueFormatterPreview with a hand-written label and the formatter's result, so
 * the labels are not computed from the arguments and must be edited along with them.
 */
package ru.x5.mrm.composeUiComponents.product

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview

import ru.x5.mrm.composeResources.AppTheme
import ru.x5.mrm.core.model.ProductUnit

/**
 * Private and parameterless, so only the preview tooling reaches it.
 */
@Composable
@Preview
private fun ProductUtilsPreview() {
    Column(
        modifier = Modifier
            .background(AppTheme.colors.surface)
            .padding(AppTheme.dimens.offset.side),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Text(
            text = "StockString",
            modifier = Modifier.padding(bottom = AppTheme.dimens.offset.dp8),
            color = AppTheme.colors.textPrimary,
            style = AppTheme.typography.body1Medium
        )
        // The label interpolates the unit's string form, so it shows whatever ProductUnit.ST
        // prints.
        ValueFormatterPreview("(0.0, ${ProductUnit.ST})", StockString(0f, ProductUnit.ST))
        ValueFormatterPreview("(21.0, ${ProductUnit.ST})", StockString(21f, ProductUnit.ST))
        ValueFormatterPreview("(9999.0, ${ProductUnit.ST})", StockString(9999f, ProductUnit.ST))
        ValueFormatterPreview("(1.1, ${ProductUnit.ST})", StockString(1.1f, ProductUnit.ST))
        ValueFormatterPreview("(1.0, ${ProductUnit.KG})", StockString(1f, ProductUnit.KG))
        // This row passes a Double literal while the rows above pass Float, so StockString is
        // shown with both number types.
        ValueFormatterPreview(
            "(9999.1234, ${ProductUnit.KG})",
            StockString(9999.1234, ProductUnit.KG)
        )

        // Later headers add top padding equal to the side offset to set them apart from the
        // previous section's rows; the first header has none.
        Text(
            text = "PriceString",
            modifier = Modifier.padding(
                top = AppTheme.dimens.offset.side, bottom = AppTheme.dimens.offset.dp8
            ),
            color = AppTheme.colors.textPrimary,
            style = AppTheme.typography.body1Medium
        )
        ValueFormatterPreview("(0.0)", PriceString(0f))
        ValueFormatterPreview("(99.99)", PriceString(99.99f))
        ValueFormatterPreview("(9999.2)", PriceString(9999.2f))

        Text(
            text = "CollectionString",
            modifier = Modifier.padding(
                top = AppTheme.dimens.offset.side, bottom = AppTheme.dimens.offset.dp8
            ),
            color = AppTheme.colors.textPrimary,
            style = AppTheme.typography.body1Medium
        )
        // Both samples are Double literals; the second, 9999999999.02, lies beyond the Int range.
        ValueFormatterPreview("(999999.12)", CollectionString(999999.12))
        ValueFormatterPreview("(9999999999.02)", CollectionString(9999999999.02))
    }
}
