/*
 * Declares one hundred lazily built StringResource handles as extension properties on Res.string,
 * plus a collector that registers all of them in a map supplied by the caller, keyed by name. Each
 * handle has exactly one ResourceItem with an empty qualifier set. That item points into the same
 * strings.commonMain.cvr file under the MD prefix and gives a byte offset and size for the
 * string's value. The items are packed with a single byte between neighbours and span bytes 43789
 * through 54080, although declaration order and byte order differ in five places. No handle is
 * built until it is read, and one call to the collector reads, and so builds, every handle at
 * once.
 */
package brilerel.features.incomings.presentation.generated.resources

import org.jetbrains.compose.resources.InternalResourceApi
import org.jetbrains.compose.resources.ResourceItem
import org.jetbrains.compose.resources.StringResource

/**
 * Every ResourceItem below builds its path from this prefix plus values/strings.commonMain.cvr, so
 * this one value decides which file all hundred lookups read. As a private const it is inlined at
 * compile time and is not visible outside this file.
 */
private const val MD = "composeResources/brilerel.features.incomings.presentation.generated.resources/"
/**
 * Every handle here has this shape: an extension property delegated to lazy, so the StringResource
 * and its one-element set are built on the first read and then reused. Kotlin's default lazy mode
 * is synchronized, so two threads racing on the first read still end up sharing one instance.
 */
internal val Res.string.reclamation_item_ttn_title: StringResource by lazy {
      // The arguments are id, key and variants. The id is the key with a string: prefix, and the
      // key equals the name the collector uses for the map entry. The single ResourceItem (offset
      // 43789, size 42) covers bytes 43789 to 43830 of the shared file.
      StringResource("string:reclamation_item_ttn_title", "reclamation_item_ttn_title", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 43789, 42),
      ))
    }

/**
 * Offset 43832 comes from the previous item's end: 43789 + 42 = 43831 is one past its last byte,
 * and each item here starts one byte after that. Size 68 makes 43900 the first byte past this
 * item.
 */
internal val Res.string.reclamation_list_no_data_caption: StringResource by lazy {
      // As with every item in this file, the qualifier set is empty, so this is the only variant.
      // Any qualified variant would be another ResourceItem in this set, with its own qualifiers,
      // path, offset and size.
      StringResource("string:reclamation_list_no_data_caption", "reclamation_list_no_data_caption", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 43832, 68),
      ))
    }

/**
 * Offset 43901 = 43832 + 68 + 1, following the same one-byte spacing. Size 144 runs the item up to
 * byte 44044.
 */
internal val Res.string.reclamation_list_no_data_description: StringResource by lazy {
      StringResource("string:reclamation_list_no_data_description", "reclamation_list_no_data_description", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 43901, 144),
      ))
    }

/**
 * Offsets are absolute positions in the shared file, so they hold only while that file's bytes
 * stay unchanged; a string growing earlier in the file would shift every later offset. Here 44046
 * = 43901 + 144 + 1.
 */
internal val Res.string.reclamation_marked_position_scan_bottom_sheet_hint: StringResource by lazy {
      StringResource("string:reclamation_marked_position_scan_bottom_sheet_hint", "reclamation_marked_position_scan_bottom_sheet_hint", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 44046, 102),
      ))
    }

/**
 * 44149 = 44046 + 102 + 1; size 69 ends the item at byte 44217.
 */
internal val Res.string.reclamation_marked_position_scan_bottom_sheet_plu: StringResource by lazy {
      StringResource("string:reclamation_marked_position_scan_bottom_sheet_plu", "reclamation_marked_position_scan_bottom_sheet_plu", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 44149, 69),
      ))
    }

/**
 * 44219 = 44149 + 69 + 1; size 119 ends it at byte 44337.
 */
internal val Res.string.reclamation_marked_position_scan_bottom_sheet_scanned_count: StringResource by lazy {
      StringResource("string:reclamation_marked_position_scan_bottom_sheet_scanned_count", "reclamation_marked_position_scan_bottom_sheet_scanned_count", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 44219, 119),
      ))
    }

/**
 * 44339 = 44219 + 119 + 1. Size 161 ends the item at byte 44499. The bytes that follow belong to
 * add_all_items_disabled at 44501, not to add_all_items, which is declared next.
 */
internal val Res.string.reclamation_marked_position_scan_bottom_sheet_success: StringResource by lazy {
      StringResource("string:reclamation_marked_position_scan_bottom_sheet_success", "reclamation_marked_position_scan_bottom_sheet_success", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 44339, 161),
      ))
    }

/**
 * Declared before its _disabled sibling but stored after it, since 44501 + 234 + 1 = 44736.
 * Declaration order therefore says nothing about position in the file, and each offset has to be
 * read from its own item.
 */
internal val Res.string.reclamation_pallet_addition_add_all_items: StringResource by lazy {
      StringResource("string:reclamation_pallet_addition_add_all_items", "reclamation_pallet_addition_add_all_items", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 44736, 125),
      ))
    }

/**
 * Offset 44501 = 44339 + 161 + 1 places this item earlier in the file than the handle above it.
 * Its size of 234 is one of the largest in this file.
 */
internal val Res.string.reclamation_pallet_addition_add_all_items_disabled: StringResource by lazy {
      StringResource("string:reclamation_pallet_addition_add_all_items_disabled", "reclamation_pallet_addition_add_all_items_disabled", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 44501, 234),
      ))
    }

/**
 * 44862 = 44736 + 125 + 1, so the byte sequence resumes after add_all_items, two declarations up.
 */
internal val Res.string.reclamation_pallet_addition_create: StringResource by lazy {
      StringResource("string:reclamation_pallet_addition_create", "reclamation_pallet_addition_create", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 44862, 62),
      ))
    }

/**
 * 44925 = 44862 + 62 + 1; size 85 ends the item at byte 45009.
 */
internal val Res.string.reclamation_pallet_addition_pallet_number: StringResource by lazy {
      StringResource("string:reclamation_pallet_addition_pallet_number", "reclamation_pallet_addition_pallet_number", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 44925, 85),
      ))
    }

