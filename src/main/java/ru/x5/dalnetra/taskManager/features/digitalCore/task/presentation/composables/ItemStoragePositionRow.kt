/*
 * Renders one item-storage position as a clickable card: a location label with a print button,
 * optional place chips, the item name, article and amount, prices and a thumbnail on the right.
 * All data comes from a UiItemStoragesItem and an optional UiItemStoragesTargetLocation, and a
 * null target is shown as an unknown location. The card reports taps through two callbacks:
 * printing passes positionId and binding passes the item article. ItemStoragePriceRow,
 * ItemStorageProductImage and ItemStorageImagePlaceholder are private helpers that the row
 * composes.
 */
package ru.x5.dalnetra.taskManager.features.digitalCore.task.presentation.composables

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalInspectionMode
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp

import evmebex.features.digitalcore.task.presentation.generated.resources.Res
import evmebex.features.digitalcore.task.presentation.generated.resources.item_storages_location_unknown
import evmebex.features.digitalcore.task.presentation.generated.resources.item_storages_price
import evmebex.features.digitalcore.task.presentation.generated.resources.item_storages_unit_kg
import evmebex.features.digitalcore.task.presentation.generated.resources.item_storages_unit_st
import evmebex.features.digitalcore.task.presentation.generated.resources.item_storages_unit_up
import evmebex.features.digitalcore.task.presentation.generated.resources.task_manager_digital_core_task__item_storages_amount_with_unit
import evmebex.features.digitalcore.task.presentation.generated.resources.task_manager_digital_core_task__item_storages_article_plu

import org.jetbrains.compose.resources.stringResource

import ru.x5.dalnetra.aura.common.features.products.domain.model.ProductUnit
import ru.x5.dalnetra.aura.common.ui.ds.components.image.HaloAsyncImage
import ru.x5.dalnetra.aura.common.ui.ds.components.image.rememberHaloAsyncImageState
import ru.x5.dalnetra.aura.common.ui.ds.components.label.HaloOutlinedLabel
import ru.x5.dalnetra.aura.common.ui.ds.components.label.HaloSmallLabel
import ru.x5.dalnetra.aura.common.ui.ds.icons.HaloIcons
import androidx.compose.material3.Icon
import ru.x5.dalnetra.aura.common.ui.ds.icons.Icon
import ru.x5.dalnetra.aura.common.ui.ds.icons.x24.image
import ru.x5.dalnetra.aura.common.ui.ds.icons.x24.imageCrossed
import ru.x5.dalnetra.aura.common.ui.ds.theme.HaloTheme
import ru.x5.dalnetra.taskManager.features.digitalCore.task.domain.model.ItemLocationType
import ru.x5.dalnetra.taskManager.features.digitalCore.task.presentation.model.UiItemStoragesItem
import ru.x5.dalnetra.taskManager.features.digitalCore.task.presentation.model.UiItemStoragesTargetLocation

/**
 * Side length of the square product thumbnail. It is internal, so other code in the same module
 * can size layouts around it.
 */
internal val ITEM_STORAGE_PRODUCT_IMAGE_SIZE = 64.dp

/**
 * Fixed width and height for the print IconButton, passed together to Modifier.size(width,
 * height).
 */
private val PRINT_BUTTON_WIDTH = 32.dp
private val PRINT_BUTTON_HEIGHT = 24.dp

/**
 * Maps each ProductUnit to its localized short unit string. The when has no else branch, so adding
 * a constant to ProductUnit stops compilation here until it is mapped.
 */
@Composable
private fun ProductUnit.unitText(): String =
    when (this) {
        ProductUnit.KG -> stringResource(Res.string.item_storages_unit_kg)
        ProductUnit.ST -> stringResource(Res.string.item_storages_unit_st)
        ProductUnit.UP -> stringResource(Res.string.item_storages_unit_up)
    }

/**
 * Binding taps send item.article and print taps send positionId. Both callbacks are gated by
 * isInteractionEnabled. Binding taps also need item.canSelectManually.
 */
