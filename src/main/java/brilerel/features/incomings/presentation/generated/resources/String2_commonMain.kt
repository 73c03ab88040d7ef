/*
 * Declares a hundred string resource handles and one function that registers them by name. Each
 * handle is a lazily built StringResource with a single item. That item points at a byte range
 * inside the shared strings.commonMain.cvr file under the MD prefix, and its qualifier set is
 * empty. The registration function copies every handle into a map supplied by the caller, keyed by
 * the same text as the resource key, so a lookup by name and a direct property read give back one
 * cached object. The byte ranges run from 23425 up to 33975 with exactly one byte between
 * neighbours, but their order in the file is not the order in which they are declared here.
 */
package brilerel.features.incomings.presentation.generated.resources

import org.jetbrains.compose.resources.InternalResourceApi
import org.jetbrains.compose.resources.StringResource

/**
 * Being a private const, this prefix reaches only the items in this file. Joined with
 * values/strings.commonMain.cvr it yields
 * composeResources/brilerel.features.incomings.presentation.generated.resources/values/strings.commonMain.cvr,
 * the one path that every ResourceItem below shares.
 */
private const val MD: String = "composeResources/brilerel.features.incomings.presentation.generated.resources/"

/**
 * Adds name-to-resource pairs to the caller's map and returns nothing. It never clears the map, so
 * entries already present survive unless one of these hundred keys matches them, in which case
 * MutableMap.put overwrites the old value. Each put reads its property, which forces that
 * property's lazy initializer, so after one call every StringResource below has been built. The
 * InternalResourceApi marker on the function means callers must opt in before they can invoke it.
 */
@InternalResourceApi
internal fun _collectCommonMainString2Resources(map: MutableMap<String, StringResource>) {
  // Keys follow the same alphabetical order as the property declarations further down, for example
  // print before print_docs_select_copy_count and no_printer_selected_message before
  // not_confirmed. The order only matters if a key repeats, since the later put wins. Each key
  // text must equal the resource's key field, or name lookups and the resource's own key will
  // disagree.
  map.put("incomings_pallets_report", Res.string.incomings_pallets_report)
  map.put("incomings_pallets_save", Res.string.incomings_pallets_save)
  map.put("incomings_pallets_scan", Res.string.incomings_pallets_scan)
  // A long key wraps onto a second line here, but it is still one put call with the key first and
  // the property second.
  map.put("incomings_pallets_search_add_pallet_description",
      Res.string.incomings_pallets_search_add_pallet_description)
  map.put("incomings_pallets_search_add_pallet_title",
      Res.string.incomings_pallets_search_add_pallet_title)
  map.put("incomings_pallets_search_positions", Res.string.incomings_pallets_search_positions)
  map.put("incomings_pallets_stamp", Res.string.incomings_pallets_stamp)
  map.put("incomings_pallets_title", Res.string.incomings_pallets_title)
  map.put("incomings_pallets_transport_violation", Res.string.incomings_pallets_transport_violation)
  map.put("incomings_pallets_violations", Res.string.incomings_pallets_violations)
  map.put("incomings_pallets_violations_no", Res.string.incomings_pallets_violations_no)
  map.put("incomings_pallets_violations_yes", Res.string.incomings_pallets_violations_yes)
  map.put("incomings_positions_header_alcohol_label",
      Res.string.incomings_positions_header_alcohol_label)
  map.put("incomings_positions_header_evsd_return_label",
      Res.string.incomings_positions_header_evsd_return_label)
  map.put("incomings_positions_header_item_egais_label",
      Res.string.incomings_positions_header_item_egais_label)
  map.put("incomings_positions_header_vsd_label", Res.string.incomings_positions_header_vsd_label)
  map.put("incomings_positions_header_waybill_etn_label",
      Res.string.incomings_positions_header_waybill_etn_label)
  map.put("incomings_positions_header_waybill_upd_label",
      Res.string.incomings_positions_header_waybill_upd_label)
  map.put("incomings_positions_sort_article", Res.string.incomings_positions_sort_article)
  map.put("incomings_positions_sort_completeness", Res.string.incomings_positions_sort_completeness)
  map.put("incomings_positions_sort_date", Res.string.incomings_positions_sort_date)
  map.put("incomings_sort_apply", Res.string.incomings_sort_apply)
  map.put("incomings_sort_group_by_date", Res.string.incomings_sort_group_by_date)
  map.put("incomings_sort_order_asc", Res.string.incomings_sort_order_asc)
  map.put("incomings_sort_order_desc", Res.string.incomings_sort_order_desc)
  map.put("incomings_sort_short_alcohol", Res.string.incomings_sort_short_alcohol)
  map.put("incomings_sort_short_disagreement_acts",
      Res.string.incomings_sort_short_disagreement_acts)
  map.put("incomings_sort_short_release_date", Res.string.incomings_sort_short_release_date)
  map.put("incomings_sort_short_status", Res.string.incomings_sort_short_status)
  map.put("incomings_sort_short_supplier_name", Res.string.incomings_sort_short_supplier_name)
  map.put("incomings_sort_short_supply_date", Res.string.incomings_sort_short_supply_date)
  map.put("incomings_sort_short_ttn_date", Res.string.incomings_sort_short_ttn_date)
  map.put("incomings_transport_violations_dialog_close",
      Res.string.incomings_transport_violations_dialog_close)
  map.put("incomings_transport_violations_header_id_route",
      Res.string.incomings_transport_violations_header_id_route)
  map.put("incomings_transport_violations_header_vehicle_number",
      Res.string.incomings_transport_violations_header_vehicle_number)
  map.put("incomings_transport_violations_header_way_bill_number",
      Res.string.incomings_transport_violations_header_way_bill_number)
  map.put("incomings_transport_violations_informed",
      Res.string.incomings_transport_violations_informed)
  map.put("incomings_transport_violations_list_title",
      Res.string.incomings_transport_violations_list_title)
  map.put("incomings_transport_violations_title", Res.string.incomings_transport_violations_title)
  map.put("incomings_type_dc", Res.string.incomings_type_dc)
  map.put("incomings_type_or", Res.string.incomings_type_or)
  map.put("incomings_type_sh", Res.string.incomings_type_sh)
  map.put("incomings_vsd_type_accident_hint", Res.string.incomings_vsd_type_accident_hint)
  map.put("incomings_vsd_type_error_hint", Res.string.incomings_vsd_type_error_hint)
  map.put("incomings_vsd_type_manual_hint", Res.string.incomings_vsd_type_manual_hint)
  map.put("incomings_vsd_type_no_hint", Res.string.incomings_vsd_type_no_hint)
  map.put("incomings_vsd_type_progress_hint", Res.string.incomings_vsd_type_progress_hint)
  map.put("incomings_vsd_type_yes_hint", Res.string.incomings_vsd_type_yes_hint)
  // Keys from here on drop the incomings_ prefix yet are registered the same way. The map makes no
  // distinction by prefix, so any two keys that differ only after it stay distinct entries.
  map.put("no_affordances_for_edit", Res.string.no_affordances_for_edit)
  map.put("no_printer_selected_message", Res.string.no_printer_selected_message)
  map.put("not_confirmed", Res.string.not_confirmed)
  map.put("plu_exceed_error", Res.string.plu_exceed_error)
  map.put("plu_id_format", Res.string.plu_id_format)
  map.put("print", Res.string.print)
  map.put("print_docs_select_copy_count", Res.string.print_docs_select_copy_count)
  map.put("print_docs_select_title", Res.string.print_docs_select_title)
  map.put("print_success_message", Res.string.print_success_message)
  map.put("range", Res.string.range)
  // From this point the keys begin with receipt_. The last put,
  // receipt_positions_cannot_be_cleared_continue, ends the set at one hundred entries, matching
  // the one hundred property declarations.
  map.put("receipt_document_apply_confirmation", Res.string.receipt_document_apply_confirmation)
  map.put("receipt_etrn_packing_unit_count", Res.string.receipt_etrn_packing_unit_count)
  map.put("receipt_external_confirm_evsd_already_bound",
      Res.string.receipt_external_confirm_evsd_already_bound)
  map.put("receipt_external_document_certificates_request_unavailable",
      Res.string.receipt_external_document_certificates_request_unavailable)
  map.put("receipt_external_document_certificates_requested",
      Res.string.receipt_external_document_certificates_requested)
  map.put("receipt_external_hard_vsd_release", Res.string.receipt_external_hard_vsd_release)
  map.put("receipt_external_release_warning_dialog_message",
      Res.string.receipt_external_release_warning_dialog_message)
  map.put("receipt_external_weak_vsd_release", Res.string.receipt_external_weak_vsd_release)
  map.put("receipt_internal_dialog_apply", Res.string.receipt_internal_dialog_apply)
  map.put("receipt_internal_dialog_correction", Res.string.receipt_internal_dialog_correction)
  map.put("receipt_internal_dialog_count_by_vsd", Res.string.receipt_internal_dialog_count_by_vsd)
  map.put("receipt_internal_dialog_counted", Res.string.receipt_internal_dialog_counted)
  map.put("receipt_internal_dialog_counted_kg_error",
      Res.string.receipt_internal_dialog_counted_kg_error)
  map.put("receipt_internal_dialog_counted_st_up_error",
      Res.string.receipt_internal_dialog_counted_st_up_error)
  map.put("receipt_internal_dialog_ordered", Res.string.receipt_internal_dialog_ordered)
  map.put("receipt_internal_dialog_received", Res.string.receipt_internal_dialog_received)
  map.put("receipt_internal_document_apply_confirmation",
      Res.string.receipt_internal_document_apply_confirmation)
  map.put("receipt_internal_document_filter_was_reset_message",
      Res.string.receipt_internal_document_filter_was_reset_message)
  map.put("receipt_pallet_position_update_unavailable",
      Res.string.receipt_pallet_position_update_unavailable)
  map.put("receipt_pallets_header_status_unknown",
      Res.string.receipt_pallets_header_status_unknown)
  map.put("receipt_pallets_header_status_verified",
      Res.string.receipt_pallets_header_status_verified)
  map.put("receipt_position_boxes", Res.string.receipt_position_boxes)
  map.put("receipt_position_count_by_vsd", Res.string.receipt_position_count_by_vsd)
  map.put("receipt_position_counted", Res.string.receipt_position_counted)
  map.put("receipt_position_item_amount", Res.string.receipt_position_item_amount)
  map.put("receipt_position_item_evsd_return_calculated",
      Res.string.receipt_position_item_evsd_return_calculated)
  map.put("receipt_position_item_evsd_return_reason",
      Res.string.receipt_position_item_evsd_return_reason)
  map.put("receipt_position_item_shelf_life", Res.string.receipt_position_item_shelf_life)
  map.put("receipt_position_item_unlimited_shelf_life",
      Res.string.receipt_position_item_unlimited_shelf_life)
  map.put("receipt_position_markable_label", Res.string.receipt_position_markable_label)
  map.put("receipt_position_markable_lable_hint", Res.string.receipt_position_markable_lable_hint)
  map.put("receipt_position_order", Res.string.receipt_position_order)
  map.put("receipt_position_ordered_amount", Res.string.receipt_position_ordered_amount)
  map.put("receipt_position_plu", Res.string.receipt_position_plu)
  map.put("receipt_position_plu_hint", Res.string.receipt_position_plu_hint)
  map.put("receipt_position_search_by_evsd", Res.string.receipt_position_search_by_evsd)
  map.put("receipt_position_shelf_life", Res.string.receipt_position_shelf_life)
  map.put("receipt_positions_add_excise_incorrect_barcode",
      Res.string.receipt_positions_add_excise_incorrect_barcode)
  map.put("receipt_positions_btn_nullify", Res.string.receipt_positions_btn_nullify)
  map.put("receipt_positions_btn_release", Res.string.receipt_positions_btn_release)
  map.put("receipt_positions_btn_scan", Res.string.receipt_positions_btn_scan)
  map.put("receipt_positions_cannot_be_cleared_continue",
      Res.string.receipt_positions_cannot_be_cleared_continue)
}