/**
 * 45011 = 44925 + 85 + 1; size 89 ends it at byte 45099.
 */
internal val Res.string.reclamation_pallet_addition_title: StringResource by lazy {
      StringResource("string:reclamation_pallet_addition_title", "reclamation_pallet_addition_title", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 45011, 89),
      ))
    }

/**
 * 45101 = 45011 + 89 + 1. This handle and the next four share the alcohol_set_status prefix and
 * occupy one run of bytes, from 45101 through 45657, in declaration order.
 */
internal val Res.string.reclamation_pallet_box_alcohol_set_status_not_checked: StringResource by lazy {
      StringResource("string:reclamation_pallet_box_alcohol_set_status_not_checked", "reclamation_pallet_box_alcohol_set_status_not_checked", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 45101, 101),
      ))
    }

/**
 * 45203 = 45101 + 101 + 1; size 109.
 */
internal val Res.string.reclamation_pallet_box_alcohol_set_status_started: StringResource by lazy {
      StringResource("string:reclamation_pallet_box_alcohol_set_status_started", "reclamation_pallet_box_alcohol_set_status_started", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 45203, 109),
      ))
    }

/**
 * 45313 = 45203 + 109 + 1; size 125.
 */
internal val Res.string.reclamation_pallet_box_alcohol_set_status_success: StringResource by lazy {
      StringResource("string:reclamation_pallet_box_alcohol_set_status_success", "reclamation_pallet_box_alcohol_set_status_success", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 45313, 125),
      ))
    }

/**
 * 45439 = 45313 + 125 + 1; size 91.
 */
internal val Res.string.reclamation_pallet_box_alcohol_set_status_title: StringResource by lazy {
      StringResource("string:reclamation_pallet_box_alcohol_set_status_title", "reclamation_pallet_box_alcohol_set_status_title", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 45439, 91),
      ))
    }

/**
 * 45531 = 45439 + 91 + 1. The next item in the file starts at 45659 and belongs to
 * btn_finish_shortage, although btn_finish is declared first.
 */
internal val Res.string.reclamation_pallet_box_alcohol_set_status_violation: StringResource by lazy {
      StringResource("string:reclamation_pallet_box_alcohol_set_status_violation", "reclamation_pallet_box_alcohol_set_status_violation", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 45531, 127),
      ))
    }

/**
 * Stored after btn_finish_shortage, since 45659 + 102 + 1 = 45762. Size 65 ends the item at byte
 * 45826.
 */
internal val Res.string.reclamation_pallet_box_btn_finish: StringResource by lazy {
      StringResource("string:reclamation_pallet_box_btn_finish", "reclamation_pallet_box_btn_finish", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 45762, 65),
      ))
    }

/**
 * Offset 45659 = 45531 + 127 + 1, so this item comes before btn_finish in the file even though it
 * is declared after it.
 */
internal val Res.string.reclamation_pallet_box_btn_finish_shortage: StringResource by lazy {
      StringResource("string:reclamation_pallet_box_btn_finish_shortage", "reclamation_pallet_box_btn_finish_shortage", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 45659, 102),
      ))
    }

/**
 * 45828 = 45762 + 65 + 1, so the file resumes after btn_finish.
 */
internal val Res.string.reclamation_pallet_box_btn_scan: StringResource by lazy {
      StringResource("string:reclamation_pallet_box_btn_scan", "reclamation_pallet_box_btn_scan", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 45828, 71),
      ))
    }

/**
 * 45900 = 45828 + 71 + 1; size 67.
 */
internal val Res.string.reclamation_pallet_box_btn_shortage: StringResource by lazy {
      StringResource("string:reclamation_pallet_box_btn_shortage", "reclamation_pallet_box_btn_shortage", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 45900, 67),
      ))
    }

/**
 * 45968 = 45900 + 67 + 1; size 100.
 */
internal val Res.string.reclamation_pallet_box_corrected_stamp_title: StringResource by lazy {
      StringResource("string:reclamation_pallet_box_corrected_stamp_title", "reclamation_pallet_box_corrected_stamp_title", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 45968, 100),
      ))
    }

/**
 * 46069 = 45968 + 100 + 1. Size 299 is the second largest of the hundred items; only
 * remove_without_discrepancy_confirm_text, at 307, is longer.
 */
internal val Res.string.reclamation_pallet_box_finish_shortage_confirmation: StringResource by lazy {
      StringResource("string:reclamation_pallet_box_finish_shortage_confirmation", "reclamation_pallet_box_finish_shortage_confirmation", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 46069, 299),
      ))
    }

/**
 * 46369 = 46069 + 299 + 1; size 80.
 */
internal val Res.string.reclamation_pallet_box_not_found: StringResource by lazy {
      StringResource("string:reclamation_pallet_box_not_found", "reclamation_pallet_box_not_found", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 46369, 80),
      ))
    }

/**
 * 46450 = 46369 + 80 + 1; size 55.
 */
internal val Res.string.reclamation_pallet_box_number_title: StringResource by lazy {
      StringResource("string:reclamation_pallet_box_number_title", "reclamation_pallet_box_number_title", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 46450, 55),
      ))
    }

/**
 * 46506 = 46450 + 55 + 1; size 120.
 */
internal val Res.string.reclamation_pallet_box_picture_title: StringResource by lazy {
      StringResource("string:reclamation_pallet_box_picture_title", "reclamation_pallet_box_picture_title", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 46506, 120),
      ))
    }

/**
 * 46627 = 46506 + 120 + 1. Size 44 makes this one of the shortest items; only the 39-byte and
 * 42-byte entries are smaller.
 */
internal val Res.string.reclamation_pallet_box_plu_title: StringResource by lazy {
      StringResource("string:reclamation_pallet_box_plu_title", "reclamation_pallet_box_plu_title", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 46627, 44),
      ))
    }

/**
 * 46672 = 46627 + 44 + 1; size 91.
 */
internal val Res.string.reclamation_pallet_box_position_count_title: StringResource by lazy {
      StringResource("string:reclamation_pallet_box_position_count_title", "reclamation_pallet_box_position_count_title", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 46672, 91),
      ))
    }

