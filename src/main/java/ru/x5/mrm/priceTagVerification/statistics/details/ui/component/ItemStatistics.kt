/*
 * Shows one product row of price-tag verification statistics: a product card with photo, name and
 * PLU, with the checkout price, the price on the tag and a colored print-status badge underneath.
 * The caller passes a UiItemStatistics and a photo click callback, and every color, size and text
 * style comes from AppTheme. The preview wraps the component in AppTheme so these theme values
 * resolve.
 */
package ru.x5.mrm.priceTagVerification.statistics.details.ui.component

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.tooling.preview.PreviewLightDark
import ru.x5.mrm.composeResources.AppTheme
import ru.x5.mrm.composeResources.color.infoBackground
import ru.x5.mrm.composeUiComponents.product.BaseProductCardV2
import ru.x5.mrm.composeUiComponents.product.PriceString
import ru.x5.mrm.resources.R

@Composable
fun ItemStatistics(
    item: UiItemStatistics,
    modifier: Modifier = Modifier,
    photoClick: () -> Unit
) {
    // The surface background comes first in the modifier chain, so it fills the whole card area,
    // including any padding the caller's modifier adds.
    BaseProductCardV2(
        item.thumbnail,
        item.pluName,
        null,
        item.plu,
        Modifier.background(AppTheme.colors.surface).then(modifier),
        photoSize = AppTheme.dimens.size.imageM,
        onPhotoClick = { photoClick() },
        bottomContent = {
            Column(
                horizontalAlignment = Alignment.Start,
                verticalArrangement = Arrangement.Top
            ) {
                // Only the label span gets the secondary color; the space and the formatted price
                // fall back to the primary color set on the Text below. stringResource can be
                // called inside the builder because the builder runs inline in the composable
                // scope.
                val priceText = buildAnnotatedString {
                    withStyle(SpanStyle(color = AppTheme.colors.textSecondary)) {
                        append(stringResource(R.string.checkout_price))
                    }
                    append(" ")
                    append(PriceString(item.price))
                }
                Text(
                    text = priceText,
                    color = AppTheme.colors.textPrimary,
                    style = AppTheme.typography.body2
                )
                // SpaceBetween puts the tag price at the start of the row and the status badge at
                // the end; fillMaxWidth gives it the width to do so.
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(top = AppTheme.dimens.offset.dp4),
                    horizontalArrangement = Arrangement.SpaceBetween,
                    verticalAlignment = Alignment.Top
                ) {
                    // Uses the same label-plus-price pattern as the checkout price, but with the
                    // tag price, so the two lines can be compared directly.
                    val wrongPrice = buildAnnotatedString {
                        withStyle(SpanStyle(color = AppTheme.colors.textSecondary)) {
                            append(stringResource(R.string.simple_price_tag))
                        }
                        append(" ")
                        append(PriceString(item.wrongPrice))
                    }
                    Text(
                        text = wrongPrice,
                        color = AppTheme.colors.textPrimary,
                        style = AppTheme.typography.body2
                    )

                    // These three vals have no initializer, and the when assigns each of them
                    // exactly once per branch. Adding a UiPrintStatus value therefore needs a new
                    // branch here before the badge can compile.
                    val text: String
                    val backgroundColor: Color
                    val textColor: Color
                    when (item.status) {
                        UiPrintStatus.TO_PRINT -> {
                            text = stringResource(R.string.need_to_print)
                            backgroundColor = AppTheme.colors.infoBackground
                            textColor = AppTheme.colors.info
                        }

                        UiPrintStatus.PRINTED -> {
                            text = stringResource(R.string.printed)
                            backgroundColor = AppTheme.colors.background20
                            textColor = AppTheme.colors.textSecondary
                        }
                    }
                    // The shaped background is applied before the padding, so the colored pill
                    // also covers the 4 by 2 offset around the text.
                    Text(
                        text = text,
                        modifier = Modifier
                            .background(backgroundColor, AppTheme.shapes.small)
                            .padding(
                                horizontal = AppTheme.dimens.offset.dp4,
                                vertical = AppTheme.dimens.offset.dp2
                            ),
                        color = textColor,
                        style = AppTheme.typography.caption
                    )
                }
            }
        },
    )
}

/**
 * Renders the sample item in both light and dark themes, which shows the TO_PRINT badge colors in
 * each.
 */
@PreviewLightDark
@Composable
private fun ItemStatisticsPreview() {
    AppTheme {
        ItemStatistics(
            item = UiItemStatistics(
                plu = "5670339",
                pluName = "К-tea Картофельные чипсы со вкусом паприки",
                thumbnail = null,
                price = 100400f,
                wrongPrice = 100100f,
                status = UiPrintStatus.TO_PRINT,
                photoFullSize = null
            ),
            photoClick = {}
        )
    }
}