/**
 * The by lazy block runs once, on the first read, and later reads return the cached
 * StringResource. Kotlin's default lazy mode synchronizes that first run, so concurrent first
 * reads still build only one instance. The file-level OptIn lets the body use the internal
 * resource constructors without passing the opt-in requirement on to readers of the property.
 */
@kotlin.OptIn(org.jetbrains.compose.resources.InternalResourceApi::class)
internal val Res.string.incomings_pallets_report: StringResource by lazy {
  // The id is the key prefixed with string:, here string:incomings_pallets_report. The
  // ResourceItem arguments are the qualifier set, the file path, the byte offset and the byte
  // size. An empty set gives the item no locale or configuration condition, and with only one item
  // there is nothing else to choose between. Offset 23425 and size 80 cover bytes 23425 through
  // 23504, the lowest range in this file.
  org.jetbrains.compose.resources.StringResource(
  id = "string:incomings_pallets_report",
    items = setOf(
      org.jetbrains.compose.resources.ResourceItem(setOf(),
    "${MD}values/strings.commonMain.cvr",
    23425, 80),
    ),
    key = "incomings_pallets_report",
  )
}

/**
 * Starts at 23506, which is 23425 + 80 + 1, so one byte separates it from the report range. With
 * size 54 it covers 23506 through 23559.
 */
@kotlin.OptIn(org.jetbrains.compose.resources.InternalResourceApi::class)
internal val Res.string.incomings_pallets_save: StringResource by lazy {
  org.jetbrains.compose.resources.StringResource(
  id = "string:incomings_pallets_save",
    items = setOf(
      org.jetbrains.compose.resources.ResourceItem(setOf(),
    "${MD}values/strings.commonMain.cvr",
    23506, 54),
    ),
    key = "incomings_pallets_save",
  )
}

/**
 * Offset 23561 is the save range's end plus one, 23506 + 54 + 1. With size 62 it covers bytes
 * 23561 through 23622.
 */
@kotlin.OptIn(org.jetbrains.compose.resources.InternalResourceApi::class)
internal val Res.string.incomings_pallets_scan: StringResource by lazy {
  org.jetbrains.compose.resources.StringResource(
  id = "string:incomings_pallets_scan",
    items = setOf(
      org.jetbrains.compose.resources.ResourceItem(setOf(),
    "${MD}values/strings.commonMain.cvr",
    23561, 62),
    ),
    key = "incomings_pallets_scan",
  )
}

/**
 * Covers 23624 through 23726 (103 bytes), and the following byte 23727 is the separator before the
 * next range at 23728.
 */
@kotlin.OptIn(org.jetbrains.compose.resources.InternalResourceApi::class)
internal val Res.string.incomings_pallets_search_add_pallet_description: StringResource by lazy {
  org.jetbrains.compose.resources.StringResource(
  id = "string:incomings_pallets_search_add_pallet_description",
    items = setOf(
      org.jetbrains.compose.resources.ResourceItem(setOf(),
    "${MD}values/strings.commonMain.cvr",
    23624, 103),
    ),
    key = "incomings_pallets_search_add_pallet_description",
  )
}

/**
 * 97 bytes from 23728, ending at 23824, so the next item begins at 23824 + 2 = 23826.
 */
@kotlin.OptIn(org.jetbrains.compose.resources.InternalResourceApi::class)
internal val Res.string.incomings_pallets_search_add_pallet_title: StringResource by lazy {
  org.jetbrains.compose.resources.StringResource(
  id = "string:incomings_pallets_search_add_pallet_title",
    items = setOf(
      org.jetbrains.compose.resources.ResourceItem(setOf(),
    "${MD}values/strings.commonMain.cvr",
    23728, 97),
    ),
    key = "incomings_pallets_search_add_pallet_title",
  )
}

/**
 * 62 bytes starting at 23826 reach 23887. The stamp range then opens at 23889, again leaving one
 * byte between.
 */
@kotlin.OptIn(org.jetbrains.compose.resources.InternalResourceApi::class)
internal val Res.string.incomings_pallets_search_positions: StringResource by lazy {
  org.jetbrains.compose.resources.StringResource(
  id = "string:incomings_pallets_search_positions",
    items = setOf(
      org.jetbrains.compose.resources.ResourceItem(setOf(),
    "${MD}values/strings.commonMain.cvr",
    23826, 62),
    ),
    key = "incomings_pallets_search_positions",
  )
}

/**
 * Offset 23889 and size 47 end at 23935. Editing only the size without shifting later offsets
 * would make this range overlap or drift from the title range at 23937.
 */
@kotlin.OptIn(org.jetbrains.compose.resources.InternalResourceApi::class)
internal val Res.string.incomings_pallets_stamp: StringResource by lazy {
  org.jetbrains.compose.resources.StringResource(
  id = "string:incomings_pallets_stamp",
    items = setOf(
      org.jetbrains.compose.resources.ResourceItem(setOf(),
    "${MD}values/strings.commonMain.cvr",
    23889, 47),
    ),
    key = "incomings_pallets_stamp",
  )
}

/**
 * 83 bytes from 23937 finish at 24019, and the transport violation range follows at 24021.
 */
@kotlin.OptIn(org.jetbrains.compose.resources.InternalResourceApi::class)
internal val Res.string.incomings_pallets_title: StringResource by lazy {
  org.jetbrains.compose.resources.StringResource(
  id = "string:incomings_pallets_title",
    items = setOf(
      org.jetbrains.compose.resources.ResourceItem(setOf(),
    "${MD}values/strings.commonMain.cvr",
    23937, 83),
    ),
    key = "incomings_pallets_title",
  )
}

/**
 * Covers 24021 through 24113. In the file the next range, at 24115, belongs to
 * incomings_pallets_violations_no rather than the property declared after this one.
 */
@kotlin.OptIn(org.jetbrains.compose.resources.InternalResourceApi::class)
internal val Res.string.incomings_pallets_transport_violation: StringResource by lazy {
  org.jetbrains.compose.resources.StringResource(
  id = "string:incomings_pallets_transport_violation",
    items = setOf(
      org.jetbrains.compose.resources.ResourceItem(setOf(),
    "${MD}values/strings.commonMain.cvr",
    24021, 93),
    ),
    key = "incomings_pallets_transport_violation",
  )
}

