/*
 * Draws one product card for the price-tag verification process: the product summary with its
 * price lines, then a coloured status banner chosen from the item's price-tag type.
 * PriceTagVerificationCard wraps ProductCard in a raised Surface and passes AdditionalInfoItems as
 * its bottom content, so the price rows appear inside the product block. The banner's text, icon
 * and colours are all picked by one exhaustive when over UiPriceTagType. Only the REMOVE_TAG state
 * adds an action button, and it is the only place onRemoveClick is reached; photo taps go through
 * ProductCard to onPhotoClick.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.processes.priceTagVerification.presentation.components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.layout.width
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.material3.minimumInteractiveComponentSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.dp

import evmebex.unamigration.features.processes.pricetagverification.presentation.generated.resources.*

import org.jetbrains.compose.resources.stringResource

import ru.x5.dalnetra.aura.common.features.products.presentation.ProductCard
import ru.x5.dalnetra.aura.common.features.products.presentation.priceString
import ru.x5.dalnetra.aura.common.features.products.presentation.model.PromotionTitleString
import ru.x5.dalnetra.aura.common.ui.ds.components.button.HaloPrimarySmallButton
import ru.x5.dalnetra.aura.common.ui.ds.icons.HaloIcons
import androidx.compose.material3.Icon
import ru.x5.dalnetra.aura.common.ui.ds.icons.Icon
import ru.x5.dalnetra.aura.common.ui.ds.icons.x16.LabelPercentFilled
import ru.x5.dalnetra.aura.common.ui.ds.icons.x24.CheckFilled
import ru.x5.dalnetra.aura.common.ui.ds.theme.HaloTheme
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.priceTagVerification.presentation.model.UiPriceTagType
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.priceTagVerification.presentation.model.UiPriceTagVerificationItem

/**
 * Passed to the inner ProductCard so it casts no shadow of its own; only the outer Surface, at
 * elevationRaised, gives the card depth, which avoids a doubled shadow.
 */
private val elevationNoShadow = 0.dp

private val elevationRaised = 3.dp

private val spacerWidth4 = 4.dp

private val spacerWidth8 = 8.dp

private val spacerHeight12 = 12.dp

private val spacerHeight16 = 16.dp

private val rowHorizArrangement = 12.dp

/**
 * Stacks three parts top to bottom: the product block, a 16dp gap and the status banner, then a
 * 12dp bottom gap. The caller supplies both callbacks; onRemoveClick fires only from the button
 * drawn in the REMOVE_TAG state.
 */
