/*
 * Declares string resource handles that are each built lazily and point at one byte range of a
 * single shared strings.commonMain.cvr file under the MD prefix, plus a function that puts all of
 * them into a caller-supplied map by key. Each property builds its StringResource only on first
 * read and afterwards returns that same instance. A StringResource holds an id made of "string:"
 * plus the key, the bare key, and one ResourceItem with no qualifiers. Calling the collector
 * function reads every property, so it forces all the lazy initializers here at once. Fetching the
 * actual text is left to the resource library, which uses the path, offset and size held in each
 * ResourceItem.
 */
package brilerel.features.incomings.presentation.generated.resources

import kotlin.collections.setOf
import org.jetbrains.compose.resources.InternalResourceApi
import org.jetbrains.compose.resources.ResourceItem
import org.jetbrains.compose.resources.StringResource

/**
 * Path prefix shared by every ResourceItem below. Each item's path is this prefix followed by
 * values/strings.commonMain.cvr, so changing the prefix moves all entries at once. Being private,
 * it is visible only inside this file. Being const, it is inlined into each string template when
 * the code is compiled.
 */
private const val MD: String = "composeResources/brilerel.features.incomings.presentation.generated.resources/"

/**
 * The StringResource and ResourceItem constructors carry the InternalResourceApi marker, so each
 * property opts in locally and does not pass the requirement on to its readers. Being internal,
 * the property is usable only within its module. This first entry covers bytes 54082 through 54204
 * (54082 + 123 − 1). The next range in the file starts at 54206, which leaves one byte between
 * them, and every range shown here keeps that spacing.
 */
@OptIn(org.jetbrains.compose.resources.InternalResourceApi::class)
internal val Res.string.reclamation_quality_pallet_position_incoming_defect_count_title: StringResource by lazy {
      // The first argument is the key with a string: prefix and the second is the bare key. Both
      // are typed apart from the property name and from the key passed to map.put in
      // _collectCommonMainString5Resources, so renaming one does not rename the others. setOf()
      // gives no qualifiers, so this single item is the default for every locale and
      // configuration, and with one item there is nothing to choose between.
      StringResource("string:reclamation_quality_pallet_position_incoming_defect_count_title", "reclamation_quality_pallet_position_incoming_defect_count_title", setOf(
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 54082, 123)
    ))
}

/**
 * Bytes 54206 through 54308. Because the ranges sit back to back, a change in this entry's size
 * would have to shift every later offset in the file by the same amount.
 */
@OptIn(org.jetbrains.compose.resources.InternalResourceApi::class)
internal val Res.string.reclamation_quality_position_available_quantity: StringResource by lazy {
      // The lazy delegate in its default mode locks around the first read, so concurrent first
      // reads still produce a single StringResource, and every later read returns that stored
      // object.
      StringResource("string:reclamation_quality_position_available_quantity", "reclamation_quality_position_available_quantity", setOf(
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 54206, 103)
    ))
}

/**
 * Bytes 54310 through 54385. Byte 54386 sits between this range and the next one, which starts at
 * 54387.
 */
@OptIn(org.jetbrains.compose.resources.InternalResourceApi::class)
internal val Res.string.reclamation_quality_position_comment: StringResource by lazy {
      StringResource("string:reclamation_quality_position_comment", "reclamation_quality_position_comment", setOf(
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 54310, 76)
    ))
}

/**
 * Bytes 54387 through 54496. The next range in the file, at 54498, belongs to the defect count
 * error entry two declarations down, not to the entry declared right after this one.
 */
@OptIn(org.jetbrains.compose.resources.InternalResourceApi::class)
internal val Res.string.reclamation_quality_position_defect_characteristic: StringResource by lazy {
      StringResource("string:reclamation_quality_position_defect_characteristic", "reclamation_quality_position_defect_characteristic", setOf(
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 54387, 110)
    ))
}

/**
 * Starts at 54634, one byte past the end of the error entry's bytes 54498 through 54632.
 * Declaration order here therefore does not follow byte order in the file, and each entry is found
 * by its own offset alone.
 */
@OptIn(org.jetbrains.compose.resources.InternalResourceApi::class)
internal val Res.string.reclamation_quality_position_defect_count: StringResource by lazy {
      StringResource("string:reclamation_quality_position_defect_count", "reclamation_quality_position_defect_count", setOf(
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 54634, 81)
    ))
}

/**
 * Bytes 54498 through 54632. It is declared after the plain defect count entry even though its
 * bytes come first in the file. Reordering declarations changes nothing as long as each offset
 * stays paired with its size.
 */
@OptIn(org.jetbrains.compose.resources.InternalResourceApi::class)
internal val Res.string.reclamation_quality_position_defect_count_error: StringResource by lazy {
      StringResource("string:reclamation_quality_position_defect_count_error", "reclamation_quality_position_defect_count_error", setOf(
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 54498, 135)
    ))
}

/**
 * Bytes 54716 through 54802, right after the defect count entry's range, which ends at 54714.
 */
@OptIn(org.jetbrains.compose.resources.InternalResourceApi::class)
internal val Res.string.reclamation_quality_position_defect_percent: StringResource by lazy {
      StringResource("string:reclamation_quality_position_defect_percent", "reclamation_quality_position_defect_percent", setOf(
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 54716, 87)
    ))
}

/**
 * Bytes 54804 through 54869. At 66 bytes it is the shortest entry in the quality position group.
 */
@OptIn(org.jetbrains.compose.resources.InternalResourceApi::class)
internal val Res.string.reclamation_quality_position_goods_section: StringResource by lazy {
      StringResource("string:reclamation_quality_position_goods_section", "reclamation_quality_position_goods_section", setOf(
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 54804, 66)
    ))
}

/**
 * Bytes 54871 through 54968.
 */
@OptIn(org.jetbrains.compose.resources.InternalResourceApi::class)
internal val Res.string.reclamation_quality_position_incoming_quantity: StringResource by lazy {
      StringResource("string:reclamation_quality_position_incoming_quantity", "reclamation_quality_position_incoming_quantity", setOf(
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 54871, 98)
    ))
}

/**
 * Bytes 54970 through 55083.
 */
@OptIn(org.jetbrains.compose.resources.InternalResourceApi::class)
internal val Res.string.reclamation_quality_position_producer_name: StringResource by lazy {
      StringResource("string:reclamation_quality_position_producer_name", "reclamation_quality_position_producer_name", setOf(
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 54970, 114)
    ))
}

/**
 * Bytes 55085 through 55180.
 */
@OptIn(org.jetbrains.compose.resources.InternalResourceApi::class)
internal val Res.string.reclamation_quality_position_production_date: StringResource by lazy {
      StringResource("string:reclamation_quality_position_production_date", "reclamation_quality_position_production_date", setOf(
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 55085, 96)
    ))
}

/**
 * Bytes 55182 through 55278.
 */
@OptIn(org.jetbrains.compose.resources.InternalResourceApi::class)
internal val Res.string.reclamation_quality_position_quantity_section: StringResource by lazy {
      StringResource("string:reclamation_quality_position_quantity_section", "reclamation_quality_position_quantity_section", setOf(
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 55182, 97)
    ))
}

/**
 * Bytes 55280 through 55346.
 */
@OptIn(org.jetbrains.compose.resources.InternalResourceApi::class)
internal val Res.string.reclamation_quality_position_shelf_life: StringResource by lazy {
      StringResource("string:reclamation_quality_position_shelf_life", "reclamation_quality_position_shelf_life", setOf(
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 55280, 67)
    ))
}

/**
 * Bytes 55348 through 55449.
 */
