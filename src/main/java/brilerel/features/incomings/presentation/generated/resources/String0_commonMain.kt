/*
 * Declares one lazily built StringResource per string key as an extension property on Res.string,
 * and registers every one of them by key in a map that the caller supplies. Each resource points
 * at a byte range inside one strings .cvr file. A property's StringResource is created the first
 * time it is read and reused after that, and the collector reads every property, so calling it
 * builds them all. Each id is the key prefixed with "string:", and the single ResourceItem has no
 * qualifiers, so one range serves every environment. The ranges sit end to end with one byte
 * between neighbours, though not always in the order the keys are declared.
 */
package brilerel.features.incomings.presentation.generated.resources

import org.jetbrains.compose.resources.InternalResourceApi
import org.jetbrains.compose.resources.ResourceItem
import org.jetbrains.compose.resources.StringResource

/**
 * Read through the Kotlin lazy delegate. By default it synchronizes the first initialization, then
 * returns that same StringResource on every later read, so the object is built once per process
 * and never rebuilt.
 */
internal val Res.string.alcoset_status_not_checked: StringResource by lazy {
      // The arguments are the id (always the key with a "string:" prefix), the key itself, and a
      // one-element set holding the item to load. That item's empty qualifier set makes it the
      // only candidate for every locale and configuration. Its range is offset 1470 with size 74,
      // covering bytes 1470 through 1543 (1470 + 74 − 1).
      StringResource("string:alcoset_status_not_checked", "alcoset_status_not_checked", setOf(
          ResourceItem(setOf(), "composeResources/brilerel.features.incomings.presentation.generated.resources/values/strings.commonMain.cvr", 1470, 74)
      ))
    }

/**
 * Begins at 1545, one byte past 1544, which follows the previous entry's last byte at 1543. That
 * single-byte spacing holds between every pair of neighbouring ranges in this file.
 */
internal val Res.string.alcoset_status_started: StringResource by lazy {
      StringResource("string:alcoset_status_started", "alcoset_status_started", setOf(
          ResourceItem(setOf(), "composeResources/brilerel.features.incomings.presentation.generated.resources/values/strings.commonMain.cvr", 1545, 82)
      ))
    }

/**
 * Covers 1628 through 1689. Size 62 added to offset 1628 gives 1690, and the next entry starts one
 * byte further on, at 1691.
 */
internal val Res.string.alcoset_status_success: StringResource by lazy {
      StringResource("string:alcoset_status_success", "alcoset_status_success", setOf(
          ResourceItem(setOf(), "composeResources/brilerel.features.incomings.presentation.generated.resources/values/strings.commonMain.cvr", 1628, 62)
      ))
    }

/**
 * The last of the four alcoset statuses. Its 56 bytes end at 1746, and the attachment messages
 * begin at 1748.
 */
internal val Res.string.alcoset_status_violation: StringResource by lazy {
      StringResource("string:alcoset_status_violation", "alcoset_status_violation", setOf(
          ResourceItem(setOf(), "composeResources/brilerel.features.incomings.presentation.generated.resources/values/strings.commonMain.cvr", 1691, 56)
      ))
    }

/**
 * Occupies 126 bytes, 1748 through 1873. A change in this entry's size would move every later
 * offset in the file, so every property after it would need a new offset to keep pointing at its
 * own bytes.
 */
internal val Res.string.attachment_duplicate_error: StringResource by lazy {
      StringResource("string:attachment_duplicate_error", "attachment_duplicate_error", setOf(
          ResourceItem(setOf(), "composeResources/brilerel.features.incomings.presentation.generated.resources/values/strings.commonMain.cvr", 1748, 126)
      ))
    }

/**
 * At 226 bytes (1875 through 2100), this is the longest range among the attachment entries.
 */
internal val Res.string.attachment_long_filename_error: StringResource by lazy {
      StringResource("string:attachment_long_filename_error", "attachment_long_filename_error", setOf(
          ResourceItem(setOf(), "composeResources/brilerel.features.incomings.presentation.generated.resources/values/strings.commonMain.cvr", 1875, 226)
      ))
    }

/**
 * Covers 2102 through 2204. 2102 + 103 = 2205, and the following message starts at 2206.
 */
internal val Res.string.attachment_upload_default_error: StringResource by lazy {
      StringResource("string:attachment_upload_default_error", "attachment_upload_default_error", setOf(
          ResourceItem(setOf(), "composeResources/brilerel.features.incomings.presentation.generated.resources/values/strings.commonMain.cvr", 2102, 103)
      ))
    }

/**
 * The message bytes for this dialog (2206 through 2306) come before the title's bytes in the file,
 * matching declaration order here.
 */
internal val Res.string.attachments_delete_dialog_message: StringResource by lazy {
      StringResource("string:attachments_delete_dialog_message", "attachments_delete_dialog_message", setOf(
          ResourceItem(setOf(), "composeResources/brilerel.features.incomings.presentation.generated.resources/values/strings.commonMain.cvr", 2206, 101)
      ))
    }

/**
 * The title for the same dialog: 63 bytes, 2308 through 2370 (2308 + 63 − 1).
 */
internal val Res.string.attachments_delete_dialog_title: StringResource by lazy {
      StringResource("string:attachments_delete_dialog_title", "attachments_delete_dialog_title", setOf(
          ResourceItem(setOf(), "composeResources/brilerel.features.incomings.presentation.generated.resources/values/strings.commonMain.cvr", 2308, 63)
      ))
    }

/**
 * A 170-byte range starting at 2372 and ending at 2541 (2372 + 170 − 1).
 */
internal val Res.string.base_unknown_error: StringResource by lazy {
      StringResource("string:base_unknown_error", "base_unknown_error", setOf(
          ResourceItem(setOf(), "composeResources/brilerel.features.incomings.presentation.generated.resources/values/strings.commonMain.cvr", 2372, 170)
      ))
    }

/**
 * 53 bytes, 2543 through 2595. The next range starts two past that end, at 2597.
 */
internal val Res.string.button_text_take_over: StringResource by lazy {
      StringResource("string:button_text_take_over", "button_text_take_over", setOf(
          ResourceItem(setOf(), "composeResources/brilerel.features.incomings.presentation.generated.resources/values/strings.commonMain.cvr", 2543, 53)
      ))
    }

/**
 * The first of four cis_counting_bottom_sheet entries. They are laid out contiguously from 2597 to
 * 2891 in the same order they are declared; this one covers 2597 through 2684 (2597 + 88 − 1).
 */
internal val Res.string.cis_counting_bottom_sheet_cancel_cis_control: StringResource by lazy {
      StringResource("string:cis_counting_bottom_sheet_cancel_cis_control", "cis_counting_bottom_sheet_cancel_cis_control", setOf(
          ResourceItem(setOf(), "composeResources/brilerel.features.incomings.presentation.generated.resources/values/strings.commonMain.cvr", 2597, 88)
      ))
    }

/**
 * 59 bytes starting at 2686, right after the 88-byte cancel entry that ends at 2684. It ends at
 * 2744.
 */
internal val Res.string.cis_counting_bottom_sheet_close: StringResource by lazy {
      StringResource("string:cis_counting_bottom_sheet_close", "cis_counting_bottom_sheet_close", setOf(
          ResourceItem(setOf(), "composeResources/brilerel.features.incomings.presentation.generated.resources/values/strings.commonMain.cvr", 2686, 59)
      ))
    }

/**
 * 70 bytes, 2746 through 2815 (2746 + 70 − 1).
 */
internal val Res.string.cis_counting_bottom_sheet_scan: StringResource by lazy {
      StringResource("string:cis_counting_bottom_sheet_scan", "cis_counting_bottom_sheet_scan", setOf(
          ResourceItem(setOf(), "composeResources/brilerel.features.incomings.presentation.generated.resources/values/strings.commonMain.cvr", 2746, 70)
      ))
    }

