/*
 * Renders one shelf-stocking placement item as a non-clickable card, and a skeleton card built
 * from placeholder blocks. PlacementItemCard and PlacementItemCardPlaceholder share one card
 * wrapper; only the inner column differs. The content composable splits the PlacementItem fields
 * across small section composables drawn top to bottom in a fixed order. The localized dash string
 * is resolved once and passed down to sections that need filler for blank values. Every two-column
 * row is left out entirely when both of its values are absent, so the card height varies per item.
 */
package ru.x5.aura.mgk.features.shelfstocking.presentation.components.placementlist.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextOverflow

import brilerel.features.shelfstocking.presentation.generated.resources.Res
import brilerel.features.shelfstocking.presentation.generated.resources.empty_value_dash
import brilerel.features.shelfstocking.presentation.generated.resources.shelf_stocking_distribution
import brilerel.features.shelfstocking.presentation.generated.resources.shelf_stocking_initial_placement
import brilerel.features.shelfstocking.presentation.generated.resources.shelf_stocking_merch_group
import brilerel.features.shelfstocking.presentation.generated.resources.shelf_stocking_not_put_from_receipts
import brilerel.features.shelfstocking.presentation.generated.resources.shelf_stocking_pallet_number
import brilerel.features.shelfstocking.presentation.generated.resources.shelf_stocking_plu
import brilerel.features.shelfstocking.presentation.generated.resources.shelf_stocking_quantity_in_warehouse
import brilerel.features.shelfstocking.presentation.generated.resources.shelf_stocking_recommended_to_put
import brilerel.features.shelfstocking.presentation.generated.resources.shelf_stocking_shelf_transfer
import brilerel.features.shelfstocking.presentation.generated.resources.shelf_stocking_storage_places
import brilerel.features.shelfstocking.presentation.generated.resources.shelf_stocking_tn
import brilerel.features.shelfstocking.presentation.generated.resources.shelf_stocking_transfer_sales_area_to_warehouse
import brilerel.features.shelfstocking.presentation.generated.resources.shelf_stocking_transfer_warehouse_to_sales_area
import brilerel.features.shelfstocking.presentation.generated.resources.shelf_stocking_ttn
import brilerel.features.shelfstocking.presentation.generated.resources.shelf_stocking_warehouse_to_sales_capacity
import brilerel.features.shelfstocking.presentation.generated.resources.shelf_stocking_wiring_date

import kotlinx.datetime.LocalDate
import kotlinx.datetime.LocalDateTime
import kotlinx.datetime.LocalTime

import org.jetbrains.compose.resources.stringResource

import ru.x5.aura.mgk.common.domain.uomcode.model.UomCode
import ru.x5.aura.mgk.common.presentation.extensions.formatValue
import ru.x5.aura.mgk.common.presentation.widget.ValueDescriptionText
import ru.x5.aura.mgk.features.shelfstocking.domain.model.ItemStoragePlace
import ru.x5.aura.mgk.features.shelfstocking.domain.model.ItemStoragePlace.Companion.formatted
import ru.x5.aura.mgk.features.shelfstocking.domain.model.Operation
import ru.x5.aura.mgk.features.shelfstocking.domain.model.PlacementItem
import ru.x5.dalnetra.aura.common.ui.ds.components.HaloThemeFlowColumnPreview
import ru.x5.dalnetra.aura.common.ui.ds.components.card.HaloTaskCard
import ru.x5.dalnetra.aura.common.ui.ds.components.card.HaloTaskCardDefaults
import ru.x5.dalnetra.aura.common.ui.ds.components.placeholder.placeholder
import ru.x5.dalnetra.aura.common.ui.ds.theme.HaloTheme
import ru.x5.dalnetra.platform.core.formatting.time.LocalDateTimeFormat

/**
 * Public entry point for a loaded item. The caller's modifier is not applied to the card itself;
 * it is passed through to the inner column that holds the fields.
 */
@Composable
fun PlacementItemCard(
    item: PlacementItem,
    modifier: Modifier = Modifier
) {
    // The content lambda is handed to the card as its primary slot, so the fields are laid out
    // inside the card's own frame.
    HaloTaskCardContainer {
        PlacementCardContent(
            item = item,
            modifier = modifier
        )
    }
}