@OptIn(org.jetbrains.compose.resources.InternalResourceApi::class)
internal val Res.string.reclamation_quality_position_supplier_name: StringResource by lazy {
      StringResource("string:reclamation_quality_position_supplier_name", "reclamation_quality_position_supplier_name", setOf(
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 55348, 102)
    ))
}

/**
 * Bytes 55451 through 55512. The next range, at 55514, is the counted format entry declared two
 * places below.
 */
@OptIn(org.jetbrains.compose.resources.InternalResourceApi::class)
internal val Res.string.reclamation_quality_position_title: StringResource by lazy {
      StringResource("string:reclamation_quality_position_title", "reclamation_quality_position_title", setOf(
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 55451, 62)
    ))
}

/**
 * Starts at 55606, one byte past the format entry's last byte at 55604. This pair is another place
 * where file order and declaration order disagree.
 */
@OptIn(org.jetbrains.compose.resources.InternalResourceApi::class)
internal val Res.string.reclamation_quantity_position_count_bottom_sheet_counted: StringResource by lazy {
      StringResource("string:reclamation_quantity_position_count_bottom_sheet_counted", "reclamation_quantity_position_count_bottom_sheet_counted", setOf(
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 55606, 92)
    ))
}

/**
 * Bytes 55514 through 55604. The key ends in _format, but nothing in this file parses or checks
 * placeholders, so any arguments come from the code that reads the string.
 */
@OptIn(org.jetbrains.compose.resources.InternalResourceApi::class)
internal val Res.string.reclamation_quantity_position_count_bottom_sheet_counted_format: StringResource by lazy {
      StringResource("string:reclamation_quantity_position_count_bottom_sheet_counted_format", "reclamation_quantity_position_count_bottom_sheet_counted_format", setOf(
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 55514, 91)
    ))
}

/**
 * Bytes 55699 through 55892. At 194 bytes it is among the larger entries. The size counts bytes in
 * the file, not characters shown on screen.
 */
@OptIn(org.jetbrains.compose.resources.InternalResourceApi::class)
internal val Res.string.reclamation_scan_nothing_found: StringResource by lazy {
      StringResource("string:reclamation_scan_nothing_found", "reclamation_scan_nothing_found", setOf(
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 55699, 194)
    ))
}

/**
 * Bytes 55894 through 56034.
 */
@OptIn(org.jetbrains.compose.resources.InternalResourceApi::class)
internal val Res.string.reclamation_show_incoming_confirmation_dialog: StringResource by lazy {
      StringResource("string:reclamation_show_incoming_confirmation_dialog", "reclamation_show_incoming_confirmation_dialog", setOf(
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 55894, 141)
    ))
}

/**
 * Bytes 56036 through 56074.
 */
@OptIn(org.jetbrains.compose.resources.InternalResourceApi::class)
internal val Res.string.reclamation_sort_by_article: StringResource by lazy {
      StringResource("string:reclamation_sort_by_article", "reclamation_sort_by_article", setOf(
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 56036, 39)
    ))
}

/**
 * Bytes 56076 through 56183. At 108 bytes it is the largest of the sort entries.
 */
@OptIn(org.jetbrains.compose.resources.InternalResourceApi::class)
internal val Res.string.reclamation_sort_by_date: StringResource by lazy {
      StringResource("string:reclamation_sort_by_date", "reclamation_sort_by_date", setOf(
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 56076, 108)
    ))
}

/**
 * Bytes 56185 through 56256.
 */
@OptIn(org.jetbrains.compose.resources.InternalResourceApi::class)
internal val Res.string.reclamation_sort_commit_date: StringResource by lazy {
      StringResource("string:reclamation_sort_commit_date", "reclamation_sort_commit_date", setOf(
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 56185, 72)
    ))
}

/**
 * Bytes 56258 through 56340.
 */
@OptIn(org.jetbrains.compose.resources.InternalResourceApi::class)
internal val Res.string.reclamation_sort_reclamation_number: StringResource by lazy {
      StringResource("string:reclamation_sort_reclamation_number", "reclamation_sort_reclamation_number", setOf(
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 56258, 83)
    ))
}

/**
 * Bytes 56342 through 56388.
 */
@OptIn(org.jetbrains.compose.resources.InternalResourceApi::class)
internal val Res.string.reclamation_sort_status: StringResource by lazy {
      StringResource("string:reclamation_sort_status", "reclamation_sort_status", setOf(
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 56342, 47)
    ))
}

/**
 * Bytes 56390 through 56446.
 */
@OptIn(org.jetbrains.compose.resources.InternalResourceApi::class)
internal val Res.string.reclamation_sort_supplier: StringResource by lazy {
      StringResource("string:reclamation_sort_supplier", "reclamation_sort_supplier", setOf(
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 56390, 57)
    ))
}

/**
 * Bytes 56448 through 56483. At 36 bytes it is the shortest of the sort entries.
 */
@OptIn(org.jetbrains.compose.resources.InternalResourceApi::class)
internal val Res.string.reclamation_sort_ttn: StringResource by lazy {
      StringResource("string:reclamation_sort_ttn", "reclamation_sort_ttn", setOf(
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 56448, 36)
    ))
}

/**
 * Bytes 56485 through 56543. The status entries below follow one another in the file with no other
 * key's range between them.
 */
@OptIn(org.jetbrains.compose.resources.InternalResourceApi::class)
internal val Res.string.reclamation_status_appr: StringResource by lazy {
      StringResource("string:reclamation_status_appr", "reclamation_status_appr", setOf(
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 56485, 59)
    ))
}

/**
 * Bytes 56545 through 56594.
 */
@OptIn(org.jetbrains.compose.resources.InternalResourceApi::class)
internal val Res.string.reclamation_status_created: StringResource by lazy {
      StringResource("string:reclamation_status_created", "reclamation_status_created", setOf(
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 56545, 50)
    ))
}

/**
 * Bytes 56596 through 56641.
 */
@OptIn(org.jetbrains.compose.resources.InternalResourceApi::class)
internal val Res.string.reclamation_status_del: StringResource by lazy {
      StringResource("string:reclamation_status_del", "reclamation_status_del", setOf(
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 56596, 46)
    ))
}

/**
 * Bytes 56643 through 56700.
 */
@OptIn(org.jetbrains.compose.resources.InternalResourceApi::class)
internal val Res.string.reclamation_status_expired: StringResource by lazy {
      StringResource("string:reclamation_status_expired", "reclamation_status_expired", setOf(
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 56643, 58)
    ))
}

/**
 * Bytes 56702 through 56755.
 */
@OptIn(org.jetbrains.compose.resources.InternalResourceApi::class)
internal val Res.string.reclamation_status_fin: StringResource by lazy {
      StringResource("string:reclamation_status_fin", "reclamation_status_fin", setOf(
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 56702, 54)
    ))
}

/**
 * Bytes 56757 through 56803.
 */
@OptIn(org.jetbrains.compose.resources.InternalResourceApi::class)
internal val Res.string.reclamation_status_open: StringResource by lazy {
      StringResource("string:reclamation_status_open", "reclamation_status_open", setOf(
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 56757, 47)
    ))
}

/**
 * Bytes 56805 through 56883. At 79 bytes it is the largest of the status entries.
 */
@OptIn(org.jetbrains.compose.resources.InternalResourceApi::class)
internal val Res.string.reclamation_status_part: StringResource by lazy {
      StringResource("string:reclamation_status_part", "reclamation_status_part", setOf(
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 56805, 79)
    ))
}

/**
 * Bytes 56885 through 56946.
 */
@OptIn(org.jetbrains.compose.resources.InternalResourceApi::class)
internal val Res.string.reclamation_status_process: StringResource by lazy {
      StringResource("string:reclamation_status_process", "reclamation_status_process", setOf(
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 56885, 62)
    ))
}