@Composable
internal fun ItemStoragePositionRow(
    positionId: String,
    item: UiItemStoragesItem,
    target: UiItemStoragesTargetLocation?,
    isInteractionEnabled: Boolean,
    onPrintClick: (String) -> Unit,
    onBindingClick: (String) -> Unit,
) {
    // A null target falls back to UNKNOWN so the colour whens below always find a branch. For
    // example, a null target gives an onSurfaceVariant label with outlineVariant border and the
    // location_unknown text.
    val locationType = target?.locationType ?: ItemLocationType.UNKNOWN
    // Modifier order matters: clip comes before background so the fill follows the rounded shape,
    // and clickable comes before padding so the touch area and ripple cover the whole card,
    // padding included.
    Column(
        modifier =
            Modifier
                .fillMaxWidth()
                .clip(HaloTheme.shapes.medium)
                .background(HaloTheme.colors.surface)
                .clickable(enabled = isInteractionEnabled && item.canSelectManually) {
                    onBindingClick(item.article)
                }
                .padding(HaloTheme.spacings.m8),
        verticalArrangement = Arrangement.spacedBy(HaloTheme.spacings.m4),
    ) {
        Row(
            modifier = Modifier.fillMaxWidth(),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // Each location type pairs its strongest content colour with a lighter border tone,
            // and UNKNOWN uses the neutral surface variants.
            HaloOutlinedLabel(
                contentColor =
                    when (locationType) {
                        ItemLocationType.WAREHOUSE -> HaloTheme.colors.ext.color4Highest
                        ItemLocationType.SALES_AREA -> HaloTheme.colors.ext.color1Highest
                        ItemLocationType.UNKNOWN -> HaloTheme.colors.onSurfaceVariant
                    },
                borderColor =
                    when (locationType) {
                        ItemLocationType.WAREHOUSE -> HaloTheme.colors.ext.color4Low
                        ItemLocationType.SALES_AREA -> HaloTheme.colors.ext.color1Low
                        ItemLocationType.UNKNOWN -> HaloTheme.colors.outlineVariant
                    },
                backgroundColor = HaloTheme.colors.surface,
            ) {
                Text(
                    text = target?.name ?: stringResource(Res.string.item_storages_location_unknown),
                )
            }
            // The weighted spacer takes all free width, pushing the print button to the end of the
            // row.
            Spacer(modifier = Modifier.weight(1f))
            // Enabled only by isInteractionEnabled, independent of canSelectManually.
            IconButton(
                modifier = Modifier.size(PRINT_BUTTON_WIDTH, PRINT_BUTTON_HEIGHT),
                enabled = isInteractionEnabled,
                onClick = { onPrintClick(positionId) },
            ) {
            }
        }
        // Adds m2 on top of the column's m4 arrangement gap, so the header sits m6 above the body.
        Spacer(modifier = Modifier.height(HaloTheme.spacings.m2))
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.spacedBy(HaloTheme.spacings.m8),
            verticalAlignment = Alignment.Top,
        ) {
            // weight(1f) gives the text column all width left after the fixed-size thumbnail and
            // the m8 gap.
            Column(
                modifier = Modifier.weight(1f),
                verticalArrangement = Arrangement.spacedBy(HaloTheme.spacings.m4),
                horizontalAlignment = Alignment.Start,
            ) {
                // A null target, null list or empty list all skip the FlowRow, so no empty child
                // takes an extra spacedBy gap in the column.
                if (!target?.placeNames.isNullOrEmpty()) {
                    FlowRow(
                        horizontalArrangement = Arrangement.spacedBy(HaloTheme.spacings.m2),
                        verticalArrangement = Arrangement.spacedBy(HaloTheme.spacings.m2),
                    ) {
                        // orEmpty is needed because the check above does not smart-cast the
                        // safe-call chain to a non-null list.
                        target?.placeNames.orEmpty().forEach { place ->
                            HaloSmallLabel(
                                contentColor =
                                    when (locationType) {
                                        // Warehouse chips use the High tone, one step lighter than
                                        // the label, while sales-area chips keep the Highest tone.
                                        ItemLocationType.WAREHOUSE -> HaloTheme.colors.ext.color4High
                                        ItemLocationType.SALES_AREA -> HaloTheme.colors.ext.color1Highest
                                        ItemLocationType.UNKNOWN -> HaloTheme.colors.onSurfaceVariant
                                    },
                                backgroundColor = HaloTheme.colors.surfaceContainerLow,
                            ) {
                                Text(text = place)
                            }
                        }
                    }
                }

                // Long names are cut to two lines with an ellipsis, so the card height stays
                // bounded.
                Text(
                    text = item.name,
                    color = HaloTheme.colors.onSurface,
                    style = HaloTheme.typography.bodyMedium,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 2,
                )
                Row(
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    Text(
                        text =
                            stringResource(
                                Res.string.task_manager_digital_core_task__item_storages_article_plu,
                                item.article,
                            ),
                        color = HaloTheme.colors.outlineVariant,
                        style = HaloTheme.typography.bodyMedium,
                    )
                    // The amount is shown only when the target has amountText. The unit prefers
                    // the localized ProductUnit text and falls back to item.uomName when
                    // productUnit is null, e.g. KG becomes the item_storages_unit_kg string.
                    target?.amountText?.let { amount ->
                        Spacer(modifier = Modifier.width(HaloTheme.spacings.m4))
                        Text(
                            text =
                                stringResource(
                                    Res.string.task_manager_digital_core_task__item_storages_amount_with_unit,
                                    amount,
                                    item.productUnit?.unitText() ?: item.uomName,
                                ),
                            color = HaloTheme.colors.outlineVariant,
                            style = HaloTheme.typography.bodyMedium,
                        )
                    }
                }
                // May emit nothing when neither price is set.
                ItemStoragePriceRow(
                    regularPriceText = item.regularPriceText,
                    salesPriceText = item.salesPriceText,
                )
            }
            // Fixed-size thumbnail aligned to the top of the body row. Clip and background give
            // the placeholders a rounded, tinted frame.
            ItemStorageProductImage(
                thumbnailUrl = item.thumbnailUrl,
                modifier =
                    Modifier
                        .size(ITEM_STORAGE_PRODUCT_IMAGE_SIZE)
                        .clip(HaloTheme.shapes.medium)
                        .background(HaloTheme.colors.surfaceContainer),
            )
        }
    }
}

