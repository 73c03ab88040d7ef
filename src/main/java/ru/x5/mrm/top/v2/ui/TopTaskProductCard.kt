/*
 * Renders one task product card in Jetpack Compose. The top is a base product card with the photo,
 * name, PLU and a price and stock line. Below it is a tinted state strip with action buttons.
 * TopTaskProductCard reads a UiTopTaskProduct, wires the photo callback into the base card, and
 * passes the state, the unit (ST when null), the printer flag and the other six callbacks to
 * StateArea. StateArea keeps no state of its own: on each recomposition it derives text, colour,
 * icon and buttons from its arguments, and it only calls the callbacks when a button is clicked. A
 * light/dark preview at the end shows five sample cards across the states and units.
 */
package ru.x5.mrm.top.v2.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.tooling.preview.PreviewLightDark
import androidx.compose.ui.unit.dp

import ru.x5.mrm.composeResources.AppTheme
import ru.x5.mrm.composeResources.color.transparent
import ru.x5.mrm.composeResources.icon.AppIcon
import ru.x5.mrm.composeResources.icon.Icon
import ru.x5.mrm.composeUiComponents.button.AppSecondaryButton
import ru.x5.mrm.composeUiComponents.button.AppTextButton
import ru.x5.mrm.composeUiComponents.product.BaseProductCardV2
import ru.x5.mrm.composeUiComponents.product.PriceString
import ru.x5.mrm.composeUiComponents.product.StockString
import ru.x5.mrm.core.ktx.getOrDummy
import ru.x5.mrm.core.model.ProductUnit
import ru.x5.mrm.core.model.TaskItemProductState
import ru.x5.mrm.resources.R
import ru.x5.mrm.top.v2.ui.model.UiTopTaskProduct

/**
 * Opacity applied to the state colour for the strip background only. At 0.12 the strip is a faint
 * wash of the negative or positive colour, while the icon and text use the same colour at full
 * strength.
 */
private const val STATE_AREA_ALPHA = 0.12f

/**
 * Stacks the base card and the state strip in one full-width column. The modifier applies only to
 * that outer column. The photo callback goes to the base card, and the remaining six callbacks go
 * to StateArea unchanged.
 */
@Composable
fun TopTaskProductCard(
    product: UiTopTaskProduct,
    modifier: Modifier = Modifier,
    onProductPhotoClick: () -> Unit,
    onProductNotOnShelfClick: () -> Unit,
    onProductOnShelfClick: () -> Unit,
    onProductPutOnShelfClick: () -> Unit,
    onProductNoProductClick: () -> Unit,
    onProductMovementsClick: () -> Unit,
    onProductPrintClick: () -> Unit,
) {
    Column(
        modifier = modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // The label slot gets a lambda holding only an empty Spacer when onDTO is true and null
        // otherwise, so whether the slot is non-null follows onDTO exactly.
        BaseProductCardV2(
            productPhoto = product.photoUrl,
            productName = product.name.getOrDummy(),
            productPlu = product.plu,
            backgroundColor = AppTheme.colors.transparent,
            onPhotoClick = { onProductPhotoClick() },
            labelContent = if (product.onDTO) { { Spacer(Modifier) } } else null,
            bottomContent = {
                Row(
                    modifier = Modifier.fillMaxWidth(),
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.Top
                ) {
                    // The selling price is always shown first in the bottom line, in primary text
                    // colour.
                    Text(
                        text = PriceString(product.sellingPrice),
                        color = AppTheme.colors.textPrimary,
                        style = AppTheme.typography.body2Medium
                    )

                    // The regular price appears only when it is non-null, struck through in
                    // additional text colour with a 4dp start gap. With null, the bullet follows
                    // the selling price directly.
                    product.regularPrice?.let {
                        Text(
                            text = PriceString(it, false),
                            modifier = Modifier.padding(start = AppTheme.dimens.offset.dp4),
                            color = AppTheme.colors.textAdditional,
                            textDecoration = TextDecoration.LineThrough,
                            style = AppTheme.typography.body2Medium
                        )
                    }

                    // The bullet separator has a fixed 14dp width with dp4 padding on each side,
                    // and the glyph is centred inside the space that remains.
                    Text(
                        text = "•",
                        modifier = Modifier
                            .width(14.dp)
                            .padding(horizontal = AppTheme.dimens.offset.dp4),
                        color = AppTheme.colors.textAdditional,
                        style = AppTheme.typography.body2Medium,
                        textAlign = TextAlign.Center
                    )

                    // StockString receives product.unit as it is, possibly null. StateArea below
                    // receives a unit that has already been defaulted.
                    Text(
                        text = StockString(product.stock, product.unit),
                        color = AppTheme.colors.textPrimary,
                        style = AppTheme.typography.body2Medium
                    )

                }
            }
        )

        // A null unit becomes ST here, so every KG check in StateArea treats a missing unit like
        // any non-KG unit, for example picking to_scan_product rather than the shelf question when
        // the state is null.
        StateArea(
            productState = product.productState,
            productUnit = product.unit ?: ProductUnit.ST,
            isPrintOnMobilePrinter = product.isPrintOnMobilePrinter,
            onProductNotOnShelfClick = onProductNotOnShelfClick,
            onProductOnShelfClick = onProductOnShelfClick,
            onProductPutOnShelfClick = onProductPutOnShelfClick,
            onProductNoProductClick = onProductNoProductClick,
            onProductMovementsClick = onProductMovementsClick,
            onProductPrintClick = onProductPrintClick
        )
    }
}

