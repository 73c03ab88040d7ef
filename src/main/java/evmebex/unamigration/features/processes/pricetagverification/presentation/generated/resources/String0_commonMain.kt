/*
 * Declares the price-tag verification texts as internal string resources, plus a collector that
 * registers them by key. Each property lazily builds a StringResource. Its one unqualified item
 * points at a byte range of the single strings.commonMain.cvr file under the MD prefix. Records
 * sit back to back in that file: each offset equals the previous offset plus the previous size
 * plus one, so a change in any record's size shifts every later offset. The collector reads every
 * property, so calling it creates all 34 resources at once.
 */
@file:OptIn(InternalResourceApi::class)

package evmebex.unamigration.features.processes.pricetagverification.presentation.generated.resources

import kotlin.OptIn
import org.jetbrains.compose.resources.StringResource
import org.jetbrains.compose.resources.InternalResourceApi
import org.jetbrains.compose.resources.ResourceItem

/**
 * Prefix inside the bundled resources where this package's files live. Every path below is built
 * by appending to it, so the strings file resolves to this prefix plus
 * values/strings.commonMain.cvr.
 */
private const val MD: String = "composeResources/evmebex.unamigration.features.processes.pricetagverification.presentation.generated.resources/"

/**
 * This is the first record: 58 bytes from offset 10, covering bytes 10 to 67 and leaving byte 68
 * before the next one. Building the object reads nothing from the file; it only records where the
 * text lives.
 */
internal val Res.string.features_processes_price_tag_verification__all: StringResource by lazy {
  StringResource("string:features_processes_price_tag_verification__all", "features_processes_price_tag_verification__all", setOf(
    ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 10, 58),
  ))
}

/**
 * Starts at 69 = 10 + 58 + 1 and spans 64 bytes, ending at 132. As in every entry here, the id is
 * the key with a string: prefix added.
 */
internal val Res.string.features_processes_price_tag_verification__apply: StringResource by lazy {
  StringResource("string:features_processes_price_tag_verification__apply", "features_processes_price_tag_verification__apply", setOf(
    ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 69, 64),
  ))
}

/**
 * Offset 134 follows from 69 + 64 + 1. Its 120 bytes make it one of the three longest records
 * after the two 127-byte ones.
 */
internal val Res.string.features_processes_price_tag_verification__back_pressed_question_message: StringResource by lazy {
  StringResource("string:features_processes_price_tag_verification__back_pressed_question_message", "features_processes_price_tag_verification__back_pressed_question_message", setOf(
    ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 134, 120),
  ))
}

/**
 * 255 = 134 + 120 + 1, the spacing every entry in this file keeps. The record runs through byte
 * 319.
 */
internal val Res.string.features_processes_price_tag_verification__cancel: StringResource by lazy {
  StringResource("string:features_processes_price_tag_verification__cancel", "features_processes_price_tag_verification__cancel", setOf(
    ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 255, 65),
  ))
}

/**
 * Bytes 321 to 397, 77 in all, so the next record opens at 399.
 */
internal val Res.string.features_processes_price_tag_verification__child_card: StringResource by lazy {
  StringResource("string:features_processes_price_tag_verification__child_card", "features_processes_price_tag_verification__child_card", setOf(
    ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 321, 77),
  ))
}

/**
 * 71 bytes from 399, ending at 469, with 471 as the next offset.
 */
internal val Res.string.features_processes_price_tag_verification__complete: StringResource by lazy {
  StringResource("string:features_processes_price_tag_verification__complete", "features_processes_price_tag_verification__complete", setOf(
    ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 399, 71),
  ))
}

/**
 * Starts at 471 and, at 127 bytes, shares the largest size in this file with the remove-question
 * record at 828.
 */
internal val Res.string.features_processes_price_tag_verification__complete_change_question_message: StringResource by lazy {
  StringResource("string:features_processes_price_tag_verification__complete_change_question_message", "features_processes_price_tag_verification__complete_change_question_message", setOf(
    ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 471, 127),
  ))
}

/**
 * 599 = 471 + 127 + 1. Its 121 bytes run through byte 719.
 */
internal val Res.string.features_processes_price_tag_verification__complete_continue_scan_message: StringResource by lazy {
  StringResource("string:features_processes_price_tag_verification__complete_continue_scan_message", "features_processes_price_tag_verification__complete_continue_scan_message", setOf(
    ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 599, 121),
  ))
}

/**
 * Offset 721, size 106. The second constructor argument repeats the property name without the
 * string: prefix that the id carries, and the collector uses that same string as the map key.
 */
internal val Res.string.features_processes_price_tag_verification__complete_question_title: StringResource by lazy {
  StringResource("string:features_processes_price_tag_verification__complete_question_title", "features_processes_price_tag_verification__complete_question_title", setOf(
    ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 721, 106),
  ))
}

