/*
 * Declares lazily built string resource handles for the request-mark presentation screens, plus
 * one function that registers them by key. Each extension property on Res.string wraps one
 * StringResource whose single ResourceItem points into the shared strings.commonMain.cvr file
 * under the MD prefix, giving a byte offset and a byte length for that entry. Nothing is read from
 * the file here; a handle only records where its text lives. _collectCommonMainString0Resources
 * reads every property, which forces each lazy initializer, and stores the handles in a caller's
 * map under their bare keys. The file-level opt-in lets these declarations use InternalResourceApi
 * types without marking each one.
 */
@file:OptIn(InternalResourceApi::class)

package brilerel.features.processes.requestmark.presentation.generated.resources

import org.jetbrains.compose.resources.InternalResourceApi
import org.jetbrains.compose.resources.ResourceItem
import org.jetbrains.compose.resources.StringResource

/**
 * Common path prefix for every ResourceItem below: the composeResources folder, then this package
 * name, then a trailing slash. With it, "${MD}values/strings.commonMain.cvr" becomes
 * composeResources/brilerel.features.processes.requestmark.presentation.generated.resources/values/strings.commonMain.cvr.
 * The trailing slash is needed because every suffix starts directly with "values". Changing this
 * constant moves all handles at once, since none of them spells out the folder itself.
 */
private const val MD: String = "composeResources/brilerel.features.processes.requestmark.presentation.generated.resources/"

/**
 * by lazy defers building the StringResource until the property is first read, and Kotlin's
 * default synchronized mode builds it only once even when first reads happen concurrently. The
 * first argument is the id, "string:" plus the key. The second is the bare key, which must match
 * both the property name and the key used in the registration function at the end. A rename has to
 * change all of these together.
 */
internal val Res.string.excise_mark_kind_new: StringResource by lazy {
      // The empty qualifier set makes this item the default variant, with no locale or other
      // qualifier. It is also the only item, so no alternative variant is declared here. The two
      // numbers are the byte offset and byte length inside the .cvr file. This entry covers bytes
      // 10 through 53, since 10 + 44 = 54 is the first byte past it.
      StringResource("string:excise_mark_kind_new", "excise_mark_kind_new", setOf(
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 10, 44),
      ))
    }

/**
 * Entries are packed back to back with exactly one byte between them. The previous entry ends
 * before 54 and this one starts at 55; 55 + 44 = 99 leaves byte 99 free, and the next entry begins
 * at 100. If any text in the file changes length, every later offset here must shift by the same
 * amount. Otherwise later handles would read the wrong bytes.
 */
internal val Res.string.excise_mark_kind_old: StringResource by lazy {
      StringResource("string:excise_mark_kind_old", "excise_mark_kind_old", setOf(
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 55, 44),
      ))
    }

/**
 * This key, filter_clear, is separate from rm_filter_clear further down. The two point at
 * different ranges, bytes 100..143 and 1926..1972. Each must be resolved through its own handle;
 * one cannot stand in for the other.
 */
internal val Res.string.filter_clear: StringResource by lazy {
      StringResource("string:filter_clear", "filter_clear", setOf(
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 100, 44),
      ))
    }

/**
 * Sizes vary from entry to entry, but the start of the next entry is still previous offset plus
 * size plus one. Here that is 145 + 68 + 1 = 214, the offset of rm_creation_apply. Ordered by
 * offset, every entry in this file passes that check, from 10 up to the last range ending at byte
 * 5042.
 */
internal val Res.string.rm_actions_title: StringResource by lazy {
      StringResource("string:rm_actions_title", "rm_actions_title", setOf(
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 145, 68),
      ))
    }

internal val Res.string.rm_creation_apply: StringResource by lazy {
      StringResource("string:rm_creation_apply", "rm_creation_apply", setOf(
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 214, 49),
      ))
    }

internal val Res.string.rm_creation_camera: StringResource by lazy {
      StringResource("string:rm_creation_camera", "rm_creation_camera", setOf(
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 264, 58),
      ))
    }

