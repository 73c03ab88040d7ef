/*
 * Renders a scrollable product detail card for pallet sorting: a shared product header, then a
 * padded block with a roll-cage banner and four labelled rows for store stock, pallet quantity,
 * delivery date and expiry date. The caller's modifier is applied to the outer column before the
 * surface background and the vertical scroll, so the caller decides the card's size. Two previews
 * feed the card sample data that differs only in its unit.
 */
package ru.x5.mrm.rollcages.palletSort.product.components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import ru.x5.mrm.core.model.ProductUnit
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import ru.x5.mrm.composeResources.AppTheme
import ru.x5.mrm.composeUiComponents.product.BaseProductCardV2
import ru.x5.mrm.composeUiComponents.product.StockString
import ru.x5.mrm.composeUiComponents.text.HorizontalField
import ru.x5.mrm.core.date.DateTimePattern
import ru.x5.mrm.core.ktx.format
import ru.x5.mrm.core.ktx.getOrDummy
import ru.x5.mrm.resources.R
import ru.x5.mrm.rollcages.palletSort.product.model.UiProductDetails

/**
 * Every displayed value is read from product, and modifier has no default, so each caller must
 * pass one.
 */
@Composable
internal fun ProductDetailsCard(
    product: UiProductDetails,
    modifier: Modifier
) {
    // The scroll wraps the whole column, so the header and the fields scroll together when the
    // content is taller than the given height.
    Column(
        modifier = modifier
            .background(AppTheme.colors.surface)
            .verticalScroll(rememberScrollState()),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        BaseProductCardV2(
            productPhoto = product.photo,
            productName = product.name,
            productCategory = product.category,
            productPlu = product.plu,
        )

        // Inner padding uses the side offset, and each child is separated by twice that offset.
        Column(
            modifier = Modifier.padding(AppTheme.dimens.offset.side),
            verticalArrangement = Arrangement.spacedBy(AppTheme.dimens.offset.side * 2),
            horizontalAlignment = Alignment.Start,
        ) {
            // The banner fills the width and has the info colour at 12% alpha, drawn in the small
            // shape, behind text in the full info colour.
            Text(
                modifier = Modifier
                    .fillMaxWidth()
                    .background(
                        AppTheme.colors.info.copy(alpha = .12f),
                        AppTheme.shapes.small
                    )
                    .padding(
                        horizontal = AppTheme.dimens.offset.dp12,
                        vertical = AppTheme.dimens.offset.dp8
                    ),
                text = stringResource(R.string.to_roll_cage_number, product.rollCageNumber.toString().getOrDummy()),
                color = AppTheme.colors.info,
                style = AppTheme.typography.body2Medium,
            )

            // Both stock rows pass the same unit to StockString, so the store balance and the
            // pallet count are shown in one unit.
            HorizontalField(
                title = stringResource(R.string.balance_in_store),
                text = StockString(product.stock, product.unit),
            )

            HorizontalField(
                title = stringResource(R.string.count_on_pallet),
                text = StockString(product.palletStock, product.unit),
            )

            // A null date skips format and hands null to getOrDummy; a present date is first
            // formatted with the DD_MM_YY pattern.
            HorizontalField(
                title = stringResource(R.string.delivery_date),
                text = product.deliveryDate?.format(DateTimePattern.DD_MM_YY).getOrDummy(),
            )

            HorizontalField(
                title = stringResource(R.string.valid_until),
                text = product.expirationDate?.format(DateTimePattern.DD_MM_YY).getOrDummy(),
            )
        }
    }
}

/**
 * This is the piece-unit variant, and because both dates are null it shows the null branch of each
 * date row.
 */
@Preview
@Composable
private fun ProductDetailsCardStPreview() {
    AppTheme {
        ProductDetailsCard(
            product = previewProduct(ProductUnit.ST),
            modifier = Modifier
                .fillMaxSize()
        )
    }
}

/**
 * The same product sold by weight, to preview the weighed-goods variant.
 */
@Preview
@Composable
private fun ProductDetailsCardWeightPreview() {
    AppTheme {
        ProductDetailsCard(
            product = previewProduct(ProductUnit.KG),
            modifier = Modifier
                .fillMaxSize()
        )
    }
}

/**
 * Both previews share this sample data: stock 12 and pallet 4 in the given unit, no photo, no
 * dates and roll cage 5.
 */
private fun previewProduct(unit: ProductUnit) = UiProductDetails(
    name = "Milk 2.5%", plu = "1001", category = "Dairy", photo = null, unit = unit, stock = 12f,
    palletStock = 4f, deliveryDate = null, expirationDate = null, rollCageNumber = "5",
)
