/*
 * Renders one product on a roll cage as a card with its photo, name, category, PLU, quantity on
 * the cage, current and optional old price, a print button and a segmented control for how much of
 * the product is laid out. ProductCard keeps no state of its own: everything shown comes from
 * UiProduct, and every tap goes out through a callback, so the caller must supply an updated
 * product for the card to change. The isEnabled flag controls both the delete button and the
 * layout tabs. Private helpers format prices and give each layout status its label, and a preview
 * renders a sample card.
 */
package ru.x5.mrm.rollcages.layout.ui.rollcage.details.component

import androidx.compose.ui.platform.LocalContext
import ru.x5.mrm.core.model.ProductUnit
import ru.x5.mrm.core.utils.getStockString
import ru.x5.mrm.core.utils.toPriceString
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.IconButton
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import ru.x5.mrm.composeResources.AppTheme
import ru.x5.mrm.composeResources.color.transparent
import ru.x5.mrm.composeResources.icon.Icon
import ru.x5.mrm.composeUiComponents.button.AppSecondaryButton
import ru.x5.mrm.composeUiComponents.product.BaseProductCardV2
import ru.x5.mrm.composeUiComponents.product.PriceString
import ru.x5.mrm.composeUiComponents.product.StockString
import ru.x5.mrm.composeUiComponents.tab.SegmentTab
import ru.x5.mrm.composeUiComponents.tab.SegmentTabRow
import ru.x5.mrm.resources.R
import ru.x5.mrm.rollcages.layout.domain.product.model.ProductLayoutStatus
import ru.x5.mrm.rollcages.layout.ui.rollcage.details.model.UiProduct
import ru.x5.mrm.rollcages.layout.ui.rollcage.details.model.UiProductLayoutStatus

/**
 * Lays out the shared product card followed by a row of layout-status tabs, stacked top to bottom
 * and aligned to the start.
 */