/**
 * 46764 = 46672 + 91 + 1. The bytes after this item, from 46846, hold scanned_count_title, not the
 * scanned_count handle declared next.
 */
internal val Res.string.reclamation_pallet_box_position_title: StringResource by lazy {
      StringResource("string:reclamation_pallet_box_position_title", "reclamation_pallet_box_position_title", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 46764, 81),
      ))
    }

/**
 * Stored after its _title sibling, since 46846 + 98 + 1 = 46945. Size 64 ends the item at byte
 * 47008.
 */
internal val Res.string.reclamation_pallet_box_scanned_count: StringResource by lazy {
      StringResource("string:reclamation_pallet_box_scanned_count", "reclamation_pallet_box_scanned_count", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 46945, 64),
      ))
    }

/**
 * Offset 46846 = 46764 + 81 + 1, so this item comes ahead of scanned_count in the file though it
 * is declared after it.
 */
internal val Res.string.reclamation_pallet_box_scanned_count_title: StringResource by lazy {
      StringResource("string:reclamation_pallet_box_scanned_count_title", "reclamation_pallet_box_scanned_count_title", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 46846, 98),
      ))
    }

/**
 * 47010 = 46945 + 64 + 1, so the file resumes after scanned_count.
 */
internal val Res.string.reclamation_pallet_box_shortage_title: StringResource by lazy {
      StringResource("string:reclamation_pallet_box_shortage_title", "reclamation_pallet_box_shortage_title", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 47010, 105),
      ))
    }

/**
 * 47116 = 47010 + 105 + 1; size 230, one of the larger entries.
 */
internal val Res.string.reclamation_pallet_box_start_shortage_confirmation: StringResource by lazy {
      StringResource("string:reclamation_pallet_box_start_shortage_confirmation", "reclamation_pallet_box_start_shortage_confirmation", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 47116, 230),
      ))
    }

/**
 * 47347 = 47116 + 230 + 1; size 88.
 */
internal val Res.string.reclamation_pallet_box_virtual_title: StringResource by lazy {
      StringResource("string:reclamation_pallet_box_virtual_title", "reclamation_pallet_box_virtual_title", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 47347, 88),
      ))
    }

/**
 * 47436 = 47347 + 88 + 1; size 54.
 */
internal val Res.string.reclamation_pallet_boxes_title: StringResource by lazy {
      StringResource("string:reclamation_pallet_boxes_title", "reclamation_pallet_boxes_title", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 47436, 54),
      ))
    }

/**
 * 47491 = 47436 + 54 + 1; size 125.
 */
internal val Res.string.reclamation_pallet_confirmation_delete_dialog_message: StringResource by lazy {
      StringResource("string:reclamation_pallet_confirmation_delete_dialog_message", "reclamation_pallet_confirmation_delete_dialog_message", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 47491, 125),
      ))
    }

/**
 * 47617 = 47491 + 125 + 1. Size 125 again, so the two neighbouring items have equal lengths but
 * distinct ranges.
 */
internal val Res.string.reclamation_pallet_position_dialog_add_excise_set_count_title: StringResource by lazy {
      StringResource("string:reclamation_pallet_position_dialog_add_excise_set_count_title", "reclamation_pallet_position_dialog_add_excise_set_count_title", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 47617, 125),
      ))
    }

/**
 * 47743 = 47617 + 125 + 1; size 118.
 */
internal val Res.string.reclamation_pallet_position_dialog_add_scanned_stamp_title: StringResource by lazy {
      StringResource("string:reclamation_pallet_position_dialog_add_scanned_stamp_title", "reclamation_pallet_position_dialog_add_scanned_stamp_title", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 47743, 118),
      ))
    }

/**
 * 47862 = 47743 + 118 + 1; size 143.
 */
internal val Res.string.reclamation_pallet_position_dialog_add_status_scan_stamp_error_next: StringResource by lazy {
      StringResource("string:reclamation_pallet_position_dialog_add_status_scan_stamp_error_next", "reclamation_pallet_position_dialog_add_status_scan_stamp_error_next", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 47862, 143),
      ))
    }

/**
 * 48006 = 47862 + 143 + 1; size 172.
 */
internal val Res.string.reclamation_pallet_position_dialog_add_status_scan_stamp_success: StringResource by lazy {
      StringResource("string:reclamation_pallet_position_dialog_add_status_scan_stamp_success", "reclamation_pallet_position_dialog_add_status_scan_stamp_success", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 48006, 172),
      ))
    }

/**
 * 48179 = 48006 + 172 + 1; size 103.
 */
internal val Res.string.reclamation_pallet_position_dialog_add_status_start: StringResource by lazy {
      StringResource("string:reclamation_pallet_position_dialog_add_status_start", "reclamation_pallet_position_dialog_add_status_start", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 48179, 103),
      ))
    }

/**
 * 48283 = 48179 + 103 + 1; size 115.
 */
internal val Res.string.reclamation_pallet_position_incorrect_item_barcode_type: StringResource by lazy {
      StringResource("string:reclamation_pallet_position_incorrect_item_barcode_type", "reclamation_pallet_position_incorrect_item_barcode_type", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 48283, 115),
      ))
    }

/**
 * 48399 = 48283 + 115 + 1; size 116.
 */
internal val Res.string.reclamation_pallet_position_item_comment_to_reject_title: StringResource by lazy {
      StringResource("string:reclamation_pallet_position_item_comment_to_reject_title", "reclamation_pallet_position_item_comment_to_reject_title", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 48399, 116),
      ))
    }

/**
 * 48516 = 48399 + 116 + 1; size 48.
 */
internal val Res.string.reclamation_pallet_position_item_plu: StringResource by lazy {
      StringResource("string:reclamation_pallet_position_item_plu", "reclamation_pallet_position_item_plu", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 48516, 48),
      ))
    }

/**
 * 48565 = 48516 + 48 + 1. Size 108 ends the item at byte 48672. Byte 48674 starts
 * not_found_in_document, which is declared after not_found.
 */