internal val Res.string.rm_creation_goods_group_code_title: StringResource by lazy {
      StringResource("string:rm_creation_goods_group_code_title",
          "rm_creation_goods_group_code_title", setOf(
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 323, 82),
      ))
    }

internal val Res.string.rm_creation_goods_group_name_title: StringResource by lazy {
      StringResource("string:rm_creation_goods_group_name_title",
          "rm_creation_goods_group_name_title", setOf(
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 406, 82),
      ))
    }

/**
 * At 145 bytes this is one of the longer entries, covering 489..633, and the next entry starts at
 * 635. Only the size field differs in kind from shorter entries; the handle is built the same way.
 */
internal val Res.string.rm_creation_hint_scan_data_matrix: StringResource by lazy {
      StringResource("string:rm_creation_hint_scan_data_matrix",
          "rm_creation_hint_scan_data_matrix", setOf(
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 489, 145),
      ))
    }

internal val Res.string.rm_creation_mark_kind: StringResource by lazy {
      StringResource("string:rm_creation_mark_kind", "rm_creation_mark_kind", setOf(
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 635, 77),
      ))
    }

internal val Res.string.rm_creation_mark_number: StringResource by lazy {
      StringResource("string:rm_creation_mark_number", "rm_creation_mark_number", setOf(
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 713, 47),
      ))
    }

internal val Res.string.rm_creation_mark_rank: StringResource by lazy {
      StringResource("string:rm_creation_mark_rank", "rm_creation_mark_rank", setOf(
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 761, 45),
      ))
    }

internal val Res.string.rm_creation_mark_type: StringResource by lazy {
      StringResource("string:rm_creation_mark_type", "rm_creation_mark_type", setOf(
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 807, 53),
      ))
    }

internal val Res.string.rm_creation_not_excisable: StringResource by lazy {
      StringResource("string:rm_creation_not_excisable", "rm_creation_not_excisable", setOf(
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 861, 137),
      ))
    }

/**
 * This is the largest range in the file: 164 bytes, from 999 to 1162. As with every entry, 999 +
 * 164 + 1 = 1164 gives the start of rm_creation_send, so the ranges neither overlap nor leave
 * extra gaps.
 */
internal val Res.string.rm_creation_please_choose_kind_first: StringResource by lazy {
      StringResource("string:rm_creation_please_choose_kind_first",
          "rm_creation_please_choose_kind_first", setOf(
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 999, 164),
      ))
    }

internal val Res.string.rm_creation_send: StringResource by lazy {
      StringResource("string:rm_creation_send", "rm_creation_send", setOf(
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 1164, 48),
      ))
    }

internal val Res.string.rm_creation_stamp_sample: StringResource by lazy {
      StringResource("string:rm_creation_stamp_sample", "rm_creation_stamp_sample", setOf(
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 1213, 68),
      ))
    }

internal val Res.string.rm_creation_stock_title: StringResource by lazy {
      StringResource("string:rm_creation_stock_title", "rm_creation_stock_title", setOf(
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 1282, 59),
      ))
    }

internal val Res.string.rm_creation_success: StringResource by lazy {
      StringResource("string:rm_creation_success", "rm_creation_success", setOf(
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 1342, 91),
      ))
    }

internal val Res.string.rm_creation_title: StringResource by lazy {
      StringResource("string:rm_creation_title", "rm_creation_title", setOf(
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 1434, 69),
      ))
    }

internal val Res.string.rm_creation_type: StringResource by lazy {
      StringResource("string:rm_creation_type", "rm_creation_type", setOf(
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 1504, 32),
      ))
    }

/**
 * A short range of 31 bytes, 1537..1567. Its key is used like any other; nothing in this
 * declaration treats it differently from the longer texts.
 */
internal val Res.string.rm_empty_value_dash: StringResource by lazy {
      StringResource("string:rm_empty_value_dash", "rm_empty_value_dash", setOf(
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 1537, 31),
      ))
    }