/**
 * Bytes 56948 through 57006. It is the last status range before the tab titles begin at 57008.
 */
@OptIn(org.jetbrains.compose.resources.InternalResourceApi::class)
internal val Res.string.reclamation_status_rejected: StringResource by lazy {
      StringResource("string:reclamation_status_rejected", "reclamation_status_rejected", setOf(
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 56948, 59)
    ))
}

/**
 * Bytes 57008 through 57060.
 */
@OptIn(org.jetbrains.compose.resources.InternalResourceApi::class)
internal val Res.string.reclamation_tab_archive_title: StringResource by lazy {
      StringResource("string:reclamation_tab_archive_title", "reclamation_tab_archive_title", setOf(
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 57008, 53)
    ))
}

/**
 * Bytes 57062 through 57121.
 */
@OptIn(org.jetbrains.compose.resources.InternalResourceApi::class)
internal val Res.string.reclamation_tab_in_working_title: StringResource by lazy {
      StringResource("string:reclamation_tab_in_working_title", "reclamation_tab_in_working_title", setOf(
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 57062, 60)
    ))
}

/**
 * Bytes 57123 through 57191.
 */
@OptIn(org.jetbrains.compose.resources.InternalResourceApi::class)
internal val Res.string.reclamation_title: StringResource by lazy {
      StringResource("string:reclamation_title", "reclamation_title", setOf(
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 57123, 69)
    ))
}

/**
 * Bytes 57193 through 57248.
 */
@OptIn(org.jetbrains.compose.resources.InternalResourceApi::class)
internal val Res.string.reclamation_type_quality: StringResource by lazy {
      StringResource("string:reclamation_type_quality", "reclamation_type_quality", setOf(
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 57193, 56)
    ))
}

/**
 * Bytes 57250 through 57310.
 */
@OptIn(org.jetbrains.compose.resources.InternalResourceApi::class)
internal val Res.string.reclamation_type_quantity: StringResource by lazy {
      StringResource("string:reclamation_type_quantity", "reclamation_type_quantity", setOf(
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 57250, 61)
    ))
}

/**
 * Bytes 57312 through 57359.
 */
@OptIn(org.jetbrains.compose.resources.InternalResourceApi::class)
internal val Res.string.search_evsd_button_title: StringResource by lazy {
      StringResource("string:search_evsd_button_title", "search_evsd_button_title", setOf(
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 57312, 48)
    ))
}

/**
 * Bytes 57361 through 57681. At 321 bytes it is the second largest range here, behind only the
 * apply packing unit title's 331.
 */
@OptIn(org.jetbrains.compose.resources.InternalResourceApi::class)
internal val Res.string.search_evsd_confirm_selection: StringResource by lazy {
      StringResource("string:search_evsd_confirm_selection", "search_evsd_confirm_selection", setOf(
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 57361, 321)
    ))
}

/**
 * Bytes 57683 through 57738.
 */
@OptIn(org.jetbrains.compose.resources.InternalResourceApi::class)
internal val Res.string.search_evsd_date_tn_from: StringResource by lazy {
      StringResource("string:search_evsd_date_tn_from", "search_evsd_date_tn_from", setOf(
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 57683, 56)
    ))
}

/**
 * Bytes 57740 through 57788. It has the same 49-byte size as the next entry, yet each keeps its
 * own range, so equal sizes never mean shared bytes.
 */
@OptIn(org.jetbrains.compose.resources.InternalResourceApi::class)
internal val Res.string.search_evsd_number_tc: StringResource by lazy {
      StringResource("string:search_evsd_number_tc", "search_evsd_number_tc", setOf(
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 57740, 49)
    ))
}

/**
 * Bytes 57790 through 57838.
 */
@OptIn(org.jetbrains.compose.resources.InternalResourceApi::class)
internal val Res.string.search_evsd_number_tn: StringResource by lazy {
      StringResource("string:search_evsd_number_tn", "search_evsd_number_tn", setOf(
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 57790, 49)
    ))
}

/**
 * Bytes 57840 through 57898.
 */
@OptIn(org.jetbrains.compose.resources.InternalResourceApi::class)
internal val Res.string.search_evsd_result_button_title: StringResource by lazy {
      StringResource("string:search_evsd_result_button_title", "search_evsd_result_button_title", setOf(
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 57840, 59)
    ))
}

/**
 * Bytes 57900 through 57959.
 */
@OptIn(org.jetbrains.compose.resources.InternalResourceApi::class)
internal val Res.string.search_evsd_result_title: StringResource by lazy {
      StringResource("string:search_evsd_result_title", "search_evsd_result_title", setOf(
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 57900, 60)
    ))
}

/**
 * Bytes 57961 through 58013. The range after it, at 58015, is the etrn message, which is declared
 * second in the following pair.
 */
@OptIn(org.jetbrains.compose.resources.InternalResourceApi::class)
internal val Res.string.search_evsd_title: StringResource by lazy {
      StringResource("string:search_evsd_title", "search_evsd_title", setOf(
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 57961, 53)
    ))
}

/**
 * Bytes 58210 through 58306. In the file it comes after the etrn variant's bytes 58015 through
 * 58208, even though this one is declared first.
 */
@OptIn(org.jetbrains.compose.resources.InternalResourceApi::class)
internal val Res.string.there_is_not_approved_pallets_message: StringResource by lazy {
      StringResource("string:there_is_not_approved_pallets_message", "there_is_not_approved_pallets_message", setOf(
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 58210, 97)
    ))
}

/**
 * Bytes 58015 through 58208. This key and the one above differ only by the _etrn suffix. The
 * suffix is part of the key, not a qualifier, so the library treats them as two separate strings
 * rather than variants of one.
 */
@OptIn(org.jetbrains.compose.resources.InternalResourceApi::class)
internal val Res.string.there_is_not_approved_pallets_message_etrn: StringResource by lazy {
      StringResource("string:there_is_not_approved_pallets_message_etrn", "there_is_not_approved_pallets_message_etrn", setOf(
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 58015, 194)
    ))
}

/**
 * Bytes 58308 through 58471.
 */
@OptIn(org.jetbrains.compose.resources.InternalResourceApi::class)
internal val Res.string.title_update_actual_packing_unit_default: StringResource by lazy {
      StringResource("string:title_update_actual_packing_unit_default", "title_update_actual_packing_unit_default", setOf(
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 58308, 164)
    ))
}

/**
 * Bytes 58473 through 58803. At 331 bytes it is the largest single range in this file.
 */
@OptIn(org.jetbrains.compose.resources.InternalResourceApi::class)
internal val Res.string.title_update_actual_packing_unit_from_apply: StringResource by lazy {
      StringResource("string:title_update_actual_packing_unit_from_apply", "title_update_actual_packing_unit_from_apply", setOf(
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 58473, 331)
    ))
}

/**
 * Bytes 58805 through 59032.
 */
@OptIn(org.jetbrains.compose.resources.InternalResourceApi::class)
internal val Res.string.title_update_actual_packing_unit_from_violations: StringResource by lazy {
      StringResource("string:title_update_actual_packing_unit_from_violations", "title_update_actual_packing_unit_from_violations", setOf(
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 58805, 228)
    ))
}

/**
 * Bytes 59034 through 59074. From here on, the txt_ entries lie in the file in nearly the same
 * order as they are declared.
 */
@OptIn(org.jetbrains.compose.resources.InternalResourceApi::class)
internal val Res.string.txt_apply: StringResource by lazy {
      StringResource("string:txt_apply", "txt_apply", setOf(
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 59034, 41)
    ))
}

/**
 * Bytes 59076 through 59120.
 */
@OptIn(org.jetbrains.compose.resources.InternalResourceApi::class)
internal val Res.string.txt_attention: StringResource by lazy {
      StringResource("string:txt_attention", "txt_attention", setOf(
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 59076, 45)
    ))
}

