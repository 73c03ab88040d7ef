/*
 * Declares lazily built handles for string resources and registers them by key in a map the caller
 * supplies. Each extension property on Res.string builds, on first read, a StringResource whose id
 * is "string:" followed by its key. Each resource holds one ResourceItem with no qualifiers, so it
 * is the only variant. That item points at a byte offset and byte length inside one shared strings
 * file, whose path starts with the private prefix MD. Reading a property builds only that
 * resource, while _collectCommonMainString3Resources reads each property it lists and so builds
 * all of those at once.
 */
package brilerel.features.goodsreturn.presentation.generated.resources

import org.jetbrains.compose.resources.InternalResourceApi
import org.jetbrains.compose.resources.ResourceItem
import org.jetbrains.compose.resources.StringResource

/**
 * Directory prefix shared by the item paths below; for example
 * "${MD}values/strings.commonMain.cvr" expands to
 * "composeResources/brilerel.features.goodsreturn.presentation.generated.resources/values/strings.commonMain.cvr".
 * Because it is a private compile-time constant, the string templates fold it in and the prefix is
 * visible only inside this file. Changing it moves every item in this file to another directory at
 * once, while the offsets and sizes stay the same.
 */
private const val MD = "composeResources/brilerel.features.goodsreturn.presentation.generated.resources/"

/**
 * The delegate is Kotlin's lazy, whose default mode synchronizes the first initialization, so
 * concurrent first reads still yield one shared StringResource and later reads return that cached
 * instance without rebuilding it. The item covers bytes 29082 through 29195 (29082 + 114 = 29196,
 * exclusive end), and the next range in the file starts at 29197, leaving one byte between them
 * that no item here claims.
 */
val Res.string.shipment_position_bottling_dates_header_amount: StringResource by lazy {
      // The id is the key prefixed with "string:", and the key repeats the property name; the
      // collect function below registers the resource under that same key text. The empty
      // qualifier set marks the item as the default variant, and since the set holds only this
      // item, every environment resolves to it. The resource loader reads exactly size bytes from
      // offset in the named file, so both numbers must stay in step with that file's layout.
      StringResource(
  id = "string:shipment_position_bottling_dates_header_amount",
  key = "shipment_position_bottling_dates_header_amount",
  items = setOf(ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 29082, 114)),
  )
}

/**
 * Range 29197 + 188 = 29385 exclusive, so this entry ends at byte 29384 and the next declared
 * resource begins at 29386, again with a single unclaimed byte between neighbours.
 */
val Res.string.shipment_position_bottling_dates_header_hint: StringResource by lazy {
      StringResource(
  id = "string:shipment_position_bottling_dates_header_hint",
  key = "shipment_position_bottling_dates_header_hint",
  items = setOf(ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 29197, 188)),
  )
}

/**
 * Starts at 29386, right after the one-byte gap that follows the hint entry, and runs 115 bytes to
 * 29500 inclusive; the next declaration's item starts at 29502.
 */
val Res.string.shipment_position_bottling_dates_header_required_amount: StringResource by lazy {
      StringResource(
  id = "string:shipment_position_bottling_dates_header_required_amount",
  key = "shipment_position_bottling_dates_header_required_amount",
  items = setOf(ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 29386, 115)),
  )
}

/**
 * At 80 bytes this is among the shorter entries; 29502 + 80 = 29582, and the next item begins one
 * byte later at 29583.
 */
val Res.string.shipment_position_bottling_dates_item_amount: StringResource by lazy {
      StringResource(
  id = "string:shipment_position_bottling_dates_item_amount",
  key = "shipment_position_bottling_dates_item_amount",
  items = setOf(ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 29502, 80)),
  )
}

/**
 * Occupies 29583 through 29673; the select_all entry that follows starts at 29675.
 */
val Res.string.shipment_position_bottling_dates_item_bottling_date: StringResource by lazy {
      StringResource(
  id = "string:shipment_position_bottling_dates_item_bottling_date",
  key = "shipment_position_bottling_dates_item_bottling_date",
  items = setOf(ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 29583, 91)),
  )
}

/**
 * 29675 + 79 = 29754, so the title entry declared next starts at 29755 and the ranges keep rising
 * in declaration order up to this point.
 */
val Res.string.shipment_position_bottling_dates_select_all: StringResource by lazy {
      StringResource(
  id = "string:shipment_position_bottling_dates_select_all",
  key = "shipment_position_bottling_dates_select_all",
  items = setOf(ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 29675, 79)),
  )
}

/**
 * Last of the bottling_dates group; ends at 29836 inclusive, and the first cis entry begins at
 * 29838.
 */
val Res.string.shipment_position_bottling_dates_title: StringResource by lazy {
      StringResource(
  id = "string:shipment_position_bottling_dates_title",
  key = "shipment_position_bottling_dates_title",
  items = setOf(ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 29755, 82)),
  )
}

/**
 * Shortest range so far at 57 bytes, from 29838 to 29894 inclusive; the next item begins at 29896.
 */
val Res.string.shipment_position_cis_add: StringResource by lazy {
      StringResource(
  id = "string:shipment_position_cis_add",
  key = "shipment_position_cis_add",
  items = setOf(ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 29838, 57)),
  )
}

/**
 * 156 bytes from 29896, ending at 30051 inclusive, leaving byte 30052 unclaimed before the
 * plu_format entry at 30053.
 */
val Res.string.shipment_position_cis_mark_added: StringResource by lazy {
      StringResource(
  id = "string:shipment_position_cis_mark_added",
  key = "shipment_position_cis_mark_added",
  items = setOf(ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 29896, 156)),
  )
}

/**
 * 30053 + 52 = 30105 exclusive; quantity follows at 30106.
 */
val Res.string.shipment_position_cis_plu_format: StringResource by lazy {
      StringResource(
  id = "string:shipment_position_cis_plu_format",
  key = "shipment_position_cis_plu_format",
  items = setOf(ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 30053, 52)),
  )
}

