/*
 * Draws a product card for an old-price item: a base card with photo, name, category, PLU and
 * stock, then a caller-supplied state row and a small grid of price blocks. createActionList turns
 * the product into an ordered list of title and content pairs. The current price, with the old
 * price struck through when present, always comes first; promotion, child card price and regular
 * price follow only when they are non-null. AdditionalInfoItems places that list two cells per
 * row, across at most two rows.
 */
package ru.x5.mrm.composeUiComponents.product.oldPrice

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextDecoration
import ru.x5.mrm.composeResources.AppTheme
import ru.x5.mrm.composeResources.icon.Icon
import ru.x5.mrm.composeUiComponents.info.TitleValueInfo
import ru.x5.mrm.composeUiComponents.product.BaseProductCardV2
import ru.x5.mrm.composeUiComponents.product.PriceString
import ru.x5.mrm.composeUiComponents.product.Stock
import ru.x5.mrm.composeUiComponents.promotion.PromotionTitleString
import ru.x5.mrm.core.ktx.getOrDummy
import ru.x5.mrm.resources.R

@Composable
fun OldPriceProduct(
    modifier: Modifier = Modifier,
    item: UiOldPriceProduct,
    photoClick: () -> Unit,
    stateRow: @Composable ColumnScope.() -> Unit,
) {

    // The background comes before the caller's modifier in the chain, so any padding the caller
    // passes ends up inside the coloured area.
    Surface(modifier = Modifier
        .background(AppTheme.colors.surface)
        .then(modifier)) {
        Column {
            BaseProductCardV2(
                productPhoto = item.photoUrl.orEmpty(),
                productName = item.name,
                productCategory = item.categoryName,
                productPlu = item.plu,
                photoSize = AppTheme.dimens.size.imageM,
                onPhotoClick = remember(photoClick) { { photoClick() } },
                bottomContent = {
                    Stock(stock = item.stock, unit = item.unit)
                }
            )
            // The side padding and 24 spacing apply only to the state row and price grid, not to
            // the base card above them.
            Column(
                modifier = Modifier
                    .padding(AppTheme.dimens.offset.side),
                verticalArrangement = Arrangement.spacedBy(AppTheme.dimens.offset.dp24)
            ) {
                stateRow()
                AdditionalInfoItems(
                    product = item
                )
            }
        }
    }
}

@Composable
fun AdditionalInfoItems(
    product: UiOldPriceProduct,
    modifier: Modifier = Modifier
) {
    // The list is rebuilt on every recomposition. It always holds at least the price entry, so the
    // first() call below cannot fail on an empty list.
    val actionList: MutableList<Pair<String, @Composable () -> Unit>> = createActionList(product)
    Column(modifier = modifier) {
        // IntrinsicSize.Min height together with fillMaxHeight on each cell makes both cells in
        // the row as tall as the taller one.
        Row(
            modifier = Modifier.height(IntrinsicSize.Min),
            verticalAlignment = Alignment.Top
        ) {
            TitleValueInfo(
                modifier = Modifier
                    .weight(1f)
                    .fillMaxHeight(),
                title = actionList.first().first,
                value = { actionList.first().second() }
            )
            // With a single entry, the price cell has no partner and weight(1f) stretches it
            // across the whole row.
            if (actionList.size > 1) {
                Spacer(modifier = Modifier.width(AppTheme.dimens.offset.dp4))
                TitleValueInfo(
                    modifier = Modifier
                        .weight(1f)
                        .fillMaxHeight(),
                    title = actionList[1].first,
                    value = { actionList[1].second() }
                )
            }
        }
        // createActionList returns at most four entries: the price plus three optional ones. Two
        // rows of two therefore show every entry.
        if (actionList.size > 2) {
            Row(
                Modifier
                    .height(IntrinsicSize.Min)
                    .padding(top = AppTheme.dimens.offset.dp4),
                verticalAlignment = Alignment.Top
            ) {
                TitleValueInfo(
                    modifier = Modifier
                        .weight(1f)
                        .fillMaxHeight(),
                    title = actionList[2].first,
                    value = { actionList[2].second() }
                )
                // For example, price, promotion and regular price give size 3. The first row holds
                // price and promotion, and the second row holds the regular price alone at full
                // width.
                if (actionList.size > 3) {
                    Spacer(modifier = Modifier.width(AppTheme.dimens.offset.dp4))
                    TitleValueInfo(
                        modifier = Modifier
                            .weight(1f)
                            .fillMaxHeight(),
                        title = actionList[3].first,
                        value = { actionList[3].second() }
                    )
                }
            }
        }
    }
}

