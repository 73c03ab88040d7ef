/*
 * Renders a read-only card for one shelf-stocking item: its name, article and merch group, then
 * two rows that pair quantities side by side. Every value falls back to the shared empty-value
 * string when itemInfo or that field is null, so the card keeps the same layout before data
 * arrives. Each quantity is formatted through the item's unit code, and the unit name is passed
 * into each quantity title as a format argument. A preview renders the card with one filled sample
 * item.
 */
package ru.x5.aura.mgk.features.shelfstocking.presentation.components.shelfstocking.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextOverflow
import org.jetbrains.compose.resources.stringResource
import org.jetbrains.compose.ui.tooling.preview.Preview

import brilerel.features.shelfstocking.presentation.generated.resources.Res
import brilerel.features.shelfstocking.presentation.generated.resources.empty_value_dash
import brilerel.features.shelfstocking.presentation.generated.resources.shelf_stocking_merch_group
import brilerel.features.shelfstocking.presentation.generated.resources.shelf_stocking_not_put_from_receipts
import brilerel.features.shelfstocking.presentation.generated.resources.shelf_stocking_plu
import brilerel.features.shelfstocking.presentation.generated.resources.shelf_stocking_quant
import brilerel.features.shelfstocking.presentation.generated.resources.shelf_stocking_recommended_to_put
import brilerel.features.shelfstocking.presentation.generated.resources.shelf_stocking_stock

import ru.x5.aura.mgk.common.domain.uomcode.model.UomCode
import ru.x5.aura.mgk.common.presentation.extensions.formatValue
import ru.x5.aura.mgk.common.presentation.widget.ValueDescriptionText
import ru.x5.aura.mgk.features.shelfstocking.domain.model.DistributionInfo
import ru.x5.aura.mgk.features.shelfstocking.domain.model.ItemInfo
import ru.x5.dalnetra.aura.common.ui.ds.components.HaloThemeFlowColumnPreview
import ru.x5.dalnetra.aura.common.ui.ds.theme.HaloTheme

/**
 * Accepts a null itemInfo and then shows the empty-value string in every value slot; the
 * ValueDescriptionText titles are still drawn.
 */
@Composable
fun ItemInfoRow(
    modifier: Modifier = Modifier,
    itemInfo: ItemInfo?,
) {
    // Resolved once and reused as the fallback for every missing value below.
    val emptyValue = stringResource(Res.string.empty_value_dash)

    Column(
        modifier = modifier.fillMaxWidth(),
    ) {
        // Long names are cut with an ellipsis after two lines rather than pushing the rows below
        // further down.
        val name = itemInfo?.itemName ?: emptyValue
        Text(
            text = name,
            style = HaloTheme.typography.titleMedium,
            color = HaloTheme.colors.onSurface,
            overflow = TextOverflow.Ellipsis,
            maxLines = 2,
        )

        // Артикул
        Spacer(Modifier.height(HaloTheme.spacings.m4))
        ValueDescriptionText(
            title = stringResource(Res.string.shelf_stocking_plu),
            description = itemInfo?.itemId ?: emptyValue,
        )

        // Категория
        Spacer(Modifier.height(HaloTheme.spacings.m4))
        // Joins id and name with a space, so id "1" and name "1" give "1 1"; a null name leaves a
        // trailing space, and a null id puts the empty-value string before the name.
        ValueDescriptionText(
            title = stringResource(Res.string.shelf_stocking_merch_group),
            description = (itemInfo?.merchGroupId ?: emptyValue) + " " + (itemInfo?.merchGroupName ?: ""),
            descriptionMaxLines = 2,
        )

        // количество на стеллаже
        Spacer(Modifier.height(HaloTheme.spacings.m4))
        // Both children take weight 1f, so each gets half the row width, and titles may wrap to
        // two lines instead of widening their half.
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceBetween,
        ) {
            // Inside let, itemInfo is smart-cast to non-null because stock could only be read
            // through it, which is why uomCode is read without a safe call; the unit name is an
            // empty string when itemInfo is null.
            ValueDescriptionText(
                title = stringResource(Res.string.shelf_stocking_stock, itemInfo?.uomName ?: ""),
                description = itemInfo?.stock?.let { itemInfo.uomCode.formatValue(it) } ?: emptyValue,
                modifier = Modifier.weight(1f),
                titleMaxLines = 2,
            )
            // Same pattern as stock: quant 10.0 is formatted by the item's unit code, and a null
            // quant shows the empty-value string.
            ValueDescriptionText(
                title = stringResource(Res.string.shelf_stocking_quant, itemInfo?.uomName ?: ""),
                description = itemInfo?.quant?.let { itemInfo.uomCode.formatValue(it) } ?: emptyValue,
                modifier = Modifier.weight(1f),
                titleMaxLines = 2,
            )
        }

        // количество для дистрибьюции
        Spacer(Modifier.height(HaloTheme.spacings.m4))
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceBetween,
        ) {
            // Shows the empty-value string when itemInfo, distributionInfo or the pending quantity
            // is null.
            ValueDescriptionText(
                title = stringResource(Res.string.shelf_stocking_not_put_from_receipts, itemInfo?.uomName ?: ""),
                description =
                    itemInfo?.distributionInfo?.pendingDistributionQuantity?.let { itemInfo.uomCode.formatValue(it) }
                        ?: emptyValue,
                modifier = Modifier.weight(1f),
                titleMaxLines = 2,
            )
            // Held in a local val, so inside let itemInfo is no longer smart-cast, and uomCode is
            // read through safe calls instead.
            val rec = itemInfo?.distributionInfo?.salesAreaRemainingCapacityQuantity
            ValueDescriptionText(
                title = stringResource(Res.string.shelf_stocking_recommended_to_put, itemInfo?.uomName ?: ""),
                description = rec?.let { itemInfo?.uomCode?.formatValue(it) } ?: emptyValue,
                modifier = Modifier.weight(1f),
                titleMaxLines = 2,
            )
        }
    }
}

/**
 * Sample data fills every value that ItemInfoRow reads; lastReceiptQuantity and the other null
 * DistributionInfo fields are never displayed by this card.
 */
@Preview
@Composable
private fun PreviewShelfStockingContent() =
    HaloThemeFlowColumnPreview {
        ItemInfoRow(
            itemInfo =
                ItemInfo(
                    itemId = "232323",
                    itemName = "Рокфор",
                    uomCode = UomCode.ST,
                    uomName = "шт",
                    merchGroupId = "1",
                    merchGroupName = "1",
                    stock = 1.0,
                    quant = 10.0,
                    lastReceiptQuantity = null,
                    distributionInfo =
                        DistributionInfo(
                            salesAreaQuantity = null,
                            warehouseQuantity = null,
                            undistributedStorageQuantity = null,
                            pendingDistributionQuantity = 10.0,
                            salesAreaRemainingCapacityQuantity = 1.0,
                        ),
                    itemPlaces = emptyList(),
                ),
        )
    }