/**
 * Shared by the real card and the skeleton so both get the same container color and no click
 * handler or leading icon; a color change here affects both.
 */
@Composable
private fun HaloTaskCardContainer(
    content: @Composable () -> Unit
) {
    // Passing null for onClick and leadingIcon leaves the card with no click action and no icon,
    // whatever the item shows.
    HaloTaskCard(
        colors = HaloTaskCardDefaults.colors(
            containerColor = HaloTheme.colors.onPrimary
        ),
        onClick = null,
        leadingIcon = null,
        primaryContent = content
    )
}

/**
 * Maps each PlacementItem field to its section composable; changing the call order here reorders
 * the card, and the placeholder column mirrors this order for its first eight blocks.
 */
@Composable
private fun PlacementCardContent(
    item: PlacementItem,
    modifier: Modifier = Modifier
) {
    // Read once here rather than in every section, then handed to the sections that substitute it
    // for blank text or an empty place list.
    val emptyValue = stringResource(Res.string.empty_value_dash)

    // The caller's modifier comes first in the chain, so the full width and inner padding are
    // added after whatever the caller supplies.
    Column(
        modifier = modifier
            .fillMaxWidth()
            .padding(HaloTheme.spacings.m4),
        verticalArrangement = Arrangement.spacedBy(HaloTheme.spacings.m4),
        horizontalAlignment = Alignment.Start
    ) {
        // 1. Operation Title
        OperationTitle(operation = item.operation)

        // 2. Product Name
        ProductNameText(text = item.itemName)

        // 3. PLU
        PluField(plu = item.plu)

        // 4. Merch Group
        MerchandiseGroupField(
            merchGroupId = item.merchGroupId,
            merchGroupName = item.merchGroupName
        )

        // 5. TTN / TN Row
        TtnTnRow(
            ttn = item.ttn,
            tn = item.tn,
            emptyValue = emptyValue
        )

        // 6. Date / Pallet Row
        DatePalletRow(
            postingDateTime = item.postingDateTime,
            palletNumbers = item.palletNumbers,
            emptyValue = emptyValue
        )

        // 7. Pending / Recommended Row
        PendingRecommendedRow(
            pendingDistributionQuantity = item.pendingDistributionQuantity,
            salesAreaRemainingCapacityQuantity = item.salesAreaRemainingCapacityQuantity,
            uomName = item.uomName,
            uomCode = item.uomCode
        )

        // 8. Warehouse Capacity Row
        WarehouseCapacityRow(
            warehouseQuantity = item.warehouseQuantity,
            warehouseToSalesAreaCapacityQuantity = item.warehouseToSalesAreaCapacityQuantity,
            uomName = item.uomName,
            uomCode = item.uomCode
        )

        // 9. Item Places
        ItemPlacesRow(
            itemPlaces = item.itemPlaces,
            emptyValue = emptyValue
        )
    }
}

/**
 * The PLU is shown as given, with no blank check, so an empty PLU shows an empty description under
 * the title.
 */
@Composable
private fun PluField(plu: String) {
    ValueDescriptionText(
        title = stringResource(Res.string.shelf_stocking_plu),
        description = plu
    )
}

/**
 * Joins the group id and name with one space, and allows two description lines because the joined
 * text can be long.
 */
@Composable
private fun MerchandiseGroupField(
    merchGroupId: String,
    merchGroupName: String
) {
    ValueDescriptionText(
        title = stringResource(Res.string.shelf_stocking_merch_group),
        description = buildString {
            // Example: id "1003451" and name "Cookies" give "1003451 Cookies".
            append(merchGroupId)
            append(" ")
            append(merchGroupName)
        },
        descriptionMaxLines = 2
    )
}

/**
 * Row with the two document numbers side by side; each is nullable and is treated as missing when
 * null or empty.
 */
