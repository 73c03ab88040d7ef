/*
 * Lays out a product card for the old-price task: a product header with photo, name, category, PLU
 * and stock, then a state row supplied by the caller and a grid of price cells.
 * OldPriceProductItem wires one product's callbacks into OldPriceProductCard, which hosts the
 * header and passes the product on to AdditionalInfoItems. AdditionalInfoItems takes the ordered
 * list that createActionList builds and places it two cells per row. That list always starts with
 * the price cell and then holds whichever of promotion, child card and regular price are non-null.
 * Everything is recomputed from the item on each composition, and no state is held here.
 */
package ru.x5.dalnetra.taskManager.features.tasks.details.oldPrice.presentation.components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextDecoration

import evmebex.features.tasks.details.oldprice.presentation.generated.resources.Res
import evmebex.features.tasks.details.oldprice.presentation.generated.resources.features_task_old_price
import evmebex.features.tasks.details.oldprice.presentation.generated.resources.features_task_old_price_child_card_price_full
import evmebex.features.tasks.details.oldprice.presentation.generated.resources.features_task_old_price_regular_price

import org.jetbrains.compose.resources.stringResource

import ru.x5.dalnetra.aura.common.features.products.presentation.priceString
import ru.x5.dalnetra.aura.common.features.products.presentation.model.PromotionTitleString
import ru.x5.dalnetra.aura.common.ui.ds.components.legacy.product.LegacyBaseProductCardV2
import ru.x5.dalnetra.aura.common.ui.ds.icons.HaloIcons
import ru.x5.dalnetra.aura.common.ui.ds.icons.Icon
import ru.x5.dalnetra.aura.common.ui.ds.icons.x16.percentPolygonFilled
import ru.x5.dalnetra.aura.common.ui.ds.theme.HaloTheme
import ru.x5.dalnetra.aura.common.ui.ds.theme.color.transparent
import ru.x5.dalnetra.platform.core.formatting.string.names.getOrDummy
import ru.x5.dalnetra.taskManager.features.tasks.details.common.presentation.components.TitleValueInfo

/**
 * Renders the header and price info for one product. The caller's stateRow is drawn above the
 * price grid inside the padded column.
 */
@Composable
fun OldPriceProductCard(
    modifier: Modifier = Modifier,
    item: UiOldPriceProduct,
    photoClick: () -> Unit,
    stateRow: @Composable ColumnScope.() -> Unit,
) {
    // The surface-colour background is applied before the caller's modifier, so any background or
    // size the caller adds, such as the highlight from OldPriceProductItem, is chained after it.
    Surface(
        modifier = Modifier
            .background(color = HaloTheme.colors.surface)
            .then(modifier),
    ) {
        Column {
            // The header is transparent, so the colour behind it comes from the modifiers on the
            // Surface. A missing photo URL is passed on as an empty string, and the stock with its
            // unit fills the header's bottom slot.
            LegacyBaseProductCardV2(
                modifier = Modifier.fillMaxWidth(),
                productPhoto = item.product.photoUrl.orEmpty(),
                productName = item.product.name,
                productCategory = item.product.categoryName,
                productPlu = item.product.plu,
                backgroundColor = HaloTheme.colors.transparent,
                onPhotoClick = photoClick,
                bottomContent = {
                    Stock(item.product.stock, item.product.unit)
                },
            )
            // Padding m8 surrounds the state row and the price grid, with a gap of m12 between
            // them.
            Column(
                modifier = Modifier
                    .padding(HaloTheme.spacings.m8),
                verticalArrangement = Arrangement.spacedBy(HaloTheme.spacings.m12),
            ) {
                stateRow()
                AdditionalInfoItems(item)
            }
        }
    }
}

/**
 * One product of the task's list: its card with the price tag state row. A highlighted product
 * (the one a scan focused) gets the secondary container background. The photo callback carries
 * the full-size photo path; the tag callbacks carry the product id.
 */
@Composable
fun OldPriceProductItem(
    product: UiOldPriceProduct,
    onPhotoClick: (path: String?) -> Unit,
    onRemoveTagClick: (productId: String) -> Unit,
    onNoPriceTagClick: (productId: String) -> Unit,
    isHighlighted: Boolean = false,
) {
    // If both the full-size and the regular photo URL are null, onPhotoClick receives null.
    OldPriceProductCard(
        modifier = if (isHighlighted) Modifier.background(HaloTheme.colors.secondaryContainer) else Modifier,
        item = product,
        photoClick = { onPhotoClick(product.product.fullSizePhotoUrl ?: product.product.photoUrl) },
    ) {
        StateRow(
            type = product.priceTagType,
            removeClick = { onRemoveTagClick(product.product.id) },
            noPriceTagClick = { onNoPriceTagClick(product.product.id) },
        )
    }
}

/**
 * Arranges the price cells in at most two rows of two, in the order createActionList returns them.
 * For example, with price, child card and regular price present, the first row holds price and
 * child card and the second holds regular price alone. A lone cell's weight of 1 makes it span the
 * full row width.
 */
