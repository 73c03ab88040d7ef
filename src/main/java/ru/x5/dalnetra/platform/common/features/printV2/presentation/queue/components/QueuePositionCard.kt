/*
 * Draws one print-queue position as a card: a status label, the product name, PLU, stock, price,
 * an optional copy count, a checkbox, a photo and a layout chip. ProductCard reads everything from
 * the UiPrintQueuePosition, except the checkbox state, the old price and the loading flag, which
 * the caller passes in. User actions go back through the two callbacks. Every element gets a test
 * tag from PrintQueueLocators.Position keyed by number, so tags stay unique per row. formatStock
 * turns stock and unit into a localized string, and ProductPhotoSize fixes the photo slot.
 */
package ru.x5.dalnetra.platform.common.features.printV2.presentation.queue.components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.LocalInspectionMode
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.dp

import org.jetbrains.compose.resources.stringResource
import org.jetbrains.compose.ui.tooling.preview.Preview

import ru.x5.dalnetra.aura.common.features.printv2.pricetags.presentation.generated.resources.Res
import ru.x5.dalnetra.aura.common.features.printv2.pricetags.presentation.generated.resources.features_print_v2_price_tags__copy_count
import ru.x5.dalnetra.aura.common.features.printv2.pricetags.presentation.generated.resources.features_print_v2_price_tags__correct
import ru.x5.dalnetra.aura.common.features.printv2.pricetags.presentation.generated.resources.features_print_v2_price_tags__no_product
import ru.x5.dalnetra.aura.common.features.printv2.pricetags.presentation.generated.resources.features_print_v2_price_tags__plu
import ru.x5.dalnetra.aura.common.features.printv2.pricetags.presentation.generated.resources.features_print_v2_price_tags__price
import ru.x5.dalnetra.aura.common.features.printv2.pricetags.presentation.generated.resources.features_print_v2_price_tags__print
import ru.x5.dalnetra.aura.common.features.printv2.pricetags.presentation.generated.resources.features_print_v2_price_tags__print_and_replace
import ru.x5.dalnetra.aura.common.features.printv2.pricetags.presentation.generated.resources.features_print_v2_price_tags__printed
import ru.x5.dalnetra.aura.common.features.printv2.pricetags.presentation.generated.resources.features_print_v2_price_tags__stock_fallback
import ru.x5.dalnetra.aura.common.features.printv2.pricetags.presentation.generated.resources.features_print_v2_price_tags__stock_kg
import ru.x5.dalnetra.aura.common.features.printv2.pricetags.presentation.generated.resources.features_print_v2_price_tags__stock_st
import ru.x5.dalnetra.aura.common.features.printv2.pricetags.presentation.generated.resources.features_print_v2_price_tags__stock_up
import ru.x5.dalnetra.aura.common.features.products.domain.model.ProductUnit
import ru.x5.dalnetra.aura.common.ui.ds.components.HaloThemeLightBackgroundFlowColumnPreview
import ru.x5.dalnetra.aura.common.ui.ds.components.chip.HaloChip
import ru.x5.dalnetra.aura.common.ui.ds.components.chip.HaloChipDefaults
import ru.x5.dalnetra.aura.common.ui.ds.components.control.HaloCheckbox
import ru.x5.dalnetra.aura.common.ui.ds.components.image.HaloAsyncImage
import ru.x5.dalnetra.aura.common.ui.ds.components.image.rememberHaloAsyncImageState
import ru.x5.dalnetra.aura.common.ui.ds.components.label.HaloOutlinedLabel
import ru.x5.dalnetra.aura.common.ui.ds.components.placeholder.placeholder
import ru.x5.dalnetra.aura.common.ui.ds.theme.HaloTheme
import ru.x5.dalnetra.platform.common.features.printV2.presentation.queue.locators.PrintQueueLocators
import ru.x5.dalnetra.platform.common.features.printV2.presentation.queue.model.UiPrintQueuePosition
import ru.x5.dalnetra.platform.core.formatting.string.names.getOrDummy

/**
 * The checkbox is controlled: it shows the passed checked value and only reports taps through
 * onCheckedChange, so the caller must store the new value for the box to change. When loading is
 * true, text elements are drawn under placeholders. The copy count and the layout chip are not
 * drawn at all while loading.
 */