/**
 * Declared before _no and _yes, yet its offset 24212 lies after both of them. 24163 + 48 + 1 =
 * 24212, so it sits directly behind the _yes range in the file. Its 60 bytes end at 24271.
 */
@kotlin.OptIn(org.jetbrains.compose.resources.InternalResourceApi::class)
internal val Res.string.incomings_pallets_violations: StringResource by lazy {
  org.jetbrains.compose.resources.StringResource(
  id = "string:incomings_pallets_violations",
    items = setOf(
      org.jetbrains.compose.resources.ResourceItem(setOf(),
    "${MD}values/strings.commonMain.cvr",
    24212, 60),
    ),
    key = "incomings_pallets_violations",
  )
}

/**
 * 24115 follows the transport violation range, since 24021 + 93 + 1 = 24115. It is 47 bytes long
 * and ends at 24161.
 */
@kotlin.OptIn(org.jetbrains.compose.resources.InternalResourceApi::class)
internal val Res.string.incomings_pallets_violations_no: StringResource by lazy {
  org.jetbrains.compose.resources.StringResource(
  id = "string:incomings_pallets_violations_no",
    items = setOf(
      org.jetbrains.compose.resources.ResourceItem(setOf(),
    "${MD}values/strings.commonMain.cvr",
    24115, 47),
    ),
    key = "incomings_pallets_violations_no",
  )
}

/**
 * Begins at 24163 = 24115 + 47 + 1. Its 48 bytes end at 24210, and the plain violations range
 * picks up at 24212.
 */
@kotlin.OptIn(org.jetbrains.compose.resources.InternalResourceApi::class)
internal val Res.string.incomings_pallets_violations_yes: StringResource by lazy {
  org.jetbrains.compose.resources.StringResource(
  id = "string:incomings_pallets_violations_yes",
    items = setOf(
      org.jetbrains.compose.resources.ResourceItem(setOf(),
    "${MD}values/strings.commonMain.cvr",
    24163, 48),
    ),
    key = "incomings_pallets_violations_yes",
  )
}

/**
 * Offset 24273 equals 24212 + 60 + 1, so the header ranges resume right after the out-of-order
 * violations entry. It spans 24273 through 24348.
 */
@kotlin.OptIn(org.jetbrains.compose.resources.InternalResourceApi::class)
internal val Res.string.incomings_positions_header_alcohol_label: StringResource by lazy {
  org.jetbrains.compose.resources.StringResource(
  id = "string:incomings_positions_header_alcohol_label",
    items = setOf(
      org.jetbrains.compose.resources.ResourceItem(setOf(),
    "${MD}values/strings.commonMain.cvr",
    24273, 76),
    ),
    key = "incomings_positions_header_alcohol_label",
  )
}

/**
 * 80 bytes from 24350 cover 24350 through 24429.
 */
@kotlin.OptIn(org.jetbrains.compose.resources.InternalResourceApi::class)
internal val Res.string.incomings_positions_header_evsd_return_label: StringResource by lazy {
  org.jetbrains.compose.resources.StringResource(
  id = "string:incomings_positions_header_evsd_return_label",
    items = setOf(
      org.jetbrains.compose.resources.ResourceItem(setOf(),
    "${MD}values/strings.commonMain.cvr",
    24350, 80),
    ),
    key = "incomings_positions_header_evsd_return_label",
  )
}

/**
 * Begins at 24431 and ends at 24497 after 67 bytes.
 */
@kotlin.OptIn(org.jetbrains.compose.resources.InternalResourceApi::class)
internal val Res.string.incomings_positions_header_item_egais_label: StringResource by lazy {
  org.jetbrains.compose.resources.StringResource(
  id = "string:incomings_positions_header_item_egais_label",
    items = setOf(
      org.jetbrains.compose.resources.ResourceItem(setOf(),
    "${MD}values/strings.commonMain.cvr",
    24431, 67),
    ),
    key = "incomings_positions_header_item_egais_label",
  )
}

/**
 * 60 bytes from 24499, last byte 24558, with the next range at 24560.
 */
@kotlin.OptIn(org.jetbrains.compose.resources.InternalResourceApi::class)
internal val Res.string.incomings_positions_header_vsd_label: StringResource by lazy {
  org.jetbrains.compose.resources.StringResource(
  id = "string:incomings_positions_header_vsd_label",
    items = setOf(
      org.jetbrains.compose.resources.ResourceItem(setOf(),
    "${MD}values/strings.commonMain.cvr",
    24499, 60),
    ),
    key = "incomings_positions_header_vsd_label",
  )
}

/**
 * One of the larger entries at 132 bytes, covering 24560 through 24691.
 */
@kotlin.OptIn(org.jetbrains.compose.resources.InternalResourceApi::class)
internal val Res.string.incomings_positions_header_waybill_etn_label: StringResource by lazy {
  org.jetbrains.compose.resources.StringResource(
  id = "string:incomings_positions_header_waybill_etn_label",
    items = setOf(
      org.jetbrains.compose.resources.ResourceItem(setOf(),
    "${MD}values/strings.commonMain.cvr",
    24560, 132),
    ),
    key = "incomings_positions_header_waybill_etn_label",
  )
}

/**
 * 144 bytes, the largest among the position headers, spanning 24693 through 24836. 24560 + 132 + 1
 * confirms the start.
 */
@kotlin.OptIn(org.jetbrains.compose.resources.InternalResourceApi::class)
internal val Res.string.incomings_positions_header_waybill_upd_label: StringResource by lazy {
  org.jetbrains.compose.resources.StringResource(
  id = "string:incomings_positions_header_waybill_upd_label",
    items = setOf(
      org.jetbrains.compose.resources.ResourceItem(setOf(),
    "${MD}values/strings.commonMain.cvr",
    24693, 144),
    ),
    key = "incomings_positions_header_waybill_upd_label",
  )
}

/**
 * 44 bytes from 24838 end at 24881, the smallest range among the incomings_positions_ entries.
 */
@kotlin.OptIn(org.jetbrains.compose.resources.InternalResourceApi::class)
internal val Res.string.incomings_positions_sort_article: StringResource by lazy {
  org.jetbrains.compose.resources.StringResource(
  id = "string:incomings_positions_sort_article",
    items = setOf(
      org.jetbrains.compose.resources.ResourceItem(setOf(),
    "${MD}values/strings.commonMain.cvr",
    24838, 44),
    ),
    key = "incomings_positions_sort_article",
  )
}

/**
 * Covers 24883 through 24979 (97 bytes), following the article range at 24838 + 44 + 1.
 */
@kotlin.OptIn(org.jetbrains.compose.resources.InternalResourceApi::class)
internal val Res.string.incomings_positions_sort_completeness: StringResource by lazy {
  org.jetbrains.compose.resources.StringResource(
  id = "string:incomings_positions_sort_completeness",
    items = setOf(
      org.jetbrains.compose.resources.ResourceItem(setOf(),
    "${MD}values/strings.commonMain.cvr",
    24883, 97),
    ),
    key = "incomings_positions_sort_completeness",
  )
}

/**
 * 113 bytes beginning at 24981 end at 25093, and the apply range starts two bytes later at 25095.
 */
@kotlin.OptIn(org.jetbrains.compose.resources.InternalResourceApi::class)
internal val Res.string.incomings_positions_sort_date: StringResource by lazy {
  org.jetbrains.compose.resources.StringResource(
  id = "string:incomings_positions_sort_date",
    items = setOf(
      org.jetbrains.compose.resources.ResourceItem(setOf(),
    "${MD}values/strings.commonMain.cvr",
    24981, 113),
    ),
    key = "incomings_positions_sort_date",
  )
}

/**
 * Offset 25095 and size 52 give bytes 25095 through 25146.
 */
@kotlin.OptIn(org.jetbrains.compose.resources.InternalResourceApi::class)
internal val Res.string.incomings_sort_apply: StringResource by lazy {
  org.jetbrains.compose.resources.StringResource(
  id = "string:incomings_sort_apply",
    items = setOf(
      org.jetbrains.compose.resources.ResourceItem(setOf(),
    "${MD}values/strings.commonMain.cvr",
    25095, 52),
    ),
    key = "incomings_sort_apply",
  )
}

/**
 * 88 bytes from 25148 end at 25235, one short of the ascending-order range at 25237.
 */
@kotlin.OptIn(org.jetbrains.compose.resources.InternalResourceApi::class)
internal val Res.string.incomings_sort_group_by_date: StringResource by lazy {
  org.jetbrains.compose.resources.StringResource(
  id = "string:incomings_sort_group_by_date",
    items = setOf(
      org.jetbrains.compose.resources.ResourceItem(setOf(),
    "${MD}values/strings.commonMain.cvr",
    25148, 88),
    ),
    key = "incomings_sort_group_by_date",
  )
}

/**
 * Covers 25237 through 25304. With size 68, 25237 + 68 + 1 = 25306 is where the descending entry
 * begins.
 */
@kotlin.OptIn(org.jetbrains.compose.resources.InternalResourceApi::class)
internal val Res.string.incomings_sort_order_asc: StringResource by lazy {
  org.jetbrains.compose.resources.StringResource(
  id = "string:incomings_sort_order_asc",
    items = setOf(
      org.jetbrains.compose.resources.ResourceItem(setOf(),
    "${MD}values/strings.commonMain.cvr",
    25237, 68),
    ),
    key = "incomings_sort_order_asc",
  )
}