/**
 * Covers 30106 through 30171; the scan_button item starts at 30173.
 */
val Res.string.shipment_position_cis_quantity: StringResource by lazy {
      StringResource(
  id = "string:shipment_position_cis_quantity",
  key = "shipment_position_cis_quantity",
  items = setOf(ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 30106, 66)),
  )
}

/**
 * Ends at 30245 inclusive (30173 + 73 = 30246). The next range in the file, starting at 30247,
 * belongs to the _format resource declared two properties below, not to the one declared next, so
 * offsets here do not follow declaration order.
 */
val Res.string.shipment_position_cis_scan_button: StringResource by lazy {
      StringResource(
  id = "string:shipment_position_cis_scan_button",
  key = "shipment_position_cis_scan_button",
  items = setOf(ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 30173, 73)),
  )
}

/**
 * Although declared before its _format sibling, this entry sits after it in the file: the sibling
 * spans 30247 to 30319, and this one starts at 30321 and runs 98 bytes to 30418. Code that walks
 * the file must go by offset, not by the order of these declarations.
 */
val Res.string.shipment_position_cis_scanned_quantity: StringResource by lazy {
      StringResource(
  id = "string:shipment_position_cis_scanned_quantity",
  key = "shipment_position_cis_scanned_quantity",
  items = setOf(ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 30321, 98)),
  )
}

/**
 * Declared after the shorter key yet stored first; 30247 + 73 = 30320, and the shorter key's range
 * picks up at 30321.
 */
val Res.string.shipment_position_cis_scanned_quantity_format: StringResource by lazy {
      StringResource(
  id = "string:shipment_position_cis_scanned_quantity_format",
  key = "shipment_position_cis_scanned_quantity_format",
  items = setOf(ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 30247, 73)),
  )
}

/**
 * From 30420, the range following the scanned_quantity entry, for 165 bytes to 30584 inclusive;
 * status_scan_dm begins at 30586.
 */
val Res.string.shipment_position_cis_status_date: StringResource by lazy {
      StringResource(
  id = "string:shipment_position_cis_status_date",
  key = "shipment_position_cis_status_date",
  items = setOf(ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 30420, 165)),
  )
}

/**
 * 30586 + 100 = 30686 exclusive; the scan_or_goods item starts at 30687.
 */
val Res.string.shipment_position_cis_status_scan_dm: StringResource by lazy {
      StringResource(
  id = "string:shipment_position_cis_status_scan_dm",
  key = "shipment_position_cis_status_scan_dm",
  items = setOf(ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 30586, 100)),
  )
}

/**
 * Runs 146 bytes to 30832 inclusive; the clear_alcohol_set_confirmation item starts at 30834.
 */
val Res.string.shipment_position_cis_status_scan_or_goods: StringResource by lazy {
      StringResource(
  id = "string:shipment_position_cis_status_scan_or_goods",
  key = "shipment_position_cis_status_scan_or_goods",
  items = setOf(ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 30687, 146)),
  )
}

/**
 * Ends at 30969 inclusive (30834 + 136 = 30970). The next range, at 30971, belongs to the _success
 * resource declared after clear_alcohol_stamp, not to clear_alcohol_stamp itself.
 */
val Res.string.shipment_position_clear_alcohol_set_confirmation: StringResource by lazy {
      StringResource(
  id = "string:shipment_position_clear_alcohol_set_confirmation",
  key = "shipment_position_clear_alcohol_set_confirmation",
  items = setOf(ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 30834, 136)),
  )
}

/**
 * Stored after its _success sibling: that sibling covers 30971 to 31155, and this entry starts at
 * 31157, running 81 bytes to 31237.
 */
val Res.string.shipment_position_clear_alcohol_stamp: StringResource by lazy {
      StringResource(
  id = "string:shipment_position_clear_alcohol_stamp",
  key = "shipment_position_clear_alcohol_stamp",
  items = setOf(ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 31157, 81)),
  )
}

/**
 * Declared after clear_alcohol_stamp but placed before it in the file; 30971 + 185 = 31156, and
 * the shorter key's entry follows at 31157.
 */
val Res.string.shipment_position_clear_alcohol_stamp_success: StringResource by lazy {
      StringResource(
  id = "string:shipment_position_clear_alcohol_stamp_success",
  key = "shipment_position_clear_alcohol_stamp_success",
  items = setOf(ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 30971, 185)),
  )
}

/**
 * Back in sequence after the stamp pair: 31239 + 99 = 31338 exclusive, and the delete_pack_message
 * item starts at 31339.
 */
val Res.string.shipment_position_clear_cis_delete_pack_confirm: StringResource by lazy {
      StringResource(
  id = "string:shipment_position_clear_cis_delete_pack_confirm",
  key = "shipment_position_clear_cis_delete_pack_confirm",
  items = setOf(ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 31239, 99)),
  )
}

/**
 * Covers 31339 through 31453; neglect starts at 31455.
 */
val Res.string.shipment_position_clear_cis_delete_pack_message: StringResource by lazy {
      StringResource(
  id = "string:shipment_position_clear_cis_delete_pack_message",
  key = "shipment_position_clear_cis_delete_pack_message",
  items = setOf(ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 31339, 115)),
  )
}

/**
 * 31455 + 91 = 31546 exclusive; clear_counted follows at 31547.
 */
val Res.string.shipment_position_clear_cis_delete_pack_neglect: StringResource by lazy {
      StringResource(
  id = "string:shipment_position_clear_cis_delete_pack_neglect",
  key = "shipment_position_clear_cis_delete_pack_neglect",
  items = setOf(ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 31455, 91)),
  )
}

/**
 * Ends at 31613 inclusive. The next stored range, 31615, is the _or_ean resource declared after
 * clear_datamatrix, repeating the pattern where the longer key sharing a prefix is stored first.
 */
val Res.string.shipment_position_clear_counted: StringResource by lazy {
      StringResource(
  id = "string:shipment_position_clear_counted",
  key = "shipment_position_clear_counted",
  items = setOf(ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 31547, 67)),
  )
}

