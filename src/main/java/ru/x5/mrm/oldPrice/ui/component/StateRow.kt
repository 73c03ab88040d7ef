/*
 * Draws one row for a price tag's state: an icon, a tinted text and, for two of the states, a text
 * button. The tag type picks the icon, colour and text in one `when` block, and the button's label
 * and callback in a second one. removePriceTag and noPriceTag are only wired to that button, so
 * they run only on a tap, and only for REMOVE_TAG and SCAN_TAG.
 */
package ru.x5.mrm.oldPrice.ui.component

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import ru.x5.mrm.composeResources.AppTheme
import ru.x5.mrm.composeResources.icon.Icon
import ru.x5.mrm.composeUiComponents.button.AppTextButton
import ru.x5.mrm.oldPrice.domain.PriceTagType
import ru.x5.mrm.resources.R

/**
 * The state row of an old price product card: what is still to be done with its price tag, and the
 * action that the state offers (a tag to scan can be marked as missing, a tag to remove as removed).
 */
@Composable
fun StateRow(
    priceTagType: PriceTagType,
    removePriceTag: () -> Unit,
    noPriceTag: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // The minimum height keeps the row at least 48 dp tall, also for the states that show no
    // button.
    Row(
        modifier = modifier.defaultMinSize(minHeight = 48.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // This `when` has no else branch, so a new PriceTagType entry fails to compile until it
        // gets its own icon, colour and text. The Triple destructures as icon, then colour, then
        // text.
        val (icon, color, text) = when (priceTagType) {
            PriceTagType.SCAN_TAG -> Triple(
                AppTheme.icons.x16.info,
                AppTheme.colors.negative,
                stringResource(R.string.to_scan_price_tag),
            )
            PriceTagType.CHANGE_TAG -> Triple(
                AppTheme.icons.x16.info,
                AppTheme.colors.negative,
                stringResource(R.string.to_replace_and_scan_price_tag),
            )
            PriceTagType.CORRECT_TAG -> Triple(
                AppTheme.icons.x16.info,
                AppTheme.colors.negative,
                stringResource(R.string.check_if_price_tag_correct),
            )
            PriceTagType.REMOVE_TAG -> Triple(
                AppTheme.icons.x16.info,
                AppTheme.colors.negative,
                stringResource(R.string.remove_tag),
            )
            // The done states use the filled check and the positive colour. The states still to
            // act on use the info icon and the negative colour.
            PriceTagType.REMOVED_TAG -> Triple(
                AppTheme.icons.x16.checkFilled,
                AppTheme.colors.positive,
                stringResource(R.string.removed_tag),
            )
            PriceTagType.CORRECTED_TAG -> Triple(
                AppTheme.icons.x16.checkFilled,
                AppTheme.colors.positive,
                stringResource(R.string.corrected_price_tag),
            )
            // NO_PRODUCT takes the cross icon but keeps the positive colour.
            PriceTagType.NO_PRODUCT -> Triple(
                AppTheme.icons.x16.crossFilled,
                AppTheme.colors.positive,
                stringResource(R.string.no_product),
            )
        }
        Icon(
            icon = icon,
            tint = color,
            modifier = Modifier.padding(start = AppTheme.dimens.offset.side)
        )
        Spacer(Modifier.width(AppTheme.dimens.offset.iconText))
        // The text takes the width left over through weight 1, which pushes the optional button to
        // the row's end.
        Text(
            text = text,
            color = color,
            style = AppTheme.typography.body2,
            modifier = Modifier.weight(1f)
        )
        // SCAN_TAG offers marking the tag as missing and REMOVE_TAG offers marking it as removed.
        // Every other state gets null and so no button. The REMOVE_TAG button uses the same string
        // that the REMOVED_TAG state shows as its text.
        val action = when (priceTagType) {
            PriceTagType.SCAN_TAG -> stringResource(R.string.not_price_tag) to noPriceTag
            PriceTagType.REMOVE_TAG -> stringResource(R.string.removed_tag) to removePriceTag
            else -> null
        }
        if (action != null) {
            // The padding is the side offset less the small button's horizontal offset, and that
            // one value is applied on all four sides.
            AppTextButton(
                text = action.first,
                onClick = action.second,
                modifier = Modifier
                    .padding(AppTheme.dimens.offset.side - AppTheme.dimens.offset.buttonHorizontalSmall),
            )
        }
    }
}
