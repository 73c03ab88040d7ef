/*
 * Exposes sixteen string keys as lazily built StringResource values on Res.string, and copies all
 * of them into a caller's map by key. Every entry points into one shared file,
 * values/strings.commonMain.cvr under the MD prefix, and names its text by byte offset and size.
 * Read down the file, the slices run back to back in declaration order, with one byte between the
 * end of one slice and the start of the next. The collect function reads every property, so
 * calling it forces every lazy value to be built.
 */
@file:OptIn(InternalResourceApi::class)

package aura.features.fivepost.shell.presentation.generated.resources

import kotlin.OptIn
import org.jetbrains.compose.resources.StringResource
import org.jetbrains.compose.resources.InternalResourceApi
import org.jetbrains.compose.resources.ResourceItem

/**
 * Path prefix shared by every item below. It ends in a slash, so each relative path such as
 * values/strings.commonMain.cvr is appended directly after it.
 */
private const val MD: String = "composeResources/aura.features.fivepost.shell.presentation.generated.resources/"

/**
 * by lazy builds this StringResource on first read and returns the same instance afterwards; the
 * default lazy mode synchronizes that first build across threads. Offset 10 and size 41 select
 * bytes 10 through 50 of the shared file. The only item has an empty qualifier set, so the same
 * slice is read whatever the locale or theme.
 */
val Res.string.FivePostMenu__cd_back: StringResource by lazy {
  StringResource("string:FivePostMenu__cd_back", "FivePostMenu__cd_back", setOf(
    ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 10, 41),
  ))
}

/**
 * The slice above stops before 10 + 41 = 51, so offset 52 leaves one byte between the two. This
 * 118-byte slice ends at byte 169, and the next one starts at 171.
 */
val Res.string.FivePostMenu__five_post_inventory_description_continue: StringResource by lazy {
  StringResource("string:FivePostMenu__five_post_inventory_description_continue", "FivePostMenu__five_post_inventory_description_continue", setOf(
    ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 52, 118),
  ))
}

/**
 * If any entry's text changes length, every later offset in the file shifts. This one must still
 * equal 52 + 118 + 1 = 171, or the read lands on the wrong bytes.
 */
val Res.string.FivePostMenu__five_post_inventory_description_start_new: StringResource by lazy {
  StringResource("string:FivePostMenu__five_post_inventory_description_start_new", "FivePostMenu__five_post_inventory_description_start_new", setOf(
    ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 171, 119),
  ))
}

val Res.string.FivePostMenu__five_post_inventory_type_planned: StringResource by lazy {
  StringResource("string:FivePostMenu__five_post_inventory_type_planned", "FivePostMenu__five_post_inventory_type_planned", setOf(
    ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 291, 98),
  ))
}

val Res.string.FivePostMenu__five_post_obtain_bags_title: StringResource by lazy {
  StringResource("string:FivePostMenu__five_post_obtain_bags_title", "FivePostMenu__five_post_obtain_bags_title", setOf(
    ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 390, 85),
  ))
}

val Res.string.FivePostMenu__five_post_obtain_cargoes_title: StringResource by lazy {
  StringResource("string:FivePostMenu__five_post_obtain_cargoes_title", "FivePostMenu__five_post_obtain_cargoes_title", setOf(
    ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 476, 92),
  ))
}

val Res.string.FivePostMenu__five_post_receive_bags_title: StringResource by lazy {
  StringResource("string:FivePostMenu__five_post_receive_bags_title", "FivePostMenu__five_post_receive_bags_title", setOf(
    ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 569, 90),
  ))
}

/**
 * This is the largest slice here: 147 bytes from 660, ending at byte 806, with the next entry at
 * 808.
 */
val Res.string.FivePostMenu__five_post_return_to_distribution_center_prepare_title: StringResource by lazy {
  StringResource("string:FivePostMenu__five_post_return_to_distribution_center_prepare_title", "FivePostMenu__five_post_return_to_distribution_center_prepare_title", setOf(
    ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 660, 147),
  ))
}

val Res.string.FivePostMenu__five_post_return_to_distribution_return_title: StringResource by lazy {
  StringResource("string:FivePostMenu__five_post_return_to_distribution_return_title", "FivePostMenu__five_post_return_to_distribution_return_title", setOf(
    ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 808, 127),
  ))
}

