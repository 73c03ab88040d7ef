/*
 * Renders one promo product as a card: a photo thumbnail beside a column with name, category, PLU,
 * the price line, an optional child-card price, stock and a print button, followed by a section
 * that is shown only when expanded. Whether the card is expanded comes only from
 * product.isExpanded. The card keeps no expanded state of its own, so the caller has to change
 * that flag after onExpandClick and pass in the updated product. Label and value pairs are drawn
 * by PromoInfoRow and the price by PromoPriceRow, and every label text is supplied by the caller.
 */
package ru.x5.dalnetra.taskManager.features.processes.promoCalendar.presentation.composables

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import ru.x5.dalnetra.aura.common.ui.ds.components.iconButton.HaloCardIconButton
import ru.x5.dalnetra.aura.common.ui.ds.components.iconButton.HaloIconButton
import ru.x5.dalnetra.aura.common.ui.ds.components.legacy.divider.LegacyContentDivider
import ru.x5.dalnetra.aura.common.ui.ds.components.legacy.image.LegacyProductPhotoThumbnail
import ru.x5.dalnetra.aura.common.ui.ds.theme.HaloTheme
import ru.x5.dalnetra.aura.common.ui.ds.icons.HaloIcons
import ru.x5.dalnetra.aura.common.ui.ds.icons.x16.Chevron1Down
import ru.x5.dalnetra.aura.common.ui.ds.icons.x16.Printer
import ru.x5.dalnetra.taskManager.features.processes.promoCalendar.presentation.list.model.UiPromoProduct

/**
 * Prefix placed before the PLU value, so a plu of "12345" is shown as "PLU 12345".
 */
private const val PLU = "PLU"

@Composable
fun PromoProductCard(
    product: UiPromoProduct,
    priceLabel: String,
    childCardPriceLabel: String,
    currentStockLabel: String,
    signTopLabel: String,
    goodsInTransitLabel: String,
    onExpandClick: () -> Unit,
    onPrintClick: () -> Unit,
    onPhotoClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // Animates between 0 and 180 degrees each time isExpanded changes, which turns the chevron
    // half a turn when the card opens and back when it closes.
    val rotationAngle by animateFloatAsState(
        targetValue = if (product.isExpanded) 180f else 0f,
    )

    Row(
        modifier = modifier
            .fillMaxWidth()
            .padding(HaloTheme.spacings.m8),
        verticalAlignment = Alignment.Top,
    ) {
        // Fixed 64 by 78 dp thumbnail. Tapping it only forwards to onPhotoClick.
        LegacyProductPhotoThumbnail(
            path = product.photoUrl,
            modifier = Modifier.size(width = 64.dp, height = 78.dp),
            onClick = onPhotoClick,
        )

        // weight(1f) gives this column all the width left after the thumbnail and the start
        // padding.
        Column(
            modifier = Modifier
                .padding(start = HaloTheme.spacings.m8)
                .weight(1f),
        ) {
            Row(verticalAlignment = Alignment.Top) {
                // The weighted name takes the free width of the row, so a long name wraps instead
                // of pushing the expand button off the card.
                Text(
                    text = product.name,
                    modifier = Modifier.weight(1f),
                    style = HaloTheme.typography.bodyMedium,
                    color = HaloTheme.colors.onSurface,
                )
                // The rotation is set on the button's modifier, so the whole button turns with the
                // animated angle, not only the icon.
                HaloIconButton(
                    onClick = onExpandClick,
                    modifier = Modifier.rotate(rotationAngle),
                ) {
                    Icon(
                        imageVector = HaloIcons.X16.Chevron1Down,
                        contentDescription = null,
                    )
                }
            }
            Text(
                text = product.category,
                style = HaloTheme.typography.bodyMedium,
                color = HaloTheme.colors.onSurfaceVariant,
            )
            Text(
                text = "$PLU ${product.plu}",
                style = HaloTheme.typography.bodyMedium,
                color = HaloTheme.colors.fixed.secondaryFixedDim,
                modifier = Modifier.padding(top = HaloTheme.spacings.m2),
            )

            LegacyContentDivider(
                modifier = Modifier.padding(vertical = HaloTheme.spacings.m6),
                color = HaloTheme.colors.surfaceContainerHigh,
            )

            Row(verticalAlignment = Alignment.Top) {
                Column(
                    modifier = Modifier.weight(1f),
                    verticalArrangement = Arrangement.spacedBy(HaloTheme.spacings.m2),
                ) {
                    PromoPriceRow(priceLabel, product)
                    // This row is drawn only when childCardPrice is non-null. Its value uses the
                    // strong onSurface colour when the product has no promotions, and the muted
                    // onSurfaceVariant colour when it has any.
                    product.childCardPrice?.let { childCardPrice ->
                        PromoInfoRow(
                            label = childCardPriceLabel,
                            value = childCardPrice,
                            valueColor = if (product.promotions.isEmpty()) {
                                HaloTheme.colors.onSurface
                            } else {
                                HaloTheme.colors.onSurfaceVariant
                            },
                        )
                    }
                    PromoInfoRow(currentStockLabel, product.stockQuantity)
                }

                HaloCardIconButton(
                    onClick = onPrintClick,
                ) {
                    Icon(
                        imageVector = HaloIcons.X16.Printer,
                        contentDescription = null,
                    )
                }
            }

            // The expanded part animates in and out with isExpanded and holds sign top, goods in
            // transit, a divider and the promotions list.
            AnimatedVisibility(visible = product.isExpanded) {
                Column {
                    PromoInfoRow(signTopLabel, product.signTop)
                    PromoInfoRow(goodsInTransitLabel, product.deliveryQuantity)

                    HorizontalDivider(
                        color = HaloTheme.colors.surfaceContainerHigh,
                        modifier = Modifier.padding(vertical = HaloTheme.spacings.m6),
                    )

                    Column(
                        modifier = Modifier.padding(bottom = HaloTheme.spacings.m6),
                        verticalArrangement = Arrangement.spacedBy(HaloTheme.spacings.m8),
                    ) {
                        // One PromoPromotionRow per promotion in list order. An empty list leaves
                        // just the column's bottom padding under the divider.
                        product.promotions.forEach { promotion ->
                            PromoPromotionRow(promotion)
                        }
                    }
                }
            }
        }
    }
}

