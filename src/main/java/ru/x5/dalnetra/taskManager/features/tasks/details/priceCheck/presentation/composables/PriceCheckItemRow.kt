/*
 * Renders one price-check item as a rounded card: a status label with an optional selection
 * checkbox, an optional red printing-restriction message, the name with plu and stock, the new
 * price and an optional struck-through old price, a square photo, and an optional full-width
 * remove button. Private helpers map the item's unit and status enums to string resources and
 * theme colors, and format stock and prices with the platform formatters. Each tagged element gets
 * a test tag built from the item id, so locators stay tied to one row. The caller owns all state;
 * the row only reports clicks through the callbacks it is given.
 */
package ru.x5.dalnetra.taskManager.features.tasks.details.priceCheck.presentation.composables

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalInspectionMode
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.dp

import evmebex.features.tasks.details.pricecheck.presentation.generated.resources.Res
import evmebex.features.tasks.details.pricecheck.presentation.generated.resources.features_tasks_details_price_check__action_remove_item
import evmebex.features.tasks.details.pricecheck.presentation.generated.resources.features_tasks_details_price_check__currency_symbol
import evmebex.features.tasks.details.pricecheck.presentation.generated.resources.features_tasks_details_price_check__measure_unit_kg
import evmebex.features.tasks.details.pricecheck.presentation.generated.resources.features_tasks_details_price_check__measure_unit_st
import evmebex.features.tasks.details.pricecheck.presentation.generated.resources.features_tasks_details_price_check__measure_unit_up
import evmebex.features.tasks.details.pricecheck.presentation.generated.resources.features_tasks_details_price_check__status_change_tag
import evmebex.features.tasks.details.pricecheck.presentation.generated.resources.features_tasks_details_price_check__status_correct_tag
import evmebex.features.tasks.details.pricecheck.presentation.generated.resources.features_tasks_details_price_check__status_no_product
import evmebex.features.tasks.details.pricecheck.presentation.generated.resources.features_tasks_details_price_check__status_printed_tag
import evmebex.features.tasks.details.pricecheck.presentation.generated.resources.features_tasks_details_price_check__status_product_without_tag
import evmebex.features.tasks.details.pricecheck.presentation.generated.resources.features_tasks_details_price_check__status_scan_tag

import org.jetbrains.compose.resources.StringResource
import org.jetbrains.compose.resources.stringResource

import ru.x5.dalnetra.aura.common.features.products.domain.model.ProductUnit
import ru.x5.dalnetra.aura.common.ui.ds.components.button.HaloPrimarySmallButton
import ru.x5.dalnetra.aura.common.ui.ds.components.control.HaloCheckbox
import ru.x5.dalnetra.aura.common.ui.ds.components.image.HaloAsyncImage
import ru.x5.dalnetra.aura.common.ui.ds.components.image.rememberHaloAsyncImageState
import ru.x5.dalnetra.aura.common.ui.ds.components.label.HaloOutlinedLabel
import ru.x5.dalnetra.aura.common.ui.ds.icons.HaloIcons
import ru.x5.dalnetra.aura.common.ui.ds.icons.Icon
import ru.x5.dalnetra.aura.common.ui.ds.icons.x24.image
import ru.x5.dalnetra.aura.common.ui.ds.theme.HaloTheme
import ru.x5.dalnetra.platform.core.formatting.text.priceFormatter
import ru.x5.dalnetra.platform.core.formatting.text.quantityFormatter
import ru.x5.dalnetra.platform.core.formatting.text.weightFormatter
import ru.x5.dalnetra.taskManager.features.tasks.details.priceCheck.domain.model.PriceCheckItemStatus
import ru.x5.dalnetra.taskManager.features.tasks.details.priceCheck.presentation.component.task.locators.PriceCheckTaskLocators
import ru.x5.dalnetra.taskManager.features.tasks.details.priceCheck.presentation.model.UiPriceCheckItem

/**
 * Side length in dp of the photo. It is used for the loaded image and for the null-path
 * placeholder, so both occupy the same square.
 */