@Composable
fun AdditionalInfoItems(product: UiOldPriceProduct, modifier: Modifier = Modifier) {
    // The list is never empty, because createActionList always adds the price cell first, so the
    // first() calls below cannot throw.
    val actionList: ArrayList<Pair<String, @Composable () -> Unit>> = createActionList(product)
    Column(modifier = modifier) {
        // Min intrinsic height combined with fillMaxHeight on each cell makes both cells in a row
        // as tall as the taller one, so their frames line up.
        Row(modifier = Modifier.height(IntrinsicSize.Min)) {
            TitleValueInfo(
                title = actionList.first().first,
                modifier = Modifier
                    .weight(1f)
                    .fillMaxHeight(),
            ) {
                actionList.first().second()
            }
            if (actionList.size > 1) {
                Spacer(Modifier.width(HaloTheme.spacings.m2))
                TitleValueInfo(
                    title = actionList[1].first,
                    modifier = Modifier
                        .weight(1f)
                        .fillMaxHeight(),
                ) {
                    actionList[1].second()
                }
            }
        }
        // The second row appears only when there is a third cell, and its top padding of m2
        // matches the m2 gap between cells in a row.
        if (actionList.size > 2) {
            Row(
                modifier = Modifier
                    .height(IntrinsicSize.Min)
                    .padding(top = HaloTheme.spacings.m2),
            ) {
                TitleValueInfo(
                    title = actionList[2].first,
                    modifier = Modifier
                        .weight(1f)
                        .fillMaxHeight(),
                ) {
                    actionList[2].second()
                }
                // Four is the most cells createActionList can return: one fixed entry plus three
                // optional ones. So index 3 is the last that can exist.
                if (actionList.size > 3) {
                    Spacer(Modifier.width(HaloTheme.spacings.m2))
                    TitleValueInfo(
                        title = actionList[3].first,
                        modifier = Modifier
                            .weight(1f)
                            .fillMaxHeight(),
                    ) {
                        actionList[3].second()
                    }
                }
            }
        }
    }
}

/**
 * Builds title-and-content pairs in a fixed order: current price, promotion, child card price,
 * regular price. It is composable because the titles are resolved with stringResource during
 * composition. The content lambdas capture the product and are invoked later by
 * AdditionalInfoItems.
 */
@Composable
private fun createActionList(
    product: UiOldPriceProduct,
): ArrayList<Pair<String, @Composable () -> Unit>> {
    val actionList = ArrayList<Pair<String, @Composable () -> Unit>>()
    actionList.add(
        stringResource(Res.string.features_task_old_price) to {
            // The current price is always shown. When an old price exists, it follows in smaller,
            // muted, struck-through text. Both texts align by baseline, so the different font
            // sizes sit on one line.
            Row {
                Text(
                    text = priceString(product.product.newPrice),
                    modifier = Modifier.alignByBaseline(),
                    color = HaloTheme.colors.onSurface,
                    style = HaloTheme.typography.bodyLarge
                )
                if (product.product.oldPrice != null) {
                    Spacer(modifier = Modifier.width(HaloTheme.spacings.m2))
                    Text(
                        text = priceString(product.product.oldPrice!!),
                        modifier = Modifier.alignByBaseline(),
                        color = HaloTheme.colors.onSurfaceVariant,
                        style = HaloTheme.typography.bodySmall,
                        textDecoration = TextDecoration.LineThrough,
                    )
                }
            }
        },
    )
    // The promotion cell's title comes from the promotion itself via PromotionTitleString. Its
    // value is the promotion price, shown after a decorative percent icon that has no content
    // description.
    if (product.product.promotion != null) {
        actionList.add(
            PromotionTitleString(product.product.promotion!!).getOrDummy() to {
                Row(verticalAlignment = Alignment.CenterVertically) {
                    Icon(
                        imageVector = HaloIcons.X16.percentPolygonFilled,
                        contentDescription = null,
                        tint = HaloTheme.colors.onSurfaceVariant,
                    )
                    Spacer(Modifier.width(HaloTheme.spacings.m4))
                    Text(
                        text = priceString(product.product.promotion!!.price),
                        modifier = Modifier,
                        color = HaloTheme.colors.onSurface,
                        style = HaloTheme.typography.bodyLarge,
                    )
                }
            },
        )
    }
    // The child card price is drawn in the primary colour, while the other price values use
    // onSurface.
    if (product.product.childCardPrice != null) {
        actionList.add(
            stringResource(Res.string.features_task_old_price_child_card_price_full) to {
                Row {
                    Text(
                        text = priceString(product.product.childCardPrice!!),
                        modifier = Modifier.alignByBaseline(),
                        color = HaloTheme.colors.primary,
                        style = HaloTheme.typography.bodyLarge
                    )
                }
            },
        )
    }
    // Regular price is added last, so when all four entries are present it lands in the right cell
    // of the second row.
    if (product.product.regularPrice != null) {
        actionList.add(
            stringResource(Res.string.features_task_old_price_regular_price) to {
                Row {
                    Text(
                        text = priceString(product.product.regularPrice!!),
                        modifier = Modifier.alignByBaseline(),
                        color = HaloTheme.colors.onSurface,
                        style = HaloTheme.typography.bodyLarge
                    )
                }
            },
        )
    }
    // The list holds between one and four entries.
    return actionList
}
