/*
 * Renders one product of a top task as a card with its product and price tag status blocks.
 * TopTaskProductItem turns each card action into a TopTaskComponent.Intent carrying the product id
 * and hands the callbacks to TopTaskProductCard. TopTaskProductCard fills the shared ProductCard
 * with photo, name, category, PLU, prices and stock, then passes the product's states to
 * StateArea. StateArea maps each nullable state to an icon, colour and text, draws each as a
 * tinted rounded block, and adds buttons only in states that still need an action. Data only flows
 * down from UiTopTaskProduct, and clicks only flow back through the lambdas; no state is kept
 * here.
 */
package ru.x5.dalnetra.taskManager.features.tasks.details.top.presentation.components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.IconButtonDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.dp
import evmebex.features.tasks.details.top.presentation.generated.resources.*
import org.jetbrains.compose.resources.StringResource
import org.jetbrains.compose.resources.stringResource
import org.jetbrains.compose.ui.tooling.preview.Preview
import ru.x5.dalnetra.aura.common.features.products.domain.model.ProductUnit
import ru.x5.dalnetra.aura.common.features.products.domain.model.TaskItemPriceTagState
import ru.x5.dalnetra.aura.common.features.products.domain.model.TaskItemProductState
import ru.x5.dalnetra.aura.common.features.products.presentation.ProductCard
import ru.x5.dalnetra.aura.common.features.products.presentation.priceString
import ru.x5.dalnetra.aura.common.features.products.presentation.StockString
import ru.x5.dalnetra.aura.common.ui.ds.components.HaloThemeFlowColumnPreview
import ru.x5.dalnetra.aura.common.ui.ds.components.button.HaloSecondarySmallButton
import ru.x5.dalnetra.aura.common.ui.ds.components.button.HaloSecondarySmallButtonDefaults
import ru.x5.dalnetra.aura.common.ui.ds.components.iconButton.HaloIconButton
import ru.x5.dalnetra.aura.common.ui.ds.icons.HaloIcons
import ru.x5.dalnetra.aura.common.ui.ds.icons.Icon
import ru.x5.dalnetra.aura.common.ui.ds.icons.x16.CheckFilled
import ru.x5.dalnetra.aura.common.ui.ds.icons.x16.ChevronRight
import ru.x5.dalnetra.aura.common.ui.ds.icons.x16.ExclamationFilled
import ru.x5.dalnetra.aura.common.ui.ds.icons.x16.PrinterAirprint
import ru.x5.dalnetra.aura.common.ui.ds.icons.x16.Printer
import ru.x5.dalnetra.aura.common.ui.ds.theme.HaloTheme
import ru.x5.dalnetra.aura.common.ui.ds.theme.color.transparent
import ru.x5.dalnetra.platform.core.formatting.string.names.getOrDummy
import ru.x5.dalnetra.taskManager.features.tasks.details.top.presentation.model.UiTopTaskProduct
import ru.x5.dalnetra.taskManager.features.tasks.details.top.presentation.task.TopTaskComponent

/**
 * Alpha applied to a state colour for its block background, so the block is a pale tint of the
 * same colour that its text and icon use at full strength.
 */
private const val STATE_AREA_ALPHA = 0.12f
/**
 * Shadow elevation of the photo label chip.
 */
private val ELEVATION_SMALLEST = 2.dp

