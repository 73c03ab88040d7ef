/*
 * Renders one product position as a card with photo, name, PLU and price, plus a status label
 * chosen from a nullable print flag. Layout is delegated to BaseProductCardV2, whose bottom slot
 * is filled with a price row and optional labels. A preview builds sample data with a random name
 * and print state.
 */
package ru.x5.mrm.activatedPriceTag.ui.common

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview

import ru.x5.mrm.composeResources.AppTheme
import ru.x5.mrm.composeResources.color.transparent
import ru.x5.mrm.composeUiComponents.label.AppLabel
import ru.x5.mrm.composeUiComponents.product.BaseProductCardV2
import ru.x5.mrm.composeUiComponents.product.PriceString
import ru.x5.mrm.resources.R

/**
 * Stateless: everything shown comes from data, and photo taps are passed to the caller through
 * onPhotoClick.
 */
@Composable
fun ActivatedPriceTagPositionCard(
    data: UiActivatedPriceTagPositionCard,
    onPhotoClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // The outer Box takes the caller's modifier, so size and placement set by the caller apply
    // around the whole card.
    Box(
        contentAlignment = Alignment.TopStart, modifier = modifier
    ) {
        // A transparent background lets whatever sits behind the card show through instead of the
        // card painting its own colour.
        BaseProductCardV2(
            productPhoto = data.photoUrl,
            productName = data.name,
            productPlu = data.plu,
            backgroundColor = AppTheme.colors.transparent,
            onPhotoClick = { onPhotoClick() },
            bottomContent = {
                Column(
                    modifier = Modifier.fillMaxWidth(),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start
                ) {
                    // The row holds the caption, the price and, when the item is not yet printed,
                    // a label, aligned to the top with a small top offset.
                    Row(
                        Modifier
                            .fillMaxWidth()
                            .padding(top = AppTheme.dimens.offset.dp4),
                        horizontalArrangement = Arrangement.Start,
                        verticalAlignment = Alignment.Top
                    ) {
                        Text(
                            text = stringResource(R.string.price),
                            style = AppTheme.typography.body2,
                            color = AppTheme.colors.textSecondary
                        )
                        Spacer(Modifier.width(AppTheme.dimens.offset.dp4))
                        // The price is formatted by PriceString, e.g. the preview's 289.99 is
                        // passed straight through as a Double.
                        Text(
                            modifier = Modifier,
                            text = PriceString(data.price),
                            style = AppTheme.typography.body2Medium,
                            color = AppTheme.colors.textPrimary
                        )
                        // A label is shown only when the print state is known to be false
                        if (data.isPrinted == false) {
                            // weight(1f) inside the Row takes up all remaining width, pushing the
                            // label to the row's right edge; it is added only together with the
                            // label.
                            Spacer(modifier = Modifier.weight(1f))
                            AppLabel(
                                text = stringResource(R.string.need_to_print),
                                color = AppTheme.colors.info
                            )
                        }
                    }
                    // True shows a label on its own line under the price row; null matches neither
                    // this check nor the false check, so no label appears at all.
                    if (data.isPrinted == true) {
                        AppLabel(
                            modifier = Modifier.padding(top = AppTheme.dimens.offset.dp4),
                            text = stringResource(R.string.wrong_done_price_tag),
                            color = AppTheme.colors.positive
                        )
                    }
                }
            }
        )
    }
}

@Preview
@Composable
private fun ActivatedPriceTagPositionCardPreview() = AppTheme {
    // Math.random() * 2 truncated to Int yields 0 or 1, so each preview render picks a short or
    // long name and a printed or unprinted state at random; the null state never appears here.
    ActivatedPriceTagPositionCard(
        onPhotoClick = {},
        data = UiActivatedPriceTagPositionCard(
            photoUrl = "https://cdn-images.farfetch-contents.com/19/76/26/90/19762690_49812723_1000.jpg",
            name = if ((Math.random() * 2).toInt() == 1) {
                "TestPositionName"
            } else {
                "Wprr750 согревающий тональный бальзам для лица с легким покрытием, SPF 50"
            },
            price = 289.99,
            isPrinted = (Math.random() * 2).toInt() == 1,
            plu = "123456789"
        )
    )
}