/**
 * 61 bytes from 25306 end at 25366, leaving byte 25367 between this and the alcohol range.
 */
@kotlin.OptIn(org.jetbrains.compose.resources.InternalResourceApi::class)
internal val Res.string.incomings_sort_order_desc: StringResource by lazy {
  org.jetbrains.compose.resources.StringResource(
  id = "string:incomings_sort_order_desc",
    items = setOf(
      org.jetbrains.compose.resources.ResourceItem(setOf(),
    "${MD}values/strings.commonMain.cvr",
    25306, 61),
    ),
    key = "incomings_sort_order_desc",
  )
}

/**
 * Starts at 25368 and ends at 25427 after 60 bytes.
 */
@kotlin.OptIn(org.jetbrains.compose.resources.InternalResourceApi::class)
internal val Res.string.incomings_sort_short_alcohol: StringResource by lazy {
  org.jetbrains.compose.resources.StringResource(
  id = "string:incomings_sort_short_alcohol",
    items = setOf(
      org.jetbrains.compose.resources.ResourceItem(setOf(),
    "${MD}values/strings.commonMain.cvr",
    25368, 60),
    ),
    key = "incomings_sort_short_alcohol",
  )
}

/**
 * 90 bytes from 25429, last byte 25518.
 */
@kotlin.OptIn(org.jetbrains.compose.resources.InternalResourceApi::class)
internal val Res.string.incomings_sort_short_disagreement_acts: StringResource by lazy {
  org.jetbrains.compose.resources.StringResource(
  id = "string:incomings_sort_short_disagreement_acts",
    items = setOf(
      org.jetbrains.compose.resources.ResourceItem(setOf(),
    "${MD}values/strings.commonMain.cvr",
    25429, 90),
    ),
    key = "incomings_sort_short_disagreement_acts",
  )
}

/**
 * Covers 25520 through 25596 (77 bytes).
 */
@kotlin.OptIn(org.jetbrains.compose.resources.InternalResourceApi::class)
internal val Res.string.incomings_sort_short_release_date: StringResource by lazy {
  org.jetbrains.compose.resources.StringResource(
  id = "string:incomings_sort_short_release_date",
    items = setOf(
      org.jetbrains.compose.resources.ResourceItem(setOf(),
    "${MD}values/strings.commonMain.cvr",
    25520, 77),
    ),
    key = "incomings_sort_short_release_date",
  )
}

/**
 * 51 bytes starting at 25598 end at 25648.
 */
@kotlin.OptIn(org.jetbrains.compose.resources.InternalResourceApi::class)
internal val Res.string.incomings_sort_short_status: StringResource by lazy {
  org.jetbrains.compose.resources.StringResource(
  id = "string:incomings_sort_short_status",
    items = setOf(
      org.jetbrains.compose.resources.ResourceItem(setOf(),
    "${MD}values/strings.commonMain.cvr",
    25598, 51),
    ),
    key = "incomings_sort_short_status",
  )
}

/**
 * Offset 25650 = 25598 + 51 + 1. Its 66 bytes end at 25715.
 */
@kotlin.OptIn(org.jetbrains.compose.resources.InternalResourceApi::class)
internal val Res.string.incomings_sort_short_supplier_name: StringResource by lazy {
  org.jetbrains.compose.resources.StringResource(
  id = "string:incomings_sort_short_supplier_name",
    items = setOf(
      org.jetbrains.compose.resources.ResourceItem(setOf(),
    "${MD}values/strings.commonMain.cvr",
    25650, 66),
    ),
    key = "incomings_sort_short_supplier_name",
  )
}

/**
 * 76 bytes from 25717 reach 25792, and the next range sits at 25794.
 */
@kotlin.OptIn(org.jetbrains.compose.resources.InternalResourceApi::class)
internal val Res.string.incomings_sort_short_supply_date: StringResource by lazy {
  org.jetbrains.compose.resources.StringResource(
  id = "string:incomings_sort_short_supply_date",
    items = setOf(
      org.jetbrains.compose.resources.ResourceItem(setOf(),
    "${MD}values/strings.commonMain.cvr",
    25717, 76),
    ),
    key = "incomings_sort_short_supply_date",
  )
}

/**
 * Covers 25794 through 25850 (57 bytes), closing the sort entries.
 */
@kotlin.OptIn(org.jetbrains.compose.resources.InternalResourceApi::class)
internal val Res.string.incomings_sort_short_ttn_date: StringResource by lazy {
  org.jetbrains.compose.resources.StringResource(
  id = "string:incomings_sort_short_ttn_date",
    items = setOf(
      org.jetbrains.compose.resources.ResourceItem(setOf(),
    "${MD}values/strings.commonMain.cvr",
    25794, 57),
    ),
    key = "incomings_sort_short_ttn_date",
  )
}

/**
 * Opens the transport violation entries at 25852, 71 bytes through 25922.
 */
@kotlin.OptIn(org.jetbrains.compose.resources.InternalResourceApi::class)
internal val Res.string.incomings_transport_violations_dialog_close: StringResource by lazy {
  org.jetbrains.compose.resources.StringResource(
  id = "string:incomings_transport_violations_dialog_close",
    items = setOf(
      org.jetbrains.compose.resources.ResourceItem(setOf(),
    "${MD}values/strings.commonMain.cvr",
    25852, 71),
    ),
    key = "incomings_transport_violations_dialog_close",
  )
}

/**
 * 82 bytes from 25924 finish at 26005.
 */
@kotlin.OptIn(org.jetbrains.compose.resources.InternalResourceApi::class)
internal val Res.string.incomings_transport_violations_header_id_route: StringResource by lazy {
  org.jetbrains.compose.resources.StringResource(
  id = "string:incomings_transport_violations_header_id_route",
    items = setOf(
      org.jetbrains.compose.resources.ResourceItem(setOf(),
    "${MD}values/strings.commonMain.cvr",
    25924, 82),
    ),
    key = "incomings_transport_violations_header_id_route",
  )
}

/**
 * 104 bytes, 26007 through 26110. 25924 + 82 + 1 = 26007 confirms the start.
 */
@kotlin.OptIn(org.jetbrains.compose.resources.InternalResourceApi::class)
internal val Res.string.incomings_transport_violations_header_vehicle_number: StringResource by lazy {
  org.jetbrains.compose.resources.StringResource(
  id = "string:incomings_transport_violations_header_vehicle_number",
    items = setOf(
      org.jetbrains.compose.resources.ResourceItem(setOf(),
    "${MD}values/strings.commonMain.cvr",
    26007, 104),
    ),
    key = "incomings_transport_violations_header_vehicle_number",
  )
}

/**
 * Starts at 26112 and ends at 26180 after 69 bytes.
 */
@kotlin.OptIn(org.jetbrains.compose.resources.InternalResourceApi::class)
internal val Res.string.incomings_transport_violations_header_way_bill_number: StringResource by lazy {
  org.jetbrains.compose.resources.StringResource(
  id = "string:incomings_transport_violations_header_way_bill_number",
    items = setOf(
      org.jetbrains.compose.resources.ResourceItem(setOf(),
    "${MD}values/strings.commonMain.cvr",
    26112, 69),
    ),
    key = "incomings_transport_violations_header_way_bill_number",
  )
}

/**
 * 75 bytes from 26182, last byte 26256.
 */
@kotlin.OptIn(org.jetbrains.compose.resources.InternalResourceApi::class)
internal val Res.string.incomings_transport_violations_informed: StringResource by lazy {
  org.jetbrains.compose.resources.StringResource(
  id = "string:incomings_transport_violations_informed",
    items = setOf(
      org.jetbrains.compose.resources.ResourceItem(setOf(),
    "${MD}values/strings.commonMain.cvr",
    26182, 75),
    ),
    key = "incomings_transport_violations_informed",
  )
}

/**
 * Covers 26258 through 26330 (73 bytes).
 */
@kotlin.OptIn(org.jetbrains.compose.resources.InternalResourceApi::class)
internal val Res.string.incomings_transport_violations_list_title: StringResource by lazy {
  org.jetbrains.compose.resources.StringResource(
  id = "string:incomings_transport_violations_list_title",
    items = setOf(
      org.jetbrains.compose.resources.ResourceItem(setOf(),
    "${MD}values/strings.commonMain.cvr",
    26258, 73),
    ),
    key = "incomings_transport_violations_list_title",
  )
}

/**
 * 92 bytes from 26332 end at 26423, and the type entries begin at 26425.
 */
@kotlin.OptIn(org.jetbrains.compose.resources.InternalResourceApi::class)
internal val Res.string.incomings_transport_violations_title: StringResource by lazy {
  org.jetbrains.compose.resources.StringResource(
  id = "string:incomings_transport_violations_title",
    items = setOf(
      org.jetbrains.compose.resources.ResourceItem(setOf(),
    "${MD}values/strings.commonMain.cvr",
    26332, 92),
    ),
    key = "incomings_transport_violations_title",
  )
}

/**
 * 33 bytes from 26425 end at 26457. The or and sh entries repeat the same 33-byte size at 26459
 * and 26493, each spaced 34 bytes apart.
 */