/**
 * Derives the strip content from productState and productUnit in two passes over the same cases.
 * The first pass sets text, colour and icon; the second, inside the row, picks the buttons.
 * Changing a state's meaning means editing both when blocks.
 */
@Composable
fun StateArea(
    productState: TaskItemProductState?,
    productUnit: ProductUnit,
    isPrintOnMobilePrinter: Boolean,
    onProductNotOnShelfClick: () -> Unit,
    onProductOnShelfClick: () -> Unit,
    onProductPutOnShelfClick: () -> Unit,
    onProductNoProductClick: () -> Unit,
    onProductMovementsClick: () -> Unit,
    onProductPrintClick: () -> Unit,
) {
    var productStateText: String = stringResource(R.string.to_scan_product)
    var productStateColor: Color = AppTheme.colors.negative
    // A val with no initializer must be definitely assigned, so the when below must assign it in
    // every branch. A new TaskItemProductState value therefore needs its own branch here and in
    // the button when.
    val productStateIcon: AppIcon?

    when (productState) {
        // State waiting for the product to be found in stock. There is no icon and the colour is
        // negative. KG products get to_put_on_shelf, which pairs with the ready button added
        // later; other units get to_put_comma_scan.
        TaskItemProductState.SEARCH_IN_STOCK_PUT_SCAN -> {
            productStateIcon = null
            productStateText = if(productUnit == ProductUnit.KG){
                stringResource(R.string.to_put_on_shelf)
            } else {
                stringResource(R.string.to_put_comma_scan)
            }
            productStateColor = AppTheme.colors.negative
        }

        // Checked states use the filled check icon and the positive colour. The button when gives
        // them no state buttons, so only the print button remains.
        TaskItemProductState.CHECKED -> {
            productStateIcon = AppTheme.icons.x16.checkFilled
            productStateText = stringResource(R.string.product_checked)
            productStateColor = AppTheme.colors.positive
        }

        TaskItemProductState.CHECKED_NOT_IN_STOCK -> {
            productStateIcon = AppTheme.icons.x16.checkFilled
            productStateText = stringResource(R.string.checked_colon_not_in_stock)
            productStateColor = AppTheme.colors.positive
        }

        // No state yet. KG products ask question_product_on_shelf, answered by the contains and no
        // buttons below; other units get to_scan_product with a single no_on_shelf button.
        null -> {
            productStateIcon = null
            productStateText = if (productUnit == ProductUnit.KG) {
                stringResource(R.string.question_product_on_shelf)
            } else {
                stringResource(R.string.to_scan_product)
            }
            productStateColor = AppTheme.colors.negative
        }
    }
    // Padding applies to the sides and bottom only, with top set to 0, so the strip sits directly
    // under the base card.
    Column(
        modifier = Modifier
            .padding(
                start = AppTheme.dimens.offset.side,
                top = 0.dp,
                end = AppTheme.dimens.offset.side,
                bottom = AppTheme.dimens.offset.side
            ),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // clip comes before background so the translucent tint is drawn inside the rounded small
        // shape. Reversing the two would paint the square corners.
        Column(modifier = Modifier
            .fillMaxWidth()
            .clip(AppTheme.shapes.small)
            .background(productStateColor.copy(alpha = STATE_AREA_ALPHA))
        ) {
            // The first row has a fixed 40dp height, with a 12dp start inset and only dp4 at the
            // end so the trailing buttons sit near the edge.
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(40.dp)
                    .padding(start = AppTheme.dimens.offset.dp12, end = AppTheme.dimens.offset.dp4),
                horizontalArrangement = Arrangement.spacedBy(AppTheme.dimens.offset.dp4),
                verticalAlignment = Alignment.CenterVertically
            ) {
                // Only the two checked states set an icon, so in the other states the text starts
                // at the row's start padding.
                productStateIcon?.let {
                    Icon(
                        it,
                        modifier = Modifier.padding(end = AppTheme.dimens.offset.iconText),
                        tint = productStateColor
                    )
                }
                // weight(1f) gives the text all the width the buttons leave, which pushes the
                // buttons to the end of the row.
                Text(
                    text = productStateText,
                    modifier = Modifier.weight(1f),
                    color = productStateColor,
                    textAlign = TextAlign.Start,
                    style = AppTheme.typography.body2
                )

                // Buttons by case. SEARCH_IN_STOCK_PUT_SCAN with KG shows ready (put-on-shelf
                // callback) and product_no; with other units it shows product_no only. A null
                // state with KG shows contains (on-shelf callback) and no; with other units it
                // shows no_on_shelf. Both "no" variants call onProductNotOnShelfClick.
                when (productState) {
                    TaskItemProductState.SEARCH_IN_STOCK_PUT_SCAN -> {
                        if(productUnit == ProductUnit.KG) {
                            AppSecondaryButton(
                                text = stringResource(R.string.ready_state),
                                onClick = { onProductPutOnShelfClick() },
                                isCompact = true,
                                backgroundColor = AppTheme.colors.surface
                            )
                        }
                        AppSecondaryButton(
                            text = stringResource(R.string.product_no),
                            onClick = { onProductNoProductClick() },
                            isCompact = true,
                            backgroundColor = AppTheme.colors.surface
                        )
                    }

                    // Checked items get no state buttons; the strip shows only the text, icon and
                    // print button.
                    TaskItemProductState.CHECKED,
                    TaskItemProductState.CHECKED_NOT_IN_STOCK -> Unit

                    null -> {
                        if (productUnit == ProductUnit.KG) {
                            AppSecondaryButton(
                                text = stringResource(R.string.contains),
                                onClick = { onProductOnShelfClick() },
                                isCompact = true,
                                backgroundColor = AppTheme.colors.surface
                            )

                            AppSecondaryButton(
                                text = stringResource(id = R.string.no),
                                onClick = { onProductNotOnShelfClick() },
                                isCompact = true,
                                backgroundColor = AppTheme.colors.surface

                            )
                        } else {
                            AppSecondaryButton(
                                text = stringResource(R.string.no_on_shelf),
                                onClick = { onProductNotOnShelfClick() },
                                isCompact = true,
                                backgroundColor = AppTheme.colors.surface

                            )
                        }
                    }
                }
                // The print button is always last and is present in every state. Its accent-tinted
                // icon switches to printerAir when isPrintOnMobilePrinter is true.
                AppSecondaryButton(
                    onClick = { onProductPrintClick() },
                    icon = {
                        val printerIcon =  if(isPrintOnMobilePrinter) AppTheme.icons.x16.printerAir else AppTheme.icons.x16.printer
                        Icon(
                            icon = printerIcon,
                            tint = AppTheme.colors.accent,
                        )
                    },
                    isCompact = true,
                    backgroundColor = AppTheme.colors.surface
                )
            }
            // A second 40dp row appears only in the SEARCH_IN_STOCK_PUT_SCAN state, making the
            // strip 80dp tall. This is the only place where onProductMovementsClick can be
            // reached.
            if (productState == TaskItemProductState.SEARCH_IN_STOCK_PUT_SCAN) {
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .height(40.dp)
                        .padding(
                            start = AppTheme.dimens.offset.dp4,
                            end = AppTheme.dimens.offset.dp4
                        ),
                    horizontalArrangement = Arrangement.spacedBy(AppTheme.dimens.offset.dp4),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    AppTextButton(
                        text = stringResource(R.string.movements_history),
                        onClick = { onProductMovementsClick() },
                        icon = {
                            Icon(
                                icon = AppTheme.icons.x24.clockHistory,
                                tint = AppTheme.colors.textPrimary
                            )
                        },
                        isCompact = true,
                    )
                }
            }
        }
    }
}