internal val Res.string.reclamation_pallet_position_item_reason_reject_title: StringResource by lazy {
      StringResource("string:reclamation_pallet_position_item_reason_reject_title", "reclamation_pallet_position_item_reason_reject_title", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 48565, 108),
      ))
    }

/**
 * Stored after the _in_document item, since 48674 + 149 + 1 = 48824.
 */
internal val Res.string.reclamation_pallet_position_not_found: StringResource by lazy {
      StringResource("string:reclamation_pallet_position_not_found", "reclamation_pallet_position_not_found", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 48824, 117),
      ))
    }

/**
 * Offset 48674 = 48565 + 108 + 1, which puts this item before not_found in the file.
 */
internal val Res.string.reclamation_pallet_position_not_found_in_document: StringResource by lazy {
      StringResource("string:reclamation_pallet_position_not_found_in_document", "reclamation_pallet_position_not_found_in_document", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 48674, 149),
      ))
    }

/**
 * 48942 = 48824 + 117 + 1, so the file resumes after not_found.
 */
internal val Res.string.reclamation_pallet_position_remove_without_discrepancy_button_title: StringResource by lazy {
      StringResource("string:reclamation_pallet_position_remove_without_discrepancy_button_title", "reclamation_pallet_position_remove_without_discrepancy_button_title", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 48942, 155),
      ))
    }

/**
 * 49098 = 48942 + 155 + 1. Size 307 is the largest of the hundred items and ends at byte 49404.
 */
internal val Res.string.reclamation_pallet_position_remove_without_discrepancy_confirm_text: StringResource by lazy {
      StringResource("string:reclamation_pallet_position_remove_without_discrepancy_confirm_text", "reclamation_pallet_position_remove_without_discrepancy_confirm_text", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 49098, 307),
      ))
    }

/**
 * 49406 = 49098 + 307 + 1; size 98.
 */
internal val Res.string.reclamation_pallet_position_virtual_box_number: StringResource by lazy {
      StringResource("string:reclamation_pallet_position_virtual_box_number", "reclamation_pallet_position_virtual_box_number", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 49406, 98),
      ))
    }

/**
 * 49505 = 49406 + 98 + 1; size 67.
 */
internal val Res.string.reclamation_pallet_positions_btn_delete: StringResource by lazy {
      StringResource("string:reclamation_pallet_positions_btn_delete", "reclamation_pallet_positions_btn_delete", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 49505, 67),
      ))
    }

/**
 * 49573 = 49505 + 67 + 1; size 77.
 */
internal val Res.string.reclamation_pallet_positions_btn_scan: StringResource by lazy {
      StringResource("string:reclamation_pallet_positions_btn_scan", "reclamation_pallet_positions_btn_scan", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 49573, 77),
      ))
    }

/**
 * 49651 = 49573 + 77 + 1; size 94.
 */
internal val Res.string.reclamation_pallet_positions_choose_action: StringResource by lazy {
      StringResource("string:reclamation_pallet_positions_choose_action", "reclamation_pallet_positions_choose_action", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 49651, 94),
      ))
    }

/**
 * 49746 = 49651 + 94 + 1; size 128.
 */
internal val Res.string.reclamation_pallet_positions_delete_confirmation_message: StringResource by lazy {
      StringResource("string:reclamation_pallet_positions_delete_confirmation_message", "reclamation_pallet_positions_delete_confirmation_message", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 49746, 128),
      ))
    }

/**
 * 49875 = 49746 + 128 + 1; size 80.
 */
internal val Res.string.reclamation_pallet_positions_delete_selected: StringResource by lazy {
      StringResource("string:reclamation_pallet_positions_delete_selected", "reclamation_pallet_positions_delete_selected", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 49875, 80),
      ))
    }

/**
 * 49956 = 49875 + 80 + 1; size 89.
 */
internal val Res.string.reclamation_pallet_positions_deselect_all: StringResource by lazy {
      StringResource("string:reclamation_pallet_positions_deselect_all", "reclamation_pallet_positions_deselect_all", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 49956, 89),
      ))
    }

/**
 * 50046 = 49956 + 89 + 1; size 106.
 */
internal val Res.string.reclamation_pallet_positions_empty_description: StringResource by lazy {
      StringResource("string:reclamation_pallet_positions_empty_description", "reclamation_pallet_positions_empty_description", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 50046, 106),
      ))
    }

/**
 * 50153 = 50046 + 106 + 1; size 76.
 */
internal val Res.string.reclamation_pallet_positions_empty_title: StringResource by lazy {
      StringResource("string:reclamation_pallet_positions_empty_title", "reclamation_pallet_positions_empty_title", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 50153, 76),
      ))
    }

/**
 * 50230 = 50153 + 76 + 1; size 75.
 */
internal val Res.string.reclamation_pallet_positions_select_all: StringResource by lazy {
      StringResource("string:reclamation_pallet_positions_select_all", "reclamation_pallet_positions_select_all", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 50230, 75),
      ))
    }

/**
 * 50306 = 50230 + 75 + 1; size 62.
 */
internal val Res.string.reclamation_pallet_positions_title: StringResource by lazy {
      StringResource("string:reclamation_pallet_positions_title", "reclamation_pallet_positions_title", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 50306, 62),
      ))
    }

/**
 * 50369 = 50306 + 62 + 1; size 206.
 */
internal val Res.string.reclamation_pallet_search_number_incorrect: StringResource by lazy {
      StringResource("string:reclamation_pallet_search_number_incorrect", "reclamation_pallet_search_number_incorrect", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 50369, 206),
      ))
    }

/**
 * 50576 = 50369 + 206 + 1; size 163.
 */
internal val Res.string.reclamation_pallet_search_number_not_in_receipt: StringResource by lazy {
      StringResource("string:reclamation_pallet_search_number_not_in_receipt", "reclamation_pallet_search_number_not_in_receipt", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 50576, 163),
      ))
    }

/**
 * 50740 = 50576 + 163 + 1; size 78.
 */