private const val PHOTO_SIZE = 64
/**
 * Appended after the plu value with a space, so a plu of "123456" is shown as "123456 PLU".
 */
private const val PLU_SUFFIX = "PLU"

/**
 * Stateless row: isHighlighted adds a primary-colored border, isSelectionEligible shows the
 * checkbox, and a non-null printingRestrictedReason shows the error message. The defaulted
 * parameters let callers that do not use selection, photo clicks or restrictions leave them out,
 * as the preview does.
 */
@Composable
internal fun PriceCheckItemRow(
    item: UiPriceCheckItem,
    isHighlighted: Boolean,
    showNoProductAction: Boolean,
    onNoProductClick: () -> Unit,
    modifier: Modifier = Modifier,
    isSelectionEligible: Boolean = false,
    isSelected: Boolean = false,
    onCheckToggle: () -> Unit = {},
    printingRestrictedReason: String? = null,
    onPhotoClick: () -> Unit = {},
) {
    // Modifier order matters here: clip comes before background so the fill follows the xxLarge
    // shape. The optional border is added after the background so it draws on top of it. Padding
    // comes last so it insets the content inside the border instead of shrinking the border.
    Column(
        modifier = modifier
            .fillMaxWidth()
            .testTag(tag = PriceCheckTaskLocators.ItemRow.row(id = item.id))
            .clip(shape = HaloTheme.shapes.xxLarge)
            .background(color = HaloTheme.colors.surfaceContainerLow)
            .then(
                if (isHighlighted) {
                    // The border uses the same xxLarge shape as the clip, so its outline matches
                    // the card's rounded corners.
                    Modifier.border(
                        width = HaloTheme.strokes.medium.width,
                        color = HaloTheme.colors.primary,
                        shape = HaloTheme.shapes.xxLarge,
                    )
                } else {
                    // An empty Modifier leaves the chain unchanged, so highlighting only toggles
                    // the border and never shifts the layout.
                    Modifier
                },
            )
            .padding(all = HaloTheme.spacings.m8),
        verticalArrangement = Arrangement.spacedBy(space = HaloTheme.spacings.m6),
        horizontalAlignment = Alignment.Start,
    ) {
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // The status label is always shown first; its colors and text come from the status
            // helpers below.
            PriceCheckStatusLabel(
                status = item.status,
                modifier = Modifier.testTag(tag = PriceCheckTaskLocators.ItemRow.statusElement(id = item.id)),
            )

            if (isSelectionEligible) {
                // The weighted Spacer pushes the checkbox to the far end of the row. Without
                // selection, the status label sits alone at the start.
                Spacer(modifier = Modifier.weight(1f))
                // The wrapper ignores the new checked value and only calls onCheckToggle, so the
                // caller must flip its own selection state. Keying remember on onCheckToggle
                // reuses the same wrapper across recompositions until a different callback
                // instance arrives.
                HaloCheckbox(
                    checked = isSelected,
                    modifier = Modifier.testTag(tag = PriceCheckTaskLocators.ItemRow.checkbox(id = item.id)),
                    onCheckedChange = remember(onCheckToggle) { { onCheckToggle() } },
                )
            }
        }

        // When the reason is null, nothing is added, and the column's spacing does not reserve a
        // gap for it.
        if (printingRestrictedReason != null) {
            // Explains why the item can't be printed.
            Text(
                text = printingRestrictedReason,
                modifier = Modifier.testTag(
                    tag = PriceCheckTaskLocators.ItemRow.printingRestrictedElement(id = item.id),
                ),
                color = HaloTheme.colors.error,
                style = HaloTheme.typography.bodyMedium,
            )
        }

        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.spacedBy(space = HaloTheme.spacings.m4),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // Weight 1f gives the text column all the width the photo does not use, so the photo
            // keeps its fixed size at the row's end.
            Column(
                modifier = Modifier.weight(weight = 1f),
                verticalArrangement = Arrangement.spacedBy(space = HaloTheme.spacings.m1),
            ) {
                Text(
                    text = item.name,
                    modifier = Modifier.testTag(tag = PriceCheckTaskLocators.ItemRow.nameElement(id = item.id)),
                    style = HaloTheme.typography.bodyMedium,
                )

                Row(
                    horizontalArrangement = Arrangement.spacedBy(space = HaloTheme.spacings.m6),
                    verticalAlignment = Alignment.Top,
                ) {
                    Text(
                        text = "${item.plu} $PLU_SUFFIX",
                        modifier = Modifier.testTag(tag = PriceCheckTaskLocators.ItemRow.pluElement(id = item.id)),
                        color = HaloTheme.colors.outlineVariant,
                        style = HaloTheme.typography.bodyMedium,
                    )
                    // Stock is shown with its unit label, e.g. the preview's 12.0 with ST becomes
                    // the quantity-formatted amount followed by the ST unit string.
                    Text(
                        text = item.measureUnit.stockText(stock = item.stock),
                        modifier = Modifier.testTag(tag = PriceCheckTaskLocators.ItemRow.stockElement(id = item.id)),
                        color = HaloTheme.colors.outlineVariant,
                        style = HaloTheme.typography.bodyMedium,
                    )
                }

                Row(
                    horizontalArrangement = Arrangement.spacedBy(space = HaloTheme.spacings.m6),
                    verticalAlignment = Alignment.Top,
                ) {
                    // The new price is always shown, in the error color; the old price follows
                    // only when it is present.
                    Text(
                        text = item.priceNew.priceWithCurrency(),
                        modifier = Modifier.testTag(tag = PriceCheckTaskLocators.ItemRow.priceNewElement(id = item.id)),
                        color = HaloTheme.colors.error,
                        style = HaloTheme.typography.labelLarge,
                    )

                    // A null priceOld omits the struck-through text entirely; the preview's 249.0
                    // appears crossed out next to 199.0.
                    item.priceOld?.let { oldPrice ->
                        Text(
                            text = oldPrice.priceWithCurrency(),
                            modifier = Modifier.testTag(tag = PriceCheckTaskLocators.ItemRow.priceOldElement(id = item.id)),
                            color = HaloTheme.colors.outlineVariant,
                            style = HaloTheme.typography.labelLarge,
                            textDecoration = TextDecoration.LineThrough,
                        )
                    }
                }
            }

            // The photo receives onPhotoClick, but the click is only attached when a real image is
            // requested (see PriceCheckItemPhoto).
            PriceCheckItemPhoto(
                imagePath = item.photoUrl,
                onClick = onPhotoClick,
                modifier = Modifier.testTag(tag = PriceCheckTaskLocators.ItemRow.photoElement(id = item.id)),
            )
        }

        // The button's label is the remove-item resource, and pressing it calls onNoProductClick;
        // the row does not change itself.
        if (showNoProductAction) {
            HaloPrimarySmallButton(
                modifier = Modifier
                    .fillMaxWidth()
                    .testTag(tag = PriceCheckTaskLocators.ItemRow.noProductActionButton(id = item.id)),
                onClick = onNoProductClick,
                shape = HaloTheme.shapes.large,
                colors = ButtonDefaults.buttonColors(
                    containerColor = HaloTheme.colors.surfaceContainerLowest,
                    contentColor = HaloTheme.colors.error,
                ),
            ) {
                Text(
                    text = stringResource(Res.string.features_tasks_details_price_check__action_remove_item),
                )
            }
        }
    }
}