/**
 * Renders five sample cards inside AppTheme in both light and dark modes. Every callback is a
 * no-op.
 */
@PreviewLightDark
@Composable
private fun TopTaskProductCardsPreview() = AppTheme {
    Column {
        // CHECKED with KG: the strip shows the check icon in positive colour, the product_checked
        // text and only the print button. With regularPrice null, no struck-through price appears.
        TopTaskProductCard(
            product = UiTopTaskProduct(
                id = "id 1",
                productState = TaskItemProductState.CHECKED,
                categoryId = 0,
                priceTagState = null,
                photoUrl = null,
                plu = PLU,
                stock = 12.0f,
                sellingPrice = 2344f,
                unit = ProductUnit.KG,
                name = PRODUCT_1_NAME,
                onDTO = false,
                regularPrice = null,
                isPrintOnMobilePrinter = false
            ),
            onProductPhotoClick = {},
            onProductNotOnShelfClick = {},
            onProductOnShelfClick = {},
            onProductPutOnShelfClick = {},
            onProductNoProductClick = {},
            onProductMovementsClick = {},
            onProductPrintClick = {},
        )
        // CHECKED_NOT_IN_STOCK with a null PLU and zero stock exercises the base card without a
        // PLU. It also shows a struck-through regular price.
        TopTaskProductCard(
            product = UiTopTaskProduct(
                id = "id 2",
                productState = TaskItemProductState.CHECKED_NOT_IN_STOCK,
                categoryId = 0,
                priceTagState = null,
                photoUrl = PRODUCT_PHOTO_URL,
                plu = null,
                stock = 0.0f,
                sellingPrice = 2344f,
                unit = ProductUnit.UP,
                name = PRODUCT_2_NAME,
                onDTO = false,
                regularPrice = 300f,
                isPrintOnMobilePrinter = false
            ),
            onProductPhotoClick = {},
            onProductNotOnShelfClick = {},
            onProductOnShelfClick = {},
            onProductPutOnShelfClick = {},
            onProductNoProductClick = {},
            onProductMovementsClick = {},
            onProductPrintClick = {},
        )
        // Null state with KG shows question_product_on_shelf with the contains and no buttons
        // before print.
        TopTaskProductCard(
            product = UiTopTaskProduct(
                id = "id 3",
                productState = null,
                categoryId = 0,
                priceTagState = null,
                photoUrl = PRODUCT_PHOTO_URL,
                plu = PLU,
                stock = 7.0f,
                sellingPrice = 2344f,
                unit = ProductUnit.KG,
                name = PRODUCT_1_NAME,
                onDTO = false,
                regularPrice = 300f,
                isPrintOnMobilePrinter = false
            ),
            onProductPhotoClick = {},
            onProductNotOnShelfClick = {},
            onProductOnShelfClick = {},
            onProductPutOnShelfClick = {},
            onProductNoProductClick = {},
            onProductMovementsClick = {},
            onProductPrintClick = {},
        )
        // SEARCH_IN_STOCK_PUT_SCAN with ST shows to_put_comma_scan and only the product_no button,
        // plus the second row with the movements history button.
        TopTaskProductCard(
            product = UiTopTaskProduct(
                id = "id 4",
                productState = TaskItemProductState.SEARCH_IN_STOCK_PUT_SCAN,
                categoryId = 0,
                priceTagState = null,
                photoUrl = PRODUCT_PHOTO_URL,
                plu = PLU,
                stock = 2.0f,
                sellingPrice = 2344f,
                unit = ProductUnit.ST,
                name = PRODUCT_2_NAME,
                onDTO = false,
                regularPrice = 300f,
                isPrintOnMobilePrinter = false
            ),
            onProductPhotoClick = {},
            onProductNotOnShelfClick = {},
            onProductOnShelfClick = {},
            onProductPutOnShelfClick = {},
            onProductNoProductClick = {},
            onProductMovementsClick = {},
            onProductPrintClick = {},
        )
        // Null state with UP falls to the non-KG path: to_scan_product with a single no_on_shelf
        // button. onDTO true makes the base card receive the Spacer label slot.
        TopTaskProductCard(
            product = UiTopTaskProduct(
                id = "id 3",
                productState = null,
                categoryId = 0,
                priceTagState = null,
                photoUrl = PRODUCT_PHOTO_URL,
                plu = PLU,
                stock = 7.0f,
                sellingPrice = 2344f,
                unit = ProductUnit.UP,
                name = PRODUCT_1_NAME,
                onDTO = true,
                regularPrice = 3010f,
                isPrintOnMobilePrinter = false
            ),
            onProductPhotoClick = {},
            onProductNotOnShelfClick = {},
            onProductOnShelfClick = {},
            onProductPutOnShelfClick = {},
            onProductNoProductClick = {},
            onProductMovementsClick = {},
            onProductPrintClick = {},
        )
    }
}

/**
 * Sample values used only by the preview above, since the private constants are visible in this
 * file alone.
 */
private const val PLU = "3001234"
private const val PRODUCT_1_NAME = "Product 1"
private const val PRODUCT_2_NAME = "Product 2"
private const val PRODUCT_PHOTO_URL = "https://example.com/product.png"