internal val Res.string.reclamation_pallet_selection_empty_message: StringResource by lazy {
      StringResource("string:reclamation_pallet_selection_empty_message", "reclamation_pallet_selection_empty_message", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 50740, 78),
      ))
    }

/**
 * 50819 = 50740 + 78 + 1; size 86.
 */
internal val Res.string.reclamation_pallet_selection_title: StringResource by lazy {
      StringResource("string:reclamation_pallet_selection_title", "reclamation_pallet_selection_title", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 50819, 86),
      ))
    }

/**
 * 50906 = 50819 + 86 + 1; size 55.
 */
internal val Res.string.reclamation_pallets_add: StringResource by lazy {
      StringResource("string:reclamation_pallets_add", "reclamation_pallets_add", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 50906, 55),
      ))
    }

/**
 * 50962 = 50906 + 55 + 1; size 83.
 */
internal val Res.string.reclamation_pallets_document_number: StringResource by lazy {
      StringResource("string:reclamation_pallets_document_number", "reclamation_pallets_document_number", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 50962, 83),
      ))
    }

/**
 * 51046 = 50962 + 83 + 1; size 96.
 */
internal val Res.string.reclamation_pallets_edited_positions: StringResource by lazy {
      StringResource("string:reclamation_pallets_edited_positions", "reclamation_pallets_edited_positions", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 51046, 96),
      ))
    }

/**
 * 51143 = 51046 + 96 + 1; size 109.
 */
internal val Res.string.reclamation_pallets_empty_description: StringResource by lazy {
      StringResource("string:reclamation_pallets_empty_description", "reclamation_pallets_empty_description", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 51143, 109),
      ))
    }

/**
 * 51253 = 51143 + 109 + 1. Size 67 ends the item at byte 51319. The file then holds
 * pallets_positions_empty_description at 51321, pallets_positions_empty_title at 51429 and
 * pallets_positions at 51507. So pallets_positions, declared right after this handle, comes last
 * of the three in the file.
 */
internal val Res.string.reclamation_pallets_empty_title: StringResource by lazy {
      StringResource("string:reclamation_pallets_empty_title", "reclamation_pallets_empty_title", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 51253, 67),
      ))
    }

/**
 * Stored after both pallets_positions_empty items, since 51429 + 77 + 1 = 51507.
 */
internal val Res.string.reclamation_pallets_positions: StringResource by lazy {
      StringResource("string:reclamation_pallets_positions", "reclamation_pallets_positions", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 51507, 65),
      ))
    }

/**
 * 51321 = 51253 + 67 + 1, which makes this the first of the three pallets_positions items in the
 * file.
 */
internal val Res.string.reclamation_pallets_positions_empty_description: StringResource by lazy {
      StringResource("string:reclamation_pallets_positions_empty_description", "reclamation_pallets_positions_empty_description", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 51321, 107),
      ))
    }

/**
 * 51429 = 51321 + 107 + 1; size 77.
 */
internal val Res.string.reclamation_pallets_positions_empty_title: StringResource by lazy {
      StringResource("string:reclamation_pallets_positions_empty_title", "reclamation_pallets_positions_empty_title", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 51429, 77),
      ))
    }

/**
 * 51573 = 51507 + 65 + 1, so the file resumes after pallets_positions. From here to the last
 * handle, declaration order and file order agree.
 */
internal val Res.string.reclamation_pallets_title: StringResource by lazy {
      StringResource("string:reclamation_pallets_title", "reclamation_pallets_title", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 51573, 65),
      ))
    }

/**
 * 51639 = 51573 + 65 + 1. Size 39 is the smallest of the hundred items.
 */
internal val Res.string.reclamation_pallets_ttn: StringResource by lazy {
      StringResource("string:reclamation_pallets_ttn", "reclamation_pallets_ttn", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 51639, 39),
      ))
    }

/**
 * 51679 = 51639 + 39 + 1; size 52.
 */
internal val Res.string.reclamation_pallets_type: StringResource by lazy {
      StringResource("string:reclamation_pallets_type", "reclamation_pallets_type", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 51679, 52),
      ))
    }

/**
 * 51732 = 51679 + 52 + 1; size 85.
 */
internal val Res.string.reclamation_position_action_title: StringResource by lazy {
      StringResource("string:reclamation_position_action_title", "reclamation_position_action_title", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 51732, 85),
      ))
    }

/**
 * 51818 = 51732 + 85 + 1; size 136.
 */
internal val Res.string.reclamation_position_all_stamps_were_deleted: StringResource by lazy {
      StringResource("string:reclamation_position_all_stamps_were_deleted", "reclamation_position_all_stamps_were_deleted", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 51818, 136),
      ))
    }

/**
 * 51955 = 51818 + 136 + 1; size 102.
 */
internal val Res.string.reclamation_position_delete_all_datamatrix: StringResource by lazy {
      StringResource("string:reclamation_position_delete_all_datamatrix", "reclamation_position_delete_all_datamatrix", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 51955, 102),
      ))
    }

/**
 * 52058 = 51955 + 102 + 1; size 82.
 */
internal val Res.string.reclamation_position_delete_datamatrix: StringResource by lazy {
      StringResource("string:reclamation_position_delete_datamatrix", "reclamation_position_delete_datamatrix", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 52058, 82),
      ))
    }

/**
 * 52141 = 52058 + 82 + 1; size 87.
 */
internal val Res.string.reclamation_position_delete_options: StringResource by lazy {
      StringResource("string:reclamation_position_delete_options", "reclamation_position_delete_options", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 52141, 87),
      ))
    }

/**
 * 52229 = 52141 + 87 + 1; size 84.
 */
internal val Res.string.reclamation_position_delete_position: StringResource by lazy {
      StringResource("string:reclamation_position_delete_position", "reclamation_position_delete_position", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 52229, 84),
      ))
    }

/**
 * 52314 = 52229 + 84 + 1; size 139.
 */
internal val Res.string.reclamation_position_delete_stamp_title: StringResource by lazy {
      StringResource("string:reclamation_position_delete_stamp_title", "reclamation_position_delete_stamp_title", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 52314, 139),
      ))
    }