/**
 * Covers 2817 through 2891 (2817 + 75 − 1) and closes the bottom-sheet block. The scan prompts
 * start at 2893.
 */
internal val Res.string.cis_counting_bottom_sheet_title: StringResource by lazy {
      StringResource("string:cis_counting_bottom_sheet_title", "cis_counting_bottom_sheet_title", setOf(
          ResourceItem(setOf(), "composeResources/brilerel.features.incomings.presentation.generated.resources/values/strings.commonMain.cvr", 2817, 75)
      ))
    }

/**
 * 113 bytes starting at 2893 and ending at 3005. Its datamatrix counterpart follows at 3007.
 */
internal val Res.string.cis_counting_scan_barcode: StringResource by lazy {
      StringResource("string:cis_counting_scan_barcode", "cis_counting_scan_barcode", setOf(
          ResourceItem(setOf(), "composeResources/brilerel.features.incomings.presentation.generated.resources/values/strings.commonMain.cvr", 2893, 113)
      ))
    }

/**
 * Ends at 3142 (3007 + 136 − 1). The next range in the file, at 3144, belongs to
 * cis_counting_scanned_count_range, not to the property declared next.
 */
internal val Res.string.cis_counting_scan_datamatrix: StringResource by lazy {
      StringResource("string:cis_counting_scan_datamatrix", "cis_counting_scan_datamatrix", setOf(
          ResourceItem(setOf(), "composeResources/brilerel.features.incomings.presentation.generated.resources/values/strings.commonMain.cvr", 3007, 136)
      ))
    }

/**
 * Here the offsets break from declaration order. This key sits at 3241, after the _range entry's
 * bytes 3144 through 3239, even though it is declared first. Any lookup must use the stored
 * offset, never the position of the declaration. Its 86 bytes end at 3326.
 */
internal val Res.string.cis_counting_scanned_count: StringResource by lazy {
      StringResource("string:cis_counting_scanned_count", "cis_counting_scanned_count", setOf(
          ResourceItem(setOf(), "composeResources/brilerel.features.incomings.presentation.generated.resources/values/strings.commonMain.cvr", 3241, 86)
      ))
    }

/**
 * Covers 3144 through 3239. 3144 + 96 = 3240, so the plain scanned_count entry at 3241 is its
 * neighbour in the file.
 */
internal val Res.string.cis_counting_scanned_count_range: StringResource by lazy {
      StringResource("string:cis_counting_scanned_count_range", "cis_counting_scanned_count_range", setOf(
          ResourceItem(setOf(), "composeResources/brilerel.features.incomings.presentation.generated.resources/values/strings.commonMain.cvr", 3144, 96)
      ))
    }

/**
 * Ascending order resumes at 3328, two past the scanned_count entry's end at 3326. Its 192 bytes
 * end at 3519.
 */
internal val Res.string.cis_error_already_scanned_return_description: StringResource by lazy {
      StringResource("string:cis_error_already_scanned_return_description", "cis_error_already_scanned_return_description", setOf(
          ResourceItem(setOf(), "composeResources/brilerel.features.incomings.presentation.generated.resources/values/strings.commonMain.cvr", 3328, 192)
      ))
    }

/**
 * A 250-byte range, 3521 through 3770, longer than the 192-byte description declared just above
 * it.
 */
internal val Res.string.cis_error_already_scanned_return_title: StringResource by lazy {
      StringResource("string:cis_error_already_scanned_return_title", "cis_error_already_scanned_return_title", setOf(
          ResourceItem(setOf(), "composeResources/brilerel.features.incomings.presentation.generated.resources/values/strings.commonMain.cvr", 3521, 250)
      ))
    }

/**
 * 140 bytes, 3772 through 3911 (3772 + 140 − 1).
 */
internal val Res.string.cis_error_cannot_add_cis: StringResource by lazy {
      StringResource("string:cis_error_cannot_add_cis", "cis_error_cannot_add_cis", setOf(
          ResourceItem(setOf(), "composeResources/brilerel.features.incomings.presentation.generated.resources/values/strings.commonMain.cvr", 3772, 140)
      ))
    }

/**
 * 182 bytes, 3913 through 4094 (3913 + 182 − 1).
 */
internal val Res.string.cis_error_cannot_add_goods_barcode: StringResource by lazy {
      StringResource("string:cis_error_cannot_add_goods_barcode", "cis_error_cannot_add_goods_barcode", setOf(
          ResourceItem(setOf(), "composeResources/brilerel.features.incomings.presentation.generated.resources/values/strings.commonMain.cvr", 3913, 182)
      ))
    }

/**
 * Covers 4096 through 4283. 4096 + 188 = 4284, and the next entry starts at 4285.
 */
internal val Res.string.cis_error_cannot_add_production_date: StringResource by lazy {
      StringResource("string:cis_error_cannot_add_production_date", "cis_error_cannot_add_production_date", setOf(
          ResourceItem(setOf(), "composeResources/brilerel.features.incomings.presentation.generated.resources/values/strings.commonMain.cvr", 4096, 188)
      ))
    }

/**
 * A short 73-byte range starting at 4285 and ending at 4357.
 */
internal val Res.string.cis_error_unknown: StringResource by lazy {
      StringResource("string:cis_error_unknown", "cis_error_unknown", setOf(
          ResourceItem(setOf(), "composeResources/brilerel.features.incomings.presentation.generated.resources/values/strings.commonMain.cvr", 4285, 73)
      ))
    }

/**
 * 144 bytes, 4359 through 4502 (4359 + 144 − 1).
 */
internal val Res.string.cis_header_production_date_check_description: StringResource by lazy {
      StringResource("string:cis_header_production_date_check_description", "cis_header_production_date_check_description", setOf(
          ResourceItem(setOf(), "composeResources/brilerel.features.incomings.presentation.generated.resources/values/strings.commonMain.cvr", 4359, 144)
      ))
    }

/**
 * Covers 4504 through 4585. The next bytes in the file, at 4587, belong to
 * cis_hint_waiting_cis_or_goods_barcode, not to cis_hint_waiting_cis, which is declared after this
 * one.
 */
internal val Res.string.cis_header_production_date_check_title: StringResource by lazy {
      StringResource("string:cis_header_production_date_check_title", "cis_header_production_date_check_title", setOf(
          ResourceItem(setOf(), "composeResources/brilerel.features.incomings.presentation.generated.resources/values/strings.commonMain.cvr", 4504, 82)
      ))
    }

/**
 * The second break in ordering. This hint is declared first of the waiting hints but stored third,
 * at 4800, after the _or_goods_barcode hint (4587 through 4723) and the _cises hint (4725 through
 * 4798). It ends at 4871.
 */
internal val Res.string.cis_hint_waiting_cis: StringResource by lazy {
      StringResource("string:cis_hint_waiting_cis", "cis_hint_waiting_cis", setOf(
          ResourceItem(setOf(), "composeResources/brilerel.features.incomings.presentation.generated.resources/values/strings.commonMain.cvr", 4800, 72)
      ))
    }

/**
 * Stored first among the waiting hints: 4587 through 4723 (4587 + 137 − 1).
 */
internal val Res.string.cis_hint_waiting_cis_or_goods_barcode: StringResource by lazy {
      StringResource("string:cis_hint_waiting_cis_or_goods_barcode", "cis_hint_waiting_cis_or_goods_barcode", setOf(
          ResourceItem(setOf(), "composeResources/brilerel.features.incomings.presentation.generated.resources/values/strings.commonMain.cvr", 4587, 137)
      ))
    }

/**
 * Covers 4725 through 4798 (4725 + 74 − 1), filling the space between the _or_goods_barcode hint
 * and the plain cis hint at 4800.
 */
