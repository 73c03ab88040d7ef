/*
 * Renders one product of a manual task as a card: the shared product card with photo, name,
 * category, PLU and stock line, then an optional scan-state row, then a block of price fields.
 * ManualTaskProductCard puts the three parts together. StateRow turns a ManualTaskItemState into
 * an icon, a colour and a label, where null means the product still needs scanning.
 * AdditionalInfoItems lays out the price fields in one or two rows, depending on which optional
 * prices are present. All data comes in through UiManualTaskProduct, and user actions go out only
 * through the photo and no-product callbacks.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.tasks.manualTask.presentation.main.composables

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.dp

import evmebex.unamigration.features.tasks.manualtask.presentation.generated.resources.Res
import evmebex.unamigration.features.tasks.manualtask.presentation.generated.resources.features_manual_task__checked
import evmebex.unamigration.features.tasks.manualtask.presentation.generated.resources.features_manual_task__child_card_price_full
import evmebex.unamigration.features.tasks.manualtask.presentation.generated.resources.features_manual_task__no_product
import evmebex.unamigration.features.tasks.manualtask.presentation.generated.resources.features_manual_task__price
import evmebex.unamigration.features.tasks.manualtask.presentation.generated.resources.features_manual_task__scan_product

import org.jetbrains.compose.resources.stringResource

import ru.x5.dalnetra.aura.common.features.products.presentation.StockString
import ru.x5.dalnetra.aura.common.features.products.presentation.priceString
import ru.x5.dalnetra.aura.common.features.products.presentation.model.PromotionTitleString
import ru.x5.dalnetra.aura.common.ui.ds.components.legacy.product.LegacyBaseProductCardV2
import ru.x5.dalnetra.aura.common.ui.ds.icons.HaloIcons
import ru.x5.dalnetra.aura.common.ui.ds.icons.Icon
import ru.x5.dalnetra.aura.common.ui.ds.icons.LegacyIcons
import ru.x5.dalnetra.aura.common.ui.ds.icons.legacy.x24.CicCrossFilled
import ru.x5.dalnetra.aura.common.ui.ds.icons.x16.checkFilled
import ru.x5.dalnetra.aura.common.ui.ds.icons.x16.info
import ru.x5.dalnetra.aura.common.ui.ds.icons.x16.percentPolygonFilled
import ru.x5.dalnetra.aura.common.ui.ds.theme.HaloTheme
import ru.x5.dalnetra.platform.core.formatting.string.names.getOrDummy
import ru.x5.dalnetra.taskManager.features.tasks.details.common.presentation.components.TitleValueInfo
import ru.x5.dalnetra.taskManager.unaMigration.features.tasks.manualTask.domain.model.ManualTaskItemState
import ru.x5.dalnetra.taskManager.unaMigration.features.tasks.manualTask.presentation.main.model.UiManualTaskProduct

@Composable
internal fun ManualTaskProductCard(
    product: UiManualTaskProduct,
    modifier: Modifier = Modifier,
    onProductPhotoClick: () -> Unit,
    onNoProductClick: () -> Unit,
) {

    Column(
        modifier = modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // A null photoUrl becomes an empty string, and name and category go through getOrDummy, so
        // the shared card always gets non-null text. The stock line pairs the stock value with its
        // unit.
        LegacyBaseProductCardV2(
            productPhoto = product.photoUrl.orEmpty(),
            productName = product.name.getOrDummy(),
            productCategory = product.categoryName.getOrDummy(),
            productPlu = product.plu,
            backgroundColor = Color.Transparent,
            onPhotoClick = { onProductPhotoClick() },
            bottomContent = {
                Text(
                    text = StockString(product.stock, product.unit),
                    color= HaloTheme.colors.onSurfaceVariant,
                    style = HaloTheme.typography.bodySmall
                )
            }
        )
        // The state row and its no-product button appear only for products that must be scanned.
        // Otherwise the card shows no scan state at all.
        if (product.isNeedToScan) {
            StateRow(
                productState = product.state,
                onNoProductClick = { onNoProductClick() },
                modifier = Modifier
            )
        }

        // Price information is always shown, whatever the scan flag, and is inset by the m8
        // spacing.
        AdditionalInfoItems(
            product = product,
            modifier = Modifier
                .padding(HaloTheme.spacings.m8)
        )
    }
}

/**
 * Shows the scan state of one product. The caller passes its modifier through unchanged.
 */