@kotlin.OptIn(org.jetbrains.compose.resources.InternalResourceApi::class)
internal val Res.string.incomings_type_dc: StringResource by lazy {
  org.jetbrains.compose.resources.StringResource(
  id = "string:incomings_type_dc",
    items = setOf(
      org.jetbrains.compose.resources.ResourceItem(setOf(),
    "${MD}values/strings.commonMain.cvr",
    26425, 33),
    ),
    key = "incomings_type_dc",
  )
}

/**
 * Offset 26459 is 26425 + 34, the 33-byte size plus the one-byte separator. It covers 26459
 * through 26491.
 */
@kotlin.OptIn(org.jetbrains.compose.resources.InternalResourceApi::class)
internal val Res.string.incomings_type_or: StringResource by lazy {
  org.jetbrains.compose.resources.StringResource(
  id = "string:incomings_type_or",
    items = setOf(
      org.jetbrains.compose.resources.ResourceItem(setOf(),
    "${MD}values/strings.commonMain.cvr",
    26459, 33),
    ),
    key = "incomings_type_or",
  )
}

/**
 * 26493 = 26459 + 34, and its bytes run through 26525, so the next range begins at 26527.
 */
@kotlin.OptIn(org.jetbrains.compose.resources.InternalResourceApi::class)
internal val Res.string.incomings_type_sh: StringResource by lazy {
  org.jetbrains.compose.resources.StringResource(
  id = "string:incomings_type_sh",
    items = setOf(
      org.jetbrains.compose.resources.ResourceItem(setOf(),
    "${MD}values/strings.commonMain.cvr",
    26493, 33),
    ),
    key = "incomings_type_sh",
  )
}

/**
 * 184 bytes from 26527 end at 26710. The six vsd hint entries that start here are among the
 * largest ranges in the file.
 */
@kotlin.OptIn(org.jetbrains.compose.resources.InternalResourceApi::class)
internal val Res.string.incomings_vsd_type_accident_hint: StringResource by lazy {
  org.jetbrains.compose.resources.StringResource(
  id = "string:incomings_vsd_type_accident_hint",
    items = setOf(
      org.jetbrains.compose.resources.ResourceItem(setOf(),
    "${MD}values/strings.commonMain.cvr",
    26527, 184),
    ),
    key = "incomings_vsd_type_accident_hint",
  )
}

/**
 * Covers 26712 through 26864 (153 bytes).
 */
@kotlin.OptIn(org.jetbrains.compose.resources.InternalResourceApi::class)
internal val Res.string.incomings_vsd_type_error_hint: StringResource by lazy {
  org.jetbrains.compose.resources.StringResource(
  id = "string:incomings_vsd_type_error_hint",
    items = setOf(
      org.jetbrains.compose.resources.ResourceItem(setOf(),
    "${MD}values/strings.commonMain.cvr",
    26712, 153),
    ),
    key = "incomings_vsd_type_error_hint",
  )
}

/**
 * 234 bytes from 26866, last byte 27099.
 */
@kotlin.OptIn(org.jetbrains.compose.resources.InternalResourceApi::class)
internal val Res.string.incomings_vsd_type_manual_hint: StringResource by lazy {
  org.jetbrains.compose.resources.StringResource(
  id = "string:incomings_vsd_type_manual_hint",
    items = setOf(
      org.jetbrains.compose.resources.ResourceItem(setOf(),
    "${MD}values/strings.commonMain.cvr",
    26866, 234),
    ),
    key = "incomings_vsd_type_manual_hint",
  )
}

/**
 * 378 bytes, the largest of the hint entries, spanning 27101 through 27478. 26866 + 234 + 1 =
 * 27101 confirms the start.
 */
@kotlin.OptIn(org.jetbrains.compose.resources.InternalResourceApi::class)
internal val Res.string.incomings_vsd_type_no_hint: StringResource by lazy {
  org.jetbrains.compose.resources.StringResource(
  id = "string:incomings_vsd_type_no_hint",
    items = setOf(
      org.jetbrains.compose.resources.ResourceItem(setOf(),
    "${MD}values/strings.commonMain.cvr",
    27101, 378),
    ),
    key = "incomings_vsd_type_no_hint",
  )
}

/**
 * 204 bytes starting at 27480 end at 27683.
 */
@kotlin.OptIn(org.jetbrains.compose.resources.InternalResourceApi::class)
internal val Res.string.incomings_vsd_type_progress_hint: StringResource by lazy {
  org.jetbrains.compose.resources.StringResource(
  id = "string:incomings_vsd_type_progress_hint",
    items = setOf(
      org.jetbrains.compose.resources.ResourceItem(setOf(),
    "${MD}values/strings.commonMain.cvr",
    27480, 204),
    ),
    key = "incomings_vsd_type_progress_hint",
  )
}

/**
 * Covers 27685 through 27951 (267 bytes), and the next range follows at 27953.
 */
@kotlin.OptIn(org.jetbrains.compose.resources.InternalResourceApi::class)
internal val Res.string.incomings_vsd_type_yes_hint: StringResource by lazy {
  org.jetbrains.compose.resources.StringResource(
  id = "string:incomings_vsd_type_yes_hint",
    items = setOf(
      org.jetbrains.compose.resources.ResourceItem(setOf(),
    "${MD}values/strings.commonMain.cvr",
    27685, 267),
    ),
    key = "incomings_vsd_type_yes_hint",
  )
}

/**
 * 115 bytes from 27953 end at 28067.
 */
@kotlin.OptIn(org.jetbrains.compose.resources.InternalResourceApi::class)
internal val Res.string.no_affordances_for_edit: StringResource by lazy {
  org.jetbrains.compose.resources.StringResource(
  id = "string:no_affordances_for_edit",
    items = setOf(
      org.jetbrains.compose.resources.ResourceItem(setOf(),
    "${MD}values/strings.commonMain.cvr",
    27953, 115),
    ),
    key = "no_affordances_for_edit",
  )
}

/**
 * Begins at 28069 = 27953 + 115 + 1 and spans 131 bytes through 28199.
 */
@kotlin.OptIn(org.jetbrains.compose.resources.InternalResourceApi::class)
internal val Res.string.no_printer_selected_message: StringResource by lazy {
  org.jetbrains.compose.resources.StringResource(
  id = "string:no_printer_selected_message",
    items = setOf(
      org.jetbrains.compose.resources.ResourceItem(setOf(),
    "${MD}values/strings.commonMain.cvr",
    28069, 131),
    ),
    key = "no_printer_selected_message",
  )
}

/**
 * 61 bytes from 28201, last byte 28261.
 */
@kotlin.OptIn(org.jetbrains.compose.resources.InternalResourceApi::class)
internal val Res.string.not_confirmed: StringResource by lazy {
  org.jetbrains.compose.resources.StringResource(
  id = "string:not_confirmed",
    items = setOf(
      org.jetbrains.compose.resources.ResourceItem(setOf(),
    "${MD}values/strings.commonMain.cvr",
    28201, 61),
    ),
    key = "not_confirmed",
  )
}

/**
 * Covers 28263 through 28442 (180 bytes).
 */
@kotlin.OptIn(org.jetbrains.compose.resources.InternalResourceApi::class)
internal val Res.string.plu_exceed_error: StringResource by lazy {
  org.jetbrains.compose.resources.StringResource(
  id = "string:plu_exceed_error",
    items = setOf(
      org.jetbrains.compose.resources.ResourceItem(setOf(),
    "${MD}values/strings.commonMain.cvr",
    28263, 180),
    ),
    key = "plu_exceed_error",
  )
}

/**
 * 33 bytes from 28444 end at 28476. The next range in the file, at 28478, belongs to
 * print_docs_select_copy_count and not to print, which is declared next.
 */
@kotlin.OptIn(org.jetbrains.compose.resources.InternalResourceApi::class)
internal val Res.string.plu_id_format: StringResource by lazy {
  org.jetbrains.compose.resources.StringResource(
  id = "string:plu_id_format",
    items = setOf(
      org.jetbrains.compose.resources.ResourceItem(setOf(),
    "${MD}values/strings.commonMain.cvr",
    28444, 33),
    ),
    key = "plu_id_format",
  )
}

/**
 * Declared right after plu_id_format, but its offset 28809 comes after the three print_docs and
 * print_success ranges. 28667 + 141 + 1 = 28809. Its 29 bytes, the smallest range here, end at
 * 28837.
 */
@kotlin.OptIn(org.jetbrains.compose.resources.InternalResourceApi::class)
internal val Res.string.print: StringResource by lazy {
  org.jetbrains.compose.resources.StringResource(
  id = "string:print",
    items = setOf(
      org.jetbrains.compose.resources.ResourceItem(setOf(),
    "${MD}values/strings.commonMain.cvr",
    28809, 29),
    ),
    key = "print",
  )
}

/**
 * 28478 = 28444 + 33 + 1, so this range directly follows plu_id_format in the file. It spans 80
 * bytes through 28557.
 */