/**
 * Offset 828 comes from 721 + 106 + 1. Its 127-byte size ties the change-question record.
 */
internal val Res.string.features_processes_price_tag_verification__complete_remove_question_message: StringResource by lazy {
  StringResource("string:features_processes_price_tag_verification__complete_remove_question_message", "features_processes_price_tag_verification__complete_remove_question_message", setOf(
    ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 828, 127),
  ))
}

/**
 * Bytes 956 to 1026 inclusive, 71 bytes, the same size as the complete record at 399.
 */
internal val Res.string.features_processes_price_tag_verification__continue: StringResource by lazy {
  StringResource("string:features_processes_price_tag_verification__continue", "features_processes_price_tag_verification__continue", setOf(
    ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 956, 71),
  ))
}

/**
 * Offset 1028. With 98 bytes it ends at 1125, so the following record starts at 1127.
 */
internal val Res.string.features_processes_price_tag_verification__correct_filter_list: StringResource by lazy {
  StringResource("string:features_processes_price_tag_verification__correct_filter_list", "features_processes_price_tag_verification__correct_filter_list", setOf(
    ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 1028, 98),
  ))
}

/**
 * 99 bytes from 1127; 1127 + 99 + 1 gives the 1227 used next.
 */
internal val Res.string.features_processes_price_tag_verification__enter_barcode_or_plu: StringResource by lazy {
  StringResource("string:features_processes_price_tag_verification__enter_barcode_or_plu", "features_processes_price_tag_verification__enter_barcode_or_plu", setOf(
    ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 1127, 99),
  ))
}

/**
 * Offset 1227, 113 bytes, ending at byte 1339.
 */
internal val Res.string.features_processes_price_tag_verification__exit_to_reset_data_message: StringResource by lazy {
  StringResource("string:features_processes_price_tag_verification__exit_to_reset_data_message", "features_processes_price_tag_verification__exit_to_reset_data_message", setOf(
    ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 1227, 113),
  ))
}

/**
 * 1341 = 1227 + 113 + 1. Its 100 bytes end at 1440.
 */
internal val Res.string.features_processes_price_tag_verification__incorrect_filter_list: StringResource by lazy {
  StringResource("string:features_processes_price_tag_verification__incorrect_filter_list", "features_processes_price_tag_verification__incorrect_filter_list", setOf(
    ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 1341, 100),
  ))
}

/**
 * Offset 1442 and 64 bytes, the same size as the apply, price and title records.
 */
internal val Res.string.features_processes_price_tag_verification__leave: StringResource by lazy {
  StringResource("string:features_processes_price_tag_verification__leave", "features_processes_price_tag_verification__leave", setOf(
    ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 1442, 64),
  ))
}

/**
 * Bytes 1507 to 1563. At 57 bytes, this and the ok record are the shortest in the file.
 */
internal val Res.string.features_processes_price_tag_verification__no: StringResource by lazy {
  StringResource("string:features_processes_price_tag_verification__no", "features_processes_price_tag_verification__no", setOf(
    ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 1507, 57),
  ))
}

/**
 * 1565 = 1507 + 57 + 1. Its 120 bytes match the back-pressed and scan records.
 */
internal val Res.string.features_processes_price_tag_verification__not_all_products_not_found_gk: StringResource by lazy {
  StringResource("string:features_processes_price_tag_verification__not_all_products_not_found_gk", "features_processes_price_tag_verification__not_all_products_not_found_gk", setOf(
    ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 1565, 120),
  ))
}

/**
 * Offset 1686, size 57, so the next record begins at 1744.
 */
internal val Res.string.features_processes_price_tag_verification__ok: StringResource by lazy {
  StringResource("string:features_processes_price_tag_verification__ok", "features_processes_price_tag_verification__ok", setOf(
    ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 1686, 57),
  ))
}

/**
 * 64 bytes starting at 1744 and ending at 1807.
 */
internal val Res.string.features_processes_price_tag_verification__price: StringResource by lazy {
  StringResource("string:features_processes_price_tag_verification__price", "features_processes_price_tag_verification__price", setOf(
    ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 1744, 64),
  ))
}

/**
 * 1809 = 1744 + 64 + 1. Its 114 bytes match the replace-and-setup record at 2567.
 */
internal val Res.string.features_processes_price_tag_verification__print_and_replace_price_tag: StringResource by lazy {
  StringResource("string:features_processes_price_tag_verification__print_and_replace_price_tag", "features_processes_price_tag_verification__print_and_replace_price_tag", setOf(
    ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 1809, 114),
  ))
}

/**
 * Offset 1924, 92 bytes, through byte 2015.
 */
internal val Res.string.features_processes_price_tag_verification__printed_price_tag: StringResource by lazy {
  StringResource("string:features_processes_price_tag_verification__printed_price_tag", "features_processes_price_tag_verification__printed_price_tag", setOf(
    ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 1924, 92),
  ))
}