val Res.string.FivePostMenu__five_post_shipment_title: StringResource by lazy {
  StringResource("string:FivePostMenu__five_post_shipment_title", "FivePostMenu__five_post_shipment_title", setOf(
    ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 936, 78),
  ))
}

val Res.string.FivePostMenu__five_post_status_section_title: StringResource by lazy {
  StringResource("string:FivePostMenu__five_post_status_section_title", "FivePostMenu__five_post_status_section_title", setOf(
    ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 1015, 92),
  ))
}

/**
 * Covers 57 bytes from 1108, ending at 1164. The offset follows from the entry above: 1015 + 92 +
 * 1 = 1108.
 */
val Res.string.FivePostMenu__five_post_title: StringResource by lazy {
  StringResource("string:FivePostMenu__five_post_title", "FivePostMenu__five_post_title", setOf(
    ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 1108, 57),
  ))
}

val Res.string.FivePostMenu__invalid_configuration_five_post: StringResource by lazy {
  StringResource("string:FivePostMenu__invalid_configuration_five_post", "FivePostMenu__invalid_configuration_five_post", setOf(
    ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 1166, 97),
  ))
}

val Res.string.FivePostMenu__inventory: StringResource by lazy {
  StringResource("string:FivePostMenu__inventory", "FivePostMenu__inventory", setOf(
    ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 1264, 43),
  ))
}

/**
 * Covers bytes 1308 through 1377, where 1308 = 1264 + 43 + 1.
 */
val Res.string.FivePostMenu__inventory_type_local: StringResource by lazy {
  StringResource("string:FivePostMenu__inventory_type_local", "FivePostMenu__inventory_type_local", setOf(
    ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 1308, 70),
  ))
}

/**
 * This is the last slice read here: 35 bytes from 1379, so the reads in this file stop at byte
 * 1413.
 */
val Res.string.FivePostMenu__retry: StringResource by lazy {
  StringResource("string:FivePostMenu__retry", "FivePostMenu__retry", setOf(
    ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 1379, 35),
  ))
}

/**
 * Puts every string of this file into map, keyed by the same text passed as the second
 * StringResource argument. Reading each property runs its lazy initializer if it has not run yet.
 * map.put replaces any value already stored under the same key, so a second call on the same map
 * adds no new entries. Callers must opt in to InternalResourceApi, as the file-level OptIn does
 * here.
 */
@InternalResourceApi
fun _collectCommonMainString0Resources(map: MutableMap<String, StringResource>) {
  map.put("FivePostMenu__cd_back", Res.string.FivePostMenu__cd_back)
  map.put("FivePostMenu__five_post_inventory_description_continue", Res.string.FivePostMenu__five_post_inventory_description_continue)
  map.put("FivePostMenu__five_post_inventory_description_start_new", Res.string.FivePostMenu__five_post_inventory_description_start_new)
  map.put("FivePostMenu__five_post_inventory_type_planned", Res.string.FivePostMenu__five_post_inventory_type_planned)
  map.put("FivePostMenu__five_post_obtain_bags_title", Res.string.FivePostMenu__five_post_obtain_bags_title)
  map.put("FivePostMenu__five_post_obtain_cargoes_title", Res.string.FivePostMenu__five_post_obtain_cargoes_title)
  map.put("FivePostMenu__five_post_receive_bags_title", Res.string.FivePostMenu__five_post_receive_bags_title)
  map.put("FivePostMenu__five_post_return_to_distribution_center_prepare_title", Res.string.FivePostMenu__five_post_return_to_distribution_center_prepare_title)
  map.put("FivePostMenu__five_post_return_to_distribution_return_title", Res.string.FivePostMenu__five_post_return_to_distribution_return_title)
  map.put("FivePostMenu__five_post_shipment_title", Res.string.FivePostMenu__five_post_shipment_title)
  map.put("FivePostMenu__five_post_status_section_title", Res.string.FivePostMenu__five_post_status_section_title)
  map.put("FivePostMenu__five_post_title", Res.string.FivePostMenu__five_post_title)
  map.put("FivePostMenu__invalid_configuration_five_post", Res.string.FivePostMenu__invalid_configuration_five_post)
  map.put("FivePostMenu__inventory", Res.string.FivePostMenu__inventory)
  map.put("FivePostMenu__inventory_type_local", Res.string.FivePostMenu__inventory_type_local)
  map.put("FivePostMenu__retry", Res.string.FivePostMenu__retry)
}
