/*
 * Declares this module's plural string resources and registers them in a map keyed by name. Each
 * resource is a lazily created PluralStringResource that points at one byte range of the single
 * values/plurals.commonMain.cvr file under MD, with no qualifiers.
 * _collectCommonMainPlurals0Resources puts all three into the map that backs
 * Res.allPluralStringResources.
 */
@file:OptIn(InternalResourceApi::class)

package aura.features.fivepost.returntodistributioncenter.presentation.generated.resources

import org.jetbrains.compose.resources.InternalResourceApi
import org.jetbrains.compose.resources.PluralStringResource
import org.jetbrains.compose.resources.ResourceItem

/**
 * This is the same directory prefix that Res.readBytes and Res.getUri prepend, so these items
 * resolve under the same root.
 */
private const val MD: String = "composeResources/aura.features.fivepost.returntodistributioncenter.presentation.generated.resources/"

/**
 * The first string is the key with a plurals: prefix and the second is the bare name. The empty
 * qualifier set makes this item the only, default variant, read from offset 10 for 570 bytes. The
 * ranges are disjoint: 10+570 ends at 580 and the next starts at 581; 581+167 ends at 748 and the
 * last starts at 749.
 */
internal val Res.plurals.returnToDistributionCenter__bag_details_enter_seal_number_message: PluralStringResource
  by lazy { PluralStringResource("plurals:returnToDistributionCenter__bag_details_enter_seal_number_message", "returnToDistributionCenter__bag_details_enter_seal_number_message", setOf(
    ResourceItem(setOf(), "${MD}values/plurals.commonMain.cvr", 10, 570),
    )) }

internal val Res.plurals.returnToDistributionCenter__bag_details_parcels_info_value: PluralStringResource
  by lazy { PluralStringResource("plurals:returnToDistributionCenter__bag_details_parcels_info_value", "returnToDistributionCenter__bag_details_parcels_info_value", setOf(
    ResourceItem(setOf(), "${MD}values/plurals.commonMain.cvr", 581, 167),
    )) }

internal val Res.plurals.returnToDistributionCenter__five_post_return_to_distribution_bag_item_parcels_count: PluralStringResource
  by lazy { PluralStringResource("plurals:returnToDistributionCenter__five_post_return_to_distribution_bag_item_parcels_count", "returnToDistributionCenter__five_post_return_to_distribution_bag_item_parcels_count", setOf(
    ResourceItem(setOf(), "${MD}values/plurals.commonMain.cvr", 749, 192),
    )) }

/**
 * Uses put, so a name already present in the map is overwritten rather than duplicated. Reading
 * each property here also triggers its lazy creation.
 */
@InternalResourceApi
internal fun _collectCommonMainPlurals0Resources(map: MutableMap<String, PluralStringResource>) {
  map.put("returnToDistributionCenter__bag_details_enter_seal_number_message", Res.plurals.returnToDistributionCenter__bag_details_enter_seal_number_message)
  map.put("returnToDistributionCenter__bag_details_parcels_info_value", Res.plurals.returnToDistributionCenter__bag_details_parcels_info_value)
  map.put("returnToDistributionCenter__five_post_return_to_distribution_bag_item_parcels_count", Res.plurals.returnToDistributionCenter__five_post_return_to_distribution_bag_item_parcels_count)
}