/**
 * Returns early and emits nothing when both prices are null. When only one price exists, it is
 * shown in onSurface without decoration. When both exist, the sales price comes first and the
 * regular price follows dimmed and struck through; e.g. sales "89" and regular "120" show both
 * through item_storages_price, with the second one crossed out.
 */
@Composable
private fun ItemStoragePriceRow(
    regularPriceText: String?,
    salesPriceText: String?,
) {
    if (regularPriceText == null && salesPriceText == null) return

    Row(
        horizontalArrangement = Arrangement.spacedBy(HaloTheme.spacings.m4),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        if (salesPriceText != null) {
            Text(
                text = stringResource(Res.string.item_storages_price, salesPriceText),
                color = HaloTheme.colors.onSurface,
                style = HaloTheme.typography.labelLarge,
            )
        }

        // The colour and decoration both depend only on whether a sales price exists, so they
        // always change together.
        if (regularPriceText != null) {
            Text(
                text = stringResource(Res.string.item_storages_price, regularPriceText),
                color =
                    if (salesPriceText == null) {
                        HaloTheme.colors.onSurface
                    } else {
                        HaloTheme.colors.outlineVariant
                    },
                textDecoration =
                    if (salesPriceText == null) {
                        null
                    } else {
                        TextDecoration.LineThrough
                    },
                style = HaloTheme.typography.labelLarge,
            )
        }
    }
}

/**
 * A null URL or inspection mode shows the crossed placeholder directly, without creating image
 * state or starting a load. Otherwise HaloAsyncImage crops the image to fill its bounds.
 */
@Composable
private fun ItemStorageProductImage(
    thumbnailUrl: String?,
    modifier: Modifier = Modifier,
) {
    if (thumbnailUrl == null || LocalInspectionMode.current) {
        ItemStorageImagePlaceholder(isLoading = false, modifier = modifier)
        return
    }

    // The caller's modifier goes on HaloAsyncImage, and the placeholders get a bare Modifier, so
    // size, clip and background are applied once. Loading shows the plain image icon, while error
    // and no-image cases show the crossed icon.
    HaloAsyncImage(
        state =
            rememberHaloAsyncImageState(
                imagePath = thumbnailUrl,
                contentScale = ContentScale.Crop,
            ),
        modifier = modifier,
        loadingPlaceholder = { ItemStorageImagePlaceholder(isLoading = true, modifier = Modifier) },
        errorPlaceholder = { ItemStorageImagePlaceholder(isLoading = false, modifier = Modifier) },
        noImagePlaceholder = { ItemStorageImagePlaceholder(isLoading = false, modifier = Modifier) },
        imageBackground = HaloTheme.colors.surfaceContainer,
    )
}

/**
 * Fills whatever bounds the modifier gives and centres one 24-size icon. The icon has no content
 * description, so screen readers skip it.
 */
@Composable
private fun ItemStorageImagePlaceholder(
    isLoading: Boolean,
    modifier: Modifier = Modifier,
) {
    Box(
        modifier = modifier.fillMaxSize(),
        contentAlignment = Alignment.Center,
    ) {
        // The plain image icon marks a load in progress, and the crossed icon marks a missing or
        // failed image.
        if (isLoading) {
            Icon(
                imageVector = HaloIcons.X24.image,
                contentDescription = null,
                tint = HaloTheme.colors.outlineVariant,
            )
        } else {
            Icon(
                imageVector = HaloIcons.X24.imageCrossed,
                contentDescription = null,
                tint = HaloTheme.colors.outlineVariant,
            )
        }
    }
}