@Composable
fun ProductCard(
    product: UiProduct,
    isEnabled: Boolean,
    isMobilePrinterAvailable: Boolean,
    modifier: Modifier = Modifier,
    onPhotoClick: () -> Unit,
    onDeleteClick: () -> Unit,
    onPrintClick: () -> Unit,
    onLayoutStateChange: (ProductLayoutStatus) -> Unit
) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        BaseProductCardV2(
            productPhoto = product.photo,
            productName = product.name,
            productCategory = product.category,
            productPlu = product.plu,
            modifier = Modifier.fillMaxWidth(),
            backgroundColor = AppTheme.colors.transparent,
            onPhotoClick = onPhotoClick,
            actionContent = {
                if (isEnabled) {
                    // The trash button is composed only while isEnabled is true. Otherwise the
                    // action slot stays empty rather than showing a disabled button.
                    IconButton(onClick = onDeleteClick) {
                        Icon(
                            icon = AppTheme.icons.x24.trash,
                            contentDescription = null
                        )
                    }
                }
            },
            labelContent = {
                val context = LocalContext.current
                val stockString = getStockString(product.quantityOnRollCage, product.unit) {
                    // getStockString receives a resolver for string resource ids, and this one
                    // answers through the Context read from LocalContext just above.
                    context.getString(it)
                }
                Text(
                    text = "${stringResource(R.string.on_rc)} $stockString",
                    style = AppTheme.typography.caption,
                    color = AppTheme.colors.textSecondary
                )
            },
            bottomContent = {
                Row(
                    verticalAlignment = Alignment.CenterVertically,
                    horizontalArrangement = Arrangement.Start
                ) {
                    // The weight of 1f gives the price row all the width left over by the 32 dp
                    // print button, so the button sits at the end of the line.
                    Row(
                        modifier = Modifier.weight(1f),
                        horizontalArrangement = Arrangement.spacedBy(
                            AppTheme.dimens.offset.dp4
                        ),
                        verticalAlignment = Alignment.Top
                    ) {
                        // Both price texts align by baseline, so the current and old prices share
                        // one text baseline even if their heights differ.
                        Text(
                            modifier = Modifier.alignByBaseline(),
                            text = product.price.priceString(),
                            style = AppTheme.typography.body2Medium,
                            color = AppTheme.colors.textPrimary
                        )
                        // The old price is shown struck through only when it is non-null. With the
                        // preview values, "200.4" appears normally and "180.5" appears crossed out
                        // after it, each followed by the currency sign.
                        product.oldPrice?.let {
                            Text(
                                modifier = Modifier.alignByBaseline(),
                                text = it.priceString(),
                                style = AppTheme.typography.body2Medium,
                                color = AppTheme.colors.textAdditional,
                                textDecoration = TextDecoration.LineThrough
                            )
                        }
                    }
                    // The click always goes to onPrintClick. isMobilePrinterAvailable only chooses
                    // between the printerAir and printer icons.
                    AppSecondaryButton(
                        modifier = Modifier.size(32.dp),
                        onClick = onPrintClick,
                        icon = {
                            if (isMobilePrinterAvailable) {
                                Icon(
                                    icon = AppTheme.icons.x16.printerAir,
                                    tint = AppTheme.colors.accent,
                                    contentDescription = null
                                )
                            } else {
                                Icon(
                                    icon = AppTheme.icons.x16.printer,
                                    tint = AppTheme.colors.accent,
                                    contentDescription = null
                                )
                            }
                        }
                    )
                }
            }
        )
        // The selected index is the ordinal of the product's status, and the tabs below are
        // emitted in entries order, which is declaration order. Tab position and ordinal therefore
        // match, so reordering the enum reorders the tabs and keeps the selection consistent.
        SegmentTabRow(
            selectedTabIndex = product.layoutStatus.ordinal,
            modifier = Modifier.padding(AppTheme.dimens.offset.side)
        ) {
            // Each tab's click lambda is remembered, keyed on the callback and the tab's ordinal,
            // so it is rebuilt only when one of those changes. A tap reports the entry's value,
            // the domain ProductLayoutStatus, rather than the UI enum itself.
            UiProductLayoutStatus.entries.forEach { layoutState ->
                SegmentTab(
                    title = layoutState.resolveText(),
                    selected = product.layoutStatus == layoutState,
                    onClick = remember(onLayoutStateChange, layoutState.ordinal) {
                        { onLayoutStateChange(layoutState.value) }
                    },
                    enabled = isEnabled
                )
            }
        }
    }
}

/** The price with its currency sign; a missing price shows as a dash. */
@Composable
private fun Float?.priceString(): String =
    this?.let { "${it.toPriceString()} ${stringResource(R.string.special_symbol_rub)}" } ?: "-"

/**
 * The when expression has no else branch, so adding an entry to UiProductLayoutStatus stops
 * compilation until that entry gets a label here.
 */
@Composable
private fun UiProductLayoutStatus.resolveText(): String = when (this) {
    UiProductLayoutStatus.POSTED -> stringResource(R.string.laid_out_all)
    UiProductLayoutStatus.PARTLY_POSTED -> stringResource(R.string.laid_out_partially)
    UiProductLayoutStatus.NOT_POSTED -> stringResource(R.string.laid_out_nothing)
}

/**
 * Previews an enabled card with the NOT_POSTED status and a mobile printer available, so the trash
 * button, the printerAir icon and a struck-through old price all appear.
 */
@Preview
@Composable
private fun ProductCardPreview() {
    AppTheme {
        ProductCard(
            product = UiProduct(
                name = "Молоко 2.5%",
                plu = "12345",
                category = "Молочная продукция",
                photo = null,
                quantityOnRollCage = 5f,
                unit = ProductUnit.ST,
                price = 200.4f,
                oldPrice = 180.5f,
                layoutStatus = UiProductLayoutStatus.NOT_POSTED,
            ),
            modifier = Modifier.fillMaxWidth(),
            isEnabled = true,
            isMobilePrinterAvailable = true,
            onPhotoClick = {},
            onDeleteClick = {},
            onPrintClick = {},
            onLayoutStateChange = {}
        )
    }
}