internal val Res.string.rm_error_goods_not_found: StringResource by lazy {
      StringResource("string:rm_error_goods_not_found", "rm_error_goods_not_found", setOf(
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 1569, 72),
      ))
    }

internal val Res.string.rm_error_image_load_failed: StringResource by lazy {
      StringResource("string:rm_error_image_load_failed", "rm_error_image_load_failed", setOf(
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 1642, 94),
      ))
    }

internal val Res.string.rm_error_not_excisable_goods: StringResource by lazy {
      StringResource("string:rm_error_not_excisable_goods", "rm_error_not_excisable_goods", setOf(
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 1737, 140),
      ))
    }

internal val Res.string.rm_filter_apply: StringResource by lazy {
      StringResource("string:rm_filter_apply", "rm_filter_apply", setOf(
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 1878, 47),
      ))
    }

internal val Res.string.rm_filter_clear: StringResource by lazy {
      StringResource("string:rm_filter_clear", "rm_filter_clear", setOf(
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 1926, 47),
      ))
    }

internal val Res.string.rm_filter_confirm: StringResource by lazy {
      StringResource("string:rm_filter_confirm", "rm_filter_confirm", setOf(
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 1974, 57),
      ))
    }

internal val Res.string.rm_filter_date_hint: StringResource by lazy {
      StringResource("string:rm_filter_date_hint", "rm_filter_date_hint", setOf(
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 2032, 59),
      ))
    }

internal val Res.string.rm_filter_date_range: StringResource by lazy {
      StringResource("string:rm_filter_date_range", "rm_filter_date_range", setOf(
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 2092, 44),
      ))
    }

internal val Res.string.rm_filter_group_hint: StringResource by lazy {
      StringResource("string:rm_filter_group_hint", "rm_filter_group_hint", setOf(
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 2137, 68),
      ))
    }

internal val Res.string.rm_filter_mark_hint: StringResource by lazy {
      StringResource("string:rm_filter_mark_hint", "rm_filter_mark_hint", setOf(
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 2206, 43),
      ))
    }

internal val Res.string.rm_filter_mark_type_hint: StringResource by lazy {
      StringResource("string:rm_filter_mark_type_hint", "rm_filter_mark_type_hint", setOf(
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 2250, 56),
      ))
    }

internal val Res.string.rm_filter_mark_type_title: StringResource by lazy {
      StringResource("string:rm_filter_mark_type_title", "rm_filter_mark_type_title", setOf(
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 2307, 81),
      ))
    }

internal val Res.string.rm_filter_name_hint: StringResource by lazy {
      StringResource("string:rm_filter_name_hint", "rm_filter_name_hint", setOf(
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 2389, 79),
      ))
    }

internal val Res.string.rm_filter_plu_hint: StringResource by lazy {
      StringResource("string:rm_filter_plu_hint", "rm_filter_plu_hint", setOf(
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 2469, 66),
      ))
    }

/**
 * Only the line wrapping differs here, because of the name's length. For every property in this
 * file the id equals "string:" plus the key, and the key equals the property name.
 */
internal val Res.string.rm_filter_request_type_title: StringResource by lazy {
      StringResource("string:rm_filter_request_type_title", "rm_filter_request_type_title",
          setOf(
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 2536, 88),
      ))
    }

internal val Res.string.rm_filter_select_all: StringResource by lazy {
      StringResource("string:rm_filter_select_all", "rm_filter_select_all", setOf(
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 2625, 56),
      ))
    }

internal val Res.string.rm_filter_status_hint: StringResource by lazy {
      StringResource("string:rm_filter_status_hint", "rm_filter_status_hint", setOf(
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 2682, 45),
      ))
    }

internal val Res.string.rm_filter_status_title: StringResource by lazy {
      StringResource("string:rm_filter_status_title", "rm_filter_status_title", setOf(
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 2728, 70),
      ))
    }

internal val Res.string.rm_filter_title: StringResource by lazy {
      StringResource("string:rm_filter_title", "rm_filter_title", setOf(
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 2799, 39),
      ))
    }