/**
 * 2017 follows from 1924 + 92 + 1, and 99 bytes bring the end to 2115.
 */
internal val Res.string.features_processes_price_tag_verification__product_not_found_gk: StringResource by lazy {
  StringResource("string:features_processes_price_tag_verification__product_not_found_gk", "features_processes_price_tag_verification__product_not_found_gk", setOf(
    ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 2017, 99),
  ))
}

/**
 * Offset 2117, 100 bytes. The singular and plural not-found records differ by one byte, 99 against
 * 100.
 */
internal val Res.string.features_processes_price_tag_verification__products_not_found_gk: StringResource by lazy {
  StringResource("string:features_processes_price_tag_verification__products_not_found_gk", "features_processes_price_tag_verification__products_not_found_gk", setOf(
    ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 2117, 100),
  ))
}

/**
 * 2218 = 2117 + 100 + 1, with 78 bytes ending at 2295.
 */
internal val Res.string.features_processes_price_tag_verification__ready_state: StringResource by lazy {
  StringResource("string:features_processes_price_tag_verification__ready_state", "features_processes_price_tag_verification__ready_state", setOf(
    ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 2218, 78),
  ))
}

/**
 * Offset 2297, 84 bytes; the next start is 2297 + 84 + 1 = 2382.
 */
internal val Res.string.features_processes_price_tag_verification__regular_price: StringResource by lazy {
  StringResource("string:features_processes_price_tag_verification__regular_price", "features_processes_price_tag_verification__regular_price", setOf(
    ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 2297, 84),
  ))
}

/**
 * Bytes 2382 to 2472, 91 in all.
 */
internal val Res.string.features_processes_price_tag_verification__remove_price_tag: StringResource by lazy {
  StringResource("string:features_processes_price_tag_verification__remove_price_tag", "features_processes_price_tag_verification__remove_price_tag", setOf(
    ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 2382, 91),
  ))
}

/**
 * 2474 = 2382 + 91 + 1. Its 92 bytes match the printed record at 1924.
 */
internal val Res.string.features_processes_price_tag_verification__removed_price_tag: StringResource by lazy {
  StringResource("string:features_processes_price_tag_verification__removed_price_tag", "features_processes_price_tag_verification__removed_price_tag", setOf(
    ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 2474, 92),
  ))
}

/**
 * Offset 2567, 114 bytes, ending at 2680.
 */
internal val Res.string.features_processes_price_tag_verification__replace_and_setup_price_tag: StringResource by lazy {
  StringResource("string:features_processes_price_tag_verification__replace_and_setup_price_tag", "features_processes_price_tag_verification__replace_and_setup_price_tag", setOf(
    ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 2567, 114),
  ))
}

/**
 * 2682 = 2567 + 114 + 1. Its 120 bytes run through 2801.
 */
internal val Res.string.features_processes_price_tag_verification__scan_product_or_price_barcode: StringResource by lazy {
  StringResource("string:features_processes_price_tag_verification__scan_product_or_price_barcode", "features_processes_price_tag_verification__scan_product_or_price_barcode", setOf(
    ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 2682, 120),
  ))
}

/**
 * Offset 2803, 106 bytes, the same size as the complete question title at 721.
 */
internal val Res.string.features_processes_price_tag_verification__selected_layout_message: StringResource by lazy {
  StringResource("string:features_processes_price_tag_verification__selected_layout_message", "features_processes_price_tag_verification__selected_layout_message", setOf(
    ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 2803, 106),
  ))
}

/**
 * 2910 = 2803 + 106 + 1, with 64 bytes ending at 2973.
 */
internal val Res.string.features_processes_price_tag_verification__title: StringResource by lazy {
  StringResource("string:features_processes_price_tag_verification__title", "features_processes_price_tag_verification__title", setOf(
    ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 2910, 64),
  ))
}

/**
 * Offset 2975 and 86 bytes. The next and last record opens at 3062.
 */
internal val Res.string.features_processes_price_tag_verification__valid_price_tag: StringResource by lazy {
  StringResource("string:features_processes_price_tag_verification__valid_price_tag", "features_processes_price_tag_verification__valid_price_tag", setOf(
    ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 2975, 86),
  ))
}

/**
 * This is the last record: 58 bytes from 3062, so the highest byte any entry here reads is 3119.
 */
internal val Res.string.features_processes_price_tag_verification__yes: StringResource by lazy {
  StringResource("string:features_processes_price_tag_verification__yes", "features_processes_price_tag_verification__yes", setOf(
    ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 3062, 58),
  ))
}

/**
 * Fills the caller's map with every string resource declared above, keyed by the same string
 * passed as each StringResource key, so a lookup by that key returns the matching property.
 * Because of the annotation, any caller must itself opt in to InternalResourceApi.
 */