/**
 * 52454 = 52314 + 139 + 1; size 190.
 */
internal val Res.string.reclamation_position_dialog_date_error: StringResource by lazy {
      StringResource("string:reclamation_position_dialog_date_error", "reclamation_position_dialog_date_error", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 52454, 190),
      ))
    }

/**
 * 52645 = 52454 + 190 + 1; size 101.
 */
internal val Res.string.reclamation_position_dialog_date_future_error: StringResource by lazy {
      StringResource("string:reclamation_position_dialog_date_future_error", "reclamation_position_dialog_date_future_error", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 52645, 101),
      ))
    }

/**
 * 52747 = 52645 + 101 + 1; size 65.
 */
internal val Res.string.reclamation_position_dialog_time_hint: StringResource by lazy {
      StringResource("string:reclamation_position_dialog_time_hint", "reclamation_position_dialog_time_hint", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 52747, 65),
      ))
    }

/**
 * 52813 = 52747 + 65 + 1; size 91.
 */
internal val Res.string.reclamation_position_item_by_document_title: StringResource by lazy {
      StringResource("string:reclamation_position_item_by_document_title", "reclamation_position_item_by_document_title", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 52813, 91),
      ))
    }

/**
 * 52905 = 52813 + 91 + 1; size 79.
 */
internal val Res.string.reclamation_position_item_comment_title: StringResource by lazy {
      StringResource("string:reclamation_position_item_comment_title", "reclamation_position_item_comment_title", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 52905, 79),
      ))
    }

/**
 * 52985 = 52905 + 79 + 1; size 83.
 */
internal val Res.string.reclamation_position_item_counted_title: StringResource by lazy {
      StringResource("string:reclamation_position_item_counted_title", "reclamation_position_item_counted_title", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 52985, 83),
      ))
    }

/**
 * 53069 = 52985 + 83 + 1; size 84.
 */
internal val Res.string.reclamation_position_item_diff_title: StringResource by lazy {
      StringResource("string:reclamation_position_item_diff_title", "reclamation_position_item_diff_title", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 53069, 84),
      ))
    }

/**
 * 53154 = 53069 + 84 + 1; size 47.
 */
internal val Res.string.reclamation_position_item_plu_title: StringResource by lazy {
      StringResource("string:reclamation_position_item_plu_title", "reclamation_position_item_plu_title", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 53154, 47),
      ))
    }

/**
 * 53202 = 53154 + 47 + 1; size 82.
 */
internal val Res.string.reclamation_position_item_production_title: StringResource by lazy {
      StringResource("string:reclamation_position_item_production_title", "reclamation_position_item_production_title", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 53202, 82),
      ))
    }

/**
 * 53285 = 53202 + 82 + 1; size 94.
 */
internal val Res.string.reclamation_position_item_reason_title: StringResource by lazy {
      StringResource("string:reclamation_position_item_reason_title", "reclamation_position_item_reason_title", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 53285, 94),
      ))
    }

/**
 * 53380 = 53285 + 94 + 1; size 70.
 */
internal val Res.string.reclamation_position_item_shelf_life_title: StringResource by lazy {
      StringResource("string:reclamation_position_item_shelf_life_title", "reclamation_position_item_shelf_life_title", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 53380, 70),
      ))
    }

/**
 * 53451 = 53380 + 70 + 1; size 98.
 */
internal val Res.string.reclamation_position_stamp_was_deleted: StringResource by lazy {
      StringResource("string:reclamation_position_stamp_was_deleted", "reclamation_position_stamp_was_deleted", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 53451, 98),
      ))
    }

/**
 * 53550 = 53451 + 98 + 1; size 72.
 */
internal val Res.string.reclamation_position_status_appr: StringResource by lazy {
      StringResource("string:reclamation_position_status_appr", "reclamation_position_status_appr", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 53550, 72),
      ))
    }

/**
 * 53623 = 53550 + 72 + 1; size 68.
 */
internal val Res.string.reclamation_position_status_rejected: StringResource by lazy {
      StringResource("string:reclamation_position_status_rejected", "reclamation_position_status_rejected", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 53623, 68),
      ))
    }

/**
 * 53692 = 53623 + 68 + 1; size 71.
 */
internal val Res.string.reclamation_quality_create_position_btn_add: StringResource by lazy {
      StringResource("string:reclamation_quality_create_position_btn_add", "reclamation_quality_create_position_btn_add", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 53692, 71),
      ))
    }

/**
 * 53764 = 53692 + 71 + 1; size 93.
 */
internal val Res.string.reclamation_quality_create_position_title: StringResource by lazy {
      StringResource("string:reclamation_quality_create_position_title", "reclamation_quality_create_position_title", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 53764, 93),
      ))
    }

/**
 * 53858 = 53764 + 93 + 1; size 131.
 */
internal val Res.string.reclamation_quality_pallet_position_dialog_create_error: StringResource by lazy {
      StringResource("string:reclamation_quality_pallet_position_dialog_create_error", "reclamation_quality_pallet_position_dialog_create_error", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 53858, 131),
      ))
    }

/**
 * Last item: 53990 = 53858 + 131 + 1, and size 91 ends it at byte 54080, the highest byte any
 * handle here reads.
 */
internal val Res.string.reclamation_quality_pallet_position_incoming_defect_count_range: StringResource by lazy {
      // Its key, like every other key here, appears exactly once among the declarations and once
      // among the puts below, so the hundred handles map one to one onto the hundred map entries.
      StringResource("string:reclamation_quality_pallet_position_incoming_defect_count_range", "reclamation_quality_pallet_position_incoming_defect_count_range", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 53990, 91),
      ))
    }

