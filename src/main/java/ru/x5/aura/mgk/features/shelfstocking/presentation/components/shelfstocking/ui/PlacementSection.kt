/*
 * Shows an item's placement block: an uppercase header line and a two-by-two grid of labelled
 * values giving the sales-area quantity, storage places, warehouse quantity and quantity without
 * placement. Each value is read from a nullable ItemInfo. Quantities are formatted through the
 * item's uomCode. When the item, its distribution info or a single value is missing, the cell
 * shows the empty_value_dash string instead. Unit names are passed into the quantity titles as
 * format arguments.
 */
package ru.x5.aura.mgk.features.shelfstocking.presentation.components.shelfstocking.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import org.jetbrains.compose.resources.stringResource

import brilerel.features.shelfstocking.presentation.generated.resources.Res
import brilerel.features.shelfstocking.presentation.generated.resources.empty_value_dash
import brilerel.features.shelfstocking.presentation.generated.resources.shelf_stocking_placement
import brilerel.features.shelfstocking.presentation.generated.resources.shelf_stocking_quantity_in_sales_area
import brilerel.features.shelfstocking.presentation.generated.resources.shelf_stocking_quantity_in_warehouse
import brilerel.features.shelfstocking.presentation.generated.resources.shelf_stocking_quantity_without_placement
import brilerel.features.shelfstocking.presentation.generated.resources.shelf_stocking_storage_places

import ru.x5.aura.mgk.common.presentation.extensions.formatValue
import ru.x5.aura.mgk.common.presentation.widget.ValueDescriptionText
import ru.x5.aura.mgk.features.shelfstocking.domain.model.ItemInfo
import ru.x5.aura.mgk.features.shelfstocking.domain.model.ItemStoragePlace.Companion.formatted
import ru.x5.dalnetra.aura.common.ui.ds.components.HaloThemeFlowColumnPreview
import ru.x5.dalnetra.aura.common.ui.ds.theme.HaloTheme

/**
 * The caller's modifier comes first and fillMaxWidth is chained after it, so the header always
 * spans the full width.
 */
@Composable
fun PlacementHeaderSection(
    modifier: Modifier = Modifier
) {
    Text(
        text = stringResource(Res.string.shelf_stocking_placement).uppercase(),
        modifier = modifier.fillMaxWidth(),
        style = HaloTheme.typography.labelMedium,
        color = HaloTheme.colors.onSurfaceVariant,
    )
}

@Composable
fun PlacementSection(modifier: Modifier = Modifier, itemInfo: ItemInfo?) {
    // Resolved once and reused as the fallback text in every cell except the sales-area one, which
    // looks up the same resource inline.
    val emptyValue = stringResource(Res.string.empty_value_dash)
    Column(
        modifier = modifier
            .fillMaxWidth(),
        verticalArrangement = Arrangement.spacedBy(HaloTheme.spacings.m4),
        horizontalAlignment = Alignment.Start,
    ) {
        // Both cells take weight 1f, so the row splits its width evenly between them whatever the
        // text length.
        Row(
            modifier = Modifier.fillMaxWidth(),
            verticalAlignment = Alignment.Top,
            horizontalArrangement = Arrangement.SpaceBetween
        ) {
            // A null itemInfo passes an empty unit name into the title. The safe-call chain
            // reaches let only when itemInfo, distributionInfo and salesAreaQuantity are all
            // non-null, which is why itemInfo can be used without a null check inside the lambda.
            ValueDescriptionText(
                title = stringResource(
                    Res.string.shelf_stocking_quantity_in_sales_area,
                    itemInfo?.uomName.orEmpty()
                ),
                description = itemInfo?.distributionInfo?.salesAreaQuantity?.let {
                    itemInfo.uomCode.formatValue(it)
                } ?: stringResource(Res.string.empty_value_dash),
                titleMaxLines = 2,
                modifier = Modifier.weight(1f)
            )
            // Two cases both end in the dash: a null item or null places gives an empty string
            // through orEmpty, and an empty formatted result is replaced by ifEmpty. Up to five
            // description lines are allowed, so several places can show.
            ValueDescriptionText(
                title = stringResource(Res.string.shelf_stocking_storage_places),
                description = itemInfo?.itemPlaces?.formatted.orEmpty()
                    .ifEmpty { emptyValue },
                titleMaxLines = 2,
                descriptionMaxLines = 5,
                modifier = Modifier.weight(1f)
            )
        }
        // The second row uses the same equal-weight layout for the warehouse and unplaced
        // quantities.
        Row(
            modifier = Modifier.fillMaxWidth(),
            verticalAlignment = Alignment.Top,
            horizontalArrangement = Arrangement.SpaceBetween
        ) {
            ValueDescriptionText(
                title = stringResource(
                    Res.string.shelf_stocking_quantity_in_warehouse,
                    itemInfo?.uomName.orEmpty()
                ),
                description = itemInfo?.distributionInfo?.warehouseQuantity?.let {
                    itemInfo.uomCode.formatValue(it)
                } ?: emptyValue,
                titleMaxLines = 2,
                modifier = Modifier.weight(1f)
            )
            // The same null chain applies here as above: a missing undistributedStorageQuantity
            // shows the dash rather than a formatted zero.
            ValueDescriptionText(
                title = stringResource(
                    Res.string.shelf_stocking_quantity_without_placement,
                    itemInfo?.uomName.orEmpty()
                ),
                description = itemInfo?.distributionInfo?.undistributedStorageQuantity?.let {
                    itemInfo.uomCode.formatValue(it)
                } ?: emptyValue,
                titleMaxLines = 2,
                modifier = Modifier.weight(1f)
            )
        }
    }
}

/**
 * Preview that renders the section inside the theme's preview column.
 */
@Composable
private fun PreviewShelfStockingContent() {
    HaloThemeFlowColumnPreview {
        // The item passed here has a long name and a unit name, so the preview shows titles that
        // carry the unit.
        PlacementSection(
            itemInfo = simpleTestItemInfo(
                itemName = "штаны шорты для мальчика летние",
                uomName = "шт",
            ),
        )
    }
}