@InternalResourceApi
internal fun _collectCommonMainString0Resources(map: MutableMap<String, StringResource>) {
  // Each put reads a lazy property, so this call creates all 34 StringResource objects even if
  // none were read before. A key already in the map has its value replaced, not merged.
  map.put("features_processes_price_tag_verification__all", Res.string.features_processes_price_tag_verification__all)
  map.put("features_processes_price_tag_verification__apply", Res.string.features_processes_price_tag_verification__apply)
  map.put("features_processes_price_tag_verification__back_pressed_question_message", Res.string.features_processes_price_tag_verification__back_pressed_question_message)
  map.put("features_processes_price_tag_verification__cancel", Res.string.features_processes_price_tag_verification__cancel)
  map.put("features_processes_price_tag_verification__child_card", Res.string.features_processes_price_tag_verification__child_card)
  map.put("features_processes_price_tag_verification__complete", Res.string.features_processes_price_tag_verification__complete)
  map.put("features_processes_price_tag_verification__complete_change_question_message", Res.string.features_processes_price_tag_verification__complete_change_question_message)
  map.put("features_processes_price_tag_verification__complete_continue_scan_message", Res.string.features_processes_price_tag_verification__complete_continue_scan_message)
  map.put("features_processes_price_tag_verification__complete_question_title", Res.string.features_processes_price_tag_verification__complete_question_title)
  map.put("features_processes_price_tag_verification__complete_remove_question_message", Res.string.features_processes_price_tag_verification__complete_remove_question_message)
  map.put("features_processes_price_tag_verification__continue", Res.string.features_processes_price_tag_verification__continue)
  map.put("features_processes_price_tag_verification__correct_filter_list", Res.string.features_processes_price_tag_verification__correct_filter_list)
  map.put("features_processes_price_tag_verification__enter_barcode_or_plu", Res.string.features_processes_price_tag_verification__enter_barcode_or_plu)
  map.put("features_processes_price_tag_verification__exit_to_reset_data_message", Res.string.features_processes_price_tag_verification__exit_to_reset_data_message)
  map.put("features_processes_price_tag_verification__incorrect_filter_list", Res.string.features_processes_price_tag_verification__incorrect_filter_list)
  map.put("features_processes_price_tag_verification__leave", Res.string.features_processes_price_tag_verification__leave)
  map.put("features_processes_price_tag_verification__no", Res.string.features_processes_price_tag_verification__no)
  map.put("features_processes_price_tag_verification__not_all_products_not_found_gk", Res.string.features_processes_price_tag_verification__not_all_products_not_found_gk)
  map.put("features_processes_price_tag_verification__ok", Res.string.features_processes_price_tag_verification__ok)
  map.put("features_processes_price_tag_verification__price", Res.string.features_processes_price_tag_verification__price)
  map.put("features_processes_price_tag_verification__print_and_replace_price_tag", Res.string.features_processes_price_tag_verification__print_and_replace_price_tag)
  map.put("features_processes_price_tag_verification__printed_price_tag", Res.string.features_processes_price_tag_verification__printed_price_tag)
  map.put("features_processes_price_tag_verification__product_not_found_gk", Res.string.features_processes_price_tag_verification__product_not_found_gk)
  map.put("features_processes_price_tag_verification__products_not_found_gk", Res.string.features_processes_price_tag_verification__products_not_found_gk)
  map.put("features_processes_price_tag_verification__ready_state", Res.string.features_processes_price_tag_verification__ready_state)
  map.put("features_processes_price_tag_verification__regular_price", Res.string.features_processes_price_tag_verification__regular_price)
  map.put("features_processes_price_tag_verification__remove_price_tag", Res.string.features_processes_price_tag_verification__remove_price_tag)
  map.put("features_processes_price_tag_verification__removed_price_tag", Res.string.features_processes_price_tag_verification__removed_price_tag)
  map.put("features_processes_price_tag_verification__replace_and_setup_price_tag", Res.string.features_processes_price_tag_verification__replace_and_setup_price_tag)
  map.put("features_processes_price_tag_verification__scan_product_or_price_barcode", Res.string.features_processes_price_tag_verification__scan_product_or_price_barcode)
  map.put("features_processes_price_tag_verification__selected_layout_message", Res.string.features_processes_price_tag_verification__selected_layout_message)
  map.put("features_processes_price_tag_verification__title", Res.string.features_processes_price_tag_verification__title)
  map.put("features_processes_price_tag_verification__valid_price_tag", Res.string.features_processes_price_tag_verification__valid_price_tag)
  // Entries follow the same sorted key order as the property declarations, which is also the order
  // of their ascending offsets.
  map.put("features_processes_price_tag_verification__yes", Res.string.features_processes_price_tag_verification__yes)
}
