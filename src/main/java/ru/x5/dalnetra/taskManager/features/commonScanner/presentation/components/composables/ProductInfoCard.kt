/*
 * Renders one scanned product as a vertical card: a header built from product.item, then a stack
 * of labelled rows for stock, an optional promotion, price and, when asked for, the last sale and
 * receipt dates, and finally an optional placement button. The card keeps no state of its own.
 * Every value comes from the UiSingleScanProduct and the two Boolean flags the caller passes in,
 * and both clicks go straight back to the caller's callbacks. All test tags share one prefix, so
 * UI tests can find each row by name.
 */
package ru.x5.dalnetra.taskManager.features.commonScanner.presentation.components.composables

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.text.style.TextDecoration

import evmebex.features.commonscanner.presentation.generated.resources.common_scanner__not_in_assortment_short
import evmebex.features.commonscanner.presentation.generated.resources.common_scanner__product_placement
import ru.x5.dalnetra.aura.common.ui.ds.icons.HaloIcons
import ru.x5.dalnetra.aura.common.ui.ds.icons.Icon
import ru.x5.dalnetra.aura.common.ui.ds.icons.x16.MapPinStroke
import ru.x5.dalnetra.aura.common.ui.ds.icons.x24.markDatamatrix
import evmebex.features.commonscanner.presentation.generated.resources.Res
import evmebex.features.commonscanner.presentation.generated.resources.common_scanner__balance
import evmebex.features.commonscanner.presentation.generated.resources.common_scanner__last_sale
import evmebex.features.commonscanner.presentation.generated.resources.common_scanner__price
import evmebex.features.commonscanner.presentation.generated.resources.common_scanner__promotion
import evmebex.features.commonscanner.presentation.generated.resources.common_scanner__receipt

import org.jetbrains.compose.resources.stringResource

import ru.x5.dalnetra.aura.common.features.products.presentation.ProductCard
import ru.x5.dalnetra.aura.common.features.products.presentation.StockString
import ru.x5.dalnetra.aura.common.features.products.presentation.priceString
import ru.x5.dalnetra.aura.common.features.products.presentation.model.PromotionTitleString
import ru.x5.dalnetra.aura.common.ui.ds.components.button.HaloSecondarySmallButton
import ru.x5.dalnetra.aura.common.ui.ds.components.button.HaloSecondarySmallButtonDefaults
import ru.x5.dalnetra.aura.common.ui.ds.components.legacy.text.LegacyHorizontalField
import ru.x5.dalnetra.aura.common.ui.ds.theme.HaloTheme
import ru.x5.dalnetra.platform.core.formatting.string.names.getOrDummy
import ru.x5.dalnetra.platform.core.formatting.time.LocalDateTimeFormat
import ru.x5.dalnetra.taskManager.features.commonScanner.presentation.model.UiSingleScanProduct

/**
 * Prefix for every test tag in this card, giving tags such as "ProductInfoCard_Balance" and
 * "ProductInfoCard_Placement".
 */
private const val PRODUCT_INFO_CARD = "ProductInfoCard"

/**
 * hasIncomeAndSell adds the last-sale and receipt rows, and isPlacementVisible adds the placement
 * button. The modifier is applied only to the outer column, so the caller's constraints wrap the
 * surface background and padding.
 */