@kotlin.OptIn(org.jetbrains.compose.resources.InternalResourceApi::class)
internal val Res.string.print_docs_select_copy_count: StringResource by lazy {
  org.jetbrains.compose.resources.StringResource(
  id = "string:print_docs_select_copy_count",
    items = setOf(
      org.jetbrains.compose.resources.ResourceItem(setOf(),
    "${MD}values/strings.commonMain.cvr",
    28478, 80),
    ),
    key = "print_docs_select_copy_count",
  )
}

/**
 * Covers 28559 through 28665 (107 bytes).
 */
@kotlin.OptIn(org.jetbrains.compose.resources.InternalResourceApi::class)
internal val Res.string.print_docs_select_title: StringResource by lazy {
  org.jetbrains.compose.resources.StringResource(
  id = "string:print_docs_select_title",
    items = setOf(
      org.jetbrains.compose.resources.ResourceItem(setOf(),
    "${MD}values/strings.commonMain.cvr",
    28559, 107),
    ),
    key = "print_docs_select_title",
  )
}

/**
 * 141 bytes from 28667 end at 28807, and print's range starts two bytes later at 28809.
 */
@kotlin.OptIn(org.jetbrains.compose.resources.InternalResourceApi::class)
internal val Res.string.print_success_message: StringResource by lazy {
  org.jetbrains.compose.resources.StringResource(
  id = "string:print_success_message",
    items = setOf(
      org.jetbrains.compose.resources.ResourceItem(setOf(),
    "${MD}values/strings.commonMain.cvr",
    28667, 141),
    ),
    key = "print_success_message",
  )
}

/**
 * Offset 28839 = 28809 + 29 + 1, placing it right behind print. It covers 33 bytes through 28871.
 */
@kotlin.OptIn(org.jetbrains.compose.resources.InternalResourceApi::class)
internal val Res.string.range: StringResource by lazy {
  org.jetbrains.compose.resources.StringResource(
  id = "string:range",
    items = setOf(
      org.jetbrains.compose.resources.ResourceItem(setOf(),
    "${MD}values/strings.commonMain.cvr",
    28839, 33),
    ),
    key = "range",
  )
}

/**
 * 143 bytes from 28873 finish at 29015.
 */
@kotlin.OptIn(org.jetbrains.compose.resources.InternalResourceApi::class)
internal val Res.string.receipt_document_apply_confirmation: StringResource by lazy {
  org.jetbrains.compose.resources.StringResource(
  id = "string:receipt_document_apply_confirmation",
    items = setOf(
      org.jetbrains.compose.resources.ResourceItem(setOf(),
    "${MD}values/strings.commonMain.cvr",
    28873, 143),
    ),
    key = "receipt_document_apply_confirmation",
  )
}

/**
 * Starts at 29017 and ends at 29131 after 115 bytes.
 */
@kotlin.OptIn(org.jetbrains.compose.resources.InternalResourceApi::class)
internal val Res.string.receipt_etrn_packing_unit_count: StringResource by lazy {
  org.jetbrains.compose.resources.StringResource(
  id = "string:receipt_etrn_packing_unit_count",
    items = setOf(
      org.jetbrains.compose.resources.ResourceItem(setOf(),
    "${MD}values/strings.commonMain.cvr",
    29017, 115),
    ),
    key = "receipt_etrn_packing_unit_count",
  )
}

/**
 * 147 bytes from 29133, last byte 29279.
 */
@kotlin.OptIn(org.jetbrains.compose.resources.InternalResourceApi::class)
internal val Res.string.receipt_external_confirm_evsd_already_bound: StringResource by lazy {
  org.jetbrains.compose.resources.StringResource(
  id = "string:receipt_external_confirm_evsd_already_bound",
    items = setOf(
      org.jetbrains.compose.resources.ResourceItem(setOf(),
    "${MD}values/strings.commonMain.cvr",
    29133, 147),
    ),
    key = "receipt_external_confirm_evsd_already_bound",
  )
}

/**
 * Covers 29281 through 29570. At 290 bytes it is among the larger entries, and 29133 + 147 + 1
 * confirms its start.
 */
@kotlin.OptIn(org.jetbrains.compose.resources.InternalResourceApi::class)
internal val Res.string.receipt_external_document_certificates_request_unavailable: StringResource by lazy {
  org.jetbrains.compose.resources.StringResource(
  id = "string:receipt_external_document_certificates_request_unavailable",
    items = setOf(
      org.jetbrains.compose.resources.ResourceItem(setOf(),
    "${MD}values/strings.commonMain.cvr",
    29281, 290),
    ),
    key = "receipt_external_document_certificates_request_unavailable",
  )
}

/**
 * 240 bytes from 29572 end at 29811.
 */
@kotlin.OptIn(org.jetbrains.compose.resources.InternalResourceApi::class)
internal val Res.string.receipt_external_document_certificates_requested: StringResource by lazy {
  org.jetbrains.compose.resources.StringResource(
  id = "string:receipt_external_document_certificates_requested",
    items = setOf(
      org.jetbrains.compose.resources.ResourceItem(setOf(),
    "${MD}values/strings.commonMain.cvr",
    29572, 240),
    ),
    key = "receipt_external_document_certificates_requested",
  )
}

/**
 * Covers 29813 through 30013 (201 bytes).
 */
@kotlin.OptIn(org.jetbrains.compose.resources.InternalResourceApi::class)
internal val Res.string.receipt_external_hard_vsd_release: StringResource by lazy {
  org.jetbrains.compose.resources.StringResource(
  id = "string:receipt_external_hard_vsd_release",
    items = setOf(
      org.jetbrains.compose.resources.ResourceItem(setOf(),
    "${MD}values/strings.commonMain.cvr",
    29813, 201),
    ),
    key = "receipt_external_hard_vsd_release",
  )
}

/**
 * The largest range in this file at 419 bytes, spanning 30015 through 30433.
 */
@kotlin.OptIn(org.jetbrains.compose.resources.InternalResourceApi::class)
internal val Res.string.receipt_external_release_warning_dialog_message: StringResource by lazy {
  org.jetbrains.compose.resources.StringResource(
  id = "string:receipt_external_release_warning_dialog_message",
    items = setOf(
      org.jetbrains.compose.resources.ResourceItem(setOf(),
    "${MD}values/strings.commonMain.cvr",
    30015, 419),
    ),
    key = "receipt_external_release_warning_dialog_message",
  )
}

/**
 * 337 bytes from 30435 end at 30771. 30015 + 419 + 1 = 30435.
 */
@kotlin.OptIn(org.jetbrains.compose.resources.InternalResourceApi::class)
internal val Res.string.receipt_external_weak_vsd_release: StringResource by lazy {
  org.jetbrains.compose.resources.StringResource(
  id = "string:receipt_external_weak_vsd_release",
    items = setOf(
      org.jetbrains.compose.resources.ResourceItem(setOf(),
    "${MD}values/strings.commonMain.cvr",
    30435, 337),
    ),
    key = "receipt_external_weak_vsd_release",
  )
}

/**
 * 61 bytes from 30773, last byte 30833.
 */
@kotlin.OptIn(org.jetbrains.compose.resources.InternalResourceApi::class)
internal val Res.string.receipt_internal_dialog_apply: StringResource by lazy {
  org.jetbrains.compose.resources.StringResource(
  id = "string:receipt_internal_dialog_apply",
    items = setOf(
      org.jetbrains.compose.resources.ResourceItem(setOf(),
    "${MD}values/strings.commonMain.cvr",
    30773, 61),
    ),
    key = "receipt_internal_dialog_apply",
  )
}

/**
 * Covers 30835 through 30928 (94 bytes).
 */
@kotlin.OptIn(org.jetbrains.compose.resources.InternalResourceApi::class)
internal val Res.string.receipt_internal_dialog_correction: StringResource by lazy {
  org.jetbrains.compose.resources.StringResource(
  id = "string:receipt_internal_dialog_correction",
    items = setOf(
      org.jetbrains.compose.resources.ResourceItem(setOf(),
    "${MD}values/strings.commonMain.cvr",
    30835, 94),
    ),
    key = "receipt_internal_dialog_correction",
  )
}

/**
 * 88 bytes from 30930 end at 31017. The next range in the file, at 31019, belongs to the kg error
 * entry, not to receipt_internal_dialog_counted.
 */
@kotlin.OptIn(org.jetbrains.compose.resources.InternalResourceApi::class)
internal val Res.string.receipt_internal_dialog_count_by_vsd: StringResource by lazy {
  org.jetbrains.compose.resources.StringResource(
  id = "string:receipt_internal_dialog_count_by_vsd",
    items = setOf(
      org.jetbrains.compose.resources.ResourceItem(setOf(),
    "${MD}values/strings.commonMain.cvr",
    30930, 88),
    ),
    key = "receipt_internal_dialog_count_by_vsd",
  )
}

/**
 * Declared before the two error entries but stored after them. 31236 + 211 + 1 = 31448 puts it
 * behind the st_up error range. Its 67 bytes end at 31514.
 */
@kotlin.OptIn(org.jetbrains.compose.resources.InternalResourceApi::class)
internal val Res.string.receipt_internal_dialog_counted: StringResource by lazy {
  org.jetbrains.compose.resources.StringResource(
  id = "string:receipt_internal_dialog_counted",
    items = setOf(
      org.jetbrains.compose.resources.ResourceItem(setOf(),
    "${MD}values/strings.commonMain.cvr",
    31448, 67),
    ),
    key = "receipt_internal_dialog_counted",
  )
}