internal val Res.string.cis_hint_waiting_cises: StringResource by lazy {
      StringResource("string:cis_hint_waiting_cises", "cis_hint_waiting_cises", setOf(
          ResourceItem(setOf(), "composeResources/brilerel.features.incomings.presentation.generated.resources/values/strings.commonMain.cvr", 4725, 74)
      ))
    }

/**
 * Back in sequence at 4873, two past the cis hint's last byte at 4871. Its 110 bytes end at 4982.
 */
internal val Res.string.cis_hint_waiting_goods_barcode: StringResource by lazy {
      StringResource("string:cis_hint_waiting_goods_barcode", "cis_hint_waiting_goods_barcode", setOf(
          ResourceItem(setOf(), "composeResources/brilerel.features.incomings.presentation.generated.resources/values/strings.commonMain.cvr", 4873, 110)
      ))
    }

/**
 * 104 bytes starting at 4984 and ending at 5087.
 */
internal val Res.string.cis_hint_waiting_production_date: StringResource by lazy {
      StringResource("string:cis_hint_waiting_production_date", "cis_hint_waiting_production_date", setOf(
          ResourceItem(setOf(), "composeResources/brilerel.features.incomings.presentation.generated.resources/values/strings.commonMain.cvr", 4984, 104)
      ))
    }

/**
 * 77 bytes, 5089 through 5165 (5089 + 77 − 1).
 */
internal val Res.string.cis_production_date_label: StringResource by lazy {
      StringResource("string:cis_production_date_label", "cis_production_date_label", setOf(
          ResourceItem(setOf(), "composeResources/brilerel.features.incomings.presentation.generated.resources/values/strings.commonMain.cvr", 5089, 77)
      ))
    }

/**
 * Covers 5167 through 5359 (193 bytes). That is one byte longer than the cis_error description of
 * the same name stored at 3328.
 */
internal val Res.string.cis_status_already_scanned_return_description: StringResource by lazy {
      StringResource("string:cis_status_already_scanned_return_description", "cis_status_already_scanned_return_description", setOf(
          ResourceItem(setOf(), "composeResources/brilerel.features.incomings.presentation.generated.resources/values/strings.commonMain.cvr", 5167, 193)
      ))
    }

/**
 * 111 bytes, 5361 through 5471 (5361 + 111 − 1).
 */
internal val Res.string.cis_status_already_scanned_return_title: StringResource by lazy {
      StringResource("string:cis_status_already_scanned_return_title", "cis_status_already_scanned_return_title", setOf(
          ResourceItem(setOf(), "composeResources/brilerel.features.incomings.presentation.generated.resources/values/strings.commonMain.cvr", 5361, 111)
      ))
    }

/**
 * 90 bytes, 5473 through 5562 (5473 + 90 − 1).
 */
internal val Res.string.cis_status_success_description: StringResource by lazy {
      StringResource("string:cis_status_success_description", "cis_status_success_description", setOf(
          ResourceItem(setOf(), "composeResources/brilerel.features.incomings.presentation.generated.resources/values/strings.commonMain.cvr", 5473, 90)
      ))
    }

/**
 * 72 bytes, 5564 through 5635. The waiting descriptions start at 5637.
 */
internal val Res.string.cis_status_success_title: StringResource by lazy {
      StringResource("string:cis_status_success_title", "cis_status_success_title", setOf(
          ResourceItem(setOf(), "composeResources/brilerel.features.incomings.presentation.generated.resources/values/strings.commonMain.cvr", 5564, 72)
      ))
    }

/**
 * 139 bytes, 5637 through 5775 (5637 + 139 − 1).
 */
internal val Res.string.cis_status_waiting_cis_or_goods_barcode_description: StringResource by lazy {
      StringResource("string:cis_status_waiting_cis_or_goods_barcode_description", "cis_status_waiting_cis_or_goods_barcode_description", setOf(
          ResourceItem(setOf(), "composeResources/brilerel.features.incomings.presentation.generated.resources/values/strings.commonMain.cvr", 5637, 139)
      ))
    }

/**
 * 153 bytes starting at 5777 and ending at 5929.
 */
internal val Res.string.cis_status_waiting_cis_or_goods_barcode_title: StringResource by lazy {
      StringResource("string:cis_status_waiting_cis_or_goods_barcode_title", "cis_status_waiting_cis_or_goods_barcode_title", setOf(
          ResourceItem(setOf(), "composeResources/brilerel.features.incomings.presentation.generated.resources/values/strings.commonMain.cvr", 5777, 153)
      ))
    }

/**
 * 108 bytes, 5931 through 6038 (5931 + 108 − 1).
 */
internal val Res.string.cis_status_waiting_cis_title: StringResource by lazy {
      StringResource("string:cis_status_waiting_cis_title", "cis_status_waiting_cis_title", setOf(
          ResourceItem(setOf(), "composeResources/brilerel.features.incomings.presentation.generated.resources/values/strings.commonMain.cvr", 5931, 108)
      ))
    }

/**
 * 170 bytes starting at 6040 and ending at 6209.
 */
internal val Res.string.cis_status_waiting_confirmed_cis_title: StringResource by lazy {
      StringResource("string:cis_status_waiting_confirmed_cis_title", "cis_status_waiting_confirmed_cis_title", setOf(
          ResourceItem(setOf(), "composeResources/brilerel.features.incomings.presentation.generated.resources/values/strings.commonMain.cvr", 6040, 170)
      ))
    }

/**
 * 110 bytes, 6211 through 6320 (6211 + 110 − 1).
 */
internal val Res.string.cis_status_waiting_goods_barcode_title: StringResource by lazy {
      StringResource("string:cis_status_waiting_goods_barcode_title", "cis_status_waiting_goods_barcode_title", setOf(
          ResourceItem(setOf(), "composeResources/brilerel.features.incomings.presentation.generated.resources/values/strings.commonMain.cvr", 6211, 110)
      ))
    }

/**
 * 146 bytes, 6322 through 6467 (6322 + 146 − 1).
 */
internal val Res.string.cis_status_waiting_production_date_description: StringResource by lazy {
      StringResource("string:cis_status_waiting_production_date_description", "cis_status_waiting_production_date_description", setOf(
          ResourceItem(setOf(), "composeResources/brilerel.features.incomings.presentation.generated.resources/values/strings.commonMain.cvr", 6322, 146)
      ))
    }

/**
 * Covers 6469 through 6552 (6469 + 84 − 1). This is the last of the cis_status keys, which run
 * back to back from 5167 up to here.
 */
internal val Res.string.cis_status_waiting_production_date_title: StringResource by lazy {
      StringResource("string:cis_status_waiting_production_date_title", "cis_status_waiting_production_date_title", setOf(
          ResourceItem(setOf(), "composeResources/brilerel.features.incomings.presentation.generated.resources/values/strings.commonMain.cvr", 6469, 84)
      ))
    }

/**
 * The shortest key in this file, with a 49-byte range from 6554 through 6602.
 */
internal val Res.string.confirmed: StringResource by lazy {
      StringResource("string:confirmed", "confirmed", setOf(
          ResourceItem(setOf(), "composeResources/brilerel.features.incomings.presentation.generated.resources/values/strings.commonMain.cvr", 6554, 49)
      ))
    }

/**
 * 128 bytes, 6604 through 6731 (6604 + 128 − 1).
 */
internal val Res.string.copy_count_error: StringResource by lazy {
      StringResource("string:copy_count_error", "copy_count_error", setOf(
          ResourceItem(setOf(), "composeResources/brilerel.features.incomings.presentation.generated.resources/values/strings.commonMain.cvr", 6604, 128)
      ))
    }

/**
 * 60 bytes starting at 6733 and ending at 6792.
 */
internal val Res.string.date_filter_widget_two_dates_pattern: StringResource by lazy {
      StringResource("string:date_filter_widget_two_dates_pattern", "date_filter_widget_two_dates_pattern", setOf(
          ResourceItem(setOf(), "composeResources/brilerel.features.incomings.presentation.generated.resources/values/strings.commonMain.cvr", 6733, 60)
      ))
    }

