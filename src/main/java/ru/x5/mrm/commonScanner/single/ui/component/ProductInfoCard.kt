/*
 * Renders a scanned product's detail card: a header card with photo, name, category and PLU, then
 * a padded column of fields for the scan error, stock, an optional promotion, price, last sale and
 * last receipt. The composable reads everything through `with(product)`, so `item`, `lastSaleDate`
 * and `lastIncomingDate` are properties of SingleScanUiProduct. Photo taps in the header are
 * passed on to the caller's onPhotoClick. A preview supplies sample data inside AppTheme.
 */
package ru.x5.mrm.commonScanner.single.ui.component

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.tooling.preview.Preview

import java.time.LocalDateTime
import java.time.format.DateTimeFormatter

import ru.x5.mrm.commonScanner.single.ui.model.SingleScanUiProduct
import ru.x5.mrm.commonScanner.single.ui.model.UiProduct
import ru.x5.mrm.composeResources.AppTheme
import ru.x5.mrm.composeUiComponents.product.BaseProductCardV2
import ru.x5.mrm.composeUiComponents.product.PriceString
import ru.x5.mrm.composeUiComponents.product.StockString
import ru.x5.mrm.composeUiComponents.text.HorizontalField
import ru.x5.mrm.core.ktx.getOrDummy
import ru.x5.mrm.core.model.ProductUnit
import ru.x5.mrm.resources.R

/**
 * The caller's modifier is applied only to the outer column, ahead of its appbar background. The
 * inner field column starts from a fresh Modifier, so the caller's modifier does not reach it.
 */
@Composable
fun ProductInfoCard(
    product: SingleScanUiProduct,
    onPhotoClick: () -> Unit,
    modifier: Modifier = Modifier
) = with(product) {
    Column(
        modifier = modifier
            .background(color = AppTheme.colors.appbar),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // A non-orderable item gets the negative card colour and a warehouse notice under the
        // name. For an orderable item bottomContent is null, so no sub-label slot is rendered.
        BaseProductCardV2(
            productPhoto = item.photoUrl,
            productName = item.name,
            productCategory = item.categoryName,
            productPlu = item.plu,
            backgroundColor = if (!item.isOrderable) AppTheme.colors.negative else AppTheme.colors.background5,
            onPhotoClick = { onPhotoClick() },
            bottomContent = if (!item.isOrderable) {
                {
                    // The warehouse notice is capped at two lines so a long translation cannot
                    // stretch the header card.
                    Text(
                        text = stringResource(id = R.string.work_with_warehouse),
                        color = AppTheme.colors.textWhite,
                        style = AppTheme.typography.caption,
                        maxLines = 2
                    )
                }
            } else {
                null
            }
        )
        // spacedBy puts a fixed dp24 gap between the children that are actually emitted. A missing
        // promotion row emits nothing, so it leaves no extra gap.
        Column(
            modifier = Modifier
                .padding(horizontal = AppTheme.dimens.offset.side)
                .padding(top = AppTheme.dimens.offset.dp8)
                .padding(bottom = AppTheme.dimens.offset.side),
            verticalArrangement = Arrangement.spacedBy(AppTheme.dimens.offset.dp24),
            horizontalAlignment = Alignment.Start
        ) {
            // The scan error is placed first, above the stock row, and receives the whole item
            // rather than single fields.
            SingleScanError(product = item)
            HorizontalField(
                title = stringResource(id = R.string.balance),
                text = StockString(value = item.stock, unit = item.unit)
            )
            // The promotion row appears only when promoName is non-null. An empty but non-null
            // name still produces a row.
            item.promoName
                ?.let { promotion ->
                    HorizontalField(
                        title = stringResource(id = R.string.promotion),
                        text = promotion
                    )
                }
            // The price row can hold two texts. When oldPrice is non-null, it is shown struck
            // through and followed by a side-offset spacer before the current price. The current
            // price turns the negative colour when isSellingPriceCorrect is false. In the preview,
            // 100.00 is struck through and 50.50 is shown in the primary colour.
            HorizontalField(
                title = stringResource(id = R.string.price),
                content = {
                    item.oldPrice?.let { oldPrice ->
                        Text(
                            text = PriceString(value = oldPrice),
                            color = AppTheme.colors.textAdditional,
                            textDecoration = TextDecoration.LineThrough,
                            style = AppTheme.typography.body1
                        )
                        Spacer(modifier = Modifier.width(AppTheme.dimens.offset.side))
                    }
                    Text(
                        text = PriceString(value = item.currentPrice),
                        color = if (item.isSellingPriceCorrect) {
                            AppTheme.colors.textPrimary
                        } else {
                            AppTheme.colors.negative
                        },
                        style = AppTheme.typography.body1
                    )
                }
            )
            // A null date skips formatting through `?.`, and the null goes to getOrDummy. The
            // pattern has no explicit locale, so the month abbreviation follows the device's
            // default locale. A new formatter is built on each recomposition.
            HorizontalField(
                title = stringResource(id = R.string.last_sale),
                text = lastSaleDate
                    ?.format(DateTimeFormatter.ofPattern("dd MMM yyyy HH:mm"))
                    .getOrDummy()
            )
            // The receipt date is formatted the same way as the last sale date, including the null
            // handling through getOrDummy.
            HorizontalField(
                title = stringResource(id = R.string.receipt),
                text = lastIncomingDate
                    ?.format(DateTimeFormatter.ofPattern("dd MMM yyyy HH:mm"))
                    .getOrDummy()
            )
        }
    }
}

/**
 * The preview item is orderable, so no warehouse notice appears. It has an oldPrice, so the
 * struck-through price shows. Both dates come from now(), so the displayed times change with each
 * render.
 */
@Composable
@Preview
private fun ProductInfoCardPreview() = AppTheme {
    ProductInfoCard(
        product = SingleScanUiProduct(
            item = UiProduct(
                id = "1",
                name = "Product name",
                categoryName = "Category name",
                plu = "12345",
                photoUrl = null,
                promoName = "Скидка",
                stock = 100f,
                unit = ProductUnit.KG,
                oldPrice = 100.00f,
                currentPrice = 50.50f,
                childCardPrice = null,
                priceTagType = null,
                isSellingPriceCorrect = true,
                isOrderable = true,
            ),
            lastIncomingDate = LocalDateTime.now(),
            lastSaleDate = LocalDateTime.now(),
        ),
        onPhotoClick = {}
    )
}