/**
 * Offset 31019 = 30930 + 88 + 1, so it follows count_by_vsd directly. It spans 216 bytes through
 * 31234.
 */
@kotlin.OptIn(org.jetbrains.compose.resources.InternalResourceApi::class)
internal val Res.string.receipt_internal_dialog_counted_kg_error: StringResource by lazy {
  org.jetbrains.compose.resources.StringResource(
  id = "string:receipt_internal_dialog_counted_kg_error",
    items = setOf(
      org.jetbrains.compose.resources.ResourceItem(setOf(),
    "${MD}values/strings.commonMain.cvr",
    31019, 216),
    ),
    key = "receipt_internal_dialog_counted_kg_error",
  )
}

/**
 * Begins at 31236 = 31019 + 216 + 1 and runs 211 bytes through 31446, just before the counted
 * range at 31448.
 */
@kotlin.OptIn(org.jetbrains.compose.resources.InternalResourceApi::class)
internal val Res.string.receipt_internal_dialog_counted_st_up_error: StringResource by lazy {
  org.jetbrains.compose.resources.StringResource(
  id = "string:receipt_internal_dialog_counted_st_up_error",
    items = setOf(
      org.jetbrains.compose.resources.ResourceItem(setOf(),
    "${MD}values/strings.commonMain.cvr",
    31236, 211),
    ),
    key = "receipt_internal_dialog_counted_st_up_error",
  )
}

/**
 * 31516 = 31448 + 67 + 1, resuming after the out-of-order counted range. It covers 71 bytes
 * through 31586.
 */
@kotlin.OptIn(org.jetbrains.compose.resources.InternalResourceApi::class)
internal val Res.string.receipt_internal_dialog_ordered: StringResource by lazy {
  org.jetbrains.compose.resources.StringResource(
  id = "string:receipt_internal_dialog_ordered",
    items = setOf(
      org.jetbrains.compose.resources.ResourceItem(setOf(),
    "${MD}values/strings.commonMain.cvr",
    31516, 71),
    ),
    key = "receipt_internal_dialog_ordered",
  )
}

/**
 * 60 bytes from 31588 end at 31647.
 */
@kotlin.OptIn(org.jetbrains.compose.resources.InternalResourceApi::class)
internal val Res.string.receipt_internal_dialog_received: StringResource by lazy {
  org.jetbrains.compose.resources.StringResource(
  id = "string:receipt_internal_dialog_received",
    items = setOf(
      org.jetbrains.compose.resources.ResourceItem(setOf(),
    "${MD}values/strings.commonMain.cvr",
    31588, 60),
    ),
    key = "receipt_internal_dialog_received",
  )
}

/**
 * Covers 31649 through 31920 (272 bytes).
 */
@kotlin.OptIn(org.jetbrains.compose.resources.InternalResourceApi::class)
internal val Res.string.receipt_internal_document_apply_confirmation: StringResource by lazy {
  org.jetbrains.compose.resources.StringResource(
  id = "string:receipt_internal_document_apply_confirmation",
    items = setOf(
      org.jetbrains.compose.resources.ResourceItem(setOf(),
    "${MD}values/strings.commonMain.cvr",
    31649, 272),
    ),
    key = "receipt_internal_document_apply_confirmation",
  )
}

/**
 * 94 bytes from 31922, last byte 32015.
 */
@kotlin.OptIn(org.jetbrains.compose.resources.InternalResourceApi::class)
internal val Res.string.receipt_internal_document_filter_was_reset_message: StringResource by lazy {
  org.jetbrains.compose.resources.StringResource(
  id = "string:receipt_internal_document_filter_was_reset_message",
    items = setOf(
      org.jetbrains.compose.resources.ResourceItem(setOf(),
    "${MD}values/strings.commonMain.cvr",
    31922, 94),
    ),
    key = "receipt_internal_document_filter_was_reset_message",
  )
}

/**
 * Starts at 32017 and ends at 32146 after 130 bytes.
 */
@kotlin.OptIn(org.jetbrains.compose.resources.InternalResourceApi::class)
internal val Res.string.receipt_pallet_position_update_unavailable: StringResource by lazy {
  org.jetbrains.compose.resources.StringResource(
  id = "string:receipt_pallet_position_update_unavailable",
    items = setOf(
      org.jetbrains.compose.resources.ResourceItem(setOf(),
    "${MD}values/strings.commonMain.cvr",
    32017, 130),
    ),
    key = "receipt_pallet_position_update_unavailable",
  )
}

/**
 * 81 bytes from 32148 finish at 32228.
 */
@kotlin.OptIn(org.jetbrains.compose.resources.InternalResourceApi::class)
internal val Res.string.receipt_pallets_header_status_unknown: StringResource by lazy {
  org.jetbrains.compose.resources.StringResource(
  id = "string:receipt_pallets_header_status_unknown",
    items = setOf(
      org.jetbrains.compose.resources.ResourceItem(setOf(),
    "${MD}values/strings.commonMain.cvr",
    32148, 81),
    ),
    key = "receipt_pallets_header_status_unknown",
  )
}

/**
 * Covers 32230 through 32307 (78 bytes). 32148 + 81 + 1 = 32230.
 */
@kotlin.OptIn(org.jetbrains.compose.resources.InternalResourceApi::class)
internal val Res.string.receipt_pallets_header_status_verified: StringResource by lazy {
  org.jetbrains.compose.resources.StringResource(
  id = "string:receipt_pallets_header_status_verified",
    items = setOf(
      org.jetbrains.compose.resources.ResourceItem(setOf(),
    "${MD}values/strings.commonMain.cvr",
    32230, 78),
    ),
    key = "receipt_pallets_header_status_verified",
  )
}

/**
 * 46 bytes from 32309 end at 32354.
 */
@kotlin.OptIn(org.jetbrains.compose.resources.InternalResourceApi::class)
internal val Res.string.receipt_position_boxes: StringResource by lazy {
  org.jetbrains.compose.resources.StringResource(
  id = "string:receipt_position_boxes",
    items = setOf(
      org.jetbrains.compose.resources.ResourceItem(setOf(),
    "${MD}values/strings.commonMain.cvr",
    32309, 46),
    ),
    key = "receipt_position_boxes",
  )
}

/**
 * Begins at 32356 and spans 69 bytes through 32424.
 */
@kotlin.OptIn(org.jetbrains.compose.resources.InternalResourceApi::class)
internal val Res.string.receipt_position_count_by_vsd: StringResource by lazy {
  org.jetbrains.compose.resources.StringResource(
  id = "string:receipt_position_count_by_vsd",
    items = setOf(
      org.jetbrains.compose.resources.ResourceItem(setOf(),
    "${MD}values/strings.commonMain.cvr",
    32356, 69),
    ),
    key = "receipt_position_count_by_vsd",
  )
}

/**
 * 60 bytes from 32426, last byte 32485.
 */
@kotlin.OptIn(org.jetbrains.compose.resources.InternalResourceApi::class)
internal val Res.string.receipt_position_counted: StringResource by lazy {
  org.jetbrains.compose.resources.StringResource(
  id = "string:receipt_position_counted",
    items = setOf(
      org.jetbrains.compose.resources.ResourceItem(setOf(),
    "${MD}values/strings.commonMain.cvr",
    32426, 60),
    ),
    key = "receipt_position_counted",
  )
}

/**
 * Covers 32487 through 32570 (84 bytes).
 */
@kotlin.OptIn(org.jetbrains.compose.resources.InternalResourceApi::class)
internal val Res.string.receipt_position_item_amount: StringResource by lazy {
  org.jetbrains.compose.resources.StringResource(
  id = "string:receipt_position_item_amount",
    items = setOf(
      org.jetbrains.compose.resources.ResourceItem(setOf(),
    "${MD}values/strings.commonMain.cvr",
    32487, 84),
    ),
    key = "receipt_position_item_amount",
  )
}

/**
 * 76 bytes from 32572 end at 32647.
 */
@kotlin.OptIn(org.jetbrains.compose.resources.InternalResourceApi::class)
internal val Res.string.receipt_position_item_evsd_return_calculated: StringResource by lazy {
  org.jetbrains.compose.resources.StringResource(
  id = "string:receipt_position_item_evsd_return_calculated",
    items = setOf(
      org.jetbrains.compose.resources.ResourceItem(setOf(),
    "${MD}values/strings.commonMain.cvr",
    32572, 76),
    ),
    key = "receipt_position_item_evsd_return_calculated",
  )
}

/**
 * 92 bytes from 32649 reach 32740, and the next range starts at 32742.
 */
@kotlin.OptIn(org.jetbrains.compose.resources.InternalResourceApi::class)
internal val Res.string.receipt_position_item_evsd_return_reason: StringResource by lazy {
  org.jetbrains.compose.resources.StringResource(
  id = "string:receipt_position_item_evsd_return_reason",
    items = setOf(
      org.jetbrains.compose.resources.ResourceItem(setOf(),
    "${MD}values/strings.commonMain.cvr",
    32649, 92),
    ),
    key = "receipt_position_item_evsd_return_reason",
  )
}