/**
 * 45 bytes, 6794 through 6838 (6794 + 45 − 1).
 */
internal val Res.string.dialog_change: StringResource by lazy {
      StringResource("string:dialog_change", "dialog_change", setOf(
          ResourceItem(setOf(), "composeResources/brilerel.features.incomings.presentation.generated.resources/values/strings.commonMain.cvr", 6794, 45)
      ))
    }

/**
 * 141 bytes, 6840 through 6980 (6840 + 141 − 1).
 */
internal val Res.string.dialog_pallet_in_another_incoming: StringResource by lazy {
      StringResource("string:dialog_pallet_in_another_incoming", "dialog_pallet_in_another_incoming", setOf(
          ResourceItem(setOf(), "composeResources/brilerel.features.incomings.presentation.generated.resources/values/strings.commonMain.cvr", 6840, 141)
      ))
    }

/**
 * 237 bytes, 6982 through 7218. The next range starts at 7220.
 */
internal val Res.string.dialog_pallet_not_found_in_incoming_title: StringResource by lazy {
      StringResource("string:dialog_pallet_not_found_in_incoming_title", "dialog_pallet_not_found_in_incoming_title", setOf(
          ResourceItem(setOf(), "composeResources/brilerel.features.incomings.presentation.generated.resources/values/strings.commonMain.cvr", 6982, 237)
      ))
    }

/**
 * 63 bytes, 7220 through 7282. The date-sort variant follows at 7284.
 */
internal val Res.string.dialog_reclamation_pallet_positions_sort_by_article: StringResource by lazy {
      StringResource("string:dialog_reclamation_pallet_positions_sort_by_article", "dialog_reclamation_pallet_positions_sort_by_article", setOf(
          ResourceItem(setOf(), "composeResources/brilerel.features.incomings.presentation.generated.resources/values/strings.commonMain.cvr", 7220, 63)
      ))
    }

/**
 * Covers 7284 through 7415. At 132 bytes it is more than twice the 63 bytes of the article-sort
 * variant.
 */
internal val Res.string.dialog_reclamation_pallet_positions_sort_by_date: StringResource by lazy {
      StringResource("string:dialog_reclamation_pallet_positions_sort_by_date", "dialog_reclamation_pallet_positions_sort_by_date", setOf(
          ResourceItem(setOf(), "composeResources/brilerel.features.incomings.presentation.generated.resources/values/strings.commonMain.cvr", 7284, 132)
      ))
    }

/**
 * The smallest range in the file at 34 bytes, 7417 through 7450.
 */
internal val Res.string.dialog_sum: StringResource by lazy {
      StringResource("string:dialog_sum", "dialog_sum", setOf(
          ResourceItem(setOf(), "composeResources/brilerel.features.incomings.presentation.generated.resources/values/strings.commonMain.cvr", 7417, 34)
      ))
    }

/**
 * 85 bytes, 7452 through 7536 (7452 + 85 − 1).
 */
internal val Res.string.edit_tn_number_dialog_message: StringResource by lazy {
      StringResource("string:edit_tn_number_dialog_message", "edit_tn_number_dialog_message", setOf(
          ResourceItem(setOf(), "composeResources/brilerel.features.incomings.presentation.generated.resources/values/strings.commonMain.cvr", 7452, 85)
      ))
    }

/**
 * Opens the evsd_certificate_item block of six keys, stored back to back from 7538 to 7882. This
 * one covers 7538 through 7602.
 */
internal val Res.string.evsd_certificate_item_expiration_date: StringResource by lazy {
      StringResource("string:evsd_certificate_item_expiration_date", "evsd_certificate_item_expiration_date", setOf(
          ResourceItem(setOf(), "composeResources/brilerel.features.incomings.presentation.generated.resources/values/strings.commonMain.cvr", 7538, 65)
      ))
    }

/**
 * 37 bytes, 7604 through 7640 (7604 + 37 − 1).
 */
internal val Res.string.evsd_certificate_item_plu: StringResource by lazy {
      StringResource("string:evsd_certificate_item_plu", "evsd_certificate_item_plu", setOf(
          ResourceItem(setOf(), "composeResources/brilerel.features.incomings.presentation.generated.resources/values/strings.commonMain.cvr", 7604, 37)
      ))
    }

/**
 * 54 bytes, 7642 through 7695 (7642 + 54 − 1).
 */
internal val Res.string.evsd_certificate_item_quantity: StringResource by lazy {
      StringResource("string:evsd_certificate_item_quantity", "evsd_certificate_item_quantity", setOf(
          ResourceItem(setOf(), "composeResources/brilerel.features.incomings.presentation.generated.resources/values/strings.commonMain.cvr", 7642, 54)
      ))
    }

/**
 * 51 bytes, 7697 through 7747 (7697 + 51 − 1).
 */
internal val Res.string.evsd_certificate_item_tn_number: StringResource by lazy {
      StringResource("string:evsd_certificate_item_tn_number", "evsd_certificate_item_tn_number", setOf(
          ResourceItem(setOf(), "composeResources/brilerel.features.incomings.presentation.generated.resources/values/strings.commonMain.cvr", 7697, 51)
      ))
    }

/**
 * 56 bytes, 7749 through 7804 (7749 + 56 − 1).
 */
internal val Res.string.evsd_certificate_item_vehicle_number: StringResource by lazy {
      StringResource("string:evsd_certificate_item_vehicle_number", "evsd_certificate_item_vehicle_number", setOf(
          ResourceItem(setOf(), "composeResources/brilerel.features.incomings.presentation.generated.resources/values/strings.commonMain.cvr", 7749, 56)
      ))
    }

/**
 * Covers 7806 through 7882 (7806 + 77 − 1) and ends the evsd block.
 */
internal val Res.string.evsd_certificate_item_veterinary_quantity: StringResource by lazy {
      StringResource("string:evsd_certificate_item_veterinary_quantity", "evsd_certificate_item_veterinary_quantity", setOf(
          ResourceItem(setOf(), "composeResources/brilerel.features.incomings.presentation.generated.resources/values/strings.commonMain.cvr", 7806, 77)
      ))
    }

/**
 * 252 bytes starting at 7884 and ending at 8135.
 */
internal val Res.string.external_incoming_already_scanned_return: StringResource by lazy {
      StringResource("string:external_incoming_already_scanned_return", "external_incoming_already_scanned_return", setOf(
          ResourceItem(setOf(), "composeResources/brilerel.features.incomings.presentation.generated.resources/values/strings.commonMain.cvr", 7884, 252)
      ))
    }

/**
 * 133 bytes, 8137 through 8269 (8137 + 133 − 1).
 */
internal val Res.string.external_incoming_apply_scan_other_position_error: StringResource by lazy {
      StringResource("string:external_incoming_apply_scan_other_position_error", "external_incoming_apply_scan_other_position_error", setOf(
          ResourceItem(setOf(), "composeResources/brilerel.features.incomings.presentation.generated.resources/values/strings.commonMain.cvr", 8137, 133)
      ))
    }

/**
 * 178 bytes, 8271 through 8448 (8271 + 178 − 1).
 */
internal val Res.string.external_incoming_dialog_need_product_date: StringResource by lazy {
      StringResource("string:external_incoming_dialog_need_product_date", "external_incoming_dialog_need_product_date", setOf(
          ResourceItem(setOf(), "composeResources/brilerel.features.incomings.presentation.generated.resources/values/strings.commonMain.cvr", 8271, 178)
      ))
    }

/**
 * 207 bytes, 8450 through 8656 (8450 + 207 − 1).
 */