/**
 * Карточка товара и его общего статуса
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
    onProductTypesettingClick: () -> Unit,
    onProductPrintClick: () -> Unit,
) {
    // Stacks the card content above the state area; the caller's modifier, such as the highlight
    // background, covers both.
    Column(
        modifier = modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // Метка на фото показывается только для товаров на ДТО
        val photoLabelContent: (@Composable BoxScope.() -> Unit)? = if (product.onDTO) {
            {
                // Shadow and fill both use the xSmall shape so the shadow follows the chip's
                // rounded outline; when onDTO is false the lambda is null and ProductCard draws no
                // label.
                Box(
                    modifier = Modifier
                        .shadow(ELEVATION_SMALLEST, HaloTheme.shapes.xSmall)
                        .background(HaloTheme.colors.surface, HaloTheme.shapes.xSmall)
                        .padding(horizontal = HaloTheme.spacings.m2),
                ) {
                    // Fixed label text in the primary colour, not taken from resources.
                    Text(
                        text = "DTO",
                        style = HaloTheme.typography.bodyMedium,
                        color = HaloTheme.colors.primary,
                    )
                }
            }
        } else null
        // A null photoUrl becomes an empty string and the name goes through getOrDummy. The
        // transparent background and zero elevation let the column's own background, such as the
        // highlight, show through. The trailing lambda is the price and stock row placed in
        // ProductCard's content slot.
        ProductCard(
            productPhoto = product.photoUrl.orEmpty(),
            productName = product.name.getOrDummy(),
            productCategory = product.categoryName,
            productPlu = product.plu,
            backgroundColor = HaloTheme.colors.transparent,
            elevation = 0.dp,
            onPhotoClick = onProductPhotoClick,
            photoLabelContent = photoLabelContent,
        ) {
            // One line of selling price, optional struck-through regular price, a bullet separator
            // and the stock, all in titleSmall.
            Row(
                modifier = Modifier.fillMaxWidth(),
                verticalAlignment = Alignment.Top,
                horizontalArrangement = Arrangement.Start,
            ) {
                // The selling price is always shown and is formatted by priceString with its
                // default second argument.
                Text(
                    text = priceString(product.sellingPrice),
                    style = HaloTheme.typography.titleSmall,
                    color = HaloTheme.colors.onSurface,
                )
                // A regular price is drawn only when it is non-null, after the selling price with
                // m2 start padding. It is formatted with false as the second argument and drawn
                // struck through in the variant colour.
                product.regularPrice?.let {
                    Text(
                        modifier = Modifier.padding(start = HaloTheme.spacings.m2),
                        text = priceString(it, false),
                        style = HaloTheme.typography.titleSmall,
                        textDecoration = TextDecoration.LineThrough,
                        color = HaloTheme.colors.onSurfaceVariant,
                    )
                }
                // The separator has a fixed 14 dp width that includes m2 padding on each side,
                // with the bullet centred in what is left.
                Text(
                    modifier = Modifier
                        .width(14.dp)
                        .padding(horizontal = HaloTheme.spacings.m2),
                    text = "•",
                    style = HaloTheme.typography.titleSmall,
                    color = HaloTheme.colors.onSurfaceVariant,
                    textAlign = TextAlign.Center,
                )
                // StockString gets the raw unit, which may be null here, while StateArea below
                // receives a non-null default.
                Text(
                    text = StockString(product.stock, product.unit),
                    style = HaloTheme.typography.titleSmall,
                    color = HaloTheme.colors.onSurface,
                )
            }
        }
        // A null unit falls back to ProductUnit.ST, so StateArea takes the non-KG branches. For
        // example, a null unit with a null product state shows the to_scan_product text and a
        // single no_on_shelf button. availabilityTypesetUi4 decides whether the typesetting button
        // can appear.
        StateArea(
            productState = product.productState,
            priceTagState = product.priceTagState,
            productUnit = product.unit ?: ProductUnit.ST,
            isTypesettingButtonEnable = product.availabilityTypesetUi4,
            isPrintOnMobilePrinter = product.isPrintOnMobilePrinter,
            onProductNotOnShelfClick = onProductNotOnShelfClick,
            onProductOnShelfClick = onProductOnShelfClick,
            onProductPutOnShelfClick = onProductPutOnShelfClick,
            onProductNoProductClick = onProductNoProductClick,
            onProductMovementsClick = onProductMovementsClick,
            onProductTypesettingClick = onProductTypesettingClick,
            onProductPrintClick = onProductPrintClick,
        )
    }
}

/**
 * One product of the top task's list: its card, on the secondary container background while
 * highlighted; each card action posts the matching intent with the product's id.
 */