/**
 * Stored after _or_ean: that entry spans 31615 to 31703, and this one covers 31705 to 31762 (58
 * bytes).
 */
val Res.string.shipment_position_clear_datamatrix: StringResource by lazy {
      StringResource(
  id = "string:shipment_position_clear_datamatrix",
  key = "shipment_position_clear_datamatrix",
  items = setOf(ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 31705, 58)),
  )
}

/**
 * 31615 + 89 = 31704 exclusive; clear_datamatrix takes over at 31705.
 */
val Res.string.shipment_position_clear_datamatrix_or_ean: StringResource by lazy {
      StringResource(
  id = "string:shipment_position_clear_datamatrix_or_ean",
  key = "shipment_position_clear_datamatrix_or_ean",
  items = setOf(ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 31615, 89)),
  )
}

/**
 * Resumes declaration order after the datamatrix pair: 31764 + 58 = 31822 exclusive, and clear_ean
 * starts at 31823.
 */
val Res.string.shipment_position_clear_delete: StringResource by lazy {
      StringResource(
  id = "string:shipment_position_clear_delete",
  key = "shipment_position_clear_delete",
  items = setOf(ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 31764, 58)),
  )
}

val Res.string.shipment_position_clear_ean: StringResource by lazy {
      StringResource(
  id = "string:shipment_position_clear_ean",
  key = "shipment_position_clear_ean",
  items = setOf(ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 31823, 59)),
  )
}

/**
 * Largest range in this group at 217 bytes, from 31883 to 32099 inclusive; the cis barcode entry
 * starts at 32101.
 */
val Res.string.shipment_position_clear_incorrect_alcohol_barcode: StringResource by lazy {
      StringResource(
  id = "string:shipment_position_clear_incorrect_alcohol_barcode",
  key = "shipment_position_clear_incorrect_alcohol_barcode",
  items = setOf(ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 31883, 217)),
  )
}

/**
 * 32101 + 161 = 32262 exclusive; clear_mixed_dm begins at 32263.
 */
val Res.string.shipment_position_clear_incorrect_cis_barcode: StringResource by lazy {
      StringResource(
  id = "string:shipment_position_clear_incorrect_cis_barcode",
  key = "shipment_position_clear_incorrect_cis_barcode",
  items = setOf(ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 32101, 161)),
  )
}

val Res.string.shipment_position_clear_mixed_dm: StringResource by lazy {
      StringResource(
  id = "string:shipment_position_clear_mixed_dm",
  key = "shipment_position_clear_mixed_dm",
  items = setOf(ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 32263, 80)),
  )
}

val Res.string.shipment_position_clear_mixed_ean: StringResource by lazy {
      StringResource(
  id = "string:shipment_position_clear_mixed_ean",
  key = "shipment_position_clear_mixed_ean",
  items = setOf(ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 32344, 97)),
  )
}

val Res.string.shipment_position_clear_mixed_title: StringResource by lazy {
      StringResource(
  id = "string:shipment_position_clear_mixed_title",
  key = "shipment_position_clear_mixed_title",
  items = setOf(ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 32442, 127)),
  )
}

val Res.string.shipment_position_clear_options_title: StringResource by lazy {
      StringResource(
  id = "string:shipment_position_clear_options_title",
  key = "shipment_position_clear_options_title",
  items = setOf(ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 32570, 117)),
  )
}

val Res.string.shipment_position_clear_plu_format: StringResource by lazy {
      StringResource(
  id = "string:shipment_position_clear_plu_format",
  key = "shipment_position_clear_plu_format",
  items = setOf(ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 32688, 54)),
  )
}

val Res.string.shipment_position_clear_position: StringResource by lazy {
      StringResource(
  id = "string:shipment_position_clear_position",
  key = "shipment_position_clear_position",
  items = setOf(ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 32743, 60)),
  )
}

val Res.string.shipment_position_clear_quantity_title: StringResource by lazy {
      StringResource(
  id = "string:shipment_position_clear_quantity_title",
  key = "shipment_position_clear_quantity_title",
  items = setOf(ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 32804, 126)),
  )
}

val Res.string.shipment_position_clear_quantity_to_delete: StringResource by lazy {
      StringResource(
  id = "string:shipment_position_clear_quantity_to_delete",
  key = "shipment_position_clear_quantity_to_delete",
  items = setOf(ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 32931, 98)),
  )
}

val Res.string.shipment_position_clear_scan_action: StringResource by lazy {
      StringResource(
  id = "string:shipment_position_clear_scan_action",
  key = "shipment_position_clear_scan_action",
  items = setOf(ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 33030, 75)),
  )
}

val Res.string.shipment_position_clear_scan_alcohol_title: StringResource by lazy {
      StringResource(
  id = "string:shipment_position_clear_scan_alcohol_title",
  key = "shipment_position_clear_scan_alcohol_title",
  items = setOf(ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 33106, 166)),
  )
}

val Res.string.shipment_position_clear_scan_cis_title: StringResource by lazy {
      StringResource(
  id = "string:shipment_position_clear_scan_cis_title",
  key = "shipment_position_clear_scan_cis_title",
  items = setOf(ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 33273, 138)),
  )
}

/**
 * 179 bytes from 33412, ending at 33590 inclusive; count_apply begins at 33592.
 */
val Res.string.shipment_position_confirm_shipment_confirmation: StringResource by lazy {
      StringResource(
  id = "string:shipment_position_confirm_shipment_confirmation",
  key = "shipment_position_confirm_shipment_confirmation",
  items = setOf(ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 33412, 179)),
  )
}

val Res.string.shipment_position_count_apply: StringResource by lazy {
      StringResource(
  id = "string:shipment_position_count_apply",
  key = "shipment_position_count_apply",
  items = setOf(ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 33592, 61)),
  )
}

/**
 * 33654 + 176 = 33830 exclusive; the marking variant follows at 33831 with 192 bytes.
 */