internal val Res.string.external_incoming_dialog_scan_barcode_error: StringResource by lazy {
      StringResource("string:external_incoming_dialog_scan_barcode_error", "external_incoming_dialog_scan_barcode_error", setOf(
          ResourceItem(setOf(), "composeResources/brilerel.features.incomings.presentation.generated.resources/values/strings.commonMain.cvr", 8450, 207)
      ))
    }

/**
 * 225 bytes, 8658 through 8882 (8658 + 225 − 1).
 */
internal val Res.string.external_incoming_dialog_scan_barcode_or_datamatrix_error: StringResource by lazy {
      StringResource("string:external_incoming_dialog_scan_barcode_or_datamatrix_error", "external_incoming_dialog_scan_barcode_or_datamatrix_error", setOf(
          ResourceItem(setOf(), "composeResources/brilerel.features.incomings.presentation.generated.resources/values/strings.commonMain.cvr", 8658, 225)
      ))
    }

/**
 * 102 bytes, 8884 through 8985 (8884 + 102 − 1).
 */
internal val Res.string.external_incoming_dialog_scan_datamatrix_error: StringResource by lazy {
      StringResource("string:external_incoming_dialog_scan_datamatrix_error", "external_incoming_dialog_scan_datamatrix_error", setOf(
          ResourceItem(setOf(), "composeResources/brilerel.features.incomings.presentation.generated.resources/values/strings.commonMain.cvr", 8884, 102)
      ))
    }

/**
 * 173 bytes, 8987 through 9159 (8987 + 173 − 1).
 */
internal val Res.string.external_incoming_need_scan_confirmed_cis: StringResource by lazy {
      StringResource("string:external_incoming_need_scan_confirmed_cis", "external_incoming_need_scan_confirmed_cis", setOf(
          ResourceItem(setOf(), "composeResources/brilerel.features.incomings.presentation.generated.resources/values/strings.commonMain.cvr", 8987, 173)
      ))
    }

/**
 * Starts the external_incoming_position_add_non_excise group at 9161. This layout hint takes 149
 * bytes and ends at 9309.
 */
internal val Res.string.external_incoming_position_add_non_excise_actual_quantity_layout_hint: StringResource by lazy {
      StringResource("string:external_incoming_position_add_non_excise_actual_quantity_layout_hint", "external_incoming_position_add_non_excise_actual_quantity_layout_hint", setOf(
          ResourceItem(setOf(), "composeResources/brilerel.features.incomings.presentation.generated.resources/values/strings.commonMain.cvr", 9161, 149)
      ))
    }

/**
 * 115 bytes, 9311 through 9425 (9311 + 115 − 1).
 */
internal val Res.string.external_incoming_position_add_non_excise_quantity_counted_quantity: StringResource by lazy {
      StringResource("string:external_incoming_position_add_non_excise_quantity_counted_quantity", "external_incoming_position_add_non_excise_quantity_counted_quantity", setOf(
          ResourceItem(setOf(), "composeResources/brilerel.features.incomings.presentation.generated.resources/values/strings.commonMain.cvr", 9311, 115)
      ))
    }

/**
 * 129 bytes, 9427 through 9555 (9427 + 129 − 1).
 */
internal val Res.string.external_incoming_position_add_non_excise_quantity_scanned_full_title: StringResource by lazy {
      StringResource("string:external_incoming_position_add_non_excise_quantity_scanned_full_title", "external_incoming_position_add_non_excise_quantity_scanned_full_title", setOf(
          ResourceItem(setOf(), "composeResources/brilerel.features.incomings.presentation.generated.resources/values/strings.commonMain.cvr", 9427, 129)
      ))
    }

/**
 * 104 bytes, 9557 through 9660 (9557 + 104 − 1).
 */
internal val Res.string.external_incoming_position_add_non_excise_quantity_scanned_title: StringResource by lazy {
      StringResource("string:external_incoming_position_add_non_excise_quantity_scanned_title", "external_incoming_position_add_non_excise_quantity_scanned_title", setOf(
          ResourceItem(setOf(), "composeResources/brilerel.features.incomings.presentation.generated.resources/values/strings.commonMain.cvr", 9557, 104)
      ))
    }

/**
 * 149 bytes, the same size as the actual-quantity layout hint, here covering 9662 through 9810.
 */
internal val Res.string.external_incoming_position_add_non_excise_quantity_without_datamatrix_layout_hint: StringResource by lazy {
      StringResource("string:external_incoming_position_add_non_excise_quantity_without_datamatrix_layout_hint", "external_incoming_position_add_non_excise_quantity_without_datamatrix_layout_hint", setOf(
          ResourceItem(setOf(), "composeResources/brilerel.features.incomings.presentation.generated.resources/values/strings.commonMain.cvr", 9662, 149)
      ))
    }

/**
 * 107 bytes, 9812 through 9918 (9812 + 107 − 1).
 */
internal val Res.string.external_incoming_position_add_non_excise_quantity_without_datamatrix_title: StringResource by lazy {
      StringResource("string:external_incoming_position_add_non_excise_quantity_without_datamatrix_title", "external_incoming_position_add_non_excise_quantity_without_datamatrix_title", setOf(
          ResourceItem(setOf(), "composeResources/brilerel.features.incomings.presentation.generated.resources/values/strings.commonMain.cvr", 9812, 107)
      ))
    }

/**
 * 159 bytes, 9920 through 10078 (9920 + 159 − 1).
 */
internal val Res.string.external_incoming_position_add_non_excise_title_actual_quantity: StringResource by lazy {
      StringResource("string:external_incoming_position_add_non_excise_title_actual_quantity", "external_incoming_position_add_non_excise_title_actual_quantity", setOf(
          ResourceItem(setOf(), "composeResources/brilerel.features.incomings.presentation.generated.resources/values/strings.commonMain.cvr", 9920, 159)
      ))
    }

/**
 * 123 bytes, 10080 through 10202 (10080 + 123 − 1).
 */
internal val Res.string.external_incoming_position_add_non_excise_title_production_date: StringResource by lazy {
      StringResource("string:external_incoming_position_add_non_excise_title_production_date", "external_incoming_position_add_non_excise_title_production_date", setOf(
          ResourceItem(setOf(), "composeResources/brilerel.features.incomings.presentation.generated.resources/values/strings.commonMain.cvr", 10080, 123)
      ))
    }

/**
 * 143 bytes, 10204 through 10346 (10204 + 143 − 1).
 */
internal val Res.string.external_incoming_position_add_non_excise_title_scan_datamatrix: StringResource by lazy {
      StringResource("string:external_incoming_position_add_non_excise_title_scan_datamatrix", "external_incoming_position_add_non_excise_title_scan_datamatrix", setOf(
          ResourceItem(setOf(), "composeResources/brilerel.features.incomings.presentation.generated.resources/values/strings.commonMain.cvr", 10204, 143)
      ))
    }

/**
 * 129 bytes, 10348 through 10476. This closes the add_non_excise group.
 */
internal val Res.string.external_incoming_position_add_non_excise_title_start: StringResource by lazy {
      StringResource("string:external_incoming_position_add_non_excise_title_start", "external_incoming_position_add_non_excise_title_start", setOf(
          ResourceItem(setOf(), "composeResources/brilerel.features.incomings.presentation.generated.resources/values/strings.commonMain.cvr", 10348, 129)
      ))
    }

/**
 * 274 bytes, 10478 through 10751 (10478 + 274 − 1).
 */
internal val Res.string.external_incoming_position_markable_alcohol_date_in_future: StringResource by lazy {
      StringResource("string:external_incoming_position_markable_alcohol_date_in_future", "external_incoming_position_markable_alcohol_date_in_future", setOf(
          ResourceItem(setOf(), "composeResources/brilerel.features.incomings.presentation.generated.resources/values/strings.commonMain.cvr", 10478, 274)
      ))
    }

/**
 * 164 bytes, 10753 through 10916 (10753 + 164 − 1).
 */