@Composable
private fun StateRow(
    productState: ManualTaskItemState?,
    onNoProductClick: () -> Unit,
    modifier: Modifier = Modifier
) {
    // The 48 dp minimum height keeps the row about the same height whether or not the trailing
    // button is present.
    Row(
        modifier = modifier.defaultMinSize(minHeight = 48.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        val icon: ImageVector
        val color: Color
        val text: String
        // Each branch must assign all three vals, because the code after the when reads them. A
        // new ManualTaskItemState value therefore needs its own branch here before this compiles.
        when (productState) {
            // A null state means the product is not yet scanned. It gets the info icon and error
            // colour with a scan prompt, and it is the only case that also gets the no-product
            // button below.
            null -> {
                icon = HaloIcons.X16.info
                color = HaloTheme.colors.error
                text = stringResource(Res.string.features_manual_task__scan_product)
            }

            // Both resolved states share the ext.color2 tint and differ only in icon and label.
            ManualTaskItemState.NO_PRODUCT_AND_PRICE_TAG -> {
                icon = LegacyIcons.X24.CicCrossFilled
                color = HaloTheme.colors.ext.color2
                text = stringResource(Res.string.features_manual_task__no_product)
            }

            ManualTaskItemState.CHECKED -> {
                icon = HaloIcons.X16.checkFilled
                color = HaloTheme.colors.ext.color2
                text = stringResource(Res.string.features_manual_task__checked)
            }
        }
        icon.Icon(
            modifier = Modifier.padding(start = HaloTheme.spacings.m8),
            tint = color
        )
        Spacer(modifier = Modifier.width(HaloTheme.spacings.m4))
        // weight(1f) gives the label all width the icon and spacer leave, which pushes the button
        // to the row end. Baseline alignment is applied only in the null case, the only case with
        // a button whose text it lines up with.
        Text(
            text = text,
            color = color,
            style = HaloTheme.typography.bodyMedium,
            modifier = Modifier.weight(1f).then(if (productState == null) Modifier.alignByBaseline() else Modifier)
        )
        if (productState == null) {
            // The button calls onNoProductClick directly. Its padding on each side is the
            // difference m8 minus m4.
            TextButton(
                onClick = onNoProductClick,
                modifier = Modifier.padding(
                    vertical = HaloTheme.spacings.m8 - HaloTheme.spacings.m4,
                    horizontal = HaloTheme.spacings.m8 - HaloTheme.spacings.m4
                ).alignByBaseline(),
            ) {
                Text(text = stringResource(Res.string.features_manual_task__no_product))
            }
        }
    }
}

/**
 * Builds the price block from up to four values: price, optional old price, optional promotion and
 * optional child-card price. It uses one row, or two when both promotion and child-card price
 * exist.
 */
@Composable
private fun AdditionalInfoItems(
    product: UiManualTaskProduct,
    modifier : Modifier = Modifier,
){
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {

        // IntrinsicSize.Min height together with fillMaxHeight on each cell makes all cells in
        // this row as tall as the tallest one.
        Row(
            modifier = Modifier.height(IntrinsicSize.Min),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top,
        ) {
            // The regular price cell is always present. Its weight(1f) lets it fill the row when
            // no second cell follows.
            TitleValueInfo(
                title = stringResource(Res.string.features_manual_task__price),
                modifier = Modifier.weight(1f).fillMaxHeight()
            ) {
                Row(
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.Top,
                ) {
                    Text(
                        text = priceString(product.price),
                        modifier = Modifier.alignByBaseline(),
                        color = HaloTheme.colors.onSurface,
                        style = HaloTheme.typography.bodyLarge
                    )
                    // The old price appears only when it is set, struck through and smaller,
                    // sharing a baseline with the current price.
                    if (product.oldPrice != null) {
                        Spacer(modifier = Modifier.width(HaloTheme.spacings.m2))
                        Text(
                            text = priceString(product.oldPrice, false),
                            modifier = Modifier.alignByBaseline(),
                            color = HaloTheme.colors.onSurfaceVariant.copy(alpha = 0.7f),
                            textDecoration = TextDecoration.LineThrough,
                            style = HaloTheme.typography.bodySmall,
                        )
                    }
                }
            }
            // The gap is added only when a second cell will follow the price cell in this row.
            if (product.promotion != null || product.childCardPrice != null) {
                Spacer(modifier = Modifier.width(HaloTheme.spacings.m2))
            }

            // A promotion always takes the second slot of the first row. Its title comes from
            // PromotionTitleString and its value from promotion.price.
            if (product.promotion != null) {
                TitleValueInfo(
                    title = PromotionTitleString(product.promotion).getOrDummy(),
                    modifier = Modifier.weight(1f).fillMaxHeight()
                ) {
                    Row(
                        horizontalArrangement = Arrangement.Start,
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        HaloIcons.X16.percentPolygonFilled.Icon(
                            tint = HaloTheme.colors.onSurfaceVariant.copy(alpha = 0.7f)
                        )
                        Spacer(modifier = Modifier.width(HaloTheme.spacings.m4))
                        Text(
                            text = priceString(product.promotion.price),
                            color = HaloTheme.colors.onSurface,
                            style = HaloTheme.typography.bodyLarge
                        )
                    }
                }
            }
            // The child-card price takes the second slot only when there is no promotion. Example:
            // promotion null and childCardPrice set gives one row reading price | child-card
            // price.
            if (product.promotion == null && product.childCardPrice != null) {
                TitleValueInfo(
                    title = stringResource(Res.string.features_manual_task__child_card_price_full),
                    modifier = Modifier.weight(1f).fillMaxHeight()
                ) {
                    Row(
                        horizontalArrangement = Arrangement.Start,
                        verticalAlignment = Alignment.Top,
                    ) {
                        Text(
                            text = priceString(product.childCardPrice),
                            modifier = Modifier.alignByBaseline(),
                            color = HaloTheme.colors.onSurface,
                            style = HaloTheme.typography.bodyLarge
                        )
                    }
                }
            }
        }
        // With both promotion and child-card price, the first row reads price | promotion and the
        // child-card price moves to this second row. There, as the only weighted cell, it spans
        // the full width. With neither set, only the first row with the single price cell is
        // drawn.
        if (product.promotion != null && product.childCardPrice != null) {
            Row(
                modifier = Modifier.height(IntrinsicSize.Min).padding(top = HaloTheme.spacings.m2),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top,
            ) {
                TitleValueInfo(
                    title = stringResource(Res.string.features_manual_task__child_card_price_full),
                    modifier = Modifier.weight(1f).fillMaxHeight()
                ) {
                    Row(
                        horizontalArrangement = Arrangement.Start,
                        verticalAlignment = Alignment.Top,
                    ) {
                        Text(
                            text = priceString(product.childCardPrice),
                            modifier = Modifier.alignByBaseline(),
                            color = HaloTheme.colors.onSurface,
                            style = HaloTheme.typography.bodyLarge
                        )
                    }
                }
            }
        }
    }
}
