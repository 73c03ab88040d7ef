/*
 * Renders a Compose preview that stacks four footer states in one column. Each state gets its own
 * footer data with a different mix of unit, quantity and counted values, and the mixes include
 * nulls, zero and large fractional amounts. All four callbacks are empty lambdas, so the preview
 * shows only layout, and taps in it change nothing.
 */
package ru.x5.mrm.basketProducts.ui.productDetail.common

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview

import ru.x5.mrm.composeResources.AppTheme
import ru.x5.mrm.core.model.ProductUnit

@Preview
@Composable
private fun BasketProductsProductDetailFooterPreview() {
    // The column spans the full width, its height wraps the four footers, and it puts a dp8 gap
    // between them on the background5 colour.
    Column(
        modifier = Modifier
            .background(AppTheme.colors.background5)
            .fillMaxWidth()
            .wrapContentHeight(),
        verticalArrangement = Arrangement.spacedBy(AppTheme.dimens.offset.dp8)
    ) {
        // This is the case with both quantity and counted set to null and the unit ProductUnit.ST.
        BasketProductsProductDetailFooter(
            uiBasketProductsProductDetailFooterData = UiBasketProductsProductDetailFooterData(
                unit = ProductUnit.ST,
                quantity = null,
                counted = null
            ),
            onCountedChanged = {},
            onCollapseClick = {},
            onBackClick = {},
            onCloseClick = {}
        )

        // ProductUnit.KG with quantity 999.99 and counted at zero shows a filled quantity next to
        // an empty count.
        BasketProductsProductDetailFooter(
            uiBasketProductsProductDetailFooterData = UiBasketProductsProductDetailFooterData(
                unit = ProductUnit.KG,
                quantity = 999.9900f,
                counted = 0f
            ),
            onCountedChanged = {},
            onCollapseClick = {},
            onBackClick = {},
            onCloseClick = {}
        )

        // The reverse case of the one above has quantity null and counted 999.999, with three
        // fractional digits.
        BasketProductsProductDetailFooter(
            uiBasketProductsProductDetailFooterData = UiBasketProductsProductDetailFooterData(
                unit = ProductUnit.KG,
                quantity = null,
                counted = 999.9990f
            ),
            onCountedChanged = {},
            onCollapseClick = {},
            onBackClick = {},
            onCloseClick = {}
        )

        // This is the only variant that passes isStWeightProduct = true, and it pairs that flag
        // with ProductUnit.ST, quantity 999 and counted 1.
        BasketProductsProductDetailFooter(
            uiBasketProductsProductDetailFooterData = UiBasketProductsProductDetailFooterData(
                unit = ProductUnit.ST,
                quantity = 999f,
                counted = 1f
            ),
            onCountedChanged = {},
            onCollapseClick = {},
            onBackClick = {},
            onCloseClick = {},
            isStWeightProduct = true
        )
    }
}