@Composable
fun TopTaskProductItem(
    product: UiTopTaskProduct,
    isHighlighted: Boolean,
    onIntent: (TopTaskComponent.Intent) -> Unit,
) {
    // Highlighting only swaps the card's background to secondaryContainer. Each lambda builds a
    // new Intent from product.id on every click, so the card never handles ids itself.
    TopTaskProductCard(
        product = product,
        modifier = if (isHighlighted) Modifier.background(HaloTheme.colors.secondaryContainer) else Modifier,
        onProductPhotoClick = { onIntent(TopTaskComponent.Intent.ProductPhotoClick(product.id)) },
        onProductNotOnShelfClick = { onIntent(TopTaskComponent.Intent.ProductNotOnShelfClick(product.id)) },
        onProductOnShelfClick = { onIntent(TopTaskComponent.Intent.ProductOnShelfClick(product.id)) },
        onProductPutOnShelfClick = { onIntent(TopTaskComponent.Intent.ProductPutOnShelfClick(product.id)) },
        onProductNoProductClick = { onIntent(TopTaskComponent.Intent.ProductNoProductClick(product.id)) },
        onProductMovementsClick = { onIntent(TopTaskComponent.Intent.ProductMovementsClick(product.id)) },
        onProductTypesettingClick = { onIntent(TopTaskComponent.Intent.ProductTypesettingClick(product.id)) },
        onProductPrintClick = { onIntent(TopTaskComponent.Intent.ProductPrintClick(product.id)) },
    )
}

/**
 * Зона текущих состояний товара и ценника
 */