val Res.string.shipment_position_count_blocked_counting_gis: StringResource by lazy {
      StringResource(
  id = "string:shipment_position_count_blocked_counting_gis",
  key = "shipment_position_count_blocked_counting_gis",
  items = setOf(ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 33654, 176)),
  )
}

val Res.string.shipment_position_count_blocked_counting_marking: StringResource by lazy {
      StringResource(
  id = "string:shipment_position_count_blocked_counting_marking",
  key = "shipment_position_count_blocked_counting_marking",
  items = setOf(ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 33831, 192)),
  )
}

val Res.string.shipment_position_count_error_title: StringResource by lazy {
      StringResource(
  id = "string:shipment_position_count_error_title",
  key = "shipment_position_count_error_title",
  items = setOf(ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 34024, 59)),
  )
}

val Res.string.shipment_position_count_sum: StringResource by lazy {
      StringResource(
  id = "string:shipment_position_count_sum",
  key = "shipment_position_count_sum",
  items = setOf(ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 34084, 51)),
  )
}

val Res.string.shipment_position_dates_apply: StringResource by lazy {
      StringResource(
  id = "string:shipment_position_dates_apply",
  key = "shipment_position_dates_apply",
  items = setOf(ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 34136, 61)),
  )
}

val Res.string.shipment_position_dates_expiration_date: StringResource by lazy {
      StringResource(
  id = "string:shipment_position_dates_expiration_date",
  key = "shipment_position_dates_expiration_date",
  items = setOf(ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 34198, 67)),
  )
}

val Res.string.shipment_position_dates_production_date: StringResource by lazy {
      StringResource(
  id = "string:shipment_position_dates_production_date",
  key = "shipment_position_dates_production_date",
  items = setOf(ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 34266, 91)),
  )
}

/**
 * One of the shortest entries at 52 bytes, 34358 to 34409 inclusive.
 */
val Res.string.shipment_position_evsd_label: StringResource by lazy {
      StringResource(
  id = "string:shipment_position_evsd_label",
  key = "shipment_position_evsd_label",
  items = setOf(ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 34358, 52)),
  )
}

val Res.string.shipment_position_finish_confirmation: StringResource by lazy {
      StringResource(
  id = "string:shipment_position_finish_confirmation",
  key = "shipment_position_finish_confirmation",
  items = setOf(ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 34411, 169)),
  )
}

val Res.string.shipment_position_finish_success: StringResource by lazy {
      StringResource(
  id = "string:shipment_position_finish_success",
  key = "shipment_position_finish_success",
  items = setOf(ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 34581, 188)),
  )
}

val Res.string.shipment_position_gis_label: StringResource by lazy {
      StringResource(
  id = "string:shipment_position_gis_label",
  key = "shipment_position_gis_label",
  items = setOf(ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 34770, 51)),
  )
}

/**
 * Approved, needs_for_approve and not_approved entries here sit in declaration order, hint then
 * name for each; for example this hint ends at 34931 inclusive and its name starts at 34933.
 */
val Res.string.shipment_position_gis_status_approved_hint: StringResource by lazy {
      StringResource(
  id = "string:shipment_position_gis_status_approved_hint",
  key = "shipment_position_gis_status_approved_hint",
  items = setOf(ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 34822, 110)),
  )
}

val Res.string.shipment_position_gis_status_approved_name: StringResource by lazy {
      StringResource(
  id = "string:shipment_position_gis_status_approved_name",
  key = "shipment_position_gis_status_approved_name",
  items = setOf(ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 34933, 66)),
  )
}

val Res.string.shipment_position_gis_status_needs_for_approve_hint: StringResource by lazy {
      StringResource(
  id = "string:shipment_position_gis_status_needs_for_approve_hint",
  key = "shipment_position_gis_status_needs_for_approve_hint",
  items = setOf(ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 35000, 171)),
  )
}

val Res.string.shipment_position_gis_status_needs_for_approve_name: StringResource by lazy {
      StringResource(
  id = "string:shipment_position_gis_status_needs_for_approve_name",
  key = "shipment_position_gis_status_needs_for_approve_name",
  items = setOf(ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 35172, 87)),
  )
}

val Res.string.shipment_position_gis_status_not_approved_hint: StringResource by lazy {
      StringResource(
  id = "string:shipment_position_gis_status_not_approved_hint",
  key = "shipment_position_gis_status_not_approved_hint",
  items = setOf(ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 35260, 162)),
  )
}

val Res.string.shipment_position_gis_status_not_approved_name: StringResource by lazy {
      StringResource(
  id = "string:shipment_position_gis_status_not_approved_name",
  key = "shipment_position_gis_status_not_approved_name",
  items = setOf(ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 35423, 78)),
  )
}

val Res.string.shipment_position_overview_action_apply: StringResource by lazy {
      StringResource(
  id = "string:shipment_position_overview_action_apply",
  key = "shipment_position_overview_action_apply",
  items = setOf(ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 35502, 71)),
  )
}

val Res.string.shipment_position_overview_action_cancel_certificates: StringResource by lazy {
      StringResource(
  id = "string:shipment_position_overview_action_cancel_certificates",
  key = "shipment_position_overview_action_cancel_certificates",
  items = setOf(ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 35574, 125)),
  )
}

val Res.string.shipment_position_overview_action_cancel_shipment: StringResource by lazy {
      StringResource(
  id = "string:shipment_position_overview_action_cancel_shipment",
  key = "shipment_position_overview_action_cancel_shipment",
  items = setOf(ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 35700, 101)),
  )
}

val Res.string.shipment_position_overview_action_confirm_in_gis: StringResource by lazy {
      StringResource(
  id = "string:shipment_position_overview_action_confirm_in_gis",
  key = "shipment_position_overview_action_confirm_in_gis",
  items = setOf(ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 35802, 100)),
  )
}