@Composable
private fun TtnTnRow(
    ttn: String?,
    tn: String?,
    emptyValue: String
) {
    // Filter empty values
    val validTtn = ttn?.takeIf { it.isNotEmpty() }
    // Example: ttn "" and tn null both become null, so nothing is drawn; ttn "A1" and tn "" draw
    // "A1" beside the dash.
    val validTn = tn?.takeIf { it.isNotEmpty() }

    // Show row only if at least one value exists
    if (validTtn != null || validTn != null) {
        // Both columns are always drawn once the row shows, so a missing value still takes half
        // the width and shows the dash instead of collapsing.
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.spacedBy(HaloTheme.spacings.m4),
            verticalAlignment = Alignment.Top
        ) {
            // weight(1f) on both cells splits the width left after the spacing into two equal
            // halves.
            ValueDescriptionText(
                modifier = Modifier.weight(1f),
                title = stringResource(Res.string.shelf_stocking_ttn),
                description = validTtn ?: emptyValue
            )
            ValueDescriptionText(
                modifier = Modifier.weight(1f),
                title = stringResource(Res.string.shelf_stocking_tn),
                description = validTn ?: emptyValue
            )
        }
    }
}

/**
 * Row pairing the posting date with the pallet numbers. Only the date part of postingDateTime is
 * formatted; the time of day is dropped.
 */
@Composable
private fun DatePalletRow(
    postingDateTime: LocalDateTime?,
    palletNumbers: String,
    emptyValue: String
) {
    // An empty formatted date counts as missing
    val formattedDate = postingDateTime
        ?.let { LocalDateTimeFormat.dd_MM_yyyy.format(it.date) }
        ?.takeIf { it.isNotEmpty() }

    // Pallet numbers are non-null here, so only the empty string counts as missing.
    val validPalletNumbers = palletNumbers.takeIf { it.isNotEmpty() }

    // Show row only if at least one value exists
    if (formattedDate != null || validPalletNumbers != null) {
        // Same two-equal-column layout as the document-number row, with titles allowed two lines
        // because they can wrap.
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.spacedBy(HaloTheme.spacings.m4),
            verticalAlignment = Alignment.Top
        ) {
            ValueDescriptionText(
                modifier = Modifier.weight(1f),
                title = stringResource(Res.string.shelf_stocking_wiring_date),
                description = formattedDate ?: emptyValue,
                titleMaxLines = 2
            )
            ValueDescriptionText(
                modifier = Modifier.weight(1f),
                title = stringResource(Res.string.shelf_stocking_pallet_number),
                description = validPalletNumbers ?: emptyValue,
                titleMaxLines = 2
            )
        }
    }
}

/**
 * Row for the pending quantity and the recommended amount to put out. Unlike the text rows, a
 * single null value here is not swapped for the dash; it goes straight to uomCode.formatValue.
 */
@Composable
private fun PendingRecommendedRow(
    pendingDistributionQuantity: Double?,
    salesAreaRemainingCapacityQuantity: Double?,
    uomName: String,
    uomCode: UomCode
) {
    // Show row if at least one value exists
    if (pendingDistributionQuantity != null || salesAreaRemainingCapacityQuantity != null) {
        // The row is drawn once either quantity is non-null, so one of the two cells may receive a
        // null value.
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.spacedBy(HaloTheme.spacings.m4),
            verticalAlignment = Alignment.Top
        ) {
            // uomName is passed as a format argument, so the unit name is inserted into the
            // localized title; uomCode controls how the number itself is formatted.
            ValueDescriptionText(
                modifier = Modifier.weight(1f),
                title = stringResource(Res.string.shelf_stocking_not_put_from_receipts, uomName),
                description = uomCode.formatValue(pendingDistributionQuantity),
                titleMaxLines = 2
            )
            ValueDescriptionText(
                modifier = Modifier.weight(1f),
                title = stringResource(Res.string.shelf_stocking_recommended_to_put, uomName),
                description = uomCode.formatValue(salesAreaRemainingCapacityQuantity),
                titleMaxLines = 2
            )
        }
    }
}

/**
 * Same structure as the pending row, but for the warehouse stock and the capacity figure between
 * warehouse and sales area; a single null value is again passed on to formatValue unchanged.
 */