@Composable
fun StateArea(
    productState: TaskItemProductState?,
    priceTagState: TaskItemPriceTagState?,
    productUnit: ProductUnit,
    isTypesettingButtonEnable: Boolean,
    isPrintOnMobilePrinter: Boolean,
    onProductNotOnShelfClick: () -> Unit,
    onProductOnShelfClick: () -> Unit,
    onProductPutOnShelfClick: () -> Unit,
    onProductNoProductClick: () -> Unit,
    onProductMovementsClick: () -> Unit,
    onProductTypesettingClick: () -> Unit,
    modifier: Modifier = Modifier,
    onProductPrintClick: () -> Unit,
) {
    // Padding is m8 on the start, end and bottom, with none on top, so the blocks follow directly
    // under the card content.
    Column(
        modifier = modifier.padding(
            start = HaloTheme.spacings.m8,
            end = HaloTheme.spacings.m8,
            bottom = HaloTheme.spacings.m8,
        ),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // Text and colour used when the product has no state yet; the colour is also shared by the
        // SEARCH_IN_STOCK_PUT_SCAN branch.
        val defaultProductState = stringResource(Res.string.features_task_top__to_scan_product)
        val defaultProductStateColor = HaloTheme.colors.error

        // The when is used as an expression over a nullable enum, so it must cover null and every
        // constant. A new TaskItemProductState constant therefore has to be handled here before
        // the code compiles. The checked states get a CheckFilled icon, while the states that
        // still need an action get no icon.
        val (productStateIcon, productStateColor, productStateText) =
            when (productState) {
                // With no state, KG products show the question_product_on_shelf text and every
                // other unit shows the default to_scan_product text, both in the error colour.
                null -> {
                    Triple(null,
                        defaultProductStateColor,
                        if (productUnit == ProductUnit.KG) {
                            stringResource(Res.string.features_task_top__question_product_on_shelf)
                        } else defaultProductState
                    )
                }
                // The KG and non-KG texts differ here too: to_put_on_shelf versus
                // to_put_comma_scan.
                TaskItemProductState.SEARCH_IN_STOCK_PUT_SCAN -> {
                    Triple(null, defaultProductStateColor,
                        if (productUnit == ProductUnit.KG) {
                            stringResource(Res.string.features_task_top__to_put_on_shelf)
                        } else stringResource(Res.string.features_task_top__to_put_comma_scan)
                    )
                }
                // This state also suppresses the whole price tag block further down.
                TaskItemProductState.CHECKED_NOT_IN_STOCK -> {
                    Triple(HaloIcons.X16.CheckFilled, HaloTheme.colors.ext.color2,
                        stringResource(Res.string.features_task_top__checked_colon_not_in_stock)
                    )
                }
                // Same icon and colour as CHECKED_NOT_IN_STOCK, but the product_checked text, and
                // the price tag block stays visible.
                TaskItemProductState.CHECKED -> {
                    Triple(HaloIcons.X16.CheckFilled, HaloTheme.colors.ext.color2,
                        stringResource(Res.string.features_task_top__product_checked)
                    )
                }
            }

        // clip comes before background so the tint is drawn with rounded xSmall corners. Swapping
        // the two calls would paint square corners.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .clip(HaloTheme.shapes.xSmall)
                .background(productStateColor.copy(alpha = STATE_AREA_ALPHA)),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            // A fixed 40 dp row with a wider start padding (m6) than end padding (m2), so the
            // buttons sit close to the right edge.
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(40.dp)
                    .padding(
                        start = HaloTheme.spacings.m6,
                        end = HaloTheme.spacings.m2,
                    ),
                verticalAlignment = Alignment.CenterVertically,
                horizontalArrangement = Arrangement.spacedBy(HaloTheme.spacings.m2),
            ) {
                // The icon appears only in the checked states and adds m4 end padding on top of
                // the row's m2 spacing.
                productStateIcon?.let {
                    Icon(
                        modifier = Modifier.padding(end = HaloTheme.spacings.m4),
                        imageVector = it,
                        tint = productStateColor,
                        contentDescription = null,
                    )
                }
                // Weight 1f lets the text take all the width the icon and buttons leave, which
                // pushes the buttons to the end of the row.
                Text(
                    modifier = Modifier.weight(1f),
                    text = productStateText,
                    style = HaloTheme.typography.bodyMedium,
                    color = productStateColor,
                    textAlign = TextAlign.Start,
                )
                // Chooses buttons by the same state as the text above; both checked states render
                // no buttons.
                when (productState) {
                    null -> {
                        // With no state, KG products get two buttons: contains calls
                        // onProductOnShelfClick and no calls onProductNotOnShelfClick. Other units
                        // get only no_on_shelf, which also calls onProductNotOnShelfClick, so
                        // onProductOnShelfClick is reachable only for KG.
                        if (productUnit == ProductUnit.KG) {
                            AccentedSmallButton(
                                textRes = Res.string.features_task_top__contains,
                                onClick = onProductOnShelfClick,
                            )
                            AccentedSmallButton(
                                textRes = Res.string.features_task_top__no,
                                onClick = onProductNotOnShelfClick,
                            )
                        } else {
                            AccentedSmallButton(
                                textRes = Res.string.features_task_top__no_on_shelf,
                                onClick = onProductNotOnShelfClick,
                            )
                        }
                    }
                    // ready_state, which calls onProductPutOnShelfClick, is added only for KG.
                    // product_no, which calls onProductNoProductClick, is shown for every unit.
                    TaskItemProductState.SEARCH_IN_STOCK_PUT_SCAN -> {
                        if (productUnit == ProductUnit.KG) {
                            AccentedSmallButton(
                                textRes = Res.string.features_task_top__ready_state,
                                onClick = onProductPutOnShelfClick,
                            )
                        }
                        AccentedSmallButton(
                            textRes = Res.string.features_task_top__product_no,
                            onClick = onProductNoProductClick,
                        )
                    }
                    TaskItemProductState.CHECKED -> Unit
                    TaskItemProductState.CHECKED_NOT_IN_STOCK -> Unit
                }
            }
            // Only in this state does a second 40 dp row appear inside the same tinted block,
            // holding the movements history button with a chevron. That makes the block 80 dp tall
            // here and 40 dp in every other state.
            if (productState == TaskItemProductState.SEARCH_IN_STOCK_PUT_SCAN) {
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .height(40.dp)
                        .padding(
                            start = HaloTheme.spacings.m2,
                            end = HaloTheme.spacings.m2,
                        ),
                    verticalAlignment = Alignment.CenterVertically,
                    horizontalArrangement = Arrangement.spacedBy(HaloTheme.spacings.m2),
                ) {
                    AccentedSmallButton(
                        textRes = Res.string.features_task_top__movements_history,
                        onClick = onProductMovementsClick,
                        trailingContent = {
                            Icon(
                                imageVector = HaloIcons.X16.ChevronRight,
                                contentDescription = null,
                                tint = HaloTheme.colors.primary,
                            )
                        },
                    )
                }
            }
        }
        // The price tag block is left out for CHECKED_NOT_IN_STOCK. In every other product state,
        // null included, it follows an m2 spacer.
        if (productState != TaskItemProductState.CHECKED_NOT_IN_STOCK) {
            Spacer(modifier = Modifier.height(HaloTheme.spacings.m2))

            // The mapping has the same shape as for the product state. Null asks to scan the price
            // tag in the error colour with no icon, and this expression when must also cover every
            // TaskItemPriceTagState constant.
            val (priceTagStateIcon, priceTagStateColor, priceTagStateText) = when (priceTagState) {
                null -> {
                    Triple(null, HaloTheme.colors.error,
                        stringResource(Res.string.features_task_top__to_scan_price_tag)
                    )
                }
                // REPLACE_SCAN and SET_LABEL share the exclamation icon and the
                // to_replace_and_scan_price_tag text.
                TaskItemPriceTagState.REPLACE_SCAN,
                TaskItemPriceTagState.SET_LABEL -> {
                    Triple(HaloIcons.X16.ExclamationFilled, HaloTheme.colors.error,
                        stringResource(Res.string.features_task_top__to_replace_and_scan_price_tag)
                    )
                }
                // PUT_SCAN uses the error colour but no icon, unlike the replace states.
                TaskItemPriceTagState.PUT_SCAN -> {
                    Triple(null, HaloTheme.colors.error,
                        stringResource(Res.string.features_task_top__to_put_and_scan_price_tag)
                    )
                }
                // All four finished states look the same: a check icon, the ext.color2 colour and
                // the valid_price_tag text.
                TaskItemPriceTagState.REPLACED,
                TaskItemPriceTagState.CORRECT,
                TaskItemPriceTagState.SET,
                TaskItemPriceTagState.LABEL_SET -> {
                    Triple(HaloIcons.X16.CheckFilled, HaloTheme.colors.ext.color2,
                        stringResource(Res.string.features_task_top__valid_price_tag)
                    )
                }
            }

            // The block is clipped before its tint for the same rounded corners as the product
            // block.
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .clip(HaloTheme.shapes.xSmall)
                    .background(priceTagStateColor.copy(alpha = STATE_AREA_ALPHA)),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
            ) {
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .height(40.dp)
                        .padding(
                            start = HaloTheme.spacings.m6,
                            end = HaloTheme.spacings.m2,
                        ),
                    verticalAlignment = Alignment.CenterVertically,
                    horizontalArrangement = Arrangement.spacedBy(HaloTheme.spacings.m2),
                ) {
                    // The icon is drawn only for states that map to one, tinted in the state's
                    // colour.
                    priceTagStateIcon?.let {
                        Icon(
                            modifier = Modifier.padding(end = HaloTheme.spacings.m4),
                            imageVector = it,
                            tint = priceTagStateColor,
                            contentDescription = null,
                        )
                    }
                    Text(
                        modifier = Modifier.weight(1f),
                        text = priceTagStateText,
                        style = HaloTheme.typography.bodyMedium,
                        color = priceTagStateColor,
                        textAlign = TextAlign.Start,
                    )
                    // Only a price tag with no state gets actions; each listed constant renders
                    // nothing.
                    when (priceTagState) {
                        null -> {
                            // The typesetting button depends on the flag passed in, which
                            // TopTaskProductCard takes from availabilityTypesetUi4.
                            if (isTypesettingButtonEnable) {
                                AccentedSmallButton(
                                    textRes = Res.string.features_task_top__typesetting,
                                    onClick = onProductTypesettingClick,
                                )
                            }
                            // The print button is always shown while the price tag has no state.
                            // Its 4 dp vertical padding keeps it inside the 40 dp row.
                            HaloIconButton(
                                modifier = Modifier.padding(vertical = 4.dp),
                                onClick = onProductPrintClick,
                                colors = IconButtonDefaults.iconButtonColors(
                                    containerColor = HaloTheme.colors.surface,
                                ),
                            ) {
                                // Picks the AirPrint-style printer icon when printing goes to a
                                // mobile printer and the plain printer icon otherwise.
                                val imageVector =
                                    if (isPrintOnMobilePrinter) HaloIcons.X16.PrinterAirprint else HaloIcons.X16.Printer

                                Icon(
                                    imageVector = imageVector,
                                    contentDescription = null,
                                    tint = HaloTheme.colors.primary,
                                )
                            }
                        }
                        TaskItemPriceTagState.PUT_SCAN -> Unit
                        TaskItemPriceTagState.REPLACE_SCAN -> Unit
                        TaskItemPriceTagState.REPLACED -> Unit
                        TaskItemPriceTagState.CORRECT -> Unit
                        TaskItemPriceTagState.SET -> Unit
                        TaskItemPriceTagState.SET_LABEL -> Unit
                        TaskItemPriceTagState.LABEL_SET -> Unit
                    }
                }
            }
        }
    }
}