val Res.string.shipment_position_overview_action_finish: StringResource by lazy {
      StringResource(
  id = "string:shipment_position_overview_action_finish",
  key = "shipment_position_overview_action_finish",
  items = setOf(ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 35903, 112)),
  )
}

val Res.string.shipment_position_overview_action_report: StringResource by lazy {
      StringResource(
  id = "string:shipment_position_overview_action_report",
  key = "shipment_position_overview_action_report",
  items = setOf(ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 36016, 96)),
  )
}

val Res.string.shipment_position_overview_action_request_certificates: StringResource by lazy {
      StringResource(
  id = "string:shipment_position_overview_action_request_certificates",
  key = "shipment_position_overview_action_request_certificates",
  items = setOf(ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 36113, 118)),
  )
}

val Res.string.shipment_position_overview_action_reset_errors: StringResource by lazy {
      StringResource(
  id = "string:shipment_position_overview_action_reset_errors",
  key = "shipment_position_overview_action_reset_errors",
  items = setOf(ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 36232, 94)),
  )
}

val Res.string.shipment_position_overview_action_scan: StringResource by lazy {
      StringResource(
  id = "string:shipment_position_overview_action_scan",
  key = "shipment_position_overview_action_scan",
  items = setOf(ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 36327, 78)),
  )
}

/**
 * Ends at 36510 inclusive (36406 + 105 = 36511). The next stored range, 36512, is the _add
 * resource, and _update follows at 36590, both ahead of the bare bottling_dates key.
 */
val Res.string.shipment_position_overview_action_sign_driver: StringResource by lazy {
      StringResource(
  id = "string:shipment_position_overview_action_sign_driver",
  key = "shipment_position_overview_action_sign_driver",
  items = setOf(ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 36406, 105)),
  )
}

/**
 * Stored after both longer siblings: _add covers 36512 to 36588, _update covers 36590 to 36673,
 * and this entry starts at 36675 for 81 bytes, ending at 36755.
 */
val Res.string.shipment_position_overview_bottling_dates: StringResource by lazy {
      StringResource(
  id = "string:shipment_position_overview_bottling_dates",
  key = "shipment_position_overview_bottling_dates",
  items = setOf(ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 36675, 81)),
  )
}

/**
 * 36512 + 77 = 36589 exclusive; the _update item begins at 36590.
 */
val Res.string.shipment_position_overview_bottling_dates_add: StringResource by lazy {
      StringResource(
  id = "string:shipment_position_overview_bottling_dates_add",
  key = "shipment_position_overview_bottling_dates_add",
  items = setOf(ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 36512, 77)),
  )
}

/**
 * 36590 + 84 = 36674 exclusive; the bare bottling_dates entry takes over at 36675, after which
 * choose_action resumes at 36757.
 */
val Res.string.shipment_position_overview_bottling_dates_update: StringResource by lazy {
      StringResource(
  id = "string:shipment_position_overview_bottling_dates_update",
  key = "shipment_position_overview_bottling_dates_update",
  items = setOf(ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 36590, 84)),
  )
}

val Res.string.shipment_position_overview_choose_action: StringResource by lazy {
      StringResource(
  id = "string:shipment_position_overview_choose_action",
  key = "shipment_position_overview_choose_action",
  items = setOf(ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 36757, 92)),
  )
}

val Res.string.shipment_position_overview_confirmation_count: StringResource by lazy {
      StringResource(
  id = "string:shipment_position_overview_confirmation_count",
  key = "shipment_position_overview_confirmation_count",
  items = setOf(ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 36850, 81)),
  )
}

val Res.string.shipment_position_overview_counted_format: StringResource by lazy {
      StringResource(
  id = "string:shipment_position_overview_counted_format",
  key = "shipment_position_overview_counted_format",
  items = setOf(ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 36932, 69)),
  )
}

/**
 * Shortest range in this file after the plu entry, 43 bytes from 37002 to 37044 inclusive.
 */
val Res.string.shipment_position_overview_dash: StringResource by lazy {
      StringResource(
  id = "string:shipment_position_overview_dash",
  key = "shipment_position_overview_dash",
  items = setOf(ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 37002, 43)),
  )
}

val Res.string.shipment_position_overview_date_of_manufacture: StringResource by lazy {
      StringResource(
  id = "string:shipment_position_overview_date_of_manufacture",
  key = "shipment_position_overview_date_of_manufacture",
  items = setOf(ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 37046, 98)),
  )
}

val Res.string.shipment_position_overview_empty: StringResource by lazy {
      StringResource(
  id = "string:shipment_position_overview_empty",
  key = "shipment_position_overview_empty",
  items = setOf(ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 37145, 68)),
  )
}

val Res.string.shipment_position_overview_header_car_number: StringResource by lazy {
      StringResource(
  id = "string:shipment_position_overview_header_car_number",
  key = "shipment_position_overview_header_car_number",
  items = setOf(ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 37214, 64)),
  )
}

/**
 * The declaration wraps onto a second line only because of its length; the type and delegate are
 * the same as in the other properties. The range 37279 + 106 = 37385 exclusive is followed at
 * 37386 by header_counted, which is declared below header_count.
 */
val Res.string.shipment_position_overview_header_confirmed_cargo_quantity:
    StringResource by lazy {
      StringResource(
  id = "string:shipment_position_overview_header_confirmed_cargo_quantity",
  key = "shipment_position_overview_header_confirmed_cargo_quantity",
  items = setOf(ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 37279, 106)),
  )
}

/**
 * Stored after header_counted: that entry covers 37386 to 37462, and this one starts at 37464 for
 * 95 bytes, ending at 37558, before creation_time at 37560.
 */
val Res.string.shipment_position_overview_header_count: StringResource by lazy {
      StringResource(
  id = "string:shipment_position_overview_header_count",
  key = "shipment_position_overview_header_count",
  items = setOf(ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 37464, 95)),
  )
}

/**
 * "count" is a prefix of "counted", so this pair follows the same order as the other prefix pairs:
 * the longer key is stored first, from 37386 to 37462.
 */