@Composable
private fun WarehouseCapacityRow(
    warehouseQuantity: Double?,
    warehouseToSalesAreaCapacityQuantity: Double?,
    uomName: String,
    uomCode: UomCode
) {
    // Show row only if at least one value exists
    if (warehouseQuantity != null || warehouseToSalesAreaCapacityQuantity != null) {
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.spacedBy(HaloTheme.spacings.m4),
            verticalAlignment = Alignment.Top
        ) {
            // The title and value use the same unit pair as the pending row, so every quantity on
            // the card shares one unit.
            ValueDescriptionText(
                modifier = Modifier.weight(1f),
                title = stringResource(Res.string.shelf_stocking_quantity_in_warehouse, uomName),
                description = uomCode.formatValue(warehouseQuantity),
                titleMaxLines = 2
            )
            ValueDescriptionText(
                modifier = Modifier.weight(1f),
                title = stringResource(
                    Res.string.shelf_stocking_warehouse_to_sales_capacity,
                    uomName
                ),
                description = uomCode.formatValue(warehouseToSalesAreaCapacityQuantity),
                titleMaxLines = 2
            )
        }
    }
}

/**
 * Storage places always take one full-width entry, even when the list is empty; unlike the
 * two-column rows, this one is never hidden.
 */
@Composable
private fun ItemPlacesRow(
    itemPlaces: List<ItemStoragePlace>,
    emptyValue: String
) {
    // The dash is used whenever the formatted text of the list is empty; up to five description
    // lines let several places show before truncation.
    ValueDescriptionText(
        modifier = Modifier.fillMaxWidth(),
        title = stringResource(Res.string.shelf_stocking_storage_places),
        description = itemPlaces.formatted.ifEmpty { emptyValue },
        titleMaxLines = 2,
        descriptionMaxLines = 5
    )
}

/**
 * The operation name is a title line cut off with an ellipsis after two lines.
 */
@Composable
private fun OperationTitle(operation: Operation) {
    val title = getOperationTitle(operation)
    Text(
        text = title,
        color = HaloTheme.colors.onSurface,
        style = HaloTheme.typography.titleSmall,
        maxLines = 2,
        overflow = TextOverflow.Ellipsis
    )
}

/**
 * The product name uses a larger title style than the operation line, with the same two-line
 * ellipsis limit.
 */
@Composable
private fun ProductNameText(text: String) {
    Text(
        text = text,
        color = HaloTheme.colors.onSurface,
        style = HaloTheme.typography.titleMedium,
        maxLines = 2,
        overflow = TextOverflow.Ellipsis
    )
}

/**
 * Marked composable because stringResource must be called from composition; it returns a localized
 * string rather than a resource id.
 */
@Composable
private fun getOperationTitle(operation: Operation): String {
    // The when has no else branch, so a new Operation constant has to be mapped here before this
    // compiles.
    val resource = when (operation) {
        Operation.INITIAL_PLACEMENT -> Res.string.shelf_stocking_initial_placement
        Operation.SHELF_TRANSFER -> Res.string.shelf_stocking_shelf_transfer
        Operation.DISTRIBUTION -> Res.string.shelf_stocking_distribution
        Operation.TRANSFER_WAREHOUSE_TO_SALES_AREA -> Res.string.shelf_stocking_transfer_warehouse_to_sales_area
        Operation.TRANSFER_SALES_AREA_TO_WAREHOUSE -> Res.string.shelf_stocking_transfer_sales_area_to_warehouse
        // An unknown operation shows the same dash used for empty fields, so the title line is
        // never blank.
        Operation.UNKNOWN -> Res.string.empty_value_dash
    }
    return stringResource(resource)
}

/**
 * Skeleton counterpart to PlacementItemCard; it uses the same wrapper so its frame and color match
 * the real card.
 */
@Composable
fun PlacementItemCardPlaceholder(modifier: Modifier = Modifier) {
    HaloTaskCardContainer {
        PlacementItemCardPlaceholderContent(modifier = modifier)
    }
}


/**
 * Uses the same padding and spacing as the real content so the skeleton has a similar outline.
 * Unlike the real card, every row is always drawn, and there is no block for storage places.
 */