// Amount formatted according to the unit type, followed by its localized unit label.
@Composable
private fun ProductUnit.stockText(stock: Double): String {
    // KG uses the weight formatter, while ST and UP share the quantity formatter. Both get stock
    // narrowed to Float. The when has no else branch, so a new ProductUnit value must be handled
    // here and in labelRes before the code compiles.
    val amount = when (this) {
        ProductUnit.KG -> weightFormatter().format(stock.toFloat())
        ProductUnit.ST, ProductUnit.UP -> quantityFormatter().format(stock.toFloat())
    }
    // The label is resolved through stringResource, so it follows the current locale and
    // recomposes with it.
    return "$amount ${stringResource(labelRes())}"
}

/**
 * The price is passed to priceFormatter as a Double without narrowing, then followed by a space
 * and the localized currency symbol.
 */
@Composable
private fun Double.priceWithCurrency(): String =
    "${priceFormatter().format(this)} ${stringResource(Res.string.features_tasks_details_price_check__currency_symbol)}"

/**
 * Not composable: it returns only the resource id, which stockText resolves with stringResource.
 */
private fun ProductUnit.labelRes(): StringResource = when (this) {
    ProductUnit.KG -> Res.string.features_tasks_details_price_check__measure_unit_kg
    ProductUnit.ST -> Res.string.features_tasks_details_price_check__measure_unit_st
    ProductUnit.UP -> Res.string.features_tasks_details_price_check__measure_unit_up
}