internal val Res.string.external_incoming_position_markable_alcohol_need_production_date: StringResource by lazy {
      StringResource("string:external_incoming_position_markable_alcohol_need_production_date", "external_incoming_position_markable_alcohol_need_production_date", setOf(
          ResourceItem(setOf(), "composeResources/brilerel.features.incomings.presentation.generated.resources/values/strings.commonMain.cvr", 10753, 164)
      ))
    }

/**
 * 217 bytes, 10918 through 101134? No: 10918 through 11134 (10918 + 217 − 1).
 */
internal val Res.string.external_incoming_position_markable_alcohol_quantity_exceeded: StringResource by lazy {
      StringResource("string:external_incoming_position_markable_alcohol_quantity_exceeded", "external_incoming_position_markable_alcohol_quantity_exceeded", setOf(
          ResourceItem(setOf(), "composeResources/brilerel.features.incomings.presentation.generated.resources/values/strings.commonMain.cvr", 10918, 217)
      ))
    }

/**
 * The largest range in the file, 298 bytes from 11136 through 11433.
 */
internal val Res.string.external_incoming_position_markable_alcohol_receipt_prohibited: StringResource by lazy {
      StringResource("string:external_incoming_position_markable_alcohol_receipt_prohibited", "external_incoming_position_markable_alcohol_receipt_prohibited", setOf(
          ResourceItem(setOf(), "composeResources/brilerel.features.incomings.presentation.generated.resources/values/strings.commonMain.cvr", 11136, 298)
      ))
    }

/**
 * 186 bytes, 11435 through 11620 (11435 + 186 − 1).
 */
internal val Res.string.external_incoming_release_warning_markable_partly_categories_title: StringResource by lazy {
      StringResource("string:external_incoming_release_warning_markable_partly_categories_title", "external_incoming_release_warning_markable_partly_categories_title", setOf(
          ResourceItem(setOf(), "composeResources/brilerel.features.incomings.presentation.generated.resources/values/strings.commonMain.cvr", 11435, 186)
      ))
    }

/**
 * 217 bytes, the same size as the quantity_exceeded entry, here covering 11622 through 11838.
 */
internal val Res.string.external_incoming_release_warning_message: StringResource by lazy {
      StringResource("string:external_incoming_release_warning_message", "external_incoming_release_warning_message", setOf(
          ResourceItem(setOf(), "composeResources/brilerel.features.incomings.presentation.generated.resources/values/strings.commonMain.cvr", 11622, 217)
      ))
    }

/**
 * From here to the end, every key uses the external_incomings prefix (plural). This entry covers
 * 11840 through 11911 (11840 + 72 − 1).
 */
internal val Res.string.external_incomings_position_add_excise_range: StringResource by lazy {
      StringResource("string:external_incomings_position_add_excise_range", "external_incomings_position_add_excise_range", setOf(
          ResourceItem(setOf(), "composeResources/brilerel.features.incomings.presentation.generated.resources/values/strings.commonMain.cvr", 11840, 72)
      ))
    }

/**
 * 118 bytes, 11913 through 12030 (11913 + 118 − 1).
 */
internal val Res.string.external_incomings_position_add_excise_scanned_stamp_title: StringResource by lazy {
      StringResource("string:external_incomings_position_add_excise_scanned_stamp_title", "external_incomings_position_add_excise_scanned_stamp_title", setOf(
          ResourceItem(setOf(), "composeResources/brilerel.features.incomings.presentation.generated.resources/values/strings.commonMain.cvr", 11913, 118)
      ))
    }

/**
 * Also 118 bytes, the same size as the scanned-stamp title just above, covering 12032 through
 * 12149.
 */
internal val Res.string.external_incomings_position_add_excise_set_count_title: StringResource by lazy {
      StringResource("string:external_incomings_position_add_excise_set_count_title", "external_incomings_position_add_excise_set_count_title", setOf(
          ResourceItem(setOf(), "composeResources/brilerel.features.incomings.presentation.generated.resources/values/strings.commonMain.cvr", 12032, 118)
      ))
    }

/**
 * 124 bytes, 12151 through 12274 (12151 + 124 − 1).
 */
internal val Res.string.external_incomings_position_add_excise_shortage_confirmation: StringResource by lazy {
      StringResource("string:external_incomings_position_add_excise_shortage_confirmation", "external_incomings_position_add_excise_shortage_confirmation", setOf(
          ResourceItem(setOf(), "composeResources/brilerel.features.incomings.presentation.generated.resources/values/strings.commonMain.cvr", 12151, 124)
      ))
    }

/**
 * 162 bytes, 12276 through 12437 (12276 + 162 − 1).
 */
internal val Res.string.external_incomings_position_add_excise_status_block_by_oku: StringResource by lazy {
      StringResource("string:external_incomings_position_add_excise_status_block_by_oku", "external_incomings_position_add_excise_status_block_by_oku", setOf(
          ResourceItem(setOf(), "composeResources/brilerel.features.incomings.presentation.generated.resources/values/strings.commonMain.cvr", 12276, 162)
      ))
    }

/**
 * 285 bytes, 12439 through 12723 (12439 + 285 − 1).
 */
internal val Res.string.external_incomings_position_add_excise_status_block_by_shelf_life: StringResource by lazy {
      StringResource("string:external_incomings_position_add_excise_status_block_by_shelf_life", "external_incomings_position_add_excise_status_block_by_shelf_life", setOf(
          ResourceItem(setOf(), "composeResources/brilerel.features.incomings.presentation.generated.resources/values/strings.commonMain.cvr", 12439, 285)
      ))
    }

/**
 * 143 bytes, 12725 through 12867 (12725 + 143 − 1).
 */
internal val Res.string.external_incomings_position_add_excise_status_scan_stamp_error_next: StringResource by lazy {
      StringResource("string:external_incomings_position_add_excise_status_scan_stamp_error_next", "external_incomings_position_add_excise_status_scan_stamp_error_next", setOf(
          ResourceItem(setOf(), "composeResources/brilerel.features.incomings.presentation.generated.resources/values/strings.commonMain.cvr", 12725, 143)
      ))
    }

/**
 * 172 bytes, 12869 through 13040 (12869 + 172 − 1).
 */
internal val Res.string.external_incomings_position_add_excise_status_scan_stamp_success: StringResource by lazy {
      StringResource("string:external_incomings_position_add_excise_status_scan_stamp_success", "external_incomings_position_add_excise_status_scan_stamp_success", setOf(
          ResourceItem(setOf(), "composeResources/brilerel.features.incomings.presentation.generated.resources/values/strings.commonMain.cvr", 12869, 172)
      ))
    }

/**
 * 103 bytes, 13042 through 13144 (13042 + 103 − 1).
 */
internal val Res.string.external_incomings_position_add_excise_status_start: StringResource by lazy {
      StringResource("string:external_incomings_position_add_excise_status_start", "external_incomings_position_add_excise_status_start", setOf(
          ResourceItem(setOf(), "composeResources/brilerel.features.incomings.presentation.generated.resources/values/strings.commonMain.cvr", 13042, 103)
      ))
    }

/**
 * 79 bytes, 13146 through 13224 (13146 + 79 − 1).
 */
internal val Res.string.external_incomings_position_box_confirm: StringResource by lazy {
      StringResource("string:external_incomings_position_box_confirm", "external_incomings_position_box_confirm", setOf(
          ResourceItem(setOf(), "composeResources/brilerel.features.incomings.presentation.generated.resources/values/strings.commonMain.cvr", 13146, 79)
      ))
    }

/**
 * 112 bytes, 13226 through 13337 (13226 + 112 − 1).
 */