@Composable
private fun PlacementItemCardPlaceholderContent(modifier: Modifier = Modifier) {
    Column(
        modifier = modifier
            .fillMaxWidth()
            .padding(HaloTheme.spacings.m4),
        verticalArrangement = Arrangement.spacedBy(HaloTheme.spacings.m4),
        horizontalAlignment = Alignment.Start
    ) {
        // Operation Title
        Box(
            modifier = Modifier
                .fillMaxWidth(0.7f)
                .height(HaloTheme.spacings.m10)
                .placeholder(visible = true)
        )
        // Product Name
        Box(
            modifier = Modifier
                .fillMaxWidth(0.9f)
                .height(HaloTheme.spacings.m12)
                .placeholder(visible = true)
        )
        // PLU
        Box(
            modifier = Modifier
                .fillMaxWidth(0.5f)
                .height(HaloTheme.spacings.m8)
                .placeholder(visible = true)
        )
        // Merch Group
        Box(
            modifier = Modifier
                .fillMaxWidth(0.8f)
                .height(HaloTheme.spacings.m8)
                .placeholder(visible = true)
        )

        // TTN/TN Row
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.spacedBy(HaloTheme.spacings.m4),
            verticalAlignment = Alignment.Top
        ) {
            Box(
                modifier = Modifier
                    .weight(1f)
                    .height(HaloTheme.spacings.m8)
                    .placeholder(visible = true)
            )
            Box(
                modifier = Modifier
                    .weight(1f)
                    .height(HaloTheme.spacings.m8)
                    .placeholder(visible = true)
            )
        }

        // Date/Pallet Row
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.spacedBy(HaloTheme.spacings.m4),
            verticalAlignment = Alignment.Top
        ) {
            Box(
                modifier = Modifier
                    .weight(1f)
                    .height(HaloTheme.spacings.m8)
                    .placeholder(visible = true)
            )
            Box(
                modifier = Modifier
                    .weight(1f)
                    .height(HaloTheme.spacings.m8)
                    .placeholder(visible = true)
            )
        }

        // Pending/Recommended Row
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.spacedBy(HaloTheme.spacings.m4),
            verticalAlignment = Alignment.Top
        ) {
            Box(
                modifier = Modifier
                    .weight(1f)
                    .height(HaloTheme.spacings.m8)
                    .placeholder(visible = true)
            )
            Box(
                modifier = Modifier
                    .weight(1f)
                    .height(HaloTheme.spacings.m8)
                    .placeholder(visible = true)
            )
        }

        // Warehouse Capacity Row
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.spacedBy(HaloTheme.spacings.m4),
            verticalAlignment = Alignment.Top
        ) {
            Box(
                modifier = Modifier
                    .weight(1f)
                    .height(HaloTheme.spacings.m8)
                    .placeholder(visible = true)
            )
            Box(
                modifier = Modifier
                    .weight(1f)
                    .height(HaloTheme.spacings.m8)
                    .placeholder(visible = true)
            )
        }
    }
}

/**
 * Builds a fully populated item so every section is visible, including both two-column quantity
 * rows and two storage places.
 */
@Composable
private fun PlacementItemCardPreview() {
    HaloThemeFlowColumnPreview {
        // The id is an empty string, which the card never reads, so it has no effect on what is
        // drawn.
        PlacementItemCard(
            item = PlacementItem(
                operation = Operation.INITIAL_PLACEMENT,
                id = "",
                itemName = "Printed product name without number",
                ttn = "4344p90e90tpw",
                tn = "45399et503",
                postingDateTime = LocalDateTime(
                    date = LocalDate(year = 2024, monthNumber = 1, dayOfMonth = 1),
                    time = LocalTime(hour = 1, minute = 1)
                ),
                pendingDistributionQuantity = 6.0,
                salesAreaRemainingCapacityQuantity = 50.0,
                warehouseQuantity = 8.0,
                warehouseToSalesAreaCapacityQuantity = 54.0,
                itemPlaces = listOf(
                    ItemStoragePlace(location = "4704", zone = "27", section = "02", shelf = 2),
                    ItemStoragePlace(location = "4705", zone = "27", section = "01", shelf = 2)
                ),
                plu = "3450588",
                merchGroupId = "1003451",
                merchGroupName = "Печенье 'Морская соль с укропом 250г'",
                uomName = "PC",
                uomCode = UomCode.ST,
                palletNumbers = "4540585 Образец 63377803 ТФ-1",
            ),
        )
    }
}

/**
 * Renders only the skeleton card, for checking the placeholder layout on its own.
 */
@Composable
private fun PlacementItemCardSkeletonPreview() {
    HaloThemeFlowColumnPreview {
        PlacementItemCardPlaceholder()
    }
}
