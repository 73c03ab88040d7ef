/*
 * Renders one product row in a list: a base card with photo, name, stack count as a plural phrase,
 * PLU and a stock label, then at most one status block beneath it. A checked product shows a
 * positive "checked" status. An unchecked product with a known minimum days-to-expire shows an
 * expiration block whose button calls onSoldOutClick. Otherwise only the base card is drawn. The
 * caller supplies all click handling through the three callbacks.
 */
package ru.x5.mrm.qualityHour.productList.components

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.pluralStringResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import ru.x5.mrm.composeResources.AppTheme
import ru.x5.mrm.composeResources.color.transparent
import ru.x5.mrm.composeUiComponents.ktx.borderBottom
import ru.x5.mrm.composeUiComponents.product.BaseProductCardV2
import ru.x5.mrm.composeUiComponents.product.ExpirationDateBlock
import ru.x5.mrm.composeUiComponents.product.StockString
import ru.x5.mrm.composeUiComponents.status.StatusBlock
import ru.x5.mrm.core.model.ProductUnit
import ru.x5.mrm.qualityHour.productList.ui.model.UiProduct
import ru.x5.mrm.resources.R

@Composable
internal fun ProductCard(
    product: UiProduct,
    onClick: () -> Unit,
    onSoldOutClick: () -> Unit,
    onPhotoClick: (() -> Unit),
    modifier: Modifier = Modifier,
) {
    // The bottom border and whole-row click are applied before the caller's modifier is chained
    // with then, so the caller's modifiers are added after them rather than replacing them.
    Column(
        modifier = Modifier
            .borderBottom(AppTheme.colors.background5, thickness = 1.dp)
            .clickable { onClick() }
            .then(modifier)
    ) {
        BaseProductCardV2(
            productPhoto = product.photoThumbnail,
            productName = product.name,
            productCategory = pluralStringResource(
                R.plurals.stacks_count,
                product.stackCount,
                product.stackCount
            ),
            productPlu = product.plu,
            modifier = Modifier.fillMaxWidth(),
            onPhotoClick = onPhotoClick,
            labelBackgroundColor = AppTheme.colors.transparent,
            labelContent = {
                Text(
                    text = StockString(product.stock, product.unit),
                    color = AppTheme.colors.textSecondary,
                    style = AppTheme.typography.caption
                )
            }
        )
        // isChecked wins over expiry: a checked product never shows the expiration block, even
        // when minDaysToExpire is set.
        if (product.isChecked) {
            StatusBlock(
                text = stringResource(R.string.checked),
                icon = AppTheme.icons.x16.checkFilled,
                color = AppTheme.colors.positive,
                modifier = Modifier.fillMaxWidth()
            )
        } else if (product.minDaysToExpire != null) {
            // Reached only for an unchecked product whose minDaysToExpire is not null;
            // markdownDays is passed along unchanged.
            ExpirationDateBlock(
                daysBeforeExpire = product.minDaysToExpire,
                markdownDays = product.markdownDays,
                modifier = Modifier.fillMaxWidth(),
                buttonText = stringResource(R.string.is_sold_out),
                onButtonClick = onSoldOutClick
            )
        }
    }
}

/**
 * The sample product is unchecked with minDaysToExpire 3, so the preview exercises the
 * expiration-block branch; all callbacks are no-ops.
 */
@Preview
@Composable
private fun ProductCardPreview() {
    AppTheme {
        ProductCard(
            product = UiProduct(
                id = "1",
                plu = "3000123",
                name = "Milk 3.2%",
                photoThumbnail = "",
                stackCount = 2,
                stock = 10f,
                unit = ProductUnit.ST,
                isChecked = false,
                minDaysToExpire = 3,
                markdownDays = 1
            ),
            onClick = {},
            onSoldOutClick = {},
            onPhotoClick = {}
        )
    }
}