val Res.string.shipment_position_overview_header_counted: StringResource by lazy {
      StringResource(
  id = "string:shipment_position_overview_header_counted",
  key = "shipment_position_overview_header_counted",
  items = setOf(ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 37386, 77)),
  )
}

val Res.string.shipment_position_overview_header_creation_time: StringResource by lazy {
      StringResource(
  id = "string:shipment_position_overview_header_creation_time",
  key = "shipment_position_overview_header_creation_time",
  items = setOf(ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 37560, 91)),
  )
}

val Res.string.shipment_position_overview_header_document_number: StringResource by lazy {
      StringResource(
  id = "string:shipment_position_overview_header_document_number",
  key = "shipment_position_overview_header_document_number",
  items = setOf(ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 37652, 97)),
  )
}

val Res.string.shipment_position_overview_header_driver_name: StringResource by lazy {
      StringResource(
  id = "string:shipment_position_overview_header_driver_name",
  key = "shipment_position_overview_header_driver_name",
  items = setOf(ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 37750, 85)),
  )
}

val Res.string.shipment_position_overview_header_due_date: StringResource by lazy {
      StringResource(
  id = "string:shipment_position_overview_header_due_date",
  key = "shipment_position_overview_header_due_date",
  items = setOf(ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 37836, 86)),
  )
}

val Res.string.shipment_position_overview_header_fact_cargo_quantity: StringResource by lazy {
      StringResource(
  id = "string:shipment_position_overview_header_fact_cargo_quantity",
  key = "shipment_position_overview_header_fact_cargo_quantity",
  items = setOf(ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 37923, 97)),
  )
}

val Res.string.shipment_position_overview_header_recipient_number: StringResource by lazy {
      StringResource(
  id = "string:shipment_position_overview_header_recipient_number",
  key = "shipment_position_overview_header_recipient_number",
  items = setOf(ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 38021, 102)),
  )
}

val Res.string.shipment_position_overview_header_shipment_type: StringResource by lazy {
      StringResource(
  id = "string:shipment_position_overview_header_shipment_type",
  key = "shipment_position_overview_header_shipment_type",
  items = setOf(ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 38124, 63)),
  )
}

val Res.string.shipment_position_overview_header_ttn: StringResource by lazy {
      StringResource(
  id = "string:shipment_position_overview_header_ttn",
  key = "shipment_position_overview_header_ttn",
  items = setOf(ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 38188, 53)),
  )
}

/**
 * Largest range in this file at 241 bytes, from 38242 to 38482 inclusive; the multiple_evsd_label
 * item starts at 38484.
 */
val Res.string.shipment_position_overview_multiple_evsd_hint: StringResource by lazy {
      StringResource(
  id = "string:shipment_position_overview_multiple_evsd_hint",
  key = "shipment_position_overview_multiple_evsd_hint",
  items = setOf(ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 38242, 241)),
  )
}

val Res.string.shipment_position_overview_multiple_evsd_label: StringResource by lazy {
      StringResource(
  id = "string:shipment_position_overview_multiple_evsd_label",
  key = "shipment_position_overview_multiple_evsd_label",
  items = setOf(ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 38484, 94)),
  )
}

val Res.string.shipment_position_overview_multiple_positions_hint: StringResource by lazy {
      StringResource(
  id = "string:shipment_position_overview_multiple_positions_hint",
  key = "shipment_position_overview_multiple_positions_hint",
  items = setOf(ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 38579, 198)),
  )
}

val Res.string.shipment_position_overview_multiple_positions_label: StringResource by lazy {
      StringResource(
  id = "string:shipment_position_overview_multiple_positions_label",
  key = "shipment_position_overview_multiple_positions_label",
  items = setOf(ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 38778, 87)),
  )
}

val Res.string.shipment_position_overview_name: StringResource by lazy {
      StringResource(
  id = "string:shipment_position_overview_name",
  key = "shipment_position_overview_name",
  items = setOf(ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 38866, 71)),
  )
}

/**
 * Smallest range in this file at 42 bytes, 38938 to 38979 inclusive.
 */
val Res.string.shipment_position_overview_plu: StringResource by lazy {
      StringResource(
  id = "string:shipment_position_overview_plu",
  key = "shipment_position_overview_plu",
  items = setOf(ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 38938, 42)),
  )
}

val Res.string.shipment_position_overview_quantity_of_vsd: StringResource by lazy {
      StringResource(
  id = "string:shipment_position_overview_quantity_of_vsd",
  key = "shipment_position_overview_quantity_of_vsd",
  items = setOf(ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 38981, 94)),
  )
}

val Res.string.shipment_position_overview_required_amount: StringResource by lazy {
      StringResource(
  id = "string:shipment_position_overview_required_amount",
  key = "shipment_position_overview_required_amount",
  items = setOf(ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 39076, 102)),
  )
}

/**
 * Last declared resource and the highest range here: 39179 + 160 = 39339 exclusive, so this file's
 * items reach at most byte 39338 of the strings file.
 */
val Res.string.shipment_position_overview_reset_errors_confirmation: StringResource by lazy {
      StringResource(
  id = "string:shipment_position_overview_reset_errors_confirmation",
  key = "shipment_position_overview_reset_errors_confirmation",
  items = setOf(ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 39179, 160)),
  )
}

/**
 * Fills the given map with key-to-resource pairs, using the same text as each resource's key
 * field. The opt-in annotation makes callers opt in to InternalResourceApi, and internal
 * visibility limits calls to this module. Passing each property as an argument reads it, so one
 * call runs every lazy initializer it lists; a later call reuses the cached instances.
 * MutableMap.put replaces an existing value, so a key already in the map ends up pointing at the
 * resource from this file.
 */