@Composable
fun ProductInfoCard(
    product: UiSingleScanProduct,
    hasIncomeAndSell: Boolean,
    isPlacementVisible: Boolean,
    onPlacementClick: () -> Unit,
    onPhotoClick: () -> Unit,
    modifier: Modifier = Modifier
) {
    // The background comes before the padding in the chain, so the m4 padding sits inside the
    // surface colour rather than outside it.
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
        modifier = modifier
            .background(color = HaloTheme.colors.surface)
            .padding(HaloTheme.spacings.m4)
    ) {
        // The with block lets the header read name, categoryName, photoUrl, plu, isOrderable and
        // hasDataMatrix straight from product.item.
        with(product.item) {
            // isOrderable decides two things together. A non-orderable product gets the error
            // colour behind its label and the not-in-assortment text. An orderable one gets the
            // plain background colour and no label content.
            ProductCard(
                productName = name,
                productCategory = categoryName,
                productPhoto = photoUrl.orEmpty(),
                productPlu = plu,
                labelBackgroundColor = if (isOrderable) {
                    HaloTheme.colors.background
                } else {
                    HaloTheme.colors.error
                },
                onPhotoClick = { onPhotoClick() },
                // Shown only for products carrying a DataMatrix code
                photoLabelContent = if (hasDataMatrix) {
                    { HaloIcons.X24.markDatamatrix.Icon() }
                } else {
                    null
                },
                // Shown only for products that can't be ordered
                labelContent = if (!isOrderable) {
                    {
                        // The label text is drawn in onPrimary against the error-coloured label
                        // background chosen above.
                        Text(
                            text = stringResource(resource = Res.string.common_scanner__not_in_assortment_short),
                            color = HaloTheme.colors.onPrimary,
                            style = HaloTheme.typography.labelMedium
                        )
                    }
                } else {
                    null
                }
            )
        }
        // The inner column adds a second m4 padding and puts m12 between rows, so a skipped row
        // leaves no extra gap.
        Column(
            modifier = Modifier.padding(HaloTheme.spacings.m4),
            verticalArrangement = Arrangement.spacedBy(HaloTheme.spacings.m12),
            horizontalAlignment = Alignment.Start
        ) {
            // SingleScanError gets the whole item and sits first in the column, above the balance
            // row.
            SingleScanError(product.item)
            //Остаток
            LegacyHorizontalField(
                title = stringResource(Res.string.common_scanner__balance),
                text = StockString(product.item.stock, product.item.unit),
                modifier = Modifier.testTag("${PRODUCT_INFO_CARD}_Balance")
            )
            //Акция
            product.item.promotion?.let {
                // The promotion row appears only when item.promotion is non-null, and its title
                // text is passed through getOrDummy.
                LegacyHorizontalField(
                    title = stringResource(Res.string.common_scanner__promotion),
                    text = PromotionTitleString(it).getOrDummy(),
                    modifier = Modifier.testTag("${PRODUCT_INFO_CARD}_Promotion")
                )
            }

            //Цена
            LegacyHorizontalField(
                title = stringResource(Res.string.common_scanner__price),
                modifier = Modifier.testTag("${PRODUCT_INFO_CARD}_Price")
            ) {
                // When an old price exists, it is drawn first, struck through in the variant
                // colour and followed by an m8 spacer. A product with both prices therefore reads
                // as old price, then current price. Without oldPrice, only the current price is
                // shown.
                product.item.oldPrice?.let {
                    Text(
                        text = priceString(it),
                        color = HaloTheme.colors.onSurfaceVariant,
                        style = HaloTheme.typography.bodyLarge,
                        textDecoration = TextDecoration.LineThrough

                    )
                    Spacer(modifier = Modifier.width(HaloTheme.spacings.m8))
                }
                // The current price uses the error colour when isSellingPriceCorrect is false,
                // otherwise onSurface.
                Text(
                    text = priceString(product.item.currentPrice),
                    color = if (product.item.isSellingPriceCorrect) {
                        HaloTheme.colors.onSurface
                    } else {
                        HaloTheme.colors.error
                    },
                    style = HaloTheme.typography.bodyLarge
                )
            }
            //Приход и продажа
            if (hasIncomeAndSell) {
                // The two date rows are shown together or not at all. A null date skips formatting
                // and hands null to getOrDummy, so the row still appears with whatever getOrDummy
                // gives for null.
                LegacyHorizontalField(
                    title = stringResource(Res.string.common_scanner__last_sale),
                    text = product.lastSaleDate?.let { LocalDateTimeFormat.dd_MMM_yyyy_hh_mm.format(it) }
                        .getOrDummy(),
                    modifier = Modifier.testTag("${PRODUCT_INFO_CARD}_LastSale")
                )
                // Uses the same LocalDateTimeFormat pattern as the last-sale row, so both dates
                // read alike.
                LegacyHorizontalField(
                    title = stringResource(Res.string.common_scanner__receipt),
                    text = product.lastIncomingDate?.let { LocalDateTimeFormat.dd_MMM_yyyy_hh_mm.format(it) }
                        .getOrDummy(),
                    modifier = Modifier.testTag("${PRODUCT_INFO_CARD}_Receipt")
                )
            }
        }
        //Разместить
        if (isPlacementVisible) {
            // The button sits outside the inner padded column, so it has only the outer m4
            // padding. align(End) pushes it to the right edge while everything else stays
            // start-aligned. Its transparent container and primary content colour make it look
            // like a text button.
            HaloSecondarySmallButton(
                onClick = onPlacementClick,
                modifier = Modifier
                    .align(Alignment.End)
                    .testTag("${PRODUCT_INFO_CARD}_Placement"),
                colors = HaloSecondarySmallButtonDefaults.colors(
                    containerColor = Color.Transparent,
                    contentColor = HaloTheme.colors.primary
                ),
                leadingContent = { HaloIcons.X16.MapPinStroke.Icon() }
            ) {
                // The label comes from the placement string resource, and the map-pin icon is
                // supplied as leading content.
                Text(text = stringResource(resource = Res.string.common_scanner__product_placement))
            }
        }
    }
}