/**
 * A secondary small button with a surface container and primary content, so it stands out against
 * the tinted state blocks. The label is resolved from the StringResource during composition, and
 * the optional leading and trailing slots pass through unchanged.
 */
@Composable
private fun AccentedSmallButton(
    textRes: StringResource,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    leadingContent: @Composable (() -> Unit)? = null,
    trailingContent: @Composable (() -> Unit)? = null,
) {
    HaloSecondarySmallButton(
        modifier = modifier,
        onClick = onClick,
        leadingContent = leadingContent,
        trailingContent = trailingContent,
        colors = HaloSecondarySmallButtonDefaults.colors(
            containerColor = HaloTheme.colors.surface,
            contentColor = HaloTheme.colors.primary,
        ),
    ) {
        Text(text = stringResource(textRes))
    }
}

/**
 * Previews StateArea in five state combinations with no-op callbacks, with typesetting off and
 * mobile printing on in each.
 */
@Composable
@Preview
private fun TopTaskProductCardsPreview() {
    HaloThemeFlowColumnPreview {
        // KG with no states shows the contains and no buttons, then the scan price tag block with
        // only the AirPrint print button.
        StateArea(
            productState = null,
            priceTagState = null,
            productUnit = ProductUnit.KG,
            isTypesettingButtonEnable = false,
            isPrintOnMobilePrinter = true,
            onProductNotOnShelfClick = {},
            onProductOnShelfClick = {},
            onProductPutOnShelfClick = {},
            onProductNoProductClick = {},
            onProductMovementsClick = {},
            onProductTypesettingClick = {},
            onProductPrintClick = {},
        )
        // A KG product being searched in stock shows ready and product_no, the movements history
        // row, and the unscanned price tag block.
        StateArea(
            productState = TaskItemProductState.SEARCH_IN_STOCK_PUT_SCAN,
            priceTagState = null,
            productUnit = ProductUnit.KG,
            isTypesettingButtonEnable = false,
            isPrintOnMobilePrinter = true,
            onProductNotOnShelfClick = {},
            onProductOnShelfClick = {},
            onProductPutOnShelfClick = {},
            onProductNoProductClick = {},
            onProductMovementsClick = {},
            onProductTypesettingClick = {},
            onProductPrintClick = {},
        )
        // Same product state with a PUT_SCAN price tag, so the price tag block has no buttons.
        StateArea(
            productState = TaskItemProductState.SEARCH_IN_STOCK_PUT_SCAN,
            priceTagState = TaskItemPriceTagState.PUT_SCAN,
            productUnit = ProductUnit.KG,
            isTypesettingButtonEnable = false,
            isPrintOnMobilePrinter = true,
            onProductNotOnShelfClick = {},
            onProductOnShelfClick = {},
            onProductPutOnShelfClick = {},
            onProductNoProductClick = {},
            onProductMovementsClick = {},
            onProductTypesettingClick = {},
            onProductPrintClick = {},
        )
        // A checked piece product shows the check icon with no buttons, above the PUT_SCAN price
        // tag block.
        StateArea(
            productState = TaskItemProductState.CHECKED,
            priceTagState = TaskItemPriceTagState.PUT_SCAN,
            productUnit = ProductUnit.ST,
            isTypesettingButtonEnable = false,
            isPrintOnMobilePrinter = true,
            onProductNotOnShelfClick = {},
            onProductOnShelfClick = {},
            onProductPutOnShelfClick = {},
            onProductNoProductClick = {},
            onProductMovementsClick = {},
            onProductTypesettingClick = {},
            onProductPrintClick = {},
        )
        // A KG product with no state above a SET price tag, which shows the valid price tag check.
        StateArea(
            productState = null,
            priceTagState = TaskItemPriceTagState.SET,
            productUnit = ProductUnit.KG,
            isTypesettingButtonEnable = false,
            isPrintOnMobilePrinter = true,
            onProductNotOnShelfClick = {},
            onProductOnShelfClick = {},
            onProductPutOnShelfClick = {},
            onProductNoProductClick = {},
            onProductMovementsClick = {},
            onProductTypesettingClick = {},
            onProductPrintClick = {},
        )
    }
}