/**
 * Bytes 59168 through 59201, after txt_canceling's bytes 59122 through 59166. This is one more
 * pair whose declaration order differs from its file order.
 */
@OptIn(org.jetbrains.compose.resources.InternalResourceApi::class)
internal val Res.string.txt_cancel: StringResource by lazy {
      StringResource("string:txt_cancel", "txt_cancel", setOf(
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 59168, 34)
    ))
}

/**
 * Bytes 59122 through 59166.
 */
@OptIn(org.jetbrains.compose.resources.InternalResourceApi::class)
internal val Res.string.txt_canceling: StringResource by lazy {
      StringResource("string:txt_canceling", "txt_canceling", setOf(
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 59122, 45)
    ))
}

/**
 * Bytes 59203 through 59240.
 */
@OptIn(org.jetbrains.compose.resources.InternalResourceApi::class)
internal val Res.string.txt_choose: StringResource by lazy {
      StringResource("string:txt_choose", "txt_choose", setOf(
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 59203, 38)
    ))
}

/**
 * Bytes 59242 through 59282.
 */
@OptIn(org.jetbrains.compose.resources.InternalResourceApi::class)
internal val Res.string.txt_clear: StringResource by lazy {
      StringResource("string:txt_clear", "txt_clear", setOf(
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 59242, 41)
    ))
}

/**
 * Bytes 59284 through 59320.
 */
@OptIn(org.jetbrains.compose.resources.InternalResourceApi::class)
internal val Res.string.txt_close: StringResource by lazy {
      StringResource("string:txt_close", "txt_close", setOf(
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 59284, 37)
    ))
}

/**
 * Bytes 59322 through 59359.
 */
@OptIn(org.jetbrains.compose.resources.InternalResourceApi::class)
internal val Res.string.txt_delete: StringResource by lazy {
      StringResource("string:txt_delete", "txt_delete", setOf(
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 59322, 38)
    ))
}

/**
 * Bytes 59361 through 59386. The size is 26 bytes, so this entry has real content in the file
 * rather than a zero-length range.
 */
@OptIn(org.jetbrains.compose.resources.InternalResourceApi::class)
internal val Res.string.txt_empty_dash: StringResource by lazy {
      StringResource("string:txt_empty_dash", "txt_empty_dash", setOf(
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 59361, 26)
    ))
}

/**
 * Bytes 59388 through 59420.
 */
@OptIn(org.jetbrains.compose.resources.InternalResourceApi::class)
internal val Res.string.txt_error: StringResource by lazy {
      StringResource("string:txt_error", "txt_error", setOf(
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 59388, 33)
    ))
}

/**
 * Bytes 59422 through 59443. Together with txt_ok, these are the smallest ranges among the txt_
 * entries, at 22 bytes each.
 */
@OptIn(org.jetbrains.compose.resources.InternalResourceApi::class)
internal val Res.string.txt_no: StringResource by lazy {
      StringResource("string:txt_no", "txt_no", setOf(
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 59422, 22)
    ))
}

/**
 * Bytes 59445 through 59466.
 */
@OptIn(org.jetbrains.compose.resources.InternalResourceApi::class)
internal val Res.string.txt_ok: StringResource by lazy {
      StringResource("string:txt_ok", "txt_ok", setOf(
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 59445, 22)
    ))
}

/**
 * Bytes 59468 through 59504.
 */
@OptIn(org.jetbrains.compose.resources.InternalResourceApi::class)
internal val Res.string.txt_range: StringResource by lazy {
      StringResource("string:txt_range", "txt_range", setOf(
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 59468, 37)
    ))
}

/**
 * Bytes 59506 through 59546. txt_retry, action_retry and btn_retry are three separate keys with
 * separate ranges of 41, 36 and 29 bytes, so changing one does not affect the others.
 */
@OptIn(org.jetbrains.compose.resources.InternalResourceApi::class)
internal val Res.string.txt_retry: StringResource by lazy {
      StringResource("string:txt_retry", "txt_retry", setOf(
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 59506, 41)
    ))
}

/**
 * Bytes 59548 through 59587.
 */
@OptIn(org.jetbrains.compose.resources.InternalResourceApi::class)
internal val Res.string.txt_save: StringResource by lazy {
      StringResource("string:txt_save", "txt_save", setOf(
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 59548, 40)
    ))
}

/**
 * Bytes 59589 through 59636. It is also a separate key from the plain scan entry near the end of
 * this file.
 */
@OptIn(org.jetbrains.compose.resources.InternalResourceApi::class)
internal val Res.string.txt_scan: StringResource by lazy {
      StringResource("string:txt_scan", "txt_scan", setOf(
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 59589, 48)
    ))
}

/**
 * Bytes 59638 through 59671.
 */
@OptIn(org.jetbrains.compose.resources.InternalResourceApi::class)
internal val Res.string.txt_search: StringResource by lazy {
      StringResource("string:txt_search", "txt_search", setOf(
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 59638, 34)
    ))
}

/**
 * Bytes 59673 through 59695.
 */
@OptIn(org.jetbrains.compose.resources.InternalResourceApi::class)
internal val Res.string.txt_yes: StringResource by lazy {
      StringResource("string:txt_yes", "txt_yes", setOf(
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 59673, 23)
    ))
}

/**
 * Bytes 59697 through 59741.
 */
@OptIn(org.jetbrains.compose.resources.InternalResourceApi::class)
internal val Res.string.violation_select_no_violation: StringResource by lazy {
      StringResource("string:violation_select_no_violation", "violation_select_no_violation", setOf(
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 59697, 45)
    ))
}

/**
 * Bytes 59743 through 59808.
 */
@OptIn(org.jetbrains.compose.resources.InternalResourceApi::class)
internal val Res.string.violation_select_title: StringResource by lazy {
      StringResource("string:violation_select_title", "violation_select_title", setOf(
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 59743, 66)
    ))
}

/**
 * Bytes 59810 through 59855. The map key for this entry must match this name character for
 * character, since a key that only looks the same will not find it.
 */
@OptIn(org.jetbrains.compose.resources.InternalResourceApi::class)
internal val Res.string.сis_counting_position_plu: StringResource by lazy {
      StringResource("string:сis_counting_position_plu", "сis_counting_position_plu", setOf(
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 59810, 46)
    ))
}

/**
 * Bytes 59857 through 59897. A second alphabetical run of declarations starts here with action_,
 * while the byte offsets keep rising with no break from the previous entry's end at 59855.
 */
@OptIn(org.jetbrains.compose.resources.InternalResourceApi::class)
internal val Res.string.action_cancel: StringResource by lazy {
      StringResource("string:action_cancel", "action_cancel", setOf(
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 59857, 41)
    ))
}

/**
 * Bytes 59899 through 59934.
 */
@OptIn(org.jetbrains.compose.resources.InternalResourceApi::class)
internal val Res.string.action_print: StringResource by lazy {
      StringResource("string:action_print", "action_print", setOf(
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 59899, 36)
    ))
}

/**
 * Bytes 59936 through 59971.
 */
@OptIn(org.jetbrains.compose.resources.InternalResourceApi::class)
internal val Res.string.action_retry: StringResource by lazy {
      StringResource("string:action_retry", "action_retry", setOf(
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 59936, 36)
    ))
}

/**
 * Bytes 59973 through 60049.
 */
@OptIn(org.jetbrains.compose.resources.InternalResourceApi::class)
internal val Res.string.action_show_removed_positions: StringResource by lazy {
      StringResource("string:action_show_removed_positions", "action_show_removed_positions", setOf(
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 59973, 77)
    ))
}

/**
 * Bytes 60051 through 60100.
 */
