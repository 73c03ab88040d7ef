/*
 * Shows one warning row for a scanned product, or nothing when no warning applies. SingleScanError
 * picks the message from the product's selling-price check and price-tag action, and passes it to
 * ErrorText, which draws an info icon and the text in the theme's negative colour.
 */
package ru.x5.mrm.commonScanner.single.ui.component

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.requiredSize
import androidx.compose.foundation.layout.width
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import ru.x5.mrm.commonScanner.single.ui.model.UiProduct
import ru.x5.mrm.composeResources.AppTheme
import ru.x5.mrm.composeResources.icon.Icon
import ru.x5.mrm.gk.helper.PriceTagActionType
import ru.x5.mrm.resources.R

@Composable
fun SingleScanError(product: UiProduct, modifier: Modifier = Modifier) {
    val priceTagType = product.priceTagType
    // The order of the branches sets precedence. A product with an incorrect selling price and a
    // CHANGE action shows only the selling-price warning.
    val text = when {
        !product.isSellingPriceCorrect -> stringResource(R.string.invalid_selling_price_warning)
        priceTagType == PriceTagActionType.CHANGE -> stringResource(R.string.replace_and_scan_price_tag)
        priceTagType == PriceTagActionType.REMOVE -> stringResource(R.string.remove_tag)
        else -> null
    }

    // A null message emits no composable, so the row takes no space.
    text?.let { ErrorText(text = it, modifier = modifier) }
}

@Composable
private fun ErrorText(text: String, modifier: Modifier = Modifier) = Row(
    modifier = modifier.fillMaxWidth(),
    horizontalArrangement = Arrangement.Start,
    verticalAlignment = Alignment.CenterVertically
) {
    // requiredSize keeps the icon at the side offset even if the parent constraints are tighter.
    Icon(
        icon = AppTheme.icons.x16.info,
        modifier = Modifier.requiredSize(AppTheme.dimens.offset.side),
        tint = AppTheme.colors.negative
    )
    Spacer(modifier = Modifier.width(AppTheme.dimens.offset.dp8))
    // weight(1f) gives the text whatever width is left after the icon and spacer.
    Text(
        text = text,
        modifier = Modifier.weight(1f),
        color = AppTheme.colors.negative,
        overflow = TextOverflow.Ellipsis
    )
}