/**
 * Covers 32742 through 32817 (76 bytes).
 */
@kotlin.OptIn(org.jetbrains.compose.resources.InternalResourceApi::class)
internal val Res.string.receipt_position_item_shelf_life: StringResource by lazy {
  org.jetbrains.compose.resources.StringResource(
  id = "string:receipt_position_item_shelf_life",
    items = setOf(
      org.jetbrains.compose.resources.ResourceItem(setOf(),
    "${MD}values/strings.commonMain.cvr",
    32742, 76),
    ),
    key = "receipt_position_item_shelf_life",
  )
}

/**
 * 86 bytes from 32819, last byte 32904.
 */
@kotlin.OptIn(org.jetbrains.compose.resources.InternalResourceApi::class)
internal val Res.string.receipt_position_item_unlimited_shelf_life: StringResource by lazy {
  org.jetbrains.compose.resources.StringResource(
  id = "string:receipt_position_item_unlimited_shelf_life",
    items = setOf(
      org.jetbrains.compose.resources.ResourceItem(setOf(),
    "${MD}values/strings.commonMain.cvr",
    32819, 86),
    ),
    key = "receipt_position_item_unlimited_shelf_life",
  )
}

/**
 * 47 bytes from 32906 end at 32952.
 */
@kotlin.OptIn(org.jetbrains.compose.resources.InternalResourceApi::class)
internal val Res.string.receipt_position_markable_label: StringResource by lazy {
  org.jetbrains.compose.resources.StringResource(
  id = "string:receipt_position_markable_label",
    items = setOf(
      org.jetbrains.compose.resources.ResourceItem(setOf(),
    "${MD}values/strings.commonMain.cvr",
    32906, 47),
    ),
    key = "receipt_position_markable_label",
  )
}

/**
 * Covers 32954 through 33049. The next range, at 33051, is receipt_position_ordered_amount, not
 * receipt_position_order, which is declared next.
 */
@kotlin.OptIn(org.jetbrains.compose.resources.InternalResourceApi::class)
internal val Res.string.receipt_position_markable_lable_hint: StringResource by lazy {
  org.jetbrains.compose.resources.StringResource(
  id = "string:receipt_position_markable_lable_hint",
    items = setOf(
      org.jetbrains.compose.resources.ResourceItem(setOf(),
    "${MD}values/strings.commonMain.cvr",
    32954, 96),
    ),
    key = "receipt_position_markable_lable_hint",
  )
}

/**
 * Declared before ordered_amount, but 33051 + 75 + 1 = 33127 places it after that range. Its 46
 * bytes end at 33172, and 33174 then holds plu_hint.
 */
@kotlin.OptIn(org.jetbrains.compose.resources.InternalResourceApi::class)
internal val Res.string.receipt_position_order: StringResource by lazy {
  org.jetbrains.compose.resources.StringResource(
  id = "string:receipt_position_order",
    items = setOf(
      org.jetbrains.compose.resources.ResourceItem(setOf(),
    "${MD}values/strings.commonMain.cvr",
    33127, 46),
    ),
    key = "receipt_position_order",
  )
}

/**
 * 33051 = 32954 + 96 + 1, directly after the markable hint. It spans 75 bytes through 33125.
 */
@kotlin.OptIn(org.jetbrains.compose.resources.InternalResourceApi::class)
internal val Res.string.receipt_position_ordered_amount: StringResource by lazy {
  org.jetbrains.compose.resources.StringResource(
  id = "string:receipt_position_ordered_amount",
    items = setOf(
      org.jetbrains.compose.resources.ResourceItem(setOf(),
    "${MD}values/strings.commonMain.cvr",
    33051, 75),
    ),
    key = "receipt_position_ordered_amount",
  )
}

/**
 * The key plu sorts before plu_hint, but the plu range comes second in the file. 33174 + 37 + 1 =
 * 33212, and its 40 bytes end at 33251.
 */
@kotlin.OptIn(org.jetbrains.compose.resources.InternalResourceApi::class)
internal val Res.string.receipt_position_plu: StringResource by lazy {
  org.jetbrains.compose.resources.StringResource(
  id = "string:receipt_position_plu",
    items = setOf(
      org.jetbrains.compose.resources.ResourceItem(setOf(),
    "${MD}values/strings.commonMain.cvr",
    33212, 40),
    ),
    key = "receipt_position_plu",
  )
}

/**
 * 33174 = 33127 + 46 + 1, right after the order range. It spans 37 bytes through 33210.
 */
@kotlin.OptIn(org.jetbrains.compose.resources.InternalResourceApi::class)
internal val Res.string.receipt_position_plu_hint: StringResource by lazy {
  org.jetbrains.compose.resources.StringResource(
  id = "string:receipt_position_plu_hint",
    items = setOf(
      org.jetbrains.compose.resources.ResourceItem(setOf(),
    "${MD}values/strings.commonMain.cvr",
    33174, 37),
    ),
    key = "receipt_position_plu_hint",
  )
}

/**
 * 33253 = 33212 + 40 + 1, back in declaration order after the plu pair. It covers 67 bytes through
 * 33319.
 */
@kotlin.OptIn(org.jetbrains.compose.resources.InternalResourceApi::class)
internal val Res.string.receipt_position_search_by_evsd: StringResource by lazy {
  org.jetbrains.compose.resources.StringResource(
  id = "string:receipt_position_search_by_evsd",
    items = setOf(
      org.jetbrains.compose.resources.ResourceItem(setOf(),
    "${MD}values/strings.commonMain.cvr",
    33253, 67),
    ),
    key = "receipt_position_search_by_evsd",
  )
}

/**
 * 71 bytes from 33321 end at 33391.
 */
@kotlin.OptIn(org.jetbrains.compose.resources.InternalResourceApi::class)
internal val Res.string.receipt_position_shelf_life: StringResource by lazy {
  org.jetbrains.compose.resources.StringResource(
  id = "string:receipt_position_shelf_life",
    items = setOf(
      org.jetbrains.compose.resources.ResourceItem(setOf(),
    "${MD}values/strings.commonMain.cvr",
    33321, 71),
    ),
    key = "receipt_position_shelf_life",
  )
}

/**
 * Covers 33393 through 33586 (194 bytes).
 */
@kotlin.OptIn(org.jetbrains.compose.resources.InternalResourceApi::class)
internal val Res.string.receipt_positions_add_excise_incorrect_barcode: StringResource by lazy {
  org.jetbrains.compose.resources.StringResource(
  id = "string:receipt_positions_add_excise_incorrect_barcode",
    items = setOf(
      org.jetbrains.compose.resources.ResourceItem(setOf(),
    "${MD}values/strings.commonMain.cvr",
    33393, 194),
    ),
    key = "receipt_positions_add_excise_incorrect_barcode",
  )
}

/**
 * 61 bytes from 33588, last byte 33648.
 */
@kotlin.OptIn(org.jetbrains.compose.resources.InternalResourceApi::class)
internal val Res.string.receipt_positions_btn_nullify: StringResource by lazy {
  org.jetbrains.compose.resources.StringResource(
  id = "string:receipt_positions_btn_nullify",
    items = setOf(
      org.jetbrains.compose.resources.ResourceItem(setOf(),
    "${MD}values/strings.commonMain.cvr",
    33588, 61),
    ),
    key = "receipt_positions_btn_nullify",
  )
}

/**
 * Same 61-byte size as the entry above, starting 62 bytes later at 33650 and ending at 33710.
 */
@kotlin.OptIn(org.jetbrains.compose.resources.InternalResourceApi::class)
internal val Res.string.receipt_positions_btn_release: StringResource by lazy {
  org.jetbrains.compose.resources.StringResource(
  id = "string:receipt_positions_btn_release",
    items = setOf(
      org.jetbrains.compose.resources.ResourceItem(setOf(),
    "${MD}values/strings.commonMain.cvr",
    33650, 61),
    ),
    key = "receipt_positions_btn_release",
  )
}

/**
 * Covers 33712 through 33777 (66 bytes).
 */
@kotlin.OptIn(org.jetbrains.compose.resources.InternalResourceApi::class)
internal val Res.string.receipt_positions_btn_scan: StringResource by lazy {
  org.jetbrains.compose.resources.StringResource(
  id = "string:receipt_positions_btn_scan",
    items = setOf(
      org.jetbrains.compose.resources.ResourceItem(setOf(),
    "${MD}values/strings.commonMain.cvr",
    33712, 66),
    ),
    key = "receipt_positions_btn_scan",
  )
}

/**
 * The highest range in this file, 196 bytes from 33779 through 33974. Across all hundred entries
 * the ranges span 23425 to 33974.
 */
@kotlin.OptIn(org.jetbrains.compose.resources.InternalResourceApi::class)
internal val Res.string.receipt_positions_cannot_be_cleared_continue: StringResource by lazy {
  org.jetbrains.compose.resources.StringResource(
  id = "string:receipt_positions_cannot_be_cleared_continue",
    items = setOf(
      org.jetbrains.compose.resources.ResourceItem(setOf(),
    "${MD}values/strings.commonMain.cvr",
    33779, 196),
    ),
    key = "receipt_positions_cannot_be_cleared_continue",
  )
}
