/*
 * Renders one basket position as a Compose card: a shared product card with photo, name and PLU,
 * an optional delete button, an optional price line and a tappable quantity line. All data comes
 * from a single UiBasketProductsPositionCardData, and every user action is passed up through a
 * callback. The composable therefore holds no state of its own, and the caller decides what each
 * click does. The search query feeds both name and PLU highlighting. The outer highlight flag and
 * its end callback go to a Highlight wrapper around the whole card.
 */
package ru.x5.mrm.basketProducts.ui.basket.common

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
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import ru.x5.mrm.composeResources.AppTheme
import ru.x5.mrm.composeResources.icon.Icon
import ru.x5.mrm.composeUiComponents.highlight.Highlight
import ru.x5.mrm.composeUiComponents.product.BaseProductCardV2
import ru.x5.mrm.composeUiComponents.product.PriceString
import ru.x5.mrm.composeUiComponents.product.StockString
import ru.x5.mrm.core.model.ProductUnit
import ru.x5.mrm.resources.R

/**
 * Stateless card for one basket line: the caller owns the data and reacts to each of the five
 * callbacks. searchQuery and highlight have defaults, so callers that neither search nor highlight
 * the card can omit them.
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
    // The caller's modifier is applied only to this outer Box, so any size or placement the caller
    // sets wraps the highlight and the card together, not the inner column.
    Box(
        modifier = modifier,
        contentAlignment = Alignment.TopStart
    ) {
        // The highlight flag and its end callback are forwarded as given. The lambda only calls
        // onHighlightEnd, and highlight is a plain parameter, so clearing the flag afterwards is
        // up to the caller.
        Highlight(
            highlight = highlight,
            onHighlightEnd = { onHighlightEnd.invoke() }
        ) {
            Column(
                modifier = Modifier.fillMaxWidth()
            ) {
                // Category is always passed as null, so the card gets only photo, name and PLU.
                // The same searchQuery text, for example 1106, is given as the highlight string
                // for both the name and the PLU.
                BaseProductCardV2(
                    productPhoto = data.photoUrl,
                    productName = data.name,
                    productCategory = null,
                    productPlu = data.plu,
                    onClick = { onCardClick.invoke() },
                    onPhotoClick = { onPhotoClick.invoke() },
                    highlightNameString = searchQuery,
                    highlightPluString = searchQuery,
                    actionContent = {
                        if (data.canBeDeleted) {
                            // Shown only when data.canBeDeleted is true; otherwise actionContent
                            // composes nothing and the card has no trailing action.
                            IconButton(
                                onClick = { onDeleteClick.invoke() }
                            ) {
                                AppTheme.icons.x24.trash.Icon(
                                    modifier = Modifier
                                )
                            }
                        }
                    },
                    bottomContent = {
                        Column(
                            modifier = Modifier
                                .fillMaxWidth()
                        ) {


                            // Price
                            data.price?.let { price ->
                                Row(
                                    modifier = Modifier
                                        .fillMaxWidth()
                                        .padding(top = AppTheme.dimens.offset.dp4),
                                    horizontalArrangement = Arrangement.Start,
                                    verticalAlignment = Alignment.Top
                                ) {
                                    // Label
                                    Text(
                                        text = stringResource(id = R.string.checkout_price),
                                        style = AppTheme.typography.body2,
                                        color = AppTheme.colors.textSecondary
                                    )
                                    Spacer(modifier = Modifier.width(AppTheme.dimens.offset.dp4))
                                    // Price
                                    Text(
                                        modifier = Modifier,
                                        text = PriceString(
                                            value = price.toDouble(),
                                        ),
                                        style = AppTheme.typography.body2Medium,
                                        color = AppTheme.colors.textPrimary
                                    )
                                }
                            }

                            // Quantity in basket, opens quantity editing on click
                            Row(
                                horizontalArrangement = Arrangement.Start,
                                verticalAlignment = Alignment.CenterVertically,
                                modifier = Modifier
                                    .padding(top = AppTheme.dimens.offset.dp8)
                                    .clickable { onEditQuantityClick.invoke() }
                            ) {
                                // Label
                                Text(
                                    text = stringResource(id = R.string.in_basket),
                                    style = AppTheme.typography.body2,
                                    color = AppTheme.colors.textSecondary
                                )
                                // Same dp4 gap as in the price row, so the label-to-value spacing
                                // matches on both lines.
                                Spacer(modifier = Modifier.width(AppTheme.dimens.offset.dp4))

                                // StockString formats the count and unit together, for example the
                                // preview's 1f with ProductUnit.KG. The dp4 end padding separates
                                // the text from the pencil icon.
                                Text(
                                    modifier = Modifier.padding(end = AppTheme.dimens.offset.dp4),
                                    text = StockString(
                                        value = data.count,
                                        unit = data.unit
                                    ),
                                    style = AppTheme.typography.body2Medium,
                                    color = AppTheme.colors.accent
                                )
                                // Tinted with the same accent color as the count. The icon has no
                                // click handler of its own, so a tap anywhere on the label, count
                                // or icon reaches the clickable Row that calls
                                // onEditQuantityClick.
                                AppTheme.icons.x24.pencil.Icon(
                                    tint = AppTheme.colors.accent
                                )
                            }
                        }
                    }
                )
            }
        }
    }
}

@Preview
@Composable
private fun BasketProductsPositionCardPreview() {
    AppTheme {
        // The sample data has a non-null price and canBeDeleted set to true, so both the price
        // line and the trash button render. Every callback is empty, and AppTheme around it
        // supplies the dimens, colors, typography and icons the card reads.
        BasketProductsPositionCard(
            data = UiBasketProductsPositionCardData(
                plu = "1106011",
                price = 100.0,
                name = "Хлебцы Wasa хрустящие с гречкой и амарантом безглютеновые",
                count = 1f,
                unit = ProductUnit.KG,
                canBeDeleted = true,
                photoUrl = "url",
            ),
            onCardClick = {},
            onPhotoClick = {},
            onDeleteClick = {},
            onHighlightEnd = {},
            onEditQuantityClick = {}
        )
    }
}