@InternalResourceApi
internal fun _collectCommonMainString4Resources(map: MutableMap<String, StringResource>) {
  // The puts run in declaration order, not in file-offset order. That order shows only if the map
  // keeps insertion order, as a LinkedHashMap does.
  map.put("reclamation_item_ttn_title", Res.string.reclamation_item_ttn_title)
  map.put("reclamation_list_no_data_caption", Res.string.reclamation_list_no_data_caption)
  map.put("reclamation_list_no_data_description", Res.string.reclamation_list_no_data_description)
  map.put("reclamation_marked_position_scan_bottom_sheet_hint", Res.string.reclamation_marked_position_scan_bottom_sheet_hint)
  map.put("reclamation_marked_position_scan_bottom_sheet_plu", Res.string.reclamation_marked_position_scan_bottom_sheet_plu)
  map.put("reclamation_marked_position_scan_bottom_sheet_scanned_count", Res.string.reclamation_marked_position_scan_bottom_sheet_scanned_count)
  map.put("reclamation_marked_position_scan_bottom_sheet_success", Res.string.reclamation_marked_position_scan_bottom_sheet_success)
  // Reading the property here runs its lazy initializer if nothing has read it before. Later
  // reads, including later calls to this function, get the instance cached in the delegate.
  map.put("reclamation_pallet_addition_add_all_items", Res.string.reclamation_pallet_addition_add_all_items)
  map.put("reclamation_pallet_addition_add_all_items_disabled", Res.string.reclamation_pallet_addition_add_all_items_disabled)
  map.put("reclamation_pallet_addition_create", Res.string.reclamation_pallet_addition_create)
  map.put("reclamation_pallet_addition_pallet_number", Res.string.reclamation_pallet_addition_pallet_number)
  map.put("reclamation_pallet_addition_title", Res.string.reclamation_pallet_addition_title)
  map.put("reclamation_pallet_box_alcohol_set_status_not_checked", Res.string.reclamation_pallet_box_alcohol_set_status_not_checked)
  map.put("reclamation_pallet_box_alcohol_set_status_started", Res.string.reclamation_pallet_box_alcohol_set_status_started)
  map.put("reclamation_pallet_box_alcohol_set_status_success", Res.string.reclamation_pallet_box_alcohol_set_status_success)
  map.put("reclamation_pallet_box_alcohol_set_status_title", Res.string.reclamation_pallet_box_alcohol_set_status_title)
  map.put("reclamation_pallet_box_alcohol_set_status_violation", Res.string.reclamation_pallet_box_alcohol_set_status_violation)
  map.put("reclamation_pallet_box_btn_finish", Res.string.reclamation_pallet_box_btn_finish)
  // The map holds no offsets; each StringResource value carries its own item. So the file storing
  // btn_finish_shortage before btn_finish has no effect on how entries are found here.
  map.put("reclamation_pallet_box_btn_finish_shortage", Res.string.reclamation_pallet_box_btn_finish_shortage)
  map.put("reclamation_pallet_box_btn_scan", Res.string.reclamation_pallet_box_btn_scan)
  map.put("reclamation_pallet_box_btn_shortage", Res.string.reclamation_pallet_box_btn_shortage)
  map.put("reclamation_pallet_box_corrected_stamp_title", Res.string.reclamation_pallet_box_corrected_stamp_title)
  map.put("reclamation_pallet_box_finish_shortage_confirmation", Res.string.reclamation_pallet_box_finish_shortage_confirmation)
  map.put("reclamation_pallet_box_not_found", Res.string.reclamation_pallet_box_not_found)
  map.put("reclamation_pallet_box_number_title", Res.string.reclamation_pallet_box_number_title)
  map.put("reclamation_pallet_box_picture_title", Res.string.reclamation_pallet_box_picture_title)
  map.put("reclamation_pallet_box_plu_title", Res.string.reclamation_pallet_box_plu_title)
  map.put("reclamation_pallet_box_position_count_title", Res.string.reclamation_pallet_box_position_count_title)
  map.put("reclamation_pallet_box_position_title", Res.string.reclamation_pallet_box_position_title)
  map.put("reclamation_pallet_box_scanned_count", Res.string.reclamation_pallet_box_scanned_count)
  map.put("reclamation_pallet_box_scanned_count_title", Res.string.reclamation_pallet_box_scanned_count_title)
  map.put("reclamation_pallet_box_shortage_title", Res.string.reclamation_pallet_box_shortage_title)
  map.put("reclamation_pallet_box_start_shortage_confirmation", Res.string.reclamation_pallet_box_start_shortage_confirmation)
  map.put("reclamation_pallet_box_virtual_title", Res.string.reclamation_pallet_box_virtual_title)
  map.put("reclamation_pallet_boxes_title", Res.string.reclamation_pallet_boxes_title)
  map.put("reclamation_pallet_confirmation_delete_dialog_message", Res.string.reclamation_pallet_confirmation_delete_dialog_message)
  map.put("reclamation_pallet_position_dialog_add_excise_set_count_title", Res.string.reclamation_pallet_position_dialog_add_excise_set_count_title)
  map.put("reclamation_pallet_position_dialog_add_scanned_stamp_title", Res.string.reclamation_pallet_position_dialog_add_scanned_stamp_title)
  map.put("reclamation_pallet_position_dialog_add_status_scan_stamp_error_next", Res.string.reclamation_pallet_position_dialog_add_status_scan_stamp_error_next)
  map.put("reclamation_pallet_position_dialog_add_status_scan_stamp_success", Res.string.reclamation_pallet_position_dialog_add_status_scan_stamp_success)
  map.put("reclamation_pallet_position_dialog_add_status_start", Res.string.reclamation_pallet_position_dialog_add_status_start)
  map.put("reclamation_pallet_position_incorrect_item_barcode_type", Res.string.reclamation_pallet_position_incorrect_item_barcode_type)
  map.put("reclamation_pallet_position_item_comment_to_reject_title", Res.string.reclamation_pallet_position_item_comment_to_reject_title)
  map.put("reclamation_pallet_position_item_plu", Res.string.reclamation_pallet_position_item_plu)
  map.put("reclamation_pallet_position_item_reason_reject_title", Res.string.reclamation_pallet_position_item_reason_reject_title)
  map.put("reclamation_pallet_position_not_found", Res.string.reclamation_pallet_position_not_found)
  // Like the _disabled, _shortage and _title pairs above, this suffix makes a separate key with
  // its own handle and byte range, not a variant of not_found.
  map.put("reclamation_pallet_position_not_found_in_document", Res.string.reclamation_pallet_position_not_found_in_document)
  map.put("reclamation_pallet_position_remove_without_discrepancy_button_title", Res.string.reclamation_pallet_position_remove_without_discrepancy_button_title)
  map.put("reclamation_pallet_position_remove_without_discrepancy_confirm_text", Res.string.reclamation_pallet_position_remove_without_discrepancy_confirm_text)
  map.put("reclamation_pallet_position_virtual_box_number", Res.string.reclamation_pallet_position_virtual_box_number)
  map.put("reclamation_pallet_positions_btn_delete", Res.string.reclamation_pallet_positions_btn_delete)
  map.put("reclamation_pallet_positions_btn_scan", Res.string.reclamation_pallet_positions_btn_scan)
  map.put("reclamation_pallet_positions_choose_action", Res.string.reclamation_pallet_positions_choose_action)
  map.put("reclamation_pallet_positions_delete_confirmation_message", Res.string.reclamation_pallet_positions_delete_confirmation_message)
  map.put("reclamation_pallet_positions_delete_selected", Res.string.reclamation_pallet_positions_delete_selected)
  map.put("reclamation_pallet_positions_deselect_all", Res.string.reclamation_pallet_positions_deselect_all)
  map.put("reclamation_pallet_positions_empty_description", Res.string.reclamation_pallet_positions_empty_description)
  map.put("reclamation_pallet_positions_empty_title", Res.string.reclamation_pallet_positions_empty_title)
  map.put("reclamation_pallet_positions_select_all", Res.string.reclamation_pallet_positions_select_all)
  map.put("reclamation_pallet_positions_title", Res.string.reclamation_pallet_positions_title)
  map.put("reclamation_pallet_search_number_incorrect", Res.string.reclamation_pallet_search_number_incorrect)
  map.put("reclamation_pallet_search_number_not_in_receipt", Res.string.reclamation_pallet_search_number_not_in_receipt)
  map.put("reclamation_pallet_selection_empty_message", Res.string.reclamation_pallet_selection_empty_message)
  map.put("reclamation_pallet_selection_title", Res.string.reclamation_pallet_selection_title)
  map.put("reclamation_pallets_add", Res.string.reclamation_pallets_add)
  map.put("reclamation_pallets_document_number", Res.string.reclamation_pallets_document_number)
  map.put("reclamation_pallets_edited_positions", Res.string.reclamation_pallets_edited_positions)
  map.put("reclamation_pallets_empty_description", Res.string.reclamation_pallets_empty_description)
  map.put("reclamation_pallets_empty_title", Res.string.reclamation_pallets_empty_title)
  // Each map key must spell the same name as the key argument inside its handle. If the two
  // differed, looking up this name would return a StringResource whose own key does not match.
  map.put("reclamation_pallets_positions", Res.string.reclamation_pallets_positions)
  map.put("reclamation_pallets_positions_empty_description", Res.string.reclamation_pallets_positions_empty_description)
  map.put("reclamation_pallets_positions_empty_title", Res.string.reclamation_pallets_positions_empty_title)
  map.put("reclamation_pallets_title", Res.string.reclamation_pallets_title)
  map.put("reclamation_pallets_ttn", Res.string.reclamation_pallets_ttn)
  map.put("reclamation_pallets_type", Res.string.reclamation_pallets_type)
  map.put("reclamation_position_action_title", Res.string.reclamation_position_action_title)
  map.put("reclamation_position_all_stamps_were_deleted", Res.string.reclamation_position_all_stamps_were_deleted)
  map.put("reclamation_position_delete_all_datamatrix", Res.string.reclamation_position_delete_all_datamatrix)
  map.put("reclamation_position_delete_datamatrix", Res.string.reclamation_position_delete_datamatrix)
  map.put("reclamation_position_delete_options", Res.string.reclamation_position_delete_options)
  map.put("reclamation_position_delete_position", Res.string.reclamation_position_delete_position)
  map.put("reclamation_position_delete_stamp_title", Res.string.reclamation_position_delete_stamp_title)
  map.put("reclamation_position_dialog_date_error", Res.string.reclamation_position_dialog_date_error)
  map.put("reclamation_position_dialog_date_future_error", Res.string.reclamation_position_dialog_date_future_error)
  map.put("reclamation_position_dialog_time_hint", Res.string.reclamation_position_dialog_time_hint)
  map.put("reclamation_position_item_by_document_title", Res.string.reclamation_position_item_by_document_title)
  map.put("reclamation_position_item_comment_title", Res.string.reclamation_position_item_comment_title)
  map.put("reclamation_position_item_counted_title", Res.string.reclamation_position_item_counted_title)
  map.put("reclamation_position_item_diff_title", Res.string.reclamation_position_item_diff_title)
  map.put("reclamation_position_item_plu_title", Res.string.reclamation_position_item_plu_title)
  map.put("reclamation_position_item_production_title", Res.string.reclamation_position_item_production_title)
  map.put("reclamation_position_item_reason_title", Res.string.reclamation_position_item_reason_title)
  map.put("reclamation_position_item_shelf_life_title", Res.string.reclamation_position_item_shelf_life_title)
  map.put("reclamation_position_stamp_was_deleted", Res.string.reclamation_position_stamp_was_deleted)
  map.put("reclamation_position_status_appr", Res.string.reclamation_position_status_appr)
  map.put("reclamation_position_status_rejected", Res.string.reclamation_position_status_rejected)
  map.put("reclamation_quality_create_position_btn_add", Res.string.reclamation_quality_create_position_btn_add)
  map.put("reclamation_quality_create_position_title", Res.string.reclamation_quality_create_position_title)
  map.put("reclamation_quality_pallet_position_dialog_create_error", Res.string.reclamation_quality_pallet_position_dialog_create_error)
  // Last of the hundred puts. Each property declared above has exactly one put, so a new handle
  // also needs its own line here to be reachable through the map.
  map.put("reclamation_quality_pallet_position_incoming_defect_count_range", Res.string.reclamation_quality_pallet_position_incoming_defect_count_range)
}
