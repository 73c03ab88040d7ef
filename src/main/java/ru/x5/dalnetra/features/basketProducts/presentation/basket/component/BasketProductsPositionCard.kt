/*
 * Draws one basket position as a product card: LegacyBaseProductCardV2 shows the photo, name and
 * PLU, and below them come an optional checkout price row and a quantity row. The whole card sits
 * inside LegacyHighlight, which gets the highlight flag and reports back through onHighlightEnd.
 * Data goes one way, from UiBasketProductsPositionCardData into the layout, and every user action
 * leaves through a callback, so the card holds no state of its own.
 */
package ru.x5.dalnetra.features.basketProducts.presentation.basket.component

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import aura.features.basketproducts.presentation.generated.resources.Res
import aura.features.basketproducts.presentation.generated.resources.feature_basket_checkout_price
import aura.features.basketproducts.presentation.generated.resources.feature_basket_in_basket

import org.jetbrains.compose.resources.stringResource
import org.jetbrains.compose.ui.tooling.preview.Preview

import ru.x5.dalnetra.aura.common.features.products.presentation.priceString
import ru.x5.dalnetra.aura.common.features.products.presentation.StockString
import ru.x5.dalnetra.aura.common.ui.ds.components.legacy.hightlight.LegacyHighlight
import ru.x5.dalnetra.aura.common.ui.ds.components.legacy.product.LegacyBaseProductCardV2
import ru.x5.dalnetra.aura.common.ui.ds.icons.HaloIcons
import ru.x5.dalnetra.aura.common.ui.ds.icons.Icon
import ru.x5.dalnetra.aura.common.ui.ds.icons.x16.close
import ru.x5.dalnetra.aura.common.ui.ds.icons.x24.pencil
import ru.x5.dalnetra.aura.common.ui.ds.theme.HaloTheme
import ru.x5.dalnetra.aura.common.ui.ds.theme.color.transparent

/**
 * Both the price row and the quantity row put this same gap between their label and value, so the
 * two rows line up alike.
 */
private val spacerWidth4 = 4.dp

/**
 * Every tap is passed to the caller through a callback. highlight and onHighlightEnd go unchanged
 * to LegacyHighlight, so the caller owns the flag and decides when to clear it after
 * onHighlightEnd fires.
 */
@Composable
fun BasketProductsPositionCard(
    data: UiBasketProductsPositionCardData,
    onCardClick: () -> Unit,
    onPhotoClick: () -> Unit,
    onDeleteClick: () -> Unit,
    onEditQuantityClick: () -> Unit,
    onHighlightEnd: () -> Unit,
    modifier: Modifier = Modifier,
    searchQuery: String = "",
    highlight: Boolean = false
) {
    // The caller's modifier applies only to this outer Box. Every inner element starts from a
    // fresh Modifier, so outside sizing or padding never reaches the card's internal layout
    // directly.
    Box(modifier = modifier, contentAlignment = Alignment.TopStart) {
        // Wrapping the whole column means the highlight effect covers the product info, the price
        // and the quantity together, not just the name.
        LegacyHighlight(
            highlight = highlight,
            onHighlightEnd = onHighlightEnd
        ) {
            Column(modifier = Modifier.fillMaxWidth()) {
                // The same searchQuery highlights both the name and the PLU.
                LegacyBaseProductCardV2(
                    data.photoUrl.orEmpty(),
                    data.name,
                    null,
                    data.plu,
                    backgroundColor = HaloTheme.colors.transparent,
                    highlightNameString = searchQuery,
                    highlightPluString = searchQuery,
                    onClick = onCardClick,
                    onPhotoClick = onPhotoClick,
                    actionContent = {
                        if (data.canBeDeleted) {
                            // The delete button exists only when canBeDeleted is true. Otherwise
                            // actionContent emits nothing, and onDeleteClick cannot be triggered
                            // from this card.
                            IconButton(onClick = onDeleteClick) {
                                Icon(
                                    imageVector = HaloIcons.X16.close,
                                    contentDescription = null,
                                    tint = HaloTheme.colors.onSurface
                                )
                            }
                        }
                    },
                    bottomContent = {
                    Column(modifier = Modifier.fillMaxWidth()) {
                        // The price row is skipped when price is null, which also lets priceString
                        // below receive the value smart-cast to non-null.
                        if (data.price != null) {
                            Row(
                                modifier = Modifier
                                    .fillMaxWidth()
                                    .padding(top = HaloTheme.spacings.m2),
                                horizontalArrangement = Arrangement.Start,
                                verticalAlignment = Alignment.Top
                            ) {
                                // The label uses onSurfaceVariant with bodyMedium, while the
                                // amount uses onSurface with titleSmall. The quantity row repeats
                                // this contrast, using primary for its value.
                                Text(
                                    text = stringResource(
                                        Res.string.feature_basket_checkout_price
                                    ),
                                    color = HaloTheme.colors.onSurfaceVariant,
                                    style = HaloTheme.typography.bodyMedium
                                )
                                Spacer(Modifier.width(spacerWidth4))
                                Text(
                                    text = priceString(data.price),
                                    color = HaloTheme.colors.onSurface,
                                    style = HaloTheme.typography.titleSmall
                                )
                            }
                        }
                        // padding comes before clickable, so the m4 top gap sits outside the tap
                        // area. The Row does not fill the width, so the tap area spans only the
                        // label, the count and the pencil icon, and tapping any of them calls
                        // onEditQuantityClick.
                        Row(
                            modifier = Modifier
                                .padding(top = HaloTheme.spacings.m4)
                                .clickable(onClick = onEditQuantityClick),
                            horizontalArrangement = Arrangement.Start,
                            verticalAlignment = Alignment.CenterVertically
                        ) {
                            Text(
                                text = stringResource(Res.string.feature_basket_in_basket),
                                color = HaloTheme.colors.onSurfaceVariant,
                                style = HaloTheme.typography.bodyMedium
                            )
                            Spacer(Modifier.width(spacerWidth4))
                            // StockString joins count with its unit. The end padding of m2 keeps
                            // the pencil icon from touching the number.
                            Text(
                                text = StockString(
                                    value = data.count,
                                    unit = data.unit
                                ),
                                modifier = Modifier.padding(end = HaloTheme.spacings.m2),
                                color = HaloTheme.colors.primary,
                                style = HaloTheme.typography.titleSmall
                            )
                            // The pencil has no click handler of its own; a tap on it reaches the
                            // row's clickable. With contentDescription null, accessibility
                            // services get no label for it.
                            Icon(
                                imageVector = HaloIcons.X24.pencil,
                                contentDescription = null,
                                tint = HaloTheme.colors.primary
                            )
                        }
                    }
                    },
                )
            }
        }
    }
}

@Preview
@Composable
private fun BasketProductsPositionCardPreview() {
    HaloTheme {

    }
}
