/*
 * Renders one price tag verification entry as a Compose card: a product card whose bottom area
 * lists prices and any promotion, followed by a status banner picked from the item's tag type.
 * PriceTagVerification builds the card and hands the same UiPriceTagVerification to
 * AdditionalInfoItems for the price rows, so both read one item. Photo taps and the removal
 * confirmation go to the caller's lambdas. No state is kept here, so the banner changes only when
 * the caller recomposes with an item of a different type.
 */
package ru.x5.mrm.priceTagVerification.ui.component

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.dp
import ru.x5.mrm.composeResources.AppTheme
import ru.x5.mrm.composeResources.icon.AppIcon
import ru.x5.mrm.composeResources.icon.Icon
import ru.x5.mrm.composeUiComponents.banner.ContentBanner
import ru.x5.mrm.composeUiComponents.button.AppTextButton
import ru.x5.mrm.composeUiComponents.product.BaseProductCardV2
import ru.x5.mrm.composeUiComponents.product.PriceString
import ru.x5.mrm.composeUiComponents.promotion.PromotionTitleString
import ru.x5.mrm.core.ktx.getOrDummy
import ru.x5.mrm.resources.R

/**
 * Stateless card for one item. photoClick fires from the product photo and removeClick only from
 * the button shown in the REMOVE_TAG state.
 */
@Composable
fun PriceTagVerification(
    modifier: Modifier = Modifier,
    item: UiPriceTagVerification,
    photoClick: () -> Unit,
    removeClick: () -> Unit,
) {
    // The surface background comes before the caller's modifier, so padding passed in by the
    // caller is painted in the surface color too.
    Surface(
        modifier = Modifier.background(AppTheme.colors.surface).then(modifier),
    ) {
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            BaseProductCardV2(
                photoSize = AppTheme.dimens.size.imageM,
                productName = item.name,
                productCategory = item.categoryName,
                productPlu = item.plu,
                productPhoto = item.photoUrl,
                onPhotoClick = { photoClick() },
                bottomContent = {
                    AdditionalInfoItems(
                        product = item,
                    )
                },
            )
            // Stays null for the negative states, so only CORRECT_TAG, PRINTED_TAG and REMOVED_TAG
            // banners get the check icon.
            var icon: AppIcon? = null
            // Declared without initializers, so every when branch must assign both values; adding
            // a UiPriceTagType entry without a branch fails to compile instead of showing a blank
            // banner.
            val color: Color
            val stateText: String
            // SCANNED_ITEM, CHANGE_TAG and REMOVE_TAG ask for action and use the negative color.
            // The other three report a finished state and use the positive color.
            when (item.uiPriceTagType) {
                UiPriceTagType.SCANNED_ITEM -> {
                    stateText = stringResource(R.string.replace_and_setup_price_tag)
                    color = AppTheme.colors.negative
                }
                UiPriceTagType.CHANGE_TAG -> {
                    stateText = stringResource(R.string.print_and_replace_price_tag)
                    color = AppTheme.colors.negative
                }
                UiPriceTagType.CORRECT_TAG -> {
                    stateText = stringResource(R.string.valid_price_tag)
                    color = AppTheme.colors.positive
                    icon = AppTheme.icons.x24.checkFilled
                }
                UiPriceTagType.PRINTED_TAG -> {
                    stateText = stringResource(R.string.printed_price_tag)
                    color = AppTheme.colors.positive
                    icon = AppTheme.icons.x24.checkFilled
                }
                UiPriceTagType.REMOVE_TAG -> {
                    stateText = stringResource(R.string.remove_tag)
                    color = AppTheme.colors.negative
                }
                UiPriceTagType.REMOVED_TAG -> {
                    stateText = stringResource(R.string.removed_tag)
                    color = AppTheme.colors.positive
                    icon = AppTheme.icons.x24.checkFilled
                }
            }
            val side = AppTheme.dimens.offset.side
            // Top padding is zero so the banner sits directly under the product card, with side
            // insets matching the card's content. The Box lets the button below overlay the
            // banner.
            Box(
                modifier = Modifier
                    .padding(start = side, top = 0.dp, end = side, bottom = side)
                    .wrapContentSize(),
                contentAlignment = Alignment.TopStart,
            ) {
                ContentBanner(
                    title = null,
                    text = stateText,
                    leftIcon = icon,
                    color = color,
                )
                // Confirmation button shown over the banner while the tag still has to be removed
                if (item.uiPriceTagType == UiPriceTagType.REMOVE_TAG) {
                    // A 4 dp inset keeps the button inside the banner's top, right and bottom
                    // edges.
                    val dp4 = AppTheme.dimens.offset.dp4
                    // Modifier order matters: align places the button at the banner's vertical
                    // center on the right, padding comes next, and background is applied last. The
                    // surface color therefore covers only the button and leaves the banner color
                    // visible in the 4 dp margin.
                    AppTextButton(
                        text = stringResource(R.string.ready_state),
                        onClick = removeClick,
                        modifier = Modifier
                            .align(Alignment.CenterEnd)
                            .padding(top = dp4, end = dp4, bottom = dp4)
                            .background(AppTheme.colors.surface),
                        isCompact = true,
                    )
                }
            }
        }
    }
}