@Composable
fun PriceTagVerificationCard(
    modifier: Modifier = Modifier,
    item: UiPriceTagVerificationItem,
    onPhotoClick: () -> Unit,
    onRemoveClick: () -> Unit
) {
    Surface(
        modifier = modifier,
        shape = HaloTheme.shapes.large,
        color = HaloTheme.colors.surface,
        shadowElevation = elevationRaised
    ) {
        Column(modifier = Modifier.fillMaxWidth()) {
            // The photo URL falls back to an empty string when null, so ProductCard always
            // receives a non-null value.
            ProductCard(
                modifier = Modifier.fillMaxWidth(),
                productPhoto = item.photoUrl.orEmpty(),
                productName = item.name,
                productCategory = item.categoryName,
                productPlu = item.plu,
                elevation = elevationNoShadow,
                onClick = { onPhotoClick() },
            bottomContent = {
                AdditionalInfoItems(product = item)
            })
            // These four values are declared without initialisers and must be definitely assigned
            // by the when below. Because that when lists every UiPriceTagType entry, adding a new
            // entry to the enum stops this file compiling until a branch is added here. text is
            // typed nullable, but every branch assigns a non-null string.
            val text: String?
            val rightIcon: ImageVector?
            val priceTagBackground: Color
            val priceTagContent: Color
            // The branches fall into two visual groups. Pending states (CHANGE_TAG, SCANNED_ITEM,
            // REMOVE_TAG, SCAN_TAG, NO_PRODUCT_TAG) use the error container and error colours with
            // no icon. Finished states (CORRECT_TAG, PRINTED_TAG, REMOVED_TAG) use the ext
            // color2Low/color2 pair plus the filled check icon.
            when (item.priceTagType) {
                UiPriceTagType.CHANGE_TAG -> {
                    text = stringResource(Res.string.features_processes_price_tag_verification__print_and_replace_price_tag)
                    rightIcon = null
                    priceTagBackground = HaloTheme.colors.errorContainer
                    priceTagContent = HaloTheme.colors.error
                }

                UiPriceTagType.SCANNED_ITEM -> {
                    text = stringResource(Res.string.features_processes_price_tag_verification__replace_and_setup_price_tag)
                    rightIcon = null
                    priceTagBackground = HaloTheme.colors.errorContainer
                    priceTagContent = HaloTheme.colors.error
                }

                UiPriceTagType.CORRECT_TAG -> {
                    text = stringResource(Res.string.features_processes_price_tag_verification__valid_price_tag)
                    rightIcon = HaloIcons.X24.CheckFilled
                    priceTagBackground = HaloTheme.colors.ext.color2Low
                    priceTagContent = HaloTheme.colors.ext.color2
                }

                UiPriceTagType.PRINTED_TAG -> {
                    text = stringResource(Res.string.features_processes_price_tag_verification__printed_price_tag)
                    rightIcon = HaloIcons.X24.CheckFilled
                    priceTagBackground = HaloTheme.colors.ext.color2Low
                    priceTagContent = HaloTheme.colors.ext.color2
                }

                UiPriceTagType.REMOVE_TAG -> {
                    text = stringResource(Res.string.features_processes_price_tag_verification__remove_price_tag)
                    rightIcon = null
                    priceTagBackground = HaloTheme.colors.errorContainer
                    priceTagContent = HaloTheme.colors.error
                }

                UiPriceTagType.REMOVED_TAG -> {
                    text = stringResource(Res.string.features_processes_price_tag_verification__removed_price_tag)
                    rightIcon = HaloIcons.X24.CheckFilled
                    priceTagBackground = HaloTheme.colors.ext.color2Low
                    priceTagContent = HaloTheme.colors.ext.color2
                }

                // No label is set for this state, yet the banner row is still drawn: an
                // error-coloured strip at least the minimum interactive height, with an empty
                // text.
                UiPriceTagType.SCAN_TAG -> {
                    text = ""
                    rightIcon = null
                    priceTagBackground = HaloTheme.colors.errorContainer
                    priceTagContent = HaloTheme.colors.error
                }

                // Same as SCAN_TAG: error colours and an empty label, so the strip is shown with
                // no message.
                UiPriceTagType.NO_PRODUCT_TAG -> {
                    text = ""
                    rightIcon = null
                    priceTagBackground = HaloTheme.colors.errorContainer
                    priceTagContent = HaloTheme.colors.error
                }
            }
            Spacer(modifier = Modifier.height(spacerHeight16))
            // The Box lets the apply button be laid over the banner row. Later children of a Box
            // are drawn on top, so the button placed after the Row appears over its end.
            Box(
                modifier = Modifier
                    .padding(horizontal = HaloTheme.spacings.m6)
                    .wrapContentSize(),
                contentAlignment = Alignment.TopStart
            ) {
                // minimumInteractiveComponentSize keeps the strip at least the Material
                // touch-target height even when the label is short or empty. The background is
                // applied before the inner padding, so the colour fills the padded area as well.
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .minimumInteractiveComponentSize()
                        .background(priceTagBackground, HaloTheme.shapes.large)
                        .padding(HaloTheme.spacings.m6),
                    horizontalArrangement = Arrangement.spacedBy(rowHorizArrangement),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // Drawn before the text, so the check icon sits at the start of the row even
                    // though the value is called rightIcon. It is decorative only (null content
                    // description), and it is tinted to match the text.
                    rightIcon?.let {
                        Icon(
                            imageVector = rightIcon,
                            contentDescription = null,
                            tint = priceTagContent
                        )
                    }
                    // weight(1f) gives the label all width left after the icon and the 12dp
                    // spacing, so long messages wrap instead of pushing the row wider.
                    Text(
                        modifier = Modifier.weight(1f),
                        text = text,
                        color = priceTagContent,
                        style = HaloTheme.typography.bodyMedium,
                    )
                }
                // Only the REMOVE_TAG state gets a confirm button. Its CenterEnd alignment inside
                // the Box centres it vertically on the banner row.
                if (item.priceTagType == UiPriceTagType.REMOVE_TAG) {
                    HaloPrimarySmallButton(
                        modifier = Modifier
                            .align(Alignment.CenterEnd)
                            .padding(horizontal = HaloTheme.spacings.m4),
                        onClick = onRemoveClick,
                        colors = ButtonDefaults.buttonColors().copy(
                            containerColor = HaloTheme.colors.onPrimary,
                            contentColor = HaloTheme.colors.onSurface,
                        )
                    ) {
                        Text(stringResource(Res.string.features_processes_price_tag_verification__apply))
                    }
                }
            }
            Spacer(modifier = Modifier.height(spacerHeight12))
        }
    }
}

/**
 * Renders the price block below the product details. The current-price row is always shown; the
 * child-card, regular-price and promotion rows each appear only when their field is non-null. The
 * caller's modifier is applied to the outer Column only.
 */