internal val Res.string.external_incomings_position_box_corrected_position_title: StringResource by lazy {
      StringResource("string:external_incomings_position_box_corrected_position_title", "external_incomings_position_box_corrected_position_title", setOf(
          ResourceItem(setOf(), "composeResources/brilerel.features.incomings.presentation.generated.resources/values/strings.commonMain.cvr", 13226, 112)
      ))
    }

/**
 * Covers 13339 through 13449. The bytes after it, at 13451, are the counted_part_format entry, not
 * header_confirm.
 */
internal val Res.string.external_incomings_position_box_exice_marks_deleted: StringResource by lazy {
      StringResource("string:external_incomings_position_box_exice_marks_deleted", "external_incomings_position_box_exice_marks_deleted", setOf(
          ResourceItem(setOf(), "composeResources/brilerel.features.incomings.presentation.generated.resources/values/strings.commonMain.cvr", 13339, 111)
      ))
    }

/**
 * The third break in ordering. This key is declared before its two _format variants but stored
 * after them, at 13640, following the stamps part that ends at 13638. Its 86 bytes end at 13725.
 */
internal val Res.string.external_incomings_position_box_header_confirm: StringResource by lazy {
      StringResource("string:external_incomings_position_box_header_confirm", "external_incomings_position_box_header_confirm", setOf(
          ResourceItem(setOf(), "composeResources/brilerel.features.incomings.presentation.generated.resources/values/strings.commonMain.cvr", 13640, 86)
      ))
    }

/**
 * Stored first of the three header_confirm keys: 13451 through 13544 (13451 + 94 − 1).
 */
internal val Res.string.external_incomings_position_box_header_confirm_counted_part_format: StringResource by lazy {
      StringResource("string:external_incomings_position_box_header_confirm_counted_part_format", "external_incomings_position_box_header_confirm_counted_part_format", setOf(
          ResourceItem(setOf(), "composeResources/brilerel.features.incomings.presentation.generated.resources/values/strings.commonMain.cvr", 13451, 94)
      ))
    }

/**
 * Covers 13546 through 13638 (13546 + 93 − 1), sitting between the counted part and
 * header_confirm.
 */
internal val Res.string.external_incomings_position_box_header_confirm_stamps_part_format: StringResource by lazy {
      StringResource("string:external_incomings_position_box_header_confirm_stamps_part_format", "external_incomings_position_box_header_confirm_stamps_part_format", setOf(
          ResourceItem(setOf(), "composeResources/brilerel.features.incomings.presentation.generated.resources/values/strings.commonMain.cvr", 13546, 93)
      ))
    }

/**
 * Covers 13727 through 13780 (13727 + 54 − 1), back in declaration order after header_confirm ends
 * at 13725.
 */
internal val Res.string.external_incomings_position_box_header_plu: StringResource by lazy {
      StringResource("string:external_incomings_position_box_header_plu", "external_incomings_position_box_header_plu", setOf(
          ResourceItem(setOf(), "composeResources/brilerel.features.incomings.presentation.generated.resources/values/strings.commonMain.cvr", 13727, 54)
      ))
    }

/**
 * The highest range: 183 bytes from 13782, ending at 13964. With the one-byte gaps, the entries
 * declared here together span 1470 to 13964.
 */
internal val Res.string.external_incomings_position_box_no_data: StringResource by lazy {
      StringResource("string:external_incomings_position_box_no_data", "external_incomings_position_box_no_data", setOf(
          ResourceItem(setOf(), "composeResources/brilerel.features.incomings.presentation.generated.resources/values/strings.commonMain.cvr", 13782, 183)
      ))
    }