@OptIn(org.jetbrains.compose.resources.InternalResourceApi::class)
internal val Res.string.additional_actions: StringResource by lazy {
      StringResource("string:additional_actions", "additional_actions", setOf(
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 60051, 50)
    ))
}

/**
 * Bytes 60102 through 60143.
 */
@OptIn(org.jetbrains.compose.resources.InternalResourceApi::class)
internal val Res.string.auraTxt_change: StringResource by lazy {
      StringResource("string:auraTxt_change", "auraTxt_change", setOf(
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 60102, 42)
    ))
}

/**
 * Bytes 60145 through 60206.
 */
@OptIn(org.jetbrains.compose.resources.InternalResourceApi::class)
internal val Res.string.auraTxt_enter_quantity: StringResource by lazy {
      StringResource("string:auraTxt_enter_quantity", "auraTxt_enter_quantity", setOf(
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 60145, 62)
    ))
}

/**
 * Bytes 60208 through 60262.
 */
@OptIn(org.jetbrains.compose.resources.InternalResourceApi::class)
internal val Res.string.auraTxt_no_products: StringResource by lazy {
      StringResource("string:auraTxt_no_products", "auraTxt_no_products", setOf(
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 60208, 55)
    ))
}

/**
 * Bytes 60264 through 60292. txt_apply, btn_apply, button_apply and common_screen_action_apply are
 * four distinct keys, each with its own range.
 */
@OptIn(org.jetbrains.compose.resources.InternalResourceApi::class)
internal val Res.string.btn_apply: StringResource by lazy {
      StringResource("string:btn_apply", "btn_apply", setOf(
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 60264, 29)
    ))
}

/**
 * Bytes 60294 through 60322. It has the same 29-byte size as btn_apply just before it.
 */
@OptIn(org.jetbrains.compose.resources.InternalResourceApi::class)
internal val Res.string.btn_retry: StringResource by lazy {
      StringResource("string:btn_retry", "btn_retry", setOf(
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 60294, 29)
    ))
}

/**
 * Bytes 60324 through 60359.
 */
@OptIn(org.jetbrains.compose.resources.InternalResourceApi::class)
internal val Res.string.button_apply: StringResource by lazy {
      StringResource("string:button_apply", "button_apply", setOf(
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 60324, 36)
    ))
}

/**
 * Bytes 60361 through 60396.
 */
@OptIn(org.jetbrains.compose.resources.InternalResourceApi::class)
internal val Res.string.common_enter: StringResource by lazy {
      StringResource("string:common_enter", "common_enter", setOf(
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 60361, 36)
    ))
}

/**
 * Bytes 60398 through 60467.
 */
@OptIn(org.jetbrains.compose.resources.InternalResourceApi::class)
internal val Res.string.common_screen_action_apply: StringResource by lazy {
      StringResource("string:common_screen_action_apply", "common_screen_action_apply", setOf(
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 60398, 70)
    ))
}

/**
 * Bytes 60469 through 60586.
 */
@OptIn(org.jetbrains.compose.resources.InternalResourceApi::class)
internal val Res.string.external_incomings_position_box_confirm_button: StringResource by lazy {
      StringResource("string:external_incomings_position_box_confirm_button", "external_incomings_position_box_confirm_button", setOf(
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 60469, 118)
    ))
}

/**
 * Bytes 60588 through 60700.
 */
@OptIn(org.jetbrains.compose.resources.InternalResourceApi::class)
internal val Res.string.external_incomings_position_box_finish_button: StringResource by lazy {
      StringResource("string:external_incomings_position_box_finish_button", "external_incomings_position_box_finish_button", setOf(
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 60588, 113)
    ))
}

/**
 * Bytes 60702 through 60827. At 126 bytes it is the largest of the external incomings box entries.
 */
@OptIn(org.jetbrains.compose.resources.InternalResourceApi::class)
internal val Res.string.external_incomings_position_box_not_scanned_button: StringResource by lazy {
      StringResource("string:external_incomings_position_box_not_scanned_button", "external_incomings_position_box_not_scanned_button", setOf(
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 60702, 126)
    ))
}

/**
 * Bytes 60829 through 60947.
 */
@OptIn(org.jetbrains.compose.resources.InternalResourceApi::class)
internal val Res.string.external_incomings_position_box_scan_cis_button: StringResource by lazy {
      StringResource("string:external_incomings_position_box_scan_cis_button", "external_incomings_position_box_scan_cis_button", setOf(
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 60829, 119)
    ))
}

/**
 * Bytes 60949 through 61040.
 */
@OptIn(org.jetbrains.compose.resources.InternalResourceApi::class)
internal val Res.string.external_incomings_position_no_boxes: StringResource by lazy {
      StringResource("string:external_incomings_position_no_boxes", "external_incomings_position_no_boxes", setOf(
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 60949, 92)
    ))
}

/**
 * Bytes 61042 through 61117.
 */
@OptIn(org.jetbrains.compose.resources.InternalResourceApi::class)
internal val Res.string.incomings_empty_product_name: StringResource by lazy {
      StringResource("string:incomings_empty_product_name", "incomings_empty_product_name", setOf(
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 61042, 76)
    ))
}

/**
 * Bytes 61119 through 61245.
 */
@OptIn(org.jetbrains.compose.resources.InternalResourceApi::class)
internal val Res.string.incomings_external_alcohol_set_not_confirmed_header: StringResource by lazy {
      StringResource("string:incomings_external_alcohol_set_not_confirmed_header", "incomings_external_alcohol_set_not_confirmed_header", setOf(
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 61119, 127)
    ))
}

/**
 * Bytes 61247 through 61352.
 */
@OptIn(org.jetbrains.compose.resources.InternalResourceApi::class)
internal val Res.string.incomings_external_alcohol_set_scan_button: StringResource by lazy {
      StringResource("string:incomings_external_alcohol_set_scan_button", "incomings_external_alcohol_set_scan_button", setOf(
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 61247, 106)
    ))
}

/**
 * Bytes 61354 through 61430.
 */
@OptIn(org.jetbrains.compose.resources.InternalResourceApi::class)
internal val Res.string.incomings_filter_count_ticker: StringResource by lazy {
      StringResource("string:incomings_filter_count_ticker", "incomings_filter_count_ticker", setOf(
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 61354, 77)
    ))
}

/**
 * Bytes 61432 through 61514. The search button and search cancel entries take 83 bytes each.
 */
@OptIn(org.jetbrains.compose.resources.InternalResourceApi::class)
internal val Res.string.incomings_pallets_search_button: StringResource by lazy {
      StringResource("string:incomings_pallets_search_button", "incomings_pallets_search_button", setOf(
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 61432, 83)
    ))
}

/**
 * Bytes 61516 through 61598.
 */
@OptIn(org.jetbrains.compose.resources.InternalResourceApi::class)
internal val Res.string.incomings_pallets_search_cancel: StringResource by lazy {
      StringResource("string:incomings_pallets_search_cancel", "incomings_pallets_search_cancel", setOf(
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 61516, 83)
    ))
}

/**
 * Bytes 61600 through 61677.
 */
@OptIn(org.jetbrains.compose.resources.InternalResourceApi::class)
internal val Res.string.incomings_pallets_search_label: StringResource by lazy {
      StringResource("string:incomings_pallets_search_label", "incomings_pallets_search_label", setOf(
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 61600, 78)
    ))
}

/**
 * Bytes 61679 through 61770.
 */
@OptIn(org.jetbrains.compose.resources.InternalResourceApi::class)
internal val Res.string.incomings_pallets_search_placeholder: StringResource by lazy {
      StringResource("string:incomings_pallets_search_placeholder", "incomings_pallets_search_placeholder", setOf(
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 61679, 92)
    ))
}