@Composable
fun AdditionalInfoItems(
    product: UiPriceTagVerificationItem,
    modifier: Modifier = Modifier
) {
    Column(modifier = modifier) {
        Row(
            modifier = Modifier,
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {
            // Each Text in these rows is aligned by baseline, so the label and the value share a
            // text baseline even if their line heights differ.
            Text(
                modifier = Modifier.alignByBaseline(),
                text = stringResource(Res.string.features_processes_price_tag_verification__price),
                color = HaloTheme.colors.onSurfaceVariant,
                style = HaloTheme.typography.bodyMedium,
            )
            Spacer(modifier = Modifier.width(spacerWidth4))
            Text(
                modifier = Modifier.alignByBaseline(),
                text = priceString(product.newPrice),
                color = HaloTheme.colors.onSurface,
                style = HaloTheme.typography.bodyMedium,
            )
            // The old price appears struck through only when it exists and differs from the new
            // one. For example, new 100f and old 120f show both prices with 120 crossed out; if
            // the old price is also 100f, only 100 is shown.
            if (product.oldPrice != null && product.oldPrice != product.newPrice) {
                Spacer(modifier = Modifier.width(spacerWidth4))
                // Unlike the other price calls, this one passes false as a second argument to
                // priceString.
                Text(
                    modifier = Modifier.alignByBaseline(),
                    text = priceString(product.oldPrice, false),
                    color = HaloTheme.colors.onSurfaceVariant,
                    style = HaloTheme.typography.bodyMedium,
                    textDecoration = TextDecoration.LineThrough
                )
            }
        }
        // Omitted entirely when there is no child-card price, so no empty label is left behind.
        if (product.childCardPrice != null) {
            Row(
                modifier = Modifier,
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top
            ) {
                Text(
                    modifier = Modifier.alignByBaseline(),
                    text = stringResource(Res.string.features_processes_price_tag_verification__child_card),
                    color = HaloTheme.colors.onSurfaceVariant,
                    style = HaloTheme.typography.bodyMedium,
                )
                Spacer(modifier = Modifier.width(spacerWidth4))
                Text(
                    modifier = Modifier.alignByBaseline(),
                    text = priceString(product.childCardPrice),
                    color = HaloTheme.colors.onSurface,
                    style = HaloTheme.typography.bodyMedium,
                )
            }
        }
        // Shown only when a regular price is present; the layout matches the child-card row.
        if (product.regularPrice != null) {
            Row(
                modifier = Modifier,
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top
            ) {
                Text(
                    modifier = Modifier.alignByBaseline(),
                    text = stringResource(Res.string.features_processes_price_tag_verification__regular_price),
                    color = HaloTheme.colors.onSurfaceVariant,
                    style = HaloTheme.typography.bodyMedium,
                )
                Spacer(modifier = Modifier.width(spacerWidth4))
                Text(
                    modifier = Modifier.alignByBaseline(),
                    text = priceString(product.regularPrice),
                    color = HaloTheme.colors.onSurface,
                    style = HaloTheme.typography.bodyMedium,
                )
            }
        }
        // This row is centred vertically rather than baseline-aligned, because its first element
        // is an icon and has no text baseline.
        if (product.promotion != null) {
            Row(
                modifier = Modifier,
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically
            ) {
                Icon(
                    imageVector = HaloIcons.X16.LabelPercentFilled,
                    contentDescription = null,
                    tint = HaloTheme.colors.onSurfaceVariant
                )
                Spacer(modifier = Modifier.width(spacerWidth8))
                // Builds a single string from an optional promotion title and the promotion price.
                Text(
                    modifier = Modifier,
                    text = buildString {
                        // PromotionTitleString may return null; the title and its trailing space
                        // are then skipped, leaving just the price. With a title T and price P,
                        // the text reads "T P".
                        PromotionTitleString(product.promotion)?.let {
                            append(it)
                            append(" ")
                        }
                        append(priceString(product.promotion.price))
                    },
                    color = HaloTheme.colors.onSurfaceVariant,
                    style = HaloTheme.typography.bodyMedium,
                )
            }
        }
    }
}

/**
 * Uses REMOVE_TAG so the apply button is visible. Old price 120f against new price 100f shows the
 * struck-through price, the child-card and regular prices fill their optional rows, and promotion
 * = null hides the promotion row.
 */
@Composable
private fun PriceTagVerificationCardPreview() {
    HaloTheme {
        PriceTagVerificationCard(
            item = UiPriceTagVerificationItem(
                id = "",
                unit = null,
                name = "Product",
                categoryName = "Category",
                plu = "",
                photoUrl = "",
                priceTagType = UiPriceTagType.REMOVE_TAG,
                newPrice = 100f,
                oldPrice = 120f,
                childCardPrice = 90f,
                regularPrice = 110f,
                promotion = null,
            ),
            onPhotoClick = {},
            onRemoveClick = {},
        )
    }
}