/**
 * Price rows shown under the product name. Only the current price row is always present, and each
 * later row appears only when its field is non-null.
 */
@Composable
fun AdditionalInfoItems(
    product: UiPriceTagVerification,
    modifier: Modifier = Modifier,
) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        Row(
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top,
        ) {
            // Baseline alignment keeps the label and the value on one text line even though they
            // use body2 and body1Medium styles of different sizes.
            Text(
                text = stringResource(R.string.price),
                modifier = Modifier.alignByBaseline(),
                color = AppTheme.colors.textSecondary,
                style = AppTheme.typography.body2,
            )
            Spacer(modifier = Modifier.width(AppTheme.dimens.offset.dp4))
            Text(
                text = PriceString(product.newPrice),
                modifier = Modifier.alignByBaseline(),
                color = AppTheme.colors.textPrimary,
                style = AppTheme.typography.body1Medium,
            )
            // The struck-through old price shows only when it exists and differs from the new one.
            // With old 99.90 and new 89.90 both appear; with both at 89.90 only the new price is
            // shown.
            if (product.oldPrice != null && product.oldPrice != product.newPrice) {
                Spacer(modifier = Modifier.width(AppTheme.dimens.offset.dp4))
                Text(
                    text = PriceString(product.oldPrice, false),
                    modifier = Modifier.alignByBaseline(),
                    color = AppTheme.colors.textSecondary,
                    style = AppTheme.typography.body1Medium,
                    textDecoration = TextDecoration.LineThrough,
                )
            }
        }
        // Child card price row, skipped entirely when there is no such price.
        if (product.childCardPrice != null) {
            Row(
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top,
            ) {
                Text(
                    text = stringResource(R.string.child_card),
                    modifier = Modifier.alignByBaseline(),
                    color = AppTheme.colors.textSecondary,
                    style = AppTheme.typography.body2,
                )
                Spacer(modifier = Modifier.width(AppTheme.dimens.offset.dp4))
                Text(
                    text = PriceString(product.childCardPrice),
                    modifier = Modifier.alignByBaseline(),
                    color = AppTheme.colors.textPrimary,
                    style = AppTheme.typography.body1Medium,
                )
            }
        }
        // Regular price row, present only when regularPrice is non-null.
        if (product.regularPrice != null) {
            Row(
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top,
            ) {
                Text(
                    text = stringResource(R.string.regular_price),
                    modifier = Modifier.alignByBaseline(),
                    color = AppTheme.colors.textSecondary,
                    style = AppTheme.typography.body2,
                )
                Spacer(modifier = Modifier.width(AppTheme.dimens.offset.dp4))
                Text(
                    text = PriceString(product.regularPrice),
                    modifier = Modifier.alignByBaseline(),
                    color = AppTheme.colors.textPrimary,
                    style = AppTheme.typography.body1Medium,
                )
            }
        }
        // This row centers vertically instead of aligning by baseline, because the leading icon
        // has no text baseline to align with.
        if (product.promotion != null) {
            Row(
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically,
            ) {
                Icon(
                    icon = AppTheme.icons.x16.percentPolygonFilled,
                    tint = AppTheme.colors.iconAdditional,
                )
                Spacer(modifier = Modifier.width(AppTheme.dimens.offset.iconText))
                // Builds one string: the PromotionTitleString result passed through getOrDummy, a
                // space, then the promotion's own price.
                Text(
                    text = PromotionTitleString(product.promotion).getOrDummy() +
                            " " +
                            PriceString(product.promotion.price),
                    modifier = Modifier,
                    color = AppTheme.colors.textSecondary,
                    style = AppTheme.typography.body2,
                )
            }
        }
    }
}