@Composable
fun ProductCard(
    modifier: Modifier = Modifier,
    product: UiPrintQueuePosition,
    number: Int, // Item number, used to derive locators.
    oldPrice: String? = null,
    checked: Boolean = false,
    onCheckedChange: (Boolean) -> Unit,
    onLayoutClick: () -> Unit,
    loading: Boolean = false,
) {
    // This when is used as a value and has no else branch, so adding a status to
    // VerificationStatus will not compile until a branch is added here. UNKNOWN is the only status
    // that shows a fixed literal instead of a string resource.
    val statusText = when (product.status) {
        UiPrintQueuePosition.VerificationStatus.CORRECT -> stringResource(Res.string.features_print_v2_price_tags__correct)
        UiPrintQueuePosition.VerificationStatus.PRINT -> stringResource(Res.string.features_print_v2_price_tags__print)
        UiPrintQueuePosition.VerificationStatus.PRINT_AND_REPLACE -> stringResource(Res.string.features_print_v2_price_tags__print_and_replace)
        UiPrintQueuePosition.VerificationStatus.PRINTED -> stringResource(Res.string.features_print_v2_price_tags__printed)
        UiPrintQueuePosition.VerificationStatus.NO_PRODUCT -> stringResource(Res.string.features_print_v2_price_tags__no_product)
        UiPrintQueuePosition.VerificationStatus.UNKNOWN -> "\u2014"
    }

    // Statuses share colors in pairs: CORRECT and PRINTED use one color, PRINT and
    // PRINT_AND_REPLACE another, and NO_PRODUCT and UNKNOWN both fall back to outlineVariant.
    val statusColor = when (product.status) {
        UiPrintQueuePosition.VerificationStatus.CORRECT, UiPrintQueuePosition.VerificationStatus.PRINTED -> HaloTheme.colors.ext.color2Highest
        UiPrintQueuePosition.VerificationStatus.PRINT, UiPrintQueuePosition.VerificationStatus.PRINT_AND_REPLACE -> HaloTheme.colors.ext.color4Highest
        UiPrintQueuePosition.VerificationStatus.NO_PRODUCT, UiPrintQueuePosition.VerificationStatus.UNKNOWN -> HaloTheme.colors.outlineVariant
    }

    // The outer padding separates neighbouring cards in the list. The row tag lets a test locate
    // the whole card for item number, for example row(3) for the third entry.
    Card(
        modifier = modifier
            .padding(horizontal = HaloTheme.spacings.m8, vertical = HaloTheme.spacings.m1)
            .testTag(PrintQueueLocators.Position.row(number)),
        shape = HaloTheme.shapes.xLarge,
        colors = CardDefaults.cardColors(
            containerColor = HaloTheme.colors.surfaceContainerLow
        )
    ) {
        // Top-aligned so the checkbox and photo sit level with the status label instead of
        // centring against the taller text column.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = HaloTheme.spacings.m8)
                .padding(top = HaloTheme.spacings.m8),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {
            // Weight 1f gives the text column all width left after the right column takes its
            // natural width, so long names wrap instead of pushing the photo off the card.
            Column(
                modifier = Modifier.weight(1f),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                // The border uses the status color at 30% alpha, so the outline is a faded version
                // of the text color.
                HaloOutlinedLabel(
                    contentColor = statusColor,
                    borderColor = statusColor.copy(alpha = .3f),
                    modifier = Modifier
                        .placeholder(visible = loading)
                        .testTag(PrintQueueLocators.Position.status(number))
                ) {
                    Text(
                        text = statusText,
                        style = HaloTheme.typography.labelMedium,
                    )
                }

                Spacer(modifier = Modifier.height(HaloTheme.spacings.m4))
                // The name has no maxLines limit, so a long name wraps freely and makes the card
                // taller.
                Text(
                    text = product.name,
                    color = HaloTheme.colors.onSurface,
                    style = HaloTheme.typography.bodyMedium,
                    modifier = Modifier
                        .placeholder(visible = loading)
                        .testTag(PrintQueueLocators.Position.name(number)),
                )
                Spacer(modifier = Modifier.height(HaloTheme.spacings.m4))

                Row(
                    horizontalArrangement = Arrangement.spacedBy(HaloTheme.spacings.m8),
                    verticalAlignment = Alignment.Top
                ) {
                    // PLU and stock share one line and are spaced by m8. Stock text comes from
                    // formatStock, so its unit wording follows product.productUnit.
                    Text(
                        text = stringResource(Res.string.features_print_v2_price_tags__plu, product.plu),
                        color = HaloTheme.colors.outlineVariant,
                        style = HaloTheme.typography.bodyMedium,
                        modifier = Modifier
                            .placeholder(visible = loading)
                            .testTag(PrintQueueLocators.Position.plu(number)),
                    )
                    Text(
                        text = formatStock(product.stock, product.productUnit),
                        color = HaloTheme.colors.outlineVariant,
                        style = HaloTheme.typography.bodyMedium,
                        modifier = Modifier
                            .placeholder(visible = loading)
                            .testTag(PrintQueueLocators.Position.stock(number)),
                    )
                }
                Spacer(modifier = Modifier.height(HaloTheme.spacings.m4))

                Row(
                    horizontalArrangement = Arrangement.spacedBy(HaloTheme.spacings.m8),
                    verticalAlignment = Alignment.Bottom
                ) {
                    // When an old price is present, the current price is drawn in the error color
                    // and the old one after it with a line through. Otherwise only the current
                    // price is shown, in the normal onSurface color. Both branches tag the current
                    // price with price(number), so tests find it either way.
                    if (oldPrice != null) {
                        Text(
                            text = stringResource(Res.string.features_print_v2_price_tags__price, product.price),
                            color = HaloTheme.colors.error,
                            style = HaloTheme.typography.labelLarge,
                            modifier = Modifier
                                .placeholder(visible = loading)
                                .testTag(PrintQueueLocators.Position.price(number)),
                        )
                        Text(
                            text = stringResource(Res.string.features_print_v2_price_tags__price, oldPrice),
                            color = HaloTheme.colors.outlineVariant,
                            style = HaloTheme.typography.labelLarge,
                            textDecoration = TextDecoration.LineThrough,
                            modifier = Modifier
                                .placeholder(visible = loading)
                                .testTag(PrintQueueLocators.Position.oldPrice(number)),
                        )
                    } else {
                        Text(
                            text = stringResource(Res.string.features_print_v2_price_tags__price, product.price),
                            color = HaloTheme.colors.onSurface,
                            style = HaloTheme.typography.labelLarge,
                            modifier = Modifier
                                .placeholder(visible = loading)
                                .testTag(PrintQueueLocators.Position.price(number)),
                        )
                    }
                }
                // A single copy is the default and is not mentioned. For copyCount 3 the formatted
                // copy-count string is shown, while for 1 or 0 nothing is. It is also left out
                // while loading rather than placeholdered, so it cannot appear before data
                // arrives.
                if (product.copyCount > 1 && !loading) {
                    Text(
                        text = stringResource(
                            Res.string.features_print_v2_price_tags__copy_count,
                            product.copyCount
                        ),
                        color = HaloTheme.colors.outlineVariant,
                        style = HaloTheme.typography.bodyMedium,
                        modifier = Modifier.testTag(PrintQueueLocators.Position.copyCount(number)),
                    )
                }
            }

            // The right column is end-aligned and takes only the width its children need: the
            // checkbox on top, then the photo.
            Column(
                verticalArrangement = Arrangement.spacedBy(HaloTheme.spacings.m4),
                horizontalAlignment = Alignment.End
            ) {
                HaloCheckbox(
                    checked = checked,
                    modifier = Modifier.testTag(PrintQueueLocators.Position.checkbox(number)),
                    onCheckedChange = onCheckedChange
                )

                // One modifier is built for both branches, so the preview box and the real image
                // share the same size, clipping, background and test tag.
                val imageModifier = Modifier
                    .size(ProductPhotoSize)
                    .clip(HaloTheme.shapes.medium)
                    .background(HaloTheme.colors.surfaceDim)
                    .testTag(PrintQueueLocators.Position.photo(number))
                // Remote images are not loaded in previews
                if (LocalInspectionMode.current) {
                    // An empty Box keeps the photo slot's 64dp footprint and background, so
                    // preview layout matches the running app.
                    Box(imageModifier)
                } else {
                    // All three placeholders are empty, so during loading, on error or with no
                    // photo only the surfaceDim background shows. imageBackground is set to the
                    // same color so the slot looks alike in every state.
                    HaloAsyncImage(
                        state = rememberHaloAsyncImageState(product.photoUrl),
                        modifier = imageModifier,
                        imageBackground = HaloTheme.colors.surfaceDim,
                        loadingPlaceholder = {},
                        errorPlaceholder = {},
                        noImagePlaceholder = {},
                    )
                }
            }
        }
        // The layout chip sits below the main row and is dropped entirely while loading. selected
        // is fixed to false, so the chip acts as a plain button that calls onLayoutClick.
        if (!loading) {
            HaloChip(
                selected = false,
                onClick = onLayoutClick,
                modifier = Modifier
                    .padding(HaloTheme.spacings.m8)
                    .testTag(PrintQueueLocators.Position.layoutButton(number)),
                colors = HaloChipDefaults.colors(containerColor = HaloTheme.colors.surface),
                leadingIcon = {},
                trailingIcon = {},
            ) {
                Text(product.layoutName.getOrDummy())
            }
        }
    }
}

/**
 * Marked Composable because stringResource must be called during composition. A missing stock
 * becomes an empty argument instead of a null, so every resource receives a non-null value. A
 * missing unit selects the fallback resource instead of failing, and the when covers ST, KG, UP
 * and null.
 */
@Composable
private fun formatStock(stock: String?, unit: ProductUnit?): String {
    val value = stock ?: ""
    return when (unit) {
        ProductUnit.ST -> stringResource(Res.string.features_print_v2_price_tags__stock_st, value)
        ProductUnit.KG -> stringResource(Res.string.features_print_v2_price_tags__stock_kg, value)
        ProductUnit.UP -> stringResource(Res.string.features_print_v2_price_tags__stock_up, value)
        null -> stringResource(Res.string.features_print_v2_price_tags__stock_fallback, value)
    }
}

/**
 * Width and height of the photo slot, used by both the async image and the preview box.
 */
private val ProductPhotoSize = 64.dp

@Preview
@Composable
private fun ProductCardPreview() {
    HaloThemeLightBackgroundFlowColumnPreview {
    }
}