internal val Res.string.rm_list_empty: StringResource by lazy {
      StringResource("string:rm_list_empty", "rm_list_empty", setOf(
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 2839, 145),
      ))
    }

internal val Res.string.rm_list_item_article: StringResource by lazy {
      StringResource("string:rm_list_item_article", "rm_list_item_article", setOf(
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 2985, 32),
      ))
    }

internal val Res.string.rm_list_item_date: StringResource by lazy {
      StringResource("string:rm_list_item_date", "rm_list_item_date", setOf(
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 3018, 61),
      ))
    }

internal val Res.string.rm_list_item_series: StringResource by lazy {
      StringResource("string:rm_list_item_series", "rm_list_item_series", setOf(
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 3080, 59),
      ))
    }

internal val Res.string.rm_list_item_status: StringResource by lazy {
      StringResource("string:rm_list_item_status", "rm_list_item_status", setOf(
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 3140, 43),
      ))
    }

internal val Res.string.rm_list_item_type: StringResource by lazy {
      StringResource("string:rm_list_item_type", "rm_list_item_type", setOf(
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 3184, 33),
      ))
    }

internal val Res.string.rm_list_loading: StringResource by lazy {
      StringResource("string:rm_list_loading", "rm_list_loading", setOf(
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 3218, 51),
      ))
    }

internal val Res.string.rm_list_scan: StringResource by lazy {
      StringResource("string:rm_list_scan", "rm_list_scan", setOf(
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 3270, 52),
      ))
    }

internal val Res.string.rm_list_title: StringResource by lazy {
      StringResource("string:rm_list_title", "rm_list_title", setOf(
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 3323, 61),
      ))
    }

/**
 * The smallest range in the file, 21 bytes from 3385 to 3405. The next entry, rm_print_sent,
 * starts at 3385 + 21 + 1 = 3407.
 */
internal val Res.string.rm_ok: StringResource by lazy {
      StringResource("string:rm_ok", "rm_ok", setOf(
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 3385, 21),
      ))
    }

internal val Res.string.rm_print_sent: StringResource by lazy {
      StringResource("string:rm_print_sent", "rm_print_sent", setOf(
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 3407, 125),
      ))
    }

internal val Res.string.rm_printer_confirm: StringResource by lazy {
      StringResource("string:rm_printer_confirm", "rm_printer_confirm", setOf(
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 3533, 58),
      ))
    }

internal val Res.string.rm_printer_mobile: StringResource by lazy {
      StringResource("string:rm_printer_mobile", "rm_printer_mobile", setOf(
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 3592, 49),
      ))
    }

internal val Res.string.rm_printer_not_selected: StringResource by lazy {
      StringResource("string:rm_printer_not_selected", "rm_printer_not_selected", setOf(
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 3642, 55),
      ))
    }

internal val Res.string.rm_printer_select_title: StringResource by lazy {
      StringResource("string:rm_printer_select_title", "rm_printer_select_title", setOf(
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 3698, 75),
      ))
    }

internal val Res.string.rm_printer_stationary: StringResource by lazy {
      StringResource("string:rm_printer_stationary", "rm_printer_stationary", setOf(
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 3774, 61),
      ))
    }

internal val Res.string.rm_printer_thermo: StringResource by lazy {
      StringResource("string:rm_printer_thermo", "rm_printer_thermo", setOf(
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 3836, 57),
      ))
    }

/**
 * This property is declared before rm_series_and_number_not_defined but sits after it in the file.
 * The not_defined entry ends before 3894 + 76 = 3970, and this one starts at 3971. Declaration
 * order therefore says nothing about byte order, so when checking or editing offsets, sort the
 * entries by offset rather than by position in this source.
 */
internal val Res.string.rm_series_and_number: StringResource by lazy {
      StringResource("string:rm_series_and_number", "rm_series_and_number", setOf(
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 3971, 40),
      ))
    }

/**
 * This entry follows rm_printer_thermo in the byte layout: 3836 + 57 + 1 = 3894. That is why its
 * offset is lower than that of the property declared just above it.
 */