/**
 * This is composable because stringResource must run during composition. The order of the adds
 * fixes each entry's grid position, so reordering them moves the cells.
 */
@Composable
private fun createActionList(product: UiOldPriceProduct): MutableList<Pair<String, @Composable () -> Unit>> {
    val actionList = mutableListOf<Pair<String, @Composable () -> Unit>>()
    actionList.add(
        Pair(
            stringResource(R.string.price)
        ) {
            Row(verticalAlignment = Alignment.Top) {
                // Baseline alignment lines up this body1 text with the smaller caption old price
                // beside it, even though the two have different heights.
                Text(
                    modifier = Modifier.alignByBaseline(),
                    text = PriceString(product.newPrice),
                    color = AppTheme.colors.textPrimary,
                    style = AppTheme.typography.body1
                )
                // The struck-through old price appears only when an old price
                // exists. Otherwise the new price stands alone.
                if (product.oldPrice != null) {
                    Spacer(modifier = Modifier.width(AppTheme.dimens.offset.dp4))
                    Text(
                        modifier = Modifier.alignByBaseline(),
                        text = PriceString(product.oldPrice),
                        color = AppTheme.colors.textAdditional,
                        style = AppTheme.typography.caption,
                        textDecoration = TextDecoration.LineThrough
                    )
                }
            }
        }
    )
    // The title here comes from the promotion object itself rather than from a fixed string
    // resource, unlike the other entries.
    if (product.promotion != null) {
        actionList.add(
            Pair(
                PromotionTitleString(product.promotion).getOrDummy()
            ) {
                // The icon and the promotion price are centred vertically because an icon has no
                // text baseline to align by.
                Row(verticalAlignment = Alignment.CenterVertically) {
                    Icon(
                        icon = AppTheme.icons.x16.percentPolygonFilled,
                        tint = AppTheme.colors.iconAdditional,
                    )

                    Spacer(Modifier.width(AppTheme.dimens.offset.iconText))
                    Text(
                        text = PriceString(product.promotion.price),
                        color = AppTheme.colors.textPrimary,
                        style = AppTheme.typography.body1,
                    )
                }
            }
        )
    }
    // The child card price is added only when present, so a product without it shifts any regular
    // price up one slot.
    if (product.childCardPrice != null) {
        actionList.add(
            Pair(
                stringResource(R.string.child_card_price_full)
            ) {
                Row(verticalAlignment = Alignment.Top) {
                    Text(
                        modifier = Modifier.alignByBaseline(),
                        text = PriceString(product.childCardPrice),
                        color = AppTheme.colors.textPrimary,
                        style = AppTheme.typography.body1
                    )
                }
            }
        )
    }
    // The regular price is the last possible entry, so when all four are present it fills the
    // right cell of the second row.
    if (product.regularPrice != null) {
        actionList.add(
            Pair(
                stringResource(R.string.regular_price)
            ) {
                Row(verticalAlignment = Alignment.Top) {
                    Text(
                        modifier = Modifier.alignByBaseline(),
                        text = PriceString(product.regularPrice),
                        color = AppTheme.colors.textPrimary,
                        style = AppTheme.typography.body1
                    )
                }
            }
        )
    }
    // The returned list holds between one and four entries, in a fixed order.
    return actionList
}