/**
 * Draws the status as an outlined label on a transparent background, so the card's surface color
 * shows through.
 */
@Composable
private fun PriceCheckStatusLabel(
    status: PriceCheckItemStatus,
    modifier: Modifier = Modifier,
) {
    // The pair's first value is used as the border color and the second as the text color.
    val (borderColor, contentColor) = status.labelColors()

    HaloOutlinedLabel(
        borderColor = borderColor,
        modifier = modifier,
        contentColor = contentColor,
        backgroundColor = Color.Transparent,
    ) {
        Text(text = stringResource(status.labelRes()))
    }
}

/**
 * Three color groups: SCAN_TAG, PRODUCT_WITHOUT_TAG and CHANGE_TAG share the color4 pair,
 * CORRECT_TAG and PRINTED_TAG share the color2 pair, and NO_PRODUCT uses neutral surface and
 * outline colors. The when has no else branch, so a new status fails to compile until it is placed
 * in a group.
 */
@Composable
private fun PriceCheckItemStatus.labelColors(): Pair<Color, Color> = when (this) {
    PriceCheckItemStatus.SCAN_TAG,
    PriceCheckItemStatus.PRODUCT_WITHOUT_TAG,
    PriceCheckItemStatus.CHANGE_TAG,
        ->
        HaloTheme.colors.ext.color4Low to HaloTheme.colors.ext.color4Highest

    PriceCheckItemStatus.CORRECT_TAG,
    PriceCheckItemStatus.PRINTED_TAG,
        ->
        HaloTheme.colors.ext.color2Low to HaloTheme.colors.ext.color2Highest

    PriceCheckItemStatus.NO_PRODUCT ->
        HaloTheme.colors.surfaceContainerHigh to HaloTheme.colors.outlineVariant
}

/**
 * Internal rather than private, so other files in the module can show the same status text. Each
 * status has its own resource.
 */
internal fun PriceCheckItemStatus.labelRes(): StringResource = when (this) {
    PriceCheckItemStatus.SCAN_TAG -> Res.string.features_tasks_details_price_check__status_scan_tag
    PriceCheckItemStatus.PRODUCT_WITHOUT_TAG ->
        Res.string.features_tasks_details_price_check__status_product_without_tag

    PriceCheckItemStatus.CHANGE_TAG -> Res.string.features_tasks_details_price_check__status_change_tag
    PriceCheckItemStatus.CORRECT_TAG -> Res.string.features_tasks_details_price_check__status_correct_tag
    PriceCheckItemStatus.PRINTED_TAG -> Res.string.features_tasks_details_price_check__status_printed_tag
    PriceCheckItemStatus.NO_PRODUCT -> Res.string.features_tasks_details_price_check__status_no_product
}

/**
 * Shows the item photo clipped to the medium shape at PHOTO_SIZE, or an icon placeholder when no
 * image can be loaded.
 */