@InternalResourceApi
internal fun _collectCommonMainString0Resources(map: MutableMap<String, StringResource>) {
  // Each put stores the key, spelled exactly as in the StringResource's second argument, against
  // that resource. Callers need an opt-in because of the InternalResourceApi marker. Reading a
  // property here is its first access unless it was read earlier, so this call constructs every
  // StringResource declared above. map.put replaces any value already held under the same key, so
  // a key already in the map ends up mapped to this resource.
  map.put("alcoset_status_not_checked", Res.string.alcoset_status_not_checked)
  map.put("alcoset_status_started", Res.string.alcoset_status_started)
  map.put("alcoset_status_success", Res.string.alcoset_status_success)
  map.put("alcoset_status_violation", Res.string.alcoset_status_violation)
  map.put("attachment_duplicate_error", Res.string.attachment_duplicate_error)
  map.put("attachment_long_filename_error", Res.string.attachment_long_filename_error)
  map.put("attachment_upload_default_error", Res.string.attachment_upload_default_error)
  map.put("attachments_delete_dialog_message", Res.string.attachments_delete_dialog_message)
  map.put("attachments_delete_dialog_title", Res.string.attachments_delete_dialog_title)
  map.put("base_unknown_error", Res.string.base_unknown_error)
  map.put("button_text_take_over", Res.string.button_text_take_over)
  map.put("cis_counting_bottom_sheet_cancel_cis_control", Res.string.cis_counting_bottom_sheet_cancel_cis_control)
  map.put("cis_counting_bottom_sheet_close", Res.string.cis_counting_bottom_sheet_close)
  map.put("cis_counting_bottom_sheet_scan", Res.string.cis_counting_bottom_sheet_scan)
  map.put("cis_counting_bottom_sheet_title", Res.string.cis_counting_bottom_sheet_title)
  map.put("cis_counting_scan_barcode", Res.string.cis_counting_scan_barcode)
  map.put("cis_counting_scan_datamatrix", Res.string.cis_counting_scan_datamatrix)
  // The map is keyed by name, so these puts follow alphabetical declaration order rather than the
  // file's byte order (3241 here, 3144 next). Offsets play no part in the lookup.
  map.put("cis_counting_scanned_count", Res.string.cis_counting_scanned_count)
  map.put("cis_counting_scanned_count_range", Res.string.cis_counting_scanned_count_range)
  map.put("cis_error_already_scanned_return_description", Res.string.cis_error_already_scanned_return_description)
  map.put("cis_error_already_scanned_return_title", Res.string.cis_error_already_scanned_return_title)
  map.put("cis_error_cannot_add_cis", Res.string.cis_error_cannot_add_cis)
  map.put("cis_error_cannot_add_goods_barcode", Res.string.cis_error_cannot_add_goods_barcode)
  map.put("cis_error_cannot_add_production_date", Res.string.cis_error_cannot_add_production_date)
  map.put("cis_error_unknown", Res.string.cis_error_unknown)
  map.put("cis_header_production_date_check_description", Res.string.cis_header_production_date_check_description)
  map.put("cis_header_production_date_check_title", Res.string.cis_header_production_date_check_title)
  map.put("cis_hint_waiting_cis", Res.string.cis_hint_waiting_cis)
  // As with the scanned-count pair, this hint and its neighbours are put in name order even though
  // their bytes are stored as 4587, 4725, then 4800.
  map.put("cis_hint_waiting_cis_or_goods_barcode", Res.string.cis_hint_waiting_cis_or_goods_barcode)
  map.put("cis_hint_waiting_cises", Res.string.cis_hint_waiting_cises)
  map.put("cis_hint_waiting_goods_barcode", Res.string.cis_hint_waiting_goods_barcode)
  map.put("cis_hint_waiting_production_date", Res.string.cis_hint_waiting_production_date)
  map.put("cis_production_date_label", Res.string.cis_production_date_label)
  map.put("cis_status_already_scanned_return_description", Res.string.cis_status_already_scanned_return_description)
  map.put("cis_status_already_scanned_return_title", Res.string.cis_status_already_scanned_return_title)
  map.put("cis_status_success_description", Res.string.cis_status_success_description)
  map.put("cis_status_success_title", Res.string.cis_status_success_title)
  map.put("cis_status_waiting_cis_or_goods_barcode_description", Res.string.cis_status_waiting_cis_or_goods_barcode_description)
  map.put("cis_status_waiting_cis_or_goods_barcode_title", Res.string.cis_status_waiting_cis_or_goods_barcode_title)
  map.put("cis_status_waiting_cis_title", Res.string.cis_status_waiting_cis_title)
  map.put("cis_status_waiting_confirmed_cis_title", Res.string.cis_status_waiting_confirmed_cis_title)
  map.put("cis_status_waiting_goods_barcode_title", Res.string.cis_status_waiting_goods_barcode_title)
  map.put("cis_status_waiting_production_date_description", Res.string.cis_status_waiting_production_date_description)
  map.put("cis_status_waiting_production_date_title", Res.string.cis_status_waiting_production_date_title)
  // Keys are put one per declared property: one hundred properties and one hundred puts, in the
  // same order.
  map.put("confirmed", Res.string.confirmed)
  map.put("copy_count_error", Res.string.copy_count_error)
  map.put("date_filter_widget_two_dates_pattern", Res.string.date_filter_widget_two_dates_pattern)
  map.put("dialog_change", Res.string.dialog_change)
  map.put("dialog_pallet_in_another_incoming", Res.string.dialog_pallet_in_another_incoming)
  map.put("dialog_pallet_not_found_in_incoming_title", Res.string.dialog_pallet_not_found_in_incoming_title)
  map.put("dialog_reclamation_pallet_positions_sort_by_article", Res.string.dialog_reclamation_pallet_positions_sort_by_article)
  map.put("dialog_reclamation_pallet_positions_sort_by_date", Res.string.dialog_reclamation_pallet_positions_sort_by_date)
  map.put("dialog_sum", Res.string.dialog_sum)
  map.put("edit_tn_number_dialog_message", Res.string.edit_tn_number_dialog_message)
  map.put("evsd_certificate_item_expiration_date", Res.string.evsd_certificate_item_expiration_date)
  map.put("evsd_certificate_item_plu", Res.string.evsd_certificate_item_plu)
  map.put("evsd_certificate_item_quantity", Res.string.evsd_certificate_item_quantity)
  map.put("evsd_certificate_item_tn_number", Res.string.evsd_certificate_item_tn_number)
  map.put("evsd_certificate_item_vehicle_number", Res.string.evsd_certificate_item_vehicle_number)
  map.put("evsd_certificate_item_veterinary_quantity", Res.string.evsd_certificate_item_veterinary_quantity)
  map.put("external_incoming_already_scanned_return", Res.string.external_incoming_already_scanned_return)
  map.put("external_incoming_apply_scan_other_position_error", Res.string.external_incoming_apply_scan_other_position_error)
  map.put("external_incoming_dialog_need_product_date", Res.string.external_incoming_dialog_need_product_date)
  map.put("external_incoming_dialog_scan_barcode_error", Res.string.external_incoming_dialog_scan_barcode_error)
  map.put("external_incoming_dialog_scan_barcode_or_datamatrix_error", Res.string.external_incoming_dialog_scan_barcode_or_datamatrix_error)
  map.put("external_incoming_dialog_scan_datamatrix_error", Res.string.external_incoming_dialog_scan_datamatrix_error)
  map.put("external_incoming_need_scan_confirmed_cis", Res.string.external_incoming_need_scan_confirmed_cis)
  map.put("external_incoming_position_add_non_excise_actual_quantity_layout_hint", Res.string.external_incoming_position_add_non_excise_actual_quantity_layout_hint)
  map.put("external_incoming_position_add_non_excise_quantity_counted_quantity", Res.string.external_incoming_position_add_non_excise_quantity_counted_quantity)
  map.put("external_incoming_position_add_non_excise_quantity_scanned_full_title", Res.string.external_incoming_position_add_non_excise_quantity_scanned_full_title)
  map.put("external_incoming_position_add_non_excise_quantity_scanned_title", Res.string.external_incoming_position_add_non_excise_quantity_scanned_title)
  map.put("external_incoming_position_add_non_excise_quantity_without_datamatrix_layout_hint", Res.string.external_incoming_position_add_non_excise_quantity_without_datamatrix_layout_hint)
  map.put("external_incoming_position_add_non_excise_quantity_without_datamatrix_title", Res.string.external_incoming_position_add_non_excise_quantity_without_datamatrix_title)
  map.put("external_incoming_position_add_non_excise_title_actual_quantity", Res.string.external_incoming_position_add_non_excise_title_actual_quantity)
  map.put("external_incoming_position_add_non_excise_title_production_date", Res.string.external_incoming_position_add_non_excise_title_production_date)
  map.put("external_incoming_position_add_non_excise_title_scan_datamatrix", Res.string.external_incoming_position_add_non_excise_title_scan_datamatrix)
  map.put("external_incoming_position_add_non_excise_title_start", Res.string.external_incoming_position_add_non_excise_title_start)
  map.put("external_incoming_position_markable_alcohol_date_in_future", Res.string.external_incoming_position_markable_alcohol_date_in_future)
  map.put("external_incoming_position_markable_alcohol_need_production_date", Res.string.external_incoming_position_markable_alcohol_need_production_date)
  map.put("external_incoming_position_markable_alcohol_quantity_exceeded", Res.string.external_incoming_position_markable_alcohol_quantity_exceeded)
  map.put("external_incoming_position_markable_alcohol_receipt_prohibited", Res.string.external_incoming_position_markable_alcohol_receipt_prohibited)
  map.put("external_incoming_release_warning_markable_partly_categories_title", Res.string.external_incoming_release_warning_markable_partly_categories_title)
  map.put("external_incoming_release_warning_message", Res.string.external_incoming_release_warning_message)
  map.put("external_incomings_position_add_excise_range", Res.string.external_incomings_position_add_excise_range)
  map.put("external_incomings_position_add_excise_scanned_stamp_title", Res.string.external_incomings_position_add_excise_scanned_stamp_title)
  map.put("external_incomings_position_add_excise_set_count_title", Res.string.external_incomings_position_add_excise_set_count_title)
  map.put("external_incomings_position_add_excise_shortage_confirmation", Res.string.external_incomings_position_add_excise_shortage_confirmation)
  map.put("external_incomings_position_add_excise_status_block_by_oku", Res.string.external_incomings_position_add_excise_status_block_by_oku)
  map.put("external_incomings_position_add_excise_status_block_by_shelf_life", Res.string.external_incomings_position_add_excise_status_block_by_shelf_life)
  map.put("external_incomings_position_add_excise_status_scan_stamp_error_next", Res.string.external_incomings_position_add_excise_status_scan_stamp_error_next)
  map.put("external_incomings_position_add_excise_status_scan_stamp_success", Res.string.external_incomings_position_add_excise_status_scan_stamp_success)
  map.put("external_incomings_position_add_excise_status_start", Res.string.external_incomings_position_add_excise_status_start)
  map.put("external_incomings_position_box_confirm", Res.string.external_incomings_position_box_confirm)
  map.put("external_incomings_position_box_corrected_position_title", Res.string.external_incomings_position_box_corrected_position_title)
  map.put("external_incomings_position_box_exice_marks_deleted", Res.string.external_incomings_position_box_exice_marks_deleted)
  map.put("external_incomings_position_box_header_confirm", Res.string.external_incomings_position_box_header_confirm)
  // The _format variants are put after header_confirm by name, although their bytes come before it
  // in the file.
  map.put("external_incomings_position_box_header_confirm_counted_part_format", Res.string.external_incomings_position_box_header_confirm_counted_part_format)
  map.put("external_incomings_position_box_header_confirm_stamps_part_format", Res.string.external_incomings_position_box_header_confirm_stamps_part_format)
  map.put("external_incomings_position_box_header_plu", Res.string.external_incomings_position_box_header_plu)
  // The last put. A property declared above without a matching put here would still be reachable
  // through Res.string, but it would be missing from the map.
  map.put("external_incomings_position_box_no_data", Res.string.external_incomings_position_box_no_data)
}