/**
 * Draws a muted label followed by its value after an m8 gap. Callers pass valueColor only to
 * weaken or strengthen the value. By default it uses onSurface.
 */
@Composable
private fun PromoInfoRow(
    label: String,
    value: String,
    modifier: Modifier = Modifier,
    valueColor: Color = HaloTheme.colors.onSurface,
) {
    Row(
        verticalAlignment = Alignment.Top,
        modifier = modifier.fillMaxWidth(),
    ) {
        Text(
            text = label,
            style = HaloTheme.typography.bodyMedium,
            color = HaloTheme.colors.onSurfaceVariant,
        )
        Text(
            text = value,
            style = HaloTheme.typography.bodyMedium,
            color = valueColor,
            modifier = Modifier.padding(start = HaloTheme.spacings.m8),
        )
    }
}

/**
 * Draws the label, then the promo price, then the regular price struck through in a muted colour
 * when the two differ.
 */
@Composable
private fun PromoPriceRow(
    label: String,
    product: UiPromoProduct,
) {
    Row(
        verticalAlignment = Alignment.Top,
        modifier = Modifier.fillMaxWidth(),
    ) {
        Text(
            text = label,
            style = HaloTheme.typography.bodyMedium,
            color = HaloTheme.colors.onSurfaceVariant,
        )
        // The check compares the strings themselves, not numbers. A promoPrice of "89.99" with a
        // regularPrice of "119.99" is shown as "89.99 119.99" with the second value struck
        // through. Equal strings show only "89.99". Values such as "100" and "100.00" count as
        // different and would both be shown.
        Text(
            text = buildAnnotatedString {
                append(product.promoPrice)
                // The regular price is shown struck through only when it differs from the promo price
                if (product.promoPrice != product.regularPrice) {
                    // Space that separates the promo price from the struck-through regular price,
                    // added only when the regular price follows.
                    append(' ')
                    withStyle(
                        SpanStyle(
                            color = HaloTheme.colors.onSurfaceVariant,
                            textDecoration = TextDecoration.LineThrough,
                        ),
                    ) {
                        append(product.regularPrice)
                    }
                }
            },
            style = HaloTheme.typography.bodyMedium,
            color = HaloTheme.colors.onSurface,
            modifier = Modifier.padding(start = HaloTheme.spacings.m8),
        )
    }
}

@Preview(showBackground = true)
@Composable
private fun PromoProductPreview() {
    HaloTheme {
    }
}