@InternalResourceApi
internal fun _collectCommonMainString3Resources(map: MutableMap<String, StringResource>) {
  // The key is written out as a literal rather than taken from the resource's key field, so
  // renaming a key means changing the property, its key and id fields, and this literal together.
  map.put("shipment_position_bottling_dates_header_amount",
      Res.string.shipment_position_bottling_dates_header_amount)
  map.put("shipment_position_bottling_dates_header_hint",
      Res.string.shipment_position_bottling_dates_header_hint)
  map.put("shipment_position_bottling_dates_header_required_amount",
      Res.string.shipment_position_bottling_dates_header_required_amount)
  map.put("shipment_position_bottling_dates_item_amount",
      Res.string.shipment_position_bottling_dates_item_amount)
  map.put("shipment_position_bottling_dates_item_bottling_date",
      Res.string.shipment_position_bottling_dates_item_bottling_date)
  map.put("shipment_position_bottling_dates_select_all",
      Res.string.shipment_position_bottling_dates_select_all)
  map.put("shipment_position_bottling_dates_title",
      Res.string.shipment_position_bottling_dates_title)
  // Short keys fit on one line; the split lines above differ only in wrapping, not in behaviour.
  map.put("shipment_position_cis_add", Res.string.shipment_position_cis_add)
  map.put("shipment_position_cis_mark_added", Res.string.shipment_position_cis_mark_added)
  map.put("shipment_position_cis_plu_format", Res.string.shipment_position_cis_plu_format)
  map.put("shipment_position_cis_quantity", Res.string.shipment_position_cis_quantity)
  map.put("shipment_position_cis_scan_button", Res.string.shipment_position_cis_scan_button)
  map.put("shipment_position_cis_scanned_quantity",
      Res.string.shipment_position_cis_scanned_quantity)
  map.put("shipment_position_cis_scanned_quantity_format",
      Res.string.shipment_position_cis_scanned_quantity_format)
  map.put("shipment_position_cis_status_date", Res.string.shipment_position_cis_status_date)
  map.put("shipment_position_cis_status_scan_dm",
      Res.string.shipment_position_cis_status_scan_dm)
  map.put("shipment_position_cis_status_scan_or_goods",
      Res.string.shipment_position_cis_status_scan_or_goods)
  // For the prefix pairs stored in reverse file order, such as clear_alcohol_stamp and its
  // _success sibling, the puts follow declaration order; offsets play no part in registration.
  map.put("shipment_position_clear_alcohol_set_confirmation",
      Res.string.shipment_position_clear_alcohol_set_confirmation)
  map.put("shipment_position_clear_alcohol_stamp",
      Res.string.shipment_position_clear_alcohol_stamp)
  map.put("shipment_position_clear_alcohol_stamp_success",
      Res.string.shipment_position_clear_alcohol_stamp_success)
  map.put("shipment_position_clear_cis_delete_pack_confirm",
      Res.string.shipment_position_clear_cis_delete_pack_confirm)
  map.put("shipment_position_clear_cis_delete_pack_message",
      Res.string.shipment_position_clear_cis_delete_pack_message)
  map.put("shipment_position_clear_cis_delete_pack_neglect",
      Res.string.shipment_position_clear_cis_delete_pack_neglect)
  map.put("shipment_position_clear_counted", Res.string.shipment_position_clear_counted)
  map.put("shipment_position_clear_datamatrix", Res.string.shipment_position_clear_datamatrix)
  map.put("shipment_position_clear_datamatrix_or_ean",
      Res.string.shipment_position_clear_datamatrix_or_ean)
  map.put("shipment_position_clear_delete", Res.string.shipment_position_clear_delete)
  map.put("shipment_position_clear_ean", Res.string.shipment_position_clear_ean)
  map.put("shipment_position_clear_incorrect_alcohol_barcode",
      Res.string.shipment_position_clear_incorrect_alcohol_barcode)
  map.put("shipment_position_clear_incorrect_cis_barcode",
      Res.string.shipment_position_clear_incorrect_cis_barcode)
  map.put("shipment_position_clear_mixed_dm", Res.string.shipment_position_clear_mixed_dm)
  map.put("shipment_position_clear_mixed_ean", Res.string.shipment_position_clear_mixed_ean)
  map.put("shipment_position_clear_mixed_title", Res.string.shipment_position_clear_mixed_title)
  map.put("shipment_position_clear_options_title",
      Res.string.shipment_position_clear_options_title)
  map.put("shipment_position_clear_plu_format", Res.string.shipment_position_clear_plu_format)
  map.put("shipment_position_clear_position", Res.string.shipment_position_clear_position)
  map.put("shipment_position_clear_quantity_title",
      Res.string.shipment_position_clear_quantity_title)
  map.put("shipment_position_clear_quantity_to_delete",
      Res.string.shipment_position_clear_quantity_to_delete)
  map.put("shipment_position_clear_scan_action", Res.string.shipment_position_clear_scan_action)
  map.put("shipment_position_clear_scan_alcohol_title",
      Res.string.shipment_position_clear_scan_alcohol_title)
  map.put("shipment_position_clear_scan_cis_title",
      Res.string.shipment_position_clear_scan_cis_title)
  map.put("shipment_position_confirm_shipment_confirmation",
      Res.string.shipment_position_confirm_shipment_confirmation)
  // Reading count_apply here triggers its lazy build if nothing has read it yet, the same as for
  // each other entry in this function.
  map.put("shipment_position_count_apply", Res.string.shipment_position_count_apply)
  map.put("shipment_position_count_blocked_counting_gis",
      Res.string.shipment_position_count_blocked_counting_gis)
  map.put("shipment_position_count_blocked_counting_marking",
      Res.string.shipment_position_count_blocked_counting_marking)
  map.put("shipment_position_count_error_title", Res.string.shipment_position_count_error_title)
  map.put("shipment_position_count_sum", Res.string.shipment_position_count_sum)
  map.put("shipment_position_dates_apply", Res.string.shipment_position_dates_apply)
  map.put("shipment_position_dates_expiration_date",
      Res.string.shipment_position_dates_expiration_date)
  map.put("shipment_position_dates_production_date",
      Res.string.shipment_position_dates_production_date)
  map.put("shipment_position_evsd_label", Res.string.shipment_position_evsd_label)
  map.put("shipment_position_finish_confirmation",
      Res.string.shipment_position_finish_confirmation)
  map.put("shipment_position_finish_success", Res.string.shipment_position_finish_success)
  map.put("shipment_position_gis_label", Res.string.shipment_position_gis_label)
  map.put("shipment_position_gis_status_approved_hint",
      Res.string.shipment_position_gis_status_approved_hint)
  map.put("shipment_position_gis_status_approved_name",
      Res.string.shipment_position_gis_status_approved_name)
  map.put("shipment_position_gis_status_needs_for_approve_hint",
      Res.string.shipment_position_gis_status_needs_for_approve_hint)
  map.put("shipment_position_gis_status_needs_for_approve_name",
      Res.string.shipment_position_gis_status_needs_for_approve_name)
  map.put("shipment_position_gis_status_not_approved_hint",
      Res.string.shipment_position_gis_status_not_approved_hint)
  map.put("shipment_position_gis_status_not_approved_name",
      Res.string.shipment_position_gis_status_not_approved_name)
  // The overview_action entries follow; their map order carries no meaning, since lookups go by
  // key.
  map.put("shipment_position_overview_action_apply",
      Res.string.shipment_position_overview_action_apply)
  map.put("shipment_position_overview_action_cancel_certificates",
      Res.string.shipment_position_overview_action_cancel_certificates)
  map.put("shipment_position_overview_action_cancel_shipment",
      Res.string.shipment_position_overview_action_cancel_shipment)
  map.put("shipment_position_overview_action_confirm_in_gis",
      Res.string.shipment_position_overview_action_confirm_in_gis)
  map.put("shipment_position_overview_action_finish",
      Res.string.shipment_position_overview_action_finish)
  map.put("shipment_position_overview_action_report",
      Res.string.shipment_position_overview_action_report)
  map.put("shipment_position_overview_action_request_certificates",
      Res.string.shipment_position_overview_action_request_certificates)
  map.put("shipment_position_overview_action_reset_errors",
      Res.string.shipment_position_overview_action_reset_errors)
  map.put("shipment_position_overview_action_scan",
      Res.string.shipment_position_overview_action_scan)
  map.put("shipment_position_overview_action_sign_driver",
      Res.string.shipment_position_overview_action_sign_driver)
  map.put("shipment_position_overview_bottling_dates",
      Res.string.shipment_position_overview_bottling_dates)
  map.put("shipment_position_overview_bottling_dates_add",
      Res.string.shipment_position_overview_bottling_dates_add)
  map.put("shipment_position_overview_bottling_dates_update",
      Res.string.shipment_position_overview_bottling_dates_update)
  map.put("shipment_position_overview_choose_action",
      Res.string.shipment_position_overview_choose_action)
  map.put("shipment_position_overview_confirmation_count",
      Res.string.shipment_position_overview_confirmation_count)
  map.put("shipment_position_overview_counted_format",
      Res.string.shipment_position_overview_counted_format)
  map.put("shipment_position_overview_dash", Res.string.shipment_position_overview_dash)
  map.put("shipment_position_overview_date_of_manufacture",
      Res.string.shipment_position_overview_date_of_manufacture)
  map.put("shipment_position_overview_empty", Res.string.shipment_position_overview_empty)
  map.put("shipment_position_overview_header_car_number",
      Res.string.shipment_position_overview_header_car_number)
  // This put wraps because of its key length; the key still matches the wrapped declaration's key
  // field exactly.
  map.put("shipment_position_overview_header_confirmed_cargo_quantity",
      Res.string.shipment_position_overview_header_confirmed_cargo_quantity)
  map.put("shipment_position_overview_header_count",
      Res.string.shipment_position_overview_header_count)
  map.put("shipment_position_overview_header_counted",
      Res.string.shipment_position_overview_header_counted)
  map.put("shipment_position_overview_header_creation_time",
      Res.string.shipment_position_overview_header_creation_time)
  map.put("shipment_position_overview_header_document_number",
      Res.string.shipment_position_overview_header_document_number)
  map.put("shipment_position_overview_header_driver_name",
      Res.string.shipment_position_overview_header_driver_name)
  map.put("shipment_position_overview_header_due_date",
      Res.string.shipment_position_overview_header_due_date)
  map.put("shipment_position_overview_header_fact_cargo_quantity",
      Res.string.shipment_position_overview_header_fact_cargo_quantity)
  map.put("shipment_position_overview_header_recipient_number",
      Res.string.shipment_position_overview_header_recipient_number)
  map.put("shipment_position_overview_header_shipment_type",
      Res.string.shipment_position_overview_header_shipment_type)
  map.put("shipment_position_overview_header_ttn",
      Res.string.shipment_position_overview_header_ttn)
  map.put("shipment_position_overview_multiple_evsd_hint",
      Res.string.shipment_position_overview_multiple_evsd_hint)
  map.put("shipment_position_overview_multiple_evsd_label",
      Res.string.shipment_position_overview_multiple_evsd_label)
  map.put("shipment_position_overview_multiple_positions_hint",
      Res.string.shipment_position_overview_multiple_positions_hint)
  map.put("shipment_position_overview_multiple_positions_label",
      Res.string.shipment_position_overview_multiple_positions_label)
  map.put("shipment_position_overview_name", Res.string.shipment_position_overview_name)
  map.put("shipment_position_overview_plu", Res.string.shipment_position_overview_plu)
  map.put("shipment_position_overview_quantity_of_vsd",
      Res.string.shipment_position_overview_quantity_of_vsd)
  map.put("shipment_position_overview_required_amount",
      Res.string.shipment_position_overview_required_amount)
  // Final put; after it returns, the map holds the resources registered here alongside whatever
  // the caller had already stored.
  map.put("shipment_position_overview_reset_errors_confirmation",
      Res.string.shipment_position_overview_reset_errors_confirmation)
}