internal val Res.string.rm_series_and_number_not_defined: StringResource by lazy {
      StringResource("string:rm_series_and_number_not_defined",
          "rm_series_and_number_not_defined", setOf(
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 3894, 76),
      ))
    }

internal val Res.string.rm_sort_apply: StringResource by lazy {
      StringResource("string:rm_sort_apply", "rm_sort_apply", setOf(
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 4012, 53),
      ))
    }

internal val Res.string.rm_sort_by_date: StringResource by lazy {
      StringResource("string:rm_sort_by_date", "rm_sort_by_date", setOf(
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 4066, 59),
      ))
    }

internal val Res.string.rm_sort_by_name: StringResource by lazy {
      StringResource("string:rm_sort_by_name", "rm_sort_by_name", setOf(
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 4126, 55),
      ))
    }

internal val Res.string.rm_sort_by_priority: StringResource by lazy {
      StringResource("string:rm_sort_by_priority", "rm_sort_by_priority", setOf(
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 4182, 71),
      ))
    }

internal val Res.string.rm_sort_order_asc: StringResource by lazy {
      StringResource("string:rm_sort_order_asc", "rm_sort_order_asc", setOf(
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 4254, 61),
      ))
    }

internal val Res.string.rm_sort_order_desc: StringResource by lazy {
      StringResource("string:rm_sort_order_desc", "rm_sort_order_desc", setOf(
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 4316, 54),
      ))
    }

internal val Res.string.rm_sort_title: StringResource by lazy {
      StringResource("string:rm_sort_title", "rm_sort_title", setOf(
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 4371, 49),
      ))
    }

/**
 * Range 4421..4460. The next offset, 4462, belongs to txt_cancel, so the one-byte gap holds across
 * the change of key prefix.
 */
internal val Res.string.rm_write_off: StringResource by lazy {
      StringResource("string:rm_write_off", "rm_write_off", setOf(
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 4421, 40),
      ))
    }

/**
 * From here on, declaration order no longer follows the alphabet, since rm_button_print and later
 * keys come after txt_choose. Offsets still rise in declaration order: 4462, 4497, 4536. Lookup
 * goes by property or by key, so the order of declarations has no effect on which text a handle
 * finds.
 */
internal val Res.string.txt_cancel: StringResource by lazy {
      StringResource("string:txt_cancel", "txt_cancel", setOf(
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 4462, 34),
      ))
    }

internal val Res.string.txt_choose: StringResource by lazy {
      StringResource("string:txt_choose", "txt_choose", setOf(
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 4497, 38),
      ))
    }

internal val Res.string.rm_button_print: StringResource by lazy {
      StringResource("string:rm_button_print", "rm_button_print", setOf(
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 4536, 43),
      ))
    }

internal val Res.string.rm_button_register: StringResource by lazy {
      StringResource("string:rm_button_register", "rm_button_register", setOf(
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 4580, 50),
      ))
    }

internal val Res.string.rm_creation_confirm: StringResource by lazy {
      StringResource("string:rm_creation_confirm", "rm_creation_confirm", setOf(
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 4631, 55),
      ))
    }

internal val Res.string.rm_creation_number_label: StringResource by lazy {
      StringResource("string:rm_creation_number_label", "rm_creation_number_label", setOf(
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 4687, 64),
      ))
    }

internal val Res.string.rm_creation_rank_label: StringResource by lazy {
      StringResource("string:rm_creation_rank_label", "rm_creation_rank_label", setOf(
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 4752, 62),
      ))
    }

internal val Res.string.rm_label_date_of_report: StringResource by lazy {
      StringResource("string:rm_label_date_of_report", "rm_label_date_of_report", setOf(
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 4815, 63),
      ))
    }

internal val Res.string.rm_label_gtin_code: StringResource by lazy {
      StringResource("string:rm_label_gtin_code", "rm_label_gtin_code", setOf(
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 4879, 50),
      ))
    }

internal val Res.string.rm_label_marks_count: StringResource by lazy {
      StringResource("string:rm_label_marks_count", "rm_label_marks_count", setOf(
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 4930, 56),
      ))
    }