/**
 * Bytes 61772 through 61890.
 */
@OptIn(org.jetbrains.compose.resources.InternalResourceApi::class)
internal val Res.string.incomings_plu_filter_helper_description_example: StringResource by lazy {
      StringResource("string:incomings_plu_filter_helper_description_example", "incomings_plu_filter_helper_description_example", setOf(
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 61772, 119)
    ))
}

/**
 * Bytes 61892 through 62004.
 */
@OptIn(org.jetbrains.compose.resources.InternalResourceApi::class)
internal val Res.string.incomings_plu_filter_helper_description_title: StringResource by lazy {
      StringResource("string:incomings_plu_filter_helper_description_title", "incomings_plu_filter_helper_description_title", setOf(
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 61892, 113)
    ))
}

/**
 * Bytes 62006 through 62088.
 */
@OptIn(org.jetbrains.compose.resources.InternalResourceApi::class)
internal val Res.string.receipt_dialog_scan_button_text: StringResource by lazy {
      StringResource("string:receipt_dialog_scan_button_text", "receipt_dialog_scan_button_text", setOf(
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 62006, 83)
    ))
}

/**
 * Bytes 62090 through 62207.
 */
@OptIn(org.jetbrains.compose.resources.InternalResourceApi::class)
internal val Res.string.reclamation_additional_menu_attachments_action: StringResource by lazy {
      StringResource("string:reclamation_additional_menu_attachments_action", "reclamation_additional_menu_attachments_action", setOf(
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 62090, 118)
    ))
}

/**
 * Bytes 62209 through 62313.
 */
@OptIn(org.jetbrains.compose.resources.InternalResourceApi::class)
internal val Res.string.reclamation_additional_menu_finish_action: StringResource by lazy {
      StringResource("string:reclamation_additional_menu_finish_action", "reclamation_additional_menu_finish_action", setOf(
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 62209, 105)
    ))
}

/**
 * Bytes 62315 through 62413.
 */
@OptIn(org.jetbrains.compose.resources.InternalResourceApi::class)
internal val Res.string.reclamation_additional_menu_info_action: StringResource by lazy {
      StringResource("string:reclamation_additional_menu_info_action", "reclamation_additional_menu_info_action", setOf(
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 62315, 99)
    ))
}

/**
 * Bytes 62415 through 62541.
 */
@OptIn(org.jetbrains.compose.resources.InternalResourceApi::class)
internal val Res.string.reclamation_additional_menu_reclamation_attachments: StringResource by lazy {
      StringResource("string:reclamation_additional_menu_reclamation_attachments", "reclamation_additional_menu_reclamation_attachments", setOf(
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 62415, 127)
    ))
}

/**
 * Bytes 62543 through 62654.
 */
@OptIn(org.jetbrains.compose.resources.InternalResourceApi::class)
internal val Res.string.reclamation_additional_menu_reclamation_info: StringResource by lazy {
      StringResource("string:reclamation_additional_menu_reclamation_info", "reclamation_additional_menu_reclamation_info", setOf(
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 62543, 112)
    ))
}

/**
 * Bytes 62656 through 62731.
 */
@OptIn(org.jetbrains.compose.resources.InternalResourceApi::class)
internal val Res.string.reclamation_attachment_retry: StringResource by lazy {
      StringResource("string:reclamation_attachment_retry", "reclamation_attachment_retry", setOf(
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 62656, 76)
    ))
}

/**
 * Bytes 62733 through 62822.
 */
@OptIn(org.jetbrains.compose.resources.InternalResourceApi::class)
internal val Res.string.reclamation_attachments_add_button: StringResource by lazy {
      StringResource("string:reclamation_attachments_add_button", "reclamation_attachments_add_button", setOf(
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 62733, 90)
    ))
}

/**
 * Bytes 62824 through 62942.
 */
@OptIn(org.jetbrains.compose.resources.InternalResourceApi::class)
internal val Res.string.reclamation_attachments_add_from_gallery_button: StringResource by lazy {
      StringResource("string:reclamation_attachments_add_from_gallery_button", "reclamation_attachments_add_from_gallery_button", setOf(
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 62824, 119)
    ))
}

/**
 * Bytes 62944 through 63061.
 */
@OptIn(org.jetbrains.compose.resources.InternalResourceApi::class)
internal val Res.string.reclamation_attachments_delete_selected_button: StringResource by lazy {
      StringResource("string:reclamation_attachments_delete_selected_button", "reclamation_attachments_delete_selected_button", setOf(
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 62944, 118)
    ))
}

/**
 * Bytes 63063 through 63175.
 */
@OptIn(org.jetbrains.compose.resources.InternalResourceApi::class)
internal val Res.string.reclamation_delete_pallet_in_this_reclamation: StringResource by lazy {
      StringResource("string:reclamation_delete_pallet_in_this_reclamation", "reclamation_delete_pallet_in_this_reclamation", setOf(
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 63063, 113)
    ))
}

/**
 * Bytes 63177 through 63317. This description entry is a separate key from the title above it,
 * with its own range.
 */
@OptIn(org.jetbrains.compose.resources.InternalResourceApi::class)
internal val Res.string.reclamation_delete_pallet_in_this_reclamation_description: StringResource by lazy {
      StringResource("string:reclamation_delete_pallet_in_this_reclamation_description", "reclamation_delete_pallet_in_this_reclamation_description", setOf(
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 63177, 141)
    ))
}

/**
 * Bytes 63319 through 63396.
 */
@OptIn(org.jetbrains.compose.resources.InternalResourceApi::class)
internal val Res.string.reclamation_incoming_list_scan: StringResource by lazy {
      StringResource("string:reclamation_incoming_list_scan", "reclamation_incoming_list_scan", setOf(
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 63319, 78)
    ))
}

/**
 * Bytes 63398 through 63523.
 */
@OptIn(org.jetbrains.compose.resources.InternalResourceApi::class)
internal val Res.string.reclamation_marked_position_scan_bottom_sheet_scan: StringResource by lazy {
      StringResource("string:reclamation_marked_position_scan_bottom_sheet_scan", "reclamation_marked_position_scan_bottom_sheet_scan", setOf(
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 63398, 126)
    ))
}

/**
 * Bytes 63525 through 63607.
 */
@OptIn(org.jetbrains.compose.resources.InternalResourceApi::class)
internal val Res.string.reclamation_pallet_issue_create: StringResource by lazy {
      StringResource("string:reclamation_pallet_issue_create", "reclamation_pallet_issue_create", setOf(
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 63525, 83)
    ))
}

/**
 * Bytes 63609 through 63735.
 */
@OptIn(org.jetbrains.compose.resources.InternalResourceApi::class)
internal val Res.string.reclamation_pallet_positions_search_and_add_product: StringResource by lazy {
      StringResource("string:reclamation_pallet_positions_search_and_add_product", "reclamation_pallet_positions_search_and_add_product", setOf(
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 63609, 127)
    ))
}

/**
 * Bytes 63737 through 63841.
 */
@OptIn(org.jetbrains.compose.resources.InternalResourceApi::class)
internal val Res.string.reclamation_pallet_selection_manual_input: StringResource by lazy {
      StringResource("string:reclamation_pallet_selection_manual_input", "reclamation_pallet_selection_manual_input", setOf(
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 63737, 105)
    ))
}

/**
 * Bytes 63843 through 63961.
 */
@OptIn(org.jetbrains.compose.resources.InternalResourceApi::class)
internal val Res.string.reclamation_pallet_selection_search_placeholder: StringResource by lazy {
      StringResource("string:reclamation_pallet_selection_search_placeholder", "reclamation_pallet_selection_search_placeholder", setOf(
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 63843, 119)
    ))
}