@Composable
private fun PriceCheckItemPhoto(
    imagePath: String?,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    val photoShape = HaloTheme.shapes.medium
    // The caller's modifier (the test tag) comes first, so the tag stays on the clipped, sized
    // node in both branches.
    val photoModifier = modifier
        .clip(shape = photoShape)
        .size(PHOTO_SIZE.dp)
    val isInspectionMode = LocalInspectionMode.current
    // In inspection mode, or when imagePath is null, the static placeholder is shown without
    // clickable, so onClick cannot fire then. This also keeps previews from starting an image
    // load.
    if (isInspectionMode || imagePath == null) {
        NoImagePlaceholder(modifier = photoModifier)
    } else {
        // The state is remembered from imagePath, so the image request is tied to that path.
        val state = rememberHaloAsyncImageState(
            imagePath = imagePath,
            contentScale = ContentScale.Crop,
        )
        // Clickable is on the image's own modifier, so taps reach onClick while the image is
        // loading, after it loads, and after a load error. Both loading and error reuse the box
        // placeholder.
        HaloAsyncImage(
            state = state,
            modifier = photoModifier.clickable(onClick = onClick),
            imageBackground = HaloTheme.colors.surface,
            loadingPlaceholder = { NoImagePlaceholderBox() },
            errorPlaceholder = { NoImagePlaceholderBox() },
        )
    }
}

/**
 * Gets the already clipped and sized modifier from the caller. It fills it with the surface color
 * and centers the image icon, which has no content description.
 */
@Composable
private fun NoImagePlaceholder(modifier: Modifier = Modifier) {
    Box(
        modifier = modifier.background(color = HaloTheme.colors.surface),
        contentAlignment = Alignment.Center,
    ) {
        Icon(
            imageVector = HaloIcons.X24.image,
            contentDescription = null,
            tint = HaloTheme.colors.onSurface,
        )
    }
}

/**
 * Declared on BoxScope because matchParentSize is only available there. It fills whatever box
 * HaloAsyncImage provides and clips to the same medium shape as the photo.
 */
@Composable
internal fun BoxScope.NoImagePlaceholderBox() {
    Box(
        modifier = Modifier
            .matchParentSize()
            .clip(shape = HaloTheme.shapes.medium)
            .background(color = HaloTheme.colors.surface),
        contentAlignment = Alignment.Center,
    ) {
        Icon(
            imageVector = HaloIcons.X24.image,
            contentDescription = null,
            tint = HaloTheme.colors.onSurface,
        )
    }
}

/**
 * The sample has a null photoUrl, so the preview always draws the placeholder. It uses the ST
 * unit, so its stock goes through the quantity formatter.
 */
private fun previewItem(status: PriceCheckItemStatus) =
    UiPriceCheckItem(
        id = "1",
        plu = "123456",
        name = "Пример товара",
        photoUrl = null,
        priceNew = 199.0,
        priceOld = 249.0,
        stock = 12.0,
        measureUnit = ProductUnit.ST,
        status = status,
    )

/**
 * Two equal-width rows side by side: a highlighted SCAN_TAG item with the remove button, and a
 * plain NO_PRODUCT item without it. Neither sets selection, restriction or photo callbacks, so the
 * defaults apply.
 */
@Composable
private fun Preview() {
    HaloTheme {
        Row(
            modifier = Modifier.padding(all = HaloTheme.spacings.m4),
            horizontalArrangement = Arrangement.spacedBy(space = HaloTheme.spacings.m4),
        ) {
            PriceCheckItemRow(
                modifier = Modifier.weight(weight = 1f),
                item = previewItem(status = PriceCheckItemStatus.SCAN_TAG),
                isHighlighted = true,
                showNoProductAction = true,
                onNoProductClick = {},
            )

            PriceCheckItemRow(
                modifier = Modifier.weight(weight = 1f),
                item = previewItem(status = PriceCheckItemStatus.NO_PRODUCT),
                isHighlighted = false,
                showNoProductAction = false,
                onNoProductClick = {},
            )
        }
    }
}