/**
 * This entry has the highest offset, covering bytes 4987 through 5042. Any entry appended to the
 * file would have to start at 4987 + 56 + 1 = 5044 to keep the packing pattern.
 */
internal val Res.string.rm_printer_print_btn: StringResource by lazy {
      StringResource("string:rm_printer_print_btn", "rm_printer_print_btn", setOf(
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 4987, 56),
      ))
    }

/**
 * Fills the caller's map with every handle declared above, keyed by the bare name without the
 * "string:" prefix. Reading each Res.string property here runs its lazy initializer, so after one
 * call every StringResource in this file exists. MutableMap.put replaces any earlier value under
 * the same key, so a second call, or a map that already holds these keys, still ends with one
 * entry per key. All 79 keys here are distinct, so no entry overwrites another within one call.
 * The InternalResourceApi marker requires callers to opt in as well.
 */
@InternalResourceApi
internal fun _collectCommonMainString0Resources(map: MutableMap<String, StringResource>) {
  // The puts follow the declaration order exactly. A property added above needs a matching put
  // here; otherwise it is reachable through Res.string but absent from the map.
  map.put("excise_mark_kind_new", Res.string.excise_mark_kind_new)
  map.put("excise_mark_kind_old", Res.string.excise_mark_kind_old)
  // filter_clear and rm_filter_clear are stored under separate keys, so a lookup by one name never
  // returns the other's handle.
  map.put("filter_clear", Res.string.filter_clear)
  map.put("rm_actions_title", Res.string.rm_actions_title)
  map.put("rm_creation_apply", Res.string.rm_creation_apply)
  map.put("rm_creation_camera", Res.string.rm_creation_camera)
  map.put("rm_creation_goods_group_code_title", Res.string.rm_creation_goods_group_code_title)
  map.put("rm_creation_goods_group_name_title", Res.string.rm_creation_goods_group_name_title)
  map.put("rm_creation_hint_scan_data_matrix", Res.string.rm_creation_hint_scan_data_matrix)
  map.put("rm_creation_mark_kind", Res.string.rm_creation_mark_kind)
  map.put("rm_creation_mark_number", Res.string.rm_creation_mark_number)
  map.put("rm_creation_mark_rank", Res.string.rm_creation_mark_rank)
  map.put("rm_creation_mark_type", Res.string.rm_creation_mark_type)
  map.put("rm_creation_not_excisable", Res.string.rm_creation_not_excisable)
  map.put("rm_creation_please_choose_kind_first", Res.string.rm_creation_please_choose_kind_first)
  map.put("rm_creation_send", Res.string.rm_creation_send)
  map.put("rm_creation_stamp_sample", Res.string.rm_creation_stamp_sample)
  map.put("rm_creation_stock_title", Res.string.rm_creation_stock_title)
  map.put("rm_creation_success", Res.string.rm_creation_success)
  map.put("rm_creation_title", Res.string.rm_creation_title)
  map.put("rm_creation_type", Res.string.rm_creation_type)
  map.put("rm_empty_value_dash", Res.string.rm_empty_value_dash)
  map.put("rm_error_goods_not_found", Res.string.rm_error_goods_not_found)
  map.put("rm_error_image_load_failed", Res.string.rm_error_image_load_failed)
  map.put("rm_error_not_excisable_goods", Res.string.rm_error_not_excisable_goods)
  map.put("rm_filter_apply", Res.string.rm_filter_apply)
  // The map key must be spelled exactly like the key argument inside the StringResource, here
  // rm_filter_clear. A mismatch would file the handle under a name that differs from its own key.
  map.put("rm_filter_clear", Res.string.rm_filter_clear)
  map.put("rm_filter_confirm", Res.string.rm_filter_confirm)
  map.put("rm_filter_date_hint", Res.string.rm_filter_date_hint)
  map.put("rm_filter_date_range", Res.string.rm_filter_date_range)
  map.put("rm_filter_group_hint", Res.string.rm_filter_group_hint)
  map.put("rm_filter_mark_hint", Res.string.rm_filter_mark_hint)
  map.put("rm_filter_mark_type_hint", Res.string.rm_filter_mark_type_hint)
  map.put("rm_filter_mark_type_title", Res.string.rm_filter_mark_type_title)
  map.put("rm_filter_name_hint", Res.string.rm_filter_name_hint)
  map.put("rm_filter_plu_hint", Res.string.rm_filter_plu_hint)
  map.put("rm_filter_request_type_title", Res.string.rm_filter_request_type_title)
  map.put("rm_filter_select_all", Res.string.rm_filter_select_all)
  map.put("rm_filter_status_hint", Res.string.rm_filter_status_hint)
  map.put("rm_filter_status_title", Res.string.rm_filter_status_title)
  map.put("rm_filter_title", Res.string.rm_filter_title)
  map.put("rm_list_empty", Res.string.rm_list_empty)
  map.put("rm_list_item_article", Res.string.rm_list_item_article)
  map.put("rm_list_item_date", Res.string.rm_list_item_date)
  map.put("rm_list_item_series", Res.string.rm_list_item_series)
  map.put("rm_list_item_status", Res.string.rm_list_item_status)
  map.put("rm_list_item_type", Res.string.rm_list_item_type)
  map.put("rm_list_loading", Res.string.rm_list_loading)
  map.put("rm_list_scan", Res.string.rm_list_scan)
  map.put("rm_list_title", Res.string.rm_list_title)
  map.put("rm_ok", Res.string.rm_ok)
  map.put("rm_print_sent", Res.string.rm_print_sent)
  map.put("rm_printer_confirm", Res.string.rm_printer_confirm)
  map.put("rm_printer_mobile", Res.string.rm_printer_mobile)
  map.put("rm_printer_not_selected", Res.string.rm_printer_not_selected)
  map.put("rm_printer_select_title", Res.string.rm_printer_select_title)
  map.put("rm_printer_stationary", Res.string.rm_printer_stationary)
  map.put("rm_printer_thermo", Res.string.rm_printer_thermo)
  // These two puts keep declaration order, not byte order. The map does not depend on offsets, so
  // their reversed layout in the file does not matter here.
  map.put("rm_series_and_number", Res.string.rm_series_and_number)
  map.put("rm_series_and_number_not_defined", Res.string.rm_series_and_number_not_defined)
  map.put("rm_sort_apply", Res.string.rm_sort_apply)
  map.put("rm_sort_by_date", Res.string.rm_sort_by_date)
  map.put("rm_sort_by_name", Res.string.rm_sort_by_name)
  map.put("rm_sort_by_priority", Res.string.rm_sort_by_priority)
  map.put("rm_sort_order_asc", Res.string.rm_sort_order_asc)
  map.put("rm_sort_order_desc", Res.string.rm_sort_order_desc)
  map.put("rm_sort_title", Res.string.rm_sort_title)
  map.put("rm_write_off", Res.string.rm_write_off)
  // The txt_ keys share one map with the rm_ keys. A new key equal to any existing one would
  // silently replace that entry, because put overwrites.
  map.put("txt_cancel", Res.string.txt_cancel)
  map.put("txt_choose", Res.string.txt_choose)
  map.put("rm_button_print", Res.string.rm_button_print)
  map.put("rm_button_register", Res.string.rm_button_register)
  map.put("rm_creation_confirm", Res.string.rm_creation_confirm)
  map.put("rm_creation_number_label", Res.string.rm_creation_number_label)
  map.put("rm_creation_rank_label", Res.string.rm_creation_rank_label)
  map.put("rm_label_date_of_report", Res.string.rm_label_date_of_report)
  map.put("rm_label_gtin_code", Res.string.rm_label_gtin_code)
  map.put("rm_label_marks_count", Res.string.rm_label_marks_count)
  // This is the last put. The function returns Unit and reports nothing, so a forgotten put shows
  // up only as that key missing from the map.
  map.put("rm_printer_print_btn", Res.string.rm_printer_print_btn)
}