/**
 * Bytes 63963 through 64046.
 */
@OptIn(org.jetbrains.compose.resources.InternalResourceApi::class)
internal val Res.string.reclamation_pallets_apply_to_all: StringResource by lazy {
      StringResource("string:reclamation_pallets_apply_to_all", "reclamation_pallets_apply_to_all", setOf(
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 63963, 84)
    ))
}

/**
 * Bytes 64048 through 64144.
 */
@OptIn(org.jetbrains.compose.resources.InternalResourceApi::class)
internal val Res.string.reclamation_position_delete_stamp_cta: StringResource by lazy {
      StringResource("string:reclamation_position_delete_stamp_cta", "reclamation_position_delete_stamp_cta", setOf(
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 64048, 97)
    ))
}

/**
 * Bytes 64146 through 64258.
 */
@OptIn(org.jetbrains.compose.resources.InternalResourceApi::class)
internal val Res.string.reclamation_position_delete_stamp_description: StringResource by lazy {
      StringResource("string:reclamation_position_delete_stamp_description", "reclamation_position_delete_stamp_description", setOf(
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 64146, 113)
    ))
}

/**
 * Bytes 64260 through 64371.
 */
@OptIn(org.jetbrains.compose.resources.InternalResourceApi::class)
internal val Res.string.reclamation_quality_position_commentary_hint: StringResource by lazy {
      StringResource("string:reclamation_quality_position_commentary_hint", "reclamation_quality_position_commentary_hint", setOf(
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 64260, 112)
    ))
}

/**
 * Bytes 64373 through 64449.
 */
@OptIn(org.jetbrains.compose.resources.InternalResourceApi::class)
internal val Res.string.reclamation_tab_action_create: StringResource by lazy {
      StringResource("string:reclamation_tab_action_create", "reclamation_tab_action_create", setOf(
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 64373, 77)
    ))
}

/**
 * Bytes 64451 through 64521.
 */
@OptIn(org.jetbrains.compose.resources.InternalResourceApi::class)
internal val Res.string.reclamation_tab_action_scan: StringResource by lazy {
      StringResource("string:reclamation_tab_action_scan", "reclamation_tab_action_scan", setOf(
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 64451, 71)
    ))
}

/**
 * Bytes 64523 through 64542. At 20 bytes it is the smallest range in this file.
 */
@OptIn(org.jetbrains.compose.resources.InternalResourceApi::class)
internal val Res.string.scan: StringResource by lazy {
      StringResource("string:scan", "scan", setOf(
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 64523, 20)
    ))
}

/**
 * Bytes 64544 through 64565. This is the highest offset in this file, so no range here starts
 * after it.
 */
@OptIn(org.jetbrains.compose.resources.InternalResourceApi::class)
internal val Res.string.search: StringResource by lazy {
      StringResource("string:search", "search", setOf(
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 64544, 22)
    ))
}

/**
 * Puts each property declared above into the given map, keyed by its bare name. The
 * InternalResourceApi marker on the function itself, unlike the OptIn on the properties, means
 * every caller must opt in too. Reading each Res.string property inside map.put runs its lazy
 * initializer, so after one call every StringResource here has been built. The map is only added
 * to, never cleared, and an existing entry with the same key is replaced. When several collectors
 * write into one map, the last one called wins for a shared key.
 */
@InternalResourceApi
internal fun _collectCommonMainString5Resources(map: MutableMap<String, StringResource>) {
  // The keys are bare names, without the string: prefix carried in each StringResource id. They
  // are typed out separately from the properties, so renaming a property does not rename its key
  // here.
  map.put("reclamation_quality_pallet_position_incoming_defect_count_title", Res.string.reclamation_quality_pallet_position_incoming_defect_count_title)
  map.put("reclamation_quality_position_available_quantity", Res.string.reclamation_quality_position_available_quantity)
  map.put("reclamation_quality_position_comment", Res.string.reclamation_quality_position_comment)
  map.put("reclamation_quality_position_defect_characteristic", Res.string.reclamation_quality_position_defect_characteristic)
  map.put("reclamation_quality_position_defect_count", Res.string.reclamation_quality_position_defect_count)
  map.put("reclamation_quality_position_defect_count_error", Res.string.reclamation_quality_position_defect_count_error)
  map.put("reclamation_quality_position_defect_percent", Res.string.reclamation_quality_position_defect_percent)
  map.put("reclamation_quality_position_goods_section", Res.string.reclamation_quality_position_goods_section)
  map.put("reclamation_quality_position_incoming_quantity", Res.string.reclamation_quality_position_incoming_quantity)
  map.put("reclamation_quality_position_producer_name", Res.string.reclamation_quality_position_producer_name)
  map.put("reclamation_quality_position_production_date", Res.string.reclamation_quality_position_production_date)
  map.put("reclamation_quality_position_quantity_section", Res.string.reclamation_quality_position_quantity_section)
  map.put("reclamation_quality_position_shelf_life", Res.string.reclamation_quality_position_shelf_life)
  map.put("reclamation_quality_position_supplier_name", Res.string.reclamation_quality_position_supplier_name)
  map.put("reclamation_quality_position_title", Res.string.reclamation_quality_position_title)
  map.put("reclamation_quantity_position_count_bottom_sheet_counted", Res.string.reclamation_quantity_position_count_bottom_sheet_counted)
  map.put("reclamation_quantity_position_count_bottom_sheet_counted_format", Res.string.reclamation_quantity_position_count_bottom_sheet_counted_format)
  // Each put pairs a key with the property of the same name. A key that names a different property
  // would store the wrong handle without any error.
  map.put("reclamation_scan_nothing_found", Res.string.reclamation_scan_nothing_found)
  map.put("reclamation_show_incoming_confirmation_dialog", Res.string.reclamation_show_incoming_confirmation_dialog)
  map.put("reclamation_sort_by_article", Res.string.reclamation_sort_by_article)
  map.put("reclamation_sort_by_date", Res.string.reclamation_sort_by_date)
  map.put("reclamation_sort_commit_date", Res.string.reclamation_sort_commit_date)
  map.put("reclamation_sort_reclamation_number", Res.string.reclamation_sort_reclamation_number)
  map.put("reclamation_sort_status", Res.string.reclamation_sort_status)
  map.put("reclamation_sort_supplier", Res.string.reclamation_sort_supplier)
  map.put("reclamation_sort_ttn", Res.string.reclamation_sort_ttn)
  map.put("reclamation_status_appr", Res.string.reclamation_status_appr)
  map.put("reclamation_status_created", Res.string.reclamation_status_created)
  map.put("reclamation_status_del", Res.string.reclamation_status_del)
  map.put("reclamation_status_expired", Res.string.reclamation_status_expired)
  map.put("reclamation_status_fin", Res.string.reclamation_status_fin)
  map.put("reclamation_status_open", Res.string.reclamation_status_open)
  map.put("reclamation_status_part", Res.string.reclamation_status_part)
  map.put("reclamation_status_process", Res.string.reclamation_status_process)
  map.put("reclamation_status_rejected", Res.string.reclamation_status_rejected)
  map.put("reclamation_tab_archive_title", Res.string.reclamation_tab_archive_title)
  map.put("reclamation_tab_in_working_title", Res.string.reclamation_tab_in_working_title)
  map.put("reclamation_title", Res.string.reclamation_title)
  map.put("reclamation_type_quality", Res.string.reclamation_type_quality)
  map.put("reclamation_type_quantity", Res.string.reclamation_type_quantity)
  map.put("search_evsd_button_title", Res.string.search_evsd_button_title)
  map.put("search_evsd_confirm_selection", Res.string.search_evsd_confirm_selection)
  map.put("search_evsd_date_tn_from", Res.string.search_evsd_date_tn_from)
  map.put("search_evsd_number_tc", Res.string.search_evsd_number_tc)
  map.put("search_evsd_number_tn", Res.string.search_evsd_number_tn)
  map.put("search_evsd_result_button_title", Res.string.search_evsd_result_button_title)
  map.put("search_evsd_result_title", Res.string.search_evsd_result_title)
  map.put("search_evsd_title", Res.string.search_evsd_title)
  map.put("there_is_not_approved_pallets_message", Res.string.there_is_not_approved_pallets_message)
  map.put("there_is_not_approved_pallets_message_etrn", Res.string.there_is_not_approved_pallets_message_etrn)
  map.put("title_update_actual_packing_unit_default", Res.string.title_update_actual_packing_unit_default)
  map.put("title_update_actual_packing_unit_from_apply", Res.string.title_update_actual_packing_unit_from_apply)
  map.put("title_update_actual_packing_unit_from_violations", Res.string.title_update_actual_packing_unit_from_violations)
  map.put("txt_apply", Res.string.txt_apply)
  map.put("txt_attention", Res.string.txt_attention)
  map.put("txt_cancel", Res.string.txt_cancel)
  map.put("txt_canceling", Res.string.txt_canceling)
  map.put("txt_choose", Res.string.txt_choose)
  map.put("txt_clear", Res.string.txt_clear)
  map.put("txt_close", Res.string.txt_close)
  map.put("txt_delete", Res.string.txt_delete)
  map.put("txt_empty_dash", Res.string.txt_empty_dash)
  map.put("txt_error", Res.string.txt_error)
  map.put("txt_no", Res.string.txt_no)
  map.put("txt_ok", Res.string.txt_ok)
  map.put("txt_range", Res.string.txt_range)
  map.put("txt_retry", Res.string.txt_retry)
  map.put("txt_save", Res.string.txt_save)
  map.put("txt_scan", Res.string.txt_scan)
  map.put("txt_search", Res.string.txt_search)
  map.put("txt_yes", Res.string.txt_yes)
  map.put("violation_select_no_violation", Res.string.violation_select_no_violation)
  map.put("violation_select_title", Res.string.violation_select_title)
  // This key must be identical to the property name in its characters, not just in how it looks,
  // because map keys are compared by exact string equality.
  map.put("сis_counting_position_plu", Res.string.сis_counting_position_plu)
  // The second alphabetical run starts here, following the declaration order above. Since every
  // key in this function is distinct, the order of puts matters only for maps that keep insertion
  // order.
  map.put("action_cancel", Res.string.action_cancel)
  map.put("action_print", Res.string.action_print)
  map.put("action_retry", Res.string.action_retry)
  map.put("action_show_removed_positions", Res.string.action_show_removed_positions)
  map.put("additional_actions", Res.string.additional_actions)
  map.put("auraTxt_change", Res.string.auraTxt_change)
  map.put("auraTxt_enter_quantity", Res.string.auraTxt_enter_quantity)
  map.put("auraTxt_no_products", Res.string.auraTxt_no_products)
  map.put("btn_apply", Res.string.btn_apply)
  map.put("btn_retry", Res.string.btn_retry)
  map.put("button_apply", Res.string.button_apply)
  map.put("common_enter", Res.string.common_enter)
  map.put("common_screen_action_apply", Res.string.common_screen_action_apply)
  map.put("external_incomings_position_box_confirm_button", Res.string.external_incomings_position_box_confirm_button)
  map.put("external_incomings_position_box_finish_button", Res.string.external_incomings_position_box_finish_button)
  map.put("external_incomings_position_box_not_scanned_button", Res.string.external_incomings_position_box_not_scanned_button)
  map.put("external_incomings_position_box_scan_cis_button", Res.string.external_incomings_position_box_scan_cis_button)
  map.put("external_incomings_position_no_boxes", Res.string.external_incomings_position_no_boxes)
  map.put("incomings_empty_product_name", Res.string.incomings_empty_product_name)
  map.put("incomings_external_alcohol_set_not_confirmed_header", Res.string.incomings_external_alcohol_set_not_confirmed_header)
  map.put("incomings_external_alcohol_set_scan_button", Res.string.incomings_external_alcohol_set_scan_button)
  map.put("incomings_filter_count_ticker", Res.string.incomings_filter_count_ticker)
  map.put("incomings_pallets_search_button", Res.string.incomings_pallets_search_button)
  map.put("incomings_pallets_search_cancel", Res.string.incomings_pallets_search_cancel)
  map.put("incomings_pallets_search_label", Res.string.incomings_pallets_search_label)
  map.put("incomings_pallets_search_placeholder", Res.string.incomings_pallets_search_placeholder)
  map.put("incomings_plu_filter_helper_description_example", Res.string.incomings_plu_filter_helper_description_example)
  map.put("incomings_plu_filter_helper_description_title", Res.string.incomings_plu_filter_helper_description_title)
  map.put("receipt_dialog_scan_button_text", Res.string.receipt_dialog_scan_button_text)
  map.put("reclamation_additional_menu_attachments_action", Res.string.reclamation_additional_menu_attachments_action)
  map.put("reclamation_additional_menu_finish_action", Res.string.reclamation_additional_menu_finish_action)
  map.put("reclamation_additional_menu_info_action", Res.string.reclamation_additional_menu_info_action)
  map.put("reclamation_additional_menu_reclamation_attachments", Res.string.reclamation_additional_menu_reclamation_attachments)
  map.put("reclamation_additional_menu_reclamation_info", Res.string.reclamation_additional_menu_reclamation_info)
  map.put("reclamation_attachment_retry", Res.string.reclamation_attachment_retry)
  map.put("reclamation_attachments_add_button", Res.string.reclamation_attachments_add_button)
  map.put("reclamation_attachments_add_from_gallery_button", Res.string.reclamation_attachments_add_from_gallery_button)
  map.put("reclamation_attachments_delete_selected_button", Res.string.reclamation_attachments_delete_selected_button)
  map.put("reclamation_delete_pallet_in_this_reclamation", Res.string.reclamation_delete_pallet_in_this_reclamation)
  map.put("reclamation_delete_pallet_in_this_reclamation_description", Res.string.reclamation_delete_pallet_in_this_reclamation_description)
  map.put("reclamation_incoming_list_scan", Res.string.reclamation_incoming_list_scan)
  map.put("reclamation_marked_position_scan_bottom_sheet_scan", Res.string.reclamation_marked_position_scan_bottom_sheet_scan)
  map.put("reclamation_pallet_issue_create", Res.string.reclamation_pallet_issue_create)
  map.put("reclamation_pallet_positions_search_and_add_product", Res.string.reclamation_pallet_positions_search_and_add_product)
  map.put("reclamation_pallet_selection_manual_input", Res.string.reclamation_pallet_selection_manual_input)
  map.put("reclamation_pallet_selection_search_placeholder", Res.string.reclamation_pallet_selection_search_placeholder)
  map.put("reclamation_pallets_apply_to_all", Res.string.reclamation_pallets_apply_to_all)
  map.put("reclamation_position_delete_stamp_cta", Res.string.reclamation_position_delete_stamp_cta)
  map.put("reclamation_position_delete_stamp_description", Res.string.reclamation_position_delete_stamp_description)
  map.put("reclamation_quality_position_commentary_hint", Res.string.reclamation_quality_position_commentary_hint)
  map.put("reclamation_tab_action_create", Res.string.reclamation_tab_action_create)
  map.put("reclamation_tab_action_scan", Res.string.reclamation_tab_action_scan)
  map.put("scan", Res.string.scan)
  // After this last put, the map holds every property declared in this file, in addition to
  // whatever it held before the call.
  map.put("search", Res.string.search)
}
